// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;
    public boolean isCanceled() { return canceled; }
    /**
     * Any event can be canceled here; Forge throws UnsupportedOperationException for an event that
     * is not cancelable.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
