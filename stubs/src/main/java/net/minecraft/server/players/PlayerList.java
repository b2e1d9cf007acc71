// Stand-in for Minecraft, not the game.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public void m_240416_(Component message, boolean actionBar) {
		// Walks levels' players, not its own list.
		server.levels.values().forEach(level -> level.m_6907_().forEach(player -> player.m_5661_(message, actionBar)));
	}
}
