// Bukkit API stand-in: a plug-in with its server, its folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.io.FileHandler;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

    private Server server;

    private File config;

    private YAMLConfiguration values;

    public void init(Server server, File folder) {
        this.server = server;
        this.config = new File(folder, "config.yml");
    }

    public Server getServer() {
        return server;
    }

    public void saveDefaultConfig() {
        try {
            if (!config.exists()) {
                config.getParentFile().mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        reloadConfig();
    }

    public YAMLConfiguration getConfig() {
        // This is null until the config is loaded here; Bukkit loads it on the first call.
        return values;
    }

    public void reloadConfig() {
        values = new YAMLConfiguration();
        try {
            // A missing or bad file throws here; Bukkit gives an empty config.
            new FileHandler(values).load(config);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
