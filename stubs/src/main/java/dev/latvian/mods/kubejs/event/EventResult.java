package dev.latvian.mods.kubejs.event;

/** Stand-in for KubeJS's event result: the stand-in's listeners only pass. */
public class EventResult {
    public static final EventResult PASS = new EventResult();
}
