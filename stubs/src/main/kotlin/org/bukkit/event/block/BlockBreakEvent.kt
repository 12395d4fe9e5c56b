// Stand-in for the game server.
package org.bukkit.event.block

import org.bukkit.block.Block
import org.bukkit.entity.Player

class BlockBreakEvent(val block: Block, val player: Player) {
    var isCancelled = false
}
