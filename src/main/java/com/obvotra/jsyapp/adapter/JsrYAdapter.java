/*
 * Shows a list of YidulistBean entries in a RecyclerView using the same item_txl row layout as the
 * adapter for WeidulistBean. Each row shows the name with the department in full-width
 * parentheses, and either an avatar loaded through GlideUtils or a two-character name badge. The
 * constructor keeps the caller's list, and remove, newsItems and addItems change it in place and
 * then call notifyDataSetChanged. The call icon is hidden on every bind.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.MsgInfoModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class JsrYAdapter extends RecyclerView.Adapter<JsrYAdapter.JsrYAdapterViewHolder> {
    private List<MsgInfoModel.DataBean.YidulistBean> mData = new ArrayList<>();
    private Viewable viewable;

    public JsrYAdapter(Viewable viewable, List<MsgInfoModel.DataBean.YidulistBean> mData) {
        this.viewable = viewable;
        // The list passed in becomes the adapter's backing list without a copy, so later changes
        // through this adapter also change the caller's list.
        this.mData = mData;
    }

    public void remove(int location) {
        mData.remove(location);
        notifyDataSetChanged();
    }

    //新的数据
    public void newsItems(List<MsgInfoModel.DataBean.YidulistBean> serverBeans) {
        // Replaces the contents of the shared list in place, so the caller's reference keeps
        // showing the current rows.
        mData.clear();
        mData.addAll(serverBeans);
        notifyDataSetChanged();
    }

    //加载更多数据
    public void addItems(List<MsgInfoModel.DataBean.YidulistBean> serverBeans) {
        // Appends the next page after the rows already shown.
        mData.addAll(serverBeans);
        notifyDataSetChanged();
    }

    @Override
    public JsrYAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txl, parent, false);
        return new JsrYAdapterViewHolder(view, true);

    }

    @Override
    public void onBindViewHolder(JsrYAdapterViewHolder holder, int position) {
        MsgInfoModel.DataBean.YidulistBean yBean = mData.get(position);
        // The parentheses are always added, even for a blank department, and they then wrap
        // whatever StringUtil.checkStringBlank returns for that value. Example: "李四" with "财务部"
        // shows "李四（财务部）".
        holder.tvTxlName.setText(StringUtil.checkStringBlank(yBean.getUsername()) + "（" + StringUtil.checkStringBlank(yBean.getDepart_name()) + "）");
        String imgUrl = "";
        // The badge is set visible or gone on every bind because holders are recycled between
        // rows.
        if (!StringUtil.isBlank(yBean.getTouxiang())) {
            holder.tvTxlTxname.setVisibility(View.GONE);
            imgUrl = yBean.getTouxiang();
        } else {
            holder.tvTxlTxname.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageView(holder.itemView.getContext(), imgUrl, R.drawable.bg_3296fa_r5, holder.civRTxl);
        // The badge shows the name's last two characters, so "王小明" becomes "小明". Shorter names are
        // shown whole, and a blank name clears the text.
        if (!StringUtil.isBlank(yBean.getUsername())) {
            if (yBean.getUsername().length() > 2) {
                holder.tvTxlTxname.setText(yBean.getUsername().substring(yBean.getUsername().length() - 2));
            } else {
                holder.tvTxlTxname.setText(yBean.getUsername());
            }
        } else {
            holder.tvTxlTxname.setText("");
        }

        holder.ivTxlCall.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class JsrYAdapterViewHolder extends RecyclerView.ViewHolder {

        //显示图片的imageview
        RoundCornerImageView civRTxl;
        //名字
        TextView tvTxlName;
        TextView tvTxlTxname;
        //紧急联系电话
        ImageView ivTxlCall;
        RelativeLayout txlClick;

        /**
         * isItem is true for every holder created here, so all view fields are looked up.
         */
        JsrYAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                txlClick = (RelativeLayout) itemView.findViewById(R.id.txl_click);
                civRTxl = (RoundCornerImageView) itemView.findViewById(R.id.civ_txl);
                tvTxlName = (TextView) itemView.findViewById(R.id.tv_txl_name);
                tvTxlTxname = (TextView) itemView.findViewById(R.id.tv_txl_txname);
                ivTxlCall = (ImageView) itemView.findViewById(R.id.iv_txl_call);
            }
        }
    }
}
