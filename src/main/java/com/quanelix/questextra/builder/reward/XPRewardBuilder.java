/*
 * Turns an experience-point amount plus the RewardImpl title, icon and tags into an XPReward in
 * the server quest file. Values gathered through the fluent setters are written into the tag only
 * when build runs. build then updates the reward already registered under the parsed id, or
 * creates one under the given quest's id.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.XPReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class XPRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<XPRewardBuilder, XPReward> {
    /**
     * 100 points unless withXp sets another value before build.
     */
    private int xp = 100;

    private XPRewardBuilder() {}

    public static XPRewardBuilder create(String id, Quest quest) {
        var builder  = new XPRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }

    public XPRewardBuilder withXp(int xp) {
        this.xp = xp;
        return this;
    }

    @Override
    public XPReward build() {
        writeNbt();
        XPReward reward;
        // A reward of a different type already holding this id makes the cast below throw
        // ClassCastException.
        if (ServerQuestFile.INSTANCE.getReward(id) != null) {
            reward = (XPReward) (Object) ServerQuestFile.INSTANCE.getReward(id);
            QuestUtil.update(reward, nbt);
        } else {
            reward = (XPReward) ServerQuestFile.INSTANCE.create(id, QuestObjectType.REWARD, quest.id, nbt);
            QuestUtil.build(reward, nbt);
        }
        return reward;
    }
    @Override
    public void writeNbt() {
        super.writeNbt();
        // The type name is given as a literal here rather than taken from RewardTypes.
        nbt.m_128359_("type", "xp");
        nbt.m_128405_("xp", xp);
    }

    @Override
    public XPRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public XPRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public XPRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
