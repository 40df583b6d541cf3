/*
 * Appends a step to the end of KubeJS ScriptManager.load. Once server scripts finish loading while
 * a server runs, it posts FTB_QUEST_LOADED with the server quest file and its server, but only
 * when some script listens.
 */
package com.quanelix.questextra.mixin;

import com.quanelix.questextra.compat.kjs.ExtraQuestLoadedEventJS;
import com.quanelix.questextra.compat.kjs.QuestExtraEvents;

import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.latvian.mods.kubejs.script.ScriptManager;
import dev.latvian.mods.kubejs.server.ServerScriptManager;
import dev.latvian.mods.kubejs.util.UtilsJS;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ScriptManager.class, remap = false)
public class ScriptManagerMixin {
    @Inject(method = "load()V", at = @At("TAIL"))
    private void questextra$load(CallbackInfo ci) {
        // Casting through Object lets instanceof test a class the mixin class itself does not
        // extend.
        if ((Object) this instanceof ServerScriptManager) {
            if (UtilsJS.staticServer != null && QuestExtraEvents.FTB_QUEST_LOADED.hasListeners()) {
                QuestExtraEvents.FTB_QUEST_LOADED.post(new ExtraQuestLoadedEventJS(ServerQuestFile.INSTANCE, ServerQuestFile.INSTANCE.server));
            }
        }
    }
}
