// Stand-in for Bukkit's BlockIgniteEvent.
package org.bukkit.event.block;

import org.bukkit.event.Event;

/**
 * Holds no data, where Bukkit's carries the block and cause.
 */
public class BlockIgniteEvent extends Event {
}
