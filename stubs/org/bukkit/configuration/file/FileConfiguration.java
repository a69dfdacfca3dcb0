// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private Map<String, Object> values;
    private Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults){
        this.values = values;
        this.defaults = defaults;
    }

    public FileConfiguration options(){
        return this;
    }

    public void copyDefaults(boolean copy){
        if(copy){
            defaults.forEach(values::putIfAbsent);
        }
    }

    /**
     * Single keys only, unlike Bukkit's dotted paths; a missing section gives a null-backed
     * object, where Bukkit gives null.
     */
    public FileConfiguration getConfigurationSection(String path){
        return new FileConfiguration((Map) values.get(path), null);
    }

    public String getString(String path){
        Object value = values.get(path);
        return value == null ? null : "" + value;
    }

    public double getDouble(String path){
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }
}
