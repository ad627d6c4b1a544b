// Stand-in for Bukkit's EntityPickupItemEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityPickupItemEvent extends Event {

    private final Entity entity;

    /**
     * Bukkit's also takes the item and a remaining count.
     */
    public EntityPickupItemEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
