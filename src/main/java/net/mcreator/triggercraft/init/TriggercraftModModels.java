/*
 * Supplies entity model geometry on the client. When renderers request layer definitions, it pairs
 * each model class's LAYER_LOCATION with that class's createBodyLayer factory. The game later
 * calls each factory and bakes its geometry, so a renderer can fetch a model part tree by the same
 * location. A model whose location is not registered here cannot be baked, and a renderer asking
 * for it fails at runtime. Each location must be paired with its own class's factory, or the
 * renderer receives the wrong geometry.
 */
package net.mcreator.triggercraft.init;

import net.mcreator.triggercraft.client.model.ModelBagworm;
import net.mcreator.triggercraft.client.model.ModelBailOutContainer;
import net.mcreator.triggercraft.client.model.ModelBailOutContainerGlow;
import net.mcreator.triggercraft.client.model.ModelScorpionArm;
import net.mcreator.triggercraft.client.model.ModelScorpionLeg;
import net.mcreator.triggercraft.client.model.ModelYuumaJetArmor;
import net.mcreator.triggercraft.client.model.Modelanchor;
import net.mcreator.triggercraft.client.model.Modelanchor2;
import net.mcreator.triggercraft.client.model.Modelanchor3;
import net.mcreator.triggercraft.client.model.Modelasteroid;
import net.mcreator.triggercraft.client.model.Modeldummybeacon;
import net.mcreator.triggercraft.client.model.Modelescudo;
import net.mcreator.triggercraft.client.model.Modelfulltrionshield;
import net.mcreator.triggercraft.client.model.Modelgrasshopper;
import net.mcreator.triggercraft.client.model.Modelkogetsu;
import net.mcreator.triggercraft.client.model.Modelleadbullet;
import net.mcreator.triggercraft.client.model.Modelmeteor;
import net.mcreator.triggercraft.client.model.Modelscorpionpalm;
import net.mcreator.triggercraft.client.model.Modelsquaretrionshield;
import net.mcreator.triggercraft.client.model.Modelteleporterring;
import net.mcreator.triggercraft.client.model.Modeltrionprojectile;
import net.mcreator.triggercraft.client.model.Modeltrionshield;
import net.mcreator.triggercraft.client.model.Modelwidetrionshield;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * The CLIENT distribution keeps these client-only model classes from loading on a dedicated
 * server.
 */
@EventBusSubscriber(Dist.CLIENT)
public class TriggercraftModModels {

    /**
     * The method references are stored rather than called here; createBodyLayer runs when the game
     * bakes layers, so errors in geometry code surface then, not at this call.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The key and the factory come from the same class on every line; pairing one class's key
        // with another's factory would render the wrong shape under that key.
        event.registerLayerDefinition(Modelfulltrionshield.LAYER_LOCATION, Modelfulltrionshield::createBodyLayer);
        event.registerLayerDefinition(Modelescudo.LAYER_LOCATION, Modelescudo::createBodyLayer);
        event.registerLayerDefinition(Modelmeteor.LAYER_LOCATION, Modelmeteor::createBodyLayer);
        event.registerLayerDefinition(Modelleadbullet.LAYER_LOCATION, Modelleadbullet::createBodyLayer);
        event.registerLayerDefinition(ModelScorpionArm.LAYER_LOCATION, ModelScorpionArm::createBodyLayer);
        event.registerLayerDefinition(Modeltrionshield.LAYER_LOCATION, Modeltrionshield::createBodyLayer);
        event.registerLayerDefinition(Modelwidetrionshield.LAYER_LOCATION, Modelwidetrionshield::createBodyLayer);
        event.registerLayerDefinition(ModelScorpionLeg.LAYER_LOCATION, ModelScorpionLeg::createBodyLayer);
        event.registerLayerDefinition(Modeltrionprojectile.LAYER_LOCATION, Modeltrionprojectile::createBodyLayer);
        // The glow model and the plain container on the line below are separate layers with
        // separate geometry, so a renderer that draws both must look up each location on its own.
        event.registerLayerDefinition(ModelBailOutContainerGlow.LAYER_LOCATION, ModelBailOutContainerGlow::createBodyLayer);
        event.registerLayerDefinition(Modelscorpionpalm.LAYER_LOCATION, Modelscorpionpalm::createBodyLayer);
        event.registerLayerDefinition(Modeldummybeacon.LAYER_LOCATION, Modeldummybeacon::createBodyLayer);
        event.registerLayerDefinition(ModelBailOutContainer.LAYER_LOCATION, ModelBailOutContainer::createBodyLayer);
        event.registerLayerDefinition(Modelsquaretrionshield.LAYER_LOCATION, Modelsquaretrionshield::createBodyLayer);
        event.registerLayerDefinition(Modelteleporterring.LAYER_LOCATION, Modelteleporterring::createBodyLayer);
        // The three anchor variants are independent layers, each baked from its own factory, even
        // though they are registered in scattered order.
        event.registerLayerDefinition(Modelanchor3.LAYER_LOCATION, Modelanchor3::createBodyLayer);
        event.registerLayerDefinition(ModelBagworm.LAYER_LOCATION, ModelBagworm::createBodyLayer);
        event.registerLayerDefinition(Modelanchor.LAYER_LOCATION, Modelanchor::createBodyLayer);
        event.registerLayerDefinition(Modelgrasshopper.LAYER_LOCATION, Modelgrasshopper::createBodyLayer);
        event.registerLayerDefinition(Modelasteroid.LAYER_LOCATION, Modelasteroid::createBodyLayer);
        event.registerLayerDefinition(Modelkogetsu.LAYER_LOCATION, Modelkogetsu::createBodyLayer);
        event.registerLayerDefinition(Modelanchor2.LAYER_LOCATION, Modelanchor2::createBodyLayer);
        // A new model class gets one more line in this same form: its LAYER_LOCATION and its
        // createBodyLayer.
        event.registerLayerDefinition(ModelYuumaJetArmor.LAYER_LOCATION, ModelYuumaJetArmor::createBodyLayer);
    }
}
