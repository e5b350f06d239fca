package androidx.fragment.app;

import java.util.ArrayList;

import ui.SongItem;

public final class x0_2 {
    /**
     * Adds the song titled title, which plays songFiles[index], to the end of list.
     */
    public static void e(String title, int index, ArrayList list) {
        list.add(new SongItem(title, index));
    }
}
