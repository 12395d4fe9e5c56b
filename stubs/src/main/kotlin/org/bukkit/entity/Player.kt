// Stand-in for the game server.
package org.bukkit.entity

import org.bukkit.GameMode
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.PlayerInventory

/**
 * A player reduced to a game mode and one held item.
 */
class Player(val gameMode: GameMode, itemInHand: ItemStack) {
    val inventory = PlayerInventory(itemInHand)
}
