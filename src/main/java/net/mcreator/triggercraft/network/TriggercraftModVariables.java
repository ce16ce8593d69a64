/*
 * Keeps a large block of per-player gameplay values as a serializable NeoForge entity attachment,
 * saves it under named keys with the player's data, and mirrors it from the server to clients.
 * Server-side handlers push full snapshots when a player logs in, respawns or changes dimension. A
 * post-tick handler pushes again whenever code has flagged the data with markSyncDirty. Each
 * snapshot travels as a sync payload holding the entity's network id plus the values encoded as
 * NBT, and the client handler copies those values into its own copy of that entity's attachment. A
 * clone handler carries the values over to the new player entity, keeping only a subset after a
 * death, while static match counters and cached anchor render objects sit alongside as
 * process-wide shared state.
 */
package net.mcreator.triggercraft.network;

import java.util.function.Supplier;

import net.mcreator.triggercraft.TriggercraftMod;
import net.minecraft.client.model.EntityModel;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.ValueIOSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class TriggercraftModVariables {
	/**
	 * Deferred register for attachment types in the "triggercraft" namespace; its entries exist
	 * only once the register has been attached to the mod event bus, so PLAYER_VARIABLES must not
	 * be resolved before registration has run.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "triggercraft");
	/**
	 * The attachment type for PlayerVariables. AttachmentType.serializable makes NeoForge save and
	 * load the value with the entity through serialize and deserialize, and the supplier gives a
	 * player a fresh default instance the first time getData is called on them. The builder sets
	 * no copy-on-death, which is why clonePlayer copies the fields by hand.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build()
	);
	/**
	 * At common setup, passes the sync payload's type, stream codec and client handler to
	 * TriggercraftMod.addNetworkMessage; the payload can be neither sent nor decoded until it is
	 * registered this way.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		TriggercraftMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * Full sync for a player who just joined. First the data of every other server player in the
	 * same level is sent only to the newcomer, so the joining client learns about players already
	 * present. Then the newcomer's own data goes to everyone in that dimension. Example: with A
	 * and B online and C joining, C receives A's and B's snapshots, and A, B and C each receive
	 * C's.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// Only the server-side player is handled; the instanceof also binds the typed variable
		// that the packet calls need.
		if (event.getEntity() instanceof ServerPlayer player) {
			// The level's player list holds only players in this same dimension, so players
			// elsewhere neither send to nor receive from the newcomer here.
			for (Entity entityiterator : player.level().players())
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()));
			// The dimension-wide broadcast reaches the player as well, so their own client
			// attachment is filled from the server copy.
			PacketDistributor.sendToPlayersInDimension(player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()));
		}
	}

	/**
	 * Same two-step sync as on login, run after a respawn so clients receive the new entity's
	 * values, including those reset by clonePlayer after a death.
	 */
	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			for (Entity entityiterator : player.level().players())
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()));
			PacketDistributor.sendToPlayersInDimension(player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()));
		}
	}

	/**
	 * Same two-step sync after a dimension change, because the player now shares a level with
	 * players who may not have their data and whose data the player's client may lack.
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			for (Entity entityiterator : player.level().players())
				if (entityiterator != player && entityiterator instanceof ServerPlayer playeriterator)
					PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(playeriterator.getData(PLAYER_VARIABLES), playeriterator.getId()));
			PacketDistributor.sendToPlayersInDimension(player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()));
		}
	}

	/**
	 * Incremental sync. After each player tick, if the data is marked dirty, the whole attachment
	 * is broadcast to the player's dimension and the flag is cleared. Changes made without
	 * markSyncDirty stay server-only until the next login, respawn or dimension change.
	 */
	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// The ServerPlayer check keeps this from acting on the client copy, whose dirty flag is
		// never sent or used.
		if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
			PacketDistributor.sendToPlayersInDimension(player.level(), new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES), player.getId()));
			// Cleared only after sending, so several markSyncDirty calls within one tick produce a
			// single packet; a call made after this handler runs is sent on the next tick.
			player.getData(PLAYER_VARIABLES)._syncDirty = false;
		}
	}

	/**
	 * Builds the attachment for the new player entity created on respawn or when leaving the End.
	 * A fresh PlayerVariables starts at its field initializers; the first block of assignments is
	 * copied in both cases, and the long second block only when the clone is not caused by death.
	 */
	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		// Read from the old entity, which still holds its attachment when this event fires.
		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		// A new instance rather than the original, so any field not copied below keeps its
		// initializer. Example: after a death TrionCurrent is not copied, so the respawned player
		// starts at 50, and totalDailyTrionUsed restarts at 0.
		PlayerVariables clone = new PlayerVariables();

		// Values kept even through death: saved armour stacks, the activator stack, loadout slots,
		// selected modes, bullet types, match membership and squad name. These ItemStack and Vec3
		// assignments share the same objects with the original entity rather than copying them.
		clone.headItemSave = original.headItemSave;
		clone.chestItemSave = original.chestItemSave;
		clone.legsItemSave = original.legsItemSave;
		clone.bootsItemSave = original.bootsItemSave;
		clone.TriggerActivator = original.TriggerActivator;
		clone.BailOutDestination = original.BailOutDestination;
		clone.playerBailOutDestinationSelected = original.playerBailOutDestinationSelected;
		clone.mainSelectedSlot = original.mainSelectedSlot;
		clone.subSelectedSlot = original.subSelectedSlot;
		clone.abilitySubSlot1 = original.abilitySubSlot1;
		clone.abilitySubSlot2 = original.abilitySubSlot2;
		clone.abilitySubSlot3 = original.abilitySubSlot3;
		clone.abilitySubSlot4 = original.abilitySubSlot4;
		clone.abilityMainSlot1 = original.abilityMainSlot1;
		clone.abilityMainSlot2 = original.abilityMainSlot2;
		clone.abilityMainSlot3 = original.abilityMainSlot3;
		clone.abilityMainSlot4 = original.abilityMainSlot4;
		clone.trionProjectileFormationType = original.trionProjectileFormationType;
		clone.gunnerWeaponFireMode = original.gunnerWeaponFireMode;
		clone.currentlySelectedShieldMode = original.currentlySelectedShieldMode;
		clone.raygustCurrentMode = original.raygustCurrentMode;
		clone.firstLoadInWorld = original.firstLoadInWorld;
		clone.isPlayerInMatch = original.isPlayerInMatch;
		clone.rankedMatchEliminated = original.rankedMatchEliminated;
		clone.rankMatchLeaveReason = original.rankMatchLeaveReason;
		clone.squad_name = original.squad_name;
		clone.scorpionWeaponMode = original.scorpionWeaponMode;
		clone.handgunCurrentBulletType = original.handgunCurrentBulletType;
		clone.egretCurrentBulletType = original.egretCurrentBulletType;
		clone.lightningCurrentBulletType = original.lightningCurrentBulletType;
		clone.ibisCurrentBulletType = original.ibisCurrentBulletType;
		// isWasDeath is false when the player leaves the End through its exit portal, so this
		// branch carries every timer, cooldown and active flag over unchanged.
		if (!event.isWasDeath()) {

			clone.BurstActivationTime = original.BurstActivationTime;
			clone.movementBurstGrace = original.movementBurstGrace;
			clone.burstUsed = original.burstUsed;
			clone.burstJumpCoolTimer = original.burstJumpCoolTimer;
			clone.BurstJumpFatigue = original.BurstJumpFatigue;
			clone.TriggerActivated = original.TriggerActivated;
			clone.triggerArmor_Defense = original.triggerArmor_Defense;
			clone.triggerArmor_Agility = original.triggerArmor_Agility;
			clone.triggerArmor_Safefall = original.triggerArmor_Safefall;
			clone.triggerArmor_FallMulti = original.triggerArmor_FallMulti;
			clone.triggerArmor_Strength = original.triggerArmor_Strength;
			clone.SteppingCool = original.SteppingCool;
			clone.TrionCurrent = original.TrionCurrent;
			clone.TriggerHPActivateTime = original.TriggerHPActivateTime;
			clone.triggerArmor_Vitality = original.triggerArmor_Vitality;
			clone.TrionConsumptionRecoveryGrace = original.TrionConsumptionRecoveryGrace;
			clone.currentTrionSpent = original.currentTrionSpent;
			clone.triggerArmor_TrionEfficiency = original.triggerArmor_TrionEfficiency;
			clone.BailOutActive = original.BailOutActive;
			clone.triggerBody_SwimSpeed = original.triggerBody_SwimSpeed;
			clone.TrionBodyStartupProgress = original.TrionBodyStartupProgress;
			clone.bailOutCooldown = original.bailOutCooldown;
			clone.cameraShake = original.cameraShake;
			clone.trionBodyDestroyedCooldown = original.trionBodyDestroyedCooldown;
			clone.abilityID = original.abilityID;
			clone.WallRunLimit = original.WallRunLimit;
			clone.wallClinging = original.wallClinging;
			clone.shieldActivated = original.shieldActivated;
			clone.kogetsuComboNum = original.kogetsuComboNum;
			clone.kogetsuSlashCool = original.kogetsuSlashCool;
			clone.trionShieldCooldown = original.trionShieldCooldown;
			clone.kogetsuCooldown = original.kogetsuCooldown;
			clone.kogetsuActive = original.kogetsuActive;
			clone.kogetsuAnimationTime = original.kogetsuAnimationTime;
			clone.randomAngleVar = original.randomAngleVar;
			clone.slashArcSize = original.slashArcSize;
			clone.stepSwingCanceler = original.stepSwingCanceler;
			clone.slashSuccess = original.slashSuccess;
			clone.parryState = original.parryState;
			clone.parryTimer = original.parryTimer;
			clone.ParryCooldown = original.ParryCooldown;
			clone.holdingMainTrigger = original.holdingMainTrigger;
			clone.holdingSubTrigger = original.holdingSubTrigger;
			clone.TriggerSelectorHold1 = original.TriggerSelectorHold1;
			clone.TriggerSelectorHold2 = original.TriggerSelectorHold2;
			clone.TriggerSelectorHold3 = original.TriggerSelectorHold3;
			clone.TriggerSelectorHold4 = original.TriggerSelectorHold4;
			clone.TriggerHoldActivatorHold = original.TriggerHoldActivatorHold;
			clone.SecondaryTriggerHoldActivatorHold = original.SecondaryTriggerHoldActivatorHold;
			clone.SenkuuActive = original.SenkuuActive;
			clone.SenkuuCooldown = original.SenkuuCooldown;
			clone.AsteriodCooldown = original.AsteriodCooldown;
			clone.asteroidUsed = original.asteroidUsed;
			clone.asteroidSpawnCool = original.asteroidSpawnCool;
			clone.triggerArmor_TrionRecoveryRate = original.triggerArmor_TrionRecoveryRate;
			clone.trionBodyCriticalDamageTime = original.trionBodyCriticalDamageTime;
			clone.secondarySelectorsRMBWasPressed = original.secondarySelectorsRMBWasPressed;
			clone.handgunCooldownn = original.handgunCooldownn;
			clone.handgunActive = original.handgunActive;
			clone.gunAiming = original.gunAiming;
			clone.handgunShootingCooldown = original.handgunShootingCooldown;
			clone.gunHasShot = original.gunHasShot;
			clone.gunBeingHeld = original.gunBeingHeld;
			clone.handgunAftershotEffect = original.handgunAftershotEffect;
			clone.forwardPressed = original.forwardPressed;
			clone.backwardsPressed = original.backwardsPressed;
			clone.strafeLeftPressed = original.strafeLeftPressed;
			clone.strafeRightPressed = original.strafeRightPressed;
			clone.handgunWeaponFireMode = original.handgunWeaponFireMode;
			clone.egretCooldown = original.egretCooldown;
			clone.egretActive = original.egretActive;
			clone.sniperScoped = original.sniperScoped;
			clone.egretShootingCooldown = original.egretShootingCooldown;
			clone.egretAfterShotEffect = original.egretAfterShotEffect;
			clone.trionBodyInvulnerabilityTime = original.trionBodyInvulnerabilityTime;
			clone.GrasshopperCooldown = original.GrasshopperCooldown;
			clone.senkuuStance = original.senkuuStance;
			clone.grasshoppersUsed = original.grasshoppersUsed;
			clone.grasshopperUseTime = original.grasshopperUseTime;
			clone.houndUsed = original.houndUsed;
			clone.houndCooldown = original.houndCooldown;
			clone.houndSpawnCool = original.houndSpawnCool;
			clone.meteorUsed = original.meteorUsed;
			clone.meteorCooldown = original.meteorCooldown;
			clone.meteorSpawnCool = original.meteorSpawnCool;
			clone.lightningCooldown = original.lightningCooldown;
			clone.lightningActive = original.lightningActive;
			clone.lightningShootingCooldown = original.lightningShootingCooldown;
			clone.lightningAfterShotEffect = original.lightningAfterShotEffect;
			clone.lightningShootTime = original.lightningShootTime;
			clone.lightningYaw = original.lightningYaw;
			clone.lightningPitch = original.lightningPitch;
			clone.gunRecoilLength = original.gunRecoilLength;
			clone.gunRecoilStrength = original.gunRecoilStrength;
			clone.gunRecoilHorizontalStrength = original.gunRecoilHorizontalStrength;
			clone.fullShield = original.fullShield;
			clone.viperUsed = original.viperUsed;
			clone.viperCooldown = original.viperCooldown;
			clone.viperSpawnCool = original.viperSpawnCool;
			clone.bagwormActive = original.bagwormActive;
			clone.bagwormCooldown = original.bagwormCooldown;
			clone.raygustActive = original.raygustActive;
			clone.raygustCooldown = original.raygustCooldown;
			clone.raygustAnimationTime = original.raygustAnimationTime;
			clone.raygustSlashCool = original.raygustSlashCool;
			clone.raygustComboNum = original.raygustComboNum;
			clone.raygustShieldBlockStance = original.raygustShieldBlockStance;
			clone.raygustShieldRegenerationDelay = original.raygustShieldRegenerationDelay;
			clone.raygustShieldDurability = original.raygustShieldDurability;
			clone.raygustBlockTimer = original.raygustBlockTimer;
			clone.canUseRaygustBlock = original.canUseRaygustBlock;
			clone.PlayerHasInventorySpace = original.PlayerHasInventorySpace;
			clone.ibisCooldown = original.ibisCooldown;
			clone.ibisActive = original.ibisActive;
			clone.ibisShootingCooldown = original.ibisShootingCooldown;
			clone.ibisAfterShotEffect = original.ibisAfterShotEffect;

			// Daily Trion tracking, match display mirrors and the later weapon fields are also
			// dropped on death, returning to 0 or false.
			clone.totalDailyTrionUsed = original.totalDailyTrionUsed;
			clone.trionGlandTrained = original.trionGlandTrained;
			clone.lastDayCount = original.lastDayCount;
			clone.daysPassedForPlayer = original.daysPassedForPlayer;
			clone.trionConsumptionFatigue = original.trionConsumptionFatigue;
			clone.newFatigueTrionThreshold = original.newFatigueTrionThreshold;
			clone.playerMatchKillCooldown = original.playerMatchKillCooldown;
			clone.matchTimeRemainingClientSide = original.matchTimeRemainingClientSide;
			clone.teamAAliveClient = original.teamAAliveClient;
			clone.TeamBAliveClient = original.TeamBAliveClient;
			clone.matchStateDisplayClient = original.matchStateDisplayClient;
			clone.scorpionActive = original.scorpionActive;
			clone.scorpionCooldown = original.scorpionCooldown;
			clone.scorpionSlashCool = original.scorpionSlashCool;
			clone.scorpionAnimationTime = original.scorpionAnimationTime;
			clone.scorpionComboNum = original.scorpionComboNum;
			clone.dummyBeaconCooldown = original.dummyBeaconCooldown;
			clone.dummyBeaconsSpawned = original.dummyBeaconsSpawned;
			clone.dummyBeaconActive = original.dummyBeaconActive;
			clone.damageForCurrentMoveset = original.damageForCurrentMoveset;
			clone.teleporterCooldown = original.teleporterCooldown;
			clone.teamAScoreClient = original.teamAScoreClient;
			clone.teamBScoreClient = original.teamBScoreClient;
			clone.escudoCooldown = original.escudoCooldown;
			clone.leadBulletActive = original.leadBulletActive;
			clone.anchoredTime = original.anchoredTime;
			clone.escudoAnimTime = original.escudoAnimTime;
			clone.escudoLocationX = original.escudoLocationX;
			clone.escudoLocationY = original.escudoLocationY;
			clone.escudoLocationZ = original.escudoLocationZ;
			clone.leadBulletActivationCooldown = original.leadBulletActivationCooldown;

		}
		// setData replaces the new entity's attachment outright. _syncDirty stays false, so this
		// alone sends nothing; clients receive the values through the respawn handler above.
		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}

	/**
	 * Match state shared by the whole process rather than held per player. These statics are not
	 * part of PlayerVariables, so serialize never writes them and the sync payload never carries
	 * them; they start at 0 on every launch.
	 */
	public static double  matchState = 0;
	public static double  matchTimeRemaining = 0;
	public static double  teamAScore = 0;
	public static double  teamBScore = 0;
	public static double  teamCScore = 0;
	public static double  teamDScore = 0;
	public static double  totalPlayersRankMatch = 0;
	public static double  teamAAlive = 0;
	public static double  teamBAlive = 0;


	/**
	 * Static render caches, null until something assigns them, so any reader must handle null;
	 * being static, one value is shared across the whole process.
	 */
	public static EntityModel cachedAnchorModel = null;
	public static ResourceLocation cachedAnchorTexture = null;
	public static EntityModel cachedAnchorModel2 = null;
	public static EntityModel cachedAnchorModel3 = null;

	/**
	 * Per-player values, read and written directly through public fields by other code. NeoForge
	 * calls serialize when saving the entity and deserialize when loading it, and the sync codec
	 * reuses the same two methods. A new field needs a matching key in both methods, since
	 * anything not written is neither saved nor sent, and a choice in clonePlayer about whether it
	 * survives death.
	 */
	public static class PlayerVariables implements ValueIOSerializable {
		/**
		 * Server-side change marker, package-private and never serialized. Code that changes
		 * fields should call markSyncDirty so the tick handler broadcasts the new values;
		 * clonePlayer does not copy the flag and the payload does not carry it.
		 */
		boolean _syncDirty = false;
		/**
		 * None of the burst timers or the burstUsed flag survive death in clonePlayer.
		 */
		public double BurstActivationTime = 0;
		public double movementBurstGrace = 0;
		public boolean burstUsed = false;
		public double burstJumpCoolTimer = 0;
		public double BurstJumpFatigue = 0;
		public boolean TriggerActivated = false;
		/**
		 * Empty stacks rather than null, because serialize stores these through
		 * ItemStack.OPTIONAL_CODEC, which accepts an empty stack, and deserialize restores EMPTY
		 * when the key is missing.
		 */
		public ItemStack headItemSave = ItemStack.EMPTY;
		public ItemStack chestItemSave = ItemStack.EMPTY;
		public ItemStack legsItemSave = ItemStack.EMPTY;
		public ItemStack bootsItemSave = ItemStack.EMPTY;
		public ItemStack TriggerActivator = ItemStack.EMPTY;
		public double triggerArmor_Defense = 0;
		public double triggerArmor_Agility = 0;
		public double triggerArmor_Safefall = 0;
		public double triggerArmor_FallMulti = 0;
		public double triggerArmor_Strength = 0;
		public double SteppingCool = 0;
		/**
		 * The initial 50 applies only to a brand-new instance, such as a first join or a respawn
		 * after death; once a tag is loaded, a missing key yields 0 instead.
		 */
		public double TrionCurrent = 50;
		public double TriggerHPActivateTime = 0;
		public double triggerArmor_Vitality = 0;
		public double TrionConsumptionRecoveryGrace = 0;
		public double currentTrionSpent = 0;
		public double triggerArmor_TrionEfficiency = 0;
		public boolean BailOutActive = false;
		/**
		 * Vec3 has final coordinates, so sharing this reference in clonePlayer cannot leak later
		 * changes between entities.
		 */
		public Vec3 BailOutDestination = Vec3.ZERO;
		public boolean playerBailOutDestinationSelected = false;
		public double triggerBody_SwimSpeed = 0;
		public double TrionBodyStartupProgress = 0;
		public double bailOutCooldown = 0;
		public double cameraShake = 0;
		public double trionBodyDestroyedCooldown = 0;
		/**
		 * Slot indexes start at 1 for a new instance, while a loaded tag without these keys gives
		 * 0.
		 */
		public double mainSelectedSlot = 1;
		public double subSelectedSlot = 1;

		public double abilityID = 0;
		/**
		 * The four sub and four main ability slots are kept through death by clonePlayer, while
		 * abilityID above is not.
		 */
		public double abilitySubSlot1 = 0;
		public double abilitySubSlot2 = 0;
		public double abilitySubSlot3 = 0;
		public double abilitySubSlot4 = 0;
		public double abilityMainSlot1 = 0;
		public double abilityMainSlot2 = 0;
		public double abilityMainSlot3 = 0;
		public double abilityMainSlot4 = 0;
		public double WallRunLimit = 0;
		public boolean wallClinging = false;

		public boolean shieldActivated = false;
		public double kogetsuComboNum = 0;
		public double kogetsuSlashCool = 0;
		public double trionShieldCooldown = 0;
		public double kogetsuCooldown = 0;
		public boolean kogetsuActive = false;
		public double kogetsuAnimationTime = 0;
		public double randomAngleVar = 0;
		public double slashArcSize = 0;
		public double stepSwingCanceler = 0;
		public double slashSuccess = 0;

		public double parryState = 0;
		public double parryTimer = 0;

		public double ParryCooldown = 0;


		/**
		 * Input-hold flags are persisted too, so a hold that was true when the player was saved is
		 * true again after loading until some other code clears it.
		 */
		public boolean holdingMainTrigger = false;
		public boolean holdingSubTrigger = false;
		public boolean TriggerSelectorHold1 = false;
		public boolean TriggerSelectorHold2 = false;
		public boolean TriggerSelectorHold3 = false;
		public boolean TriggerSelectorHold4 = false;


		public boolean TriggerHoldActivatorHold = false;
		public boolean SecondaryTriggerHoldActivatorHold = false;

		public double SenkuuActive = 0;
		public double SenkuuCooldown = 0;

		/**
		 * The key string keeps this exact spelling, so renaming the field without keeping the key
		 * would make existing saves load 0.
		 */
		public double AsteriodCooldown = 0;
		public boolean asteroidUsed = false;
		public double asteroidSpawnCool = 0;

		public double triggerArmor_TrionRecoveryRate = 0;

		public double trionBodyCriticalDamageTime = 0;

		public double  trionProjectileFormationType = 0;//Incase the player holds down trion ball, this will be the setting to tell how the projectiles will fire


		public boolean secondarySelectorsRMBWasPressed = false;
		/**
		 * Saved and read under the key "handgunCooldownn" with the same spelling; the key must
		 * stay as it is for existing saves to load.
		 */
		public double handgunCooldownn = 0;
		public boolean handgunActive = false;
		public boolean gunAiming = false;
		public double handgunShootingCooldown = 0;
		public boolean gunHasShot = false;
		public double gunnerWeaponFireMode = 0;
		public boolean gunBeingHeld = false;
		public double handgunAftershotEffect = 0;
		/**
		 * Movement key flags are stored and synced like every other field, so they are saved with
		 * the player and restored on load.
		 */
		public boolean forwardPressed = false;
		public boolean backwardsPressed = false;
		public boolean strafeLeftPressed = false;
		public boolean strafeRightPressed = false;
		public double handgunWeaponFireMode = 0;
		public double egretCooldown = 0;
		public boolean egretActive = false;
		public boolean sniperScoped = false;
		public double egretShootingCooldown = 0;
		public double egretAfterShotEffect = 0;

		public double trionBodyInvulnerabilityTime = 0;

		public double GrasshopperCooldown = 0;
		public double senkuuStance = 0;
		public double grasshoppersUsed = 0;
		public double grasshopperUseTime = 0;

		public boolean houndUsed = false;
		public double houndCooldown = 0;
		public double houndSpawnCool = 0;


		public boolean meteorUsed = false;
		public double meteorCooldown = 0;
		public double meteorSpawnCool = 0;

		public double lightningCooldown = 0;
		public boolean lightningActive = false;
		public double lightningShootingCooldown = 0;
		public double lightningAfterShotEffect = 0;
		public double lightningShootTime = 0;

		public double lightningYaw = 0;
		public double lightningPitch = 0;


		public double gunRecoilLength = 0;
		public double gunRecoilStrength = 0;
		public double gunRecoilHorizontalStrength = 0;

		/**
		 * The selected shield mode is kept through death, while shieldActivated, fullShield and
		 * trionShieldCooldown are reset.
		 */
		public double  currentlySelectedShieldMode = 0;
		public boolean fullShield = false;

		public boolean viperUsed = false;
		public double viperCooldown = 0;
		public double viperSpawnCool = 0;

		public boolean bagwormActive = false;
		public double bagwormCooldown = 0;

		public boolean raygustActive = false;
		public double raygustCooldown = 0;

		/**
		 * The raygust mode is kept through death; all other raygust state below resets to its
		 * initializer then.
		 */
		public double raygustCurrentMode = 0;

		public double raygustAnimationTime =0;
		public double raygustSlashCool = 0;
		public double raygustComboNum = 0;

		public double raygustShieldBlockStance = 0;
		public double raygustShieldRegenerationDelay = 0;

		/**
		 * Starts full at 100 for a new instance, including after a death; a loaded tag lacking the
		 * key gives 0.
		 */
		public double raygustShieldDurability = 100;
		public double raygustBlockTimer = 0;
		public boolean canUseRaygustBlock = false;

		public boolean PlayerHasInventorySpace = false;

		public double ibisCooldown = 0;
		public boolean ibisActive = false;
		public double ibisShootingCooldown = 0;
		public double ibisAfterShotEffect =0;

		/**
		 * Defaults to false and is kept through death by clonePlayer.
		 */
		public boolean firstLoadInWorld = false;

		public double totalDailyTrionUsed = 0; // This will total up how much Trion the player has used each ingame day
		public boolean trionGlandTrained = false;

		public double lastDayCount = 0;
		public double daysPassedForPlayer = 0;

		public double trionConsumptionFatigue = 0;
		public double newFatigueTrionThreshold = 0;

		/**
		 * Match membership, elimination and leave reason survive death in clonePlayer, while
		 * playerMatchKillCooldown does not.
		 */
		public boolean isPlayerInMatch = false;
		public double playerMatchKillCooldown = 0;
		public boolean rankedMatchEliminated = false;
		public double rankMatchLeaveReason = 0; //For determining why the player left the match upon match end;


		/**
		 * Saved with putString, read back with getStringOr, and kept through death by clonePlayer.
		 */
		public String squad_name = "\"\"";

		/**
		 * Match figures held per player. Because the static counters above are never sent, only
		 * values copied into these fields reach a client, and only once the data is synced.
		 */
		public double matchTimeRemainingClientSide = 0;
		public double teamAAliveClient = 0;
		public double TeamBAliveClient = 0;
		public double matchStateDisplayClient = 0;
		public boolean scorpionActive = false;
		public double scorpionCooldown = 0;
		/**
		 * The scorpion mode is kept through death, while its active flag, cooldowns and combo
		 * counter reset.
		 */
		public double scorpionWeaponMode = 0;
		public double scorpionSlashCool = 0;
		public double scorpionAnimationTime = 0;
		public double scorpionComboNum = 0;
		public double dummyBeaconCooldown = 0;
		public double dummyBeaconsSpawned = 0;
		public boolean dummyBeaconActive = false;
		public double damageForCurrentMoveset  = 0;
		public double teleporterCooldown = 0;

		public double teamAScoreClient  = 0;
		public double teamBScoreClient  = 0;

		public double escudoCooldown  = 0;

		// Trigger Bullet Types of Effect
		public double handgunCurrentBulletType = 0;
		public double egretCurrentBulletType = 0;
		public double lightningCurrentBulletType = 0;
		public double ibisCurrentBulletType = 0;

		// LeadBullet
		public boolean leadBulletActive = false;

		// Escudo
		public double anchoredTime = 0;
		/**
		 * The escudo position is stored as three separate doubles rather than a Vec3, each under
		 * its own key.
		 */
		public double escudoAnimTime = 0;
		public double escudoLocationX = 0;
		public double escudoLocationY = 0;
		public double escudoLocationZ = 0;

		// LeadBullet
		public double leadBulletActivationCooldown = 0;


		/**
		 * Writes every field under a key spelled exactly like the field; deserialize must read the
		 * same keys, because a renamed key silently falls back to its default on the next load.
		 * This output is also what the sync codec turns into NBT, so the list defines both the
		 * save format and the network payload.
		 */
		@Override
		public void serialize(ValueOutput output) {
			output.putDouble("BurstActivationTime", BurstActivationTime);
			output.putDouble("movementBurstGrace", movementBurstGrace);
			output.putBoolean("burstUsed", burstUsed);
			output.putDouble("burstJumpCoolTimer", burstJumpCoolTimer);
			output.putDouble("BurstJumpFatigue", BurstJumpFatigue);
			output.putBoolean("TriggerActivated", TriggerActivated);
			// Item stacks go through OPTIONAL_CODEC so an empty stack encodes; the plain stack
			// codec rejects an empty stack. Encoding item ids needs the registry-aware output used
			// by the sync codec.
			output.store("headItemSave", ItemStack.OPTIONAL_CODEC, headItemSave);
			output.store("chestItemSave", ItemStack.OPTIONAL_CODEC, chestItemSave);
			output.store("legsItemSave", ItemStack.OPTIONAL_CODEC, legsItemSave);
			output.store("bootsItemSave", ItemStack.OPTIONAL_CODEC, bootsItemSave);
			output.store("TriggerActivator", ItemStack.OPTIONAL_CODEC, TriggerActivator);
			output.putDouble("triggerArmor_Defense", triggerArmor_Defense);
			output.putDouble("triggerArmor_Agility", triggerArmor_Agility);
			output.putDouble("triggerArmor_Safefall", triggerArmor_Safefall);
			output.putDouble("triggerArmor_FallMulti", triggerArmor_FallMulti);
			output.putDouble("triggerArmor_Strength", triggerArmor_Strength);
			output.putDouble("SteppingCool", SteppingCool);
			output.putDouble("TrionCurrent", TrionCurrent);
			output.putDouble("TriggerHPActivateTime", TriggerHPActivateTime);
			output.putDouble("triggerArmor_Vitality", triggerArmor_Vitality);
			output.putDouble("TrionConsumptionRecoveryGrace", TrionConsumptionRecoveryGrace);
			output.putDouble("currentTrionSpent", currentTrionSpent);
			output.putDouble("triggerArmor_TrionEfficiency", triggerArmor_TrionEfficiency);
			output.putBoolean("BailOutActive", BailOutActive);
			// Vec3.CODEC stores the position as a list of three doubles.
			output.store("BailOutDestination", Vec3.CODEC, BailOutDestination);
			output.putBoolean("playerBailOutDestinationSelected", playerBailOutDestinationSelected);
			output.putDouble("triggerBody_SwimSpeed", triggerBody_SwimSpeed);
			output.putDouble("TrionBodyStartupProgress", TrionBodyStartupProgress);
			output.putDouble("bailOutCooldown", bailOutCooldown);
			output.putDouble("cameraShake", cameraShake);
			output.putDouble("trionBodyDestroyedCooldown", trionBodyDestroyedCooldown);
			output.putDouble("mainSelectedSlot", mainSelectedSlot);
			output.putDouble("subSelectedSlot", subSelectedSlot);
			output.putDouble("abilityID", abilityID);
			output.putDouble("abilitySubSlot1", abilitySubSlot1);
			output.putDouble("abilitySubSlot2", abilitySubSlot2);
			output.putDouble("abilitySubSlot3", abilitySubSlot3);
			output.putDouble("abilitySubSlot4", abilitySubSlot4);
			output.putDouble("abilityMainSlot1", abilityMainSlot1);
			output.putDouble("abilityMainSlot2", abilityMainSlot2);
			output.putDouble("abilityMainSlot3", abilityMainSlot3);
			output.putDouble("abilityMainSlot4", abilityMainSlot4);
			output.putDouble("WallRunLimit", WallRunLimit);
			output.putBoolean("wallClinging", wallClinging);
			output.putBoolean("shieldActivated", shieldActivated);
			output.putDouble("kogetsuComboNum", kogetsuComboNum);
			output.putDouble("kogetsuSlashCool", kogetsuSlashCool);
			output.putDouble("trionShieldCooldown", trionShieldCooldown);
			output.putDouble("kogetsuCooldown", kogetsuCooldown);
			output.putBoolean("kogetsuActive", kogetsuActive);
			output.putDouble("kogetsuAnimationTime", kogetsuAnimationTime);
			output.putDouble("randomAngleVar", randomAngleVar);
			output.putDouble("slashArcSize", slashArcSize);
			output.putDouble("stepSwingCanceler", stepSwingCanceler);
			output.putDouble("slashSuccess", slashSuccess);
			output.putDouble("parryState", parryState);
			output.putDouble("parryTimer", parryTimer);
			output.putDouble("ParryCooldown", ParryCooldown);
			output.putBoolean("holdingMainTrigger", holdingMainTrigger);
			output.putBoolean("holdingSubTrigger", holdingSubTrigger);
			output.putBoolean("TriggerSelectorHold1", TriggerSelectorHold1);
			output.putBoolean("TriggerSelectorHold2", TriggerSelectorHold2);
			output.putBoolean("TriggerSelectorHold3", TriggerSelectorHold3);
			output.putBoolean("TriggerSelectorHold4", TriggerSelectorHold4);
			output.putBoolean("TriggerHoldActivatorHold", TriggerHoldActivatorHold);
			output.putBoolean("SecondaryTriggerHoldActivatorHold", SecondaryTriggerHoldActivatorHold);
			output.putDouble("SenkuuActive", SenkuuActive);
			output.putDouble("SenkuuCooldown", SenkuuCooldown);
			output.putDouble("AsteriodCooldown", AsteriodCooldown);
			output.putBoolean("asteroidUsed", asteroidUsed);
			output.putDouble("asteroidSpawnCool", asteroidSpawnCool);
			output.putDouble("triggerArmor_TrionRecoveryRate", triggerArmor_TrionRecoveryRate);
			output.putDouble("trionBodyCriticalDamageTime", trionBodyCriticalDamageTime);
			output.putDouble("trionProjectileFormationType", trionProjectileFormationType);
			output.putBoolean("secondarySelectorsRMBWasPressed", secondarySelectorsRMBWasPressed);
			output.putDouble("handgunCooldownn", handgunCooldownn);
			output.putBoolean("handgunActive", handgunActive);
			output.putBoolean("gunAiming", gunAiming);
			output.putDouble("handgunShootingCooldown", handgunShootingCooldown);
			output.putBoolean("gunHasShot", gunHasShot);
			output.putDouble("gunnerWeaponFireMode", gunnerWeaponFireMode);
			output.putBoolean("gunBeingHeld", gunBeingHeld);
			output.putDouble("handgunAftershotEffect", handgunAftershotEffect);
			output.putBoolean("forwardPressed", forwardPressed);
			output.putBoolean("backwardsPressed", backwardsPressed);
			output.putBoolean("strafeLeftPressed", strafeLeftPressed);
			output.putBoolean("strafeRightPressed", strafeRightPressed);
			output.putDouble("handgunWeaponFireMode", handgunWeaponFireMode);
			output.putDouble("egretCooldown", egretCooldown);
			output.putBoolean("egretActive", egretActive);
			output.putBoolean("sniperScoped", sniperScoped);
			output.putDouble("egretShootingCooldown", egretShootingCooldown);
			output.putDouble("egretAfterShotEffect", egretAfterShotEffect);
			output.putDouble("trionBodyInvulnerabilityTime", trionBodyInvulnerabilityTime);
			output.putDouble("GrasshopperCooldown", GrasshopperCooldown);
			output.putDouble("senkuuStance", senkuuStance);
			output.putDouble("grasshoppersUsed", grasshoppersUsed);
			output.putDouble("grasshopperUseTime", grasshopperUseTime);
			output.putBoolean("houndUsed", houndUsed);
			output.putDouble("houndCooldown", houndCooldown);
			output.putDouble("houndSpawnCool", houndSpawnCool);
			output.putBoolean("meteorUsed", meteorUsed);
			output.putDouble("meteorCooldown", meteorCooldown);
			output.putDouble("meteorSpawnCool", meteorSpawnCool);
			output.putDouble("lightningCooldown", lightningCooldown);
			output.putBoolean("lightningActive", lightningActive);
			output.putDouble("lightningShootingCooldown", lightningShootingCooldown);
			output.putDouble("lightningAfterShotEffect", lightningAfterShotEffect);
			output.putDouble("lightningShootTime", lightningShootTime);
			output.putDouble("lightningYaw", lightningYaw);
			output.putDouble("lightningPitch", lightningPitch);
			output.putDouble("gunRecoilLength", gunRecoilLength);
			output.putDouble("gunRecoilStrength", gunRecoilStrength);
			output.putDouble("gunRecoilHorizontalStrength", gunRecoilHorizontalStrength);
			output.putDouble("currentlySelectedShieldMode", currentlySelectedShieldMode);
			output.putBoolean("fullShield", fullShield);
			output.putBoolean("viperUsed", viperUsed);
			output.putDouble("viperCooldown", viperCooldown);
			output.putDouble("viperSpawnCool", viperSpawnCool);
			output.putBoolean("bagwormActive", bagwormActive);
			output.putDouble("bagwormCooldown", bagwormCooldown);
			output.putBoolean("raygustActive", raygustActive);
			output.putDouble("raygustCooldown", raygustCooldown);
			output.putDouble("raygustCurrentMode", raygustCurrentMode);
			output.putDouble("raygustAnimationTime", raygustAnimationTime);
			output.putDouble("raygustSlashCool", raygustSlashCool);
			output.putDouble("raygustComboNum", raygustComboNum);
			output.putDouble("raygustShieldBlockStance", raygustShieldBlockStance);
			output.putDouble("raygustShieldRegenerationDelay", raygustShieldRegenerationDelay);
			output.putDouble("raygustShieldDurability", raygustShieldDurability);
			output.putDouble("raygustBlockTimer", raygustBlockTimer);
			output.putBoolean("canUseRaygustBlock", canUseRaygustBlock);
			output.putBoolean("PlayerHasInventorySpace", PlayerHasInventorySpace);
			output.putDouble("ibisCooldown", ibisCooldown);
			output.putBoolean("ibisActive", ibisActive);
			output.putDouble("ibisShootingCooldown", ibisShootingCooldown);
			output.putDouble("ibisAfterShotEffect", ibisAfterShotEffect);
			output.putBoolean("firstLoadInWorld", firstLoadInWorld);
			output.putDouble("totalDailyTrionUsed", totalDailyTrionUsed);
			output.putBoolean("trionGlandTrained", trionGlandTrained);
			output.putDouble("lastDayCount", lastDayCount);
			output.putDouble("daysPassedForPlayer", daysPassedForPlayer);
			output.putDouble("trionConsumptionFatigue", trionConsumptionFatigue);
			output.putDouble("newFatigueTrionThreshold", newFatigueTrionThreshold);
			output.putBoolean("isPlayerInMatch", isPlayerInMatch);
			output.putDouble("playerMatchKillCooldown", playerMatchKillCooldown);
			output.putBoolean("rankedMatchEliminated", rankedMatchEliminated);
			output.putDouble("rankMatchLeaveReason", rankMatchLeaveReason);
			output.putString("squad_name", squad_name);
			output.putDouble("matchTimeRemainingClientSide", matchTimeRemainingClientSide);
			output.putDouble("teamAAliveClient", teamAAliveClient);
			output.putDouble("TeamBAliveClient", TeamBAliveClient);
			output.putDouble("matchStateDisplayClient", matchStateDisplayClient);
			output.putBoolean("scorpionActive", scorpionActive);
			output.putDouble("scorpionCooldown", scorpionCooldown);
			output.putDouble("scorpionWeaponMode", scorpionWeaponMode);
			output.putDouble("scorpionSlashCool", scorpionSlashCool);
			output.putDouble("scorpionAnimationTime", scorpionAnimationTime);
			output.putDouble("scorpionComboNum", scorpionComboNum);
			output.putDouble("dummyBeaconCooldown", dummyBeaconCooldown);
			output.putDouble("dummyBeaconsSpawned", dummyBeaconsSpawned);
			output.putBoolean("dummyBeaconActive", dummyBeaconActive);
			output.putDouble("damageForCurrentMoveset", damageForCurrentMoveset);
			output.putDouble("teleporterCooldown", teleporterCooldown);
			output.putDouble("teamAScoreClient", teamAScoreClient);
			output.putDouble("teamBScoreClient", teamBScoreClient);
			output.putDouble("escudoCooldown", escudoCooldown);
			output.putDouble("handgunCurrentBulletType", handgunCurrentBulletType);
			output.putDouble("egretCurrentBulletType", egretCurrentBulletType);
			output.putDouble("lightningCurrentBulletType", lightningCurrentBulletType);
			output.putDouble("ibisCurrentBulletType", ibisCurrentBulletType);
			output.putBoolean("leadBulletActive", leadBulletActive);
			output.putDouble("anchoredTime", anchoredTime);
			output.putDouble("escudoAnimTime", escudoAnimTime);
			output.putDouble("escudoLocationX", escudoLocationX);
			output.putDouble("escudoLocationY", escudoLocationY);
			output.putDouble("escudoLocationZ", escudoLocationZ);
			output.putDouble("leadBulletActivationCooldown", leadBulletActivationCooldown);
		}

		/**
		 * Reads each key back and takes the second argument when the key is absent, so older saves
		 * without a newer key still load. These fallbacks are not always the field initializers:
		 * TrionCurrent, mainSelectedSlot, subSelectedSlot and raygustShieldDurability fall back to
		 * 0 here. On the sync path the tag comes from a full serialize, so every key is present
		 * and no fallback is used.
		 */
		@Override
		public void deserialize(ValueInput input) {
			BurstActivationTime = input.getDoubleOr("BurstActivationTime", 0);
			movementBurstGrace = input.getDoubleOr("movementBurstGrace", 0);
			burstUsed = input.getBooleanOr("burstUsed", false);
			burstJumpCoolTimer = input.getDoubleOr("burstJumpCoolTimer", 0);
			BurstJumpFatigue = input.getDoubleOr("BurstJumpFatigue", 0);
			TriggerActivated = input.getBooleanOr("TriggerActivated", false);
			// read returns an Optional that is empty when the key is missing or cannot be decoded,
			// so orElse leaves an EMPTY stack rather than null.
			headItemSave = input.read("headItemSave", ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY);
			chestItemSave = input.read("chestItemSave", ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY);
			legsItemSave = input.read("legsItemSave", ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY);
			bootsItemSave = input.read("bootsItemSave", ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY);
			TriggerActivator = input.read("TriggerActivator", ItemStack.OPTIONAL_CODEC).orElse(ItemStack.EMPTY);
			triggerArmor_Defense = input.getDoubleOr("triggerArmor_Defense", 0);
			triggerArmor_Agility = input.getDoubleOr("triggerArmor_Agility", 0);
			triggerArmor_Safefall = input.getDoubleOr("triggerArmor_Safefall", 0);
			triggerArmor_FallMulti = input.getDoubleOr("triggerArmor_FallMulti", 0);
			triggerArmor_Strength = input.getDoubleOr("triggerArmor_Strength", 0);
			SteppingCool = input.getDoubleOr("SteppingCool", 0);
			// A missing key gives 0 here, not the initializer's 50.
			TrionCurrent = input.getDoubleOr("TrionCurrent", 0);
			TriggerHPActivateTime = input.getDoubleOr("TriggerHPActivateTime", 0);
			triggerArmor_Vitality = input.getDoubleOr("triggerArmor_Vitality", 0);
			TrionConsumptionRecoveryGrace = input.getDoubleOr("TrionConsumptionRecoveryGrace", 0);
			currentTrionSpent = input.getDoubleOr("currentTrionSpent", 0);
			triggerArmor_TrionEfficiency = input.getDoubleOr("triggerArmor_TrionEfficiency", 0);
			BailOutActive = input.getBooleanOr("BailOutActive", false);
			// Same Optional pattern; an absent or undecodable position becomes Vec3.ZERO.
			BailOutDestination = input.read("BailOutDestination", Vec3.CODEC).orElse(Vec3.ZERO);
			playerBailOutDestinationSelected = input.getBooleanOr("playerBailOutDestinationSelected", false);
			triggerBody_SwimSpeed = input.getDoubleOr("triggerBody_SwimSpeed", 0);
			TrionBodyStartupProgress = input.getDoubleOr("TrionBodyStartupProgress", 0);
			bailOutCooldown = input.getDoubleOr("bailOutCooldown", 0);
			cameraShake = input.getDoubleOr("cameraShake", 0);
			trionBodyDestroyedCooldown = input.getDoubleOr("trionBodyDestroyedCooldown", 0);
			mainSelectedSlot = input.getDoubleOr("mainSelectedSlot", 0);
			subSelectedSlot = input.getDoubleOr("subSelectedSlot", 0);
			abilityID = input.getDoubleOr("abilityID", 0);
			abilitySubSlot1 = input.getDoubleOr("abilitySubSlot1", 0);
			abilitySubSlot2 = input.getDoubleOr("abilitySubSlot2", 0);
			abilitySubSlot3 = input.getDoubleOr("abilitySubSlot3", 0);
			abilitySubSlot4 = input.getDoubleOr("abilitySubSlot4", 0);
			abilityMainSlot1 = input.getDoubleOr("abilityMainSlot1", 0);
			abilityMainSlot2 = input.getDoubleOr("abilityMainSlot2", 0);
			abilityMainSlot3 = input.getDoubleOr("abilityMainSlot3", 0);
			abilityMainSlot4 = input.getDoubleOr("abilityMainSlot4", 0);
			WallRunLimit = input.getDoubleOr("WallRunLimit", 0);
			wallClinging = input.getBooleanOr("wallClinging", false);
			shieldActivated = input.getBooleanOr("shieldActivated", false);
			kogetsuComboNum = input.getDoubleOr("kogetsuComboNum", 0);
			kogetsuSlashCool = input.getDoubleOr("kogetsuSlashCool", 0);
			trionShieldCooldown = input.getDoubleOr("trionShieldCooldown", 0);
			kogetsuCooldown = input.getDoubleOr("kogetsuCooldown", 0);
			kogetsuActive = input.getBooleanOr("kogetsuActive", false);
			kogetsuAnimationTime = input.getDoubleOr("kogetsuAnimationTime", 0);
			randomAngleVar = input.getDoubleOr("randomAngleVar", 0);
			slashArcSize = input.getDoubleOr("slashArcSize", 0);
			stepSwingCanceler = input.getDoubleOr("stepSwingCanceler", 0);
			slashSuccess = input.getDoubleOr("slashSuccess", 0);
			parryState = input.getDoubleOr("parryState", 0);
			parryTimer = input.getDoubleOr("parryTimer", 0);
			ParryCooldown = input.getDoubleOr("ParryCooldown", 0);
			holdingMainTrigger = input.getBooleanOr("holdingMainTrigger", false);
			holdingSubTrigger = input.getBooleanOr("holdingSubTrigger", false);
			TriggerSelectorHold1 = input.getBooleanOr("TriggerSelectorHold1", false);
			TriggerSelectorHold2 = input.getBooleanOr("TriggerSelectorHold2", false);
			TriggerSelectorHold3 = input.getBooleanOr("TriggerSelectorHold3", false);
			TriggerSelectorHold4 = input.getBooleanOr("TriggerSelectorHold4", false);
			TriggerHoldActivatorHold = input.getBooleanOr("TriggerHoldActivatorHold", false);
			SecondaryTriggerHoldActivatorHold = input.getBooleanOr("SecondaryTriggerHoldActivatorHold", false);
			SenkuuActive = input.getDoubleOr("SenkuuActive", 0);
			SenkuuCooldown = input.getDoubleOr("SenkuuCooldown", 0);
			AsteriodCooldown = input.getDoubleOr("AsteriodCooldown", 0);
			asteroidUsed = input.getBooleanOr("asteroidUsed", false);
			asteroidSpawnCool = input.getDoubleOr("asteroidSpawnCool", 0);
			triggerArmor_TrionRecoveryRate = input.getDoubleOr("triggerArmor_TrionRecoveryRate", 0);
			trionBodyCriticalDamageTime = input.getDoubleOr("trionBodyCriticalDamageTime", 0);
			trionProjectileFormationType = input.getDoubleOr("trionProjectileFormationType", 0);
			secondarySelectorsRMBWasPressed = input.getBooleanOr("secondarySelectorsRMBWasPressed", false);
			handgunCooldownn = input.getDoubleOr("handgunCooldownn", 0);
			handgunActive = input.getBooleanOr("handgunActive", false);
			gunAiming = input.getBooleanOr("gunAiming", false);
			handgunShootingCooldown = input.getDoubleOr("handgunShootingCooldown", 0);
			gunHasShot = input.getBooleanOr("gunHasShot", false);
			gunnerWeaponFireMode = input.getDoubleOr("gunnerWeaponFireMode", 0);
			gunBeingHeld = input.getBooleanOr("gunBeingHeld", false);
			handgunAftershotEffect = input.getDoubleOr("handgunAftershotEffect", 0);
			forwardPressed = input.getBooleanOr("forwardPressed", false);
			backwardsPressed = input.getBooleanOr("backwardsPressed", false);
			strafeLeftPressed = input.getBooleanOr("strafeLeftPressed", false);
			strafeRightPressed = input.getBooleanOr("strafeRightPressed", false);
			handgunWeaponFireMode = input.getDoubleOr("handgunWeaponFireMode", 0);
			egretCooldown = input.getDoubleOr("egretCooldown", 0);
			egretActive = input.getBooleanOr("egretActive", false);
			sniperScoped = input.getBooleanOr("sniperScoped", false);
			egretShootingCooldown = input.getDoubleOr("egretShootingCooldown", 0);
			egretAfterShotEffect = input.getDoubleOr("egretAfterShotEffect", 0);
			trionBodyInvulnerabilityTime = input.getDoubleOr("trionBodyInvulnerabilityTime", 0);
			GrasshopperCooldown = input.getDoubleOr("GrasshopperCooldown", 0);
			senkuuStance = input.getDoubleOr("senkuuStance", 0);
			grasshoppersUsed = input.getDoubleOr("grasshoppersUsed", 0);
			grasshopperUseTime = input.getDoubleOr("grasshopperUseTime", 0);
			houndUsed = input.getBooleanOr("houndUsed", false);
			houndCooldown = input.getDoubleOr("houndCooldown", 0);
			houndSpawnCool = input.getDoubleOr("houndSpawnCool", 0);
			meteorUsed = input.getBooleanOr("meteorUsed", false);
			meteorCooldown = input.getDoubleOr("meteorCooldown", 0);
			meteorSpawnCool = input.getDoubleOr("meteorSpawnCool", 0);
			lightningCooldown = input.getDoubleOr("lightningCooldown", 0);
			lightningActive = input.getBooleanOr("lightningActive", false);
			lightningShootingCooldown = input.getDoubleOr("lightningShootingCooldown", 0);
			lightningAfterShotEffect = input.getDoubleOr("lightningAfterShotEffect", 0);
			lightningShootTime = input.getDoubleOr("lightningShootTime", 0);
			lightningYaw = input.getDoubleOr("lightningYaw", 0);
			lightningPitch = input.getDoubleOr("lightningPitch", 0);
			gunRecoilLength = input.getDoubleOr("gunRecoilLength", 0);
			gunRecoilStrength = input.getDoubleOr("gunRecoilStrength", 0);
			gunRecoilHorizontalStrength = input.getDoubleOr("gunRecoilHorizontalStrength", 0);
			currentlySelectedShieldMode = input.getDoubleOr("currentlySelectedShieldMode", 0);
			fullShield = input.getBooleanOr("fullShield", false);
			viperUsed = input.getBooleanOr("viperUsed", false);
			viperCooldown = input.getDoubleOr("viperCooldown", 0);
			viperSpawnCool = input.getDoubleOr("viperSpawnCool", 0);
			bagwormActive = input.getBooleanOr("bagwormActive", false);
			bagwormCooldown = input.getDoubleOr("bagwormCooldown", 0);
			raygustActive = input.getBooleanOr("raygustActive", false);
			raygustCooldown = input.getDoubleOr("raygustCooldown", 0);
			raygustCurrentMode = input.getDoubleOr("raygustCurrentMode", 0);
			raygustAnimationTime = input.getDoubleOr("raygustAnimationTime", 0);
			raygustSlashCool = input.getDoubleOr("raygustSlashCool", 0);
			raygustComboNum = input.getDoubleOr("raygustComboNum", 0);
			raygustShieldBlockStance = input.getDoubleOr("raygustShieldBlockStance", 0);
			raygustShieldRegenerationDelay = input.getDoubleOr("raygustShieldRegenerationDelay", 0);
			raygustShieldDurability = input.getDoubleOr("raygustShieldDurability", 0);
			raygustBlockTimer = input.getDoubleOr("raygustBlockTimer", 0);
			canUseRaygustBlock = input.getBooleanOr("canUseRaygustBlock", false);
			PlayerHasInventorySpace = input.getBooleanOr("PlayerHasInventorySpace", false);
			ibisCooldown = input.getDoubleOr("ibisCooldown", 0);
			ibisActive = input.getBooleanOr("ibisActive", false);
			ibisShootingCooldown = input.getDoubleOr("ibisShootingCooldown", 0);
			ibisAfterShotEffect = input.getDoubleOr("ibisAfterShotEffect", 0);
			firstLoadInWorld = input.getBooleanOr("firstLoadInWorld", false);
			totalDailyTrionUsed = input.getDoubleOr("totalDailyTrionUsed", 0);
			trionGlandTrained = input.getBooleanOr("trionGlandTrained", false);
			lastDayCount = input.getDoubleOr("lastDayCount", 0);
			daysPassedForPlayer = input.getDoubleOr("daysPassedForPlayer", 0);
			trionConsumptionFatigue = input.getDoubleOr("trionConsumptionFatigue", 0);
			newFatigueTrionThreshold = input.getDoubleOr("newFatigueTrionThreshold", 0);
			isPlayerInMatch = input.getBooleanOr("isPlayerInMatch", false);
			playerMatchKillCooldown = input.getDoubleOr("playerMatchKillCooldown", 0);
			rankedMatchEliminated = input.getBooleanOr("rankedMatchEliminated", false);
			rankMatchLeaveReason = input.getDoubleOr("rankMatchLeaveReason", 0);
			squad_name = input.getStringOr("squad_name", "");
			matchTimeRemainingClientSide = input.getDoubleOr("matchTimeRemainingClientSide", 0);
			teamAAliveClient = input.getDoubleOr("teamAAliveClient", 0);
			TeamBAliveClient = input.getDoubleOr("TeamBAliveClient", 0);
			matchStateDisplayClient = input.getDoubleOr("matchStateDisplayClient", 0);
			scorpionActive = input.getBooleanOr("scorpionActive", false);
			scorpionCooldown = input.getDoubleOr("scorpionCooldown", 0);
			scorpionWeaponMode = input.getDoubleOr("scorpionWeaponMode", 0);
			scorpionSlashCool = input.getDoubleOr("scorpionSlashCool", 0);
			scorpionAnimationTime = input.getDoubleOr("scorpionAnimationTime", 0);
			scorpionComboNum = input.getDoubleOr("scorpionComboNum", 0);
			dummyBeaconCooldown = input.getDoubleOr("dummyBeaconCooldown", 0);
			dummyBeaconsSpawned = input.getDoubleOr("dummyBeaconsSpawned", 0);
			dummyBeaconActive = input.getBooleanOr("dummyBeaconActive", false);
			damageForCurrentMoveset = input.getDoubleOr("damageForCurrentMoveset", 0);
			teleporterCooldown = input.getDoubleOr("teleporterCooldown", 0);
			teamAScoreClient = input.getDoubleOr("teamAScoreClient", 0);
			teamBScoreClient = input.getDoubleOr("teamBScoreClient", 0);
			escudoCooldown = input.getDoubleOr("escudoCooldown", 0);
			handgunCurrentBulletType = input.getDoubleOr("handgunCurrentBulletType", 0);
			egretCurrentBulletType = input.getDoubleOr("egretCurrentBulletType", 0);
			lightningCurrentBulletType = input.getDoubleOr("lightningCurrentBulletType", 0);
			ibisCurrentBulletType = input.getDoubleOr("ibisCurrentBulletType", 0);
			leadBulletActive = input.getBooleanOr("leadBulletActive", false);
			anchoredTime = input.getDoubleOr("anchoredTime", 0);
			escudoAnimTime = input.getDoubleOr("escudoAnimTime", 0);
			escudoLocationX = input.getDoubleOr("escudoLocationX", 0);
			escudoLocationY = input.getDoubleOr("escudoLocationY", 0);
			escudoLocationZ = input.getDoubleOr("escudoLocationZ", 0);
			leadBulletActivationCooldown = input.getDoubleOr("leadBulletActivationCooldown", 0);
		}

		/**
		 * Sets the flag read by the post-tick handler; several calls before that handler runs
		 * still produce one packet. Only the server instance matters, since the flag is checked
		 * only for a ServerPlayer.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	/**
	 * Network payload pairing a PlayerVariables snapshot with the runtime entity id (Entity.getId,
	 * not a UUID) of the player it describes. The same record carries a client's own data and
	 * other players' data; the receiver tells them apart only by the id.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data, int player) implements CustomPacketPayload {
		/**
		 * Payload id in the "triggercraft" namespace; both sides must register the same id for the
		 * packet to be matched to this codec and handler.
		 */
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("triggercraft", "player_variables_sync"));
		/**
		 * Encoder and decoder must mirror each other's byte order: an int entity id first, then
		 * one NBT compound holding the serialized fields.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) ->
				{
					// A registry-aware output is needed to encode the ItemStack fields; DISCARDING
					// drops any encoding problem reports instead of failing.
					TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, buffer.registryAccess());
					message.data.serialize(output);
					// The id is written before the NBT even though the NBT was built first; the
					// decoder below relies on this order.
					buffer.writeInt(message.player());
					buffer.writeNbt(output.buildResult());
				}, (RegistryFriendlyByteBuf buffer) -> {
					// Decoding starts from a default instance and reads the id first, matching the
					// encoder.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables(), buffer.readInt());
					// The tag holds every key, so deserialize overwrites each field of the fresh
					// instance with the sent value.
					message.data.deserialize(TagValueInput.create(ProblemReporter.DISCARDING, buffer.registryAccess(), buffer.readNbt()));
					return message;
				}
		);

		/**
		 * Returns the shared TYPE so the network layer can route this payload to handleData.
		 */
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Client-side receiver. The work is queued onto the main game thread, the target entity is
		 * looked up by id in the receiving client's current level, and the snapshot's values are
		 * copied into that entity's existing attachment.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Only client-bound deliveries are applied; a copy arriving on the server does
			// nothing.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// enqueueWork moves the body onto the main thread, where entity lookups and
				// attachment changes take place.
				context.enqueueWork(() -> {
					// The id resolves only in the level the client has loaded, so a player in
					// another dimension or outside tracking range is not found.
					Entity player = context.player().level().getEntity(message.player);
					// With no matching entity the snapshot is dropped, not kept for later; the
					// next full sync or dirty broadcast sends the values again.
					if (player == null) return;
					// The round trip through serialize and deserialize copies all fields into the
					// attachment object already on the entity instead of swapping in message.data,
					// so the entity keeps the same PlayerVariables instance and its local
					// _syncDirty value.
					TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, context.player().registryAccess());
					message.data.serialize(output);
					player.getData(PLAYER_VARIABLES).deserialize(TagValueInput.create(ProblemReporter.DISCARDING, context.player().registryAccess(), output.buildResult()));
				}).exceptionally(e -> {
					// Any exception thrown by the queued work disconnects the client, using the
					// exception's message as the reason shown.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
