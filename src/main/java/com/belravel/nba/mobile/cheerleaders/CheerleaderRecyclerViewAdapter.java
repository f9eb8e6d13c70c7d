/*
 * Feeds a RecyclerView from a CheerleaderRosterData list, one row per cheerleader. Each row is
 * inflated from cheerleader_roster_item, and binding sets the name text and has Picasso load the
 * photo address into the row's image. The item count is the list size.
 */
package com.belravel.nba.mobile.cheerleaders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.nba.mobile.cheerleaders.roster.CheerleaderRosterData;
import com.belravel.wnba.liberty.R;
import com.squareup.picasso.Picasso;

/** Shows each cheerleader's photo and name. */
public class CheerleaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get the inflater for new rows.
     */
    private final Context context;
    private final CheerleaderRosterData data;

    public CheerleaderRecyclerViewAdapter(Context context, CheerleaderRosterData data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row; the name and photo views are looked up again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.cheerleader_roster_item, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheerleaderRosterData.Cheerleader cheerleader = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.cheerleader_item_name)).setText(cheerleader.name);
        Picasso.get().load(cheerleader.photo).into((ImageView) holder.itemView.findViewById(R.id.cheerleader_item_photo));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
