// Stand-in for Minecraft's ServerLevel: a level of the server, with its saved data and a record of the particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public record SentParticles(ResourceLocation type, Vec3 pos, int count) {}

    public final List<SentParticles> particles = new ArrayList<>();
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, CompoundTag savedData) {
        super(false, new HashMap<>());
        this.server = server;
        this.dataStorage = new DimensionDataStorage(savedData);
    }

    /**
     * Records the call and returns the count argument, with spread and speed ignored; Minecraft's
     * ServerLevel instead returns how many players it sent the particles to.
     */
    public int m_8767_(ResourceLocation type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SentParticles(type, new Vec3(x, y, z), count));
        return count;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }
}
