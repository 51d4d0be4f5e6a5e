/*
 * Lists ShopYingShouBean.DataBean rows, each showing an amount, a settlement label, a date and an
 * info view. A status of "0" gets the unsettled look, with no date and a greyed info view. Any
 * other status gets the settled look, with a formatted date and the info view in the primary
 * colour. A tap on the info view reaches OnItemListener only when status is exactly "1". Rows are
 * supplied through newsItems or addItems, each followed by a full redraw.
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
import com.obvotra.jsyapp.bean.ShopYingShouBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopYingShouAdapter extends RecyclerView.Adapter<ShopYingShouAdapter.ShopYingShouAdapterViewHolder> {
    private static final String TAG = "XztjzzryAdapter";
    private List<ShopYingShouBean.DataBean> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;
    private Viewable viewable;

    public ShopYingShouAdapter(Viewable viewable,OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public ShopYingShouAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopYingShouAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yingshou, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopYingShouAdapterViewHolder holder, int position) {
        final ShopYingShouBean.DataBean mode = mData.get(position);
        // Only status "0" takes this branch and shows "未结算" with "——" as the date. Everything
        // else, for example "1" or "2", shows "已结算" and the jiesuan_time formatted by
        // StringUtil.times with the "yyyy-MM-dd" pattern.
        if(mode.getStatus().equals("0")){
            holder.tvJiesuan.setText("未结算");
            holder.tvJiesuan.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(),R.color.cl_ef9c00));
            holder.tvInfo.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(),R.color.third_level_title));
            holder.tvTime.setText("——");
        }else{
            holder.tvJiesuan.setText("已结算");
            holder.tvJiesuan.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(),R.color.first_level_title));
            holder.tvInfo.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(),R.color.colorPrimary));
            holder.tvTime.setText(StringUtil.times(mode.getJiesuan_time(),"yyyy-MM-dd"));
        }
        // The empty-string concatenation turns whatever getBigDecimal returns into text for
        // setText.
        holder.tvYingshou.setText("" + StringUtil.getBigDecimal(mode.getYingshou_money()));
        holder.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is for "1" rather than "not 0", so a row whose status is "2" looks
                // settled but its info tap calls nothing.
                if (mode.getStatus().equals("1")) {
                    mOnItemListener.onDetailClick(mode);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ShopYingShouAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvYingshou;
        TextView tvJiesuan;
        TextView tvInfo;

        ShopYingShouAdapterViewHolder(View v) {
            super(v);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvYingshou = (TextView) v.findViewById(R.id.tv_yingshou);
            tvJiesuan = (TextView) v.findViewById(R.id.tv_jiesuan);
            tvInfo = v.findViewById(R.id.tv_info);
        }
    }

    /**
     * Clears and then adds, so the list mirrors items exactly; a null list makes addAll throw.
     */
    public void newsItems(List<ShopYingShouBean.DataBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<ShopYingShouBean.DataBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Receives the whole row bean, and only for rows whose status is "1".
     */
    public interface OnItemListener {
        void onDetailClick(ShopYingShouBean.DataBean mode);
    }
}
