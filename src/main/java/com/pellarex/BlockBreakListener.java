/*
 * Turns breaking one configured ore block into breaking a whole cluster, returned by
 * ClusterMiner.gatherCluster with the configured max cluster size passed in. Each event reads the
 * plugin's current PluginConfig. Creative players break every block in the cluster, while survival
 * players wear their held tool and stop once it is worn out.
 */
package com.pellarex;

import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BlockBreakListener implements Listener {
    private final PellaRexPlugin plugin;

    public BlockBreakListener(PellaRexPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        // Leaves an already cancelled break alone, so it never turns into a cluster break.
        if (event.isCancelled()) {
            return;
        }

        PluginConfig config = plugin.getPluginConfig();
        if (!config.isEnabled()) {
            return;
        }

        Player player = event.getPlayer();
        Block start = event.getBlock();

        if (!config.isOre(start.getType())) {
            return;
        }

        ItemStack tool = player.getInventory().getItemInHand();

        // With require-pickaxe on, any other held item leaves the vanilla single-block break
        // untouched.
        if (config.isRequirePickaxe() && !isPickaxe(tool)) {
            return;
        }

        // Replace single-block break with a cluster break.
        event.setCancelled(true);

        Set<Block> cluster = ClusterMiner.gatherCluster(start, config.getMaxClusterSize());

        for (Block block : cluster) {
            // Creative mode neither checks nor adds tool wear.
            if (player.getGameMode() == GameMode.CREATIVE) {
                // Creative breaks without consuming durability
                block.breakNaturally(tool);
                continue;
            }

            // Survival: check durability before breaking each block
            if (tool.getType().getMaxDurability() > 0
                    && tool.getDurability() >= tool.getType().getMaxDurability()) {
                // Tool worn out — stop breaking
                break;
            }

            // Items whose type has max durability 0 skip both the worn-out check and the wear
            // step.
            block.breakNaturally(tool);

            // Wear a damageable tool by one per broken block
            if (tool.getType().getMaxDurability() > 0) {
                // Example: a tool with max durability 250 at damage 248 breaks one block and goes
                // to 249, breaks another and goes to 250, and the next check stops the loop.
                tool.setDurability((short) (tool.getDurability() + 1));
            }
        }
    }

    private static boolean isPickaxe(ItemStack tool) {
        Material type = tool.getType();
        // Matches on the enum name suffix, so any material named with "_PICKAXE" at the end
        // counts.
        return type != null && type.name().endsWith("_PICKAXE");
    }
}
