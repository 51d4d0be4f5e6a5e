/*
 * Lists organisations with a logo, a name, an edition label and a pending marker, and highlights
 * the selected row. The selection is held both in each item's is_check flag and in mCheckPo, and
 * newData, onBindViewHolder and changeCheck keep the two in step. Rows whose ogstatus is "2"
 * ignore taps. Taps on other rows go to the listener, which can call changeCheck to move the
 * highlight.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class QiYeHomeAdapter extends RecyclerView.Adapter<QiYeHomeAdapter.ViewHolder> {
    List<MyQiYeBean.DataDTO.ListDTO> mDatas;
    private Context mContext;

    public QiYeHomeAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        mDatas = new ArrayList<>();
    }

    public void newData(List<MyQiYeBean.DataDTO.ListDTO> list) {
        mDatas.clear();
        mDatas.addAll(list);
        // The index resets to 0 and the last checked item wins. For flags [false, true, true] it
        // ends at 2; if no item is checked it stays at 0.
        mCheckPo = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isIs_check())
                mCheckPo = i;
        }
        notifyDataSetChanged();
    }

    /**
     * Index of the checked row. newData and onBindViewHolder set it from is_check, so it follows the
     * data after newData.
     */
    private int mCheckPo = 0;

    /**
     * 改变选择
     */
    public void changeCheck(int post) {
        // Selecting the row that is already selected does nothing. Otherwise the old flag is
        // cleared and the new one set, and a full refresh redraws both rows. post must be a valid
        // index.
        if (post != mCheckPo) {
            mDatas.get(mCheckPo).setIs_check(false);

            mCheckPo = post;
            mDatas.get(mCheckPo).setIs_check(true);
            notifyDataSetChanged();
        }

    }

    public interface OnItemClickListener {
        void onCLick(int post, MyQiYeBean.DataDTO.ListDTO item);
    }

    private OnItemClickListener mOnItemClickListener;

    @Override
    public QiYeHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.qiye_home_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyQiYeBean.DataDTO.ListDTO listDTO = mDatas.get(position);
        String statue = StringUtil.checkStringBlank(listDTO.getBiaozhun_type());
        String logoUrl = StringUtil.checkStringBlank(listDTO.getOrgan_logo());

        // A logo without "http" anywhere, which also covers "https", is treated as a relative path
        // and given the base host. An empty logo therefore becomes the bare base URL.
        if (!logoUrl.contains("http"))
            logoUrl = "https://img.company.example/" + logoUrl;

        GlideUtils.loadImageViewYuanJiao(mContext, logoUrl, 5, holder.mIvLogoQiyeItem);

        holder.mTvNameQiyeItem.setText(StringUtil.checkStringBlank(listDTO.getOrgan_name()));
        // "1" shows 普通版; any other value, including blank, shows 标准版.
        if (statue.equals("1"))
            holder.mTvTypeQiyeItem.setText("普通版");
        else
            holder.mTvTypeQiyeItem.setText("标准版");

        String ogstatus = StringUtil.checkStringBlank(listDTO.getOgstatus());
        // Status "2" shows the pending marker and hides the check icon. The is_check branch below
        // runs afterwards, so a checked row with status "2" still shows the icon.
        if (ogstatus.equals("2")) {
            holder.mIvIsCheck.setVisibility(View.GONE);
            holder.mTvShz.setVisibility(View.VISIBLE);
        } else {
            // The check icon is left for the is_check branch below to set.
            holder.mTvShz.setVisibility(View.GONE);
        }

        if (listDTO.isIs_check()) {
            // Binding re-syncs mCheckPo with the checked row that was bound last.
            mCheckPo = position;
            holder.mIvIsCheck.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.drawable.bg_f5f5f5_r10);
        } else {

            holder.mIvIsCheck.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.color.cl_FFFFFF);
        }
        // The lambda captures ogstatus and position as they were at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (ogstatus.equals("2"))
                return;
            mOnItemClickListener.onCLick(position, listDTO);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvLogoQiyeItem;
        private TextView mTvNameQiyeItem;
        private TextView mTvTypeQiyeItem;
        private View mV;
        private ImageView mIvIsCheck;
        private TextView mTvShz;

        public ViewHolder(View convertView) {
            super(convertView);
            mIvLogoQiyeItem = (ImageView) convertView.findViewById(R.id.iv_logo_qiye_item);
            mIvIsCheck = (ImageView) convertView.findViewById(R.id.iv_is_check);

            mTvNameQiyeItem = (TextView) convertView.findViewById(R.id.tv_name_qiye_item);
            mTvTypeQiyeItem = (TextView) convertView.findViewById(R.id.tv_type_qiye_item);
            mV = convertView.findViewById(R.id.v);
            mTvShz = (TextView) convertView.findViewById(R.id.tv_shz);
        }
    }
}
