package net.minecraftforge.fml.config;

/** Stand-in for Forge's mod config: its side. */
public class ModConfig {
    public enum Type { CLIENT }
}
