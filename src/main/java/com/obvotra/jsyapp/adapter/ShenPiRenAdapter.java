/*
 * Lists approvers with name, optional department and either an avatar image or a two-character
 * badge, and filters them by username through Filterable. Two lists are kept: mData holds the full
 * set and mFilterList holds the rows on screen, and binding and item count read mFilterList only.
 * newsItems and addItems feed both lists, the filter rebuilds mFilterList from mData, and remove
 * deletes from both. A tap hands the user id as text, plus the row's bean, to the listener.
 */
package com.obvotra.jsyapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.GongZhangShenPiRenModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批人列表Adapter
 */
public class ShenPiRenAdapter extends RecyclerView.Adapter<ShenPiRenAdapter.ShenPiRenAdapterViewHolder> implements Filterable {
    private static final String TAG = "ShenPiRenAdapter";
    private Viewable viewable;
    private List<GongZhangShenPiRenModel.DataBean> mData = new ArrayList<>();
    /**
     * Positions given to onBindViewHolder and remove index this list, not mData.
     */
    private List<GongZhangShenPiRenModel.DataBean> mFilterList = new ArrayList<>();
    private OnItemseljsrListener mOnItemseljsrListener;

    public ShenPiRenAdapter(Viewable viewable, OnItemseljsrListener onItemseljsrListener) {
        this.viewable = viewable;
        this.mOnItemseljsrListener = onItemseljsrListener;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty condition copies all of mData. Otherwise an item is kept when its
                // username contains the text anywhere, case-sensitively, so "张" keeps both "张三"
                // and "小张".
                String condition = charSequence.toString();
                List<GongZhangShenPiRenModel.DataBean> tempFliterList = new ArrayList<>();
                if (!TextUtils.isEmpty(condition)) {
                    for (GongZhangShenPiRenModel.DataBean item : mData) {
                        if (item.getUsername().contains(condition)) {
                            tempFliterList.add(item);
                        }
                    }
                } else {
                    tempFliterList.addAll(mData);
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = tempFliterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread. The cast holds because performFiltering always builds an ArrayList, and
                // the list reference is swapped whole before the redraw.
                mFilterList = (ArrayList<GongZhangShenPiRenModel.DataBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public ShenPiRenAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shenpi_ren, parent, false);
        return new ShenPiRenAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ShenPiRenAdapterViewHolder holder, final int position) {
        //设置数据

        final GongZhangShenPiRenModel.DataBean dataBean = mFilterList.get(position);
        String name = StringUtil.checkStringBlank(dataBean.getUsername());

        String txUrl = "";
        // With a department the label reads name(department), for example "张三(财务部)". Without one
        // it is the name alone.
        if (StringUtil.isBlank(dataBean.getDepart_name())) {
            holder.mTvSprName.setText(name);
        } else {
            holder.mTvSprName.setText(name + "(" + StringUtil.checkStringBlank(dataBean.getDepart_name()) + ")");
        }

        // With an avatar the badge is hidden and the avatar URL is loaded. Otherwise the badge
        // stays visible and the loader gets no avatar URL, only the placeholder drawable.
        if (!StringUtil.isBlank(dataBean.getTouxiang())) {
            holder.mTvSprTxname.setVisibility(View.GONE);
            txUrl = dataBean.getTouxiang();
        } else {
            holder.mTvSprTxname.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageView(holder.itemView.getContext(), txUrl, R.drawable.bg_3296fa_r5, holder.mCivTxl);

        // Badge text is the last two characters of the name, so "欧阳小明" gives "小明". It is set even
        // when the badge is hidden.
        if (name.length() > 2) {
            holder.mTvSprTxname.setText(name.substring(name.length() - 2));
        } else {
            holder.mTvSprTxname.setText(name);
        }

        holder.llSpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String concatenation turns the id into text, whatever type the bean returns.
                mOnItemseljsrListener.onItemSeljsrClick(dataBean.getUser_id() + "", dataBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return (mFilterList == null) ? 0 : mFilterList.size();
    }

    class ShenPiRenAdapterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRlCiv;
        private RoundCornerImageView mCivTxl;
        private TextView mTvSprTxname;
        private TextView mTvSprName;
        private LinearLayout llSpr;

        /**
         * onCreateViewHolder always passes true. With false, every view field would stay null.
         */
        ShenPiRenAdapterViewHolder(View itemView, boolean needFind) {
            super(itemView);
            if (needFind) {
                mRlCiv = itemView.findViewById(R.id.rl_civ);
                mCivTxl = itemView.findViewById(R.id.civ_txl);
                mTvSprTxname = itemView.findViewById(R.id.tv_spr_txname);
                mTvSprName = itemView.findViewById(R.id.tv_spr_name);
                llSpr = itemView.findViewById(R.id.ll_spr);
            }

        }
    }


    /**
     * 删除
     *
     * @param position 第几行
     */
    public void remove(int position) {
        // The int remove on mFilterList returns the removed bean, which is then removed from mData
        // by equals. Both lists hold the same bean objects, so deleting a filtered row also drops
        // it from the full set.
        mData.remove(mFilterList.remove(position));
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     *
     * @param itemList par
     */
    public void newsItems(List<GongZhangShenPiRenModel.DataBean> itemList) {
        // Both lists are reset to the new items, so any earlier filter result is dropped until the
        // filter runs again.
        mData.clear();
        mFilterList.clear();
        mData.addAll(itemList);
        mFilterList.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * 添加新数据
     *
     * @param itemList par
     */
    public void addItems(List<GongZhangShenPiRenModel.DataBean> itemList) {
        // Appended items go into the visible list even if they would not match the filter last
        // applied.
        mData.addAll(itemList);
        mFilterList.addAll(itemList);
        notifyDataSetChanged();
    }

    public interface OnItemseljsrListener {
        /**
         * 点击item--一行条目
         *
         * @param userId   用户id
         * @param dataBean 条目数据
         */
        void onItemSeljsrClick(String userId, GongZhangShenPiRenModel.DataBean dataBean);
    }
}
