// Stand-in for Minecraft's SoundManager: keeps what plays, ticks tickable sounds, and plays nothing that sounds.json lacks.
package net.minecraft.client.sounds;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    public final List<SoundInstance> playing = new ArrayList<>();

    public void m_120367_(SoundInstance sound) {
        if (isDefined(sound.getLocation())) {
            played.add(sound);
            playing.add(sound);
        }
    }

    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
    }

    public void tick() {
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof AbstractTickableSoundInstance tickable) {
                tickable.m_7788_();
                if (tickable.m_7801_()) {
                    playing.remove(sound);
                }
            }
        }
    }

    private static boolean isDefined(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/sounds.json";
        try (InputStream in = SoundManager.class.getClassLoader().getResourceAsStream(path)) {
            // Only the namespace's sounds.json on the classpath is read here, whereas Minecraft
            // merges the sounds.json files of all loaded resource packs.
            return in != null && JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().has(location.getPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
