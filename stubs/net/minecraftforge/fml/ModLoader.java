// Stand-in for Forge's mod loading: reads mods.toml, builds the mod, wires its subscribers and fires the loading events.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public final IEventBus modBus = new EventBus();
    public final Map<ResourceLocation, List<ItemLike>> tabContents = new LinkedHashMap<>();
    public Object mod;

    public static ModLoader load(Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        ModLoader loader = new ModLoader();
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        URL modsToml = classLoader.getResource("META-INF/mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.+?)\"")
                .matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        // Only the first modId in mods.toml is used; Forge loads every mod the file lists.
        modId.find();
        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, classLoader));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                // Needs a constructor taking the context; Forge also accepts a no-argument
                // constructor.
                loader.mod = type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(loader.modBus));
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // No side check is made, while Forge skips subscribers whose annotated Dist list
            // excludes the running side.
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId.group(1)))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? loader.modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            loader.modBus.post(new RegisterEvent(registry));
        }
        loader.modBus.post(new EntityAttributeCreationEvent());
        loader.modBus.post(new SpawnPlacementRegisterEvent());
        loader.modBus.post(new FMLCommonSetupEvent());
        for (ResourceLocation tab : CreativeModeTabs.ALL) {
            List<ItemLike> contents = new ArrayList<>();
            loader.tabContents.put(tab, contents);
            loader.modBus.post(new BuildCreativeModeTabContentsEvent(tab, contents));
        }
        // Client setup is only the renderer event; Forge's FMLClientSetupEvent is never posted.
        if (dist == Dist.CLIENT) {
            loader.modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
        return loader;
    }
}
