/*
 * Puts the box spawn egg into the vanilla Spawn Eggs creative tab. The content event fires once
 * for each tab, so the key check leaves every other tab unchanged.
 */
package net.mcreator.floatingcargo.init;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FloatingCargoModTabs {
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			tabData.accept(FloatingCargoModItems.BOX_SPAWN_EGG.get());
		}
	}
}
