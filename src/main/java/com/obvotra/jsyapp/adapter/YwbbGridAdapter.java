/*
 * Declares a grid adapter built on the xztj_grid_item cell layout, storing a context and an
 * OnItemListener from the constructor. getItemCount returns 0 and onBindViewHolder sets nothing,
 * so a RecyclerView using this adapter shows no cells.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;

public class YwbbGridAdapter extends RecyclerView.Adapter<YwbbGridAdapter.YwbbGridAdapterViewHolder> {
    private Context context;
    private OnItemListener mOnItemListener;

    @Override
    public YwbbGridAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells reuse the xztj_grid_item layout, so the holder looks up the same name and count
        // view ids as XztjGridAdapter.
        return new YwbbGridAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xztj_grid_item, parent, false));
    }

    public YwbbGridAdapter(Context context, OnItemListener mOnItemListener) {
        this.context = context;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull YwbbGridAdapterViewHolder holder, int position) {
    }


    static class YwbbGridAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvNameXztjItemGzt;
        private TextView mTvCountXztjItemGzt;

        YwbbGridAdapterViewHolder(View view) {
            super(view);
            this.mTvNameXztjItemGzt = (TextView) view.findViewById(R.id.tv_name_xztj_item_gzt);
            this.mTvCountXztjItemGzt = (TextView) view.findViewById(R.id.tv_count_xztj_item_gzt);
        }
    }

    public interface OnItemListener {

    }

}
