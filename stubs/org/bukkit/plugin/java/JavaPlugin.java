// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

public abstract class JavaPlugin {

    private String name;
    private File dataFolder;

    public final void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /**
     * Bukkit's saveResource creates missing folders; this does not, so a missing parent folder
     * throws UncheckedIOException.
     */
    public void saveResource(String path, boolean replace) {
        File file = new File(dataFolder, path);
        try {
            if (replace || !file.exists()) {
                Files.copy(getClass().getResourceAsStream("/" + path), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
