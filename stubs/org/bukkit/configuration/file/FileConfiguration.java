// Stand-in for Bukkit's FileConfiguration: values read and written as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public List<String> getStringList(String path) {
        // A missing path gives null here, where Bukkit gives an empty list. The stored list itself
        // is returned, not a copy.
        return (List<String>) values.get(path);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void load(File file) {
        values.clear();
        try {
            Map<String, Object> loaded = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
            if (loaded != null) {
                values.putAll(loaded);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        try {
            Files.writeString(file.toPath(), new Yaml().dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
