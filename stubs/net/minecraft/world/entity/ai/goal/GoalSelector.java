// Stand-in for Minecraft: each tick, every goal that can be used ticks (no priorities).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
	private final List<Goal> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(goal);
	}

	public void tick() {
		goals.stream().filter(Goal::canUse).forEach(Goal::tick);
	}
}
