// Stand-in for Forge's IEventBus; the game is not rebuilt.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** An object: its @SubscribeEvent instance methods; a class: its static ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls each listener whose event type fits, until one cancels; answers whether it was cancelled. */
    boolean post(Event event);
}
