// Stand-in for the Vault API.
package net.milkbowl.vault.chat;

import org.bukkit.entity.Player;

public interface Chat {
    String getPlayerPrefix(Player player);
}
