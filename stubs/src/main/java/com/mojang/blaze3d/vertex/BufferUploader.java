package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's buffer uploader: each batch drawn is recorded with the blend state of that moment. */
public class BufferUploader {
    public record Drawn(BufferBuilder.RenderedBuffer buffer, String blend) {
    }

    public static final List<Drawn> DRAWN = new ArrayList<>();

    /** drawWithShader */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        DRAWN.add(new Drawn(buffer, RenderSystem.blendState()));
    }
}
