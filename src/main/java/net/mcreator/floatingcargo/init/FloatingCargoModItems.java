/*
 * Registers the box spawn egg; passing the RegistryObject lets the egg look up the entity type
 * lazily, and the two ints are its base and spot colours.
 */
package net.mcreator.floatingcargo.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FloatingCargoModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "floating_cargo");
	public static final RegistryObject<Item> BOX_SPAWN_EGG = REGISTRY.register("box_spawn_egg", () -> new ForgeSpawnEggItem(FloatingCargoModEntities.BOX, -1387897, -1388152, new Item.Properties()));
}
