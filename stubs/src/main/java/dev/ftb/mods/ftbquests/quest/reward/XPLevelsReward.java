package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for FTB Quests' XP levels reward: reads back the keys its builder writes. */
public class XPLevelsReward extends Reward {
    public int xpLevels;

    public XPLevelsReward(long id, Quest quest) {
        super(id, quest);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        xpLevels = nbt.m_128451_("xp_levels");
    }
}
