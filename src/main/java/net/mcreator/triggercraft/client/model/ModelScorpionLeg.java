/*
 * Player-shaped layer model whose six top-level parts each carry an overlay child, matching the
 * player part names. The constructor fetches the six top-level parts by name from the baked root,
 * so those names must match createBodyLayer exactly. setupAnim is empty, so the parts keep the
 * PartPose.ZERO pose from the layer unless other code changes the public fields.
 */
package net.mcreator.triggercraft.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class ModelScorpionLeg extends EntityModel<LivingEntityRenderState> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("triggercraft", "modelscorpionleg"), "main");
	/**
	 * Public, final handles to the root's children, so other code can read or copy poses onto them
	 * directly.
	 */
	public final ModelPart head;
	public final ModelPart body;
	public final ModelPart rightArm;
	public final ModelPart leftArm;
	public final ModelPart rightLeg;
	public final ModelPart leftLeg;

	public ModelScorpionLeg(ModelPart root) {
		super(root);
		// getChild looks the part up by the exact string given in createBodyLayer; renaming one
		// side only breaks the lookup when the model is built.
		this.head = root.getChild("head");
		this.body = root.getChild("body");
		this.rightArm = root.getChild("right_arm");
		this.leftArm = root.getChild("left_arm");
		this.rightLeg = root.getChild("right_leg");
		this.leftLeg = root.getChild("left_leg");
	}

	// Worn over a player, so it has the player's parts; a plain cube on the right leg stands in for the art, which this file does not hold
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The hat, jacket, sleeves and pants children hang under their parent parts with empty
		// cube lists, so they add no geometry but follow their parent's transform.
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create(), PartPose.ZERO).addOrReplaceChild("hat", CubeListBuilder.create(), PartPose.ZERO);
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.ZERO).addOrReplaceChild("jacket", CubeListBuilder.create(), PartPose.ZERO);
		partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create(), PartPose.ZERO).addOrReplaceChild("right_sleeve", CubeListBuilder.create(), PartPose.ZERO);
		partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create(), PartPose.ZERO).addOrReplaceChild("left_sleeve", CubeListBuilder.create(), PartPose.ZERO);
		// The only geometry: a 4-unit cube from -2 to 2 on each axis around the right leg's pivot,
		// taking its texture from the top-left corner of the sheet.
		partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.ZERO).addOrReplaceChild("right_pants", CubeListBuilder.create(), PartPose.ZERO);
		partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create(), PartPose.ZERO).addOrReplaceChild("left_pants", CubeListBuilder.create(), PartPose.ZERO);
		// 64 and 64 are the texture width and height that UV coordinates are measured against.
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Intentionally left without posing, so the parts stay at their definition pose every frame.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}
