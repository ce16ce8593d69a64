/*
 * Draws the ranked-match scoreboard at the top centre of the screen before the normal GUI each
 * frame. The client player is passed to a display procedure. If it allows, three text procedures
 * give team A's score, the time left and team B's score, which are drawn in a row.
 */
package net.mcreator.triggercraft.client.screens;

import net.mcreator.triggercraft.procedures.RankWarsTimeRemainingReturnerProcedure;
import net.mcreator.triggercraft.procedures.RankedMatchOverlayDisplayProcedure;
import net.mcreator.triggercraft.procedures.TeamAScoreReturnerProcedure;
import net.mcreator.triggercraft.procedures.TeamBScoreReturnerProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class RankedMatchOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();

		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;

		// This is null while no world is loaded, and the procedures then receive null.
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			world = entity.level();
			x = entity.getX();
			y = entity.getY();
			z = entity.getZ();
		}

		if (RankedMatchOverlayDisplayProcedure.execute(entity)) {
			// All three strings share y 6 and are placed relative to the screen centre. On a GUI
			// 320 wide they start at x 116, 136 and 192. Colour -1 is opaque white, and false
			// turns the shadow off.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, TeamAScoreReturnerProcedure.execute(entity), w / 2 - 44, 6, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, RankWarsTimeRemainingReturnerProcedure.execute(entity), w / 2 - 24, 6, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, TeamBScoreReturnerProcedure.execute(entity), w / 2 + 32, 6, -1, false);
		}
	}
}
