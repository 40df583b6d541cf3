package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft's vertex formats: the two the mod draws with. */
public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("POSITION_COLOR");
    public static final VertexFormat f_85818_ = new VertexFormat("POSITION_COLOR_TEX");
}
