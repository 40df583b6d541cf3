package dev.ftb.mods.ftbquests.client;

import dev.ftb.mods.ftbquests.quest.BaseQuestFile;

/** Stand-in for FTB Quests' client copy of the quest file, a file apart from the server's. */
public class ClientQuestFile extends BaseQuestFile {
    public static ClientQuestFile INSTANCE;
}
