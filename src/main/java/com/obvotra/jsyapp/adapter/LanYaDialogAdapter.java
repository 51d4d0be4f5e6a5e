/*
 * Lists maps with the keys "DeviceName" and "BDAddress" in a RecyclerView using the
 * item_xinghao_liebiao row. Each row shows the device name, and tapping it passes that entry's
 * BDAddress value to the OnItemListener. newsItems replaces the entries and clear empties them,
 * and each then redraws the list.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LanYaDialogAdapter extends RecyclerView.Adapter<LanYaDialogAdapter.ViewHolder> {

    private Context      context;
    /**
     * A package-private field holding the adapter's own list; newsItems copies entries into it
     * rather than keeping the caller's list.
     */
    List<Map<String, String>> mData    = new ArrayList<>();
    private  OnItemListener onItemListener;

    public LanYaDialogAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }

    //新的数据
    public void newsItems(List<Map<String, String>> serverBeans) {
        mData.clear();
        mData.addAll(serverBeans);
        notifyDataSetChanged();
    }


    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, still
        // passing parent so the row gets its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xinghao_liebiao, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null map entry is skipped, so a recycled holder keeps the name and click listener of
        // the row it last showed.
        if (mData.get(position) == null) {
            return;
        }
        // A missing "DeviceName" key gives null from Map.get, which then goes through
        // checkStringBlank like a blank name.
        String name = StringUtil.checkStringBlank(mData.get(position).get("DeviceName"));
        holder.mTvName.setText(name);
        holder.mLlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is looked up again at click time using the position captured at bind, so
                // the address comes from whatever entry sits at that index when the row is tapped.
                onItemListener.onItemClick(mData.get(position).get("BDAddress"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLlName;
        private TextView     mTvName;

        public ViewHolder(View view) {
            super(view);
            mLlName = (LinearLayout) view.findViewById(R.id.ll_name);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemListener {
        void onItemClick(String bdaddress);
    }
}
