/*
 * Indexes the Mods tree breadth-first and writes a CharacterFolders.txt into each visited folder.
 * main drains a shared queue that checkFolders refills; each subfolder holding a mod file is
 * written as name:name, and each other subfolder with subdirectories is written as [name] and
 * queued.
 */
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

public class Main {

    private static String[] modFiles = {"Hair.png", "BG.png", "Code.txt", "Dialogue.txt", "HueData.txt",
                                        "Mods.txt", "Settings.txt", "Recording.txt", "Mod.swf", "Char.swf"};
    private static String[] ignore = {"$INIT$", "$OVER$", "$RESET$"};
    /**
     * Folders still to index; taking from the front while appending at the back keeps the walk
     * breadth-first.
     */
    private static ArrayList<File> files = new ArrayList<File>();

    public static void main(String[] args) throws Exception
    {
        files.add(new File("Mods"));
        // Make file list.
        while (files.size() > 0)
            checkFolders(files.remove(0));
    }

    private static void checkFolders(File folder) throws Exception
    {
        FileWriter writer = new FileWriter(folder.getAbsolutePath() + "/CharacterFolders.txt");

        for (File f : getSubDirs(folder)) {
            if (isIgnored(f))
                continue;
            // A character folder is listed but never descended into, even if it has subfolders.
            if (isCharFolder(f)) {
                writer.write(f.getName() + ":" + f.getName() + "\r\n");
            } else if (getSubDirs(f).size() > 0) {
                writer.write("[" + f.getName() + "]\r\n");
                files.add(f);
            }
        }

        writer.close();
    }

    private static boolean isIgnored(File f)
    {
        for (String s : ignore)
            if (f.getName().equals(s))
                return true;
        return false;
    }

    private static ArrayList<File> getSubDirs(File f)
    {
        ArrayList<File> subDirs = new ArrayList<File>();

        for (File g : f.listFiles()) {
            if (g.isDirectory())
                subDirs.add(g);
        }

        return subDirs;
    }

    /**
     * Only direct children count, so Mods/A/Hair.png marks A but Mods/A/B/Hair.png does not.
     */
    private static boolean isCharFolder(File f)
    {
        for (String s : modFiles)
            if (new File(f.getAbsolutePath() + "/" + s).exists())
                return true;

        return false;
    }

}
