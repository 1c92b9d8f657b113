/*
 * Entry point that Forge constructs when it loads the mod: the constructor passes the mod event
 * bus to the entity and item registries, then registers the config spec.
 */
package net.mcreator.floatingcargo;

import net.mcreator.floatingcargo.init.FloatingCargoModEntities;
import net.mcreator.floatingcargo.init.FloatingCargoModItems;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("floating_cargo")
public class FloatingCargoMod {
	public static final Logger LOGGER = LogManager.getLogger(FloatingCargoMod.class);

	public FloatingCargoMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		FloatingCargoModEntities.REGISTRY.register(bus);
		FloatingCargoModItems.REGISTRY.register(bus);
		// As a COMMON config, Forge keeps it in floating_cargo-common.toml, the file the tests
		// read and rewrite.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, FloatingCargoConfig.COMMON_SPEC);
	}
}
