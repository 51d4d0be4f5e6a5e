/*
 * Fills a choice list in a dialog with HfwHuiyuankaTypeBean entries, showing each entry's
 * description text and reporting the tapped entry to OnItemListener. newsItems replaces the held
 * list and redraws it. There is no append method, so each call shows exactly the entries it is
 * given.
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
import com.obvotra.jsyapp.bean.HfwHuiyuankaTypeBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogRvChooseAdapter extends RecyclerView.Adapter<DialogRvChooseAdapter.DialogRvChooseAdapterViewHolder> {

    private Context context;
    private List<HfwHuiyuankaTypeBean> mData = new ArrayList<>();
    /**
     * Must be non-null, because every row tap calls it directly.
     */
    private OnItemListener mOnItemListener;
    public DialogRvChooseAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.mOnItemListener=onItemListener;
    }

    @Override
    public DialogRvChooseAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_rv_choose_item, parent, false);
        return new DialogRvChooseAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogRvChooseAdapterViewHolder holder, int position) {
        // The click listener is replaced on each bind and captures this entry, so a tap delivers
        // the entry the holder currently shows.
        final HfwHuiyuankaTypeBean myBean = mData.get(position);
        holder.tvTxt.setText(StringUtil.checkStringBlank(myBean.getMiaosu()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the entry is passed, not its position, so the listener needs no index into
                // this adapter's list.
                mOnItemListener.onItemClick(myBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * The elements are copied into mData, so later changes to the caller's list are not seen here.
     * An empty list clears the choices.
     */
    public void newsItems(List<HfwHuiyuankaTypeBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    static class DialogRvChooseAdapterViewHolder extends RecyclerView.ViewHolder {


        private TextView tvTxt;


        DialogRvChooseAdapterViewHolder(View view) {
            super(view);

            this.tvTxt = (TextView) view.findViewById(R.id.tv_txt);
        }
    }

    /**
     * Receives the entry of the tapped row.
     */
    public interface OnItemListener{

        public void onItemClick(HfwHuiyuankaTypeBean bean);
    }
}
