// Stand-in for the game server: one world, where a block not in it is air.
package org.bukkit.block

import org.bukkit.Material
import org.bukkit.inventory.ItemStack

data class Block(val x: Int, val y: Int, val z: Int) {
    val type get() = WORLD[this] ?: Material.AIR

    fun getRelative(dx: Int, dy: Int, dz: Int) = Block(x + dx, y + dy, z + dz)

    fun breakNaturally(tool: ItemStack) = WORLD.remove(this)

    companion object {
        @JvmField val WORLD = HashMap<Block, Material>()
    }
}
