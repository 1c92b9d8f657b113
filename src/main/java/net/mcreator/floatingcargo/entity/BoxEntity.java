/*
 * A pathfinding mob whose one added goal keeps it afloat, and whose death calls
 * BoxQuandLentiteMeurtProcedure with its level and position; the packet constructor builds it from
 * the registered BOX type.
 */
package net.mcreator.floatingcargo.entity;

import net.mcreator.floatingcargo.init.FloatingCargoModEntities;
import net.mcreator.floatingcargo.procedures.BoxQuandLentiteMeurtProcedure;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

public class BoxEntity extends PathfinderMob {
	public BoxEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(FloatingCargoModEntities.BOX.get(), world);
	}

	public BoxEntity(EntityType<BoxEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// In water the box rises to the surface.
		this.goalSelector.addGoal(1, new FloatGoal(this));
	}

	@Override
	public void die(DamageSource source) {
		// super.die runs first, so the vanilla death handling is done before the procedure runs.
		super.die(source);
		BoxQuandLentiteMeurtProcedure.execute(this.level(), this.getX(), this.getY(), this.getZ(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Max health is set to 10, so two hits of 9 kill the box, the first leaving 1.
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10);
	}
}
