// Stand-in for the game client, the start: loads the mod, spawns, kills and draws boxes.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.floatingcargo.entity.BoxEntity;
import net.mcreator.floatingcargo.init.FloatingCargoModEntities;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's client Main, which parses launch options and opens the game, this stub runs
 * one scripted session: it loads the mod from the folder in the first argument or run, waits up to
 * 20000 ticks for natural boxes, then places one with the egg, hits it to death and draws it.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		ModLoader.load(Path.of(args.length > 0 ? args[0] : "run"));
		System.out.println("Registered: " + ForgeRegistries.ENTITY_TYPES.getKeys() + " " + ForgeRegistries.ITEMS.getKeys());
		System.out.println("Config file: " + ModLoader.loadConfigs().get(0).toAbsolutePath());

		// Land (plains) on an island at the centre and east of x 150; elsewhere a frozen ocean north of
		// z -150 and an ocean, their surface at y 62 over a floor at y 40.
		MinecraftServer server = new MinecraftServer();
		Function<BlockPos, String> biomes = p -> p.getX() * p.getX() + p.getZ() * p.getZ() < 400 || p.getX() > 150 ? "plains" : p.getZ() < -150 ? "frozen_ocean" : "ocean";
		ServerLevel level = server.createLevel(Level.OVERWORLD, p -> p.getY() <= (biomes.apply(p).equals("plains") ? 64 : 40) ? Blocks.STONE : p.getY() <= 62 ? Blocks.WATER : Blocks.AIR, biomes);
		ServerPlayer player = server.addPlayer(level, 0.5, 65, 0.5);
		server.start();
		AABB all = new AABB(-1000, -64, -1000, 1000, 320, 1000);
		int ticks = 0;
		for (; level.getEntitiesOfClass(BoxEntity.class, all).isEmpty() && ticks < 20000; ticks++)
			server.tick();
		List<BoxEntity> boxes = level.getEntitiesOfClass(BoxEntity.class, all);
		System.out.println("Player at " + player.position() + "; after " + ticks + " ticks, " + boxes.size() + " box(es) spawned:");
		for (BoxEntity box : boxes)
			System.out.printf("  box at %s, %.0f blocks away%n", box.position(), Math.hypot(box.getX() - player.getX(), box.getZ() - player.getZ()));
		if (!boxes.isEmpty()) {
			double startY = boxes.get(0).getY();
			for (int i = 0; i < 100; i++)
				server.tick();
			System.out.printf("In water, the first box rose from y %.1f to y %.1f in 100 ticks%n", startY, boxes.get(0).getY());
		}

		ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ModLoader.TABS.get(CreativeModeTabs.SPAWN_EGGS).get(0);
		BoxEntity box = (BoxEntity) egg.useOn(level, new BlockPos(0, 64, 0));
		System.out.println("The egg from the Spawn Eggs tab, used on block (0, 64, 0), placed a " + box.getType().getWidth() + " x " + box.getType().getHeight() + " "
				+ box.getType() + " at " + box.position() + ", health " + box.getHealth());
		while (box.hurt(new DamageSource(), 4))
			System.out.println("  hit: health " + box.getHealth());
		for (ItemEntity item : level.getEntitiesOfClass(ItemEntity.class, new AABB(0, 65, 0, 1, 66, 1)))
			System.out.println("  dropped " + item.item + " at " + item.position());

		@SuppressWarnings("unchecked")
		EntityRenderer<BoxEntity> renderer = (EntityRenderer<BoxEntity>) ModLoader.RENDERERS.get(FloatingCargoModEntities.BOX.get()).create(new EntityRendererProvider.Context(ModLoader.LAYERS));
		int[] cubes = { 0 };
		renderer.render(box, 0, 0, new PoseStack(), type -> {
			System.out.println("Drawing a box with texture " + type.texture() + " (" + type.textureWidth() + " x " + type.textureHeight() + ")");
			return cube -> cubes[0]++;
		}, 15728880);
		System.out.println("  cubes drawn: " + cubes[0]);
	}
}
