/*
 * Lists users with a round avatar, name and mobile number, and passes the mobile number of a
 * tapped row to the OnItemListener. Data arrives only by appending through addItems, so a refresh
 * is clear followed by addItems, and both rebind every row. Views are inflated and images loaded
 * with the Context from the constructor.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.WXUserModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GongChengShiAdapter extends RecyclerView.Adapter<GongChengShiAdapter.ViewHolder> {

    private OnItemListener onItemListener;
    /**
     * Never null; only addItems and clear change it.
     */
    private List<WXUserModel.DataBean> mData = new ArrayList<>();
    private Context context;

    public GongChengShiAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }

    public void addItems(List<WXUserModel.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wx_user_liebiao, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getUser_name()));
        holder.mTvPhone.setText(StringUtil.checkStringBlank(mData.get(position).getMobile()));
        // loadImageViewYuan loads the icon address, after checkStringBlank, into the avatar view.
        GlideUtils.loadImageViewYuan(context,StringUtil.checkStringBlank(mData.get(position).getIcon()),holder.mIvTouxiang);
        // The click captures the bind-time position, which still matches because each list change
        // rebinds all rows.
        holder.mRlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the mobile string, not the row or its position.
                onItemListener.onItemClick(StringUtil.checkStringBlank(mData.get(position).getMobile()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlUser;
        private ImageView mIvTouxiang;
        private TextView mTvName;
        private ImageView mIvPhone;
        private TextView mTvPhone;
        private View mVLin;

        public ViewHolder(View itemView) {
            super(itemView);
            mRlUser = (RelativeLayout) itemView.findViewById(R.id.rl_user);
            mIvTouxiang = (ImageView) itemView.findViewById(R.id.iv_touxiang);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mIvPhone = (ImageView) itemView.findViewById(R.id.iv_phone);
            mTvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            mVLin = itemView.findViewById(R.id.v_lin);
        }
    }
    /**
     * Callback for a row tap; its single argument is the tapped user's mobile number, as set in
     * onBindViewHolder.
     */
    public interface OnItemListener {
        void onItemClick(String photos);
    }
}
