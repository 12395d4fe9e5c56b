// Stand-in for the game server, with a main that does its part.
package org.bukkit

import java.io.File
import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.*
import org.bukkit.event.block.BlockBreakEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

/**
 * Runs the plugin from plugin.yml on one break at 0,0,0 of an argument-built row.
 */
enum class GameMode { SURVIVAL, CREATIVE }

enum class Material(val maxDurability: Int = 0) {
    AIR, STONE, STICK, COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, EMERALD_ORE, LAPIS_ORE, REDSTONE_ORE,
    IRON_PICKAXE(250);

    companion object {
        @JvmStatic fun matchMaterial(name: String) = entries.find { it.name.equals(name, true) }
    }
}

class PluginManager {
    private val listeners = mutableListOf<Listener>()

    fun registerEvents(listener: Listener, plugin: JavaPlugin) = listeners.add(listener)

    fun callEvent(event: Any) = listeners.forEach { listener ->
        listener.javaClass.methods.filter { it.isAnnotationPresent(EventHandler::class.java) }.forEach { it.invoke(listener, event) }
    }
}

class Server {
    val pluginManager = PluginManager()
}

fun main(args: Array<String>) {
    val description = Yaml().load<Map<String, String>>(JavaPlugin::class.java.getResourceAsStream("/plugin.yml"))
    val plugin = Class.forName(description["main"]).getDeclaredConstructor().newInstance() as JavaPlugin
    plugin.dataFolder = File("plugins", description["name"]!!)
    plugin.onEnable()
    args.drop(2).forEachIndexed { x, name -> Block.WORLD[Block(x, 0, 0)] = Material.valueOf(name) }
    val tool = ItemStack(Material.valueOf(args[1]))
    plugin.server.pluginManager.callEvent(BlockBreakEvent(Block(0, 0, 0), Player(GameMode.valueOf(args[0]), tool)))
    println("Blocks left: ${Block.WORLD}; tool damage: ${tool.durability}")
    plugin.onDisable()
}
