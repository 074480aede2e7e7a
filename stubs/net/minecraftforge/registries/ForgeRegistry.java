// Stand-in for Forge's ForgeRegistry: named entries of one kind.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public T getValue(ResourceLocation name) {
        return entries.get(name);
    }

    /**
     * A repeated name overwrites here; Forge rejects it.
     */
    void register(ResourceLocation name, T value) {
        entries.put(name, value);
    }
}
