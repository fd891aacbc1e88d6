/*
 * Plugin entry point: enable sets up the data files through creater before registering the send
 * listener, so the files exist before any event fires; disable only logs.
 */
package base;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

    public void onEnable() {
        getLogger().info("Start NoSpam");
        creater creater = new creater();
        creater.create();
        Bukkit.getPluginManager().registerEvents(new send(), this);
    }
    public void onDisable() {
        getLogger().info("Stop NoSpam");
    }
}
