// Bukkit API stand-in: static access to the running server.
package org.bukkit;

public final class Bukkit {

    static Server server;

    /**
     * Returns the Server itself, unlike Bukkit's BukkitScheduler.
     */
    public static Server getScheduler() {
        return server;
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return () -> name;
    }
}
