/*
 * Runs the BaseCore plugin inside a small test Server: before each test it loads the plugin named
 * in plugin.yml into a fresh temporary plugins folder and enables it. Each test then fires events
 * through callEvent and checks whether the plugin's listeners cancelled or changed them.
 * Cancellation is read back from the event object itself, so every check builds new events. Config
 * tests read the YAML that the plugin writes into its own data folder.
 */
package me.welreza.dev.basecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BaseCoreTest {

    /**
     * JUnit supplies a new empty directory for each test, so config written in one test never
     * reaches another.
     */
    @TempDir
    File plugins;
    private final Server server = new Server();
    private BaseCore plugin;

    @BeforeEach
    void enable() throws Exception {
        plugin = (BaseCore) server.loadPlugin(plugins);
        plugin.onEnable();
    }

    private boolean cancelled(Event event) throws Exception {
        return server.callEvent(event).isCancelled();
    }

    private String config() throws Exception {
        // The path assumes plugin.yml names the plugin BaseCore, because loadPlugin builds the
        // data folder from that name.
        return Files.readString(new File(plugins, "BaseCore/config.yml").toPath());
    }

    @Test
    void startsAndStops() throws Exception {
        // Relies on getMotd returning the live list, so the added line must reach config.yml when
        // onDisable saves.
        plugin.getMotd().add("Bye");
        plugin.onDisable();
        assertTrue(config().contains("Bye"));
    }

    @Test
    void buildingStatusCancelsBuilding() throws Exception {
        // The first pass expects every building event to be cancelled while the status is as
        // enable left it. After setBuildingStatus(false), the second pass expects none to be
        // cancelled. The events are rebuilt inside the loop because a cancelled flag stays set on
        // an event object.
        for (boolean status : new boolean[] {true, false}) {
            for (Event event : new Event[] {new BlockBreakEvent(), new BlockPlaceEvent(), new PlayerDropItemEvent(),
                    new PlayerBucketFillEvent(), new PlayerBucketEmptyEvent()}) {
                assertEquals(status, cancelled(event));
            }
            plugin.setBuildingStatus(false);
        }
    }

    @Test
    void motdIsSavedToConfig() throws Exception {
        plugin.setMotd(List.of("Welcome"));
        assertEquals(List.of("Welcome"), plugin.getMotd());
        assertTrue(config().contains("Welcome"));
    }

    @Test
    void pickupNeedsBypassPermission() throws Exception {
        // Here the Player flag is its operator status, which this Server treats as holding every
        // permission; a plain Entity is left alone.
        assertTrue(cancelled(new EntityPickupItemEvent(new Player(null, false))));
        assertFalse(cancelled(new EntityPickupItemEvent(new Player(null, true))));
        assertFalse(cancelled(new EntityPickupItemEvent(new Entity())));
    }

    @Test
    void onlyVoidDamages() throws Exception {
        assertTrue(cancelled(new EntityDamageEvent(EntityDamageEvent.DamageCause.FALL)));
        assertFalse(cancelled(new EntityDamageEvent(EntityDamageEvent.DamageCause.VOID)));
    }

    @Test
    void lavaBucketIsCancelledInProtectedWorld() throws Exception {
        // the protected world's name computes empty text
        Player player = new Player(new World(""), false);
        assertTrue(cancelled(new PlayerInteractEvent(player, new ItemStack(Material.LAVA_BUCKET))));
        // A null item must not be cancelled, so the listener has to cope with an empty hand.
        assertFalse(cancelled(new PlayerInteractEvent(player, null)));
    }

    @Test
    void fireIsCancelled() throws Exception {
        assertTrue(cancelled(new BlockBurnEvent()));
        assertTrue(cancelled(new BlockIgniteEvent()));
    }

    @Test
    void onlyPlayersSpawn() throws Exception {
        assertTrue(cancelled(new EntitySpawnEvent(new Entity())));
        assertFalse(cancelled(new EntitySpawnEvent(new Player(null, false))));
    }

    @Test
    void hungerIsCancelled() throws Exception {
        // The listener is expected both to cancel the change and to reset the level from 5 to 20.
        FoodLevelChangeEvent event = server.callEvent(new FoodLevelChangeEvent(5));
        assertEquals(20, event.getFoodLevel());
        assertTrue(event.isCancelled());
    }
}
