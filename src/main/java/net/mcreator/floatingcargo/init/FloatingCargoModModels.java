/*
 * On the client only, answers the mod-bus event that collects model layers by registering
 * Modelboux's body-layer builder under its LAYER_LOCATION.
 */
package net.mcreator.floatingcargo.init;

import net.mcreator.floatingcargo.client.model.Modelboux;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FloatingCargoModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// BoxRenderer bakes this layer when it is made.
		event.registerLayerDefinition(Modelboux.LAYER_LOCATION, Modelboux::createBodyLayer);
	}
}
