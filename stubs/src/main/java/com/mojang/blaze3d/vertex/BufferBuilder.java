package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector4f;

/**
 * Stand-in for Minecraft's buffer builder: records each vertex with its position after the matrix,
 * its colour and its uv. Nothing is put on a screen.
 */
public class BufferBuilder {
    public record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v) {
    }

    public record RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, List<Vertex> vertices) {
    }

    private VertexFormat.Mode mode;
    private VertexFormat format;
    private List<Vertex> vertices;
    private final Vector4f position = new Vector4f();
    private int r, g, b, a;
    private float u, v;

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (vertices != null) throw new IllegalStateException("Already building!");
        this.mode = mode;
        this.format = format;
        vertices = new ArrayList<>();
    }

    /** vertex */
    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        matrix.transform(position.set(x, y, z, 1F));
        return this;
    }

    /** color */
    public BufferBuilder m_6122_(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    /** uv */
    public BufferBuilder m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** endVertex */
    public void m_5752_() {
        // Records every field whatever the begun format; Minecraft's BufferBuilder writes only the
        // format's elements and throws on endVertex when any is unfilled.
        vertices.add(new Vertex(position.x, position.y, position.z, r, g, b, a, u, v));
        u = v = 0F;
    }

    /** end */
    public RenderedBuffer m_231175_() {
        if (vertices == null) throw new IllegalStateException("Not building!");
        RenderedBuffer buffer = new RenderedBuffer(mode, format, List.copyOf(vertices));
        vertices = null;
        return buffer;
    }
}
