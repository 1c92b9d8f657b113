// Stand-in for Minecraft: runs only "summon" and "loot spawn" ("~": the source's position).
package net.minecraft.commands;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
	private final Random random = new Random();

	/** Returns the command's result: 0 when it did nothing. */
	public int performPrefixedCommand(CommandSourceStack source, String command) {
		String[] args = (command.startsWith("/") ? command.substring(1) : command).split(" ");
		Vec3 at = source.getPosition();
		// Needs exactly an id and three coordinates here; Minecraft's summon also takes none, or
		// NBT.
		if (args.length == 5 && args[0].equals("summon")) {
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(args[1]));
			if (type == null)
				return 0;
			Entity entity = type.create(source.getLevel());
			entity.setPos(coordinate(args[2], at.x), coordinate(args[3], at.y), coordinate(args[4], at.z));
			source.getLevel().addFreshEntity(entity);
			source.sendSuccess(Component.literal("Summoned new " + entity.getName().getString()));
			return 1;
		}
		if (args.length == 7 && args[0].equals("loot") && args[1].equals("spawn") && args[5].equals("loot")) {
			int dropped = spawnLoot(source.getLevel(), new Vec3(coordinate(args[2], at.x), coordinate(args[3], at.y), coordinate(args[4], at.z)), new ResourceLocation(args[6]));
			source.sendSuccess(Component.literal("Dropped " + dropped + " items"));
			return dropped;
		}
		return 0;
	}

	private static double coordinate(String arg, double relativeTo) {
		// Only ~ is handled; Minecraft also accepts ^ local coordinates.
		return arg.startsWith("~") ? relativeTo + (arg.length() > 1 ? Double.parseDouble(arg.substring(1)) : 0) : Double.parseDouble(arg);
	}

	/** Rolls each pool (entries of equal weight) of data/<ns>/loot_tables/<path>.json; unknown: nothing. */
	private int spawnLoot(ServerLevel level, Vec3 at, ResourceLocation table) {
		InputStream in = Commands.class.getClassLoader().getResourceAsStream("data/" + table.namespace() + "/loot_tables/" + table.path() + ".json");
		if (in == null)
			return 0;
		int dropped = 0;
		for (JsonElement poolJson : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools")) {
			JsonArray entries = poolJson.getAsJsonObject().getAsJsonArray("entries");
			// Reads rolls as a plain integer; Minecraft also takes ranged rolls and applies entry
			// functions such as set_count.
			for (int roll = 0; roll < poolJson.getAsJsonObject().get("rolls").getAsInt(); roll++, dropped++) {
				String item = entries.get(random.nextInt(entries.size())).getAsJsonObject().get("name").getAsString();
				level.addFreshEntity(new ItemEntity(level, at.x, at.y, at.z, new ResourceLocation(item)));
			}
		}
		return dropped;
	}
}
