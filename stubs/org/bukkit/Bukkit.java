// Stand-in for Bukkit and its server.
package org.bukkit;

import java.nio.file.Paths;
import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static PluginManager pluginManager;

    public static PluginManager getPluginManager(){
        return pluginManager;
    }

    /**
     * Real Bukkit has no main; here each stdin line "name: text" is chat or a /command from a
     * player, opped when named in args, and other lines are console commands.
     */
    public static void main(String[] args) throws Exception{
        pluginManager = new PluginManager();
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
        plugin.init(Paths.get("plugins", description.get("name")));
        plugin.onEnable();
        Scanner console = new Scanner(System.in);
        while(console.hasNextLine()){
            String[] line = console.nextLine().split(": ", 2);
            String text = line[line.length - 1];
            CommandSender sender = line.length > 1 ? new Player(line[0], Arrays.asList(args).contains(line[0])) : System.out::println;
            if(sender instanceof Player && !text.startsWith("/")){
                pluginManager.callEvent(new PlayerChatEvent((Player) sender, text));
            }else{
                String[] words = text.replaceFirst("^/", "").split(" ");
                plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }
}
