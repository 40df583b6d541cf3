package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

/** Stand-in for FTB Quests' choice reward. */
public class ChoiceReward extends RandomReward {
    public ChoiceReward(long id, Quest quest) {
        super(id, quest);
    }
}
