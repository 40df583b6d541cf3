/*
 * startServer, which the tests share, puts one chapter group, chapter, quest and reward table with
 * fixed hex ids into both a server and a client quest file. main registers a listener, then loads
 * server scripts twice with round 1 and 2 so the reward values differ, and prints each file's
 * quest rewards by reflection. Finally it records the quest panel's line drawing with
 * GLOWING_LINES true and then false.
 */
package com.quanelix.questextra.example;

import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.PoseStack;
import com.quanelix.questextra.QuestExtra;
import com.quanelix.questextra.compat.kjs.ExtraQuestLoadedEventJS;
import com.quanelix.questextra.util.RewardBuilders;

import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestButton;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestPanel;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.ChapterGroup;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.loot.RewardTable;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.script.ScriptManager;
import dev.latvian.mods.kubejs.server.ServerScriptManager;
import dev.latvian.mods.kubejs.util.UtilsJS;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;

import standin.launcher.Launcher;

/**
 * The host's part around the mod, run through the stand-in launcher (which has constructed the mod
 * and applied its mixins): a server whose quest file a client has a copy of, a server script that
 * fills rewards on ftbQuestLoaded, two script loads, and the quest screen's lines drawn both ways.
 */
public class Example {
    /** Ids of the quest objects that startServer makes, as scripts name them. */
    public static final String GROUP = "a1", CHAPTER = "b2", QUEST = "c3", TABLE = "d4";

    /**
     * Read by the script listener at each load: 1 and then 2, so xp is 100 then 200 and the
     * diamond stack 1 then 2.
     */
    private static int round;

    /** What Forge, FTB Quests and KubeJS do when a server starts and a player logs in. */
    public static MinecraftServer startServer() throws Exception {
        Launcher.loadMods();
        MinecraftServer server = new MinecraftServer();
        // Both files get objects with the same ids, which is how the client copy of a built reward
        // is found by id.
        ServerQuestFile.INSTANCE = fill(new ServerQuestFile(server));
        ClientQuestFile.INSTANCE = fill(new ClientQuestFile());
        // ScriptLoadTest clears this to check that no event is posted without a server.
        UtilsJS.staticServer = server;
        return server;
    }

    private static <F extends BaseQuestFile> F fill(F file) {
        // Script ids are hex strings: "a1" parses to 0xA1 = 161, as QuestUtil.parseId does for hex
        // input.
        ChapterGroup group = new ChapterGroup(Long.parseLong(GROUP, 16), file);
        Chapter chapter = new Chapter(Long.parseLong(CHAPTER, 16), file, group);
        chapter.quests.add(new Quest(Long.parseLong(QUEST, 16), chapter));
        group.chapters.add(chapter);
        file.chapterGroups.add(group);
        file.rewardTables.add(new RewardTable(Long.parseLong(TABLE, 16), file));
        // Called after all the adds so that lookups by id see the new objects.
        file.refreshIDMap();
        return file;
    }

    public static void main(String[] args) throws Exception {
        startServer();
        // A server script, as kubejs/server_scripts would hold it.
        ScriptManager.SCRIPTS.add(script -> ((EventGroup) script.bindings.get("QuestExtraEvents"))
                .handlers.get("ftbQuestLoaded").listen(e -> {
                    RewardBuilders rewards = ((ExtraQuestLoadedEventJS) e).getRewardBuilders();
                    // setQuest makes the one-argument factories below attach to quest c3; without
                    // it they throw "Quest ID is not set.".
                    rewards.setQuest((Quest) script.call("QuestUtil", "getQuest", QUEST));
                    // Values come from round: round 1 gives xp 100, one diamond and "/say round
                    // 1"; round 2 gives 200, two and "/say round 2", updating the same three
                    // rewards.
                    rewards.xpReward("quest_xp").withXp(100 * round).withTitle("Experience");
                    rewards.itemReward("quest_item").withItem(new ItemStack("minecraft:diamond", round)).withTags(List.of("gems"));
                    rewards.commandReward("quest_command").withCommand("/say round " + round).withSilent(true);
                }));
        for (round = 1; round <= 2; round++) {
            // Each load posts ftbQuestLoaded, and the collected rewards are built after the
            // listener returns, in the server and client files alike.
            new ServerScriptManager().load();
            System.out.println("After server script load " + round + ":");
            print("  server", ServerQuestFile.INSTANCE);
            print("  client", ClientQuestFile.INSTANCE);
        }

        QuestButton first = new QuestButton();
        QuestButton second = new QuestButton();
        first.setPosAndSize(0, 0, 20, 20);
        second.setPosAndSize(40, 30, 20, 20);
        // The second button, at (40,30), depends on the first, so the panel draws one line between
        // their centres (10,10) and (50,40).
        second.getDependencies().add(first);
        QuestPanel panel = new QuestPanel();
        panel.questButtons.addAll(List.of(first, second));
        for (boolean glow : new boolean[]{true, false}) {
            // The mixin reads the setting on each call, so the first pass records the glow batches
            // and the second a single default quad.
            QuestExtra.GLOWING_LINES.set(glow);
            // DRAWN is static and would keep growing, so it is cleared before each pass.
            BufferUploader.DRAWN.clear();
            panel.drawOffsetBackground(new PoseStack());
            System.out.println("Line between two quests, glowingLines = " + glow + ":");
            for (BufferUploader.Drawn drawn : BufferUploader.DRAWN) {
                System.out.println("  " + drawn.buffer().format() + ", blend " + drawn.blend());
                drawn.buffer().vertices().forEach(v -> System.out.printf("    (%.1f, %.1f) rgba %d %d %d %d%n", v.x(), v.y(), v.r(), v.g(), v.b(), v.a()));
            }
        }
    }

    private static void print(String side, BaseQuestFile file) throws IllegalAccessException {
        for (Reward reward : file.getQuest(Long.parseLong(QUEST, 16)).rewards) {
            StringBuilder line = new StringBuilder(side + " " + reward.getClass().getSimpleName());
            // getFields lists only public fields, inherited ones included; quest is skipped so the
            // line does not print the owning quest.
            for (Field field : reward.getClass().getFields()) {
                if (!field.getName().equals("quest")) {
                    line.append(' ').append(field.getName()).append('=').append(field.get(reward));
                }
            }
            System.out.println(line);
        }
    }
}
