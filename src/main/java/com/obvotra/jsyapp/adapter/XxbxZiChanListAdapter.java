/*
 * Shows asset records in a RecyclerView, one card per DataBean in mData, and sends each card's
 * three buttons outward. The host fills mData with newsItems (replace) or addItems (append), then
 * patches it with setChange or reMoveItem after edits. Every change to mData is followed by
 * notifyDataSetChanged, so all visible cards are rebound from the current list. View and edit open
 * activities through the Viewable, edit with request code Constants.ZI_CAN_BIAN_JI. Delete goes to
 * OnItemListener with the asset id and position, and the host removes the row.
 */
package com.obvotra.jsyapp.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.XxbxZiChanDetailActivity;
import com.obvotra.jsyapp.activity.XxbxZiChanUpdateActivity;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XxbxZiChanListModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class XxbxZiChanListAdapter extends RecyclerView.Adapter<XxbxZiChanListAdapter.ViewHolder> {

    /**
     * Backing list for all rows; the positions used by bind, delete and reMoveItem index into it.
     */
    private List<XxbxZiChanListModel.DataBean> mData = new ArrayList<>();
    /**
     * Supplies the activity used as the inflater context and launches the detail and edit screens.
     */
    private Viewable viewable;
    private OnItemListener onItemListener;

    public XxbxZiChanListAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.onItemListener = onItemListener;
    }

    /**
     * Replaces the whole list with models, which must not be null because addAll would throw.
     */
    public void newsItems(List<XxbxZiChanListModel.DataBean> models) {
        this.mData.clear();
        this.mData.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so adding the same page twice shows its rows twice.
     */
    public void addItems(List<XxbxZiChanListModel.DataBean> models) {
        this.mData.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * A negative position is ignored and does not trigger a rebind; any other value must be below
     * the list size or remove throws.
     */
    public void reMoveItem(int position) {
        if (position < 0) {
            return;
        }
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Sets weizhi on every row whose zichan_id equals zichanid, so duplicates all change. With ids
     * A and B and zichanid B, only the second row is updated; no match still rebinds.
     */
    public void setChange(String zichanid, String weizhi) {
        for (XxbxZiChanListModel.DataBean temp : this.mData) {
            if (temp.getZichan_id().equals(zichanid)) {
                temp.setWeizhi(weizhi);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the Viewable's activity rather than the parent's context; attachToRoot is
        // false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(
                viewable.getTargetActivity()).
                inflate(R.layout.item_school_zcgl, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvPingzheng.setText("凭证单号：" + StringUtil.checkStringBlank(mData.get(position).getPingzheng_num()));
        holder.mTvXinghao.setText("型号：" + StringUtil.checkStringBlank(mData.get(position).getDevice_serial()));
        holder.mTvName.setText("设备名称：" + StringUtil.checkStringBlank(mData.get(position).getDevice_name()));
        holder.mTvAdress.setText("位置：" + StringUtil.checkStringBlank(mData.get(position).getWeizhi()));
        // Opens the detail screen keyed only by the row's xulie_num.
        holder.mTvChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("xulie_num", StringUtil.checkStringBlank(mData.get(position).getXulie_num()));
                viewable.startActivity(XxbxZiChanDetailActivity.class, bundle);
            }
        });
        // Edit passes both zichan_id and xulie_num and starts for result, so the host can
        // recognize the reply by Constants.ZI_CAN_BIAN_JI.
        holder.mTvBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("zichan_id", StringUtil.checkStringBlank(mData.get(position).getZichan_id()));
                bundle.putString("xulie_num", StringUtil.checkStringBlank(mData.get(position).getXulie_num()));
                viewable.startActivityForResult(XxbxZiChanUpdateActivity.class, bundle, Constants.ZI_CAN_BIAN_JI);
            }
        });

        // Delete only notifies the listener; the row stays on screen until the host calls
        // reMoveItem.
        holder.mTvDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClick(StringUtil.checkStringBlank(mData.get(position).getZichan_id()), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPingzheng;
        private TextView mTvXinghao;
        private TextView mTvName;
        private TextView mTvAdress;
        private RelativeLayout mRlBottom;
        private TextView mTvChakan;
        private TextView mTvBianji;
        private TextView mTvDele;

        public ViewHolder(View views) {
            super(views);
            mTvPingzheng = views.findViewById(R.id.tv_pingzheng);
            mTvXinghao = views.findViewById(R.id.tv_xinghao);
            mTvName = views.findViewById(R.id.tv_name);
            mTvAdress = views.findViewById(R.id.tv_adress);
            mRlBottom = views.findViewById(R.id.rl_bottom);
            mTvChakan = views.findViewById(R.id.tv_chakan);
            mTvBianji = views.findViewById(R.id.tv_bianji);
            mTvDele = views.findViewById(R.id.tv_dele);
        }
    }

    /**
     * Implemented by the host to act on a delete tap; postion is the adapter position captured at
     * bind time.
     */
    public interface OnItemListener {
        void onItemClick(String zichanid, int postion);
    }
}
