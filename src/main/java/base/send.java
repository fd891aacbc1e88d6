/*
 * Listens for logins, commands and chat messages and bans the sender's IP when the text contains a
 * checklist entry or, at login, when the display name is purely numeric. ban broadcasts a notice
 * and issues ban-ip on every call. It records, reports and logs an IP only when logs/IpSpam.log
 * does not already hold it.
 */
package base;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class send implements Listener {

	@EventHandler
	public void login(PlayerLoginEvent e) throws Exception {
		String name = e.getPlayer().getDisplayName();
		String ip = e.getAddress().getHostAddress();
		// A name such as "12345" or "-7" parses and is refused; "007a", or a number beyond int
		// range such as "9999999999", fails to parse and goes on to the checklist test.
		if (isInteger(name)){
			ban(ip);
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED, "Ваш Никнейм состоит из цифр, смените никнейм");
		}else check(name,ip);
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) throws Exception {
		// Removes every slash, not only the leading one, so "/say hi" becomes "say hi" before
		// matching.
		String mess = e.getMessage().replace("/","");
		String ip = e.getPlayer().getAddress().getHostString();
		check(mess, ip);
	}

	@EventHandler
	public void onMessage(AsyncPlayerChatEvent e) throws Exception {
		String ip = e.getPlayer().getAddress().getHostString();
		String mess = e.getMessage();
		check(mess, ip);
	}

	public static void check(String mess, String ip) throws Exception {
		String checklist = new checklist().getlist(mess, "Checklist");
		if (checklist.equalsIgnoreCase("yes")) {
			ban(ip);
		}
	}

	public static void ban(String ip) throws Exception {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "say обнаружен спам в чате");
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ban-ip " + ip);
		String fileIP = new read().getIpCheck(ip, "IpSpam");
		// only IPs not yet recorded are logged and reported
		if (!fileIP.equals(ip)) {
			new creater().rec(ip, "IpSpam");
			try {
				// The endpoint comes from the spam.report.url system property, with a built-in
				// default. A failed report is only logged, so the IP stays recorded either way.
				new post().send(System.getProperty("spam.report.url", "https://reports.example/post.php"), ip);
			} catch (Exception x) {
				Bukkit.getLogger().warning("report failed: " + x);
			}
			Bukkit.getLogger().info(ChatColor.RED.toString() + ChatColor.GREEN.toString() +  ip + "ip: забанен #1");
		}
	}

	public static boolean isInteger(String p) {
		try {
			Integer.parseInt(p);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}catch (NullPointerException e) {
			return false;
		}

	}
}
