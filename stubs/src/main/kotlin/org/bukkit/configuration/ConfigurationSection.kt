// Stand-in for the game server.
package org.bukkit.configuration

class ConfigurationSection(private val values: Map<String, Any>) {
    fun getBoolean(path: String, def: Boolean) = values[path] as? Boolean ?: def

    fun getInt(path: String, def: Int) = values[path] as? Int ?: def

    /**
     * A missing path gives null here, unlike Bukkit, which returns an empty list.
     */
    fun getStringList(path: String) = (values[path] as? List<*>)?.map { it.toString() }
}
