package ui;

import java.util.ArrayList;

public final class SongItems {
    /**
     * Adds the song titled title, which plays songFiles[index], to the end of list.
     */
    public static void add(String title, int index, ArrayList<SongItem> list) {
        list.add(new SongItem(title, index));
    }
}
