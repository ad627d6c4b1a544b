// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    /**
     * Only two constants, unlike Bukkit's Material, which lists every item and block.
     */
    LAVA_BUCKET, WATER_BUCKET
}
