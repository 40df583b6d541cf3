package dev.ftb.mods.ftbquests.quest;

import net.minecraft.server.MinecraftServer;

/** Stand-in for FTB Quests' server quest file, set when a server starts. */
public class ServerQuestFile extends BaseQuestFile {
    public static ServerQuestFile INSTANCE;

    public final MinecraftServer server;

    public ServerQuestFile(MinecraftServer server) {
        this.server = server;
    }
}
