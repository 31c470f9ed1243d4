// Bukkit API stand-in: an online player that keeps what it is sent, its effects and its scoreboard.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

    public final List<String> messages = new ArrayList<>();

    public Scoreboard scoreboard;

    private final List<PotionEffect> effects = new ArrayList<>();

    private final boolean op;

    public Player(boolean op) {
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public void sendMessage(String[] lines) {
        for (String message : lines) {
            sendMessage(message);
        }
    }

    @Override
    public boolean hasPermission(String name) {
        // Any permission name gives the op flag here, unlike Bukkit, which checks each permission
        // and its default.
        return op;
    }

    public List<PotionEffect> getActivePotionEffects() {
        return effects;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
