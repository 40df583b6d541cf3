package com.quanelix.questextra.compat.kjs;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

/**
 * The mod's KubeJS events, bound for scripts as QuestExtraEvents.
 */
public interface QuestExtraEvents {
    EventGroup GROUP = EventGroup.of("QuestExtraEvents");

    /** Posted after server scripts load, reloads included. */
    EventHandler FTB_QUEST_LOADED = GROUP.server("ftbQuestLoaded", () -> ExtraQuestLoadedEventJS.class);
}
