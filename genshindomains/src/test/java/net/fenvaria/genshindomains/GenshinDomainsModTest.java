/*
 * JUnit tests that drive the mod the way a server would. Each test calls start to write or delete
 * the config file, construct the mod and build a server whose dungeon holds one player. It then
 * uses the start block or door item, ticks, and checks chat messages, entities, block states,
 * recorded commands and the shared MapVariables.
 */
package net.fenvaria.genshindomains;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.fenvaria.genshindomains.config.GenshinDomainsConfig;
import net.fenvaria.genshindomains.init.GenshinDomainsModBlocks;
import net.fenvaria.genshindomains.init.GenshinDomainsModItems;
import net.fenvaria.genshindomains.network.GenshinDomainsModVariables.MapVariables;
import net.fenvaria.genshindomains.procedures.FightWorldTickProcedure;

class GenshinDomainsModTest {
	/**
	 * Where the start block goes; the player stands at z 30, and summoned mobs must fall within 8
	 * blocks of it on x and z.
	 */
	static final BlockPos START = new BlockPos(15, 104, 28);
	MinecraftServer server;
	ServerLevel dungeon;
	Player player;

	static {
		MinecraftForge.EVENT_BUS.register(FightWorldTickProcedure.class);
	}

	// Starts the mod as Forge does over this config file (null: none, so the defaults are written),
	// and a server with a player in the dungeon.
	MapVariables start(String config) throws IOException {
		Path file = Files.createDirectories(Path.of("config")).resolve("genshin_domains-common.toml");
		// Removing an earlier call's file first means each start sees only the config given here.
		Files.deleteIfExists(file);
		if (config != null)
			Files.writeString(file, config);
		new GenshinDomainsMod();
		server = new MinecraftServer("overworld", "genshin_domains:dungeon_world");
		dungeon = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("genshin_domains:dungeon_world")));
		player = new Player(dungeon, new Vec3(15, 104, 30));
		dungeon.entities.add(player);
		return MapVariables.get(dungeon);
	}

	/**
	 * Places the start block and right-clicks it with no hand or hit result, then returns every
	 * dungeon entity except the player, which is what the click summoned.
	 */
	List<Entity> useStartBlock() {
		Block block = GenshinDomainsModBlocks.DUNGEON_START.get();
		dungeon.m_7731_(START, block.m_49966_(), 3);
		block.m_6227_(block.m_49966_(), dungeon, START, player, null, null);
		return dungeon.entities.stream().filter(entity -> entity != player).toList();
	}

	static LivingEntity mob(ServerLevel level, String type, double x, double z) {
		LivingEntity mob = new LivingEntity(type, level, new Vec3(x, 104, z));
		level.entities.add(mob);
		return mob;
	}

	void tick(int times) {
		for (int i = 0; i < times; i++)
			server.tick();
	}

	long commands(String part) {
		return server.m_129892_().performed.stream().filter(command -> command.contains(part)).count();
	}

	@Test
	void dungeonStartSummonsPoolMobsNearTheBlockAndStartsTheFight() throws IOException {
		MapVariables variables = start(null);
		List<Entity> mobs = useStartBlock();
		assertSame(Blocks.f_50016_.m_49966_(), dungeon.blocks.get(START));
		assertEquals(10, mobs.size());
		for (Entity mob : mobs) {
			assertTrue(GenshinDomainsConfig.MINOR_ENEMY_POOL.get().contains(mob.m_20078_()));
			assertTrue(Math.abs(mob.position.x() - 15) <= 8 && Math.abs(mob.position.z() - 28) <= 8);
		}
		assertEquals(List.of("Battle Started!"), player.messages);
		assertTrue(variables.Fight);
	}

	@Test
	void peacefulOnlyBroadcasts() throws IOException {
		MapVariables variables = start(null);
		server.difficulty = Difficulty.PEACEFUL;
		assertEquals(List.of(), useStartBlock());
		assertEquals(List.of("You are in Peaceful!"), player.messages);
		assertFalse(variables.Fight);
	}

	@Test
	void configFileSetsThePool() throws IOException {
		start("minor_enemy_pool = [\"minecraft:zombie\"]\n");
		assertTrue(useStartBlock().stream().allMatch(mob -> mob.m_20078_().equals("minecraft:zombie")));
		start("minor_enemy_pool = [\"minecraft:zombie\", \"skeleton\"]\n");
		assertTrue(GenshinDomainsConfig.MINOR_ENEMY_POOL.get().size() > 2);
		MapVariables variables = start("minor_enemy_pool = []\n");
		assertEquals(List.of(), useStartBlock());
		assertSame(Blocks.f_50016_.m_49966_(), dungeon.blocks.get(START));
		assertFalse(variables.Fight);
	}

	@Test
	void tickCountsOnlyPoolMobsInsideTheDungeonBox() throws IOException {
		MapVariables variables = start(null);
		variables.Fight = true;
		LivingEntity counted = mob(dungeon, "minecraft:zombie", 15, 20);
		mob(dungeon, "minecraft:skeleton", 40, 50);
		LivingEntity outside = mob(dungeon, "minecraft:zombie", 15, 60);
		mob(dungeon, "minecraft:cow", 15, 25);
		mob(server.m_129783_(), "minecraft:zombie", 15, 28);
		tick(1);
		assertEquals(List.of("2 mobs remaining"), player.messages);
		assertEquals(2, variables.Mobs);
		assertTrue(counted.effects.containsKey(MobEffects.f_19619_));
		assertFalse(outside.effects.containsKey(MobEffects.f_19619_));
	}

	@Test
	void victoryComesOnTheTwentyFirstTickWithoutMobs() throws IOException {
		MapVariables variables = start(null);
		variables.Fight = true;
		tick(20);
		assertEquals(List.of(), player.messages);
		tick(1);
		assertEquals(List.of("Victory!!!"), player.messages);
		assertEquals(1, commands("run setblock 15 104 46 genshin_domains:return_portal"));
		assertEquals(1, commands("run setblock 15 104 44 chest"));
		assertEquals(0, commands("gamerule"));
		assertFalse(variables.Fight);
		assertEquals(0, variables.MobCounterTimer);
		assertEquals(variables.MaxMobs, variables.Mobs);
	}

	@Test
	void victoryFollowsTheLoadedModsAndTheZoniSetting() throws IOException {
		ModList.get().loaded.addAll(List.of("zoni_mod", "born_in_chaos_v1"));
		try {
			for (boolean zoniLoot : new boolean[] { true, false }) {
				MapVariables variables = start("enable_zoni_loot_table = " + zoniLoot + "\n");
				for (int i = 0; i < 30; i++) {
					variables.Fight = true;
					tick(21);
				}
				assertEquals(30, commands("gamerule maggotsAppearance true"));
				assertEquals(zoniLoot, commands("domain_loot_table") > 0);
			}
		} finally {
			ModList.get().loaded.clear();
		}
	}

	@Test
	void spawnDoorSetsTheNextDoorTimeBelowFiveDoors() throws IOException {
		MapVariables variables = start(null);
		tick(3);
		UseOnContext context = new UseOnContext(player);
		GenshinDomainsModItems.SPAWN_DOOR.get().m_6225_(context);
		assertEquals(3, variables.WorldTimeNextDoor);
		variables.NumberOfDoors = 5;
		tick(1);
		GenshinDomainsModItems.SPAWN_DOOR.get().m_6225_(context);
		assertEquals(3, variables.WorldTimeNextDoor);
		assertEquals(List.of("Max number of simultaneous doors already reached."), player.messages);
	}

	@Test
	void mapVariablesAreSharedByAllLevelsAndSurviveSaving() throws IOException {
		MapVariables variables = start(null);
		assertSame(variables, MapVariables.get(server.m_129783_()));
		variables.Fight = true;
		variables.NumberOfDoors = 2;
		MapVariables loaded = MapVariables.load(variables.m_7176_(new CompoundTag()));
		assertTrue(loaded.Fight);
		assertEquals(2, loaded.NumberOfDoors);
		assertEquals(10, loaded.MaxMobs);
	}
}
