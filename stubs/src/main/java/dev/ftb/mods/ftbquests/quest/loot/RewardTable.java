package dev.ftb.mods.ftbquests.quest.loot;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

/** Stand-in for FTB Quests' reward table, known by its id. */
public class RewardTable extends QuestObjectBase {
    public final BaseQuestFile file;

    public RewardTable(long id, BaseQuestFile file) {
        super(id);
        this.file = file;
    }

    @Override
    public BaseQuestFile getQuestFile() {
        return file;
    }
}
