// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {

    /**
     * Bukkit also has KICK_FULL, KICK_WHITELIST and KICK_OTHER.
     */
    public enum Result { ALLOWED, KICK_BANNED }

    private Result result = Result.ALLOWED;

    public PlayerLoginEvent(Player player) {
        super(player, "");
    }

    public InetAddress getAddress() {
        return getPlayer().getAddress().getAddress();
    }

    public Result getResult() {
        return result;
    }

    public void disallow(Result result, String message) {
        this.result = result;
        this.message = message;
    }
}
