/*
 * Shows each online player a sidebar scoreboard listing their active potion effects, rebuilt every
 * five ticks. Each line's label comes from the config key potions.<TYPE>.name or
 * potions.<TYPE>.ambient, with & colour codes converted. Each score is the remaining seconds, or
 * -1 for ambient effects and the optional empty-state line. The potionhud command prints a help
 * page, or reloads the config when given the reload argument, so the next refresh picks up new
 * labels.
 */
package me.zenvazo;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin {

    // PURPLE = REFERENCE/LINE DECORATION
    // AQUA = REFERENCE TO PLUGIN
    
    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Runs on the main thread with no delay and a five-tick period. Each run gives every
        // player a brand-new scoreboard, replacing the one from the previous run.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                for (Player p : getServer().getOnlinePlayers()) {
                    ScoreboardManager manager = getServer().getScoreboardManager();
                    Scoreboard board = manager.getNewScoreboard();
                    // The dummy criterion means scores change only when this code sets them.
                    Objective objective = board.registerNewObjective("hud", "dummy");
                    objective.setDisplaySlot(DisplaySlot.SIDEBAR);
                    objective.setDisplayName(parseColorCodes(getConfig().getString("config.title")));
                    if(p.getActivePotionEffects().size() > 0) {
                        for(PotionEffect potion : p.getActivePotionEffects()) {
                            // The effect's label is used as a fake player name for the sidebar
                            // line. Two effects that map to the same label share one line, and the
                            // last score set wins.
                            Score score = objective.getScore(Bukkit.getOfflinePlayer(getPotionName(potion.getType(), potion.isAmbient())));
                            if(potion.isAmbient()) {
                                score.setScore(-1);
                            } else {
                                // Converts the duration from ticks to whole seconds, so 610 ticks
                                // shows as 30.
                                score.setScore(potion.getDuration()/20);
                            }
                        }
                    } else {
                        // Reached only when the player has no effects, and shows a single line
                        // only if display-empty is true.
                        if(getConfig().getBoolean("config.display-empty")) {
                            Score score = objective.getScore(Bukkit.getOfflinePlayer(parseColorCodes(getConfig().getString("potions.EMPTY.name"))));
                            score.setScore(-1);
                        }
                    }
                    p.setScoreboard(board);
                }
            }
        }, 0L, 5L);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returns true for every potionhud call, so an unknown argument or a missing permission is
        // ignored silently. Any other command returns false.
        if(command.getName().equalsIgnoreCase("potionhud")) {
            if(args.length == 0) {
                String[] msg = {
                        "",
                        "" + ChatColor.DARK_PURPLE + "[" + "ᚹ" + "] " + ChatColor.DARK_PURPLE + "------------ " + ChatColor.DARK_AQUA + "PotionHUD" + ChatColor.DARK_PURPLE + " ------------",
                        "" + ChatColor.DARK_PURPLE + "[" + "ᚹ" + "] ",
                        "" + ChatColor.DARK_PURPLE + "[" + "ᚹ" + "] " + ChatColor.DARK_PURPLE + "/potionhud reload - " + ChatColor.DARK_AQUA + "Reloads plugin config.",
                        "" + ChatColor.DARK_PURPLE + "[" + "ᚹ" + "] ",
                        "" + ChatColor.DARK_PURPLE + "[" + "ᚹ" + "] " + ChatColor.DARK_PURPLE + "Version - " + ChatColor.DARK_AQUA + "1.0",
                        "" + ChatColor.DARK_PURPLE + "[" + "ᚹ" + "] ",
                        "" + ChatColor.DARK_PURPLE + "[" + "ᚹ" + "] " + ChatColor.DARK_PURPLE + "Developer -  " + ChatColor.DARK_AQUA + "ExampleDev",
                        "" + ChatColor.DARK_PURPLE + "[" + "ᚹ" + "] ",
                        "" + ChatColor.DARK_PURPLE + "[" + "ᚹ" + "] " + ChatColor.DARK_PURPLE + "------------- " + ChatColor.DARK_AQUA + "Page 1/1" + ChatColor.DARK_PURPLE + " -------------",
                        ""
                };
                sender.sendMessage(msg);
            } else {
                if(args.length == 1) {
                    if(args[0].equalsIgnoreCase("reload")) {
                        if(sender.hasPermission("potionhud.reload")) {
                            sender.sendMessage(ChatColor.DARK_PURPLE + "[PotionHUD] " + ChatColor.DARK_AQUA + "Config has been reloaded.");
                            reloadConfig();
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    private String parseColorCodes(String message) {
        // Because of (?i), both &A and &a match. Only 0-9 and a-f are converted, so "&aSpeed"
        // becomes "§aSpeed" while formatting codes such as &l stay unchanged.
        return message.replaceAll("(?i)&([a-f0-9])", "\u00A7$1");
    }

    /**
     * Builds the key from the effect type's name, for example potions.SPEED.name. When isAmbient
     * is true it reads the ambient key instead.
     */
    public String getPotionName(PotionEffectType type, Boolean isAmbient) {
        if(isAmbient) {
            return parseColorCodes(getConfig().getString("potions." + type.getName() + ".ambient"));
        }
        return parseColorCodes(getConfig().getString("potions." + type.getName() + ".name"));
    }
    
}
