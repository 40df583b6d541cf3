package dev.ftb.mods.ftbquests.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Stand-in for FTB Quests' NBTUtils: an item stack under a key. */
public class NBTUtils {
    public static void write(CompoundTag nbt, String key, ItemStack stack) {
        nbt.m_128365_(key, stack.m_41739_(new CompoundTag()));
    }

    public static ItemStack read(CompoundTag nbt, String key) {
        return ItemStack.m_41712_(nbt.m_128469_(key));
    }
}
