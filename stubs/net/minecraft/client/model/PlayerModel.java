// Stand-in for Minecraft's PlayerModel: a humanoid with its outer layer.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;

public class PlayerModel extends HumanoidModel<PlayerRenderState> {
	public final ModelPart leftSleeve;
	public final ModelPart rightSleeve;
	public final ModelPart leftPants;
	public final ModelPart rightPants;
	public final ModelPart jacket;

	/**
	 * The slim flag is not kept, unlike in Minecraft's PlayerModel.
	 */
	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		leftSleeve = leftArm.getChild("left_sleeve");
		rightSleeve = rightArm.getChild("right_sleeve");
		leftPants = leftLeg.getChild("left_pants");
		rightPants = rightLeg.getChild("right_pants");
		jacket = body.getChild("jacket");
	}
}
