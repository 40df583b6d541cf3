package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

/** Stand-in for Minecraft's render system: keeps the blend state that a draw is recorded with. */
public class RenderSystem {
    private static boolean blend;
    private static GlStateManager.SourceFactor source = GlStateManager.SourceFactor.SRC_ALPHA;
    private static GlStateManager.DestFactor dest = GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA;

    public static void enableBlend() {
        blend = true;
    }

    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
        RenderSystem.source = source;
        RenderSystem.dest = dest;
    }

    public static void defaultBlendFunc() {
        blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    }

    /** "off", or the source and destination factors when blending is on. */
    public static String blendState() {
        return blend ? source + "," + dest : "off";
    }
}
