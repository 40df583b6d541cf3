package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft's vertex format: known by its name. */
public class VertexFormat {
    private final String name;

    VertexFormat(String name) {
        this.name = name;
    }

    public enum Mode { QUADS }

    @Override
    public String toString() {
        return name;
    }
}
