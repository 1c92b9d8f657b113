// Stand-in for Minecraft: blocks from a terrain function, and the entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_end"));
	private final ResourceKey<Level> dimension;
	private final Function<BlockPos, Block> terrain;
	private final List<Entity> entities = new ArrayList<>();

	protected Level(ResourceKey<Level> dimension, Function<BlockPos, Block> terrain) {
		this.dimension = dimension;
		this.terrain = terrain;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public BlockState getBlockState(BlockPos pos) {
		// Every position gives its block's default state here, whereas Minecraft stores the placed
		// state for each position.
		return terrain.apply(pos).defaultBlockState();
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	/** The entities of that class whose position lies in the box. */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
		// Minecraft matches entities whose bounding box intersects the area, not just their
		// position.
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> area.contains(e.position())).toList();
	}

	public void tick() {
		List.copyOf(entities).forEach(Entity::tick);
	}
}
