/*
 * Declares the mod's items under the "triggercraft" namespace through a deferred register, and
 * adds a client-only listener that registers two range-select item model properties for the
 * raygust. Each static field calls register, which hands a name and a constructor reference to
 * REGISTRY.registerItem together with a fresh Item.Properties. The item objects are therefore
 * built later, when the registry event fires, not when this class loads. REGISTRY must stay the
 * first field: static initializers run top to bottom and register dereferences it, so moving it
 * lower would throw a NullPointerException during class loading.
 */
package net.mcreator.triggercraft.init;

import java.util.function.Function;

import net.mcreator.triggercraft.item.EgretItem;
import net.mcreator.triggercraft.item.HandgunItem;
import net.mcreator.triggercraft.item.IbisItem;
import net.mcreator.triggercraft.item.KogetsuItem;
import net.mcreator.triggercraft.item.LightningItem;
import net.mcreator.triggercraft.item.RaygustItem;
import net.mcreator.triggercraft.item.ScorpionItem;
import net.mcreator.triggercraft.item.YuumasBlackTriggerItem;
import net.mcreator.triggercraft.item.YuumasTriggerItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterRangeSelectItemModelPropertyEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TriggercraftModItems {

    /**
     * The namespace prefixes every name passed to register, so "kogetsu" becomes
     * triggercraft:kogetsu.
     */
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("triggercraft");
    public static final DeferredItem<Item> YUUMAS_BLACK_TRIGGER = register("yuumas_black_trigger", YuumasBlackTriggerItem::new);
    /**
     * The four armor pieces come from nested classes of YuumasTriggerItem, each with a constructor
     * that takes Item.Properties.
     */
    public static final DeferredItem<Item> YUUMAS_TRIGGER_HELMET = register("yuumas_trigger_helmet", YuumasTriggerItem.Helmet::new);
    public static final DeferredItem<Item> YUUMAS_TRIGGER_CHESTPLATE = register("yuumas_trigger_chestplate", YuumasTriggerItem.Chestplate::new);
    public static final DeferredItem<Item> YUUMAS_TRIGGER_LEGGINGS = register("yuumas_trigger_leggings", YuumasTriggerItem.Leggings::new);
    public static final DeferredItem<Item> YUUMAS_TRIGGER_BOOTS = register("yuumas_trigger_boots", YuumasTriggerItem.Boots::new);
    public static final DeferredItem<Item> KOGETSU = register("kogetsu", KogetsuItem::new);
    public static final DeferredItem<Item> HANDGUN = register("handgun", HandgunItem::new);
    public static final DeferredItem<Item> EGRET = register("egret", EgretItem::new);
    public static final DeferredItem<Item> LIGHTNING = register("lightning", LightningItem::new);
    public static final DeferredItem<Item> RAYGUST = register("raygust", RaygustItem::new);
    public static final DeferredItem<Item> IBIS = register("ibis", IbisItem::new);
    public static final DeferredItem<Item> SCORPION = register("scorpion", ScorpionItem::new);

    /**
     * The supplier runs only at registration time and receives the Properties built here; a new
     * instance per call keeps one item's settings from leaking into another.
     */
    private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
        return REGISTRY.registerItem(name, supplier, new Item.Properties());
    }

    /**
     * Subscribed only on the client distribution, so the model property classes it references are
     * not touched on a dedicated server.
     */
    @EventBusSubscriber(Dist.CLIENT)
    public static class ItemsClientSideHandler {

        @SubscribeEvent
        public static void registerItemModelProperties(RegisterRangeSelectItemModelPropertyEvent event) {
            // Item model JSON selects a property by this id, and MAP_CODEC decodes that property's
            // settings from the JSON; ResourceLocation.parse throws if the string is not a valid
            // id.
            event.register(ResourceLocation.parse("triggercraft:raygust/raygust_mode"), RaygustItem.RaygustModeProperty.MAP_CODEC);
            event.register(ResourceLocation.parse("triggercraft:raygust/raygust_durability"), RaygustItem.RaygustDurabilityProperty.MAP_CODEC);
        }
    }
}
