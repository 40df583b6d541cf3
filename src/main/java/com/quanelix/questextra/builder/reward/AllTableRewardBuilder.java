/*
 * Configures and registers an all-table reward that points a quest at a reward table by the
 * table's id. create sets the id, the parent quest and an empty tag, and withTable and the title,
 * icon and tag setters store values and return the builder. build first fills the tag through
 * writeNbt, then looks the id up in the server quest file. A hit is cast and updated from the tag;
 * a miss creates a new reward under the quest and builds it from the same tag.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.loot.RewardTable;
import dev.ftb.mods.ftbquests.quest.reward.AllTableReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class AllTableRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<AllTableRewardBuilder, AllTableReward> {

    private RewardTable table;

    private AllTableRewardBuilder(){}

    public static AllTableRewardBuilder create(String id, Quest quest) {
        AllTableRewardBuilder builder = new AllTableRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }

    public AllTableRewardBuilder withTable(RewardTable table) {
        this.table = table;
        return this;
    }

    @Override
    public AllTableReward build() {
        writeNbt();
        AllTableReward reward;
        // Any reward already registered under this id must be an AllTableReward, or the cast below
        // throws ClassCastException.
        if (ServerQuestFile.INSTANCE.getReward(this.id) != null) {
            reward = (AllTableReward)ServerQuestFile.INSTANCE.getReward(this.id);
            QuestUtil.update(reward,this.nbt);
        } else {
            // Only reached for an unused id, and needs a non-null quest whose id becomes the
            // parent.
            reward = (AllTableReward)ServerQuestFile.INSTANCE.create(this.id, QuestObjectType.REWARD, this.quest.id, this.nbt);
            QuestUtil.build(reward,this.nbt);
        }
        return reward;
    }
    @Override
    public void writeNbt() {
        super.writeNbt();
        // The type is set inside writeNbt here, so every tag this method fills carries it.
        nbt.m_128359_("type", "all_table");
        if (table != null) {
            // Only the table's id goes into the tag; with no table set, the key is left out.
            nbt.m_128356_("table", table.getId());
        }
    }

    @Override
    public AllTableRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public AllTableRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public AllTableRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
