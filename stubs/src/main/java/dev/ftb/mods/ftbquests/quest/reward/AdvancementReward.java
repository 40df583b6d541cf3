package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for FTB Quests' advancement reward: reads back the keys its builder writes. */
public class AdvancementReward extends Reward {
    public String advancement;
    public String criterion;

    public AdvancementReward(long id, Quest quest) {
        super(id, quest);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        advancement = nbt.m_128461_("advancement");
        criterion = nbt.m_128461_("criterion");
    }
}
