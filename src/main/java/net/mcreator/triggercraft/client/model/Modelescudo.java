/*
 * Builds the geometry of a three-sided shield: a front plate with trim and two side panels angled
 * back, all parented to one root part named Escudo. createBodyLayer describes the part tree as a
 * LayerDefinition on a 256 by 256 texture, and the constructor receives the baked root and looks
 * the named parts up along the same nesting. Moving Escudo moves every part below it, so one pose
 * or animation on that part shifts the whole shield.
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

public class Modelescudo extends EntityModel<LivingEntityRenderState> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("triggercraft", "modelescudo"), "main");
	/**
	 * Handles to named parts in the baked tree; the rotated cube_r children are not kept here and
	 * are drawn only as children of these parts.
	 */
	public final ModelPart Escudo;
	public final ModelPart Front;
	public final ModelPart FrontPanelFortifier;
	public final ModelPart LeftPanel;
	public final ModelPart LeftPanelFortifier;
	public final ModelPart RightPanel;
	public final ModelPart RightPanelFortifier;

	public Modelescudo(ModelPart root) {
		super(root);
		// Each name must match one added in createBodyLayer and be looked up on the same parent it
		// was added under, or getChild fails when the model is built.
		this.Escudo = root.getChild("Escudo");
		this.Front = Escudo.getChild("Front");
		this.FrontPanelFortifier = Front.getChild("FrontPanelFortifier");
		this.LeftPanel = Escudo.getChild("LeftPanel");
		this.LeftPanelFortifier = LeftPanel.getChild("LeftPanelFortifier");
		this.RightPanel = Escudo.getChild("RightPanel");
		this.RightPanelFortifier = RightPanel.getChild("RightPanelFortifier");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Escudo has no boxes and only positions what hangs from it; its offset and Front's cancel
		// on z (11.6997 plus -11.6997 is 0) and sum to 24 on y.
		PartDefinition Escudo = partdefinition.addOrReplaceChild("Escudo", CubeListBuilder.create(), PartPose.offset(-0.1667F, 2.5F, 11.6997F));

		PartDefinition Front = Escudo.addOrReplaceChild("Front", CubeListBuilder.create().texOffs(0, 0).addBox(-21.0F, -35.0F, -3.0F, 43.0F, 33.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(92, 69).addBox(7.0F, -41.0F, -3.0F, 15.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
		.texOffs(0, 94).addBox(-21.0F, -41.0F, -3.0F, 15.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.3333F, 21.5F, -11.6997F));

		// Trim boxes are 8 deep (z -4 to 4) against the plate's 6 (z -3 to 3), so they stand one
		// unit out on each face; they line the bottom edge, cap both top tabs and frame the notch
		// between the tabs from x -6 to 7.
		Front.addOrReplaceChild("FrontPanelFortifier", CubeListBuilder.create().texOffs(0, 39).addBox(-21.0F, -2.0F, -4.0F, 42.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(44, 69).addBox(-21.0F, -43.0F, -4.0F, 16.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(100, 28).addBox(-6.0F, -41.0F, -4.0F, 1.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(98, 0).addBox(-5.0F, -36.0F, -4.0F, 11.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(0, 106).addBox(6.0F, -41.0F, -4.0F, 1.0F, 6.0F, 8.0F, new CubeDeformation(0.0F))
		.texOffs(44, 79).addBox(6.0F, -43.0F, -4.0F, 16.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
		, PartPose.offset(0.0F, 0.0F, 0.0F));

		// The side panels mirror each other across x: adding Escudo's -0.1667 gives 26.7647 here
		// and -26.7647 on the right.
		PartDefinition LeftPanel = Escudo.addOrReplaceChild("LeftPanel", CubeListBuilder.create(), PartPose.offset(26.9314F, 21.5F, 5.8498F));

		// A box has no rotation of its own, so each tilted box sits in a cube_r child that holds
		// the turn; 1.8762 radians is about 107.5 degrees about y.
		LeftPanel.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 49).addBox(-15.9486F, -41.0F, -5.9946F, 16.0F, 39.0F, 6.0F, new CubeDeformation(-0.005F))
		, PartPose.offsetAndRotation(-5.25F, 0.0F, -20.5F, 0.0F, 1.8762F, 0.0F));

		// This group shares cube_r1's offset, so its pieces turn about the same point as the
		// panel; cube_r5 then puts bars at y -43 to -41 and -2 to 0, just outside the panel box's
		// -41 to -2.
		PartDefinition LeftPanelFortifier = LeftPanel.addOrReplaceChild("LeftPanelFortifier", CubeListBuilder.create(), PartPose.offset(-5.25F, 0.0F, -20.5F));

		LeftPanelFortifier.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(192, 74).addBox(-19.9486F, -12.0F, -7.9946F, 2.0F, 12.0F, 8.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(0.3272F, -16.02F, -2.2212F, 0.0F, 1.8762F, 0.0F));

		LeftPanelFortifier.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(78, 89).addBox(-20.9486F, -13.0F, -6.9946F, 9.0F, 13.0F, 8.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(0.2756F, -28.02F, 0.9407F, 0.0F, 1.8762F, 0.0F));

		LeftPanelFortifier.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(44, 89).addBox(-20.9486F, -16.0F, -6.9946F, 9.0F, 14.0F, 8.0F, new CubeDeformation(0.0F))
		, PartPose.offsetAndRotation(0.3138F, 0.02F, 0.9286F, 0.0F, 1.8762F, 0.0F));

		LeftPanelFortifier.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(44, 59).addBox(-21.9486F, -2.0F, -6.9946F, 23.0F, 2.0F, 8.0F, new CubeDeformation(-0.02F))
		.texOffs(44, 49).addBox(-21.9486F, 39.0F, -6.9946F, 23.0F, 2.0F, 8.0F, new CubeDeformation(-0.02F))
		, PartPose.offsetAndRotation(0.0F, -41.0F, 0.0F, 0.0F, 1.8762F, 0.0F));

		PartDefinition RightPanel = Escudo.addOrReplaceChild("RightPanel", CubeListBuilder.create(), PartPose.offset(-26.598F, 21.5F, 5.8498F));

		// Mirror of cube_r1: offsets and the y turn change sign, the box moves from x
		// -15.9486..0.0514 to -0.0514..15.9486, and mirror() flips how the patch at (0, 49) is
		// laid on it.
		RightPanel.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 49).mirror().addBox(-0.0514F, -41.0F, -5.9946F, 16.0F, 39.0F, 6.0F, new CubeDeformation(-0.005F)).mirror(false)
		, PartPose.offsetAndRotation(5.25F, 0.0F, -20.5F, 0.0F, -1.8762F, 0.0F));

		PartDefinition RightPanelFortifier = RightPanel.addOrReplaceChild("RightPanelFortifier", CubeListBuilder.create(), PartPose.offset(5.25F, 0.0F, -20.5F));

		RightPanelFortifier.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(192, 74).mirror().addBox(17.9486F, -12.0F, -7.9946F, 2.0F, 12.0F, 8.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(-0.3272F, -16.02F, -2.2212F, 0.0F, -1.8762F, 0.0F));

		RightPanelFortifier.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(78, 89).mirror().addBox(11.9486F, -13.0F, -6.9946F, 9.0F, 13.0F, 8.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(-0.2756F, -28.02F, 0.9407F, 0.0F, -1.8762F, 0.0F));

		RightPanelFortifier.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(44, 89).mirror().addBox(11.9486F, -16.0F, -6.9946F, 9.0F, 14.0F, 8.0F, new CubeDeformation(0.0F)).mirror(false)
		, PartPose.offsetAndRotation(-0.3138F, 0.02F, 0.9286F, 0.0F, -1.8762F, 0.0F));

		RightPanelFortifier.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(44, 59).mirror().addBox(-1.0514F, -2.0F, -6.9946F, 23.0F, 2.0F, 8.0F, new CubeDeformation(-0.02F)).mirror(false)
		.texOffs(44, 49).mirror().addBox(-1.0514F, 39.0F, -6.9946F, 23.0F, 2.0F, 8.0F, new CubeDeformation(-0.02F)).mirror(false), PartPose.offsetAndRotation(0.0F, -41.0F, 0.0F, 0.0F, -1.8762F, 0.0F));
		// Texture offsets are scaled by these sizes, so patches starting as far out as u 192 need
		// a 256-wide sheet.
		return LayerDefinition.create(meshdefinition, 256, 256);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;
		float ageInTicks = state.ageInTicks;
		float netHeadYaw = state.yRot;
		float headPitch = state.xRot;
	}

}
