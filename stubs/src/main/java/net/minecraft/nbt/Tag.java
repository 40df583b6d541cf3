package net.minecraft.nbt;

/** Stand-in for Minecraft's NBT tag: the tags that the mod puts in lists. */
public interface Tag {
    /** getAsString */
    String m_7916_();
}
