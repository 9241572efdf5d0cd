// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.network;

public class NetworkEvent {
    /**
     * Work runs at once and the handled flag is ignored; Forge queues work on the main thread.
     */
    public static class Context {
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) {}
    }
}
