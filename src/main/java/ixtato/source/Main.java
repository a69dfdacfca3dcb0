/*
 * Plays a villager sound at a chatting player's location, picking a "Yell" sound when the message
 * contains "!" and a "Normal" sound otherwise, each with a sound name, volume and pitch read from
 * the config. A single in-memory flag gates the chat handler and is flipped by the ixtato command;
 * it starts true and is never written to config, so it is back on after every load. Enabling
 * registers the chat listener and saves the config with its defaults.
 */
package ixtato.source;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    
    /**
     * Shared by onCommand, which toggles it, and onChat, which reads it.
     */
    private boolean isEnabled = true;
    
    public void onEnable(){
        System.out.println("[IxtaTo] Plugin Enabled.");
        
        // Registers this instance as the listener so onChat receives chat events; without this the
        // handler never runs.
        Bukkit.getPluginManager().registerEvents(this, this);
        
        // Copying defaults and then saving writes any keys missing from the file on disk out from
        // the plugin's default config.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
    
    public void onDisable(){
        System.out.println("[IxtaTo] Plugin Disabled.");
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        // Console and other non-player senders get the error below; every path returns true, so
        // Bukkit never prints the command's usage text.
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(command.getName().equals("ixtato")){
                if(!player.hasPermission("ixtato.toggle")){
                    player.sendMessage("§cYou dont have permission to do that");
                    return true;
                }
                // Each call flips the flag, so true becomes false and the player is told
                // "Disabled".
                isEnabled = !isEnabled;
                if(isEnabled){
                    player.sendMessage("§aIxtaTo Enabled");
                }else{
                    player.sendMessage("§aIxtaTo Disabled");
                }
                return true;
            }
            return true;
        }
        sender.sendMessage("§cOnly players can execute this command");
        return true;
    }
    
    @EventHandler
    public void onChat(PlayerChatEvent e){
        if(isEnabled){
        Player player = e.getPlayer();
            // A "!" anywhere counts as a yell, so "hi!" uses the Yell section and "hi" uses
            // Normal.
            if(e.getMessage().contains("!")){
                
                Sound sound = Sound.VILLAGER_HAGGLE;
                String soundString = this.getConfig().getConfigurationSection("Yell").getString("Sound");
                // Volume and pitch are read as doubles and narrowed to float because playSound
                // takes floats.
                float vol = (float) this.getConfig().getConfigurationSection("Yell").getDouble("Volume");
                float pitch = (float) this.getConfig().getConfigurationSection("Yell").getDouble("Pitch");
                
                // Only these six names are recognised; any other value, such as "VILLAGER_ANGRY",
                // falls back to VILLAGER_HAGGLE.
                if(soundString.equals("VILLAGER_IDLE")){
                    sound = Sound.VILLAGER_IDLE;
                }else if(soundString.equals("VILLAGER_NO")){
                    sound = Sound.VILLAGER_NO;
                }else if(soundString.equals("VILLAGER_YES")){
                    sound = Sound.VILLAGER_YES;
                }else if(soundString.equals("VILLAGER_HIT")){
                    sound = Sound.VILLAGER_HIT;
                }else if(soundString.equals("VILLAGER_HAGGLE")){
                    sound = Sound.VILLAGER_HAGGLE;
                }else if(soundString.equals("VILLAGER_DEATH")){
                    sound = Sound.VILLAGER_DEATH;
                }else{
                    sound = Sound.VILLAGER_HAGGLE;
                }
                
                // Played through the world at the player's location, so nearby players hear it
                // too, not just the speaker.
                player.getWorld().playSound(player.getLocation(), sound, vol, pitch);
                
            }else{
                
                Sound sound = Sound.VILLAGER_IDLE;
                String soundString = this.getConfig().getConfigurationSection("Normal").getString("Sound");
                float vol = (float) this.getConfig().getConfigurationSection("Normal").getDouble("Volume");
                float pitch = (float) this.getConfig().getConfigurationSection("Normal").getDouble("Pitch");
                
                // Same six names as the yell branch, but an unrecognised value falls back to
                // VILLAGER_IDLE instead.
                if(soundString.equals("VILLAGER_IDLE")){
                    sound = Sound.VILLAGER_IDLE;
                }else if(soundString.equals("VILLAGER_NO")){
                    sound = Sound.VILLAGER_NO;
                }else if(soundString.equals("VILLAGER_YES")){
                    sound = Sound.VILLAGER_YES;
                }else if(soundString.equals("VILLAGER_HIT")){
                    sound = Sound.VILLAGER_HIT;
                }else if(soundString.equals("VILLAGER_HAGGLE")){
                    sound = Sound.VILLAGER_HAGGLE;
                }else if(soundString.equals("VILLAGER_DEATH")){
                    sound = Sound.VILLAGER_DEATH;
                }else{
                    sound = Sound.VILLAGER_IDLE;
                }
                
                player.getWorld().playSound(player.getLocation(), sound, vol, pitch);
                
            }
        }
    }
    
}
