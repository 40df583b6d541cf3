/*
 * Configures and registers a random reward drawn from a reward table. create fixes the id, the
 * parent quest and an empty tag, and withTable plus the inherited setters return the builder for
 * chaining. build runs writeNbt first, which adds the "random" type and the table id after the
 * inherited fields. The filled tag then updates the reward already under the id or is used to
 * create a new one under the quest.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.loot.RewardTable;
import dev.ftb.mods.ftbquests.quest.reward.RandomReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class RandomRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<RandomRewardBuilder, RandomReward> {

    private RewardTable table;

    private RandomRewardBuilder(){}

    public static RandomRewardBuilder create(String id, Quest quest) {
        RandomRewardBuilder builder = new RandomRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }

    public RandomRewardBuilder withTable(RewardTable table) {
        this.table = table;
        return this;
    }

    @Override
    public RandomReward build() {
        writeNbt();
        RandomReward reward;
        // writeNbt has run before this lookup, so both branches see the finished tag; an existing
        // entry must be a RandomReward for the cast.
        if (ServerQuestFile.INSTANCE.getReward(this.id) != null) {
            reward = (RandomReward)ServerQuestFile.INSTANCE.getReward(this.id);
            QuestUtil.update(reward,this.nbt);
        } else {
            // Needs a non-null quest, because its id is the parent of the created reward.
            reward = (RandomReward)ServerQuestFile.INSTANCE.create(this.id, QuestObjectType.REWARD, this.quest.id, this.nbt);
            QuestUtil.build(reward,this.nbt);
        }
        return reward;
    }
    @Override
    public void writeNbt() {
        super.writeNbt();

        // Set on every call, after the inherited fields.
        nbt.m_128359_("type", "random");
        if (table != null) {
            // A null table adds no key; otherwise only its id is stored.
            nbt.m_128356_("table", table.getId());
        }
    }

    @Override
    public RandomRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public RandomRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public RandomRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
