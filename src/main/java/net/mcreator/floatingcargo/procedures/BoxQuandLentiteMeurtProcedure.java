/*
 * Drops loot from a fixed table where the given entity stands, by running a server command as it.
 */
package net.mcreator.floatingcargo.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BoxQuandLentiteMeurtProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world instanceof ServerLevel _level) {
			// Runs at permission level 4 with its output discarded; ~ ~ ~ resolves to the entity's
			// position, not the x, y, z arguments.
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), _level, 4, entity.getName().getString(), entity.getDisplayName(), _level.getServer(), entity),
					"loot spawn ~ ~ ~ loot mod:entities/box");
		}
	}
}
