// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.net.InetSocketAddress;

public class Player {

    private final String name;
    private final InetSocketAddress address;

    public Player(String name, InetSocketAddress address) {
        this.name = name;
        this.address = address;
    }

    /**
     * Always the constructor name; in Bukkit the display name can be set.
     */
    public String getDisplayName() {
        return name;
    }

    public InetSocketAddress getAddress() {
        return address;
    }
}
