/*
 * Builds a small Mods tree under the working directory, runs Main.main once, and checks the
 * CharacterFolders.txt files it leaves behind, each read as a set of CRLF-ended lines.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import org.junit.Test;

public class MainTest {

    private static void touch(String path) throws Exception
    {
        File f = new File("Mods/" + path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), "old".getBytes());
    }

    /**
     * Lines are compared as sets, so order and duplicates are ignored; split drops the trailing
     * empty piece after the final CRLF.
     */
    private static void assertList(String folder, String... lines) throws Exception
    {
        String text = new String(Files.readAllBytes(new File("Mods/" + folder + "CharacterFolders.txt").toPath()));
        assertTrue(text.endsWith("\r\n"));
        assertEquals(new HashSet<String>(Arrays.asList(lines)), new HashSet<String>(Arrays.asList(text.split("\r\n"))));
    }

    @Test
    public void writesCharacterListsForEachGroup() throws Exception
    {
        // Start from an empty tree: lists left by an earlier run would otherwise stay.
        if (new File("Mods").exists())
            Files.walk(new File("Mods").toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        touch("Alice/Hair.png");
        touch("Bob/Char.swf");
        new File("Mods/Bob/Extra/Deep").mkdirs();
        // The stale list holds "old", which must be replaced, since only Carol and Nested entries
        // are expected.
        touch("Group/CharacterFolders.txt");
        touch("Group/Carol/Code.txt");
        touch("Group/Nested/Dave/Mod.swf");
        touch("$INIT$/Eve/BG.png");
        new File("Mods/Empty").mkdirs();

        Main.main(new String[0]);

        // Empty and $INIT$ must not appear at the root.
        assertList("", "Alice:Alice", "Bob:Bob", "[Group]");
        assertList("Group/", "Carol:Carol", "[Nested]");
        assertList("Group/Nested/", "Dave:Dave");
        // Bob's nested Extra/Deep folders must not give it a list of its own.
        assertFalse(new File("Mods/Bob/CharacterFolders.txt").exists());
        assertFalse(new File("Mods/$INIT$/CharacterFolders.txt").exists());
    }
}
