package com.daltevio;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

/** Exposes an item handler on every display block, routed to its controller's block entity. */
@EventBusSubscriber(modid = "daltevio", bus = EventBusSubscriber.Bus.MOD)
public final class DisplayCapabilities {
	private DisplayCapabilities() {
	}

	@SubscribeEvent
	public static void register(RegisterCapabilitiesEvent event) {
		// The handler is registered on every display block, so any part of a multi-block stand
		// reaches the same controller.
		Block[] blocks = ModBlocks.DISPLAYS.stream().map(h -> h.get()).toArray(Block[]::new);
		event.registerBlock(Capabilities.ItemHandler.BLOCK, (level, pos, state, be, side) -> {
			if (state.getBlock() instanceof DisplayBlock block) {
				BlockPos controller = block.controllerPos(pos, state);
				BlockEntity cbe = level.getBlockEntity(controller);
				// No handler is given when the controller position holds no display entity.
				// Otherwise a new wrapper is made per query; InvWrapper turns the container view into
				// the item handler the capability asks for.
				return cbe instanceof DisplayBlockEntity display ? new InvWrapper(new DisplayItemHandler(display)) : null;
			}
			return null;
		}, blocks);
	}
}
