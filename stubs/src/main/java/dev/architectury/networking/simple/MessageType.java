package dev.architectury.networking.simple;

/** Stand-in for Architectury's message type: the id a message is registered and sent under. */
public class MessageType {
    final String id;

    MessageType(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
