// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
	private final Map<ResourceLocation, Holder<T>> holders = new HashMap<>();
	private final Map<T, ResourceLocation> keys = new HashMap<>();

	public void register(ResourceLocation id, T value, Set<TagKey<T>> tags) {
		holders.put(id, new Holder<>(value, tags));
		keys.put(value, id);
	}

	public ResourceLocation getKey(T value) {
		return keys.get(value);
	}

	/**
	 * Looked up by ResourceLocation in this stub, whereas Minecraft's Registry.getHolderOrThrow
	 * takes a ResourceKey.
	 */
	public Holder<T> getHolderOrThrow(ResourceLocation id) {
		Holder<T> holder = holders.get(id);
		if (holder == null)
			throw new IllegalStateException("Missing key in registry: " + id);
		return holder;
	}
}
