/*
 * Cancels a fixed set of world events. Block breaking and placing, item drops and bucket use are
 * cancelled only while the plugin's building status is true. Item pickup is cancelled for players
 * lacking the bypass permission. All damage except void damage, every non-player spawn, burning,
 * ignition and hunger changes are cancelled. The building status is read from the plugin on each
 * event, so toggling it needs no re-registration. The static block fills constants before strings,
 * because initStrings and decodeXor index constants.
 */
package me.welreza.dev.basecore.Listeners;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import me.welreza.dev.basecore.BaseCore;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ProtectionListeners implements Listener {

    private final BaseCore plugin;
    private final String bypassPermission;

    private static int[] constants;
    private static String[] strings;

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 20;
        constants[1] = 1;
        constants[2] = 0;
    }

    private static void initStrings() {
        strings = new String[constants[1]];
        strings[constants[2]] = decodeXor("", "");
    }

    public ProtectionListeners(BaseCore plugin, String bypassPermission) {
        // The bypass permission is fixed at construction; BaseCore passes its strings[0].
        this.plugin = plugin;
        this.bypassPermission = bypassPermission;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        String first = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder secondBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyPos = constants[2];
        for (char c : first.toCharArray()) {
            secondBuilder.append((char) (c ^ keyChars[(keyPos++) % keyChars.length]));
        }
        return String.valueOf(secondBuilder);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (plugin.getBuildingStatus()) {
            // constants[1] is 1 and constants[0] is 20, so this comparison is always true and the
            // event is cancelled; every handler below uses the same expression.
            event.setCancelled(constants[1] != constants[0]);
        }
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        if (plugin.getBuildingStatus()) {
            event.setCancelled(constants[1] != constants[0]);
        }
    }

    @EventHandler
    public void onDropItem(PlayerDropItemEvent event) {
        if (plugin.getBuildingStatus()) {
            event.setCancelled(constants[1] != constants[0]);
        }
    }

    @EventHandler
    public void onItemPickup(EntityPickupItemEvent event) {
        // Only players are checked, so pickups by other entities are left alone here.
        if (event.getEntity() instanceof Player) {
            Player player = ((Player) event.getEntity());
            if (!player.hasPermission(bypassPermission)) {
                event.setCancelled(constants[1] != constants[0]);
            }
        }
    }

    @EventHandler
    public void onBucketFill(PlayerBucketFillEvent event) {
        if (plugin.getBuildingStatus()) {
            event.setCancelled(constants[1] != constants[0]);
        }
    }

    @EventHandler
    public void onBucketEmpty(PlayerBucketEmptyEvent event) {
        if (plugin.getBuildingStatus()) {
            event.setCancelled(constants[1] != constants[0]);
        }
    }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
        // Void damage passes through, so entities below the world still take damage; every other
        // cause is cancelled.
        if (event.getCause() != EntityDamageEvent.DamageCause.VOID) {
            event.setCancelled(constants[1] != constants[0]);
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // getItem is null for an empty hand, which makes item.getType throw; the catch below
        // swallows that case so such clicks go through untouched.
        ItemStack item = event.getItem();

        try {
            if (item.getType() == Material.LAVA_BUCKET) {
                // Lava-bucket use is cancelled only in the world whose name matches strings[0],
                // ignoring case.
                if (player.getWorld().getName().equalsIgnoreCase(strings[constants[2]])) {
                    event.setCancelled(constants[1] != constants[0]);
                }
            }
        } catch (NullPointerException ignored) {
        }
    }

    @EventHandler
    public void onBlockBurn(BlockBurnEvent event) {
        // Burning and ignition are cancelled in every world, regardless of building status.
        event.setCancelled(constants[1] != constants[0]);
    }

    @EventHandler
    public void onFireSpread(BlockIgniteEvent event) {
        event.setCancelled(constants[1] != constants[0]);
    }

    @EventHandler
    public void onMobSpawn(EntitySpawnEvent event) {
        // Players return early; every other spawned entity is cancelled, whatever the spawn cause.
        if (event.getEntity() instanceof Player)
            return;
        event.setCancelled(constants[1] != constants[0]);
    }

    @EventHandler
    public void onFoodLevelChange(FoodLevelChangeEvent event) {
        // Sets the new level to constants[0], which is 20, and also cancels the event, so the
        // hunger change is blocked.
        event.setFoodLevel(constants[0]);
        event.setCancelled(constants[1] != constants[0]);
    }
}
