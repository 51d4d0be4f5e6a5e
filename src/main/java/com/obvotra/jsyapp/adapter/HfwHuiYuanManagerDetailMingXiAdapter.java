/*
 * Shows the transaction records of one card in a RecyclerView, with a header row at position 0
 * followed by one row per DataDTO. The header reads the first record's remaining value, and every
 * row formats amounts according to mType, the card type set by setType. Adapter positions are
 * offset by one: getItemCount adds the header, getItemViewType marks position 0, and
 * getRealPosition subtracts one to index mData. Data comes in through newDatas, which replaces the
 * list, or addData, which appends to it; setType and both loaders refresh every row.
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
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiYuanManagerDetailMingXiAdapter extends RecyclerView.Adapter<HfwHuiYuanManagerDetailMingXiAdapter.RViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * Assigned by the two-argument constructor; each row tap calls it with that row's record.
     */
    public OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<HfwHuiYuanManagerDetailMingXiBean.DataDTO> mData;
    //头部需要显示的信息
    private String mHeaderNum = "";
    private String mHeaderMiaoSu = "";
    //卡类型：2储值3积分4次数
    private String mType = "";

    public HfwHuiYuanManagerDetailMingXiAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    public HfwHuiYuanManagerDetailMingXiAdapter(Context context, OnItemClickListener listener) {
        this.mContext = context;
        this.mOnItemClickListener = listener;
        mData = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it are not shown
     * until a notify call.
     */
    public List<HfwHuiYuanManagerDetailMingXiBean.DataDTO> getData() {
        return mData;
    }

    /**
     * Clears first, then addData appends and triggers the single refresh.
     */
    public void newDatas(List<HfwHuiYuanManagerDetailMingXiBean.DataDTO> addMessages) {
        mData.clear();
        addData(addMessages);
    }

    /**
     * Until this is called mType is "", so the header label stays empty and amounts are shown
     * unconverted; the full refresh re-formats rows already bound.
     */
    public void setType(String mType) {
        this.mType = mType;
        notifyDataSetChanged();
    }

    public void addData(List<HfwHuiYuanManagerDetailMingXiBean.DataDTO> addMessages) {
        mData.addAll(addMessages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HfwHuiYuanManagerDetailMingXiAdapter.RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The normal row layout is the fallback. The viewType is also passed to RViewHolder so
        // that it looks up only the views of the inflated layout.
        int resXml = R.layout.hyk_mingxi_item;
        if (viewType == TYPE_HEADER) {
            resXml = R.layout.hyk_mingxi_head;
        } else if (viewType == TYPE_NORMAL) {
            resXml = R.layout.hyk_mingxi_item;
        }
        View infView = LayoutInflater.from(parent.getContext()).inflate(resXml, parent, false);
        return new RViewHolder(infView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final HfwHuiYuanManagerDetailMingXiAdapter.RViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_HEADER) {
            String txtSurplus_ = "";
            String surplus_ = "";
            // An mType outside "2", "3" and "4" still shows the value unconverted but leaves the
            // label empty.
            if (mType.equals("2")) {
                //储值：显示第一条明细的余额，金额由分转元
                surplus_ = mData.size() > 0 ? AmountUtil.changeF2Y(StringUtil.checkStringBlank(mData.get(0).getShengyucount())) : "0";
                txtSurplus_ = "当前余额";
            } else {
                //次数和积分 显示剩余：以及次数，显示的是第一个明细的余额值
                surplus_ = mData.size() > 0 ? StringUtil.checkStringBlank(mData.get(0).getShengyucount()) : "0";
                if (mType.equals("3")) {
                    txtSurplus_ = "当前积分";
                } else if (mType.equals("4")) {
                    txtSurplus_ = "剩余次数";
                }
            }
            // With an empty list the header still exists and shows "0", since getItemCount always
            // counts it.
            holder.tvNumYuHead.setText(surplus_);
            holder.tvTxtYuHead.setText(txtSurplus_);
        } else if (itemViewType == TYPE_NORMAL) {
            // Uses the holder's layout position minus one; for example, layout position 3 maps to
            // mData index 2.
            int realPosition = getRealPosition(holder);
            final HfwHuiYuanManagerDetailMingXiBean.DataDTO mode = mData.get(realPosition);

            //说明
            holder.tvMiasuMxItem.setText(StringUtil.checkStringBlank(mode.getMiaosu()));

            //1充值、分领取2消耗
            String symbol = "";
            // Record type "1" gives "+" unless the card type is "4", record type "2" gives "-",
            // and any other type gives no sign. For example, card "3", record "2" and xiaofeicount
            // "10" show "-10".
            if (StringUtil.checkStringBlank(mode.getType()).equals("1")) {
                symbol = mType.equals("4") ? "" : "+";//次数显示无+-只使用显示数字
            } else if (StringUtil.checkStringBlank(mode.getType()).equals("2")) {
                symbol = "-";
            }

            //储值时将余额和消费金额由分转元显示
            String xiaofei = "";
            String yue = "";
            // For card type "2" both the spent amount and the balance go through
            // AmountUtil.changeF2Y, and the sign is prefixed after conversion.
            if (mType.equals("2")) {
                xiaofei = symbol + AmountUtil.changeF2Y(StringUtil.checkStringBlank(mode.getXiaofeicount()));
                yue = AmountUtil.changeF2Y(StringUtil.checkStringBlank(mode.getShengyucount()));
            } else {
                xiaofei = symbol + StringUtil.checkStringBlank(mode.getXiaofeicount());
                yue = StringUtil.checkStringBlank(mode.getShengyucount());
            }
            holder.tvXfMxItem.setText(xiaofei);
            holder.tvYueMxItem.setText(yue);

            //日期
            holder.tvTimeMxItem.setText(StringUtil.getIntegerTime(mode.getCreate_time(), "yyyy-MM-dd"));

            //备注
            if (StringUtil.isBlank(mode.getBeizhu())) {
                // Hidden when blank and explicitly made visible otherwise, because a recycled row
                // may arrive hidden.
                holder.tvBzMxItem.setVisibility(View.GONE);
            } else {
                holder.tvBzMxItem.setVisibility(View.VISIBLE);
                holder.tvBzMxItem.setText(mode.getBeizhu());
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only the record, not its position.
                    mOnItemClickListener.onClickItemListener(mode);
                }
            });
        }
    }


    public int getRealPosition(RViewHolder holder) {
        //去掉头部后的实际index
        int position = holder.getLayoutPosition();
        return position - 1;
    }

    @Override
    public int getItemCount() {
        // Always at least 1, so the header row is shown even when there are no records.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;

        return TYPE_NORMAL;
    }

    public class RViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNumYuHead;
        private TextView tvTxtYuHead;

        private TextView tvMiasuMxItem;
        private TextView tvXfMxItem;
        private TextView tvTimeMxItem;
        private TextView tvYueMxItem;
        private TextView tvBzMxItem;

        /**
         * viewType decides which fields init fills. Fields of the other layout stay null, and
         * onBindViewHolder only touches the ones matching the row type.
         */
        public RViewHolder(View v, int viewType) {
            super(v);
            init(v, viewType);
        }

        private void init(View v, int viewType) {
            if (viewType == TYPE_HEADER) {
                tvNumYuHead = (TextView) v.findViewById(R.id.tv_num_yu_head);
                tvTxtYuHead = (TextView) v.findViewById(R.id.tv_txt_yu_head);
            } else if (viewType == TYPE_NORMAL) {
                tvMiasuMxItem = (TextView) v.findViewById(R.id.tv_miasu_mx_item);
                tvXfMxItem = (TextView) v.findViewById(R.id.tv_xf_mx_item);
                tvTimeMxItem = (TextView) v.findViewById(R.id.tv_time_mx_item);
                tvYueMxItem = (TextView) v.findViewById(R.id.tv_yue_mx_item);
                tvBzMxItem = (TextView) v.findViewById(R.id.tv_bz_mx_item);
            }
        }
    }

    public interface OnItemClickListener {
        void onClickItemListener(HfwHuiYuanManagerDetailMingXiBean.DataDTO mode);
    }
}
