// Stand-in for Forge 47, which can't be had here: what the mod calls.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private boolean handled;
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) { this.handled = handled; }
        public boolean getPacketHandled() { return handled; }
    }
}
