// Stand-in for Minecraft's GameRules: the registered boolean rules with their values.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<Key<?>, Type<?>> RULES = new LinkedHashMap<>();
    private final Map<Key<?>, BooleanValue> rules = new LinkedHashMap<>();

    public GameRules(CompoundTag saved) {
        RULES.forEach((key, type) -> {
            // Only boolean rules work here, since any other type fails this cast; Minecraft also
            // has integer rules.
            BooleanValue rule = (BooleanValue) type.create();
            if (saved.contains(key.name())) {
                rule.value = saved.m_128471_(key.name());
            }
            rules.put(key, rule);
        });
    }

    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name);
        // A repeated name replaces the old type here; Minecraft throws.
        RULES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) {
        return (T) rules.get(key);
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        rules.forEach((key, rule) -> tag.m_128379_(key.name(), rule.value));
        return tag;
    }

    public enum Category { MISC }

    public record Key<T>(String name) {}

    public interface Type<T> {
        T create();
    }

    public static class BooleanValue {
        private boolean value;
        private final BiConsumer<MinecraftServer, BooleanValue> onChange;

        private BooleanValue(boolean value, BiConsumer<MinecraftServer, BooleanValue> onChange) {
            this.value = value;
            this.onChange = onChange;
        }

        public static Type<BooleanValue> m_46252_(boolean defaultValue, BiConsumer<MinecraftServer, BooleanValue> onChange) {
            return () -> new BooleanValue(defaultValue, onChange);
        }

        public boolean m_46223_() {
            return value;
        }

        public void m_46246_(boolean value, MinecraftServer server) {
            this.value = value;
            if (server != null) {
                onChange.accept(server, this);
            }
        }
    }
}
