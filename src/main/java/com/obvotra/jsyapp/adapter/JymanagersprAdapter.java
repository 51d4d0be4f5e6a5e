/*
 * Shows a searchable list of approvers in a RecyclerView using the item_shenpi_ren row. mData
 * holds every loaded entry, while mFilterList holds the rows actually shown and is the list that
 * positions refer to. getFilter rebuilds mFilterList from mData by matching the username
 * substring. newsItems and addItems feed both lists, and remove takes an entry out of both.
 * Tapping a row passes the entry's user_id as a string, together with the bean, to the listener.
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
import com.obvotra.jsyapp.bean.JymanagersprModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class JymanagersprAdapter extends RecyclerView.Adapter<JymanagersprAdapter.JymanagersprAdapterViewHolder> implements Filterable {
    private static final String TAG = "JymanagersprAdapter";
    private List<JymanagersprModel.DataBean> mData = new ArrayList<>();
    /**
     * This list is the one RecyclerView shows: getItemCount, onBindViewHolder and remove all index
     * into it, not into mData.
     */
    private List<JymanagersprModel.DataBean> mFilterList = new ArrayList<>();
    private Viewable viewable;
    private OnItemseljsrListener mOnItemseljsrListener;

    public JymanagersprAdapter(Viewable viewable, OnItemseljsrListener mOnItemseljsrListener) {
        this.viewable = viewable;
        this.mOnItemseljsrListener = mOnItemseljsrListener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            //执行筛选
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android's Filter runs performFiltering off the main thread and publishResults on
                // it, so the list is swapped on the UI thread.
                String strSearch = constraint.toString();
                List<JymanagersprModel.DataBean> resultList;
                //没有过滤的内容，则使用源数据
                if (TextUtils.isEmpty(strSearch)) {
                    // A copy is taken so that mFilterList never becomes the same object as mData;
                    // if it did, addItems would append each item to that one list twice.
                    resultList = new ArrayList<>(mData);
                } else {
                    List<JymanagersprModel.DataBean> filteredList = new ArrayList<>();
                    for (JymanagersprModel.DataBean model : mData) {
                        // The match is a case-sensitive String.contains on the username. Example:
                        // searching "李" keeps "李四" and drops "王五".
                        if (model.getUsername().contains(strSearch)) {
                            filteredList.add(model);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            //筛选结果
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because both branches of performFiltering build an ArrayList.
                mFilterList = (ArrayList<JymanagersprModel.DataBean>) results.values;
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public JymanagersprAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shenpi_ren, parent, false);
        return new JymanagersprAdapterViewHolder(view, true);

    }

    @Override
    public void onBindViewHolder(JymanagersprAdapterViewHolder holder, int position) {
        JymanagersprModel.DataBean dataBean = mFilterList.get(position);

        // checkStringBlank runs before the length check, so the badge code below works on that
        // returned value rather than on the raw name.
        String username = StringUtil.checkStringBlank(dataBean.getUsername());
        holder.mTvSprName.setText(username);
        String imgUrl = "";
        if (!StringUtil.isBlank(dataBean.getTouxiang())) {
            holder.mTvSprTxname.setVisibility(View.GONE);
            imgUrl = dataBean.getTouxiang();
        } else {
            holder.mTvSprTxname.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageView(holder.itemView.getContext(), imgUrl, R.drawable.bg_3296fa_r5, holder.mCivTxl);
        // The badge shows the last two characters, so "王小明" becomes "小明"; names of two characters
        // or fewer are shown whole.
        if (username.length() > 2) {
            holder.mTvSprTxname.setText(username.substring(username.length() - 2));
        } else {
            holder.mTvSprTxname.setText(username);
        }
        holder.llSpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // user_id + "" turns the id into a String whatever its type. The listener's first
                // argument carries this id, not the row position.
                mOnItemseljsrListener.onItemSeljsrClick(dataBean.getUser_id() + "", dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterList == null ? 0 : mFilterList.size();
    }

    class JymanagersprAdapterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlCiv;
        private RoundCornerImageView mCivTxl;
        private TextView mTvSprTxname;
        private TextView mTvSprName;
        private LinearLayout llSpr;

        JymanagersprAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                mRlCiv = itemView.findViewById(R.id.rl_civ);
                mCivTxl = itemView.findViewById(R.id.civ_txl);
                mTvSprTxname = itemView.findViewById(R.id.tv_spr_txname);
                mTvSprName = itemView.findViewById(R.id.tv_spr_name);
                llSpr = itemView.findViewById(R.id.ll_spr);
            }
        }
    }

    /**
     * The displayed item at this index is removed from mFilterList, and the same item from mData.
     */
    public void remove(int location) {
        JymanagersprModel.DataBean removed = mFilterList.remove(location);
        // List.remove(Object) drops the first element equal to the removed bean.
        mData.remove(removed);
        notifyDataSetChanged();
    }

    //新的数据
    public void newsItems(List<JymanagersprModel.DataBean> serverBeans) {
        // Both lists end up with the same entries but stay separate objects, so later filtering
        // and appends keep them apart.
        mData.clear();
        mFilterList.clear();
        mData.addAll(serverBeans);
        mFilterList.addAll(serverBeans);
        notifyDataSetChanged();
    }

    //加载更多数据
    public void addItems(List<JymanagersprModel.DataBean> serverBeans) {
        // Both lists grow here, so a later search, or an empty search, still finds these items.
        mData.addAll(serverBeans);
        // The active search is not re-applied here, so appended items show up even when they do
        // not match the current search text.
        mFilterList.addAll(serverBeans);
        notifyDataSetChanged();
    }

    public interface OnItemseljsrListener {
        void onItemSeljsrClick(String position, JymanagersprModel.DataBean dataBean);
    }
}
