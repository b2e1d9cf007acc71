/*
 * Declares the mod's deferred item register and its one entry, spawn_door, built from
 * SpawnDoorItem::new when registration runs; the mod constructor attaches the register to the
 * event bus.
 */
package net.fenvaria.genshindomains.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.fenvaria.genshindomains.GenshinDomainsMod;
import net.fenvaria.genshindomains.item.SpawnDoorItem;

public class GenshinDomainsModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, GenshinDomainsMod.MODID);
	public static final RegistryObject<Item> SPAWN_DOOR = REGISTRY.register("spawn_door", SpawnDoorItem::new);
}
