package dev.latvian.mods.kubejs.server;

import dev.latvian.mods.kubejs.script.ScriptManager;

/** Stand-in for KubeJS's manager of server scripts. */
public class ServerScriptManager extends ScriptManager {
}
