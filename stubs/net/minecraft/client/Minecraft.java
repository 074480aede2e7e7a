// Stand-in for Minecraft's client: a client level that mirrors the joined server level each tick, and the sound manager.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level level;
    private Level server;
    private final Map<Entity, Entity> copies = new HashMap<>();
    private SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public void join(Level serverLevel) {
        server = serverLevel;
        // The client level's entities come from copying each server entity here every tick, unlike
        // Minecraft, where the server sends them over the network.
        level = new Level(true, serverLevel.getBlocks());
        copies.clear();
        soundManager = new SoundManager();
    }

    public Entity copyOf(Entity serverEntity) {
        return copies.get(serverEntity);
    }

    public void tick() {
        for (Entity entity : server.getEntities()) {
            copies.computeIfAbsent(entity, e -> {
                Entity copy = e.getType().create(level);
                level.m_7967_(copy);
                return copy;
            }).syncFrom(entity);
        }
        copies.entrySet().removeIf(entry -> {
            if (entry.getKey().m_213877_()) {
                entry.getValue().m_146870_();
            }
            return entry.getKey().m_213877_();
        });
        level.tick();
        soundManager.tick();
    }
}
