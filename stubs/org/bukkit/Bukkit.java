// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Server");
    }

    /**
     * Bukkit returns a ConsoleCommandSender; this stub returns the string CONSOLE.
     */
    public static String getConsoleSender() {
        return "CONSOLE";
    }

    /** Runs nothing: shows the command on the console. */
    public static boolean dispatchCommand(String sender, String commandLine) {
        getLogger().info(sender + " issued server command: " + commandLine);
        return true;
    }
}
