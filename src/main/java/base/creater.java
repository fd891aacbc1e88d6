/*
 * Prepares the plugin's data folders and appends IP addresses to log files. create runs at enable:
 * it makes the logs and list directories and creates an empty logs/IpSpam.log. It copies the
 * bundled list/Checklist.log out of the plugin jar only when that file is absent, so an edited
 * list survives restarts.
 */
package base;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.Bukkit;

public class creater {

    public void create(){
        File directory = new File(Bukkit.getPluginManager().getPlugin("NoSpam").getDataFolder(), "logs");
        File listDirectory = new File(Bukkit.getPluginManager().getPlugin("NoSpam").getDataFolder(), "list");
        directory.mkdirs();
        listDirectory.mkdirs();
        File file = new File(directory, "IpSpam.log");
        File listFile = new File(listDirectory,"Checklist.log");
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if(!listFile.exists()){
            Bukkit.getPluginManager().getPlugin("NoSpam").saveResource("list/Checklist.log",false);
        }
    }
    public void rec(String ip, String nameFile) {
        File directory = new File(Bukkit.getPluginManager().getPlugin("NoSpam").getDataFolder(), "logs");
        String dir = directory+"/"+nameFile+".log";
        // Append mode keeps earlier entries and writes one IP per line, the format read.getIpCheck
        // scans; write failures are dropped silently.
        try(FileWriter writer = new FileWriter(dir, true)) {
            writer.append(ip+"\n");
        } catch (IOException ignored) {
        }
    }
}
