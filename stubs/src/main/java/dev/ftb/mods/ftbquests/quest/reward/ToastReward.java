package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for FTB Quests' toast reward: reads back the keys its builder writes. */
public class ToastReward extends Reward {
    public String description;

    public ToastReward(long id, Quest quest) {
        super(id, quest);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        description = nbt.m_128461_("description");
    }
}
