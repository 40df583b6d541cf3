package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for FTB Quests' XP reward: reads back the keys its builder writes. */
public class XPReward extends Reward {
    public int xp;

    public XPReward(long id, Quest quest) {
        super(id, quest);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        xp = nbt.m_128451_("xp");
    }
}
