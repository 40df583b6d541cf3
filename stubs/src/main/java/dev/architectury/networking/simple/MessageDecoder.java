package dev.architectury.networking.simple;

import net.minecraft.network.FriendlyByteBuf;

/** Stand-in for Architectury's message decoder: reads a message back from its bytes. */
@FunctionalInterface
public interface MessageDecoder<T> {
    T decode(FriendlyByteBuf buf);
}
