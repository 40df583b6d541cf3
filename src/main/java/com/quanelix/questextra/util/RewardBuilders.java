/*
 * Collects reward builders for FTB Quests quests from script code so they can be built together
 * later. Each factory method creates a builder of one reward type through that builder's static
 * create, passing an id and a quest. It appends the builder to the shared rewards list and returns
 * it for further configuration. The one-argument forms use the quest stored by setQuest and call
 * checkError first, so setQuest must be called before them. The two-argument forms take the quest
 * directly and skip that check. autoBuild then builds every collected builder in insertion order.
 */
package com.quanelix.questextra.util;

import com.quanelix.questextra.builder.QuestObjectBaseImpl;
import com.quanelix.questextra.builder.reward.AdvancementRewardBuilder;
import com.quanelix.questextra.builder.reward.AllTableRewardBuilder;
import com.quanelix.questextra.builder.reward.ChoiceRewardBuilder;
import com.quanelix.questextra.builder.reward.CommandRewardBuilder;
import com.quanelix.questextra.builder.reward.CustomRewardBuilder;
import com.quanelix.questextra.builder.reward.ItemRewardBuilder;
import com.quanelix.questextra.builder.reward.LootRewardBuilder;
import com.quanelix.questextra.builder.reward.RandomRewardBuilder;
import com.quanelix.questextra.builder.reward.StageRewardBuilder;
import com.quanelix.questextra.builder.reward.ToastRewardBuilder;
import com.quanelix.questextra.builder.reward.XPLevelsRewardBuilder;
import com.quanelix.questextra.builder.reward.XPRewardBuilder;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.latvian.mods.rhino.util.HideFromJS;

import java.util.ArrayList;

public class RewardBuilders {

    /**
     * Default quest for the one-argument factories; it stays null until setQuest is called, and
     * until then those factories throw.
     */
    public Quest quest;
    /**
     * Holds every builder made by any factory of this instance in call order, including those made
     * with an explicit quest. Nothing removes entries, so two calls with the same id add two
     * separate builders.
     */
    public ArrayList<QuestObjectBaseImpl> rewards = new ArrayList<>();

    /**
     * Marked to be hidden from JavaScript, so scripts cannot call it directly. It calls build on
     * each collected builder in list order and does nothing when no reward has been added.
     */
    @HideFromJS
    public void autoBuild() {
        rewards.forEach(QuestObjectBaseImpl::build);
    }

    /**
     * Replacing the quest only affects builders created afterwards, since earlier builders were
     * already given the previous quest at creation.
     */
    public void setQuest(Quest quest) {
        this.quest = quest;
    }

    /**
     * The check runs before create, so with no quest stored nothing is created and the list is
     * left unchanged.
     */
    public ItemRewardBuilder itemReward(String rewardId) {
        checkError();
        ItemRewardBuilder builder = ItemRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    /**
     * Uses the parameter, which shadows the field, instead of the stored quest and does not call
     * checkError, so it works without setQuest. A null argument is passed straight to create.
     * Every two-argument factory below follows this pattern.
     */
    public ItemRewardBuilder itemReward(String rewardId,Quest quest) {
        ItemRewardBuilder builder = ItemRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    /**
     * Like itemReward, this throws before touching the list if no quest is stored, and otherwise
     * adds exactly one builder.
     */
    public AdvancementRewardBuilder advancementReward(String rewardId) {
        checkError();
        AdvancementRewardBuilder builder = AdvancementRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public AdvancementRewardBuilder advancementReward(String rewardId,Quest quest) {
        AdvancementRewardBuilder builder = AdvancementRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public RandomRewardBuilder randomReward(String rewardId) {
        checkError();
        RandomRewardBuilder builder = RandomRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public RandomRewardBuilder randomReward(String rewardId,Quest quest) {
        RandomRewardBuilder builder = RandomRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public LootRewardBuilder lootReward(String rewardId) {
        checkError();
        LootRewardBuilder builder = LootRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public LootRewardBuilder lootReward(String rewardId,Quest quest) {
        LootRewardBuilder builder = LootRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public AllTableRewardBuilder allTableReward(String rewardId) {
        checkError();
        AllTableRewardBuilder builder = AllTableRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public AllTableRewardBuilder allTableReward(String rewardId,Quest quest) {
        AllTableRewardBuilder builder = AllTableRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public CustomRewardBuilder customReward(String rewardId) {
        checkError();
        CustomRewardBuilder builder = CustomRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public CustomRewardBuilder customReward(String rewardId,Quest quest) {
        CustomRewardBuilder builder = CustomRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public ChoiceRewardBuilder choiceReward(String rewardId) {
        checkError();
        ChoiceRewardBuilder builder = ChoiceRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public ChoiceRewardBuilder choiceReward(String rewardId,Quest quest) {
        ChoiceRewardBuilder builder = ChoiceRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public CommandRewardBuilder commandReward(String rewardId) {
        checkError();
        CommandRewardBuilder builder = CommandRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    /**
     * The explicit quest here need not match the stored one, so a single instance can collect
     * rewards for several quests and still build them all in one autoBuild call.
     */
    public CommandRewardBuilder commandReward(String rewardId,Quest quest) {
        CommandRewardBuilder builder = CommandRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public StageRewardBuilder stageReward(String rewardId) {
        checkError();
        StageRewardBuilder builder = StageRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public StageRewardBuilder stageReward(String rewardId,Quest quest) {
        StageRewardBuilder builder = StageRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public ToastRewardBuilder toastReward(String rewardId) {
        checkError();
        ToastRewardBuilder builder = ToastRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public ToastRewardBuilder toastReward(String rewardId,Quest quest) {
        ToastRewardBuilder builder = ToastRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    /**
     * Same sequence as the other one-argument factories: checkError, create with the stored quest,
     * append to rewards, then return the builder.
     */
    public XPRewardBuilder xpReward(String rewardId) {
        checkError();
        XPRewardBuilder builder = XPRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public XPRewardBuilder xpReward(String rewardId,Quest quest) {
        XPRewardBuilder builder = XPRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public XPLevelsRewardBuilder xpLevelsReward(String rewardId) {
        checkError();
        XPLevelsRewardBuilder builder = XPLevelsRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }

    public XPLevelsRewardBuilder xpLevelsReward(String rewardId,Quest quest) {
        XPLevelsRewardBuilder builder = XPLevelsRewardBuilder.create(rewardId, quest);
        rewards.add(builder);
        return builder;
    }



    /**
     * Guard shared by every one-argument factory. It throws an unchecked RuntimeException only
     * when the stored quest is null and returns normally otherwise.
     */
    public void checkError() {
        if (quest == null) {
            throw new RuntimeException("Quest ID is not set.");
        }
    }
}
