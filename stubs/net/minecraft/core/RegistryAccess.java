// Stand-in for Minecraft: only the vanilla biomes, with their ocean, deep ocean and river tags.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class RegistryAccess {
	public static final RegistryAccess VANILLA = new RegistryAccess();
	private final Registry<Biome> biomes = new Registry<>();

	private RegistryAccess() {
		String ids = "ocean deep_ocean cold_ocean deep_cold_ocean lukewarm_ocean deep_lukewarm_ocean warm_ocean frozen_ocean deep_frozen_ocean river frozen_river plains beach desert";
		for (String id : ids.split(" ")) {
			Set<TagKey<Biome>> tags = new HashSet<>();
			if (id.endsWith("ocean"))
				tags.add(TagKey.create(Registries.BIOME, new ResourceLocation("is_ocean")));
			if (id.startsWith("deep_"))
				tags.add(TagKey.create(Registries.BIOME, new ResourceLocation("is_deep_ocean")));
			if (id.endsWith("river"))
				tags.add(TagKey.create(Registries.BIOME, new ResourceLocation("is_river")));
			biomes.register(new ResourceLocation(id), new Biome(), tags);
		}
	}

	@SuppressWarnings("unchecked")
	public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		// Only the biome registry exists here, and any other key throws, whereas Minecraft's
		// RegistryAccess holds every registry.
		if ((Object) key != Registries.BIOME)
			throw new IllegalStateException("Missing registry: " + key);
		return (Registry<E>) biomes;
	}
}
