package net.mcreator.floatingcargo.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BoxQuandLentiteMeurtProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// With no entity there is no position or identity for the command source, so nothing
		// happens.
		if (entity == null)
			return;
		// On a client level this does nothing.
		if (world instanceof ServerLevel _level) {
			// Permission level 4 lets the command run. The ~ ~ ~ resolves to the position given to
			// the source.
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), _level, 4, entity.m_7755_().getString(), entity.m_5446_(), _level.m_7654_(), entity),
					"loot spawn ~ ~ ~ loot mod:entities/box");
		}
	}
}
