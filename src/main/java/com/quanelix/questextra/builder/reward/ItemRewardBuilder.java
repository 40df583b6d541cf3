/*
 * Configures and registers an item reward with an optional item, count, random bonus and only-one
 * flag. create sets the id, the parent quest and an empty tag. The setters store each value and
 * return the builder. build runs writeNbt, which adds only the values that were set and pass their
 * thresholds. It then updates the reward under the id or creates a new one under the quest from
 * that tag.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.ItemReward;
import dev.ftb.mods.ftbquests.util.NBTUtils;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<ItemRewardBuilder, ItemReward> {

    private ItemStack item;
    /**
     * Boxed so that an unset value stays null and adds no key, unlike a primitive that would
     * default to zero or false.
     */
    private Integer count;
    private Integer randomBonus;
    private Boolean onlyOne;

    private ItemRewardBuilder() {
    }

    public static ItemRewardBuilder create(String rewardId, Quest quest) {
        ItemRewardBuilder builder = new ItemRewardBuilder();
        builder.nbt = new CompoundTag();
        builder.id = QuestUtil.parseId(rewardId);
        builder.quest = quest;
        return builder;
    }

    public ItemRewardBuilder withItem(ItemStack item) {
        this.item = item;
        return this;
    }

    public ItemRewardBuilder withCount(int count) {
        this.count = count;
        return this;
    }

    public ItemRewardBuilder withRandomBonus(int randomBonus) {
        this.randomBonus = randomBonus;
        return this;
    }

    public ItemRewardBuilder withOnlyOne(boolean onlyOne) {
        this.onlyOne = onlyOne;
        return this;
    }

    @Override
    public ItemReward build() {
        writeNbt();
        ItemReward reward;
        // An existing reward under this id must be an ItemReward for the cast; otherwise a new
        // reward is created with the same tag.
        if (ServerQuestFile.INSTANCE.getReward(this.id) != null) {
            reward = (ItemReward)ServerQuestFile.INSTANCE.getReward(this.id);
            QuestUtil.update(reward,this.nbt);
        } else {
            // Needs a non-null quest, whose id becomes the parent of the new reward.
            reward = (ItemReward)ServerQuestFile.INSTANCE.create(this.id, QuestObjectType.REWARD, this.quest.id, this.nbt);
            QuestUtil.build(reward,this.nbt);
        }
        return reward;
    }
    @Override
    protected void writeNbt() {
        super.writeNbt();

        // The stack is written through NBTUtils.write under "item"; with no item set the key is
        // left out.
        if (this.item != null) {
            NBTUtils.write(this.nbt,"item", this.item);
        }
        // Only counts above 1 are written: withCount(1), zero or negative values add no key, while
        // withCount(5) stores 5.
        if (this.count != null && this.count > 1) {
            nbt.m_128405_("count", this.count);
        }
        // Only positive bonuses are written, for example 3 is stored and 0 is skipped.
        if (this.randomBonus != null && this.randomBonus > 0) {
            this.nbt.m_128405_("random_bonus", this.randomBonus);
        }
        // Written whenever set, so withOnlyOne(false) stores an explicit false, while count and
        // bonus skip their lowest values.
        if (this.onlyOne != null) {
            this.nbt.m_128379_("only_one", this.onlyOne);
        }

    }

    @Override
    public ItemRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public ItemRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public ItemRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
