/*
 * Checks RewardBuilders: a builder for each of twelve reward kinds, all built by autoBuild under
 * the set quest with their fields and the shared title, icon and tags. Also checks that build()
 * creates a reward that shows up in the client file too and updates it in place when the same id
 * is built again, and that the one-argument factories fail without a quest.
 */
package com.quanelix.questextra.util;

import com.quanelix.questextra.example.Example;

import dev.ftb.mods.ftbquests.client.ClientQuestFile;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.loot.RewardTable;
import dev.ftb.mods.ftbquests.quest.reward.*;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class RewardBuildersTest {
    private Quest quest;
    private RewardTable table;
    private RewardBuilders builders;

    @BeforeEach
    void startServer() throws Exception {
        Example.startServer();
        // Example's ids: quest c3 and table d4 are the targets of the builders.
        quest = QuestUtil.getQuest(Example.QUEST);
        table = QuestUtil.getRewardTable(Example.TABLE);
        builders = new RewardBuilders();
        // setQuest lets the one-argument factories attach rewards to this quest.
        builders.setQuest(quest);
    }

    /**
     * assertInstanceOf checks the kind and returns the reward cast to it; a missing id fails,
     * because null is no instance.
     */
    private <T extends Reward> T reward(String id, Class<T> kind) {
        return assertInstanceOf(kind, QuestUtil.getReward(id));
    }

    @Test
    void eachFactoryBuildsItsKindUnderTheQuest() {
        // The stack prints as count then id, so it reads "2 minecraft:diamond"; count 5 and bonus
        // 3 are separate reward fields, apart from the stack's own count.
        builders.itemReward("item").withItem(new ItemStack("minecraft:diamond", 2)).withCount(5).withRandomBonus(3)
                .withOnlyOne(false).withTitle("Gems").withIcon(new ItemStack("minecraft:emerald", 1)).withTags(List.of("a", "b"));
        builders.xpReward("xp").withXp(250);
        builders.xpLevelsReward("levels").withLevels(7);
        builders.commandReward("command").withCommand("/give @p stone").withElevatePerms(true).withSilent(true);
        builders.randomReward("random").withTable(table);
        builders.lootReward("loot").withTable(table);
        builders.choiceReward("choice").withTable(table);
        builders.allTableReward("all_table").withTable(table);
        builders.customReward("custom").withTitle("Custom");
        builders.advancementReward("advancement").withAdvancement(new ResourceLocation("story/mine_stone")).withCriterion("get_stone");
        builders.toastReward("toast").withDescription("Well done");
        builders.stageReward("stage").withStage("nether").withRemove(true);
        // Nothing is built before autoBuild; the twelve factories above give twelve rewards.
        builders.autoBuild();

        assertEquals(12, quest.rewards.size());
        ItemReward item = reward("item", ItemReward.class);
        assertEquals("2 minecraft:diamond", item.item.toString());
        assertEquals(5, item.count);
        assertEquals(3, item.randomBonus);
        assertEquals("Gems", item.rawTitle);
        assertEquals("1 minecraft:emerald", item.rawIcon.toString());
        assertEquals(List.of("a", "b"), item.tags);
        assertEquals(250, reward("xp", XPReward.class).xp);
        assertEquals(7, reward("levels", XPLevelsReward.class).xpLevels);
        CommandReward command = reward("command", CommandReward.class);
        assertEquals("/give @p stone", command.command);
        assertTrue(command.elevatePerms && command.silent);
        assertSame(table, reward("random", RandomReward.class).table);
        assertSame(table, reward("loot", LootReward.class).table);
        assertSame(table, reward("choice", ChoiceReward.class).table);
        assertSame(table, reward("all_table", AllTableReward.class).table);
        assertEquals("Custom", reward("custom", CustomReward.class).rawTitle);
        AdvancementReward advancement = reward("advancement", AdvancementReward.class);
        // The advancement is stored as a string, with the minecraft namespace added to
        // story/mine_stone.
        assertEquals("minecraft:story/mine_stone", advancement.advancement);
        assertEquals("get_stone", advancement.criterion);
        assertEquals("Well done", reward("toast", ToastReward.class).description);
        StageReward stage = reward("stage", StageReward.class);
        assertEquals("nether", stage.stage);
        assertTrue(stage.remove);
    }

    @Test
    void buildCreatesOnClientThenUpdatesInPlace() {
        // build() runs at once without autoBuild and returns the reward; its client copy is found
        // by the same id, under the client's quest c3.
        XPReward created = builders.xpReward("xp").withXp(100).build();
        XPReward onClient = (XPReward) ClientQuestFile.INSTANCE.getReward(created.id);
        assertEquals(100, onClient.xp);
        assertSame(onClient.quest, ClientQuestFile.INSTANCE.getQuest(quest.id));

        // A fresh RewardBuilders with the same name and the two-argument factory reaches the
        // existing reward: same object, xp 300, still one reward on the quest, and the client copy
        // updated rather than replaced.
        XPReward updated = new RewardBuilders().xpReward("xp", quest).withXp(300).build();
        assertSame(created, updated);
        assertEquals(300, updated.xp);
        assertEquals(1, quest.rewards.size());
        assertSame(onClient, ClientQuestFile.INSTANCE.getReward(created.id));
        assertEquals(300, onClient.xp);
        // The update sets the server file's dirty flag.
        assertTrue(ServerQuestFile.INSTANCE.dirty);
    }

    @Test
    void oneArgumentFactoryNeedsAQuest() {
        RewardBuilders noQuest = new RewardBuilders();
        // The one-argument factory throws at once, before any builder is recorded, so rewards
        // stays empty.
        RuntimeException e = assertThrows(RuntimeException.class, () -> noQuest.xpReward("xp"));
        assertEquals("Quest ID is not set.", e.getMessage());
        assertTrue(noQuest.rewards.isEmpty());
    }
}
