// Stand-in for the game server.
package org.bukkit.inventory

import org.bukkit.Material

class ItemStack(val type: Material) {
    var durability: Short = 0
}

class PlayerInventory(val itemInHand: ItemStack)
