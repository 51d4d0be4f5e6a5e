/*
 * Lists part entries as numbered rows of name and price. It also totals their prices with
 * getZongjia. Every mutator edits the adapter's own list and calls notifyDataSetChanged, so the
 * rows redraw in full. Each price string is parsed to a long and passed through
 * AmountUtil.changeF2Y for display. The total, by contrast, adds the raw strings parsed as ints.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.WxrwfanganBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WxrwwxinfoPjAdapter extends RecyclerView.Adapter<WxrwwxinfoPjAdapter.ViewHolder> {

    /**
     * Owned by the adapter: newsItems and addItems copy elements in and never keep the caller's
     * list.
     */
    private List<WxrwfanganBean.DataBean.PartsListBean> mData = new ArrayList<>();
    private Context context;

    public WxrwwxinfoPjAdapter(Context context) {
        this.context = context;
    }

    public void addItem(WxrwfanganBean.DataBean.PartsListBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows: the list is cleared first, then the given items are copied in.
     */
    public void newsItems(List<WxrwfanganBean.DataBean.PartsListBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<WxrwfanganBean.DataBean.PartsListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }


    /**
     * True when there are no rows.
     */
    public boolean isDataNull() {
        return mData.size() > 0 ? false : true;
    }

    /**
     * Returns the live backing list, so edits through it change the adapter without a notify.
     */
    public List<WxrwfanganBean.DataBean.PartsListBean> getPeiJianData() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pj_wxxx_wxrw, parent, false));
        return holder;
    }
    /**
     * Scratch total that getZongjia resets to 0 on each call.
     */
    private int zongjia=0;
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null entry returns at once, so that row's views are not set.
        if (mData.get(position) == null) {
            return;
        }
        WxrwfanganBean.DataBean.PartsListBean bean = mData.get(position);
        // Numbering is 1-based: position 0 shows "1".
        holder.mTvNum.setText(position+1+"");
        holder.mTvPartName.setText(StringUtil.checkStringBlank(bean.getParts_name()));
        try {
            // The price goes through checkStringBlank, then Long.parseLong, then changeF2Y. Any
            // exception on the way leaves the price text blank.
            String tvmoney = AmountUtil.changeF2Y(Long.parseLong(StringUtil.checkStringBlank(bean.getParts_price())));
            holder.mTvPartPrice.setText(tvmoney);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTvPartPrice.setText("");
        }
    }

    /**
     * Sums the raw price strings as ints. For example, "150" and "200" give 350. An empty list
     * gives 0, and a null or non-numeric price throws NumberFormatException.
     */
    public int getZongjia(){
        zongjia=0;
        if(mData.size()>0){
            for(WxrwfanganBean.DataBean.PartsListBean bean: mData){
                zongjia+=Integer.parseInt(bean.getParts_price());
            }
            return zongjia;
        }else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Binds the num, name and price text views of item_pj_wxxx_wxrw; mT1 is looked up but not set
     * in binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvNum;
        private TextView mTvPartName;
        private TextView mT1;
        private TextView mTvPartPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvNum = (TextView) itemView.findViewById(R.id.tv_num);
            mTvPartName = (TextView) itemView.findViewById(R.id.tv_part_name);
            mT1 = (TextView) itemView.findViewById(R.id.t1);
            mTvPartPrice = (TextView) itemView.findViewById(R.id.tv_part_price);
        }
    }
}
