/*
 * Inflates xztj_grid_item rows into a holder that looks up a name view and a count view.
 * getItemCount always returns 0 and onBindViewHolder sets nothing, so a RecyclerView using this
 * adapter shows no rows.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;

public class RstjGridAdapter extends RecyclerView.Adapter<RstjGridAdapter.RstjGridAdapterViewHolder> {

    @NonNull
    @Override
    public RstjGridAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xztj_grid_item, parent, false);
        return new RstjGridAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With a count of zero, RecyclerView never calls onCreateViewHolder or onBindViewHolder.
        return 0;
    }

    @Override
    public void onBindViewHolder(RstjGridAdapterViewHolder holder, int position) {
    }


    static class RstjGridAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvNameXztjItemGzt;
        private TextView mTvCountXztjItemGzt;

        RstjGridAdapterViewHolder(View view) {

            super(view);
            mTvNameXztjItemGzt = (TextView) view.findViewById(R.id.tv_name_xztj_item_gzt);
            mTvCountXztjItemGzt = (TextView) view.findViewById(R.id.tv_count_xztj_item_gzt);
        }
    }


}
