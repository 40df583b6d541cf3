package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObject;

/** Stand-in for FTB Quests' task: a plain one, whatever its kind. */
public class Task extends QuestObject {
    public final Quest quest;

    public Task(long id, Quest quest) {
        super(id);
        this.quest = quest;
    }

    @Override
    public BaseQuestFile getQuestFile() {
        return quest.getQuestFile();
    }
}
