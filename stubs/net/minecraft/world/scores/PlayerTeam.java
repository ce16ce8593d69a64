// Stand-in for Minecraft's PlayerTeam: a scoreboard team and its members.
package net.minecraft.world.scores;

import java.util.LinkedHashSet;
import java.util.Set;

public class PlayerTeam extends Team {
	private final String name;
	private final Set<String> players = new LinkedHashSet<>();
	private String color = "reset";

	public PlayerTeam(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public Set<String> getPlayers() {
		return players;
	}

	/**
	 * Does nothing here, unlike Minecraft, which stores the visibility.
	 */
	public void setDeathMessageVisibility(Visibility visibility) {
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
