/*
 * Runs the plugin end to end through Bukkit.main and checks what it prints. run saves the given
 * text as config.yml, feeds the input lines in with Steve as the only op, and returns the captured
 * output for each test to compare.
 */
package ixtato.source;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
    /**
     * Relative to the working directory, matching the plugins/<name>/config.yml path that
     * JavaPlugin.init reads.
     */
    private Path config = Paths.get("plugins/IxtaTo/config.yml");

    private String run(String saved, String input) throws Exception{
        Files.createDirectories(config.getParent());
        Files.write(config, saved.getBytes());
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Bukkit.main(new String[]{"Steve"});
        System.setOut(out);
        return printed.toString("UTF-8");
    }

    @Test
    public void startSavesTheDefaultsAndStopFollows() throws Exception{
        assertEquals("[IxtaTo] Plugin Enabled.\n[IxtaTo] Plugin Disabled.\n", run("{}", ""));
        // A saved {} must end up line for line equal to the bundled defaults.
        assertEquals(Files.readAllLines(Paths.get("src/main/resources/config.yml")), Files.readAllLines(config));
    }

    @Test
    public void chatPlaysTheNormalOrTheYellSound() throws Exception{
        // A missing Pitch or Volume is expected to print 0.0, and Yell's unknown sound X to print
        // VILLAGER_HAGGLE.
        assertEquals("[IxtaTo] Plugin Enabled.\n[world] VILLAGER_NO volume 0.5 pitch 0.0\n"
                + "[world] VILLAGER_HAGGLE volume 0.0 pitch 1.5\n[IxtaTo] Plugin Disabled.\n",
                run("Normal:\n  Sound: VILLAGER_NO\n  Volume: 0.5\nYell: {Sound: X, Pitch: 1.5}\n", "Steve: hello\nSteve: hey!\n"));
    }

    @Test
    public void onlyAnOpTogglesTheSoundForEveryone() throws Exception{
        // Alex is not op and is refused, the bare console line gets the players-only reply, and
        // Steve's first hi plays nothing while disabled.
        assertEquals("[IxtaTo] Plugin Enabled.\n[to Alex] §cYou dont have permission to do that\n§cOnly players can execute this command\n"
                + "[to Steve] §aIxtaTo Disabled\n[to Steve] §aIxtaTo Enabled\n[world] VILLAGER_IDLE volume 1.0 pitch 1.0\n[IxtaTo] Plugin Disabled.\n",
                run("{}", "Alex: /ixtato\nixtato\nSteve: /ixtato\nSteve: hi\nSteve: /ixtato\nSteve: hi\n"));
    }
}
