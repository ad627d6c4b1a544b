// Stand-in for Bukkit's Player: its permissions are its operator status.
package org.bukkit.entity;

import org.bukkit.World;

public class Player extends Entity {

    private final World world;
    private final boolean operator;

    public Player(World world, boolean operator) {
        this.world = world;
        this.operator = operator;
    }

    public World getWorld() {
        return world;
    }

    public boolean hasPermission(String name) {
        return operator;
    }
}
