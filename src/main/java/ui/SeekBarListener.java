package ui;

import android.widget.SeekBar;

import com.rallaria.smahmod.MainActivity;

/**
 * The ticker stops while the user drags; on release playback moves to progress / 10000 of the song
 * and a posted tick shows it, re-posting itself while the song plays.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public SeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        activity.progressHandler.removeCallbacks(activity.progressTicker);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int position = (int) (seekBar.getProgress() / 10000.0 * activity.mediaPlayer.getDuration());
        activity.mediaPlayer.seekTo(position);
        activity.progressHandler.post(activity.progressTicker);
    }
}
