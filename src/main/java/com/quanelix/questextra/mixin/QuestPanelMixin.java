/*
 * Takes over FTB Quests' QuestPanel.renderConnection at its head. Each call goes to
 * ConnectionRenderer, glowing or default according to the client setting, and the original method
 * body never runs.
 */
package com.quanelix.questextra.mixin;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.quanelix.questextra.QuestExtra;
import com.quanelix.questextra.util.ConnectionRenderer;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestButton;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestPanel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = QuestPanel.class, remap = false)
public class QuestPanelMixin {
    /**
     * Draws each line between quests with ConnectionRenderer instead of FTB Quests' own drawing.
     */
    @Inject(method = "renderConnection", at = @At("HEAD"), cancellable = true)
    private void questextra$renderConnection(Widget widget, QuestButton button, PoseStack poseStack, BufferBuilder buffer,
                                             float s, int r, int g, int b, int a, int a1, float mu, Tesselator tesselator, CallbackInfo ci) {
        // The setting is read on every call, so a change takes effect on the next draw without
        // reopening the screen.
        if (QuestExtra.GLOWING_LINES.get()) {
            ConnectionRenderer.extraConnection(widget, button, poseStack, buffer, s, r, g, b, a, a1, mu, tesselator, ci);
        } else {
            ConnectionRenderer.defaultConnection(widget, button, poseStack, buffer, s, r, g, b, a, a1, mu, tesselator, ci);
        }
        // Cancelled after both branches, so FTB Quests' own body is skipped even with the setting
        // off; ConnectionRendererTest expects one drawn batch then and two with the glow.
        ci.cancel();
    }
}
