// Stand-in for Forge's FMLCommonSetupEvent; the game is not rebuilt.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /** The work runs after the event, on the loader's thread. */
    public void enqueueWork(Runnable runnable) {
        // Forge's enqueueWork returns a CompletableFuture; this one returns nothing.
        work.add(runnable);
    }

    public void runQueuedWork() {
        work.forEach(Runnable::run);
    }
}
