package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's GL state manager: the blend factors that the mod names. */
public class GlStateManager {
    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA }
}
