// Stand-in for Minecraft's MultiBufferSource: hands out a buffer for each render type drawn.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    Object getBuffer(RenderType renderType);
}
