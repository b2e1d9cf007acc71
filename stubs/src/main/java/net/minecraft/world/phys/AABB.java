// Stand-in for Minecraft, not the game.
package net.minecraft.world.phys;

public class AABB {
	private final Vec3 min;
	private final Vec3 max;

	/**
	 * Corners kept as given; the game orders them.
	 */
	public AABB(Vec3 min, Vec3 max) {
		this.min = min;
		this.max = max;
	}

	public AABB m_82400_(double amount) {
		return new AABB(new Vec3(min.x() - amount, min.y() - amount, min.z() - amount),
				new Vec3(max.x() + amount, max.y() + amount, max.z() + amount));
	}

	public boolean contains(Vec3 point) {
		return min.x() <= point.x() && point.x() < max.x() && min.y() <= point.y() && point.y() < max.y() && min.z() <= point.z()
				&& point.z() < max.z();
	}
}
