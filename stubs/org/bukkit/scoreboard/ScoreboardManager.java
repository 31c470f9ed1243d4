// Bukkit API stand-in.
package org.bukkit.scoreboard;

public interface ScoreboardManager {
    Scoreboard getNewScoreboard();
}
