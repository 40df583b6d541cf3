package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

/** Stand-in for FTB Quests' loot reward. */
public class LootReward extends RandomReward {
    public LootReward(long id, Quest quest) {
        super(id, quest);
    }
}
