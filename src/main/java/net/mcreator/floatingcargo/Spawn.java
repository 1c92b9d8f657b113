/*
 * Periodically places floating cargo boxes on open water around each server player. A player-tick
 * handler counts ticks per player and, once the configured interval passes, calls trySpawnBox.
 * That method samples random points in a ring around the player and rejects each point in turn on
 * biome, water column, surface height, depth, open sky, a 3x3 water surface and nearby boxes. The
 * first point that passes gets one to three boxes summoned through a server command, and the
 * search ends. All settings come from FloatingCargoConfig.COMMON and are read afresh on each call.
 */
package net.mcreator.floatingcargo;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.mcreator.floatingcargo.init.FloatingCargoModEntities;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Spawn {

    /**
     * Ticks counted since each player's last spawn search, keyed by UUID; shared by the tick
     * handler for all players and reset to 0 whenever a search runs.
     */
    private static final HashMap<UUID, Integer> playerTickCounters = new HashMap<>();

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new Spawn();
    }

    /**
     * Registered on the Forge event bus, the default for this annotation, which delivers the
     * player tick events handled here.
     */
    @Mod.EventBusSubscriber
    private static class SpawnForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            // Server starting event handler
        }

        /**
         * Player ticks fire in two phases on both sides, and only the server-side END phase counts
         * here. With the default interval of 200, the counter reads 1 on the first qualifying tick
         * and reaches 200 on the 200th, which resets it to 0 and starts one search, giving each
         * player a search every 10 seconds.
         */
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            if (event.phase != TickEvent.Phase.END)
                return;

            if (!(event.player instanceof ServerPlayer))
                return;

            // Vérifier si la config est chargée
            if (FloatingCargoConfig.COMMON_SPEC == null || !FloatingCargoConfig.COMMON_SPEC.isLoaded())
                return;

            // Vérifier si le spawn automatique est activé
            if (!FloatingCargoConfig.COMMON.enableSpawning.get())
                return;

            ServerPlayer player = (ServerPlayer) event.player;
            Level world = player.level();

            if (!(world instanceof ServerLevel))
                return;

            // Vérifier la dimension
            if (!isDimensionAllowed(world))
                return;

            // The checks above return before the counter is touched, so a player in a disallowed
            // dimension, or with spawning disabled, keeps the count where it stood and resumes
            // from there later.
            UUID playerUUID = player.getUUID();
            int tickCount = playerTickCounters.getOrDefault(playerUUID, 0);
            tickCount++;

            // Utiliser l'intervalle de la config
            int spawnInterval = FloatingCargoConfig.COMMON.spawnIntervalTicks.get();

            // Using >= also triggers at once when the interval is lowered below a player's current
            // count, for example from 200 to 20 with a count of 150. The counter resets whether or
            // not the search succeeds, so a failed search waits a full interval.
            if (tickCount >= spawnInterval) {
                playerTickCounters.put(playerUUID, 0);
                trySpawnBox((ServerLevel) world, player);
            } else {
                playerTickCounters.put(playerUUID, tickCount);
            }
        }

        /**
         * Returns true when the matching vanilla toggle is on; otherwise it looks for the
         * dimension id in allowedDimensions. Vanilla keys are compared by reference to Level's
         * constants, and list entries are compared as full namespace:path strings. With an empty
         * list, only the toggles can allow a dimension.
         */
        private static boolean isDimensionAllowed(Level world) {
            ResourceKey<Level> dimension = world.dimension();

            // Vérifier les dimensions vanilla
            if (dimension == Level.OVERWORLD && FloatingCargoConfig.COMMON.enableInOverworld.get())
                return true;
            if (dimension == Level.NETHER && FloatingCargoConfig.COMMON.enableInNether.get())
                return true;
            if (dimension == Level.END && FloatingCargoConfig.COMMON.enableInEnd.get())
                return true;

            // Vérifier les dimensions personnalisées
            String dimensionString = dimension.location().toString();
            List<? extends String> allowedDimensions = FloatingCargoConfig.COMMON.allowedDimensions.get();

            for (String allowed : allowedDimensions) {
                if (dimensionString.equals(allowed))
                    return true;
            }

            return false;
        }

        /**
         * The biome at the sampled position is looked up by its registry id, and a biome with no
         * registry key is refused in both modes. In whitelist mode an exact id or a matching tag
         * allows the point; in blacklist mode either one refuses it.
         */
        private static boolean isBiomeAllowed(ServerLevel world, BlockPos pos) {
            Holder<Biome> biomeHolder = world.getBiome(pos);

            // Récupérer le nom du biome depuis le registre
            ResourceLocation biomeLocation = world.registryAccess()
                    .registryOrThrow(Registries.BIOME)
                    .getKey(biomeHolder.value());

            if (biomeLocation == null)
                return false;

            String biomeName = biomeLocation.toString();
            boolean useBiomeWhitelist = FloatingCargoConfig.COMMON.useBiomeWhitelist.get();

            if (useBiomeWhitelist) {
                // MODE WHITELIST
                List<? extends String> allowedBiomes = FloatingCargoConfig.COMMON.allowedBiomes.get();
                List<? extends String> allowedBiomeTags = FloatingCargoConfig.COMMON.allowedBiomeTags.get();

                // Vérifier les biomes spécifiques
                for (String allowed : allowedBiomes) {
                    if (biomeName.equals(allowed))
                        return true;
                }

                // Vérifier les tags
                for (String tagString : allowedBiomeTags) {
                    if (tagString.startsWith("#")) {
                        String tagName = tagString.substring(1);
                        // split drops trailing empty strings, so '#minecraft:' yields a single
                        // part, still contains a colon, and is skipped by the branch below.
                        String[] parts = tagName.split(":");
                        ResourceLocation tagLocation;

                        // "#a:b" resolves to namespace a and path b. Text with no colon uses the
                        // minecraft namespace. Text with two or more colons names no tag and is
                        // skipped.
                        if (parts.length == 2) {
                            tagLocation = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
                        } else if (!tagName.contains(":")) {
                            tagLocation = ResourceLocation.fromNamespaceAndPath("minecraft", tagName);
                        } else {
                            continue;
                        }

                        TagKey<Biome> tag = TagKey.create(Registries.BIOME, tagLocation);
                        if (biomeHolder.is(tag))
                            return true;
                    }
                }

                return false; // Si whitelist activée et biome pas trouvé, refuser

            } else {
                // MODE BLACKLIST
                List<? extends String> blockedBiomes = FloatingCargoConfig.COMMON.blockedBiomes.get();
                List<? extends String> blockedBiomeTags = FloatingCargoConfig.COMMON.blockedBiomeTags.get();

                // Vérifier les biomes spécifiques
                for (String blocked : blockedBiomes) {
                    if (biomeName.equals(blocked))
                        return false;
                }

                // Vérifier les tags
                for (String tagString : blockedBiomeTags) {
                    if (tagString.startsWith("#")) {
                        String tagName = tagString.substring(1);
                        String[] parts = tagName.split(":");
                        ResourceLocation tagLocation;

                        // Same tag parsing as in the whitelist branch, but here a match refuses
                        // the point.
                        if (parts.length == 2) {
                            tagLocation = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
                        } else if (!tagName.contains(":")) {
                            tagLocation = ResourceLocation.fromNamespaceAndPath("minecraft", tagName);
                        } else {
                            continue;
                        }

                        TagKey<Biome> tag = TagKey.create(Registries.BIOME, tagLocation);
                        if (biomeHolder.is(tag))
                            return false;
                    }
                }

                return true; // Si blacklist et biome pas dans la liste noire, accepter
            }
        }

        /**
         * Reads all settings once, then makes up to maxAttempts independent tries. Every rejection
         * continues to the next try, and the first position that passes every check spawns its
         * boxes and returns, so at most one group spawns per call.
         */
        private static void trySpawnBox(ServerLevel world, ServerPlayer player) {
            Random random = new Random();
            MinecraftServer server = world.getServer();

            if (server == null)
                return;

            BlockPos playerPos = player.blockPosition();

            // Récupérer les valeurs depuis la config
            int minChunks = FloatingCargoConfig.COMMON.minSpawnDistanceChunks.get();
            int maxChunks = FloatingCargoConfig.COMMON.maxSpawnDistanceChunks.get();
            int minBoxDistance = FloatingCargoConfig.COMMON.minBoxDistance.get();
            int maxAttempts = FloatingCargoConfig.COMMON.maxSpawnAttempts.get();
            int minWaterDepth = FloatingCargoConfig.COMMON.minWaterDepth.get();
            int minWaterSurfaceY = FloatingCargoConfig.COMMON.minWaterSurfaceY.get();
            int skyCheckHeight = FloatingCargoConfig.COMMON.skyCheckHeight.get();
            boolean debugMode = FloatingCargoConfig.COMMON.debugMode.get();

            for (int attempt = 0; attempt < maxAttempts; attempt++) {
                double angle = random.nextDouble() * 2.0 * Math.PI;
                // Max below min would give a non-positive bound; fall back to the min distance
                int distanceInChunks = minChunks + random.nextInt(Math.max(0, maxChunks - minChunks) + 1);
                // With the defaults 3 and 20, nextInt(18) gives 0 to 17, so the distance runs from
                // 3 to 20 chunks, which is 48 to 320 blocks from the player.
                double distance = distanceInChunks * 16.0;

                // The int cast truncates toward zero, so each horizontal offset can lose up to one
                // block.
                int randomX = playerPos.getX() + (int) (Math.cos(angle) * distance);
                int randomZ = playerPos.getZ() + (int) (Math.sin(angle) * distance);

                // Y 64 is used only to sample the biome; the water search below scans the whole
                // column at this x and z.
                BlockPos checkPos = new BlockPos(randomX, 64, randomZ);

                // Vérifier si le biome est autorisé
                if (!isBiomeAllowed(world, checkPos)) {
                    if (debugMode) {
                        FloatingCargoMod.LOGGER.info("Spawn attempt {} failed: biome not allowed at {}", attempt, checkPos);
                    }
                    continue;
                }

                // Chercher l'eau
                BlockPos waterSurfacePos = null;
                BlockPos oceanFloorPos = null;

                // The scan ignores every block above the first water block. After that block, air
                // and water are passed through, and the first other block ends the scan, with the
                // floor position set one block above it.
                for (int y = 320; y >= -64; y--) {
                    BlockPos currentPos = new BlockPos(randomX, y, randomZ);

                    if (waterSurfacePos == null) {
                        if (world.getBlockState(currentPos).getBlock() == Blocks.WATER) {
                            waterSurfacePos = currentPos;
                        }
                    }

                    if (waterSurfacePos != null) {
                        if (!world.getBlockState(currentPos).isAir() &&
                                world.getBlockState(currentPos).getBlock() != Blocks.WATER) {
                            oceanFloorPos = currentPos.above();
                            break;
                        }
                    }
                }

                // A column with no water, or with water reaching down to -64 without any block
                // beneath it, fails the attempt.
                if (waterSurfacePos == null || oceanFloorPos == null) {
                    if (debugMode) {
                        FloatingCargoMod.LOGGER.info("Spawn attempt {} failed: no water found at {}", attempt, checkPos);
                    }
                    continue;
                }

                // Vérifier altitude minimum
                if (waterSurfacePos.getY() < minWaterSurfaceY) {
                    if (debugMode) {
                        FloatingCargoMod.LOGGER.info("Spawn attempt {} failed: water surface too low (Y={})",
                                attempt, waterSurfacePos.getY());
                    }
                    continue;
                }

                // Vérifier profondeur
                int waterDepth = waterSurfacePos.getY() - oceanFloorPos.getY();
                if (waterDepth < minWaterDepth) {
                    if (debugMode) {
                        FloatingCargoMod.LOGGER.info("Spawn attempt {} failed: water too shallow (depth={})",
                                attempt, waterDepth);
                    }
                    continue;
                }

                // Vérifier qu'il n'y a rien au-dessus de l'eau
                boolean hasSkyAbove = true;
                // Checks the blocks from one up to skyCheckHeight above the surface; any block
                // that is not air fails the attempt.
                for (int i = 1; i <= skyCheckHeight; i++) {
                    BlockPos abovePos = waterSurfacePos.above(i);
                    if (!world.getBlockState(abovePos).isAir()) {
                        hasSkyAbove = false;
                        break;
                    }
                }

                if (!hasSkyAbove) {
                    if (debugMode) {
                        FloatingCargoMod.LOGGER.info("Spawn attempt {} failed: no sky above water", attempt);
                    }
                    continue;
                }

                // Vérifier que la surface contient de l'eau (3x3)
                boolean validWaterArea = true;
                // Samples the 3x3 square centred on the surface block at the same Y; both loops
                // stop at the first block that is not water.
                for (int x = -1; x <= 1; x++) {
                    for (int z = -1; z <= 1; z++) {
                        BlockPos waterCheckPos = waterSurfacePos.offset(x, 0, z);
                        Block blockAtWaterLevel = world.getBlockState(waterCheckPos).getBlock();
                        if (blockAtWaterLevel != Blocks.WATER) {
                            validWaterArea = false;
                            break;
                        }
                    }
                    if (!validWaterArea) break;
                }

                if (!validWaterArea) {
                    if (debugMode) {
                        FloatingCargoMod.LOGGER.info("Spawn attempt {} failed: invalid water area", attempt);
                    }
                    continue;
                }

                // Vérifier distance avec autres boxes
                boolean tooCloseToOtherBox = false;
                try {
                    // The search box is a square of half-width minBoxDistance around the floor
                    // position, running from 10 blocks below it to 20 above. With the default of
                    // 20 it spans 40 by 30 by 40 blocks, so boxes up to about 28 blocks away on
                    // the diagonal still count. Any exception inside this block leaves the flag
                    // false, and the attempt continues.
                    List<Entity> nearbyEntities = world.getEntitiesOfClass(
                            Entity.class,
                            new AABB(
                                    oceanFloorPos.getX() - minBoxDistance, oceanFloorPos.getY() - 10, oceanFloorPos.getZ() - minBoxDistance,
                                    oceanFloorPos.getX() + minBoxDistance, oceanFloorPos.getY() + 20, oceanFloorPos.getZ() + minBoxDistance
                            )
                    );

                    for (Entity entity : nearbyEntities) {
                        if (entity.getType() == FloatingCargoModEntities.BOX.get()) {
                            tooCloseToOtherBox = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Ignore
                }

                if (tooCloseToOtherBox) {
                    if (debugMode) {
                        FloatingCargoMod.LOGGER.info("Spawn attempt {} failed: box too close", attempt);
                    }
                    continue;
                }

                // SPAWN!
                int numberOfBoxes = calculateNumberOfBoxes(random);

                for (int i = 0; i < numberOfBoxes; i++) {
                    // Each box gets its own offset in [-1, 1) on x and z around the block centre,
                    // so a group spreads over about a 2 by 2 block area. Boxes are placed at the
                    // floor position, the lowest open block of the water column, not at the
                    // surface.
                    double offsetX = random.nextDouble() * 2.0 - 1.0;
                    double offsetZ = random.nextDouble() * 2.0 - 1.0;

                    double spawnX = oceanFloorPos.getX() + offsetX + 0.5;
                    double spawnY = oceanFloorPos.getY() + 0.5;
                    double spawnZ = oceanFloorPos.getZ() + offsetZ + 0.5;

                    // The coordinates enter the command as text in Double's default string form.
                    String summonCommand = "summon floating_cargo:box " + spawnX + " " + spawnY + " " + spawnZ;

                    // The source sits at the spawn point with permission level 4 so the summon
                    // command is permitted, and withSuppressedOutput keeps the command's feedback
                    // messages from being sent.
                    CommandSourceStack commandSource = new CommandSourceStack(
                            CommandSource.NULL,
                            new Vec3(spawnX, spawnY, spawnZ),
                            Vec2.ZERO,
                            world,
                            4,
                            "Server",
                            Component.literal("Server"),
                            server,
                            null
                    ).withSuppressedOutput();

                    // Runs the command text through the server's command dispatcher; the result is
                    // not checked, so a failed summon still counts as a success below.
                    server.getCommands().performPrefixedCommand(commandSource, summonCommand);
                }

                if (debugMode) {
                    FloatingCargoMod.LOGGER.info("Successfully spawned {} box(es) at {}", numberOfBoxes, oceanFloorPos);
                }

                // Returning here ends the call after the first position that passes.
                return;
            }

            // Reached only when every attempt was rejected.
            if (debugMode) {
                FloatingCargoMod.LOGGER.info("Failed to spawn box after {} attempts", maxAttempts);
            }
        }

        /**
         * Makes one roll of 0 to 99 against cumulative thresholds. With the defaults 75 and 20,
         * rolls 0 to 74 give 1, 75 to 94 give 2, and 95 to 99 give 3. Three boxes take whatever
         * share the first two thresholds leave, so when those add up to 100 or more, three never
         * happens.
         */
        private static int calculateNumberOfBoxes(Random random) {
            int chanceOne = FloatingCargoConfig.COMMON.chanceOneBox.get();
            int chanceTwo = FloatingCargoConfig.COMMON.chanceTwoBoxes.get();

            int roll = random.nextInt(100);

            if (roll < chanceOne) {
                return 1;
            } else if (roll < chanceOne + chanceTwo) {
                return 2;
            } else {
                return 3;
            }
        }

        @SubscribeEvent
        @OnlyIn(Dist.CLIENT)
        public static void clientLoad(FMLClientSetupEvent event) {
            // Client setup handler
        }
    }
}
