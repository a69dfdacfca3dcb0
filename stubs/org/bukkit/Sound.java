// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
    VILLAGER_IDLE, VILLAGER_NO, VILLAGER_YES, VILLAGER_HIT, VILLAGER_HAGGLE, VILLAGER_DEATH
}
