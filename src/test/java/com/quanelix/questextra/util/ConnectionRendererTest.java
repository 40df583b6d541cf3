/*
 * Draws the panel's one connection with the setting off and then on, and checks the recorded
 * vertices. Off gives a single quad from centre to centre. On gives an additively blended glow
 * batch of eight vertices, then a normally blended core half as wide.
 */
package com.quanelix.questextra.util;

import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.quanelix.questextra.QuestExtra;
import com.quanelix.questextra.example.Example;

import dev.ftb.mods.ftbquests.client.gui.quests.QuestButton;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestPanel;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A quest panel with two quests, the lower (centre 10,50) depending on the upper (centre 10,10); lines 2*s wide with s = 2. */
class ConnectionRendererTest {
    private final QuestPanel panel = new QuestPanel();

    /**
     * Each test gets fresh quest files, since Example.startServer assigns new server and client
     * instances.
     */
    @BeforeEach
    void openQuestScreen() throws Exception {
        Example.startServer();
        QuestButton upper = new QuestButton();
        QuestButton lower = new QuestButton();
        upper.setPosAndSize(0, 0, 20, 20);
        lower.setPosAndSize(0, 40, 20, 20);
        lower.getDependencies().add(upper);
        panel.questButtons.addAll(List.of(upper, lower));
        // DRAWN is static; clearing it here keeps batches from earlier tests out of the counts.
        BufferUploader.DRAWN.clear();
    }

    @AfterEach
    void restoreSetting() {
        // GLOWING_LINES is static config; putting back its default of true stops the off case from
        // leaking into later tests.
        QuestExtra.GLOWING_LINES.set(true);
    }

    /**
     * Positions are checked to within 1e-4, colours by red and alpha only.
     */
    private static void assertVertex(Vertex v, float x, float y, int r, int a) {
        assertEquals(x, v.x(), 1e-4);
        assertEquals(y, v.y(), 1e-4);
        assertEquals(r, v.r());
        assertEquals(a, v.a());
    }

    @Test
    void settingOffDrawsOneQuadFromCentreToCentre() {
        QuestExtra.GLOWING_LINES.set(false);
        panel.drawOffsetBackground(new PoseStack());

        assertEquals(1, BufferUploader.DRAWN.size(), "FTB Quests' own drawing is cancelled");
        List<Vertex> v = BufferUploader.DRAWN.get(0).buffer().vertices();
        assertEquals(4, v.size());
        // Vertex order around the quad is upper-right, upper-left, lower-left, lower-right, with x
        // = 10 ± 2; red goes from 200 at the upper end to 150 at the lower.
        assertVertex(v.get(0), 12, 10, 200, 255);
        assertVertex(v.get(1), 8, 10, 200, 255);
        assertVertex(v.get(2), 8, 50, 150, 255);
        assertVertex(v.get(3), 12, 50, 150, 255);
    }

    @Test
    void settingOnDrawsAdditiveGlowThenHalfWidthCore() {
        panel.drawOffsetBackground(new PoseStack());

        assertEquals(2, BufferUploader.DRAWN.size());
        BufferUploader.Drawn glow = BufferUploader.DRAWN.get(0);
        assertEquals(DefaultVertexFormat.f_85815_, glow.buffer().format());
        assertEquals("SRC_ALPHA,ONE", glow.blend());
        List<Vertex> g = glow.buffer().vertices();
        assertEquals(8, g.size());
        // The first four glow vertices form the left strip, with the centre line at alpha 153 and
        // 102 and the outer edge at x 2 with alpha 0; vertices 6 and 7 are the right strip's outer
        // edge, at x 18.
        assertVertex(g.get(0), 10, 10, 200, 153);
        assertVertex(g.get(1), 10, 50, 150, 102);
        assertVertex(g.get(2), 2, 50, 150, 0);
        assertVertex(g.get(3), 2, 10, 200, 0);
        assertVertex(g.get(6), 18, 50, 150, 0);
        assertVertex(g.get(7), 18, 10, 200, 0);

        BufferUploader.Drawn core = BufferUploader.DRAWN.get(1);
        // The core is drawn after the glow with the default blend back in place, so it lies on
        // top; x 11 and 9 are 10 ± 1, half the width of the off case.
        assertEquals("SRC_ALPHA,ONE_MINUS_SRC_ALPHA", core.blend());
        List<Vertex> c = core.buffer().vertices();
        assertVertex(c.get(0), 11, 10, 200, 255);
        assertVertex(c.get(2), 9, 50, 150, 255);
    }
}
