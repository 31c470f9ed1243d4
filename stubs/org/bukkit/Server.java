// Bukkit API stand-in: a server and its scheduler, with the start in main.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final List<Player> players = new ArrayList<>();

    private final List<Runnable> tasks = new ArrayList<>();

    private final JavaPlugin plugin;

    public Server(File plugins) throws Exception {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(plugins, (String) yml.get("name")));
        plugin.onEnable();
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public ScoreboardManager getScoreboardManager() {
        return Scoreboard::new;
    }

    /**
     * Delay and period are ignored here, unlike Bukkit, which waits and repeats; tick runs each
     * task once.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
    }

    public void tick() {
        tasks.forEach(Runnable::run);
    }

    /**
     * Any command name reaches the plugin here; Bukkit looks the name up first.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Player player = new Player(true);
        player.getActivePotionEffects().add(new PotionEffect(() -> "SPEED", 600, false));
        server.getOnlinePlayers().add(player);
        server.dispatchCommand(player, String.join(" ", args));
        server.tick();
        player.messages.forEach(System.out::println);
        System.out.println(player.scoreboard);
    }
}
