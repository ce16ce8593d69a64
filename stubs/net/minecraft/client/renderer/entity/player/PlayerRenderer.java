// Stand-in for Minecraft's PlayerRenderer: a player model with the vanilla player parts, one plain cube each.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerRenderState, PlayerModel> {
	public static final ModelLayerLocation PLAYER = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("player"), "main");

	public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
		super(context, new PlayerModel(context.bakeLayer(PLAYER), slim), 0.5F);
	}

	/** The vanilla player mesh: each part and its outer layer as one cube. */
	public static LayerDefinition createPlayerLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		root.addOrReplaceChild("head", cube(), PartPose.ZERO).addOrReplaceChild("hat", cube(), PartPose.ZERO);
		root.addOrReplaceChild("body", cube(), PartPose.ZERO).addOrReplaceChild("jacket", cube(), PartPose.ZERO);
		for (String side : new String[] {"left", "right"}) {
			root.addOrReplaceChild(side + "_arm", cube(), PartPose.ZERO).addOrReplaceChild(side + "_sleeve", cube(), PartPose.ZERO);
			root.addOrReplaceChild(side + "_leg", cube(), PartPose.ZERO).addOrReplaceChild(side + "_pants", cube(), PartPose.ZERO);
		}
		return LayerDefinition.create(mesh, 64, 64);
	}

	private static CubeListBuilder cube() {
		return CubeListBuilder.create().addBox(-4, -4, -4, 8, 8, 8, CubeDeformation.NONE);
	}

	@Override
	public PlayerRenderState createRenderState() {
		return new PlayerRenderState();
	}

	@Override
	public void extractRenderState(AbstractClientPlayer player, PlayerRenderState state, float partialTick) {
		super.extractRenderState(player, state, partialTick);
	}

	@Override
	public ResourceLocation getTextureLocation(PlayerRenderState state) {
		// Always the default wide skin here; Minecraft returns the player's own skin texture from
		// the render state.
		return ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png");
	}

	/**
	 * Does nothing here; Minecraft adds the tilt for swimming and elytra flight.
	 */
	public void setupRotations(PlayerRenderState state, PoseStack poseStack, float bodyRot, float scale) {
	}
}
