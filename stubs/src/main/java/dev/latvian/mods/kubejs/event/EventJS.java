package dev.latvian.mods.kubejs.event;

/** Stand-in for KubeJS's event base: told when all listeners have run. */
public class EventJS {
    protected void afterPosted(EventResult result) {
    }
}
