package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.Widget;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for FTB Quests' quest button: where a quest is drawn, and the buttons it depends on. */
public class QuestButton extends Widget {
    private final List<QuestButton> dependencies = new ArrayList<>();

    public List<QuestButton> getDependencies() {
        return dependencies;
    }
}
