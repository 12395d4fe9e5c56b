// Stand-in for the game server.
package org.bukkit.event

interface Listener

annotation class EventHandler
