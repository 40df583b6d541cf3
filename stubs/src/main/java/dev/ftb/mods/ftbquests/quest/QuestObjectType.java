package dev.ftb.mods.ftbquests.quest;

/** Stand-in for FTB Quests' object types: the one that the mod creates. */
public enum QuestObjectType {
    REWARD
}
