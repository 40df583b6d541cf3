package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.loot.RewardTable;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.reward.RewardType;
import dev.ftb.mods.ftbquests.quest.reward.RewardTypes;
import dev.ftb.mods.ftbquests.quest.task.Task;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;

/**
 * Stand-in for FTB Quests' quest file: holds the chapter groups and reward tables, and finds every
 * object by id through its map, rebuilt by refreshIDMap.
 */
public abstract class BaseQuestFile extends QuestObject {
    public final List<ChapterGroup> chapterGroups = new ArrayList<>();
    public final List<RewardTable> rewardTables = new ArrayList<>();
    private final Long2ObjectOpenHashMap<QuestObjectBase> questObjectMap = new Long2ObjectOpenHashMap<>();
    public boolean dirty;

    protected BaseQuestFile() {
        super(1L);
    }

    @Override
    public BaseQuestFile getQuestFile() {
        return this;
    }

    public void refreshIDMap() {
        questObjectMap.clear();
        for (ChapterGroup group : chapterGroups) {
            add(group);
            for (Chapter chapter : group.chapters) {
                add(chapter);
                for (Quest quest : chapter.quests) {
                    add(quest);
                    quest.tasks.forEach(this::add);
                    quest.rewards.forEach(this::add);
                }
                chapter.questLinks.forEach(this::add);
            }
        }
        rewardTables.forEach(this::add);
    }

    private void add(QuestObjectBase object) {
        questObjectMap.put(object.id, object);
    }

    /**
     * The body is empty here, whereas FTB Quests clears the file's cached data.
     */
    public void clearCachedData() {
    }

    public void markDirty() {
        dirty = true;
    }

    private <T> T find(long id, Class<T> type) {
        Object object = questObjectMap.get(id);
        return type.isInstance(object) ? type.cast(object) : null;
    }

    public QuestObjectBase getBase(long id) {
        return questObjectMap.get(id);
    }

    public QuestObject get(long id) {
        return find(id, QuestObject.class);
    }

    public Chapter getChapter(long id) {
        return find(id, Chapter.class);
    }

    public Quest getQuest(long id) {
        return find(id, Quest.class);
    }

    public Task getTask(long id) {
        return find(id, Task.class);
    }

    public Reward getReward(long id) {
        return find(id, Reward.class);
    }

    public RewardTable getRewardTable(long id) {
        return find(id, RewardTable.class);
    }

    /** Makes a reward of the kind named by extra's "type" (item when empty) under quest parent. */
    public QuestObjectBase create(long id, QuestObjectType type, long parent, CompoundTag extra) {
        String kind = extra.m_128461_("type");
        RewardType rewardType = RewardTypes.TYPES.get(kind.isEmpty() ? "item" : kind);
        // Types other than REWARD throw here, whereas FTB Quests' file also creates chapters,
        // quests, tasks and other objects.
        if (type != QuestObjectType.REWARD || rewardType == null) {
            throw new IllegalArgumentException("Unknown " + type + " type: " + kind);
        }
        return rewardType.provider.create(id, getQuest(parent));
    }
}
