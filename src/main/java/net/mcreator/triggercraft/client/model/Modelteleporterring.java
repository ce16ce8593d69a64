/*
 * Single-part model for a ring: one cube part named Ring, fetched by that name in the constructor.
 * The matching layer comes from createBodyLayer on a 64 by 64 texture. setupAnim does nothing, so
 * the part never moves from its defined pose.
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

public class Modelteleporterring extends EntityModel<LivingEntityRenderState> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("triggercraft", "modelteleporterring"), "main");
	public final ModelPart Ring;

	public Modelteleporterring(ModelPart root) {
		super(root);
		// The child name must equal the one used in createBodyLayer or the lookup fails when the
		// model is built.
		this.Ring = root.getChild("Ring");
	}

	// A plain cube in place of the art, which this file does not hold
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The pivot sits 20 units down the model's Y axis. The cube runs from -3 to 3 around it,
		// so it spans Y 17 to 23 and is 6 units wide on each axis.
		partdefinition.addOrReplaceChild("Ring", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 20.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * Empty, so the ring keeps its defined pose on every frame.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState state) {
	}
}
