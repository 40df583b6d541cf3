package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.util.NBTUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/** Stand-in for FTB Quests' item reward: reads back the keys its builder writes. */
public class ItemReward extends Reward {
    public ItemStack item;
    public int count;
    public int randomBonus;
    public boolean onlyOne;

    public ItemReward(long id, Quest quest) {
        super(id, quest);
    }

    @Override
    public void readData(CompoundTag nbt) {
        super.readData(nbt);
        item = NBTUtils.read(nbt, "item");
        count = Math.max(1, nbt.m_128451_("count"));
        randomBonus = nbt.m_128451_("random_bonus");
        onlyOne = nbt.m_128471_("only_one");
    }
}
