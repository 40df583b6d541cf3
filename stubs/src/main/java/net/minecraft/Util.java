package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's Util: only the nil UUID. */
public class Util {
    public static final UUID f_137441_ = new UUID(0L, 0L);
}
