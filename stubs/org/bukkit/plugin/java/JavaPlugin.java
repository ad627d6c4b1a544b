// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {

    private Server server;
    private File dataFolder;
    private File configFile;
    private final FileConfiguration config = new FileConfiguration();

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return server;
    }

    /**
     * Returns the object as it stands, without the first-call load Bukkit performs, so it stays
     * empty until reloadConfig runs.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config.load(configFile);
    }

    public void saveConfig() {
        config.save(configFile);
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            dataFolder.mkdirs();
            try {
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
