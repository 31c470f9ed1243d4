// Bukkit API stand-in: an objective with its slot, title and scores.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.OfflinePlayer;

public class Objective {

    private final Map<String, Integer> scores = new LinkedHashMap<>();

    private DisplaySlot slot;

    private String title;

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public void setDisplayName(String title) {
        // Null is kept here; Bukkit rejects a null display name.
        this.title = title;
    }

    public Score getScore(OfflinePlayer entry) {
        return score -> scores.put(entry.getName(), score);
    }

    @Override
    public String toString() {
        return slot + " " + title + " " + scores;
    }
}
