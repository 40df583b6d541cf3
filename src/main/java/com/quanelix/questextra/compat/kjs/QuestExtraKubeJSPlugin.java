package com.quanelix.questextra.compat.kjs;

import com.quanelix.questextra.util.QuestUtil;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.script.BindingsEvent;

/**
 * Registers the mod's event group and binds QuestUtil for scripts; listed in kubejs.plugins.txt.
 */
public class QuestExtraKubeJSPlugin extends KubeJSPlugin {
    @Override
    public void registerEvents() {
        QuestExtraEvents.GROUP.register();
    }

    @Override
    public void registerBindings(BindingsEvent event) {
        event.add("QuestUtil", QuestUtil.class);
    }
}
