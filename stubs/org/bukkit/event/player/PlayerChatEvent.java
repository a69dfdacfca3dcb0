// Stand-in for Bukkit's PlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Lacks Bukkit's cancelling, format and recipients.
 */
public class PlayerChatEvent {
    private Player player;
    private String message;

    public PlayerChatEvent(Player player, String message){
        this.player = player;
        this.message = message;
    }

    public Player getPlayer(){
        return player;
    }

    public String getMessage(){
        return message;
    }
}
