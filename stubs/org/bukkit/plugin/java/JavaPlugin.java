// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {
    public void onEnable() {
    }

    public Bukkit getServer() {
        return new Bukkit();
    }

    public Logger getLogger() {
        return Logger.getGlobal();
    }

    public Command getCommand(String name) {
        // This never returns null, unlike Bukkit, which gives null for a command the plugin did
        // not declare.
        return () -> name;
    }
}
