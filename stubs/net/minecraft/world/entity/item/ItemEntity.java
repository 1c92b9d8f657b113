// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	/**
	 * A plain item id is held here, whereas Minecraft's ItemEntity holds an ItemStack.
	 */
	public final ResourceLocation item;

	public ItemEntity(Level level, double x, double y, double z, ResourceLocation item) {
		super(EntityType.ITEM, level);
		this.item = item;
		setPos(x, y, z);
	}
}
