/*
 * Configures and registers a custom-type reward in the server quest file. create gives the builder
 * its id, parent quest and an empty tag, and the title, icon and tag setters return it for
 * chaining. build fills the tag through writeNbt, which adds the "custom" type after the inherited
 * fields. It then updates the reward registered under the id or creates a new one under the quest.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.CustomReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class CustomRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<CustomRewardBuilder, CustomReward> {

    private String customName = "customReward";

    private CustomRewardBuilder(){}

    public static CustomRewardBuilder create(String id, Quest quest) {
        CustomRewardBuilder builder = new CustomRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }

    public CustomRewardBuilder withCustomName(String customName) {
        this.customName = customName;
        return this;
    }

    @Override
    public CustomReward build() {
        writeNbt();
        CustomReward reward;
        // writeNbt has already run, so the same finished tag serves both the update and the
        // creation path; an existing entry must be a CustomReward for the cast.
        if (ServerQuestFile.INSTANCE.getReward(this.id) != null) {
            reward = (CustomReward)ServerQuestFile.INSTANCE.getReward(this.id);
            QuestUtil.update(reward,this.nbt);
        } else {
            // Needs a non-null quest, whose id is passed as the parent of the new reward.
            reward = (CustomReward)ServerQuestFile.INSTANCE.create(this.id, QuestObjectType.REWARD, this.quest.id, this.nbt);
            QuestUtil.build(reward,this.nbt);
        }
        return reward;
    }

    @Override
    public void writeNbt() {
        super.writeNbt();
        // The type is written after super.writeNbt, so it is set last on every call.
        nbt.m_128359_("type", "custom");
    }

    @Override
    public CustomRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public CustomRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public CustomRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
