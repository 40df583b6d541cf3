/*
 * Static helpers that scripts and the builders use to reach the server quest file. They turn
 * string ids into numeric ones, look objects up by those ids and apply a tag to an object. Lookups
 * go through parseId and return null when nothing of the wanted type is found. update and build
 * both refresh the id map, drop cached data, mark the file dirty and broadcast the change. They
 * differ in whether onCreated runs and which message is sent.
 */
package com.quanelix.questextra.util;

import com.quanelix.questextra.network.ModifyObjectMessage;

import dev.ftb.mods.ftbquests.net.CreateObjectResponseMessage;
import dev.ftb.mods.ftbquests.quest.BaseQuestFile;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.ChapterGroup;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestLink;
import dev.ftb.mods.ftbquests.quest.QuestObject;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.loot.RewardTable;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.latvian.mods.kubejs.util.UtilsJS;
import dev.latvian.mods.rhino.util.HideFromJS;
import dev.latvian.mods.rhino.util.RemapForJS;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;

public class QuestUtil {
    /**
     * A key must start with a lowercase segment followed by a dot. For example, 'quest.title' and
     * 'a.b.c' match, while 'title' and 'Quest.title' do not. A null key throws
     * NullPointerException.
     */
    private static final Pattern LANG_KEY_PATTERN = Pattern.compile(
        "^[a-z0-9_]+\\.[a-z0-9_.]+$|" +
        "^[a-z0-9_]+(?:\\.[a-z0-9_]+)+$"
    );

    public static boolean isLangKey(String key) {
        return LANG_KEY_PATTERN.matcher(key).matches();
    }

    public static Long2ObjectOpenHashMap<QuestObjectBase> getAllQuestObjectsMap()
    {
        try {
            // Reads the private questObjectMap by reflection. On failure it returns a fresh empty
            // map that nothing else shares.
            Field field = BaseQuestFile.class.getDeclaredField("questObjectMap");
            field.setAccessible(true);
            return (Long2ObjectOpenHashMap<QuestObjectBase>) field.get(ServerQuestFile.INSTANCE);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return new Long2ObjectOpenHashMap<>();
        }
    }

    public static ServerQuestFile getServerQuestFile() {
        return ServerQuestFile.INSTANCE;
    }

    @RemapForJS("genId")
    public static String generateId(String id) {
        if (id == null) return String.valueOf(0L);
        // Masking makes the hash non-negative, so a hash of -1 becomes 4294967295, returned as a
        // decimal string.
        return String.valueOf(id.hashCode() & 0xFFFFFFFFL);
    }

    public static long parseId(String id) {
        if (id == null) return 0L;
        try {
            // Hex is tried first, so '1f' gives 31 and '10' gives 16. Other text goes through
            // generateId, and its decimal digits are read as hex: 'g' hashes to 103 and yields
            // 0x103, which is 259.
            return Long.parseLong(id, 16);
        } catch (NumberFormatException e) {
            return Long.parseLong(generateId(id), 16);
        }

    }

    public static ChapterGroup getChapterGroup(String id) {
        QuestObject chapterGroup = ServerQuestFile.INSTANCE.get(parseId(id));

        if (chapterGroup instanceof ChapterGroup cg) {
            return cg;
        }
        return null;
    }

    public static Chapter getChapter(String id) {
        return ServerQuestFile.INSTANCE.getChapter(parseId(id));
    }

    public static Quest getQuest(String id) {
        return ServerQuestFile.INSTANCE.getQuest(parseId(id));
    }

    public static boolean canFindQuest(Quest quest) {
        return quest != null;
    }

    public static QuestLink getQuestLink(String id) {
        QuestObject object = ServerQuestFile.INSTANCE.get(parseId(id));

        if (object instanceof QuestLink questLink) {
            return questLink;
        }
        return null;
    }

    @HideFromJS
    public static void update(QuestObjectBase object, CompoundTag nbt) {
        object.readData(nbt);
        // The tag is read before the id map is refreshed and caches cleared, so later lookups see
        // the new data.
        object.getQuestFile().refreshIDMap();
        object.getQuestFile().clearCachedData();
        object.getQuestFile().markDirty();
        new ModifyObjectMessage(object, nbt, Util.f_137441_).sendToAll(UtilsJS.staticServer);
    }

    public static Task getTask(String id) {
        return ServerQuestFile.INSTANCE.getTask(parseId(id));
    }

    public static RewardTable getRewardTable(String id) {
        return ServerQuestFile.INSTANCE.getRewardTable(parseId(id));
    }

    public static Reward getReward(String id) {
        return ServerQuestFile.INSTANCE.getReward(parseId(id));
    }

    @HideFromJS
    public static void build(QuestObjectBase object, CompoundTag nbt) {
        object.readData(nbt);
        // Unlike update, onCreated runs between reading the tag and refreshing the id map, and a
        // creation response is sent instead of a modify message.
        object.onCreated();
        object.getQuestFile().refreshIDMap();
        object.getQuestFile().clearCachedData();
        object.getQuestFile().markDirty();
        new CreateObjectResponseMessage(object, nbt, Util.f_137441_).sendToAll(UtilsJS.staticServer);
    }
}
