package com.quanelix.questextra.network;

import dev.architectury.networking.simple.MessageType;
import dev.architectury.networking.simple.SimpleNetworkManager;

/**
 * The mod's network channel and its messages.
 */
public interface QuestExtraNetwork {
    SimpleNetworkManager NET = SimpleNetworkManager.create("questextra");

    MessageType MODIFY_OBJECT = NET.registerS2C("modify_object", ModifyObjectMessage::new);

    /** Registers the messages, by loading this class. */
    static void init() {
    }
}
