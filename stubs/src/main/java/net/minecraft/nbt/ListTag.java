package net.minecraft.nbt;

import java.util.ArrayList;

/** Stand-in for Minecraft's list tag. */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public String m_7916_() {
        return toString();
    }
}
