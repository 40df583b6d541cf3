/*
 * Tests QuestUtil against Example's file: id parsing and hashing, the lang-key check, typed
 * look-ups that give null for an object of another kind, and that getAllQuestObjectsMap is a live
 * view of the server file's map.
 */
package com.quanelix.questextra.util;

import com.quanelix.questextra.example.Example;

import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestLink;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.XPReward;
import dev.ftb.mods.ftbquests.quest.task.Task;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class QuestUtilTest {
    private Chapter chapter;
    private Quest quest;

    @BeforeEach
    void startServer() throws Exception {
        Example.startServer();
        // 0xC3 is the quest that Example creates under id "c3"; its chapter gives the link below a
        // place.
        quest = ServerQuestFile.INSTANCE.getQuest(0xC3);
        chapter = quest.chapter;
    }

    @Test
    void idsAreHexOrHashedNames() {
        // Hex strings parse directly, so "abc" is 0xABC = 2748; null gives 0.
        assertEquals(0xABCL, QuestUtil.parseId("abc"));
        assertEquals(0L, QuestUtil.parseId(null));
        // A name that isn't hex is hashed: parseId equals generateId's result read as hex, is the
        // same on each call, and differs for the two names here.
        long hashed = QuestUtil.parseId("first_reward");
        assertEquals(Long.parseLong(QuestUtil.generateId("first_reward"), 16), hashed);
        assertEquals(hashed, QuestUtil.parseId("first_reward"));
        assertNotEquals(hashed, QuestUtil.parseId("second_reward"));
        // Integer.MIN_VALUE is the hash of this string: masked to unsigned, not negative.
        assertEquals("2147483648", QuestUtil.generateId("polygenelubricants"));
        assertEquals("0", QuestUtil.generateId(null));
    }

    @Test
    void langKeys() {
        // A dotted key counts, even with underscores and digits; plain text with spaces and a
        // single word do not.
        assertTrue(QuestUtil.isLangKey("quest.title"));
        assertTrue(QuestUtil.isLangKey("my_pack.quest.1"));
        assertFalse(QuestUtil.isLangKey("Quest Title"));
        assertFalse(QuestUtil.isLangKey("title"));
    }

    @Test
    void lookUpsFindOnlyTheirKind() {
        QuestLink link = new QuestLink(0xE1, chapter, quest.id);
        Task task = new Task(0xE2, quest);
        XPReward reward = new XPReward(0xE3, quest);
        chapter.questLinks.add(link);
        quest.tasks.add(task);
        quest.rewards.add(reward);
        // The link, task and reward go straight into the lists, so refreshIDMap is needed before
        // looking them up by id.
        ServerQuestFile.INSTANCE.refreshIDMap();

        assertSame(chapter.group, QuestUtil.getChapterGroup("a1"));
        assertSame(chapter, QuestUtil.getChapter("b2"));
        assertSame(quest, QuestUtil.getQuest("c3"));
        assertTrue(QuestUtil.canFindQuest(QuestUtil.getQuest("c3")));
        assertSame(link, QuestUtil.getQuestLink("e1"));
        assertSame(task, QuestUtil.getTask("e2"));
        assertSame(reward, QuestUtil.getReward("e3"));
        assertSame(ServerQuestFile.INSTANCE.rewardTables.get(0), QuestUtil.getRewardTable("d4"));

        // Each getter checks the kind, so an id of another kind gives null rather than a cast
        // error; an unknown name gives null too, which canFindQuest reports as false.
        assertNull(QuestUtil.getChapterGroup("b2"));
        assertNull(QuestUtil.getChapter("c3"));
        assertNull(QuestUtil.getQuest("e1"));
        assertFalse(QuestUtil.canFindQuest(QuestUtil.getQuest("missing_quest")));
        assertNull(QuestUtil.getQuestLink("c3"));
        assertNull(QuestUtil.getTask("e3"));
        assertNull(QuestUtil.getReward("e2"));
        assertNull(QuestUtil.getRewardTable("a1"));
    }

    @Test
    void allQuestObjectsMapIsTheFilesOwn() {
        // The map fetched before the new quest exists still finds it after refreshIDMap, so it is
        // the file's own map, not a copy.
        var map = QuestUtil.getAllQuestObjectsMap();
        assertSame(quest, map.get(quest.id));
        Quest added = new Quest(0xC4, chapter);
        chapter.quests.add(added);
        ServerQuestFile.INSTANCE.refreshIDMap();
        assertSame(added, map.get(0xC4));
    }
}
