/*
 * Runs the stub server with player Steve, prefix A+, then checks the printed trace: the sync on
 * join, a permissions reply to Steve's syncall, and the console's syncall resending the prefix.
 */
package welbero.shawn_ian.bungeechat.bukkitbridge;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

    @Test
    public void joinAndSyncallSendThePrefix() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Bukkit.main(new String[] {"Steve", "A+"});
        String sent = "CONSOLE: /sync console bungee setprefix Steve A_p_\\R";
        // (?s) lets .* span lines, and \R matches any line break.
        assertTrue(out.toString().matches("(?s)" + sent + "Steve: /syncall\\RSteve < .*permissions.*CONSOLE: /syncall\\R"
                + sent + "CONSOLE < .*synchronized!\\R"));
    }
}
