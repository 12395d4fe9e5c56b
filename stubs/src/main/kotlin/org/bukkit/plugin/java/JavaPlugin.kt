// Stand-in for the game server.
package org.bukkit.plugin.java

import java.io.File
import java.util.logging.Logger
import org.bukkit.Server
import org.bukkit.configuration.ConfigurationSection
import org.yaml.snakeyaml.Yaml

abstract class JavaPlugin {
    val server = Server()
    val logger = Logger.getLogger(javaClass.simpleName)
    lateinit var dataFolder: File

    abstract fun onEnable()

    abstract fun onDisable()

    fun saveDefaultConfig() {
        val file = File(dataFolder, "config.yml")
        if (!file.exists()) {
            dataFolder.mkdirs()
            file.writeBytes(javaClass.getResourceAsStream("/config.yml")!!.readBytes())
        }
    }

    /**
     * Rereads the file each call without defaults, unlike Bukkit, which caches it.
     */
    fun getConfig() = ConfigurationSection(Yaml().load(File(dataFolder, "config.yml").readText()))
}
