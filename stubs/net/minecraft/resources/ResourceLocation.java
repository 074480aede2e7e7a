// Stand-in for Minecraft's ResourceLocation: a namespaced id.
package net.minecraft.resources;

/**
 * No character check here; Minecraft throws on invalid ids.
 */
public record ResourceLocation(String getNamespace, String getPath) {
    @Override
    public String toString() {
        return getNamespace + ":" + getPath;
    }
}
