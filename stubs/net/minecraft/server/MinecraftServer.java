// Stand-in for Minecraft's server: a tick ticks the levels, then posts each player's ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class MinecraftServer {
	private final List<ServerLevel> levels = new ArrayList<>();
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Commands commands = new Commands();

	/** A level whose blocks come from terrain and whose biome ids from biomes. */
	public ServerLevel createLevel(ResourceKey<Level> dimension, Function<BlockPos, Block> terrain, Function<BlockPos, String> biomes) {
		ServerLevel level = new ServerLevel(this, dimension, terrain, biomes);
		levels.add(level);
		return level;
	}

	public ServerPlayer addPlayer(ServerLevel level, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, y, z);
		level.addFreshEntity(player);
		players.add(player);
		return player;
	}

	public void start() {
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
	}

	public void tick() {
		levels.forEach(Level::tick);
		// No player tick runs between the START and END events here, whereas in Forge they wrap
		// the player's own tick.
		for (ServerPlayer player : players) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		}
	}

	public Commands getCommands() {
		return commands;
	}
}
