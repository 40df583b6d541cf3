/*
 * Draws the connector between a quest widget and a quest button as a strip from one center to the
 * other. Both methods move the pose to the widget center and rotate it so local x points at the
 * button. The near end of each strip uses the given color with alpha a, and the far end uses three
 * quarters of that color with alpha a1. extraConnection first lays an additive glow on both sides,
 * then draws a narrower core.
 */
package com.quanelix.questextra.util;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import dev.ftb.mods.ftblibrary.math.MathUtils;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestButton;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ConnectionRenderer {
    public static void defaultConnection(Widget widget, QuestButton button, PoseStack poseStack, BufferBuilder buffer,
                                         float s, int r, int g, int b, int a, int a1, float mu, Tesselator tesselator, CallbackInfo ci) {
        // These are the centers of both elements. For example, widget center (0,0) and button
        // center (30,40) give len 50 and a rotation of atan2(40,30), about 0.93 radians.
        double sx = widget.getX() + widget.width / 2D;
        double sy = widget.getY() + widget.height / 2D;
        double ex = button.getX() + button.width / 2D;
        double ey = button.getY() + button.height / 2D;
        float len = (float) MathUtils.dist(sx, sy, ex, ey);

        poseStack.m_85836_();
        poseStack.m_85837_(sx, sy, 0D);
        poseStack.m_252781_(Axis.f_252403_.m_252961_(
                (float) Math.atan2(ey - sy, ex - sx)));

        // The matrix is taken after translation and rotation, so vertex x runs along the line from
        // 0 to len and y runs across it.
        Matrix4f m = poseStack.m_85850_().m_252922_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        // In each vertex's third chained call, the second value is 0 on the -s edge and 1 on the
        // +s edge. The first value is len/s/2+mu at the near end and mu at the far end, e.g. len
        // 50, s 2 and mu 0 give 12.5 and 0.
        buffer.m_252986_(m, 0F, -s, 0F)
                .m_6122_(r, g, b, a)
                .m_7421_(len / s / 2F + mu, 0F)
                .m_5752_();
        buffer.m_252986_(m, 0F, s, 0F)
                .m_6122_(r, g, b, a)
                .m_7421_(len / s / 2F + mu, 1F)
                .m_5752_();
        // Far-end channels use integer math, so 255 becomes 191 and 1 becomes 0.
        buffer.m_252986_(m, len, s, 0F)
                .m_6122_(r*3/4, g*3/4, b*3/4, a1)
                .m_7421_(mu, 1F)
                .m_5752_();
        buffer.m_252986_(m, len, -s, 0F)
                .m_6122_(r*3/4, g*3/4, b*3/4, a1)
                .m_7421_(mu, 0F)
                .m_5752_();
        tesselator.m_85914_();
        poseStack.m_85849_();
    }

    public static void extraConnection(Widget widget, QuestButton button, PoseStack poseStack, BufferBuilder buffer,
                                       float s, int r, int g, int b, int a, int a1, float mu, Tesselator tesselator, CallbackInfo ci) {
        double sx = widget.getX() + widget.width / 2D;
        double sy = widget.getY() + widget.height / 2D;
        double ex = button.getX() + button.width / 2D;
        double ey = button.getY() + button.height / 2D;
        float len = (float) MathUtils.dist(sx, sy, ex, ey);

        // With s 2 the core edge lies 1 from the line and the glow edge 8, eight times as far.
        float core = s * 0.5F;
        float glow = s * 4.0F;

        poseStack.m_85836_();
        poseStack.m_85837_(sx, sy, 0D);
        poseStack.m_252781_(Axis.f_252403_.m_252961_(
                (float) Math.atan2(ey - sy, ex - sx)));

        Matrix4f m = poseStack.m_85850_().m_252922_();
        RenderSystem.enableBlend();
        // SRC_ALPHA with ONE adds the alpha-scaled glow color onto what is already drawn, so
        // overlapping glow only brightens.
        RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);

        // The glow starts fainter than the core: a 255 and a1 200 give 153 and 80, since the int
        // cast truncates.
        int glowAlpha = (int)(a * 0.6F);
        int glowAlpha1 = (int)(a1 * 0.4F);

        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // Upper glow quad: alpha goes from the glow values on the line to 0 at y = glow. The quad
        // below mirrors it on the negative side.
        buffer.m_252986_(m, 0F, 0F, 0F)
                .m_6122_(r, g, b, glowAlpha)
                .m_5752_();
        buffer.m_252986_(m, len, 0F, 0F)
                .m_6122_(r*3/4, g*3/4, b*3/4, glowAlpha1)
                .m_5752_();
        buffer.m_252986_(m, len, glow, 0F)
                .m_6122_(r*3/4, g*3/4, b*3/4, 0)
                .m_5752_();
        buffer.m_252986_(m, 0F, glow, 0F)
                .m_6122_(r, g, b, 0)
                .m_5752_();

        buffer.m_252986_(m, 0F, 0F, 0F)
                .m_6122_(r, g, b, glowAlpha)
                .m_5752_();
        buffer.m_252986_(m, len, 0F, 0F)
                .m_6122_(r*3/4, g*3/4, b*3/4, glowAlpha1)
                .m_5752_();
        buffer.m_252986_(m, len, -glow, 0F)
                .m_6122_(r*3/4, g*3/4, b*3/4, 0)
                .m_5752_();
        buffer.m_252986_(m, 0F, -glow, 0F)
                .m_6122_(r, g, b, 0)
                .m_5752_();

        // The glow vertices are handed off before the blend function is restored. Only the glow
        // uses additive blending, and the core is drawn with the default blend.
        BufferUploader.m_231202_(buffer.m_231175_());
        RenderSystem.defaultBlendFunc();

        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);

        // This is the same strip as defaultConnection, but spanning -core to core while keeping
        // the len/s/2+mu values based on s.
        buffer.m_252986_(m, 0F, -core, 0F)
                .m_6122_(r, g, b, a)
                .m_7421_(len / s / 2F + mu, 0F)
                .m_5752_();
        buffer.m_252986_(m, 0F, core, 0F)
                .m_6122_(r, g, b, a)
                .m_7421_(len / s / 2F + mu, 1F)
                .m_5752_();
        buffer.m_252986_(m, len, core, 0F)
                .m_6122_(r*3/4, g*3/4, b*3/4, a1)
                .m_7421_(mu, 1F)
                .m_5752_();
        buffer.m_252986_(m, len, -core, 0F)
                .m_6122_(r*3/4, g*3/4, b*3/4, a1)
                .m_7421_(mu, 0F)
                .m_5752_();

        tesselator.m_85914_();
        poseStack.m_85849_();
    }
}
