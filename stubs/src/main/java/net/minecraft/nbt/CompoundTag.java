package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's compound tag: named strings, ints, longs, booleans, lists and compounds,
 * written to and read from bytes for the network stand-in.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    /**
     * Returns the new value, unlike Minecraft, which returns the replaced tag or null.
     */
    public Tag m_128365_(String key, Tag value) {
        values.put(key, value);
        return value;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public boolean m_128471_(String key) {
        // Only a stored Boolean reads true, unlike Minecraft, which stores booleans as bytes and
        // reads any nonzero number as true.
        return values.get(key) instanceof Boolean b && b;
    }

    /** getList; the element type is not checked here. */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag l ? l : new ListTag();
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    @Override
    public String m_7916_() {
        return values.toString();
    }

    public void write(DataOutput out) throws IOException {
        // Entries follow a count and a StringTag gets type 108, unlike real NBT, which ends a
        // compound with an end tag and has no type 108.
        out.writeInt(values.size());
        for (Map.Entry<String, Object> e : values.entrySet()) {
            out.writeUTF(e.getKey());
            writeValue(out, e.getValue());
        }
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (int i = in.readInt(); i > 0; i--) {
            tag.values.put(in.readUTF(), readValue(in));
        }
        return tag;
    }

    private static void writeValue(DataOutput out, Object value) throws IOException {
        if (value instanceof String s) { out.writeByte(8); out.writeUTF(s); }
        else if (value instanceof StringTag s) { out.writeByte(108); out.writeUTF(s.m_7916_()); }
        else if (value instanceof Integer n) { out.writeByte(3); out.writeInt(n); }
        else if (value instanceof Long n) { out.writeByte(4); out.writeLong(n); }
        else if (value instanceof Boolean b) { out.writeByte(1); out.writeBoolean(b); }
        else if (value instanceof CompoundTag c) { out.writeByte(10); c.write(out); }
        else if (value instanceof ListTag l) {
            out.writeByte(9);
            out.writeInt(l.size());
            for (Tag t : l) writeValue(out, t);
        } else throw new IOException("Unknown tag value " + value);
    }

    private static Object readValue(DataInput in) throws IOException {
        switch (in.readByte()) {
            case 8: return in.readUTF();
            case 108: return StringTag.m_129297_(in.readUTF());
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 1: return in.readBoolean();
            case 10: return read(in);
            case 9:
                ListTag list = new ListTag();
                for (int i = in.readInt(); i > 0; i--) list.add((Tag) readValue(in));
                return list;
            default: throw new IOException("Unknown tag type");
        }
    }
}
