// Stand-in for the Bukkit server; main is the example.
package org.bukkit;

import java.util.*;
import net.milkbowl.vault.chat.Chat;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import welbero.shawn_ian.bungeechat.bukkitbridge.Main;

public class Bukkit {
    public static Map<String, CommandExecutor> commands = new HashMap<>();
    static Map<Player, String> prefixes = new LinkedHashMap<>();

    public static Collection<Player> getOnlinePlayers() {
        return prefixes.keySet();
    }

    public PluginManager getPluginManager() {
        return new PluginManager();
    }

    public Bukkit getServicesManager() {
        return this;
    }

    public RegisteredServiceProvider<Chat> getRegistration(Class<Chat> service) {
        return () -> prefixes::get;
    }

    public CommandSender getConsoleSender() {
        return () -> "CONSOLE";
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        System.out.println(sender.getName() + ": /" + line);
        // The lookup uses the whole line, arguments included, and passes no arguments, unlike
        // Bukkit, which takes the first word as the label and splits off the rest.
        CommandExecutor executor = commands.get(line);
        return executor != null && executor.onCommand(sender, () -> line, line, new String[0]);
    }

    public static void main(String[] args) {
        Main main = new Main();
        main.onEnable();
        for (int i = 0; i + 1 < args.length; i += 2) {
            Player player = args[i]::toString;
            prefixes.put(player, args[i + 1]);
            main.onPlayerJoin(() -> player);
        }
        Bukkit server = main.getServer();
        server.dispatchCommand(getOnlinePlayers().iterator().next(), "syncall");
        server.dispatchCommand(server.getConsoleSender(), "syncall");
    }
}
