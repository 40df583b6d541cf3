package net.minecraft.server;

/** Stand-in for Minecraft's server: a plain object that the hosts hand around; it runs nothing. */
public class MinecraftServer {
}
