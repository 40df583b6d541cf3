package dev.latvian.mods.kubejs.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for KubeJS's event handler: scripts listen to it; post runs them, then afterPosted. */
public class EventHandler {
    private final List<Consumer<EventJS>> listeners = new ArrayList<>();

    public void listen(Consumer<EventJS> listener) {
        listeners.add(listener);
    }

    public void clear() {
        listeners.clear();
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    public EventResult post(EventJS event) {
        listeners.forEach(listener -> listener.accept(event));
        event.afterPosted(EventResult.PASS);
        return EventResult.PASS;
    }
}
