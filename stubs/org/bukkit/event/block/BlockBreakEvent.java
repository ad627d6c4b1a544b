// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.event.Event;

/**
 * Holds no data, where Bukkit's carries the block and player.
 */
public class BlockBreakEvent extends Event {
}
