// Stand-in for Minecraft, not the game.
package net.minecraft.resources;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
	private static final Map<String, ResourceKey<?>> KEYS = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		// Keys keep no registry or location, unlike game's.
		return (ResourceKey<T>) KEYS.computeIfAbsent(registry + " " + location, key -> new ResourceKey<>());
	}
}
