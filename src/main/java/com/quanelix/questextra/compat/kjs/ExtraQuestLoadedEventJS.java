package com.quanelix.questextra.compat.kjs;

import com.quanelix.questextra.util.RewardBuilders;

import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.latvian.mods.kubejs.event.EventJS;
import dev.latvian.mods.kubejs.event.EventResult;

import net.minecraft.server.MinecraftServer;

/**
 * Gives server scripts the quest file and the server, and a RewardBuilders to fill; what they
 * collected is built once every listener has run.
 */
public class ExtraQuestLoadedEventJS extends EventJS {
    private final ServerQuestFile questFile;
    private final MinecraftServer server;
    private final RewardBuilders rewardBuilders = new RewardBuilders();

    public ExtraQuestLoadedEventJS(ServerQuestFile questFile, MinecraftServer server) {
        this.questFile = questFile;
        this.server = server;
    }

    public ServerQuestFile getQuestFile() {
        return questFile;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public RewardBuilders getRewardBuilders() {
        return rewardBuilders;
    }

    @Override
    protected void afterPosted(EventResult result) {
        rewardBuilders.autoBuild();
    }
}
