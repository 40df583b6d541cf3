package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for Minecraft's ItemStack: an item id and a count, saved to and read from a tag. */
public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack("minecraft:air", 0);

    private final String item;
    private final int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", item);
        tag.m_128405_("Count", count);
        return tag;
    }

    /** of */
    public static ItemStack m_41712_(CompoundTag tag) {
        return tag.m_128441_("id") ? new ItemStack(tag.m_128461_("id"), tag.m_128451_("Count")) : f_41583_;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
