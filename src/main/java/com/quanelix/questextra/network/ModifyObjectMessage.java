/*
 * Server-to-client message that carries an object's id, its new tag and a creator UUID; on the
 * client the tag is applied to the object with that id through FTBQuestsNetClient.editObject.
 */
package com.quanelix.questextra.network;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseS2CMessage;
import dev.architectury.networking.simple.MessageType;
import dev.ftb.mods.ftbquests.client.FTBQuestsNetClient;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Tells clients that an object changed: they read the new tag into their copy of it.
 */
public class ModifyObjectMessage extends BaseS2CMessage {
    private final long id;
    private final CompoundTag nbt;
    private final UUID creator;

    public ModifyObjectMessage(QuestObjectBase object, CompoundTag nbt, UUID creator) {
        this.id = object.id;
        this.nbt = nbt;
        this.creator = creator;
    }

    /**
     * Decoder registered in QuestExtraNetwork as ModifyObjectMessage::new; it must read in the
     * order that write puts the fields: long id, tag, UUID.
     */
    ModifyObjectMessage(FriendlyByteBuf buf) {
        id = buf.readLong();
        nbt = buf.m_130260_();
        creator = buf.m_130259_();
    }

    @Override
    public MessageType getType() {
        return QuestExtraNetwork.MODIFY_OBJECT;
    }

    @Override
    public void write(FriendlyByteBuf buf) {
        buf.writeLong(id);
        buf.m_130079_(nbt);
        buf.m_130077_(creator);
    }

    @Override
    public void handle(NetworkManager.PacketContext context) {
        // Queued so that the edit runs on the game thread, not on the network thread that decoded
        // the message.
        context.queue(() -> FTBQuestsNetClient.editObject(id, nbt));
    }
}
