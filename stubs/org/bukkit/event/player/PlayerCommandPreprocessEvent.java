// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Bukkit's version can be cancelled; this one cannot.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent {

    public PlayerCommandPreprocessEvent(Player player, String message) {
        super(player, message);
    }
}
