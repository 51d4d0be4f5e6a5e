/*
 * Edits a list of PostHuoDongFaBuModel.CzlistBean entries. Each row holds two amount fields, and
 * text typed into them is written back into that row's bean. Each holder keeps its current
 * watchers so that the next bind can detach them before loading new values, which leaves exactly
 * one bean per holder receiving edits. Rows are supplied through newsItems, addItems or addItem.
 * getData hands the same edited list back to the caller.
 */
package com.obvotra.jsyapp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.PostHuoDongFaBuModel;
import com.obvotra.jsyapp.utils.EditTextUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HuoDongChongZhiAdapter
    extends RecyclerView.Adapter<HuoDongChongZhiAdapter.HuoDongChongZhiAdapterViewHolder> {

    /**
     * The text watchers write into these beans, so this list carries the edited amounts.
     */
    private List<PostHuoDongFaBuModel.CzlistBean> mData = new ArrayList<>();
    private Viewable viewable;

    public HuoDongChongZhiAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @NonNull @Override
    public HuoDongChongZhiAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HuoDongChongZhiAdapterViewHolder(
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_huodong_chongzhi,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final HuoDongChongZhiAdapterViewHolder imageAdapterViewHolder,
                                  final int i) {

        // Declared final so that the anonymous watchers below can capture it and write into it.
        final PostHuoDongFaBuModel.CzlistBean mode = mData.get(i);

        // The text is set before this bind's watchers are attached, so loading the stored value
        // does not fire them. Watchers from an earlier bind of this holder are removed first.
        if (imageAdapterViewHolder.watcher1 != null) {
            imageAdapterViewHolder.ed_money1.removeTextChangedListener(imageAdapterViewHolder.watcher1);
        }
        if (imageAdapterViewHolder.watcher2 != null) {
            imageAdapterViewHolder.ed_money2.removeTextChangedListener(imageAdapterViewHolder.watcher2);
        }
        imageAdapterViewHolder.ed_money1.setText(StringUtil.checkStringBlank(mode.getMoney1()));
        imageAdapterViewHolder.ed_money2.setText(StringUtil.checkStringBlank(mode.getMoney2()));

        // Each bind creates new watchers that close over this bind's bean, so an edit changes only
        // the row currently shown.
        imageAdapterViewHolder.watcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change is passed to EditTextUtil.keepTwoDecimals along with the
                // field; afterTextChanged then stores the result.
                EditTextUtil.keepTwoDecimals(imageAdapterViewHolder.ed_money1, 9);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed amount is stored trimmed into the bean bound to this row, so
                // getData() reflects the edits.
                mode.setMoney1(StringUtil.checkStringBlank(s.toString().trim()));
            }
        };
        imageAdapterViewHolder.ed_money1.addTextChangedListener(imageAdapterViewHolder.watcher1);


        // Mirrors watcher1 for the second field, storing into money2.
        imageAdapterViewHolder.watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(imageAdapterViewHolder.ed_money2, 9);
            }

            @Override
            public void afterTextChanged(Editable s) {
                mode.setMoney2(StringUtil.checkStringBlank(s.toString().trim()));
            }
        };
        imageAdapterViewHolder.ed_money2.addTextChangedListener(imageAdapterViewHolder.watcher2);
    }

    /**
     * The full rebind makes every holder swap its watchers to the bean now at its position.
     */
    public void remove(int i) {
        mData.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mData is never reassigned, so this is always the list size.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 清理所有的旧数据，加载新数据
     * 通常用于下拉刷新
     */
    public void newsItems(List<PostHuoDongFaBuModel.CzlistBean> addItemBeans) {
        // addItemBeans must not be null. Holders rebound afterwards write into the new beans.
        mData.clear();
        mData.addAll(addItemBeans);
        notifyDataSetChanged();
    }

    /**
     * 没有旧数据清理操作，只是将新加载的数据接在后面
     * 通常用于上拉加载更多
     */
    public void addItems(List<PostHuoDongFaBuModel.CzlistBean> addItemBeans) {
        mData.addAll(addItemBeans);
        notifyDataSetChanged();
    }

    /**
     * 添加一个物品
     */
    public void addItem(PostHuoDongFaBuModel.CzlistBean itemBean) {
        // Uses notifyItemInserted instead of a full refresh, so only the new last row is bound.
        // Rows already on screen are not reloaded from their beans.
        mData.add(itemBean);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Returns the live list of edited beans, not a copy.
     */
    public List<PostHuoDongFaBuModel.CzlistBean> getData() {
        return mData;
    }

    class HuoDongChongZhiAdapterViewHolder extends RecyclerView.ViewHolder {
        private EditText ed_money1;
        private EditText ed_money2;
        /**
         * Watchers attached during the last bind, kept so the next bind can remove them. They are
         * null until the first bind.
         */
        private TextWatcher watcher1;
        private TextWatcher watcher2;

        public HuoDongChongZhiAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            ed_money1 = itemView.findViewById(R.id.ed_money1);
            ed_money2 = itemView.findViewById(R.id.ed_money2);
        }
    }


}
