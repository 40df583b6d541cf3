package dev.latvian.mods.kubejs.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Stand-in for KubeJS's event group: its handlers by name; registered groups are bound for scripts. */
public class EventGroup {
    private static final Map<String, EventGroup> GROUPS = new LinkedHashMap<>();

    public final String name;
    public final Map<String, EventHandler> handlers = new LinkedHashMap<>();

    private EventGroup(String name) {
        this.name = name;
    }

    public static EventGroup of(String name) {
        return new EventGroup(name);
    }

    public static Map<String, EventGroup> getGroups() {
        return GROUPS;
    }

    /**
     * The event type is ignored here, whereas KubeJS keeps it on the handler it returns.
     */
    public EventHandler server(String name, Supplier<Class<? extends EventJS>> eventType) {
        EventHandler handler = new EventHandler();
        handlers.put(name, handler);
        return handler;
    }

    public void register() {
        GROUPS.put(name, this);
    }
}
