package dev.ftb.mods.ftbquests.quest;

/** Stand-in for FTB Quests' quest link: a quest shown again in a chapter. */
public class QuestLink extends QuestObject {
    public final Chapter chapter;
    public final long linkId;

    public QuestLink(long id, Chapter chapter, long linkId) {
        super(id);
        this.chapter = chapter;
        this.linkId = linkId;
    }

    @Override
    public BaseQuestFile getQuestFile() {
        return chapter.file;
    }
}
