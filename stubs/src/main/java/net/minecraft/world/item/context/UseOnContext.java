// Stand-in for Minecraft, not the game.
package net.minecraft.world.item.context;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class UseOnContext {
	private final Player player;

	/**
	 * Takes a player only; Minecraft's context also carries hand and hit.
	 */
	public UseOnContext(Player player) {
		this.player = player;
	}

	public Level m_43725_() {
		return player.m_9236_();
	}

	public Player m_43723_() {
		return player;
	}
}
