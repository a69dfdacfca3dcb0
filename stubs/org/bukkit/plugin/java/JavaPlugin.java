// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Path file;
    private Map<String, Object> values;
    private FileConfiguration config;

    /**
     * Not in Bukkit; must run before getConfig, which is null until then.
     */
    public void init(Path dataFolder) throws IOException{
        file = Files.createDirectories(dataFolder).resolve("config.yml");
        values = Files.exists(file) ? new Yaml().load(new String(Files.readAllBytes(file), "UTF-8")) : new LinkedHashMap<>();
        config = new FileConfiguration(values, new Yaml().load(getClass().getResourceAsStream("/config.yml")));
    }

    public void onEnable(){
    }

    public void onDisable(){
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        return false;
    }

    public FileConfiguration getConfig(){
        return config;
    }

    public void saveConfig(){
        try{
            Files.write(file, new Yaml().dumpAsMap(values).getBytes("UTF-8"));
        }catch(IOException e){
            throw new RuntimeException(e);
        }
    }
}
