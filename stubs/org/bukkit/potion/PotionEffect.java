// Bukkit API stand-in: an effect with its duration in ticks.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType getType, int getDuration, boolean isAmbient) {
}
