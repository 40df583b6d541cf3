package dev.ftb.mods.ftbquests.net;

import dev.architectury.networking.NetworkManager;
import dev.architectury.networking.simple.BaseS2CMessage;
import dev.architectury.networking.simple.MessageType;
import dev.architectury.networking.simple.SimpleNetworkManager;
import dev.ftb.mods.ftbquests.client.FTBQuestsNetClient;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.QuestObjectType;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.nbt.CompoundTag;

/**
 * Stand-in for FTB Quests' message that tells clients of a new object. The stand-in carries the
 * tag that the object was created and read from as its data.
 */
public class CreateObjectResponseMessage extends BaseS2CMessage {
    private static final MessageType TYPE = SimpleNetworkManager.create("ftbquests")
            .registerS2C("create_object_response", CreateObjectResponseMessage::new);

    private final long id;
    private final long parent;
    private final CompoundTag extra;
    private final UUID creator;

    public CreateObjectResponseMessage(QuestObjectBase o, CompoundTag extra, UUID creator) {
        this.id = o.id;
        this.parent = o.getParentID();
        this.extra = extra;
        this.creator = creator;
    }

    CreateObjectResponseMessage(FriendlyByteBuf buf) {
        id = buf.readLong();
        parent = buf.readLong();
        extra = buf.m_130260_();
        creator = buf.m_130259_();
    }

    @Override
    public MessageType getType() {
        return TYPE;
    }

    @Override
    public void write(FriendlyByteBuf buf) {
        buf.writeLong(id);
        buf.writeLong(parent);
        buf.m_130079_(extra);
        buf.m_130077_(creator);
    }

    @Override
    public void handle(NetworkManager.PacketContext context) {
        // The type is fixed to REWARD here, whereas FTB Quests sends the created object's own
        // type.
        context.queue(() -> FTBQuestsNetClient.createObject(id, parent, QuestObjectType.REWARD, extra, extra, creator));
    }
}
