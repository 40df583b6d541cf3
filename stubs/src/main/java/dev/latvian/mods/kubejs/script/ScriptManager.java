package dev.latvian.mods.kubejs.script;

import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;
import dev.latvian.mods.rhino.util.HideFromJS;
import dev.latvian.mods.rhino.util.RemapForJS;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for KubeJS's script manager. load() loads the plugins listed in kubejs.plugins.txt
 * (once), binds the registered event groups and the plugins' bindings, clears the old listeners and
 * runs the registered scripts. A script here is Java code given this manager; it reaches bound
 * classes through call, as a script would through Rhino.
 */
public class ScriptManager {
    public static final List<Consumer<ScriptManager>> SCRIPTS = new ArrayList<>();
    private static List<KubeJSPlugin> plugins;

    public final Map<String, Object> bindings = new HashMap<>();

    public void load() {
        if (plugins == null) {
            plugins = loadPlugins();
            plugins.forEach(KubeJSPlugin::registerEvents);
        }
        EventGroup.getGroups().forEach((name, group) -> {
            bindings.put(name, group);
            group.handlers.values().forEach(EventHandler::clear);
        });
        BindingsEvent event = new BindingsEvent(this);
        plugins.forEach(plugin -> plugin.registerBindings(event));
        SCRIPTS.forEach(script -> script.accept(this));
    }

    private static List<KubeJSPlugin> loadPlugins() {
        List<KubeJSPlugin> list = new ArrayList<>();
        ClassLoader loader = ScriptManager.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("kubejs.plugins.txt"))) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    for (String line : reader.lines().map(String::trim).toList()) {
                        if (!line.isEmpty() && !line.startsWith("#")) {
                            String name = line.split("\\s+")[0];
                            list.add((KubeJSPlugin) Class.forName(name, true, loader).getConstructor().newInstance());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load a KubeJS plugin", e);
        }
        return list;
    }

    /** Calls a static method of a bound class by the name scripts see; hidden members are not found. */
    public Object call(String binding, String method, Object... args) {
        for (Method m : ((Class<?>) bindings.get(binding)).getMethods()) {
            RemapForJS remap = m.getAnnotation(RemapForJS.class);
            if ((remap != null ? remap.value() : m.getName()).equals(method) && m.getParameterCount() == args.length
                    && !m.isAnnotationPresent(HideFromJS.class)) {
                try {
                    return m.invoke(null, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(binding + "." + method + " failed", e);
                }
            }
        }
        throw new IllegalArgumentException("Scripts see no " + binding + "." + method);
    }
}
