package dev.architectury.networking.simple;

import dev.architectury.networking.NetworkManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Architectury's server-to-client message. sendToAll is a loopback to the one local
 * client: the message is written to bytes with its type id, then read back through the decoder
 * registered under that id and handled.
 */
public abstract class BaseS2CMessage {
    public abstract MessageType getType();

    public abstract void write(FriendlyByteBuf buf);

    public abstract void handle(NetworkManager.PacketContext context);

    public void sendToAll(MinecraftServer server) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130070_(getType().id);
        write(buf);
        MessageDecoder<BaseS2CMessage> decoder = SimpleNetworkManager.DECODERS.get(buf.m_130277_());
        if (decoder == null) {
            throw new IllegalStateException("Message " + getType() + " is not registered");
        }
        decoder.decode(buf).handle(Runnable::run);
    }
}
