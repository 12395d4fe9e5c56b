/*
 * Drives the plugin's enable, break and disable hooks on the shared Block.WORLD map and checks the
 * blocks left, the tool's damage and whether the break event ends cancelled. enable writes
 * config.yml into the temporary folder before onEnable; mine rebuilds the world and sends one
 * break event for the row's first block.
 */
package com.pellarex;

import static org.bukkit.GameMode.*;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PellaRexTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final PellaRexPlugin plugin = new PellaRexPlugin();
    private final ItemStack pickaxe = new ItemStack(IRON_PICKAXE);

    private void enable(String config) throws Exception {
        plugin.setDataFolder(folder.getRoot());
        Files.writeString(folder.getRoot().toPath().resolve("config.yml"), config);
        plugin.onEnable();
    }

    /** Breaks the first of a row laid corner to corner; true if cancelled. */
    private boolean mine(GameMode mode, ItemStack tool, boolean cancelled, Material... row) {
        // WORLD is static, so blocks left by an earlier call would otherwise join the cluster.
        Block.WORLD.clear();
        for (int i = 0; i < row.length; i++) {
            // Block i sits at (i, i, -i), so each block touches the previous one only by a corner.
            Block.WORLD.put(new Block(i, i, -i), row[i]);
        }
        BlockBreakEvent event = new BlockBreakEvent(new Block(0, 0, 0), new Player(mode, tool));
        event.setCancelled(cancelled);
        plugin.getServer().getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    public void defaultsMineClustersWearingPickaxeOnlyInSurvival() {
        List<String> log = new ArrayList<>();
        plugin.getLogger().setFilter(record -> log.add(record.getMessage()));
        plugin.setDataFolder(folder.getRoot());
        plugin.onEnable();
        assertFalse(mine(SURVIVAL, new ItemStack(STICK), false, IRON_ORE));
        // With maxDurability 250, two uses remain: the third ore is expected to stay and damage to
        // end at exactly 250.
        pickaxe.setDurability((short) 248);
        mine(SURVIVAL, pickaxe, false, IRON_ORE, IRON_ORE, IRON_ORE);
        assertEquals(Set.of(new Block(2, 2, -2)), Block.WORLD.keySet());
        // In creative the two iron ores go but the coal stays, and the damage stays at 250.
        mine(CREATIVE, pickaxe, false, IRON_ORE, IRON_ORE, COAL_ORE);
        assertEquals(1, Block.WORLD.size());
        assertEquals(250, pickaxe.getDurability());
        plugin.onDisable();
        assertEquals(List.of("PellaRex enabled (7 ores registered)", "PellaRex disabled"), log);
    }

    @Test
    public void settingsDecideWhatMines() throws Exception {
        enable("max-cluster-size: 0\nrequire-pickaxe: false\nores: [iron_ore, nothing, IRON_ORE]");
        assertFalse(mine(SURVIVAL, pickaxe, false, STONE));
        mine(SURVIVAL, pickaxe, true, IRON_ORE);
        assertEquals(1, Block.WORLD.size());
        ItemStack hand = new ItemStack(AIR);
        assertTrue(mine(SURVIVAL, hand, false, IRON_ORE, IRON_ORE));
        assertEquals(1, Block.WORLD.size());
        assertEquals(0, hand.getDurability());
        // The name differing only by case and the unknown name leave one ore.
        assertEquals(1, plugin.getPluginConfig().getOreCount());
        enable("enabled: false\nores: [IRON_ORE]");
        assertFalse(mine(SURVIVAL, pickaxe, false, IRON_ORE));
    }
}
