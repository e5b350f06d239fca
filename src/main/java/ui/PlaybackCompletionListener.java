/*
 * Moves MainActivity's shared song state on when a song finishes: it picks the next index, plays
 * that file and writes its title into both title views.
 */
package ui;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.rallaria.smahmod.MainActivity;
import com.rallaria.smahmod.R;

import java.util.Random;

/**
 * Plays the next song by the next button's rule, without counting an ad click.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public PlaybackCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The last song always wraps to 0, whatever the modes. Otherwise repeat keeps the index,
        // shuffle draws any index from 0 to length-1 (it may draw the same one), and plain play
        // adds one, so 3 becomes 4.
        if (activity.songIndex == activity.songFiles.length - 1) {
            activity.songIndex = 0;
        } else if (!activity.repeatEnabled) {
            activity.songIndex = activity.shuffleEnabled ? new Random().nextInt(activity.songFiles.length) : activity.songIndex + 1;
        }
        activity.currentSong = activity.songFiles[activity.songIndex];
        activity.playSong(activity.currentSong);
        String title = activity.songItems.get(activity.songIndex).title;
        ((TextView) activity.findViewById(R.id.first)).setText(title);
        ((TextView) activity.findViewById(R.id.second)).setText(title);
    }
}
