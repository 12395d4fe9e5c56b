/*
 * Reads the plugin's settings once, at construction, into final fields, with a default for each
 * missing key. The listener then queries these fields, so config edits take effect only when a new
 * instance is built.
 */
package com.pellarex;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;

public class PluginConfig {
    private final boolean enabled;
    private final int maxClusterSize;
    private final boolean requirePickaxe;
    private final Set<Material> ores;

    public PluginConfig(ConfigurationSection section) {
        this.enabled = section.getBoolean("enabled", true);
        // Clamped to at least 1: a configured 0 or -5 becomes 1, and a missing key gives 256.
        this.maxClusterSize = Math.max(1, section.getInt("max-cluster-size", 256));
        this.requirePickaxe = section.getBoolean("require-pickaxe", true);
        this.ores = new HashSet<>();

        List<String> names = section.getStringList("ores");
        if (names != null) {
            for (String name : names) {
                // Names that matchMaterial cannot resolve are skipped, and repeats collapse in the
                // set, so getOreCount counts distinct recognised materials only.
                Material material = Material.matchMaterial(name);
                if (material != null) {
                    ores.add(material);
                }
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMaxClusterSize() {
        return maxClusterSize;
    }

    public boolean isRequirePickaxe() {
        return requirePickaxe;
    }

    public boolean isOre(Material material) {
        // A null material is never an ore.
        return material != null && ores.contains(material);
    }

    public int getOreCount() {
        return ores.size();
    }
}
