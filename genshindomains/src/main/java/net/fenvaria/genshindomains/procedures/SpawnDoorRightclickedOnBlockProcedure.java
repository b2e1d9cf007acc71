/*
 * Handles a right-click on the door block: once five or more doors are counted it sends the player
 * a refusal message, otherwise it stores a world value as WorldTimeNextDoor and syncs the map
 * variables.
 */
package net.fenvaria.genshindomains.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.fenvaria.genshindomains.network.GenshinDomainsModVariables;

public class SpawnDoorRightclickedOnBlockProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity does nothing at all, not even the WorldTimeNextDoor write.
		if (entity == null)
			return;
		// The check uses >=, so a count of 4 still proceeds while 5 is refused.
		if (GenshinDomainsModVariables.MapVariables.get(world).NumberOfDoors >= 5) {
			if (entity instanceof Player player && !player.m_9236_().m_5776_())
				player.m_5661_(Component.m_237113_("Max number of simultaneous doors already reached."), false);
		} else {
			// NumberOfDoors is not incremented here.
			GenshinDomainsModVariables.MapVariables.get(world).WorldTimeNextDoor = world.m_8044_();
			GenshinDomainsModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
