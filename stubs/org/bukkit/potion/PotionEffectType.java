// Bukkit API stand-in.
package org.bukkit.potion;

public interface PotionEffectType {
    String getName();
}
