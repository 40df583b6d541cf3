package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.util.NBTUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** Stand-in for FTB Quests' base of all quest objects: id, title, icon and tags. */
public abstract class QuestObjectBase {
    public long id;
    public String rawTitle = "";
    public ItemStack rawIcon = ItemStack.f_41583_;
    public List<String> tags = new ArrayList<>();

    protected QuestObjectBase(long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }

    public abstract BaseQuestFile getQuestFile();

    public long getParentID() {
        return 1L;
    }

    public void readData(CompoundTag nbt) {
        rawTitle = nbt.m_128461_("title");
        rawIcon = NBTUtils.read(nbt, "icon");
        tags = new ArrayList<>();
        for (Tag tag : nbt.m_128437_("tags", 8)) {
            tags.add(tag.m_7916_());
        }
    }

    public void onCreated() {
    }
}
