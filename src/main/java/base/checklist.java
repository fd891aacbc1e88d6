/*
 * Decides whether a message contains any line of the word list in list/<nameFile>.log under the
 * plugin's data folder. It returns the string "yes" on a match and "empty" otherwise. A missing or
 * unreadable file surfaces as a RuntimeException that wraps the IOException.
 */
package base;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.Bukkit;

public class checklist {

    public String getlist(String mess,String nameFile){
        File directory = new File(Bukkit.getPluginManager().getPlugin("NoSpam").getDataFolder(), "list");
        String dir = directory+"/"+nameFile+".log";
        // Stays "empty" when the file has no lines or only blank ones, and callers compare against
        // "yes".
        String result = "empty";
            try (BufferedReader in = new BufferedReader(new FileReader(dir))) {
                String rec;
                while ((rec = in.readLine()) != null) {
                    // Substring match: a non-empty line anywhere inside the message counts, and one hit is
                    // enough for "yes".
                    if (!rec.isEmpty() && mess.contains(rec)) {
                        result = "yes";
                }   }
            in.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
                return result;
    }
}
