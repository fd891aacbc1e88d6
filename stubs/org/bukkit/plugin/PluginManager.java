// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final Map<Method, Listener> handlers = new HashMap<>();

    /**
     * Bukkit loads a given jar; this stub reads plugin.yml from the classpath with Properties, so
     * YAML nesting is not understood.
     */
    public void loadPlugin(File pluginsFolder) throws Exception {
        Properties description = new Properties();
        description.load(getClass().getResourceAsStream("/plugin.yml"));
        String name = description.getProperty("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
        plugin.init(name, new File(pluginsFolder, name));
        plugins.put(name, plugin);
        plugin.onEnable();
    }

    public void disablePlugins() {
        plugins.values().forEach(JavaPlugin::onDisable);
        plugins.clear();
        handlers.clear();
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    public void callEvent(Object event) {
        // Handlers run in hash order with no priorities, unlike Bukkit.
        handlers.forEach((method, listener) -> {
            try {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            } catch (ReflectiveOperationException e) {
                Bukkit.getLogger().severe("Could not pass event: " + e.getCause());
            }
        });
    }
}
