/*
 * An item whose use on a block hands the context's level and player to the spawn-door procedure
 * and always reports SUCCESS, dropping the base class's result.
 */
package net.fenvaria.genshindomains.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.fenvaria.genshindomains.procedures.SpawnDoorRightclickedOnBlockProcedure;

public class SpawnDoorItem extends Item {
	public SpawnDoorItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		SpawnDoorRightclickedOnBlockProcedure.execute(context.m_43725_(), context.m_43723_());
		return InteractionResult.SUCCESS;
	}
}
