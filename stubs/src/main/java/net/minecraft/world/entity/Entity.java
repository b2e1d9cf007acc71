// Stand-in for Minecraft, not the game.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	/**
	 * Fixed at construction, unlike the game, where entities move.
	 */
	public final Vec3 position;
	private final String type;
	private final Level level;

	public Entity(String type, Level level, Vec3 position) {
		this.type = type;
		this.level = level;
		this.position = position;
	}

	public String m_20078_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public double m_20238_(Vec3 point) {
		double x = position.x() - point.x(), y = position.y() - point.y(), z = position.z() - point.z();
		return x * x + y * y + z * z;
	}
}
