// Stand-in for Minecraft's Player: profile, abilities and inventory; its tick fires NeoForge's player tick events.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory();
	public final InventoryMenu inventoryMenu = new InventoryMenu();
	public double xCloakO, yCloakO, zCloakO, xCloak, yCloak, zCloak;

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		setUUID(gameProfile.getId());
	}

	public static AttributeSupplier.Builder createAttributes() {
		return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.ATTACK_KNOCKBACK).add(Attributes.FLYING_SPEED)
				.add(Attributes.BLOCK_INTERACTION_RANGE).add(Attributes.ENTITY_INTERACTION_RANGE).add(NeoForgeMod.SWIM_SPEED);
	}

	/** The cape trails the player: it closes a quarter of the way each tick. */
	private void moveCloak() {
		xCloakO = xCloak;
		yCloakO = yCloak;
		zCloakO = zCloak;
		// The cape always eases a quarter of the way here; Minecraft snaps it to the player when
		// it lags more than ten blocks on an axis.
		xCloak += (getX() - xCloak) * 0.25;
		yCloak += (getY() - yCloak) * 0.25;
		zCloak += (getZ() - zCloak) * 0.25;
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.setSelectedItem(stack);
		else
			super.setItemSlot(slot, stack);
	}

	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		if (level() instanceof ServerLevel serverLevel)
			for (ItemStack stack : inventory.items.clone())
				if (!stack.isEmpty())
					stack.getItem().inventoryTick(stack, serverLevel, this, stack == getMainHandItem() ? EquipmentSlot.MAINHAND : null);
		super.tick();
		moveCloak();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
