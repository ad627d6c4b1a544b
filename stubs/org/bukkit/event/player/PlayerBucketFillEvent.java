// Stand-in for Bukkit's PlayerBucketFillEvent.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/**
 * Holds no data, where Bukkit's carries player, block and bucket.
 */
public class PlayerBucketFillEvent extends Event {
}
