package dev.architectury.networking;

/** Stand-in for Architectury's network manager: the context a message is handled in. */
public class NetworkManager {
    public interface PacketContext {
        /** Runs the task on the receiving side's main thread; the stand-in has one thread. */
        void queue(Runnable task);
    }
}
