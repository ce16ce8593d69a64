// Stand-in for Minecraft's AbstractClientPlayer: a player as the client sees it.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	protected AbstractClientPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	/** Takes the state that vanilla packets carry from the server's player: position, health, attributes, abilities and equipment. */
	public void copyVanillaState(Player server) {
		setPos(server.getX(), server.getY(), server.getZ());
		setDeltaMovement(server.getDeltaMovement());
		setOnGround(server.onGround());
		setHealth(server.getHealth());
		getAttributes().assignAllValues(server.getAttributes());
		getAbilities().instabuild = server.getAbilities().instabuild;
		getAbilities().invulnerable = server.getAbilities().invulnerable;
		getAbilities().mayfly = server.getAbilities().mayfly;
		for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values())
			setItemSlot(slot, server.getItemBySlot(slot).copy());
	}
}
