/*
 * Plugin entry point: on enable it writes the default config if none exists and builds a
 * PluginConfig snapshot from it. It then registers the block-break listener, which reads that
 * snapshot through getPluginConfig.
 */
package com.pellarex;

import org.bukkit.plugin.java.JavaPlugin;

public class PellaRexPlugin extends JavaPlugin {
    private PluginConfig pluginConfig;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        pluginConfig = new PluginConfig(getConfig());

        getServer().getPluginManager().registerEvents(new BlockBreakListener(this), this);
        getLogger().info("PellaRex enabled (" + pluginConfig.getOreCount() + " ores registered)");
    }

    @Override
    public void onDisable() {
        getLogger().info("PellaRex disabled");
    }

    public PluginConfig getPluginConfig() {
        return pluginConfig;
    }
}
