/*
 * Configures and registers a reward that holds a command line and two flags. create sets the id,
 * the parent quest and an empty tag, and the setters change the command, the flags and the
 * inherited title, icon and tags. build calls writeNbt to put the type, the command and any true
 * flags into the tag. It then updates the reward found under the id or creates one under the quest
 * from that tag.
 */
package com.quanelix.questextra.builder.reward;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.util.QuestUtil;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.reward.CommandReward;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class CommandRewardBuilder extends RewardImpl implements QuestObjectBaseImpl<CommandRewardBuilder, CommandReward> {
    /**
     * Default used when withCommand is never called; unlike the flags, the command is written on
     * every build.
     */
    private String command = "/say Hi, @p!";
    /**
     * Both flags are written only when true, so withSilent(false) or leaving a flag unset adds no
     * key to the tag.
     */
    private boolean elevatePerms = false;
    private boolean silent = false;

    private CommandRewardBuilder() {

    }

    public static CommandRewardBuilder create(String id, Quest quest) {
        CommandRewardBuilder builder = new CommandRewardBuilder();
        builder.id = QuestUtil.parseId(id);
        builder.quest = quest;
        builder.nbt = new CompoundTag();
        return builder;
    }

    public CommandRewardBuilder withCommand(String command) {
        this.command = command;
        return this;
    }
    public CommandRewardBuilder withElevatePerms(boolean elevatePerms) {
        this.elevatePerms = elevatePerms;
        return this;
    }
    public CommandRewardBuilder withSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    @Override
    public CommandReward build() {
        writeNbt();
        CommandReward reward;
        // Any reward already registered under this id must be a CommandReward, or the cast throws
        // ClassCastException.
        if (ServerQuestFile.INSTANCE.getReward(this.id) != null) {
            reward = (CommandReward)ServerQuestFile.INSTANCE.getReward(this.id);
            QuestUtil.update(reward,this.nbt);
        } else {
            // Only reached for an unused id; the quest must be non-null because its id becomes the
            // parent.
            reward = (CommandReward)ServerQuestFile.INSTANCE.create(this.id, QuestObjectType.REWARD, this.quest.id, this.nbt);
            QuestUtil.build(reward,this.nbt);
        }
        return reward;
    }

    @Override
    public void writeNbt() {
        super.writeNbt();
        nbt.m_128359_("type", "command");
        nbt.m_128359_("command", command);
        // For example, elevatePerms true and silent false add "elevate_perms" but no "silent" key.
        if (elevatePerms) {
            nbt.m_128379_("elevate_perms", true);
        }
        if (silent) {
            nbt.m_128379_("silent", true);
        }
    }

    @Override
    public CommandRewardBuilder withTitle(String title) {
        this.rawTitle = title;
        return this;
    }

    @Override
    public CommandRewardBuilder withIcon(ItemStack icon) {
        this.rawIcon = icon;
        return this;
    }

    @Override
    public CommandRewardBuilder withTags(List<String> tags) {
        this.tags = tags;
        return this;
    }
}
