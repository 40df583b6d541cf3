package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

/** Stand-in for FTB Quests' reward type: its name in a tag's "type" and how to make one. */
public class RewardType {
    public interface Provider {
        Reward create(long id, Quest quest);
    }

    private final String typeForNBT;
    public final Provider provider;

    RewardType(String typeForNBT, Provider provider) {
        this.typeForNBT = typeForNBT;
        this.provider = provider;
    }

    public String getTypeForNBT() {
        return typeForNBT;
    }
}
