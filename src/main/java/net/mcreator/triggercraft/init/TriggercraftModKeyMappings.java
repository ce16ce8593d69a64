/*
 * Registers twelve client key bindings and turns each press and release into a message that goes
 * to the server and is also handled at once on the client. Every binding is an anonymous
 * KeyMapping that overrides setDown, compares the new state with its own last state and acts only
 * on a change. On a press it sends action 0 with a held time of 0 and stores the current time in a
 * static field; on a release it sends action 1 with the milliseconds since that press.
 * registerKeyMappings passes all twelve to the key mapping event so they take part in input.
 */
package net.mcreator.triggercraft.init;

import org.lwjgl.glfw.GLFW;

import net.mcreator.triggercraft.network.BackwardMessage;
import net.mcreator.triggercraft.network.ForwardMessage;
import net.mcreator.triggercraft.network.MainSelectedSlotMessage;
import net.mcreator.triggercraft.network.SecondaryTriggerHoldActivatorMessage;
import net.mcreator.triggercraft.network.StrafeLeftMessage;
import net.mcreator.triggercraft.network.StrafeRightMessage;
import net.mcreator.triggercraft.network.SubSelectedSlotMessage;
import net.mcreator.triggercraft.network.TriggerHoldActivatorMessage;
import net.mcreator.triggercraft.network.TriggerSelector1Message;
import net.mcreator.triggercraft.network.TriggerSelector2Message;
import net.mcreator.triggercraft.network.TriggerSelector3Message;
import net.mcreator.triggercraft.network.TriggerSelector4Message;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(Dist.CLIENT)
public class TriggercraftModKeyMappings {
	/**
	 * Defaults to W; the first string is the binding's translation key and the last groups all
	 * twelve under one category in the controls screen.
	 */
	public static final KeyMapping FORWARD = new KeyMapping("key.triggercraft.forward", GLFW.GLFW_KEY_W, "key.categories.triggercraft") {
		// Last state seen by this binding; it starts false, so the first call with true counts as
		// a press.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			// Calling the parent first keeps the binding's own down state current for any code
			// that polls it.
			super.setDown(isDown);
			// Only a change from up to down passes here; repeated calls with the same state match
			// isDownOld and send nothing.
			if (isDownOld != isDown && isDown) {
				// The server copy carries action 0 and held time 0, and the same values go to
				// pressAction for the local player so the client reacts without waiting for the
				// server.
				PacketDistributor.sendToServer(new ForwardMessage(0, 0));
				ForwardMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				// Records the press time so the release branch can measure how long the key was
				// held.
				FORWARD_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Held time in milliseconds: pressed at 10000 and released at 10350 gives dt 350.
				int dt = (int) (System.currentTimeMillis() - FORWARD_LASTPRESS);
				PacketDistributor.sendToServer(new ForwardMessage(1, dt));
				ForwardMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			// Stored last, so the next call compares against the state just handled.
			isDownOld = isDown;
		}
	};
	/**
	 * Same press and release flow as FORWARD, on S by default, with BackwardMessage and
	 * BACKWARD_LASTPRESS.
	 */
	public static final KeyMapping BACKWARD = new KeyMapping("key.triggercraft.backward", GLFW.GLFW_KEY_S, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new BackwardMessage(0, 0));
				BackwardMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				BACKWARD_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - BACKWARD_LASTPRESS);
				PacketDistributor.sendToServer(new BackwardMessage(1, dt));
				BackwardMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on A by default, with StrafeLeftMessage and STRAFE_LEFT_LASTPRESS.
	 */
	public static final KeyMapping STRAFE_LEFT = new KeyMapping("key.triggercraft.strafe_left", GLFW.GLFW_KEY_A, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new StrafeLeftMessage(0, 0));
				StrafeLeftMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				STRAFE_LEFT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - STRAFE_LEFT_LASTPRESS);
				PacketDistributor.sendToServer(new StrafeLeftMessage(1, dt));
				StrafeLeftMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on D by default, with StrafeRightMessage and STRAFE_RIGHT_LASTPRESS.
	 */
	public static final KeyMapping STRAFE_RIGHT = new KeyMapping("key.triggercraft.strafe_right", GLFW.GLFW_KEY_D, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new StrafeRightMessage(0, 0));
				StrafeRightMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				STRAFE_RIGHT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - STRAFE_RIGHT_LASTPRESS);
				PacketDistributor.sendToServer(new StrafeRightMessage(1, dt));
				StrafeRightMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on G by default, with MainSelectedSlotMessage and MAIN_SELECTED_SLOT_LASTPRESS.
	 */
	public static final KeyMapping MAIN_SELECTED_SLOT = new KeyMapping("key.triggercraft.main_selected_slot", GLFW.GLFW_KEY_G, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new MainSelectedSlotMessage(0, 0));
				MainSelectedSlotMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				MAIN_SELECTED_SLOT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - MAIN_SELECTED_SLOT_LASTPRESS);
				PacketDistributor.sendToServer(new MainSelectedSlotMessage(1, dt));
				MainSelectedSlotMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on H by default, with SubSelectedSlotMessage and SUB_SELECTED_SLOT_LASTPRESS.
	 */
	public static final KeyMapping SUB_SELECTED_SLOT = new KeyMapping("key.triggercraft.sub_selected_slot", GLFW.GLFW_KEY_H, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SubSelectedSlotMessage(0, 0));
				SubSelectedSlotMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SUB_SELECTED_SLOT_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SUB_SELECTED_SLOT_LASTPRESS);
				PacketDistributor.sendToServer(new SubSelectedSlotMessage(1, dt));
				SubSelectedSlotMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on Z by default, with TriggerSelector1Message and its own press time field.
	 */
	public static final KeyMapping TRIGGER_SELECTOR_1 = new KeyMapping("key.triggercraft.trigger_selector_1", GLFW.GLFW_KEY_Z, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new TriggerSelector1Message(0, 0));
				TriggerSelector1Message.pressAction(Minecraft.getInstance().player, 0, 0);
				TRIGGER_SELECTOR_1_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - TRIGGER_SELECTOR_1_LASTPRESS);
				PacketDistributor.sendToServer(new TriggerSelector1Message(1, dt));
				TriggerSelector1Message.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on X by default, with TriggerSelector2Message and its own press time field.
	 */
	public static final KeyMapping TRIGGER_SELECTOR_2 = new KeyMapping("key.triggercraft.trigger_selector_2", GLFW.GLFW_KEY_X, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new TriggerSelector2Message(0, 0));
				TriggerSelector2Message.pressAction(Minecraft.getInstance().player, 0, 0);
				TRIGGER_SELECTOR_2_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - TRIGGER_SELECTOR_2_LASTPRESS);
				PacketDistributor.sendToServer(new TriggerSelector2Message(1, dt));
				TriggerSelector2Message.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on C by default, with TriggerSelector3Message and its own press time field.
	 */
	public static final KeyMapping TRIGGER_SELECTOR_3 = new KeyMapping("key.triggercraft.trigger_selector_3", GLFW.GLFW_KEY_C, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new TriggerSelector3Message(0, 0));
				TriggerSelector3Message.pressAction(Minecraft.getInstance().player, 0, 0);
				TRIGGER_SELECTOR_3_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - TRIGGER_SELECTOR_3_LASTPRESS);
				PacketDistributor.sendToServer(new TriggerSelector3Message(1, dt));
				TriggerSelector3Message.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on V by default, with TriggerSelector4Message and its own press time field.
	 */
	public static final KeyMapping TRIGGER_SELECTOR_4 = new KeyMapping("key.triggercraft.trigger_selector_4", GLFW.GLFW_KEY_V, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new TriggerSelector4Message(0, 0));
				TriggerSelector4Message.pressAction(Minecraft.getInstance().player, 0, 0);
				TRIGGER_SELECTOR_4_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - TRIGGER_SELECTOR_4_LASTPRESS);
				PacketDistributor.sendToServer(new TriggerSelector4Message(1, dt));
				TriggerSelector4Message.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on R by default; on release the held time sent with TriggerHoldActivatorMessage
	 * tells the receiver how long the key stayed down.
	 */
	public static final KeyMapping TRIGGER_HOLD_ACTIVATOR = new KeyMapping("key.triggercraft.trigger_hold_activator", GLFW.GLFW_KEY_R, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new TriggerHoldActivatorMessage(0, 0));
				TriggerHoldActivatorMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				TRIGGER_HOLD_ACTIVATOR_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - TRIGGER_HOLD_ACTIVATOR_LASTPRESS);
				PacketDistributor.sendToServer(new TriggerHoldActivatorMessage(1, dt));
				TriggerHoldActivatorMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Same flow on F by default, with SecondaryTriggerHoldActivatorMessage and its own press time
	 * field.
	 */
	public static final KeyMapping SECONDARY_TRIGGER_HOLD_ACTIVATOR = new KeyMapping("key.triggercraft.secondary_trigger_hold_activator", GLFW.GLFW_KEY_F, "key.categories.triggercraft") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SecondaryTriggerHoldActivatorMessage(0, 0));
				SecondaryTriggerHoldActivatorMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				SECONDARY_TRIGGER_HOLD_ACTIVATOR_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - SECONDARY_TRIGGER_HOLD_ACTIVATOR_LASTPRESS);
				PacketDistributor.sendToServer(new SecondaryTriggerHoldActivatorMessage(1, dt));
				SecondaryTriggerHoldActivatorMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Press times from System.currentTimeMillis, one per binding; each is written only by its
	 * binding's press branch and read only by that binding's release branch, so bindings never
	 * disturb each other's timing.
	 */
	private static long FORWARD_LASTPRESS = 0;
	private static long BACKWARD_LASTPRESS = 0;
	private static long STRAFE_LEFT_LASTPRESS = 0;
	private static long STRAFE_RIGHT_LASTPRESS = 0;
	private static long MAIN_SELECTED_SLOT_LASTPRESS = 0;
	private static long SUB_SELECTED_SLOT_LASTPRESS = 0;
	private static long TRIGGER_SELECTOR_1_LASTPRESS = 0;
	private static long TRIGGER_SELECTOR_2_LASTPRESS = 0;
	private static long TRIGGER_SELECTOR_3_LASTPRESS = 0;
	private static long TRIGGER_SELECTOR_4_LASTPRESS = 0;
	private static long TRIGGER_HOLD_ACTIVATOR_LASTPRESS = 0;
	private static long SECONDARY_TRIGGER_HOLD_ACTIVATOR_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		// Each binding has to be handed to this event to appear in the controls screen and receive
		// key state; one left out would never have its setDown override called by the game.
		event.register(FORWARD);
		event.register(BACKWARD);
		event.register(STRAFE_LEFT);
		event.register(STRAFE_RIGHT);
		event.register(MAIN_SELECTED_SLOT);
		event.register(SUB_SELECTED_SLOT);
		event.register(TRIGGER_SELECTOR_1);
		event.register(TRIGGER_SELECTOR_2);
		event.register(TRIGGER_SELECTOR_3);
		event.register(TRIGGER_SELECTOR_4);
		event.register(TRIGGER_HOLD_ACTIVATOR);
		event.register(SECONDARY_TRIGGER_HOLD_ACTIVATOR);
	}
}
