// Stand-in for Minecraft, not the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
	public final List<String> messages = new ArrayList<>();

	public Player(Level level, Vec3 position) {
		super(null, level, position);
	}

	/**
	 * Prints and records messages; the game's Player does neither.
	 */
	public void m_5661_(Component message, boolean actionBar) {
		System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.text());
		messages.add(message.text());
	}
}
