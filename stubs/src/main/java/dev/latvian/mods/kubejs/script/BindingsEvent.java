package dev.latvian.mods.kubejs.script;

/** Stand-in for KubeJS's bindings event: names a value for the scripts of one load. */
public class BindingsEvent {
    private final ScriptManager manager;

    BindingsEvent(ScriptManager manager) {
        this.manager = manager;
    }

    public void add(String name, Object value) {
        manager.bindings.put(name, value);
    }
}
