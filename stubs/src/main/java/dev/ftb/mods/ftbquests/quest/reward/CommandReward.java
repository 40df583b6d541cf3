package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for FTB Quests' command reward: reads back the keys its builder writes. */
public class CommandReward extends Reward {
    public String command;
    public boolean elevatePerms;
    public boolean silent;

    public CommandReward(long id, Quest quest) {
        super(id, quest);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        command = nbt.m_128461_("command");
        elevatePerms = nbt.m_128471_("elevate_perms");
        silent = nbt.m_128471_("silent");
    }
}
