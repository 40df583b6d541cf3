package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

/** Stand-in for FTB Quests' reward: belongs to a quest, which it joins once created. */
public abstract class Reward extends QuestObjectBase {
    public final Quest quest;

    public Reward(long id, Quest quest) {
        super(id);
        this.quest = quest;
    }

    @Override
    public BaseQuestFile getQuestFile() {
        return quest.getQuestFile();
    }

    @Override
    public long getParentID() {
        return quest.id;
    }

    @Override
    public void onCreated() {
        quest.rewards.add(this);
    }
}
