package ui;

import android.view.View;

import com.rallaria.smahmod.MainActivity;
import com.rallaria.smahmod.R;

/**
 * Pauses a playing song, or plays it on from where it stands and restarts the progress ticker.
 */
public final class PlayButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            activity.playButton.setImageResource(R.drawable.ic_play);
        } else {
            activity.mediaPlayer.start();
            activity.playButton.setImageResource(R.drawable.ic_pause);
            activity.progressHandler.post(activity.progressTicker);
        }
    }
}
