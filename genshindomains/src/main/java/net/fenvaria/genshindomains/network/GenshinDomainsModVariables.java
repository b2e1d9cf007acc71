/*
 * Keeps the mod's world-wide state as saved data. MapVariables holds the fight flag, mob counts, a
 * mob counter timer, the door count and the next-door time, and it writes them to and reads them
 * from an NBT compound under fixed keys. Code fetches the instance through get, changes its public
 * fields directly and calls syncData to mark the change for saving.
 */
package net.fenvaria.genshindomains.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.fml.ModList;

public class GenshinDomainsModVariables {
	public static class MapVariables extends SavedData {
		/**
		 * Returned by get for any accessor that is not a ServerLevel; it is never loaded or saved.
		 */
		private static MapVariables clientSide = new MapVariables();
		public double Mobs = 0;
		// Nothing sets it: its default is how many mobs a dungeon start summons.
		public double MaxMobs = 10;
		public boolean Fight = false;
		public double MobCounterTimer = 0;
		public double NumberOfDoors = 0;
		public double WorldTimeNextDoor = 0;
		// Set whenever the variables are created or loaded, never saved.
		public boolean IsZoniModInstalled = ModList.get().isLoaded("zoni_mod");
		public boolean IsBornInChaosInstalled = ModList.get().isLoaded("born_in_chaos_v1");

		/**
		 * Absent keys read as 0 or false, so a tag lacking MaxMobs loads 0, not 10; the two
		 * install flags are not stored and come from the new instance.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.Mobs = tag.m_128459_("Mobs");
			data.MaxMobs = tag.m_128459_("MaxMobs");
			data.Fight = tag.m_128471_("Fight");
			data.MobCounterTimer = tag.m_128459_("MobCounterTimer");
			data.NumberOfDoors = tag.m_128459_("NumberOfDoors");
			data.WorldTimeNextDoor = tag.m_128459_("WorldTimeNextDoor");
			return data;
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("Mobs", Mobs);
			nbt.m_128347_("MaxMobs", MaxMobs);
			nbt.m_128379_("Fight", Fight);
			nbt.m_128347_("MobCounterTimer", MobCounterTimer);
			nbt.m_128347_("NumberOfDoors", NumberOfDoors);
			nbt.m_128347_("WorldTimeNextDoor", WorldTimeNextDoor);
			return nbt;
		}

		/**
		 * Ignores world and only marks the data dirty.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
		}

		// Kept in the overworld's storage, so every dimension sees the same values.
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel serverLevel)
				return serverLevel.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, "genshin_domains_mapvars");
			return clientSide;
		}
	}
}
