package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for Minecraft's packet buffer: what is written goes to bytes and is read back from them. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface Io<T> {
        T run() throws IOException;
    }

    private <T> T io(Io<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private DataInputStream in() {
        // Bytes are snapshotted at the first read, so later writes can't be read, unlike
        // Minecraft's single buffer.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    public FriendlyByteBuf writeLong(long value) {
        return io(() -> { out.writeLong(value); return this; });
    }

    public long readLong() {
        return io(() -> in().readLong());
    }

    /** writeUtf */
    public FriendlyByteBuf m_130070_(String value) {
        // Uses Java's modified UTF-8 with a two-byte length, unlike Minecraft's varint-prefixed
        // UTF-8.
        return io(() -> { out.writeUTF(value); return this; });
    }

    /** readUtf */
    public String m_130277_() {
        return io(() -> in().readUTF());
    }

    /** writeNbt */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        return io(() -> { tag.write(out); return this; });
    }

    /** readNbt */
    public CompoundTag m_130260_() {
        return io(() -> CompoundTag.read(in()));
    }

    /** writeUUID */
    public FriendlyByteBuf m_130077_(UUID uuid) {
        return writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits());
    }

    /** readUUID */
    public UUID m_130259_() {
        return new UUID(readLong(), readLong());
    }
}
