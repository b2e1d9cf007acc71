// Stand-in for Minecraft, not the game.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class Commands {
	public final List<String> performed = new ArrayList<>();

	/**
	 * Only summon, directly or after execute in, changes anything here; Minecraft parses and runs
	 * every command.
	 */
	public int m_230957_(CommandSourceStack source, String command) {
		System.out.println("[command] " + command);
		command = command.replaceFirst("^/", "");
		performed.add(command);
		ServerLevel level = source.level;
		String[] words = command.split(" ", 5);
		if (command.startsWith("execute in ")) {
			level = level.m_7654_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(words[2])));
			words = words[4].split(" ");
		}
		if (words[0].equals("summon"))
			level.entities.add(new LivingEntity(new ResourceLocation(words[1]).toString(), level, source.position));
		return 1;
	}
}
