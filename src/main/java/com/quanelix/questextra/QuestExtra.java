/*
 * Mod entry point: constructing it registers the network messages, then a client config whose one
 * option, glowingLines (default true), makes QuestPanelMixin choose between the glowing and the
 * default way of drawing lines between quests.
 */
package com.quanelix.questextra;

import com.quanelix.questextra.network.QuestExtraNetwork;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(QuestExtra.MOD_ID)
public class QuestExtra {
    public static final String MOD_ID = "questextra";

    private static final ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();
    /** Client setting: draw the lines between quests with a glow. */
    public static final ForgeConfigSpec.BooleanValue GLOWING_LINES = CLIENT_BUILDER.define("glowingLines", true);
    /**
     * build() has to come after every define call; GLOWING_LINES is initialised above this line,
     * so its entry is part of the spec.
     */
    public static final ForgeConfigSpec CLIENT_SPEC = CLIENT_BUILDER.build();

    public QuestExtra() {
        QuestExtraNetwork.init();
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CLIENT_SPEC);
    }
}
