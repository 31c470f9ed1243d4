/*
 * Runs the plugin on the stub server. Each test enables it on a fresh temporary folder with one
 * operator online, then sends commands or runs the scheduled tasks once through tick, and checks
 * the player's messages and sidebar text.
 */
package me.zenvazo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    /**
     * true makes every permission check pass in the stub, so op may reload.
     */
    private final Player op = new Player(true);

    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(plugins.getRoot());
        server.getOnlinePlayers().add(op);
    }

    @Test
    public void hudListsEffects() {
        // 3600 ticks is expected to show as 180, a twentieth; the ambient JUMP effect is expected
        // as Jump Boost* with -1.
        op.getActivePotionEffects().add(new PotionEffect(() -> "SPEED", 3600, false));
        op.getActivePotionEffects().add(new PotionEffect(() -> "JUMP", 3600, true));
        server.tick();
        assertEquals("SIDEBAR Potions {Speed=180, Jump Boost*=-1}", op.scoreboard.toString());
    }

    @Test
    public void helpPage() {
        server.dispatchCommand(op, "potionhud");
        assertEquals(11, op.messages.size());
        assertEquals("§5[ᚹ] §5Version - §31.0", op.messages.get(5));
    }

    @Test
    public void reloadOnlyWithPermission() throws Exception {
        // Files.writeString creates no folders, so PotionHUD must already exist under the
        // temporary root.
        Files.writeString(new File(plugins.getRoot(), "PotionHUD/config.yml").toPath(),
                "config: {title: '&aNew', display-empty: false}");
        Player guest = new Player(false);
        server.dispatchCommand(guest, "potionhud reload");
        server.tick();
        assertEquals(List.of(), guest.messages);
        // Neither the guest's denied reload nor the tick applies the new file, so the old sidebar
        // stays.
        assertEquals("SIDEBAR Potions {No effects=-1}", op.scoreboard.toString());
        server.dispatchCommand(op, "potionhud reload");
        server.tick();
        assertEquals(List.of("§5[PotionHUD] §3Config has been reloaded."), op.messages);
        assertEquals("SIDEBAR §aNew {}", op.scoreboard.toString());
    }
}
