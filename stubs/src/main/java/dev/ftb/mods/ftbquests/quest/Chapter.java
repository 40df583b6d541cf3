package dev.ftb.mods.ftbquests.quest;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for FTB Quests' chapter: its quests and quest links. */
public class Chapter extends QuestObject {
    public final BaseQuestFile file;
    public final ChapterGroup group;
    public final List<Quest> quests = new ArrayList<>();
    public final List<QuestLink> questLinks = new ArrayList<>();

    public Chapter(long id, BaseQuestFile file, ChapterGroup group) {
        super(id);
        this.file = file;
        this.group = group;
    }

    @Override
    public BaseQuestFile getQuestFile() {
        return file;
    }
}
