/*
 * Fills a RecyclerView list in which each row shows one department's name, headcount and net pay
 * total. Tapping a row hands the department id and the same pay text to the OnItemListener given
 * to the constructor. mData is replaced by newsItems and extended by addItems, each followed by
 * notifyDataSetChanged. The view holder caches the two text views that onBindViewHolder fills.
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
import com.obvotra.jsyapp.bean.RsbbShiFaXinZiModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RsbbXinZiBaoBiaoAdapter extends RecyclerView.Adapter<RsbbXinZiBaoBiaoAdapter.RsbbXinZiBaoBiaoViewHolder> {

    private static final String TAG = "RsbbXinZiBaoBiaoAdapter";
    private Viewable viewable;
    private List<RsbbShiFaXinZiModel.DataDTO.ListDTO> mData = new ArrayList<>();


    public RsbbXinZiBaoBiaoAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @NonNull
    @Override
    public RsbbXinZiBaoBiaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RsbbXinZiBaoBiaoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xzbb_rsbb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RsbbXinZiBaoBiaoViewHolder holder, int position) {
        final RsbbShiFaXinZiModel.DataDTO.ListDTO mode = mData.get(position);
        // getShifa() goes to getBigDecimal exactly as returned, with "100"; the click handler
        // below computes the same value again from the model rather than reading this text view.
        holder.mTvSfgz.setText("实发工资："+StringUtil.getBigDecimal(mode.getShifa(),"100")+"元");
        // Builds name（count人） with full-width parentheses; a department with count 12 reads as its
        // name followed by （12人）.
        holder.mTvBumen.setText(StringUtil.checkStringBlank(mode.getDepart_name())+"（"+StringUtil.checkStringBlank(mode.getCount())+"人）");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the getBigDecimal result into text, so the listener
                // gets the bare amount without the label or the 元 unit.
                mOnItemListener.onItemClick(mode.getDepart_id(),""+StringUtil.getBigDecimal(mode.getShifa(),"100"));
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces every row; a null list throws NullPointerException after the old rows are already
     * cleared.
     */
    public void newsItems(List<RsbbShiFaXinZiModel.DataDTO.ListDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows with no duplicate check.
     */
    public void addItems(List<RsbbShiFaXinZiModel.DataDTO.ListDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class RsbbXinZiBaoBiaoViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvBumen;
        private TextView mTvSfgz;
        RsbbXinZiBaoBiaoViewHolder(View itemView) {
            super(itemView);
            mTvBumen = (TextView) itemView.findViewById(R.id.tv_bumen);
            mTvSfgz = (TextView) itemView.findViewById(R.id.tv_sfgz);

        }


    }

    private OnItemListener mOnItemListener;
    public interface OnItemListener {
        /**
         * id is the department id; shifa is the formatted amount as text.
         */
        void onItemClick(String id,String shifa);
    }
}
