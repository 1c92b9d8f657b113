// Stand-in for Minecraft.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;

public class CommandSourceStack {
	private final Vec3 worldPosition;
	private final ServerLevel level;
	private final String textName;
	private boolean silent;

	/**
	 * Keeps only position, level and name; Minecraft stores every argument.
	 */
	public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName,
			MinecraftServer server, Entity entity) {
		this.worldPosition = worldPosition;
		this.level = level;
		this.textName = textName;
	}

	/**
	 * Mutates this stack; Minecraft returns a silenced copy.
	 */
	public CommandSourceStack withSuppressedOutput() {
		silent = true;
		return this;
	}

	public Vec3 getPosition() {
		return worldPosition;
	}

	public ServerLevel getLevel() {
		return level;
	}

	/** Logs the command's success as the server does for admins, unless the output is suppressed. */
	public void sendSuccess(Component message) {
		if (!silent)
			LogManager.getLogger(MinecraftServer.class).info("[{}: {}]", textName, message.getString());
	}
}
