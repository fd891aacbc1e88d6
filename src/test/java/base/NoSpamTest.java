/*
 * Drives the NoSpam plugin through the stub Bukkit server and checks what it writes to its data
 * folder and to the log. A local report server and a root-log handler are set up once for the
 * class. Each test then gets a new temporary plugins folder, loads the plugin into it and disables
 * it afterwards. Events go straight to the stub PluginManager, and bans are counted from the
 * console lines that the stub dispatchCommand logs, so each test uses its own IP addresses to keep
 * the counts apart in the shared list.
 */
package base;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.logging.ConsoleHandler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.ReportServer;

public class NoSpamTest {

    /**
     * Filled by the root handler and never emptied between tests, so entries pile up across the
     * class unless a test clears the list itself.
     */
    private static final List<String> console = new Vector<>();

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    @BeforeClass
    public static void startReportServer() throws Exception {
        // Port 0 lets the system pick a free port, and the bound port is read back from the server
        // address to build the URL.
        System.setProperty("spam.report.url", "http://127.0.0.1:" + ReportServer.start(0).getAddress().getPort() + "/post.php");
        // Attached to the root logger, so it also sees records from the Server logger and the
        // plugin's named logger; only the bare message is kept, not the level or the logger name.
        Logger.getLogger("").addHandler(new ConsoleHandler() {
            public void publish(LogRecord record) {
                console.add(record.getMessage());
            }
        });
    }

    @Before
    public void load() throws Exception {
        // file() below expects the plugin's data folder at NoSpam under this per-test root, so
        // each test starts with no data files.
        Bukkit.getPluginManager().loadPlugin(plugins.getRoot());
    }

    @After
    public void stop() {
        Bukkit.getPluginManager().disablePlugins();
    }

    private static void event(Object event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    private static Player player(String name, String ip) {
        return new Player(name, new InetSocketAddress(ip, 25565));
    }

    private static void chat(String ip, String text) {
        event(new AsyncPlayerChatEvent(player("Bob", ip), text));
    }

    private static int bans(String ip) {
        return Collections.frequency(console, "CONSOLE issued server command: ban-ip " + ip);
    }

    private Path file(String path) {
        return plugins.getRoot().toPath().resolve("NoSpam/" + path);
    }

    @Test
    public void loadMakesTheDataFilesAndKeepsAnEditedList() throws Exception {
        assertEquals(0, Files.size(file("logs/IpSpam.log")));
        assertEquals(List.of("discord.gg", "free donate", "join my server"), Files.readAllLines(file("list/Checklist.log")));
        Files.writeString(file("list/Checklist.log"), "edited");
        console.clear();
        // The test restarts the plugin by hand; the edited checklist surviving the restart shows
        // that loading does not overwrite an existing file.
        stop();
        load();
        assertEquals("edited", Files.readString(file("list/Checklist.log")));
        assertEquals(List.of("Stop NoSpam", "Start NoSpam"), console);
    }

    @Test
    public void loginOfADigitsOnlyNameIsRefusedAndOthersGoThroughTheWordCheck() {
        String url = System.getProperty("spam.report.url");
        // Points reports at /none.php, which the report server has no handler for, so any report
        // gets a 404; the logins below must still give their results and bans.
        System.setProperty("spam.report.url", url.replace("post", "none"));
        PlayerLoginEvent digits = new PlayerLoginEvent(player("12345", "127.0.0.2"));
        PlayerLoginEvent plain = new PlayerLoginEvent(player("Steve", "127.0.0.3"));
        event(digits);
        event(plain);
        event(new PlayerLoginEvent(player("discord.gg", "127.0.0.4")));
        // Restored before the asserts so that a failing assert cannot leave the broken URL for
        // later tests.
        System.setProperty("spam.report.url", url);
        assertEquals("KICK_BANNED Ваш Никнейм состоит из цифр, смените никнейм", digits.getResult() + " " + digits.getMessage());
        assertEquals(PlayerLoginEvent.Result.ALLOWED, plain.getResult());
        // A name that matches a listed phrase, here discord.gg, is banned as well.
        assertEquals(List.of(1, 0, 1), List.of(bans("127.0.0.2"), bans("127.0.0.3"), bans("127.0.0.4")));
    }

    @Test
    public void chatWithAListedLineBansTheSenderAndTheListIsReadFresh() throws Exception {
        chat("127.0.0.6", "see discord.gg/abc");
        // Blank lines must be skipped: hello below stays unbanned, so an empty entry does not
        // match every message.
        Files.writeString(file("list/Checklist.log"), "buy gold\n\n");
        // Sent after the rewrite with no reload, so a ban here shows that the list is read for
        // each message.
        chat("127.0.0.7", "buy gold here");
        chat("127.0.0.5", "hello");
        assertEquals(List.of(1, 1, 0), List.of(bans("127.0.0.6"), bans("127.0.0.7"), bans("127.0.0.5")));
    }

    @Test
    public void commandIsMatchedWithEverySlashRemoved() {
        // Removing every slash gives msg all free donate, which contains the listed free donate.
        event(new PlayerCommandPreprocessEvent(player("Bob", "127.0.0.8"), "/msg all free/ donate"));
        assertEquals(1, bans("127.0.0.8"));
    }

    @Test
    public void eachAddressIsBannedOnEveryHitButRecordedAndReportedOnce() throws Exception {
        console.clear();
        chat("127.0.0.1", "join my server");
        chat("127.0.0.1", "join my server");
        // Two hits from the same address leave one line in IpSpam.log.
        assertEquals(List.of("127.0.0.1"), Files.readAllLines(file("logs/IpSpam.log")));
        String say = "CONSOLE issued server command: say обнаружен спам в чате", ban = "CONSOLE issued server command: ban-ip 127.0.0.1";
        // Say and ban-ip repeat on both hits, but the record line, prefixed with the RED and then
        // GREEN codes, appears only after the first.
        assertEquals(List.of(say, ban, "§c§a127.0.0.1ip: забанен #1", say, ban), console);
    }
}
