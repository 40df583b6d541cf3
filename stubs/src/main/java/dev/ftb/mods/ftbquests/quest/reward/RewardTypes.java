package dev.ftb.mods.ftbquests.quest.reward;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for FTB Quests' reward type registry: the twelve kinds that the mod builds. */
public class RewardTypes {
    /**
     * Keyed here by plain name and with a field for only three kinds; FTB Quests keys its registry
     * by resource location and keeps a field for every reward type.
     */
    public static final Map<String, RewardType> TYPES = new HashMap<>();

    public static final RewardType XP_LEVELS = register("xp_levels", XPLevelsReward::new);
    public static final RewardType TOAST = register("toast", ToastReward::new);
    public static final RewardType STAGE = register("stage", StageReward::new);

    static {
        register("item", ItemReward::new);
        register("xp", XPReward::new);
        register("command", CommandReward::new);
        register("random", RandomReward::new);
        register("loot", LootReward::new);
        register("choice", ChoiceReward::new);
        register("all_table", AllTableReward::new);
        register("custom", CustomReward::new);
        register("advancement", AdvancementReward::new);
    }

    private static RewardType register(String name, RewardType.Provider provider) {
        RewardType type = new RewardType(name, provider);
        TYPES.put(name, type);
        return type;
    }
}
