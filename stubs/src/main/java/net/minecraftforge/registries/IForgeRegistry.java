// Stand-in for Forge, not the game.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
