/*
 * Starts a dungeon battle at a position, unless the difficulty is Peaceful. It writes a block
 * state at that position and resets the Mobs counter to MaxMobs. It then summons MaxMobs random
 * enemies from the configured pool around the point, tells players the battle started, and sets
 * Fight so FightWorldTickProcedure begins counting. isMinorEnemy is the shared test that the tick
 * procedure uses to decide which entities are enemies.
 */
package net.fenvaria.genshindomains.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.fenvaria.genshindomains.config.GenshinDomainsConfig;
import net.fenvaria.genshindomains.network.GenshinDomainsModVariables;

public class DungeonStartOnBlockRightClickedProcedure {

	/**
	 * Compares the entity's ID string exactly with each pool entry. A null entity or a null ID
	 * gives false, and an empty pool makes every entity a non-enemy.
	 */
	public static boolean isMinorEnemy(Entity entity) {
		if (entity == null || entity.m_20078_() == null)
			return false;
		for (String entityId : GenshinDomainsConfig.MINOR_ENEMY_POOL.get())
			if (entityId.equals(entity.m_20078_()))
				return true;
		return false;
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		// On Peaceful the method returns before touching the block or any map variable, so Fight
		// stays as it was.
		if (world.m_46791_() == Difficulty.PEACEFUL) {
			if (!world.m_5776_() && world.m_7654_() != null)
				world.m_7654_().m_6846_()
						.m_240416_(
								Component.m_237113_("You are in Peaceful!"),
								false);
			return;
		}
		world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
		{
			GenshinDomainsModVariables.MapVariables mapVariables = GenshinDomainsModVariables.MapVariables.get(world);
			// Mobs is set to MaxMobs before any summon. The tick procedure later overwrites it
			// with the live count.
			mapVariables.Mobs = mapVariables.MaxMobs;
			mapVariables.syncData(world);
		}
		List<? extends String> minorEnemyPool = GenshinDomainsConfig.MINOR_ENEMY_POOL.get();
		// With an empty pool no enemies spawn and Fight is never set, although the block and Mobs
		// have already been changed above.
		if (minorEnemyPool.isEmpty())
			return;
		// MaxMobs is cast to int, so 5.9 summons 5 enemies. Zero or a negative value summons none,
		// but Fight is still set at the end.
		for (int index0 = 0; index0 < (int) (GenshinDomainsModVariables.MapVariables.get(world).MaxMobs); index0++) {
			double spawnX = x + Mth.m_216271_(RandomSource.m_216327_(), -8, 8);
			double spawnZ = z + Mth.m_216271_(RandomSource.m_216327_(), -8, 8);
			// The index is drawn between 0 and size-1, which is why the empty check above is
			// needed.
			String entityId = minorEnemyPool.get(Mth.m_216271_(RandomSource.m_216327_(), 0, minorEnemyPool.size() - 1));
			// Summons run only on a server level. Each command's source is placed at the offset
			// point, so the plain /summon lands there.
			if (world instanceof ServerLevel serverLevel) {
				serverLevel.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(spawnX, y, spawnZ), Vec2.f_82462_,
								serverLevel, 4, "", Component.m_237113_(""), serverLevel.m_7654_(), null)
								.m_81324_(),
						"/summon " + entityId);
			}
		}
		for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
			if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Battle Started!"), true);
		}
		{
			GenshinDomainsModVariables.MapVariables mapVariables = GenshinDomainsModVariables.MapVariables.get(world);
			mapVariables.Fight = true;
			mapVariables.syncData(world);
		}
	}
}
