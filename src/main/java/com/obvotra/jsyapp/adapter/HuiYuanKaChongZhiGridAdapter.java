/*
 * Shows amount options in a grid, each cell showing an amount in 元 and a second line that depends
 * on the option's type, and highlights the cells whose is_select flag is set. onBindViewHolder
 * records the position of a selected cell in lastClickPo. changeItemBg, which the host calls after
 * receiving onItemClick, moves the flag from that position to the tapped one. The adapter only
 * reports taps and never changes the selection on its own.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaDetailBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HuiYuanKaChongZhiGridAdapter extends RecyclerView.Adapter<HuiYuanKaChongZhiGridAdapter.RvViewHolder> {
    private List<HfwHuiYuanKaDetailBean.DataDTO.KadetailmsgDTO> mData = new ArrayList<HfwHuiYuanKaDetailBean.DataDTO.KadetailmsgDTO>();

    private Context context;
    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        void onItemClick(int position);
    }

    public HuiYuanKaChongZhiGridAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        mOnItemListener = onItemListener;
    }

    @NonNull
    @Override
    public RvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chongzhi_grid_item, parent, false);

        return new RvViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, int position) {

        HfwHuiYuanKaDetailBean.DataDTO.KadetailmsgDTO kadetailmsgDTO = mData.get(position);
        // content1 is converted by AmountUtil.changeF2Y using the context before 元 is appended.
        holder.mTvPriceChongzhiItem.setText(AmountUtil.changeF2Y(context, StringUtil.checkStringBlank(kadetailmsgDTO.getContent1())) + "元");
        String type = StringUtil.checkStringBlank(kadetailmsgDTO.getType());

        // Type "2" shows a bonus amount in 元, type "4" a number of uses with 次; for any other type
        // the second line is left empty.
        if (type.equals("2")) {
            holder.mTvPrice2ChongzhiItem.setText("送" + AmountUtil.changeF2Y(context, StringUtil.checkStringBlank(kadetailmsgDTO.getContent2())) + "元");
        } else if (type.equals("4")) {
            holder.mTvPrice2ChongzhiItem.setText(StringUtil.checkStringBlank(kadetailmsgDTO.getContent2()) + "次");
        } else {
            holder.mTvPrice2ChongzhiItem.setText("");
        }
        // Binding is the only place lastClickPo learns which cell is selected, so changeItemBg
        // depends on the selected cell having been bound since the last newsItems.
        if (kadetailmsgDTO.isIs_select()) {
            lastClickPo = position;
            holder.itemView.setSelected(true);
            holder.mTvPriceChongzhiItem.setTextColor(ContextCompat.getColor(context, R.color.cl_FFFFFF));
            holder.mTvPrice2ChongzhiItem.setTextColor(ContextCompat.getColor(context, R.color.cl_FFFFFF));
        } else {
            holder.itemView.setSelected(false);
            holder.mTvPriceChongzhiItem.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
            holder.mTvPrice2ChongzhiItem.setTextColor(ContextCompat.getColor(context, R.color.cl_666666));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only passes the position to the host; the highlight moves when the host calls
                // changeItemBg.
                mOnItemListener.onItemClick(position);
            }
        });
    }

    /**
     * Returns the adapter's own list rather than a copy, so flag changes made through it appear on
     * the next bind.
     */
    public List<HfwHuiYuanKaDetailBean.DataDTO.KadetailmsgDTO> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void newsItems(List<HfwHuiYuanKaDetailBean.DataDTO.KadetailmsgDTO> listBeans) {
        mData.clear();
        mData.addAll(listBeans);
        // Holds 0 until the selected cell is bound and overwrites it.
        lastClickPo = 0;
        notifyDataSetChanged();
    }

    /**
     * Position of the cell last bound as selected, not simply the last position the user tapped.
     */
    private int lastClickPo = 0;

    /**
     * Tapping the recorded cell again does nothing. Otherwise, with lastClickPo at 0 and a tap on
     * 2, cell 2 is flagged and redrawn, then cell 0 is unflagged and redrawn, and the rebind of
     * cell 2 sets lastClickPo to 2. postion must be a valid index, or get throws.
     */
    public void changeItemBg(int postion) {
        if (lastClickPo != postion) {
            if (!mData.get(postion).isIs_select())
                mData.get(postion).setIs_select(true);
            notifyItemChanged(postion);
            // Cell lastClickPo is unflagged even when no cell was selected before, because
            // lastClickPo starts at 0.
            mData.get(lastClickPo).setIs_select(false);
            notifyItemChanged(lastClickPo);
        }
    }

    static class RvViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mLlBgChongzhiItem;
        private TextView mTvPriceChongzhiItem;
        private TextView mTvPrice2ChongzhiItem;

        RvViewHolder(View itemView) {
            super(itemView);
            mLlBgChongzhiItem = itemView.findViewById(R.id.ll_bg_chongzhi_item);
            mTvPriceChongzhiItem = itemView.findViewById(R.id.tv_price_chongzhi_item);
            mTvPrice2ChongzhiItem = itemView.findViewById(R.id.tv_price2_chongzhi_item);
        }
    }
}
