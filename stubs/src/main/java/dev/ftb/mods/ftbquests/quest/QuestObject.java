package dev.ftb.mods.ftbquests.quest;

/** Stand-in for FTB Quests' quest objects that have progress. */
public abstract class QuestObject extends QuestObjectBase {
    protected QuestObject(long id) {
        super(id);
    }
}
