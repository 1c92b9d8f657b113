/*
 * Declares the mod's common settings as a Forge config spec and exposes both the spec and a holder
 * of typed value handles. The static initializer hands one builder to the Common constructor,
 * which defines every setting inside named sections and keeps the returned handles in final
 * fields. The builder then produces the spec that belongs with those handles. Spawn logic reads
 * the handles with get() at each use rather than caching numbers, so it sees whatever values the
 * loaded config holds at that moment.
 */
package net.mcreator.floatingcargo;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "floating_cargo", bus = Mod.EventBusSubscriber.Bus.MOD)
public class FloatingCargoConfig {
    /**
     * Built spec that Spawn checks with isLoaded() before it reads any value; assigned exactly
     * once, in the static block below, together with COMMON.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    /**
     * Handles for every setting, created in the same builder pass that produced COMMON_SPEC, so
     * the two always describe the same keys.
     */
    public static final Common COMMON;

    static {
        FloatingCargoMod.LOGGER.info("FloatingCargoConfig class is loading...");

        // configure() calls Common::new with this builder, then builds the spec from everything
        // that constructor defined; the left side of the pair is the Common instance and the right
        // side is the spec.
        final Pair<Common, ForgeConfigSpec> commonPair = new ForgeConfigSpec.Builder()
                .configure(Common::new);

        COMMON = commonPair.getLeft();
        COMMON_SPEC = commonPair.getRight();
    }

    /**
     * Typed handles grouped by the sections pushed in the constructor, so each key is written
     * inside its own TOML table, for example spawn_distances.minSpawnDistanceChunks.
     */
    public static class Common {
        // DISTANCES DE SPAWN
        public final ForgeConfigSpec.IntValue minSpawnDistanceChunks;
        /**
         * The two distance bounds have independent 1 to 100 ranges, so a config may hold a max
         * below the min; the distance roll in Spawn handles that case by falling back to the min.
         */
        public final ForgeConfigSpec.IntValue maxSpawnDistanceChunks;
        /**
         * Spawn uses this as the half-width of a square search around the spawn point, not as a
         * radius.
         */
        public final ForgeConfigSpec.IntValue minBoxDistance;

        // FREQUÊNCE DE SPAWN
        public final ForgeConfigSpec.IntValue spawnIntervalTicks;
        /**
         * Upper bound on positions sampled per interval; Spawn stops at the first position that
         * passes, so a successful interval may use far fewer.
         */
        public final ForgeConfigSpec.IntValue maxSpawnAttempts;

        // QUANTITÉ
        public final ForgeConfigSpec.IntValue chanceOneBox;
        /**
         * The chances act as cumulative thresholds on a single roll of 0 to 99 in Spawn: one box
         * below chanceOneBox, two below chanceOneBox plus chanceTwoBoxes, three otherwise.
         */
        public final ForgeConfigSpec.IntValue chanceTwoBoxes;
        public final ForgeConfigSpec.IntValue chanceThreeBoxes;

        // CONDITIONS DE SPAWN
        public final ForgeConfigSpec.IntValue minWaterDepth;
        /**
         * Compared against the Y of the topmost water block found in the sampled column; lower
         * surfaces are rejected.
         */
        public final ForgeConfigSpec.IntValue minWaterSurfaceY;
        /**
         * Number of blocks directly above the water surface that must all be air.
         */
        public final ForgeConfigSpec.IntValue skyCheckHeight;

        // BIOMES
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> allowedBiomes;
        /**
         * Tag entries must start with '#' to be used; Spawn passes over entries without it.
         */
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> allowedBiomeTags;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> blockedBiomes;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> blockedBiomeTags;
        /**
         * Chooses which pair of lists Spawn consults; the other pair is ignored entirely.
         */
        public final ForgeConfigSpec.BooleanValue useBiomeWhitelist;

        // DIMENSIONS
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> allowedDimensions;
        /**
         * The three vanilla toggles are checked first, but a vanilla dimension whose toggle is off
         * can still be allowed by listing its id in allowedDimensions.
         */
        public final ForgeConfigSpec.BooleanValue enableInOverworld;
        public final ForgeConfigSpec.BooleanValue enableInNether;
        public final ForgeConfigSpec.BooleanValue enableInEnd;

        // GÉNÉRAL
        public final ForgeConfigSpec.BooleanValue enableSpawning;
        /**
         * Gates the per-attempt failure and success log lines in Spawn.
         */
        public final ForgeConfigSpec.BooleanValue debugMode;

        /**
         * Each define registers its key under the section most recently pushed, so every define
         * must stay between the push and pop of its own section to land in the right table.
         */
        public Common(ForgeConfigSpec.Builder builder) {
            // ═══════════════════════════════════════════════════════════════
            // DISTANCES DE SPAWN
            // ═══════════════════════════════════════════════════════════════
            builder.push("spawn_distances");

            minSpawnDistanceChunks = builder
                    .comment("Minimum spawn distance in chunks (1 chunk = 16 blocks)")
                    .defineInRange("minSpawnDistanceChunks", 3, 1, 100);

            maxSpawnDistanceChunks = builder
                    .comment("Maximum spawn distance in chunks")
                    .defineInRange("maxSpawnDistanceChunks", 20, 1, 100);

            minBoxDistance = builder
                    .comment("Minimum distance between two boxes (in blocks)")
                    .defineInRange("minBoxDistance", 20, 5, 200);

            builder.pop();

            // ═══════════════════════════════════════════════════════════════
            // FRÉQUENCE DE SPAWN
            // ═══════════════════════════════════════════════════════════════
            builder.push("spawn_frequency");

            // The interval is counted per player, so with ten qualifying players ten independent
            // spawn searches run every interval.
            spawnIntervalTicks = builder
                    .comment("Interval between spawn attempts in ticks (20 ticks = 1 second)")
                    .defineInRange("spawnIntervalTicks", 200, 20, 12000); // 200 ticks = 10 secondes

            maxSpawnAttempts = builder
                    .comment("Maximum number of spawn attempts per interval")
                    .defineInRange("maxSpawnAttempts", 30, 1, 100);

            builder.pop();

            // ═══════════════════════════════════════════════════════════════
            // QUANTITÉ DE BOXES
            // ═══════════════════════════════════════════════════════════════
            builder.push("box_quantity");

            chanceOneBox = builder
                    .comment("Chance to have 1 box (out of 100)")
                    .defineInRange("chanceOneBox", 75, 0, 100);

            chanceTwoBoxes = builder
                    .comment("Chance to have 2 boxes (out of 100, calculated after chanceOneBox)")
                    .defineInRange("chanceTwoBoxes", 20, 0, 100);

            chanceThreeBoxes = builder
                    .comment("Chance to have 3 boxes (remaining probability)")
                    .defineInRange("chanceThreeBoxes", 5, 0, 100);

            builder.pop();

            // ═══════════════════════════════════════════════════════════════
            // CONDITIONS DE SPAWN
            // ═══════════════════════════════════════════════════════════════
            builder.push("spawn_conditions");

            // Spawn measures depth as the surface Y minus the Y just above the first solid block
            // below it; a surface at 62 over a solid block at 50 gives a depth of 11.
            minWaterDepth = builder
                    .comment("Minimum water depth required for spawning (in blocks)")
                    .defineInRange("minWaterDepth", 5, 1, 50);

            // The -64 to 320 range matches the column that Spawn scans from top to bottom.
            minWaterSurfaceY = builder
                    .comment("Minimum Y height of the water surface")
                    .defineInRange("minWaterSurfaceY", 60, -64, 320);

            skyCheckHeight = builder
                    .comment("Sky check height above water (in blocks)")
                    .defineInRange("skyCheckHeight", 10, 1, 50);

            builder.pop();

            // ═══════════════════════════════════════════════════════════════
            // BIOMES
            // ═══════════════════════════════════════════════════════════════
            builder.push("biomes");

            useBiomeWhitelist = builder
                    .comment("If true, uses allowedBiomes/allowedBiomeTags as a whitelist.",
                            "If false, all areas are allowed except blockedBiomes/blockedBiomeTags")
                    .define("useBiomeWhitelist", false);

            // The validator only checks that each element is a String, so a misspelled id is
            // accepted and simply never matches.
            allowedBiomes = builder
                    .comment("List of allowed biomes (format: minecraft:ocean, minecraft:deep_ocean, etc.)",
                            "Only works if useBiomeWhitelist = true")
                    .defineList("allowedBiomes",
                            Arrays.asList(
                                    "minecraft:ocean",
                                    "minecraft:deep_ocean",
                                    "minecraft:cold_ocean",
                                    "minecraft:deep_cold_ocean",
                                    "minecraft:lukewarm_ocean",
                                    "minecraft:deep_lukewarm_ocean",
                                    "minecraft:warm_ocean"
                            ),
                            obj -> obj instanceof String);

            // Entries need the leading '#'; an entry such as '#is_ocean' with no namespace
            // resolves to the minecraft namespace.
            allowedBiomeTags = builder
                    .comment("List of allowed biome tags (format: #minecraft:is_ocean, #forge:is_water, etc.)",
                            "Only works if useBiomeWhitelist = true")
                    .defineList("allowedBiomeTags",
                            Arrays.asList(
                                    "#minecraft:is_ocean",
                                    "#minecraft:is_deep_ocean"
                            ),
                            obj -> obj instanceof String);

            blockedBiomes = builder
                    .comment("List of blocked biomes (format: minecraft:river, minecraft:frozen_ocean, etc.)",
                            "Only works if useBiomeWhitelist = false")
                    .defineList("blockedBiomes",
                            Arrays.asList(
                                    "minecraft:frozen_ocean",
                                    "minecraft:deep_frozen_ocean"
                            ),
                            obj -> obj instanceof String);

            blockedBiomeTags = builder
                    .comment("List of blocked biome tags (format: #minecraft:is_river, etc.)",
                            "Only works if useBiomeWhitelist = false")
                    .defineList("blockedBiomeTags",
                            Arrays.asList(
                                    "#minecraft:is_river"
                            ),
                            obj -> obj instanceof String);

            builder.pop();

            // ═══════════════════════════════════════════════════════════════
            // DIMENSIONS
            // ═══════════════════════════════════════════════════════════════
            builder.push("dimensions");

            enableInOverworld = builder
                    .comment("Enable spawning in the Overworld")
                    .define("enableInOverworld", true);

            enableInNether = builder
                    .comment("Enable spawning in the Nether")
                    .define("enableInNether", false);

            enableInEnd = builder
                    .comment("Enable spawning in the End")
                    .define("enableInEnd", false);

            // Matched as whole strings against the dimension id, so listing minecraft:the_nether
            // here enables the Nether even when enableInNether is false; the default is an empty
            // list.
            allowedDimensions = builder
                    .comment("List of allowed custom dimensions (format: modid:dimension_name)")
                    .defineList("allowedDimensions",
                            Arrays.asList(new String[0]),
                            obj -> obj instanceof String);

            builder.pop();

            // ═══════════════════════════════════════════════════════════════
            // GÉNÉRAL
            // ═══════════════════════════════════════════════════════════════
            builder.push("general");

            // Read on every player tick; turning it off stops the per-player counters from
            // advancing as well as stopping spawns.
            enableSpawning = builder
                    .comment("Completely enable/disable the automatic spawn system")
                    .define("enableSpawning", true);

            debugMode = builder
                    .comment("Enable debug mode (shows messages in logs)")
                    .define("debugMode", false);

            builder.pop();
        }
    }
}
