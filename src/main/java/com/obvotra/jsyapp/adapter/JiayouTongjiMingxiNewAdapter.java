/*
 * Lists records, each row showing its date, a signed price, the prcieyue value and a 详情 (details)
 * label. The oil_type code decides the sign, the label colour and whether the row can be tapped;
 * enabled rows send their position and item to OnItemListener.onDetailClick. Data comes only
 * through newsItems, which replaces the list, and addItems, which appends to it, each followed by
 * a full redraw.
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
import com.obvotra.jsyapp.bean.JiaYouTongJiMingXiModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class JiayouTongjiMingxiNewAdapter extends RecyclerView.Adapter<JiayouTongjiMingxiNewAdapter.JJiayouTongjiMingxiNewAdapterNewViewHolder> {
    private static final String TAG = "JiayouTongjiMingxiNewAdapter";
    private List<JiaYouTongJiMingXiModel.DataDTO.ListDTO> mData;
    private OnItemListener mOnItemListener;
    /**
     * Supplies the activity used as the context for resolving the label colour.
     */
    private Viewable viewable;


    public JiayouTongjiMingxiNewAdapter(Viewable viewable, OnItemListener mOnItemListener){
        mData = new ArrayList<>();
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public JiayouTongjiMingxiNewAdapter.JJiayouTongjiMingxiNewAdapterNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JJiayouTongjiMingxiNewAdapterNewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiayou_record_new, parent, false));

    }

    @Override
    public void onBindViewHolder(JiayouTongjiMingxiNewAdapter.JJiayouTongjiMingxiNewAdapterNewViewHolder holder,  int position) {
        JiaYouTongJiMingXiModel.DataDTO.ListDTO mode = mData.get(position);

        holder.mTvTimeJiayou.setText(StringUtil.getIntegerTime(mode.getCreate_time(), "yyyy-MM-dd"));


        boolean isEnable = false;
        // These defaults cover any oil_type other than "1" or "2": a grey label and a disabled
        // row. Such rows keep whatever amount text the recycled view already had, since neither
        // branch below sets it.
        int nColor = R.color.cl_999999;
        String Oil_type = StringUtil.checkStringBlank(mode.getOil_type());
        // Type "1" gets a plus sign and an enabled, primary-coloured row, while type "2" gets a
        // minus sign and stays grey and disabled; for example, a price of 50 shows as +50 for type
        // 1 and -50 for type 2.
        if (Oil_type.equals("1")) {
            nColor = R.color.colorPrimary;
            isEnable = true;
            holder.mTvMoneyAddJiayou.setText("+" + mode.getPrice());
        } else if (Oil_type.equals("2")) {
            nColor = R.color.cl_999999;
            isEnable = false;
            holder.mTvMoneyAddJiayou.setText("-" + mode.getPrice());
        }


        // The prcieyue string is shown as received, with no blank check or formatting.
        holder.mTvMoneyYueJiayou.setText(mode.getPrcieyue());


        holder.mTvStatueJiayou.setText("详情");
        holder.mTvStatueJiayou.setTextColor(ContextCompat.getColor(viewable.getTargetActivity(), nColor));

        // A disabled view does not perform clicks, so although every row gets a listener, only
        // type "1" rows reach onDetailClick.
        holder.itemView.setEnabled(isEnable);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * 更新内容
     */
    public void newsItems(List<JiaYouTongJiMingXiModel.DataDTO.ListDTO> content) {
        // Replaces all rows; content must not be null.
        mData.clear();
        mData.addAll(content);
        notifyDataSetChanged();
    }

    /**
     * 更新内容
     */
    public void addItems(List<JiaYouTongJiMingXiModel.DataDTO.ListDTO> content) {
        // Appends content after the current rows.
        mData.addAll(content);
        notifyDataSetChanged();
    }


    class JJiayouTongjiMingxiNewAdapterNewViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvStatueJiayou;
        private TextView mTvTimeJiayou;
        private TextView mTvMoneyAddJiayou;
        private TextView mTvMoneyDelJiayou;
        private TextView mTvMoneyYueJiayou;

        JJiayouTongjiMingxiNewAdapterNewViewHolder(View itemView) {
            super(itemView);
            mTvStatueJiayou = itemView.findViewById(R.id.tv_statue_jiayou);
            mTvTimeJiayou = itemView.findViewById(R.id.tv_time_jiayou);
            mTvMoneyAddJiayou = itemView.findViewById(R.id.tv_money_add_jiayou);
            mTvMoneyDelJiayou = itemView.findViewById(R.id.tv_money_del_jiayou);
            mTvMoneyYueJiayou = itemView.findViewById(R.id.tv_money_yue_jiayou);
        }
    }


    public interface OnItemListener{

        void onDetailClick(int position, JiaYouTongJiMingXiModel.DataDTO.ListDTO mode);
    }

}
