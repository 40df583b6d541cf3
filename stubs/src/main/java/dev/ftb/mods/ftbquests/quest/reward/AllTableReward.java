package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

/** Stand-in for FTB Quests' all-table reward. */
public class AllTableReward extends RandomReward {
    public AllTableReward(long id, Quest quest) {
        super(id, quest);
    }
}
