/*
 * Shows a ranked list of users built from YuanGongGongZuoJinDuBean items, where the rank is the
 * row's position plus one and the first three ranks get their own text colours. Each row also
 * shows the username, the weikaishicount value and the end time as a yyyy-MM-dd date. Tapping
 * either of the last two texts passes the user's id and name to OnItemListener.onDetailClick.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YwbbYanFaBaoBiaoAdapter  extends RecyclerView.Adapter<YwbbYanFaBaoBiaoAdapter.YwbbYanFaBaoBiaoAdapterViewHolder> {
    private static final String TAG = "XztjzzryAdapter";
    private List<YuanGongGongZuoJinDuBean.DataDTO.ListDTO> mData = new ArrayList<>();
    private Viewable viewable;
    /**
     * Called from click handlers without a null check, so the constructor must be given a
     * listener.
     */
    private OnItemListener mOnItemListener;
    public interface OnItemListener {

        /**
         * Both arguments have passed through StringUtil.checkStringBlank before the call.
         */
        void onDetailClick(String userId,String userName);
    }
    public YwbbYanFaBaoBiaoAdapter(Viewable viewable,OnItemListener  onItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = onItemListener;
    }

    @Override
    public YwbbYanFaBaoBiaoAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YwbbYanFaBaoBiaoAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yfbb_ywbb, parent, false));
    }

    @Override
    public void onBindViewHolder(YwbbYanFaBaoBiaoAdapterViewHolder holder, int position) {
        YuanGongGongZuoJinDuBean.DataDTO.ListDTO mode = mData.get(position);
        // The int is turned into a String first, because setText with an int would look it up as a
        // string resource. Position 0 shows "1".
        holder.mTvPo.setText(""+(position+1));
        // Colour follows the row's place in mData, so ranking depends on the order the caller
        // supplies. The else branch matters because a recycled holder would otherwise keep a
        // top-three colour.
        if (position == 0){
            holder.mTvPo.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(),R.color.cl_df0024));
        }else if (position == 1){
            holder.mTvPo.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(),R.color.cl_ef0c00));
        }else if (position == 2){
            holder.mTvPo.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(),R.color.cl_009f3c));
        }else {
            holder.mTvPo.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(),R.color.cl_333333));
        }
        holder.mTvUname.setText(StringUtil.checkStringBlank(mode.getUsername()));
        // mTvEndTime carries the count and mTvChakan carries the end date. Both get the same click
        // handler, which captures this row's item.
        holder.mTvEndTime.setText(StringUtil.checkStringBlank(mode.getWeikaishicount()));
        holder.mTvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemListener.onDetailClick(StringUtil.checkStringBlank(mode.getUser_id()),StringUtil.checkStringBlank(mode.
                        getUsername()));
            }
        });
        holder.mTvChakan.setText(StringUtil.getIntegerTime(mode.getEnd_time(),"yyyy-MM-dd"));
        holder.mTvChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemListener.onDetailClick(StringUtil.checkStringBlank(mode.getUser_id()),StringUtil.checkStringBlank(mode.
                        getUsername()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    /**
     * Replaces the rows; ranks and colours are recomputed from the new order on the full refresh.
     */
    public void newsItems(List<YuanGongGongZuoJinDuBean.DataDTO.ListDTO> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }
    public void addItems(List<YuanGongGongZuoJinDuBean.DataDTO.ListDTO> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }
    class YwbbYanFaBaoBiaoAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPo;
        private TextView mTvUname;
        private TextView mTvEndTime;
        private TextView mTvChakan;

        YwbbYanFaBaoBiaoAdapterViewHolder(View view) {
            super(view);
            mTvPo = (TextView) view.findViewById(R.id.tv_po);
            mTvUname = (TextView) view.findViewById(R.id.tv_uname);
            mTvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
            mTvChakan = (TextView) view.findViewById(R.id.tv_chakan);
        }
    }
}
