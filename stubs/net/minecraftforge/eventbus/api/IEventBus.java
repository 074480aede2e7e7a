// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> consumer);

    void register(Object subscriberClass);

    /**
     * Forge's post returns a boolean for cancellation; here it returns nothing.
     */
    void post(Event event);
}
