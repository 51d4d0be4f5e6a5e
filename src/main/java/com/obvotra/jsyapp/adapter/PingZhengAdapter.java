/*
 * Shows voucher entries, each with a title, a nested three-column image grid built from
 * comma-separated image URLs, and a rejection reason that appears only when it is not blank. Image
 * taps inside a grid are forwarded to the pzClickListener with the tapped image index and that
 * grid's media list. Rows are only ever appended, through addItems, and setPzClickListener must be
 * called before any image is tapped.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.VoucherModel;
import com.obvotra.jsyapp.utils.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PingZhengAdapter extends RecyclerView.Adapter<PingZhengAdapter.ViewHolder> {

    private List<VoucherModel.DataBean> mData = new ArrayList<>();
    private pzClickListener mPzClickListener;

    private Context context;

    public PingZhengAdapter(Context context) {
        this.context = context;
    }

    public void setPzClickListener(pzClickListener mPzClickListener) {
        this.mPzClickListener = mPzClickListener;
    }

    public void addItems(List<VoucherModel.DataBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();

    }


    /**
     * Holds only the grid adapter created by the most recent bind; every bind overwrites it.
     */
    private BaoXiuInfoImgAdapter gridImgCanClickAdapter;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wx_pingzheng, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvTitlePingzheng.setText(StringUtil.checkStringBlank(mData.get(position).getVoucher()));

        // A new grid adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous row's images.
        gridImgCanClickAdapter = new BaoXiuInfoImgAdapter(context);
        holder.mRvUrl.setLayoutManager(new GridLayoutManager(context, 3));
        holder.mRvUrl.setAdapter(gridImgCanClickAdapter);
        gridImgCanClickAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> data) {
                // Here position is the image index within the grid and hides the outer row
                // position. If no listener was set, this call throws NullPointerException.
                mPzClickListener.pzClick(position, data);
            }
        });

        String voucher_imgurls = mData.get(position).getVoucher_imgurls();
        // The regex "\\," matches a literal comma, so "a.jpg,b.jpg" gives two entries and an empty
        // string gives one empty entry. A null voucher_imgurls throws here.
        String[] split = voucher_imgurls.split("\\,");
        ArrayList<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(split));

        gridImgCanClickAdapter.addItems(list);


        // A blank reason hides the view, so a recycled row does not keep an older reason.
        if (StringUtil.isBlank(mData.get(position).getReason())) {
            holder.mTvJujueLiyou.setVisibility(View.GONE);
        } else {
            holder.mTvJujueLiyou.setVisibility(View.VISIBLE);
            holder.mTvJujueLiyou.setText("拒绝理由:" + mData.get(position).getReason());
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitlePingzheng;
        private RecyclerView mRvUrl;
        private TextView mTvJujueLiyou;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitlePingzheng = (TextView) itemView.findViewById(R.id.tv_title_pingzheng);

            mRvUrl = (RecyclerView) itemView.findViewById(R.id.rv_url);
            mTvJujueLiyou = (TextView) itemView.findViewById(R.id.tv_jujue_liyou);
        }
    }


    public interface pzClickListener {
        void pzClick(int position, List<LocalMedia> list);
    }
}
