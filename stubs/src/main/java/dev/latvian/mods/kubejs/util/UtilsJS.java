package dev.latvian.mods.kubejs.util;

import net.minecraft.server.MinecraftServer;

/** Stand-in for KubeJS's UtilsJS: the running server, null when none runs. */
public class UtilsJS {
    public static MinecraftServer staticServer;
}
