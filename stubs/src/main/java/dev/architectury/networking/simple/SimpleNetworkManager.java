package dev.architectury.networking.simple;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Architectury's simple networking: a channel whose message decoders are found by id. */
public class SimpleNetworkManager {
    /**
     * Decoders sit in one static map that the stub's local loopback send reads, whereas
     * Architectury registers network receivers.
     */
    static final Map<String, MessageDecoder<BaseS2CMessage>> DECODERS = new HashMap<>();

    private final String namespace;

    private SimpleNetworkManager(String namespace) {
        this.namespace = namespace;
    }

    public static SimpleNetworkManager create(String namespace) {
        return new SimpleNetworkManager(namespace);
    }

    public MessageType registerS2C(String id, MessageDecoder<BaseS2CMessage> decoder) {
        MessageType type = new MessageType(namespace + ":" + id);
        if (DECODERS.putIfAbsent(type.id, decoder) != null) {
            throw new IllegalStateException("Message " + type + " is registered already");
        }
        return type;
    }
}
