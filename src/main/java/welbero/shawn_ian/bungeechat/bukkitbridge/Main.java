/*
 * Reads each player's chat prefix from Vault's Chat service and forwards it by dispatching a "sync
 * console bungee setprefix <name> <prefix>" command as the console. This happens for each joining
 * player, and for every online player through /syncall. setupChat must run first in onEnable,
 * because both paths use the static chat field.
 */
package welbero.shawn_ian.bungeechat.bukkitbridge;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor {

    /**
     * Set by setupChat and stays null when no Vault Chat provider is registered, yet both prefix
     * paths dereference it.
     */
    public static Chat chat = null;

    @Override
    public void onEnable() {
        // Runs before the listener is registered so joins see the provider; its boolean result is
        // ignored.
        setupChat();
        getCommand("syncall").setExecutor(this);
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(this, this);
        getLogger().warning("Bungee Chat > This version does only work with Bungee Chat version 1.1.4 or higher!");
    }

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent e) {
        // Each '+' becomes "_p_", so a prefix "A+B" is sent as "A_p_B".
        String prefix = chat.getPlayerPrefix(e.getPlayer()).replace("+", "_p_");
        getServer().dispatchCommand(getServer().getConsoleSender(), "sync console bungee setprefix " + e.getPlayer().getName() + " " + prefix);
        getLogger().info("Bungee Chat > Local prefix has been send to Bungee Chat!");
    }

    private boolean setupChat()
    {
        RegisteredServiceProvider<Chat> chatProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.chat.Chat.class);
        if (chatProvider != null) {
            chat = chatProvider.getProvider();
        }
        // True only when a provider was found and it supplied a non-null Chat.
        return (chat != null);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("syncall")) {
            if (!sender.hasPermission("bungeechat.syncall")) {
                sender.sendMessage(ChatColor.RED + "You do not have the permissions to execute this command!");
                return true;
            }
            // Repeats the join encoding and dispatch once per online player.
            for (Player p : Bukkit.getOnlinePlayers()) {
                String prefix = chat.getPlayerPrefix(p).replace("+", "_p_");
                getServer().dispatchCommand(getServer().getConsoleSender(), "sync console bungee setprefix " + p.getName() + " " + prefix);
            }
            sender.sendMessage(ChatColor.YELLOW + "The prefixes of all online players on this server have been synchronized!");
            return true;
        }
        // Returning false for unhandled commands makes Bukkit show their usage text.
        return false;
    }

}
