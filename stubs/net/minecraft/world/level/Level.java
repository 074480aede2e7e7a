// Stand-in for Minecraft's Level: blocks in a map, the entities it ticks, and a record of the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
    public record PlayedSound(SoundEvent sound, BlockPos pos, float volume) {}

    public final boolean f_46443_;
    public final List<PlayedSound> sounds = new ArrayList<>();
    public Difficulty difficulty = Difficulty.NORMAL;
    private final Map<BlockPos, BlockState> blocks;
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean isClientSide, Map<BlockPos, BlockState> blocks) {
        this.f_46443_ = isClientSide;
        this.blocks = blocks;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block.defaultBlockState());
    }

    public Map<BlockPos, BlockState> getBlocks() {
        return blocks;
    }

    public boolean m_46953_(BlockPos pos, boolean dropBlock, Entity breaker) {
        // This only removes the entry, with no drops or break effect, and dropBlock is ignored,
        // unlike Minecraft.
        return blocks.remove(pos) != null;
    }

    public boolean collides(AABB box) {
        for (int x = (int) Math.floor(box.minX()); x < box.maxX(); x++) {
            for (int y = (int) Math.floor(box.minY()); y < box.maxY(); y++) {
                for (int z = (int) Math.floor(box.minZ()); z < box.maxZ(); z++) {
                    if (m_8055_(new BlockPos(x, y, z)).m_280296_()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, pos, volume));
    }

    public Player m_45930_(Entity entity, double distance) {
        return m_45976_(Player.class, entity.m_20191_().m_82400_(distance)).stream()
                .filter(player -> !player.m_5833_() && entity.m_20280_(player) < distance * distance)
                .min(Comparator.comparingDouble(entity::m_20280_)).orElse(null);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public GameRules m_46469_() {
        // Throws NullPointerException in this stub because m_7654_ gives null; Minecraft's level
        // reads its own rules.
        return m_7654_().getGameRules();
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    public void tick() {
        for (Entity entity : getEntities()) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }
}
