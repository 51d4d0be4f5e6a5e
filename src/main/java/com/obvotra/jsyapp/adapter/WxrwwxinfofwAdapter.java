/*
 * Lists service entries as numbered rows of name and price, using the same row layout as the parts
 * list. It also totals their prices with getZongjia. Every mutator edits the adapter's own list
 * and calls notifyDataSetChanged. Each price string is parsed to a long and formatted with
 * AmountUtil.changeF2Y for display, while the total adds the raw strings as ints.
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

public class WxrwwxinfofwAdapter extends RecyclerView.Adapter<WxrwwxinfofwAdapter.ViewHolder> {

    /**
     * Owned by the adapter; items from newsItems and addItems are copied in, not referenced.
     */
    private List<WxrwfanganBean.DataBean.ServicesListBean> mData = new ArrayList<>();
    private Context context;
    private OonEdChangeListener oonEdChangeListener;

    public WxrwwxinfofwAdapter(Context context ) {
        this.context = context;
    }

    public void addItem(WxrwfanganBean.DataBean.ServicesListBean data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Clears first, then copies the given services, so the previous rows are dropped.
     */
    public void newsItems(List<WxrwfanganBean.DataBean.ServicesListBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addItems(List<WxrwfanganBean.DataBean.ServicesListBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changes made through it skip notifyDataSetChanged.
     */
    public List<WxrwfanganBean.DataBean.ServicesListBean> getXiangMuData() {
        return mData;
    }

    /**
     * True when there are no services.
     */
    public boolean isDataNull() {
        return mData.size() > 0 ? false : true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_pj_wxxx_wxrw, the same row layout the parts adapter uses.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pj_wxxx_wxrw, parent, false));
        return holder;
    }
    /**
     * Running total that getZongjia resets before summing.
     */
    private int zongjia=0;
    @Override
    public void onBindViewHolder(final ViewHolder holder, int positions) {
        // Null entries return early and leave the row's views as they were.
        if (mData.get(positions) == null) {
            return;
        }
        WxrwfanganBean.DataBean.ServicesListBean bean = mData.get(positions);
        // Shows a 1-based row number, so index 2 reads "3".
        holder.mTvNum.setText(positions+1+"");
        holder.mTvPartName.setText(StringUtil.checkStringBlank(bean.getServices_name()));
        try {
            // An empty, non-numeric or failing price makes the catch set blank text instead of
            // crashing the bind.
            String tvmoney = AmountUtil.changeF2Y(Long.parseLong(StringUtil.checkStringBlank(bean.getServices_price())));
            holder.mTvPartPrice.setText(tvmoney);
        } catch (Exception e) {
            e.printStackTrace();
            holder.mTvPartPrice.setText("");
        }
    }

    /**
     * Adds each services_price parsed with Integer.parseInt; for example, "80" and "120" give 200.
     * An empty list returns 0, and a price that is not an int throws NumberFormatException.
     */
    public int getZongjia(){
        zongjia=0;
        if(mData.size()>0){
            for(WxrwfanganBean.DataBean.ServicesListBean bean: mData){
                zongjia+=Integer.parseInt(bean.getServices_price());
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
     * Holds the number, name and price views; mT1 is looked up but not written.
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
    /**
     * Callback type whose method takes a price as a double.
     */
    public interface OonEdChangeListener {
        void onEdChange(double price);
    }
}
