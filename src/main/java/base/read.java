/*
 * Looks up an exact IP in logs/<nameFile>.log. It returns that IP if any line equals it, or
 * "empty" if none does. The test is whole-line and case-sensitive, unlike checklist's substring
 * test, and an unreadable file raises a RuntimeException.
 */
package base;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.Bukkit;

public class read {

    public String getIpCheck(String ip,String nameFile){
        File directory = new File(Bukkit.getPluginManager().getPlugin("NoSpam").getDataFolder(), "logs");
        String dir = directory+"/"+nameFile+".log";
        String result = "empty";
        try (BufferedReader in = new BufferedReader(new FileReader(dir))) {
            String rec;
            while ((rec = in.readLine()) != null) {
                if (rec.equals(ip)){
                result = rec;
                }
            }
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return result;
    }
}
