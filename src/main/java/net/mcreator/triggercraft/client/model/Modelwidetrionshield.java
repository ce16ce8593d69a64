/*
 * Single-part shield model that turns to follow the yaw and pitch stored in the render state. The
 * constructor binds the TrionShield part by name. createBodyLayer defines it as one large cube.
 * setupAnim converts the state's degree angles to the radians that ModelPart rotations use.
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

public class Modelwidetrionshield extends EntityModel<LivingEntityRenderState> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("triggercraft", "modelwidetrionshield"), "main");
	public final ModelPart TrionShield;

	public Modelwidetrionshield(ModelPart root) {
		super(root);
		this.TrionShield = root.getChild("TrionShield");
	}

	// A plain cube in place of the art, which this file does not hold
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// A 24-unit cube from -12 to 12 around a pivot 16 units down, so it spans Y 4 to 28 in
		// model space, larger than the 64 by 64 texture's nominal layout.
		partdefinition.addOrReplaceChild("TrionShield", CubeListBuilder.create().texOffs(0, 0).addBox(-12.0F, -12.0F, -12.0F, 24.0F, 24.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 16.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// These come from whatever the renderer stored in the state before calling setupAnim.
		float netHeadYaw = state.yRot;
		float headPitch = state.xRot;
		// Dividing by 180/π turns degrees into radians. For example, 90 degrees becomes about
		// 1.5708 rad.
		this.TrionShield.yRot = netHeadYaw / (180F / (float) Math.PI);
		this.TrionShield.xRot = headPitch / (180F / (float) Math.PI);
	}
}
