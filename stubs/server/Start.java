// The stand-in server's start.
package server;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class Start {

    public static void main(String[] args) throws Exception {
        Bukkit.getPluginManager().loadPlugin(new File("plugins"));
        Scanner in = new Scanner(System.in);
        String line;
        // Each line fakes a player event as kind, name, address and text; a Bukkit console would
        // run the line as a command.
        while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
            String[] words = line.split(" ", 4);
            Player player = new Player(words[1], new InetSocketAddress(words[2], 25565));
            Object event = switch (words[0]) {
                case "login" -> new PlayerLoginEvent(player);
                case "chat" -> new AsyncPlayerChatEvent(player, words[3]);
                case "command" -> new PlayerCommandPreprocessEvent(player, words[3]);
                default -> throw new IllegalArgumentException(line);
            };
            Bukkit.getPluginManager().callEvent(event);
            if (event instanceof PlayerLoginEvent login) {
                System.out.println(login.getResult() + " " + login.getMessage());
            }
        }
        Bukkit.getPluginManager().disablePlugins();
    }
}
