/*
 * Binds BoxRenderer to the box type on the client only, so renderer classes stay off a dedicated
 * server; BOX.get() resolves here because entity registration comes before this event.
 */
package net.mcreator.floatingcargo.init;

import net.mcreator.floatingcargo.client.renderer.BoxRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FloatingCargoModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(FloatingCargoModEntities.BOX.get(), BoxRenderer::new);
	}
}
