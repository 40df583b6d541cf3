package dev.ftb.mods.ftbquests.client;

import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

/** Stand-in for FTB Quests' client message handling: applies objects to the client quest file. */
public class FTBQuestsNetClient {
    /**
     * Applies the data only: creator is ignored and no quest screen is refreshed, unlike FTB
     * Quests, whose handler also refreshes its screen.
     */
    public static void createObject(long id, long parent, QuestObjectType type, CompoundTag nbt, CompoundTag extra, UUID creator) {
        QuestObjectBase object = ClientQuestFile.INSTANCE.create(id, type, parent, extra);
        object.readData(nbt);
        object.onCreated();
        ClientQuestFile.INSTANCE.refreshIDMap();
    }

    public static void editObject(long id, CompoundTag nbt) {
        QuestObjectBase object = ClientQuestFile.INSTANCE.getBase(id);
        if (object != null) {
            object.readData(nbt);
            ClientQuestFile.INSTANCE.refreshIDMap();
        }
    }
}
