// Stand-in for Minecraft's Blocks: the few that the mod and its runs use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(false, SoundType.STONE);
    public static final Block STONE = new Block(true, SoundType.STONE);
    public static final Block WATER = new Block(false, SoundType.STONE);
    public static final Block f_50752_ = new Block(true, SoundType.STONE);
    public static final Block f_50257_ = new Block(false, SoundType.STONE);
}
