package dev.ftb.mods.ftbquests.client.gui.quests;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.ftb.mods.ftblibrary.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FTB Quests' quest panel: its background drawing draws a connection from each
 * dependency to each quest button that needs it. The stand-in's own connection is an empty batch.
 */
public class QuestPanel extends Widget {
    public final List<QuestButton> questButtons = new ArrayList<>();
    public float lineThickness = 2F;
    public int lineColor = 0xFFC8C8C8;

    public void drawOffsetBackground(PoseStack poseStack) {
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        float mu = (System.currentTimeMillis() % 1000L) / 1000F;
        int r = lineColor >> 16 & 255, g = lineColor >> 8 & 255, b = lineColor & 255, a = lineColor >>> 24;
        for (QuestButton button : questButtons) {
            for (QuestButton dependency : button.getDependencies()) {
                renderConnection(dependency, button, poseStack, buffer, lineThickness, r, g, b, a, a, mu, tesselator);
            }
        }
    }

    /**
     * The size, colour and timing arguments are ignored here, whereas FTB Quests uses them to
     * place and tint each connection.
     */
    private void renderConnection(Widget widget, QuestButton button, PoseStack poseStack, BufferBuilder buffer,
                                  float s, int r, int g, int b, int a, int a1, float mu, Tesselator tesselator) {
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
        tesselator.m_85914_();
    }
}
