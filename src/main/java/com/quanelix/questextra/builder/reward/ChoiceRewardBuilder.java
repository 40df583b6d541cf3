/*
 * Configures and registers a choice reward tied to a reward table. The builder is created with an
 * id, a parent quest and an empty tag, then configured through chained setters. On build, writeNbt
 * collects the inherited fields, the "choice" type and the table id into the tag. The same tag
 * either updates the reward already stored under the id or seeds a newly created one under the
 * quest.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.loot.RewardTable;
import dev.ftb.mods.ftbquests.quest.reward.ChoiceReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ChoiceRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<ChoiceRewardBuilder, ChoiceReward> {

    private RewardTable table;

    private ChoiceRewardBuilder(){}

    public static ChoiceRewardBuilder create(String id, Quest quest) {
        ChoiceRewardBuilder builder = new ChoiceRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }

    public ChoiceRewardBuilder withTable(RewardTable table) {
        this.table = table;
        return this;
    }

    @Override
    public ChoiceReward build() {
        writeNbt();
        ChoiceReward reward;
        // Lookup runs after writeNbt so the tag is complete in both branches; an existing entry
        // must be a ChoiceReward for the cast to succeed.
        if (ServerQuestFile.INSTANCE.getReward(this.id) != null) {
            reward = (ChoiceReward)ServerQuestFile.INSTANCE.getReward(this.id);
            QuestUtil.update(reward,this.nbt);
        } else {
            // Needs a non-null quest, since its id is passed as the parent of the new reward.
            reward = (ChoiceReward)ServerQuestFile.INSTANCE.create(this.id, QuestObjectType.REWARD, this.quest.id, this.nbt);
            QuestUtil.build(reward,this.nbt);
        }
        return reward;
    }
    @Override
    public void writeNbt() {
        super.writeNbt();
        // Set on every writeNbt call, ahead of the optional table key.
        nbt.m_128359_("type", "choice");
        if (table != null) {
           // The table is stored by id only, so a null table adds no key.
           nbt.m_128356_("table", table.getId());
        }
    }

    @Override
    public ChoiceRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public ChoiceRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public ChoiceRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
