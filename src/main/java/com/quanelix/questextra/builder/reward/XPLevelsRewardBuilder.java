/*
 * Builds or refreshes an XP-levels reward in the server quest file from a level count plus the
 * title, icon and tags held in RewardImpl. The fluent with-methods only store values, and nothing
 * reaches the quest file until build. build first writes every value into the tag. It then hands
 * that tag to QuestUtil.update when the id is already in use, or to create and QuestUtil.build for
 * a new reward under the given quest.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.RewardTypes;
import dev.ftb.mods.ftbquests.quest.reward.XPLevelsReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class XPLevelsRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<XPLevelsRewardBuilder, XPLevelsReward> {
    /**
     * 5 levels are written when withLevels is never called, and any int is passed through as
     * given.
     */
    private int xpLevels = 5;

    private XPLevelsRewardBuilder() {}

    public static XPLevelsRewardBuilder create(String id, Quest quest) {
        var builder  = new XPLevelsRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }

    public XPLevelsRewardBuilder withLevels(int levels) {
        this.xpLevels = levels;
        return this;
    }

    @Override
    public XPLevelsReward build() {
        writeNbt();
        XPLevelsReward reward;
        if (ServerQuestFile.INSTANCE.getReward(id) != null) {
            reward = (XPLevelsReward) (Object) ServerQuestFile.INSTANCE.getReward(id);
            QuestUtil.update(reward, nbt);
        } else {
            reward = (XPLevelsReward) ServerQuestFile.INSTANCE.create(id, QuestObjectType.REWARD, quest.id, nbt);
            QuestUtil.build(reward, nbt);
        }
        return reward;
    }
    @Override
    public void writeNbt() {
        // The base entries are written first, so the type and xp_levels keys written here replace
        // any same-named ones.
        super.writeNbt();
        nbt.m_128359_("type", RewardTypes.XP_LEVELS.getTypeForNBT());
        nbt.m_128405_("xp_levels", xpLevels);
    }

    @Override
    public XPLevelsRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public XPLevelsRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public XPLevelsRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
