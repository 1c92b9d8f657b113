/*
 * Runs the whole mod on a server built from a block function and one biome name. Before each test
 * the config file is deleted, so loadConfigs writes fresh defaults and every test starts from
 * them. The helpers boxesAfter and spawns replace the server and level fields with a new world
 * holding one player at the origin, and then tick it, so later assertions read that world.
 */
package net.mcreator.floatingcargo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.floatingcargo.entity.BoxEntity;
import net.mcreator.floatingcargo.init.FloatingCargoModEntities;
import net.mcreator.floatingcargo.init.FloatingCargoModItems;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FloatingCargoTest {
	static final Path CONFIG_FILE = Path.of("target/test-game/config/floating_cargo-common.toml");
	// Sea surface at y 62 over a floor at y 40.
	static final Function<BlockPos, Block> OCEAN = p -> p.getY() <= 40 ? Blocks.STONE : p.getY() <= 62 ? Blocks.WATER : Blocks.AIR;
	/**
	 * Holds every box up to 20 chunks, 320 blocks, from a player at the origin.
	 */
	static final AABB ALL = new AABB(-500, -64, -500, 500, 320, 500);
	static final FloatingCargoConfig.Common CONFIG = FloatingCargoConfig.COMMON;
	MinecraftServer server = new MinecraftServer();
	ServerLevel level = server.createLevel(Level.OVERWORLD, OCEAN, p -> "ocean");

	@BeforeEach
	void loadWithDefaultConfig() throws Exception {
		ModLoader.load(Path.of("target/test-game"));
		Files.deleteIfExists(CONFIG_FILE);
		ModLoader.loadConfigs();
	}

	/** The boxes in a new world with one player, after that player's ticks. */
	List<BoxEntity> boxesAfter(int ticks, ResourceKey<Level> dimension, Function<BlockPos, Block> terrain, String biome) {
		server = new MinecraftServer();
		level = server.createLevel(dimension, terrain, p -> biome);
		// Just above the sea surface at y 62; spawn distances are measured from here.
		server.addPlayer(level, 0.5, 63, 0.5);
		for (int i = 0; i < ticks; i++)
			server.tick();
		return level.getEntitiesOfClass(BoxEntity.class, ALL);
	}

	boolean spawns(ResourceKey<Level> dimension, Function<BlockPos, Block> terrain, String biome) {
		// 200 ticks is one spawn round at the default interval of 200 in the config file.
		return !boxesAfter(200, dimension, terrain, biome).isEmpty();
	}

	@Test
	void loadsTheModAndReadsItsConfigFile() throws Exception {
		assertTrue(ForgeRegistries.ENTITY_TYPES.getKeys().contains(new ResourceLocation("floating_cargo:box")));
		assertTrue(ForgeRegistries.ITEMS.getKeys().contains(new ResourceLocation("floating_cargo:box_spawn_egg")));
		String text = Files.readString(CONFIG_FILE);
		for (String line : List.of("[spawn_distances]", "[spawn_frequency]", "[box_quantity]", "[spawn_conditions]", "[biomes]", "[dimensions]", "[general]",
				"#Minimum spawn distance in chunks (1 chunk = 16 blocks)", "minSpawnDistanceChunks = 3", "blockedBiomeTags = [\"#minecraft:is_river\"]", "debugMode = false"))
			assertTrue(text.contains(line), line);
		// Three edits: a valid interval (400), an attempt count of 500 that is out of range, and a
		// number 1 inside the blockedBiomes string list.
		Files.writeString(CONFIG_FILE, text.replace("spawnIntervalTicks = 200", "spawnIntervalTicks = 400").replace("maxSpawnAttempts = 30", "maxSpawnAttempts = 500")
				.replace("blockedBiomes = [", "blockedBiomes = [1, "));
		ModLoader.loadConfigs();
		assertEquals(400, CONFIG.spawnIntervalTicks.get());
		// Out of range, or a list element failing its check: reset to the default.
		assertEquals(30, CONFIG.maxSpawnAttempts.get());
		assertEquals(List.of("minecraft:frozen_ocean", "minecraft:deep_frozen_ocean"), CONFIG.blockedBiomes.get());
		// The reset value is written back to the file as well.
		assertTrue(Files.readString(CONFIG_FILE).contains("maxSpawnAttempts = 30"));
	}

	@Test
	void spawnsAGroupOnTheSeaFloorAtTheInterval() {
		CONFIG.spawnIntervalTicks.set(20);
		assertTrue(boxesAfter(19, Level.OVERWORLD, OCEAN, "ocean").isEmpty());
		server.tick();
		List<BoxEntity> boxes = level.getEntitiesOfClass(BoxEntity.class, ALL);
		assertTrue(boxes.size() >= 1 && boxes.size() <= 3);
		for (BoxEntity box : boxes) {
			// Stone ends at y 40, so 41.5 is the centre of block 41, the first water block.
			assertEquals(41.5, box.getY());
			// 3 to 20 chunks from the player, give or take the rounding and the group's spread.
			double distance = Math.hypot(box.getX(), box.getZ());
			// 3 chunks are 48 blocks and 20 chunks are 320, so the window runs from 45 to 323.
			assertTrue(distance > 3 * 16 - 3 && distance < 20 * 16 + 3, "distance " + distance);
		}
	}

	@Test
	void dimensionSwitchesAndAllowedDimensions() {
		// No dimension switch names this id, so only allowedDimensions can enable it.
		ResourceKey<Level> custom = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("floating_cargo:sea"));
		assertFalse(spawns(Level.NETHER, OCEAN, "ocean"));
		assertFalse(spawns(Level.END, OCEAN, "ocean"));
		assertFalse(spawns(custom, OCEAN, "ocean"));
		CONFIG.enableInNether.set(true);
		CONFIG.enableInEnd.set(true);
		CONFIG.allowedDimensions.set(List.of("floating_cargo:sea"));
		assertTrue(spawns(Level.NETHER, OCEAN, "ocean"));
		assertTrue(spawns(Level.END, OCEAN, "ocean"));
		assertTrue(spawns(custom, OCEAN, "ocean"));
		CONFIG.enableInOverworld.set(false);
		assertFalse(spawns(Level.OVERWORLD, OCEAN, "ocean"));
	}

	@Test
	void biomeBlacklistAndWhitelistByIdAndTag() {
		// The malformed #a:b:c entry must not stop #minecraft:is_river from blocking river below.
		CONFIG.blockedBiomeTags.set(List.of("#a:b:c", "#minecraft:is_river"));
		assertFalse(spawns(Level.OVERWORLD, OCEAN, "frozen_ocean"));
		assertFalse(spawns(Level.OVERWORLD, OCEAN, "river"));
		// plains is in neither list, so the blacklist lets it spawn; the water comes from the
		// terrain function.
		assertTrue(spawns(Level.OVERWORLD, OCEAN, "plains"));
		CONFIG.useBiomeWhitelist.set(true);
		// With the whitelist on, the blacklist no longer applies: plains is refused, while
		// deep_frozen_ocean, blocked by default, is accepted through the default allowed lists.
		assertFalse(spawns(Level.OVERWORLD, OCEAN, "plains"));
		assertTrue(spawns(Level.OVERWORLD, OCEAN, "deep_frozen_ocean"));
		CONFIG.allowedBiomeTags.set(List.of("#a:b:c", "#is_river"));
		// Replacing the allowed tags removes that match, so it came from a default tag rather than
		// an allowed biome id.
		assertFalse(spawns(Level.OVERWORLD, OCEAN, "deep_frozen_ocean"));
		assertTrue(spawns(Level.OVERWORLD, OCEAN, "frozen_river"));
		assertTrue(spawns(Level.OVERWORLD, OCEAN, "ocean"));
	}

	@Test
	void waterMustBeDeepOpenAndHighEnough() {
		assertFalse(spawns(Level.OVERWORLD, p -> p.getY() <= 62 ? Blocks.STONE : Blocks.AIR, "ocean"));
		// A floor at y 59 leaves only 3 blocks of water, y 60 to 62, which is too shallow.
		assertFalse(spawns(Level.OVERWORLD, p -> p.getY() <= 59 ? Blocks.STONE : OCEAN.apply(p), "ocean"));
		assertFalse(spawns(Level.OVERWORLD, p -> p.getY() == 70 ? Blocks.STONE : OCEAN.apply(p), "ocean"));
		// Stone pillars in every third column: each water column has one beside it.
		assertFalse(spawns(Level.OVERWORLD, p -> Math.floorMod(p.getX(), 3) == 0 && p.getY() <= 62 ? Blocks.STONE : OCEAN.apply(p), "ocean"));
		// The surface is at y 62, so requiring 63 refuses it.
		CONFIG.minWaterSurfaceY.set(63);
		assertFalse(spawns(Level.OVERWORLD, OCEAN, "ocean"));
		CONFIG.minWaterSurfaceY.set(60);
		// At 60 the sea would pass again, so this refusal comes only from enableSpawning.
		CONFIG.enableSpawning.set(false);
		assertFalse(spawns(Level.OVERWORLD, OCEAN, "ocean"));
	}

	@Test
	void noSpawnNearAnotherBoxAndGroupSizeFromChances() {
		// Every attempt lands 1 chunk from the player, so the second group would be beside the first.
		CONFIG.minSpawnDistanceChunks.set(1);
		CONFIG.maxSpawnDistanceChunks.set(1);
		// Attempts 1 chunk from the player fall within about 32 blocks of one another, far less
		// than 200.
		CONFIG.minBoxDistance.set(200);
		CONFIG.chanceOneBox.set(100);
		// 400 ticks give two default rounds, but the spacing refuses the second, leaving one box.
		assertEquals(1, boxesAfter(400, Level.OVERWORLD, OCEAN, "ocean").size());
		CONFIG.chanceOneBox.set(0);
		CONFIG.chanceTwoBoxes.set(100);
		// A fresh world after one round holds one group of two, so the spacing does not split a
		// group.
		assertEquals(2, boxesAfter(200, Level.OVERWORLD, OCEAN, "ocean").size());
		CONFIG.chanceTwoBoxes.set(0);
		assertEquals(3, boxesAfter(200, Level.OVERWORLD, OCEAN, "ocean").size());
	}

	@Test
	void spawnEggPlacesABoxThatFloatsUpAndDropsItsLootWhenItDies() {
		ForgeSpawnEggItem egg = (ForgeSpawnEggItem) FloatingCargoModItems.BOX_SPAWN_EGG.get();
		assertTrue(ModLoader.TABS.get(CreativeModeTabs.SPAWN_EGGS).contains(egg));
		BoxEntity box = (BoxEntity) egg.useOn(level, new BlockPos(1, 40, 2));
		assertEquals(List.of(box), level.getEntitiesOfClass(BoxEntity.class, ALL));
		// The box stands centred on the clicked block's top face, at x 1.5, y 41, z 2.5, with the
		// 10 health from its attributes and a 1 x 1 type.
		assertEquals(List.of(1.5, 41.0, 2.5, 10.0, 1.0, 1.0), List.of(box.getX(), box.getY(), box.getZ(), (double) box.getHealth(), (double) box.getType().getWidth(), (double) box.getType().getHeight()));
		server.tick();
		assertTrue(box.getY() > 41);
		// Health 10: the first hit of 9 leaves 1 and drops nothing; the second kills the box, and
		// its death yields the items checked below.
		box.hurt(new DamageSource(), 9);
		assertTrue(level.getEntitiesOfClass(ItemEntity.class, ALL).isEmpty());
		box.hurt(new DamageSource(), 9);
		List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, ALL);
		assertEquals(3, items.size());
		for (ItemEntity item : items) {
			assertTrue(Set.of("oak_planks", "string", "iron_ingot", "gold_ingot").contains(item.item.path()));
			assertEquals(List.of(box.getX(), box.getY(), box.getZ()), List.of(item.getX(), item.getY(), item.getZ()));
		}
	}

	@Test
	void boxIsDrawnWithItsTextureAndCube() {
		@SuppressWarnings("unchecked")
		EntityRenderer<BoxEntity> renderer = (EntityRenderer<BoxEntity>) ModLoader.RENDERERS.get(FloatingCargoModEntities.BOX.get()).create(new EntityRendererProvider.Context(ModLoader.LAYERS));
		List<Object> drawn = new ArrayList<>();
		// The buffer source records each render type it is asked for and returns a consumer that
		// records each cube.
		renderer.render(FloatingCargoModEntities.BOX.get().create(level), 0, 0, new PoseStack(), type -> {
			drawn.add(type);
			return drawn::add;
		}, 0);
		// The texture size comes from the PNG itself and matches the model's 64 x 32.
		assertEquals(new RenderType(new ResourceLocation("floating_cargo:textures/entities/texturebox.png"), 64, 32), drawn.get(0));
		assertEquals(2, drawn.size());
	}
}
