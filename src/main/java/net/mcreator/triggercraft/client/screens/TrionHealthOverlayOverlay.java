/*
 * Draws a trion body health image near the bottom centre of the HUD. It cuts one frame out of a
 * tall sprite strip, using the index returned by TrionBodyHealthFrameIndexProcedure, and places it
 * at one of three heights depending on which display procedures return true.
 */
package net.mcreator.triggercraft.client.screens;

import net.mcreator.triggercraft.procedures.TrionBodyHealthFrameIndexProcedure;
import net.mcreator.triggercraft.procedures.TrionOverlayCreativeProcedure;
import net.mcreator.triggercraft.procedures.TrionOverlaySurvivalProcedure;
import net.mcreator.triggercraft.procedures.TrionOverlaySurvivalandArmorProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(Dist.CLIENT)
public class TrionHealthOverlayOverlay {
	/**
	 * All three fields name the same image; each branch below uses its own field.
	 */
	private static final ResourceLocation TRION_HEALTH_SURVIVAL_AND_ARMOR = ResourceLocation.parse("triggercraft:textures/screens/trionhealth.png");
	private static final ResourceLocation TRION_HEALTH_SURVIVAL = ResourceLocation.parse("triggercraft:textures/screens/trionhealth.png");
	private static final ResourceLocation TRION_HEALTH_CREATIVE = ResourceLocation.parse("triggercraft:textures/screens/trionhealth.png");

	/**
	 * HIGHEST priority makes this handler run before lower-priority handlers of the same event,
	 * such as the trigger-holder overlay, so their drawing lands on top of this one.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();

		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;

		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			world = entity.level();
			x = entity.getX();
			y = entity.getY();
			z = entity.getZ();
		}

		// Frames are 83 pixels square in a strip 6723 pixels tall, giving 81 frames. The index is
		// cast to int, multiplied by 83, then clamped to 0..6640, the top of the last frame; index
		// 10 gives v 830, and index 90 gives 7470, which is clamped to 6640. The x value w/2-92
		// puts the image's left edge 92 pixels left of the screen centre. The three branches
		// differ only in y (h-59, h-50, h-33) and are not exclusive.
		if (TrionOverlaySurvivalandArmorProcedure.execute(entity))
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, TRION_HEALTH_SURVIVAL_AND_ARMOR, w / 2 - 92, h - 59, 0, Mth.clamp((int) TrionBodyHealthFrameIndexProcedure.execute(entity) * 83, 0, 6640), 83, 83, 83,
					6723);
		if (TrionOverlaySurvivalProcedure.execute(entity))
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, TRION_HEALTH_SURVIVAL, w / 2 - 92, h - 50, 0, Mth.clamp((int) TrionBodyHealthFrameIndexProcedure.execute(entity) * 83, 0, 6640), 83, 83, 83,
					6723);
		if (TrionOverlayCreativeProcedure.execute(entity))
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, TRION_HEALTH_CREATIVE, w / 2 - 92, h - 33, 0, Mth.clamp((int) TrionBodyHealthFrameIndexProcedure.execute(entity) * 83, 0, 6640), 83, 83, 83,
					6723);
	}
}
