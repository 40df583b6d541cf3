/*
 * Configures and registers a stage reward holding a stage name and a remove flag. create gives the
 * builder its id, parent quest and an empty tag, and withStage and withRemove store their values
 * and return the builder. build calls writeNbt, which adds the stage type, the stage name and the
 * remove flag when it is true. The tag then updates the reward under the id or seeds a new one
 * under the quest.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.RewardTypes;
import dev.ftb.mods.ftbquests.quest.reward.StageReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class StageRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<StageRewardBuilder, StageReward> {
    /**
     * Empty by default and written on every build, so a builder without withStage stores an empty
     * stage value.
     */
    private String stage = "";
    /**
     * Starts false and is only set through a primitive parameter, so the unboxing in writeNbt
     * never sees null.
     */
    private Boolean remove = false;

    private StageRewardBuilder(){}

    public static StageRewardBuilder create(String id, Quest quest) {
        StageRewardBuilder builder = new StageRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }

    public StageRewardBuilder withStage(String stage) {
        this.stage = stage;
        return this;
    }
    public StageRewardBuilder withRemove(boolean remove) {
        this.remove = remove;
        return this;
    }

    @Override
    public StageReward build() {
        writeNbt();
        StageReward reward;
        // Any reward already under this id must be a StageReward, or the cast throws
        // ClassCastException.
        if (ServerQuestFile.INSTANCE.getReward(this.id) != null) {
            reward = (StageReward)ServerQuestFile.INSTANCE.getReward(this.id);
            QuestUtil.update(reward,this.nbt);
        } else {
            // Only reached for an unused id; quest must be non-null to supply the parent id.
            reward = (StageReward)ServerQuestFile.INSTANCE.create(this.id, QuestObjectType.REWARD, this.quest.id, this.nbt);
            QuestUtil.build(reward,this.nbt);
        }
        return reward;
    }

    @Override
    public void writeNbt() {
        super.writeNbt();
        // The type name comes from RewardTypes.STAGE rather than a string literal as in the other
        // builders.
        nbt.m_128359_("type", RewardTypes.STAGE.getTypeForNBT());
        nbt.m_128359_("stage", this.stage);
        // Only true is written; a false value adds no "remove" key.
        if (remove) {
            nbt.m_128379_("remove", true);
        }
    }

    @Override
    public StageRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public StageRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public StageRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
