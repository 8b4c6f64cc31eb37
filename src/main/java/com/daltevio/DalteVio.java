/*
 * Runs once at startup as the Fabric mod initializer. It loads the server config file from the
 * Fabric config directory, registers the content registers, subscribes each listed event class,
 * installs the Fabric hooks and logs that loading finished. These steps run in a fixed order:
 * config, then content, then event classes, then hooks. Handlers such as SoulLeechEvents.onDamage
 * read config values and return early while the config is not loaded.
 */
package com.daltevio;

import com.mojang.logging.LogUtils;
import com.daltevio.shim.EventBus;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;

/**
 * Souls of Steel entry point: loads the config, registers the content and the
 * event handlers.
 */
public class DalteVio implements ModInitializer {
    /**
     * Also the enchantment namespace that SoulForge.isOurs tests for, and the modid given to the
     * event subscription of SoulLeechEvents.
     */
    public static final String MOD_ID = "daltevio";
    public static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitialize() {
        // Load the server config.
        SoulsConfig.SPEC.load(
                FabricLoader.getInstance().getConfigDir().resolve("daltevio-server.toml"));

        // Content registers.
        ModDataComponents.DATA_COMPONENTS.registerAll();
        ModBlocks.BLOCKS.registerAll();
        ModItems.ITEMS.registerAll();
        ModBlockEntities.BLOCK_ENTITIES.registerAll();
        ModMenus.MENUS.registerAll();
        ModCreativeTabs.TABS.registerAll();

        // Event handlers.
        EventBus.register(ArmorPerkEvents.class);
        EventBus.register(AttributeSync.class);
        EventBus.register(BloodEvents.class);
        EventBus.register(CoreTiers.class);
        EventBus.register(GuideBookEvents.class);
        EventBus.register(HeirloomEvents.class);
        EventBus.register(HonedEdgeEvents.class);
        EventBus.register(IncurableWoundsEvents.class);
        EventBus.register(ModCommands.class);
        EventBus.register(PerkAnvilEvents.class);
        EventBus.register(SecondWindEvents.class);
        EventBus.register(SharpeningBladeEvents.class);
        // Subscribes onAnvil and onDamage of the Soul Leech handlers.
        EventBus.register(SoulLeechEvents.class);
        EventBus.register(TemperedPlatingEvents.class);
        EventBus.register(TetherEvents.class);
        EventBus.register(ToolPerkEvents.class);
        EventBus.register(UtilityItemEvents.class);
        EventBus.register(VitalMendingEvents.class);
        EventBus.register(WeaponPerkEvents.class);

        // The hooks are installed only after every handler class has been registered.
        FabricHooks.init();

        LOGGER.info("Souls of Steel loaded");
    }
}
