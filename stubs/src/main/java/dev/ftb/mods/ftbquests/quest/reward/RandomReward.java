package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.loot.RewardTable;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for FTB Quests' random (table) reward: reads back the keys its builder writes. */
public class RandomReward extends Reward {
    public RewardTable table;

    public RandomReward(long id, Quest quest) {
        super(id, quest);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        table = getQuestFile().getRewardTable(nbt.m_128454_("table"));
    }
}
