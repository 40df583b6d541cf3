/*
 * Configures and registers a loot reward backed by a reward table. The builder starts from create
 * with an id, a parent quest and an empty tag, and the setters store the table and the inherited
 * title, icon and tags. build writes the tag through writeNbt with the "loot" type and the table
 * id. It then applies the tag to the reward under the id or creates a new reward under the quest.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.loot.RewardTable;
import dev.ftb.mods.ftbquests.quest.reward.LootReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class LootRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<LootRewardBuilder, LootReward> {

    /**
     * Only its id is copied into the tag, and only when the field is non-null.
     */
    private RewardTable table;

    private LootRewardBuilder(){}

    public static LootRewardBuilder create(String id, Quest quest) {
        LootRewardBuilder builder = new LootRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }
    public LootRewardBuilder withTable(RewardTable table) {
        this.table = table;
        return this;
    }

    @Override
    public LootReward build() {
        writeNbt();
        LootReward reward;
        // Any reward already under this id must be a LootReward, or the cast throws
        // ClassCastException.
        if (ServerQuestFile.INSTANCE.getReward(this.id) != null) {
            reward = (LootReward)ServerQuestFile.INSTANCE.getReward(this.id);
            QuestUtil.update(reward,this.nbt);
        } else {
            // Only reached for an unused id, so quest must be non-null to supply the parent id.
            reward = (LootReward)ServerQuestFile.INSTANCE.create(this.id, QuestObjectType.REWARD, this.quest.id, this.nbt);
            QuestUtil.build(reward,this.nbt);
        }
        return reward;
    }
    @Override
    public void writeNbt() {
        super.writeNbt();
        nbt.m_128359_("type", "loot");
        if (table != null) {
            // Reads the table's id field directly, where the other table-based builders call
            // getId().
            nbt.m_128356_("table", table.id);
        }
    }


    @Override
    public LootRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public LootRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public LootRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
