/*
 * Declares the mod's deferred block register and its one entry, dungeon_start.
 * DungeonStartBlock::new is a supplier that the register calls when registration runs, not when
 * this class loads.
 */
package net.fenvaria.genshindomains.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenvaria.genshindomains.GenshinDomainsMod;
import net.fenvaria.genshindomains.block.DungeonStartBlock;

public class GenshinDomainsModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, GenshinDomainsMod.MODID);
	public static final RegistryObject<Block> DUNGEON_START = REGISTRY.register("dungeon_start", DungeonStartBlock::new);
}
