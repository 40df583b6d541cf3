package dev.latvian.mods.kubejs;

import dev.latvian.mods.kubejs.script.BindingsEvent;

/** Stand-in for KubeJS's plugin base, for plugins listed in kubejs.plugins.txt. */
public class KubeJSPlugin {
    public void registerEvents() {
    }

    public void registerBindings(BindingsEvent event) {
    }
}
