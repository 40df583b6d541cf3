package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft's tesselator: one shared builder, drawn through BufferUploader on end. */
public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    /** getInstance */
    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    /** getBuilder */
    public BufferBuilder m_85915_() {
        return builder;
    }

    /** end */
    public void m_85914_() {
        BufferUploader.m_231202_(builder.m_231175_());
    }
}
