package dev.ftb.mods.ftbquests.quest;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for FTB Quests' chapter group. */
public class ChapterGroup extends QuestObject {
    public final BaseQuestFile file;
    public final List<Chapter> chapters = new ArrayList<>();

    public ChapterGroup(long id, BaseQuestFile file) {
        super(id);
        this.file = file;
    }

    @Override
    public BaseQuestFile getQuestFile() {
        return file;
    }
}
