package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

/** Stand-in for FTB Quests' custom reward. */
public class CustomReward extends Reward {
    public CustomReward(long id, Quest quest) {
        super(id, quest);
    }
}
