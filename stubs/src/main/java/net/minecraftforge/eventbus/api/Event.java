// Stand-in for Forge's Event; the game is not rebuilt.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    /**
     * Forge throws for events not marked cancelable; this stub accepts any.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
