/*
 * Configures and registers an advancement reward in the server quest file. Instances come only
 * from create, which fixes the reward id, the parent quest and an empty tag. The with methods
 * store values on the builder and return it for chaining. build writes those values into the tag,
 * adds the "advancement" type, and then either updates an advancement reward already registered
 * under the id or creates a new one under the quest.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.AdvancementReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class AdvancementRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<AdvancementRewardBuilder, AdvancementReward> {

    /**
     * Written as its string form, for example minecraft:story/mine_stone; while null it adds no
     * key.
     */
    private ResourceLocation advancement;
    private String criterion;

    /**
     * Private so that every instance comes from create, which guarantees nbt is non-null before
     * writeNbt runs.
     */
    private AdvancementRewardBuilder() {
    }

    public static AdvancementRewardBuilder create(String rewardId, Quest quest) {
        AdvancementRewardBuilder builder = new AdvancementRewardBuilder();
        builder.nbt = new CompoundTag();
        builder.id = QuestUtil.parseId(rewardId);
        builder.quest = quest;
        return builder;
    }

    public AdvancementRewardBuilder withAdvancement(ResourceLocation advancement) {
        this.advancement = advancement;
        return this;
    }

    public AdvancementRewardBuilder withCriterion(String criterion) {
        this.criterion = criterion;
        return this;
    }

    @Override
    public AdvancementReward build() {
        writeNbt();
        // The type key is added here rather than in writeNbt, so calling writeNbt on its own
        // yields a tag without it.
        nbt.m_128359_("type", "advancement");
        AdvancementReward reward;
        // instanceof is false both for an unused id and for a reward of another type, so both
        // cases fall through to creating a new reward.
        if (ServerQuestFile.INSTANCE.getReward(id) instanceof AdvancementReward) {
            reward = (AdvancementReward)ServerQuestFile.INSTANCE.getReward(id);
            if(reward != null){
                QuestUtil.update(reward,this.nbt);
            }
        }
        else {
            // quest must be non-null here because its id becomes the parent of the new reward.
            reward = (AdvancementReward) ServerQuestFile.INSTANCE.create(id, QuestObjectType.REWARD, quest.id, nbt);
            QuestUtil.build(reward,this.nbt);
        }
        return reward;
    }
    @Override
    protected void writeNbt() {
        super.writeNbt();
        if (advancement != null) {
            nbt.m_128359_("advancement", advancement.toString());
        }
        if (criterion != null) {
            nbt.m_128359_("criterion", criterion);
        }

    }

    @Override
    public AdvancementRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public AdvancementRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public AdvancementRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
