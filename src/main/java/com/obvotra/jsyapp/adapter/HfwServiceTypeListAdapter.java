/*
 * Shows service types by name, one row per DataBean. Tapping a row passes that row's bean to
 * OnItemListener.onDetailClick. newsItems replaces the whole list and redraws it with
 * notifyDataSetChanged.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.HfwfuwuTypeModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HfwServiceTypeListAdapter extends RecyclerView.Adapter<HfwServiceTypeListAdapter.HfwServiceTypeListAdapterViewHolder>{

    private static final String TAG = "HfwServiceTypeListAdapter";

    private Viewable viewable;

    private List<HfwfuwuTypeModel.DataBean> mData = new ArrayList<>();

    private OnItemListener mOnItemListener;

    public HfwServiceTypeListAdapter(Viewable viewable,OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener=mOnItemListener;
    }

    @NonNull
    @Override
    public HfwServiceTypeListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_type_hfw, parent, false);
        return new HfwServiceTypeListAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HfwServiceTypeListAdapterViewHolder holder, int position) {
        HfwfuwuTypeModel.DataBean mode = mData.get(position);

        //标题
        holder.mTvTypeName.setText(StringUtil.checkStringBlank(mode.getFuwutype_name()));

        // The click handler uses mode, the bean fetched at bind time, so it reports whichever row
        // this holder was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(mode);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Clears and refills the same list object rather than swapping in the caller's list, so later
     * changes to the caller's list do not affect the adapter.
     */
    public void newsItems(List<HfwfuwuTypeModel.DataBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    class HfwServiceTypeListAdapterViewHolder extends RecyclerView.ViewHolder{

        private TextView mTvTypeName;

        HfwServiceTypeListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTypeName = (TextView) itemView.findViewById(R.id.tv_type_name);
        }
    }

    public interface OnItemListener{
        void onDetailClick(HfwfuwuTypeModel.DataBean mode);
    }
}
