package ui;

import com.rallaria.smahmod.R;

/**
 * One row of the song list; index is the song's position in MainActivity.songFiles.
 */
public final class SongItem {
    public final String title;
    public final int index;
    public final int imageResId = R.drawable.ic_song;

    public SongItem(String title, int index) {
        this.title = title;
        this.index = index;
    }
}
