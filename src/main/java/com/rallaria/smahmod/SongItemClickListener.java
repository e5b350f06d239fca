package com.rallaria.smahmod;

import android.view.View;

import ui.SongItem;

/**
 * A row's click listener: hands the row's song to the adapter's listener.
 */
public final class SongItemClickListener implements View.OnClickListener {
    public final SongAdapter.SongClickListener listener;
    public final SongItem item;

    public SongItemClickListener(SongAdapter.SongClickListener listener, SongItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        listener.onSongClick(item);
    }
}
