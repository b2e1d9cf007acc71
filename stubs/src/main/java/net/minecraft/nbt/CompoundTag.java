// Stand-in for Minecraft, not the game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	/**
	 * Throws on a value stored as boolean; Minecraft converts it.
	 */
	public double m_128459_(String key) {
		return (double) tags.getOrDefault(key, 0.0);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean m_128471_(String key) {
		return (boolean) tags.getOrDefault(key, false);
	}
}
