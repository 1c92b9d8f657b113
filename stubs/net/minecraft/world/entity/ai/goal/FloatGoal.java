// Stand-in for Minecraft: in water the mob rises 0.04 a tick, as jumping in water does.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
	}

	@Override
	public boolean canUse() {
		return mob.isInWater();
	}

	@Override
	public void tick() {
		mob.setPos(mob.getX(), mob.getY() + 0.04, mob.getZ());
	}
}
