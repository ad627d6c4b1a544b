// Stand-in for Bukkit's PlayerDropItemEvent.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/**
 * Holds no data, where Bukkit's carries the player and dropped item.
 */
public class PlayerDropItemEvent extends Event {
}
