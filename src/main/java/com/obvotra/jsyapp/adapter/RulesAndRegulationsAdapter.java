/*
 * Fills a RecyclerView list of entries, each showing a title and a publish date formatted as
 * yyyy-MM-dd. Tapping a row hands the row's model and its position to the OnItemInfoListener given
 * to the constructor. mData is replaced by newsItems and extended by addItems, each followed by
 * notifyDataSetChanged. onCreateViewHolder always builds holders with isItem set to true, so their
 * two text views are always looked up.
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
import com.obvotra.jsyapp.bean.ZlkGzOrLcModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RulesAndRegulationsAdapter extends RecyclerView.Adapter<RulesAndRegulationsAdapter.RulesAndRegulationsViewHolder> {
    private List<ZlkGzOrLcModel.DataDTO.ListDTO> mData = new ArrayList<>();
    private Viewable viewable;


    public RulesAndRegulationsAdapter(Viewable viewable, OnItemInfoListener onItemInfoClick) {
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfoClick;
    }

    @NonNull
    @Override
    public RulesAndRegulationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rules_and_regulations, parent, false);
        // With isItem false the holder would leave both text views null and onBindViewHolder would
        // throw NullPointerException on its first setText.
        return new RulesAndRegulationsViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull RulesAndRegulationsViewHolder holder, int position) {
        final ZlkGzOrLcModel.DataDTO.ListDTO mode = mData.get(position);
        holder.mTvContentGzzd.setText(StringUtil.checkStringBlank(mode.getGuizhang_title()));
        // The date follows a fixed label prefix and is formatted by StringUtil.getIntegerTime with
        // the yyyy-MM-dd pattern.
        holder.mTvContentGzzdTime.setText("发布时间："+StringUtil.getIntegerTime(mode.getCreate_time(),"yyyy-MM-dd"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. It stays correct because
                // newsItems and addItems both call notifyDataSetChanged, which rebinds the shown
                // rows, and addItems only appends after existing ones.
                onItemInfoClick.onItemInfoClick(mode,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces every row; a null list throws NullPointerException after the old rows are cleared.
     */
    public void newsItems(List<ZlkGzOrLcModel.DataDTO.ListDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows with no duplicate check, so earlier positions stay
     * unchanged.
     */
    public void addItems(List<ZlkGzOrLcModel.DataDTO.ListDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

   class RulesAndRegulationsViewHolder extends RecyclerView.ViewHolder {
       private TextView mTvContentGzzd;
       private TextView mTvContentGzzdTime;

       /**
        * isItem decides whether the text views are looked up; the only caller shown passes true.
        */
       RulesAndRegulationsViewHolder(View itemView, boolean isItem) {
           super(itemView);
           if (isItem) {
               mTvContentGzzd = (TextView) itemView.findViewById(R.id.tv_content_gzzd);
               mTvContentGzzdTime = (TextView) itemView.findViewById(R.id.tv_content_gzzd_time);
           }
       }
    }

    private RulesAndRegulationsAdapter.OnItemInfoListener onItemInfoClick;

    public interface OnItemInfoListener {
        void onItemInfoClick(ZlkGzOrLcModel.DataDTO.ListDTO mode,int position);
    }
}
