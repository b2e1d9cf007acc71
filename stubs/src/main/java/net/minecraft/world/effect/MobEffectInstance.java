// Stand-in for Minecraft, not the game.
package net.minecraft.world.effect;

public class MobEffectInstance {
	public final MobEffect effect;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
	}
}
