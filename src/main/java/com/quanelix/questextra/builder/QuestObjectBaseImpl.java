package com.quanelix.questextra.builder;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * What every quest object builder offers scripts: B is the builder itself, for chaining, and T the
 * quest object that build() creates or updates.
 */
public interface QuestObjectBaseImpl<B, T> {
    T build();

    B withTitle(String title);

    B withIcon(ItemStack icon);

    B withTags(List<String> tags);
}
