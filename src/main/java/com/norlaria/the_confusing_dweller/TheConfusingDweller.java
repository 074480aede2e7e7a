/*
 * Entry point that the mod loader constructs. The constructor initialises GeckoLib, attaches the
 * entity, sound and item deferred registers to the mod event bus, runs ModGamerules.init and
 * subscribes listeners. On the physical client it also subscribes registerRenderers, which pairs
 * each of the two entity types with its renderer once the registries are filled.
 */
package com.norlaria.the_confusing_dweller;

import com.norlaria.the_confusing_dweller.core.ModSounds;
import com.norlaria.the_confusing_dweller.init.ModEntities;
import com.norlaria.the_confusing_dweller.init.ModGamerules;
import com.norlaria.the_confusing_dweller.init.ModItems;
import com.norlaria.the_confusing_dweller.renderer.ConfusingDwellerGhostRenderer;
import com.norlaria.the_confusing_dweller.renderer.ConfusingDwellerRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import software.bernie.geckolib.GeckoLib;

@Mod("the_confusing_dweller")
public class TheConfusingDweller {

    public static final String MODID = "the_confusing_dweller";

    public TheConfusingDweller(FMLJavaModLoadingContext context) {
        GeckoLib.initialize();
        IEventBus modBus = context.getModEventBus();
        ModEntities.register(modBus);
        ModSounds.SOUND_EVENTS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModGamerules.init();
        modBus.addListener(this::setup);

        // The renderer classes are client-only, so a dedicated server never subscribes this
        // listener.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.addListener(this::registerRenderers);
        }
    }

    private void setup(FMLCommonSetupEvent event) {
    }

    private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.CONFUSING_DWELLER.get(), ConfusingDwellerRenderer::new);
        event.registerEntityRenderer(ModEntities.CONFUSING_DWELLER_GHOST.get(), ConfusingDwellerGhostRenderer::new);
    }
}
