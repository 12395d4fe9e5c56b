package com.pellarex;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class ClusterMiner {
    /** Start and the blocks of its material joined to it, nearest first, at most max. */
    public static Set<Block> gatherCluster(Block start, int max) {
        Material type = start.getType();
        Set<Block> cluster = new LinkedHashSet<>(List.of(start));
        List<Block> queue = new ArrayList<>(cluster);

        for (int i = 0; i < queue.size(); i++) {
            // Offsets of -1 to 1 on each axis: faces, edges and corners
            for (int n = 0; n < 27 && cluster.size() < max; n++) {
                Block next = queue.get(i).getRelative(n % 3 - 1, n / 3 % 3 - 1, n / 9 - 1);
                if (next.getType() == type && cluster.add(next)) {
                    queue.add(next);
                }
            }
        }
        return cluster;
    }
}
