// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

    private final DamageCause cause;

    public EntityDamageEvent(DamageCause cause) {
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }

    public enum DamageCause {
        /**
         * Two causes only; Bukkit's DamageCause has many more.
         */
        VOID, FALL
    }
}
