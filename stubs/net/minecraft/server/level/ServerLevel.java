// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final Function<BlockPos, String> biomes;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Function<BlockPos, Block> terrain, Function<BlockPos, String> biomes) {
		super(dimension, terrain);
		this.server = server;
		this.biomes = biomes;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.VANILLA;
	}

	/**
	 * Biome ids come from the function given at creation, and an id that is not in RegistryAccess
	 * throws.
	 */
	public Holder<Biome> getBiome(BlockPos pos) {
		return registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(new ResourceLocation(biomes.apply(pos)));
	}
}
