/*
 * Collects a toast reward's description plus the title, icon and tags held in RewardImpl, and
 * turns them into a ToastReward in the server quest file. create parses the id and starts an empty
 * tag. Each with-method stores one value and returns the builder. build writes the tag, then
 * either updates the reward already under that id or creates a new one under the given quest.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.RewardTypes;
import dev.ftb.mods.ftbquests.quest.reward.ToastReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ToastRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<ToastRewardBuilder, ToastReward> {
    /**
     * Written as the description entry. It stays empty unless withDescription is called before
     * build.
     */
    private String description = "";

    private ToastRewardBuilder() {}

    public static ToastRewardBuilder create(String id, Quest quest) {
        var builder  = new ToastRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }

    public ToastRewardBuilder withDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public ToastReward build() {
        writeNbt();
        ToastReward reward;
        // An existing reward under this id is refreshed in place. If that reward is not a
        // ToastReward, the cast throws ClassCastException.
        if (ServerQuestFile.INSTANCE.getReward(id) != null) {
            reward = (ToastReward) (Object) ServerQuestFile.INSTANCE.getReward(id);
            QuestUtil.update(reward, nbt);
        } else {
            reward = (ToastReward) ServerQuestFile.INSTANCE.create(id, QuestObjectType.REWARD, quest.id, nbt);
            QuestUtil.build(reward, nbt);
        }
        return reward;
    }
    @Override
    public void writeNbt() {
        super.writeNbt();
        nbt.m_128359_("type", RewardTypes.TOAST.getTypeForNBT());
        nbt.m_128359_("description", description);
    }

    @Override
    public ToastRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public ToastRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public ToastRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
