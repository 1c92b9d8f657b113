/*
 * Registers the box entity type under the floating_cargo namespace and hooks it into mod lifecycle
 * events. The builder behind BOX is only built when the deferred registry fires, so BOX.get()
 * works only after registration. Common setup then queues BoxEntity.init onto the main thread, and
 * the attribute event attaches BoxEntity's attribute set, which a mob type needs.
 */
package net.mcreator.floatingcargo.init;

import net.mcreator.floatingcargo.entity.BoxEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FloatingCargoModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "floating_cargo");
	public static final RegistryObject<EntityType<BoxEntity>> BOX = register("box",
			EntityType.Builder.<BoxEntity>of(BoxEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(BoxEntity::new).sized(1f, 1f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The supplier defers build until registration, and the same name is passed to build as
		// the type id.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			BoxEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(BOX.get(), BoxEntity.createAttributes().build());
	}
}
