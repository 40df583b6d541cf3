package com.quanelix.questextra.builder.reward;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.util.NBTUtils;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;

/**
 * Base of the reward builders: the reward's id, the quest it goes under, the tag it is built from,
 * and the title, icon and tags that every quest object has.
 */
public abstract class RewardImpl {
    protected long id;
    protected Quest quest;
    protected CompoundTag nbt;
    protected String rawTitle;
    protected ItemStack rawIcon;
    protected List<String> tags;

    /**
     * Writes title, icon and tags under the keys that FTB Quests reads; an unset one writes no key.
     */
    protected void writeNbt() {
        if (rawTitle != null) {
            nbt.m_128359_("title", rawTitle);
        }
        if (rawIcon != null) {
            NBTUtils.write(nbt, "icon", rawIcon);
        }
        if (tags != null) {
            ListTag list = new ListTag();
            tags.forEach(tag -> list.add(StringTag.m_129297_(tag)));
            nbt.m_128365_("tags", list);
        }
    }
}
