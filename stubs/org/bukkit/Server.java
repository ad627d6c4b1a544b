// Stand-in for the Bukkit server: loads the plugin and hands it events; main is the start.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.welreza.dev.basecore.BaseCore;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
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
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Returns the server itself, where Bukkit's getPluginManager returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored, and listeners go into one shared list.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /**
     * Unlike Bukkit's callEvent, which returns nothing, this returns the event. It applies no
     * priority or ignoreCancelled, and it runs handlers in the order getMethods gives.
     */
    public <T extends Event> T callEvent(T event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.get("name")));
        plugin.onLoad();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        BaseCore plugin = (BaseCore) server.loadPlugin(new File("plugins"));
        plugin.onEnable();
        Player player = new Player(new World("world"), false);
        FoodLevelChangeEvent food = new FoodLevelChangeEvent(5);
        for (Event event : new Event[] {new BlockBreakEvent(), new BlockPlaceEvent(), new PlayerDropItemEvent(),
                new PlayerBucketFillEvent(), new PlayerBucketEmptyEvent(), new EntityPickupItemEvent(player),
                new EntityDamageEvent(EntityDamageEvent.DamageCause.FALL),
                new PlayerInteractEvent(player, new ItemStack(Material.LAVA_BUCKET)), new BlockBurnEvent(),
                new BlockIgniteEvent(), new EntitySpawnEvent(new Entity()), food}) {
            System.out.println(event.getClass().getSimpleName() + " cancelled: " + server.callEvent(event).isCancelled());
        }
        System.out.println("food level: " + food.getFoodLevel());
        plugin.setBuildingStatus(false);
        System.out.println("building off: " + server.callEvent(new BlockBreakEvent()).isCancelled());
        plugin.setMotd(List.of(args));
        plugin.onDisable();
    }
}
