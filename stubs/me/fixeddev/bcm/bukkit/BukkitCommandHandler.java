// Stand-in for BCM's BukkitCommandHandler.
package me.fixeddev.bcm.bukkit;

import java.util.logging.Logger;

import me.fixeddev.bcm.parametric.providers.ParameterProviderRegistry;

public class BukkitCommandHandler {

    private final Logger logger;
    private int commands;

    public BukkitCommandHandler(Logger logger, Object authorizer, ParameterProviderRegistry registry) {
        this.logger = logger;
    }

    public void unregisterAllCommands() {
        logger.info("Unregistered " + commands + " commands");
        commands = 0;
    }
}
