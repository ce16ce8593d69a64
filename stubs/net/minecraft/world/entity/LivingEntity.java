// Stand-in for Minecraft's LivingEntity: attributes, health, effects and equipment; damage passes NeoForge's incoming-damage event.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private float health;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
	private Item heldItem;
	private int invulnerableTime;
	private float lastHurt;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.GRAVITY)
				.add(Attributes.SAFE_FALL_DISTANCE).add(Attributes.FALL_DAMAGE_MULTIPLIER).add(Attributes.JUMP_STRENGTH).add(Attributes.CAMERA_DISTANCE).add(Attributes.WAYPOINT_TRANSMIT_RANGE);
	}

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttribute(Attributes.MAX_HEALTH).getValue();
	}

	public int getArmorValue() {
		return (int) Math.floor(getAttribute(Attributes.ARMOR).getValue());
	}

	/** A jump from the ground, which NeoForge announces with its jump event. */
	public void jumpFromGround() {
		setDeltaMovement(getDeltaMovement().x, getAttribute(Attributes.JUMP_STRENGTH).getValue(), getDeltaMovement().z);
		NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && !isDeadOrDying();
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public boolean addEffect(MobEffectInstance instance) {
		// A second instance of an effect already present replaces the first outright and keeps its
		// attribute modifiers; Minecraft merges the two, keeping the stronger or longer one. The
		// call always returns true.
		if (effects.put(instance.getEffect().value(), instance) == null)
			instance.getEffect().value().addAttributeModifiers(attributes);
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return effects.containsKey(effect.value());
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return effects.get(effect.value());
	}

	@Override
	public void copyPosition(Entity original) {
		super.copyPosition(original);
		if (original instanceof LivingEntity living) {
			health = living.health;
			yBodyRot = living.yBodyRot;
			yHeadRot = living.yHeadRot;
		}
	}

	@Override
	public void setYBodyRot(float rot) {
		yBodyRot = rot;
	}

	@Override
	public void setYHeadRot(float rot) {
		yHeadRot = rot;
	}

	@Override
	public float getEyeHeight() {
		return getType().getEyeHeight();
	}

	public float getEyeHeight(Pose pose) {
		return pose == Pose.SLEEPING ? 0.2F : getType().getEyeHeight();
	}

	public boolean hasPose(Pose pose) {
		// Only STANDING counts as the current pose in this stub, whatever the entity is doing;
		// Minecraft compares against the entity's actual pose.
		return pose == Pose.STANDING;
	}

	public Direction getBedOrientation() {
		return null;
	}

	public boolean isFallFlying() {
		return false;
	}

	@Override
	protected double getDefaultGravity() {
		return getAttribute(Attributes.GRAVITY).getValue();
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isDeadOrDying())
			return false;
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
		if (event.isCanceled())
			return false;
		float damage = event.getAmount();
		if (invulnerableTime > 10) {
			if (damage <= lastHurt)
				return false;
			float more = damage - lastHurt;
			lastHurt = damage;
			damage = more;
		} else {
			lastHurt = damage;
			invulnerableTime = 20;
		}
		level.record(getName().getString() + " took " + damage + " damage (" + source.type().msgId() + ")");
		// The damage comes straight off health here. Minecraft first lessens it by armor,
		// resistance, enchantments and absorption, and NeoForge posts its damage events.
		setHealth(health - damage);
		if (isDeadOrDying())
			die(source);
		return true;
	}

	public void die(DamageSource source) {
		// Death discards the entity at once, with no loot and no LivingDeathEvent. Minecraft keeps
		// the body for its death animation before removing it.
		level().record(getName().getString() + " died");
		discard();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (invulnerableTime > 0)
			invulnerableTime--;
		effects.values().removeIf(effect -> {
			if (effect.tick(this))
				return false;
			effect.getEffect().value().removeAttributeModifiers(attributes);
			return true;
		});
		updateHeldItemModifiers();
	}

	/** Swaps the attribute modifiers of the main-hand item when it changes, as the equipment checks do. */
	private void updateHeldItemModifiers() {
		// Only the main hand is compared here, while Minecraft checks every equipment slot for
		// changes.
		Item held = getMainHandItem().isEmpty() ? null : getMainHandItem().getItem();
		if (held == heldItem)
			return;
		if (heldItem != null)
			heldItem.getDefaultAttributeModifiers().modifiers().forEach(e -> attributes.removeModifier(e.attribute(), e.modifier()));
		if (held != null)
			held.getDefaultAttributeModifiers().modifiers().forEach(e -> attributes.addTransientModifier(e.attribute(), e.modifier()));
		heldItem = held;
	}

	@Override
	public void setOldPosAndRot() {
		super.setOldPosAndRot();
		yBodyRotO = yBodyRot;
		yHeadRotO = yHeadRot;
	}

	@Override
	public CompoundTag saveWithoutId(CompoundTag tag) {
		super.saveWithoutId(tag);
		tag.putFloat("Health", health);
		tag.put("attributes", attributes.save());
		return tag;
	}

	@Override
	public void load(CompoundTag tag) {
		super.load(tag);
		tag.getCompound("attributes").ifPresent(attributes::load);
		health = tag.getFloatOr("Health", health);
	}
}
