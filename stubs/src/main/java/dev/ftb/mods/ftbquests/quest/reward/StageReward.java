package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for FTB Quests' stage reward: reads back the keys its builder writes. */
public class StageReward extends Reward {
    public String stage;
    public boolean remove;

    public StageReward(long id, Quest quest) {
        super(id, quest);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        stage = nbt.m_128461_("stage");
        remove = nbt.m_128471_("remove");
    }
}
