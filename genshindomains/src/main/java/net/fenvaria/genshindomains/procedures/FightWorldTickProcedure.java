/*
 * Runs the battle on each level tick. While the Fight flag is set, it counts configured enemies
 * near the arena in the dungeon dimension and shows the remaining count. Once no enemies remain
 * and a player has been present long enough, it declares victory. Victory places a return portal
 * and a loot chest, plays a sound and a firework, optionally sets a gamerule, then resets
 * MobCounterTimer and clears Fight, so the scan stops until the start procedure sets Fight again.
 * Mobs, MaxMobs, MobCounterTimer and Fight are map variables shared with
 * DungeonStartOnBlockRightClickedProcedure, and each change here is followed by syncData.
 */
package net.fenvaria.genshindomains.procedures;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.fenvaria.genshindomains.config.GenshinDomainsConfig;
import net.fenvaria.genshindomains.network.GenshinDomainsModVariables;

@Mod.EventBusSubscriber
public class FightWorldTickProcedure {
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Only the END phase runs, so the logic executes once per level per tick. Entities are
		// later filtered by their own dimension rather than by which level is ticking.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.level);
		}
	}

	/**
	 * Entry point for callers that have no event; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		double NumberOfMobs = 0;
		boolean EntityFound = false;
		boolean PlayerOnDim = false;
		if (GenshinDomainsModVariables.MapVariables.get(world).Fight) {
			NumberOfMobs = 0;
			EntityFound = false;
			PlayerOnDim = false;
			Vec3 center = new Vec3(15.0, 104, 28.0);
			List<Entity> foundEntities = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(27.5), e -> true).stream()
					.sorted(Comparator.comparingDouble(entityCandidate -> entityCandidate.m_20238_(center))).toList();
			// The loop visits every entity found near (15,104,28). Only those in
			// genshin_domains:dungeon_world count, so entities in another dimension at the same
			// coordinates are ignored.
			for (Entity entity : foundEntities) {
				if (ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("genshin_domains:dungeon_world")) == entity
						.m_9236_().m_46472_() && DungeonStartOnBlockRightClickedProcedure.isMinorEnemy(entity)) {
					// The effect is reapplied on every tick to each counted enemy, with duration
					// -1, amplifier 1 and both boolean flags false.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, -1, 1, false, false));
					NumberOfMobs = NumberOfMobs + 1;
					EntityFound = true;
				} else if (ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("genshin_domains:dungeon_world")) == entity
						.m_9236_().m_46472_() && entity instanceof Player) {
					PlayerOnDim = true;
					EntityFound = true;
				}
			}
			// EntityFound is true whenever a counted mob or a player was found. Any mob left keeps
			// the battle going and refreshes the action bar.
			if (EntityFound && 0 < NumberOfMobs) {
				// Mobs takes the live count: finding 3 enemies stores 3.0, and DecimalFormat("##")
				// prints it as "3".
				GenshinDomainsModVariables.MapVariables.get(world).Mobs = NumberOfMobs;
				GenshinDomainsModVariables.MapVariables.get(world).syncData(world);
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					if (ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("genshin_domains:dungeon_world")) == entityiterator
							.m_9236_().m_46472_() && entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component
								.m_237113_(new DecimalFormat("##").format(NumberOfMobs) + " mobs remaining"), true);
				}
			} else if (GenshinDomainsModVariables.MapVariables.get(world).MobCounterTimer >= 20 && PlayerOnDim && EntityFound
					&& 0 >= NumberOfMobs) {
				// Victory needs MobCounterTimer to be at least 20. The last branch raises the
				// timer by one on each tick with a player present and no enemy counted, so
				// starting from 0 that takes 20 such ticks, with victory on the 21st. The timer is
				// not reset when enemies reappear, only after victory. Mobs is also restored to
				// MaxMobs here.
				GenshinDomainsModVariables.MapVariables.get(world).Mobs = GenshinDomainsModVariables.MapVariables.get(world).MaxMobs;
				GenshinDomainsModVariables.MapVariables.get(world).syncData(world);
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					if (ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("genshin_domains:dungeon_world")) == entityiterator
							.m_9236_().m_46472_() && entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Victory!!!"), true);
				}
				// Each command runs on the server at permission level 4 and fixes its dimension
				// with "execute in", so the fixed coordinates refer to the dungeon world whichever
				// level is ticking.
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(19.0, 102.0, 10.0), Vec2.f_82462_,
									serverLevel, 4, "", Component.m_237113_(""), serverLevel.m_7654_(), null)
									.m_81324_(),
							"/execute in genshin_domains:dungeon_world run setblock 15 104 46 genshin_domains:return_portal[facing=north]");
				}
				// The fixed domain_loot_table is used only when IsZoniModInstalled and the config
				// toggle are both true and Math.random() falls below 0.5. Otherwise a table is
				// drawn from the configured pool.
				if (GenshinDomainsModVariables.MapVariables.get(world).IsZoniModInstalled
						&& GenshinDomainsConfig.ENABLE_ZONI_LOOT_TABLE.get() && Math.random() < 0.5) {
					if (world instanceof ServerLevel serverLevel) {
						serverLevel.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(19.0, 102.0, 10.0),
										Vec2.f_82462_, serverLevel, 4, "", Component.m_237113_(""),
										serverLevel.m_7654_(), null).m_81324_(),
								"/execute in genshin_domains:dungeon_world run setblock 15 104 44 chest[facing=north]{LootTable:\"domain_loot_table\"}");
					}
				} else {
					List<? extends String> lootTablePool = GenshinDomainsConfig.LOOT_TABLE_POOL.get();
					// An empty pool skips the chest, while the portal, sound and firework still
					// happen.
					if (!lootTablePool.isEmpty()) {
						String lootTable = lootTablePool.get(Mth.m_216271_(RandomSource.m_216327_(), 0, lootTablePool.size() - 1));
						if (world instanceof ServerLevel serverLevel) {
							serverLevel.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(19.0, 102.0, 10.0), Vec2.f_82462_,
											serverLevel, 4, "", Component.m_237113_(""), serverLevel.m_7654_(), null)
											.m_81324_(),
									"/execute in genshin_domains:dungeon_world run setblock 15 104 44 chest[facing=north]{LootTable:\""
											+ lootTable + "\"}");
						}
					}
				}
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(15.0, 104.0, 28.0), Vec2.f_82462_,
									serverLevel, 4, "", Component.m_237113_(""), serverLevel.m_7654_(), null)
									.m_81324_(),
							"/execute in genshin_domains:dungeon_world run playsound minecraft:ui.toast.challenge_complete ambient @a 15 104 28");
				}
				if (world instanceof ServerLevel serverLevel) {
					serverLevel.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(15.5, 104.0, 28.5), Vec2.f_82462_,
									serverLevel, 4, "", Component.m_237113_(""), serverLevel.m_7654_(), null)
									.m_81324_(),
							"/summon firework_rocket ~ ~1 ~ {LifeTime:20,FireworksItem:{id:firework_rocket,Count:1,tag:{Fireworks:{Flight:3,Explosions:[{Type:1,Flicker:0,Trail:1,Colors:[I;11743532],FadeColors:[I;15435844]}]}}}}");
				}
				// The gamerule is set only when the map variable IsBornInChaosInstalled is true.
				if (GenshinDomainsModVariables.MapVariables.get(world).IsBornInChaosInstalled) {
					if (world instanceof ServerLevel serverLevel) {
						serverLevel.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(15.0, 104.0, 28.0), Vec2.f_82462_,
										serverLevel, 4, "", Component.m_237113_(""), serverLevel.m_7654_(), null)
										.m_81324_(),
								"/gamerule maggotsAppearance true");
					}
				}
				{
					GenshinDomainsModVariables.MapVariables mapVariables = GenshinDomainsModVariables.MapVariables.get(world);
					// Resetting the timer means the next battle needs its own 20 counting ticks
					// before victory.
					mapVariables.MobCounterTimer = 0;
					mapVariables.syncData(world);
				}
				{
					GenshinDomainsModVariables.MapVariables mapVariables = GenshinDomainsModVariables.MapVariables.get(world);
					// Clearing Fight stops the scan on later ticks, so the victory actions run
					// once per battle.
					mapVariables.Fight = false;
					mapVariables.syncData(world);
				}
			} else if (PlayerOnDim) {
				{
					// Reached when no enemy was counted, a player is present and the timer is
					// still below 20. With no player present nothing changes, and the battle
					// waits.
					GenshinDomainsModVariables.MapVariables mapVariables = GenshinDomainsModVariables.MapVariables.get(world);
					mapVariables.MobCounterTimer = GenshinDomainsModVariables.MapVariables.get(world).MobCounterTimer + 1;
					mapVariables.syncData(world);
				}
			}
		}
	}
}
