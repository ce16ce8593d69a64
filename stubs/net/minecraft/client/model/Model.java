// Stand-in for Minecraft's Model: a root part; rendering draws nothing.
package net.minecraft.client.model;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;

public abstract class Model {
	protected final ModelPart root;
	private final List<ModelPart> allParts;

	protected Model(ModelPart root) {
		this.root = root;
		this.allParts = root.getAllParts().toList();
	}

	public final ModelPart root() {
		return root;
	}

	public final void resetPose() {
		allParts.forEach(ModelPart::resetPose);
	}

	/** Nothing is drawn: the client records which model it would draw and with what. */
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
		Minecraft.getInstance().recordRender(getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + " " + buffer);
	}
}
