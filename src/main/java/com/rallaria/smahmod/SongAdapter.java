/*
 * Shows the caller's list of SongItem objects as RecyclerView rows. onCreateViewHolder inflates a
 * row and SongViewHolder keeps its title and image views; onBindViewHolder fills them from the
 * item at that position and attaches a click wrapper carrying that item. A tap passes the item to
 * the caller's SongClickListener. The adapter keeps a reference to the caller's list, so later
 * changes show only once RecyclerView is notified.
 */
package com.rallaria.smahmod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ui.SongItem;

import java.util.List;

public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
    public List<SongItem> items;
    public Context context;
    public SongClickListener clickListener;
    /**
     * Starts as the same list as items; getItemCount and onBindViewHolder both read this one.
     */
    public List<SongItem> displayItems;


    @Override
    public final void onBindViewHolder(SongViewHolder holder, int position) {
        final SongItem selectedSong = displayItems.get(position);
        // A new listener on each bind ties the click to the item now at this position, so a
        // recycled row does not report its previous song.
        holder.itemView.setOnClickListener(new SongItemClickListener(clickListener, selectedSong));
        holder.titleView.setText(displayItems.get(position).title);
        holder.imageView.setImageResource(displayItems.get(position).imageResId);
    }

    public SongAdapter(Context context, List<SongItem> items, SongClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.displayItems = items;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return displayItems.size();
    }

    @Override
    public final SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_songs, parent, false);
        SongViewHolder viewHolder = new SongViewHolder(itemView);
        return viewHolder;
    }


    public final class SongViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView imageView;

        public SongViewHolder(View view) {
            super(view);
            LinearLayout song = view.findViewById(R.id.container_songs);
            titleView = view.findViewById(R.id.tv_title);
            imageView = view.findViewById(R.id.img_user);
        }
    }

    public interface SongClickListener {
        void onSongClick(SongItem item);
    }
}
