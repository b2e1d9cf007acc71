/*
 * Plays one dungeon round from start to finish. It builds a server with an overworld and the
 * dungeon dimension, constructs the mod, places the start block and right-clicks it as a player
 * standing two blocks away, ticks until the shared Fight flag drops, then uses the door item and
 * prints the stored next-door time. FightWorldTickProcedure must be on the Forge event bus before
 * the first tick, because each server tick reaches the mod only as level tick events posted there.
 */
package example;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.fenvaria.genshindomains.GenshinDomainsMod;
import net.fenvaria.genshindomains.init.GenshinDomainsModBlocks;
import net.fenvaria.genshindomains.init.GenshinDomainsModItems;
import net.fenvaria.genshindomains.network.GenshinDomainsModVariables.MapVariables;
import net.fenvaria.genshindomains.procedures.FightWorldTickProcedure;

// The host's part: plays the game around the mod on the stand-in, as a player would.
public class DungeonExample {
	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer("overworld", "genshin_domains:dungeon_world");
		ServerLevel dungeon = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("genshin_domains:dungeon_world")));
		new GenshinDomainsMod();
		MinecraftForge.EVENT_BUS.register(FightWorldTickProcedure.class);
		Player player = new Player(dungeon, new Vec3(15, 104, 30));
		dungeon.entities.add(player);
		BlockPos pos = new BlockPos(15, 104, 28);
		Block block = GenshinDomainsModBlocks.DUNGEON_START.get();
		dungeon.m_7731_(pos, block.m_49966_(), 3);
		block.m_6227_(block.m_49966_(), dungeon, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
		for (int i = 0; i < 3; i++)
			server.tick();
		// Keeps only the player, as if the summoned mobs had been killed, so the fight has nothing
		// left to count and the loop below can end.
		dungeon.entities.removeIf(entity -> entity != player);
		while (MapVariables.get(dungeon).Fight)
			server.tick();
		GenshinDomainsModItems.SPAWN_DOOR.get().m_6225_(new UseOnContext(player));
		System.out.println("WorldTimeNextDoor: " + MapVariables.get(dungeon).WorldTimeNextDoor);
	}
}
