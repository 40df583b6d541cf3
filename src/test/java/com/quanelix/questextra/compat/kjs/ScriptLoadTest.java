/*
 * Against Example's server, checks three things: a server script load posts ftbQuestLoaded with
 * the server's quest file and server; rewards that a listener collects are built only after it
 * returns; a reload updates the same reward in place. It also checks that a plain ScriptManager
 * load, or a load with no static server, posts nothing.
 */
package com.quanelix.questextra.compat.kjs;

import com.quanelix.questextra.example.Example;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.XPReward;
import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.script.ScriptManager;
import dev.latvian.mods.kubejs.server.ServerScriptManager;
import dev.latvian.mods.kubejs.util.UtilsJS;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ScriptLoadTest {
    private final List<ExtraQuestLoadedEventJS> events = new ArrayList<>();
    private final List<Boolean> builtBeforeListener = new ArrayList<>();
    private MinecraftServer server;
    private int xp = 100;

    @BeforeEach
    void startServerWithScript() throws Exception {
        server = Example.startServer();
        // The listener reads the shared xp field when it runs, so changing xp between loads
        // changes what the script builds.
        ScriptManager.SCRIPTS.add(script -> ((EventGroup) script.bindings.get("QuestExtraEvents"))
                .handlers.get("ftbQuestLoaded").listen(e -> {
                    ExtraQuestLoadedEventJS event = (ExtraQuestLoadedEventJS) e;
                    events.add(event);
                    // Read before this listener adds its builder; false on the first load shows
                    // that nothing is built while listeners are still running.
                    builtBeforeListener.add(QuestUtil.getReward("script_xp") != null);
                    event.getRewardBuilders().xpReward("script_xp", (Quest) script.call("QuestUtil", "getQuest", "c3")).withXp(xp);
                }));
    }

    @AfterEach
    void removeScript() {
        // SCRIPTS is static, so the script must be removed or the next test would register a
        // second listener.
        ScriptManager.SCRIPTS.clear();
    }

    @Test
    void serverScriptLoadPostsAndBuildsCollectedRewards() {
        new ServerScriptManager().load();
        assertEquals(1, events.size());
        assertSame(ServerQuestFile.INSTANCE, events.get(0).getQuestFile());
        assertSame(server, events.get(0).getServer());
        assertFalse(builtBeforeListener.get(0));
        XPReward reward = (XPReward) QuestUtil.getReward("script_xp");
        assertEquals(100, reward.xp);

        xp = 400;
        new ServerScriptManager().load();
        assertEquals(2, events.size());
        // On the second load the same reward object comes back, with its xp changed from 100 to
        // 400, not replaced.
        assertSame(reward, QuestUtil.getReward("script_xp"));
        assertEquals(400, reward.xp);
    }

    @Test
    void notPostedForOtherManagersOrWithoutServer() {
        new ScriptManager().load();
        // With no static server, the server manager's load must not post the event either.
        UtilsJS.staticServer = null;
        new ServerScriptManager().load();
        assertTrue(events.isEmpty());
    }
}
