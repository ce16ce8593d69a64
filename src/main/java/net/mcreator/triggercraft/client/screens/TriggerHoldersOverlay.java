/*
 * Draws a trigger-holder panel in the lower-left corner of the HUD, plus one icon in the top-right
 * corner, for the client's player on every GUI render, but only while
 * TriggerActivatedReturnProcedure returns true. A single static handler reads the GUI size. It
 * then asks a series of procedure classes for yes/no flags, sprite frame indexes and slot text,
 * and turns each answer into a blit or a drawString call. Nothing is cached between frames: every
 * flag and string is fetched again on each render, and the order of the draw calls alone decides
 * which image ends up on top.
 */
package net.mcreator.triggercraft.client.screens;

import net.mcreator.triggercraft.procedures.LeadBulletIconDisplayProcedure;
import net.mcreator.triggercraft.procedures.MainAbilityTextReturner1Procedure;
import net.mcreator.triggercraft.procedures.MainAbilityTextReturner2Procedure;
import net.mcreator.triggercraft.procedures.MainAbilityTextReturner3Procedure;
import net.mcreator.triggercraft.procedures.MainAbilityTextReturner4Procedure;
import net.mcreator.triggercraft.procedures.MainSelectedSlotReturn1Procedure;
import net.mcreator.triggercraft.procedures.MainSelectedSlotReturn2Procedure;
import net.mcreator.triggercraft.procedures.MainSelectedSlotReturn3Procedure;
import net.mcreator.triggercraft.procedures.MainSelectedSlotReturn4Procedure;
import net.mcreator.triggercraft.procedures.OptionalMainSlotReturn1Procedure;
import net.mcreator.triggercraft.procedures.OptionalMainSlotReturn2Procedure;
import net.mcreator.triggercraft.procedures.OptionalMainSlotReturn3Procedure;
import net.mcreator.triggercraft.procedures.OptionalMainSlotReturn4Procedure;
import net.mcreator.triggercraft.procedures.OptionalMainSlotSelected1Procedure;
import net.mcreator.triggercraft.procedures.OptionalMainSlotSelected2Procedure;
import net.mcreator.triggercraft.procedures.OptionalMainSlotSelected3Procedure;
import net.mcreator.triggercraft.procedures.OptionalMainSlotSelected4Procedure;
import net.mcreator.triggercraft.procedures.OptionalSubSlotReturn1Procedure;
import net.mcreator.triggercraft.procedures.OptionalSubSlotReturn2Procedure;
import net.mcreator.triggercraft.procedures.OptionalSubSlotReturn3Procedure;
import net.mcreator.triggercraft.procedures.OptionalSubSlotReturn4Procedure;
import net.mcreator.triggercraft.procedures.OptionalSubSlotSelected1Procedure;
import net.mcreator.triggercraft.procedures.OptionalSubSlotSelected2Procedure;
import net.mcreator.triggercraft.procedures.OptionalSubSlotSelected3Procedure;
import net.mcreator.triggercraft.procedures.OptionalSubSlotSelected4Procedure;
import net.mcreator.triggercraft.procedures.ScorpionIconTypeDisplayProcedure;
import net.mcreator.triggercraft.procedures.ScorpionIconsOverlayFrameIndexProcedure;
import net.mcreator.triggercraft.procedures.ShieldIconFullGuardDisplayProcedure;
import net.mcreator.triggercraft.procedures.ShieldIconTypeDisplayProcedure;
import net.mcreator.triggercraft.procedures.ShieldIconsOverlayFrameIndexProcedure;
import net.mcreator.triggercraft.procedures.SubAbilityTextReturner1Procedure;
import net.mcreator.triggercraft.procedures.SubAbilityTextReturner2Procedure;
import net.mcreator.triggercraft.procedures.SubAbilityTextReturner3Procedure;
import net.mcreator.triggercraft.procedures.SubAbilityTextReturner4Procedure;
import net.mcreator.triggercraft.procedures.SubSelectedSlotReturn1Procedure;
import net.mcreator.triggercraft.procedures.SubSelectedSlotReturn2Procedure;
import net.mcreator.triggercraft.procedures.SubSelectedSlotReturn3Procedure;
import net.mcreator.triggercraft.procedures.SubSelectedSlotReturn4Procedure;
import net.mcreator.triggercraft.procedures.TriggerActivatedReturnProcedure;
import net.mcreator.triggercraft.procedures.TrionProjectileFormationTypeDisplayProcedure;
import net.mcreator.triggercraft.procedures.TrionProjectileFormationTypeOverlayFrameIndexProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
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
public class TriggerHoldersOverlay {
	/**
	 * Drawn as a 119 by 144 image from a texture of the same size, so the whole file is one panel
	 * with no sprite cropping.
	 */
	private static final ResourceLocation TRIGGER_HOLDER_FRAME = ResourceLocation.parse("triggercraft:textures/screens/triggerholderframe.png");
	/**
	 * All eight selected-slot fields point at the same image; the separate names only tie each one
	 * to its row and column in the handler. Each is drawn at 60 by 23, its full texture size.
	 */
	private static final ResourceLocation SUB_SLOT_1_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/triggerholderslotselected.png");
	private static final ResourceLocation MAIN_SLOT_1_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/triggerholderslotselected.png");
	private static final ResourceLocation SUB_SLOT_2_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/triggerholderslotselected.png");
	private static final ResourceLocation MAIN_SLOT_2_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/triggerholderslotselected.png");
	private static final ResourceLocation SUB_SLOT_3_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/triggerholderslotselected.png");
	private static final ResourceLocation MAIN_SLOT_3_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/triggerholderslotselected.png");
	private static final ResourceLocation SUB_SLOT_4_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/triggerholderslotselected.png");
	private static final ResourceLocation MAIN_SLOT_4_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/triggerholderslotselected.png");
	/**
	 * The eight optional-slot fields share one 58 by 21 texture. It is drawn one pixel right of
	 * and one pixel below the matching 60 by 23 slot, so it sits inside that slot's outline.
	 */
	private static final ResourceLocation OPTIONAL_SUB_SLOT_1 = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslot.png");
	private static final ResourceLocation OPTIONAL_SUB_SLOT_2 = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslot.png");
	private static final ResourceLocation OPTIONAL_SUB_SLOT_3 = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslot.png");
	private static final ResourceLocation OPTIONAL_SUB_SLOT_4 = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslot.png");
	private static final ResourceLocation OPTIONAL_MAIN_SLOT_1 = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslot.png");
	private static final ResourceLocation OPTIONAL_MAIN_SLOT_2 = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslot.png");
	private static final ResourceLocation OPTIONAL_MAIN_SLOT_3 = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslot.png");
	private static final ResourceLocation OPTIONAL_MAIN_SLOT_4 = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslot.png");
	/**
	 * Shares the 64 by 64 top-right icon position with the lead bullet icon and the three sprite
	 * strips.
	 */
	private static final ResourceLocation SHIELD_FULL_GUARD_ICON = ResourceLocation.parse("triggercraft:textures/screens/full.png");
	private static final ResourceLocation OPTIONAL_SUB_SLOT_1_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslotselected.png");
	private static final ResourceLocation OPTIONAL_SUB_SLOT_2_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslotselected.png");
	private static final ResourceLocation OPTIONAL_SUB_SLOT_3_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslotselected.png");
	private static final ResourceLocation OPTIONAL_SUB_SLOT_4_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslotselected.png");
	private static final ResourceLocation OPTIONAL_MAIN_SLOT_1_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslotselected.png");
	private static final ResourceLocation OPTIONAL_MAIN_SLOT_2_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslotselected.png");
	private static final ResourceLocation OPTIONAL_MAIN_SLOT_3_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslotselected.png");
	private static final ResourceLocation OPTIONAL_MAIN_SLOT_4_SELECTED = ResourceLocation.parse("triggercraft:textures/screens/optionaltriggerholderslotselected.png");
	private static final ResourceLocation LEAD_BULLET_ICON = ResourceLocation.parse("triggercraft:textures/screens/leadbulleticon.png");
	/**
	 * A vertical strip of 64 by 64 frames, 320 pixels tall, so it holds five frames at v offsets
	 * 0, 64, 128, 192 and 256.
	 */
	private static final ResourceLocation FORMATION_TYPES_SPRITE = ResourceLocation.parse("triggercraft:textures/screens/formationtypes.png");
	/**
	 * Four 64-pixel frames stacked in a strip 256 pixels tall.
	 */
	private static final ResourceLocation SHIELD_ICONS_SPRITE = ResourceLocation.parse("triggercraft:textures/screens/shieldicons.png");
	/**
	 * Five 64-pixel frames in a strip 320 pixels tall, the same layout as the formation strip.
	 */
	private static final ResourceLocation SCORPION_ICONS_SPRITE = ResourceLocation.parse("triggercraft:textures/screens/scorpionui-strip.png");

	/**
	 * Runs in the Pre phase of GUI rendering, which fires before the game's own HUD layers are
	 * drawn, so vanilla elements painted later can cover this panel. NORMAL priority makes it run
	 * after higher-priority handlers for the same event, such as the trion health overlay's
	 * HIGHEST handler.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// These are scaled GUI dimensions, not window pixels. Every position below is anchored to
		// the bottom edge through h or to the right edge through w, so the panel follows the
		// screen when it is resized or the GUI scale changes.
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();

		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;

		// May be null, for example before a world is joined. It is still passed unchanged to every
		// procedure below, so any null handling is up to them.
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			world = entity.level();
			x = entity.getX();
			y = entity.getY();
			z = entity.getZ();
		}

		// Master gate: when this is false, nothing from this class is drawn this frame, including
		// the top-right icons and the labels.
		if (TriggerActivatedReturnProcedure.execute(entity)) {
			// Drawn first so that every highlight, slot image, icon and label drawn afterwards
			// lies on top of the frame.
			event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, TRIGGER_HOLDER_FRAME, 3, h - 123, 0, 0, 119, 144, 119, 144);
			// There are four rows, each 22 pixels below the last (h-96, h-74, h-52, h-30), with
			// the sub column at x 3 and the main column at x 62. Because the highlights are 23
			// pixels tall on a 22-pixel step, neighbouring rows share one pixel line, and the two
			// 60-wide columns share the pixel column at x 62. Each flag is checked on its own, so
			// several highlights can show at once.
			if (SubSelectedSlotReturn1Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, SUB_SLOT_1_SELECTED, 3, h - 96, 0, 0, 60, 23, 60, 23);
			if (MainSelectedSlotReturn1Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, MAIN_SLOT_1_SELECTED, 62, h - 96, 0, 0, 60, 23, 60, 23);
			if (SubSelectedSlotReturn2Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, SUB_SLOT_2_SELECTED, 3, h - 74, 0, 0, 60, 23, 60, 23);
			if (MainSelectedSlotReturn2Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, MAIN_SLOT_2_SELECTED, 62, h - 74, 0, 0, 60, 23, 60, 23);
			if (SubSelectedSlotReturn3Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, SUB_SLOT_3_SELECTED, 3, h - 52, 0, 0, 60, 23, 60, 23);
			if (MainSelectedSlotReturn3Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, MAIN_SLOT_3_SELECTED, 62, h - 52, 0, 0, 60, 23, 60, 23);
			if (SubSelectedSlotReturn4Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, SUB_SLOT_4_SELECTED, 3, h - 30, 0, 0, 60, 23, 60, 23);
			if (MainSelectedSlotReturn4Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, MAIN_SLOT_4_SELECTED, 62, h - 30, 0, 0, 60, 23, 60, 23);
			// Optional slot images are drawn after the plain highlights. In a row where both are
			// set, the optional image covers the highlight's inner area and only the highlight's
			// outer one-pixel ring stays visible.
			if (OptionalSubSlotReturn1Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_SUB_SLOT_1, 4, h - 95, 0, 0, 58, 21, 58, 21);
			if (OptionalSubSlotReturn2Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_SUB_SLOT_2, 4, h - 73, 0, 0, 58, 21, 58, 21);
			if (OptionalSubSlotReturn3Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_SUB_SLOT_3, 4, h - 51, 0, 0, 58, 21, 58, 21);
			if (OptionalSubSlotReturn4Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_SUB_SLOT_4, 4, h - 29, 0, 0, 58, 21, 58, 21);
			if (OptionalMainSlotReturn1Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_MAIN_SLOT_1, 63, h - 95, 0, 0, 58, 21, 58, 21);
			if (OptionalMainSlotReturn2Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_MAIN_SLOT_2, 63, h - 73, 0, 0, 58, 21, 58, 21);
			if (OptionalMainSlotReturn3Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_MAIN_SLOT_3, 63, h - 51, 0, 0, 58, 21, 58, 21);
			if (OptionalMainSlotReturn4Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_MAIN_SLOT_4, 63, h - 29, 0, 0, 58, 21, 58, 21);
			// All top-right icons use the same 64 by 64 area at (w-67, 3), which is 3 pixels in
			// from the right and top edges. If several display flags are true in one frame, the
			// one drawn last covers the others; the draw order is full guard, lead bullet,
			// formation, shield, scorpion.
			if (ShieldIconFullGuardDisplayProcedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, SHIELD_FULL_GUARD_ICON, w - 67, 3, 0, 0, 64, 64, 64, 64);
			// Uses the same positions and size as the plain selected highlights. It is drawn after
			// the optional slot images, so it lies over the optional slot image in that row.
			if (OptionalSubSlotSelected1Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_SUB_SLOT_1_SELECTED, 3, h - 96, 0, 0, 60, 23, 60, 23);
			if (OptionalSubSlotSelected2Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_SUB_SLOT_2_SELECTED, 3, h - 74, 0, 0, 60, 23, 60, 23);
			if (OptionalSubSlotSelected3Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_SUB_SLOT_3_SELECTED, 3, h - 52, 0, 0, 60, 23, 60, 23);
			if (OptionalSubSlotSelected4Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_SUB_SLOT_4_SELECTED, 3, h - 30, 0, 0, 60, 23, 60, 23);
			if (OptionalMainSlotSelected1Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_MAIN_SLOT_1_SELECTED, 62, h - 96, 0, 0, 60, 23, 60, 23);
			if (OptionalMainSlotSelected2Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_MAIN_SLOT_2_SELECTED, 62, h - 74, 0, 0, 60, 23, 60, 23);
			if (OptionalMainSlotSelected3Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_MAIN_SLOT_3_SELECTED, 62, h - 52, 0, 0, 60, 23, 60, 23);
			if (OptionalMainSlotSelected4Procedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, OPTIONAL_MAIN_SLOT_4_SELECTED, 62, h - 30, 0, 0, 60, 23, 60, 23);
			if (LeadBulletIconDisplayProcedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, LEAD_BULLET_ICON, w - 67, 3, 0, 0, 64, 64, 64, 64);
			// The frame index is cast to int before the multiply, so a fractional index is cut
			// toward zero: 2.7 becomes 2, giving v 128. The clamp keeps v between 0 and 256, the
			// top of the last of five frames. An index of 7 gives 448 and is drawn as frame 4,
			// while a negative index gives frame 0. The final 64 and 320 are the strip's full
			// texture size, so only one 64-pixel frame shows.
			if (TrionProjectileFormationTypeDisplayProcedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, FORMATION_TYPES_SPRITE, w - 67, 3, 0, Mth.clamp((int) TrionProjectileFormationTypeOverlayFrameIndexProcedure.execute(entity) * 64, 0, 256),
						64, 64, 64, 320);
			// Same scheme with four frames: v is clamped to 0..192 within a 256-pixel strip, so
			// index 3 is the last frame, and index 5 (which gives 320) falls back to it.
			if (ShieldIconTypeDisplayProcedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, SHIELD_ICONS_SPRITE, w - 67, 3, 0, Mth.clamp((int) ShieldIconsOverlayFrameIndexProcedure.execute(entity) * 64, 0, 192), 64, 64, 64, 256);
			// Five frames, like the formation strip, with v clamped to 0..256 of 320.
			if (ScorpionIconTypeDisplayProcedure.execute(entity))
				event.getGuiGraphics().blit(RenderPipelines.GUI_TEXTURED, SCORPION_ICONS_SPRITE, w - 67, 3, 0, Mth.clamp((int) ScorpionIconsOverlayFrameIndexProcedure.execute(entity) * 64, 0, 256), 64, 64, 64, 320);
			// Header labels come from translation keys, so their text is set in the language
			// files. The colour -1 is opaque white (0xFFFFFFFF), and false turns off the drop
			// shadow. The first two labels sit over the sub column and the last two over the main
			// column.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.triggercraft.trigger_holders.label_sub"), 24, h - 121, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.triggercraft.trigger_holders.label_trigger"), 14, h - 111, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.triggercraft.trigger_holders.label_main"), 82, h - 121, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.triggercraft.trigger_holders.label_trigger1"), 74, h - 111, -1, false);
			// Each row's ability text is placed 3 pixels right of its column's left edge and 6
			// pixels below its slot's top edge; for the first row, h-96 plus 6 gives h-90. Text is
			// drawn last, so no slot image can hide it.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, SubAbilityTextReturner1Procedure.execute(entity), 6, h - 90, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, SubAbilityTextReturner2Procedure.execute(entity), 6, h - 68, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, SubAbilityTextReturner3Procedure.execute(entity), 6, h - 46, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, SubAbilityTextReturner4Procedure.execute(entity), 6, h - 24, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, MainAbilityTextReturner1Procedure.execute(entity), 65, h - 90, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, MainAbilityTextReturner2Procedure.execute(entity), 65, h - 68, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, MainAbilityTextReturner3Procedure.execute(entity), 65, h - 46, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, MainAbilityTextReturner4Procedure.execute(entity), 65, h - 24, -1, false);
		}
	}
}
