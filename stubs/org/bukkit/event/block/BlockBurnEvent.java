// Stand-in for Bukkit's BlockBurnEvent.
package org.bukkit.event.block;

import org.bukkit.event.Event;

/**
 * Holds no data, where Bukkit's carries the burning block.
 */
public class BlockBurnEvent extends Event {
}
