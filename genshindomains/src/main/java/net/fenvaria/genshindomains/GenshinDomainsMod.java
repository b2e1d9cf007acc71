/*
 * Mod entry point. Constructing it attaches the block and item deferred registers to the mod event
 * bus so their entries get registered, and it registers the common config spec under the file name
 * genshin_domains-common.toml.
 */
package net.fenvaria.genshindomains;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.fenvaria.genshindomains.config.GenshinDomainsConfig;
import net.fenvaria.genshindomains.init.GenshinDomainsModBlocks;
import net.fenvaria.genshindomains.init.GenshinDomainsModItems;

@Mod(GenshinDomainsMod.MODID)
public class GenshinDomainsMod {
	/**
	 * Namespace for both registers' entries, giving for example genshin_domains:dungeon_start.
	 */
	public static final String MODID = "genshin_domains";

	public GenshinDomainsMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		GenshinDomainsModBlocks.REGISTRY.register(bus);
		GenshinDomainsModItems.REGISTRY.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, GenshinDomainsConfig.SPEC, "genshin_domains-common.toml");
	}
}
