/*
 * Shows salary groups as expandable rows: a group name, a signed total and a nested RecyclerView
 * of that group's child entries. On each bind the row is reset to expanded, and a new
 * GongziChildAdapter is built for the group's children with the group's introtype. The child
 * adapter's rule and row callbacks pass straight through to this adapter's own two listeners, so a
 * screen wires only one pair. Tapping the header toggles the child list and swaps the arrow icon,
 * but only when the group has children.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.GongziModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GongziParentAdapter extends RecyclerView.Adapter<GongziParentAdapter.ViewHolder> {

    /**
     * Holds only the child adapter from the latest bind and is overwritten on every
     * onBindViewHolder; each row keeps its own adapter through setAdapter.
     */
    GongziChildAdapter mChildAdapter;

    /**
     * Filled by copying in newItems.
     */
    private List<GongziModel.DataDTO.DetailDTO> mData = new ArrayList<>();
    private Context mContext;
    private OnItemGuizeListener mOnItemGuizeListener;
    private OnItemListener mOnItemListener;

    public GongziParentAdapter(Context context, OnItemGuizeListener onItemGuizeListener, OnItemListener onItemListener) {
        this.mContext = context;
        this.mOnItemGuizeListener = onItemGuizeListener;
        this.mOnItemListener = onItemListener;
    }

    public void newItems(List<GongziModel.DataDTO.DetailDTO> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gong_zi_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Final so the expand handler reads this bind's group when checking for children.
        final GongziModel.DataDTO.DetailDTO mParentData = mData.get(position);

        //名称
        holder.mTvNameParent.setText(StringUtil.checkStringBlank(mParentData.getName()));
        //金额：
        StringBuilder mBStr = new StringBuilder();
        //金额类型：1收，其他为支出
        String moneyMark = StringUtil.checkStringBlank(mParentData.getType());
        // The amount is formatted first, then "-" is inserted at index 0 unless type is "1". Type
        // "1" with oney "20" shows the value unsigned, while "2" or a blank type shows "-" before
        // it; unlike the child rows, income gets no "+".
        mBStr.append(StringUtil.getBigDecimal(StringUtil.checkStringBlank(mParentData.getOney())));
        if (!moneyMark.equals("1")) {
            mBStr.insert(0,"-");
        }
        holder.mTvMoneyParent.setText(mBStr.toString());

        //子类
        holder.mRvChild.setLayoutManager(new LinearLayoutManager(mContext));
        // Every bind starts expanded with the ic_guanbi icon, because a recycled holder may still
        // be collapsed from another group.
        holder.mRvChild.setVisibility(View.VISIBLE);
        holder.mIv1.setImageResource(R.mipmap.ic_guanbi);

        // A group with no children hides the arrow but keeps its space (INVISIBLE); getChildmsg
        // must not return null, or size() throws.
        if (mParentData.getChildmsg().size()==0){
            holder.mIv1.setVisibility(View.INVISIBLE);
        }else {
            holder.mIv1.setVisibility(View.VISIBLE);
        }
        // A fresh child adapter per bind, given this group's introtype so all its child rows share
        // one rule-icon setting.
        mChildAdapter = new GongziChildAdapter(mContext, StringUtil.checkStringBlank(mParentData.getIntrotype()),
                new GongziChildAdapter.OnItemGuizeListener() {
                    @Override
                    public void onItemClick(String name, String intro) {
                        // Passes name and intro through unchanged, so the colon added by the child
                        // adapter reaches the screen's listener.
                        mOnItemGuizeListener.onItemClick(name, intro);
                    }
                }, new GongziChildAdapter.OnItemListener() {
            @Override
            public void onItemClick(String gz_type_id) {
                mOnItemListener.onItemClick(gz_type_id);
            }
        });
        // Fills the child adapter before it is attached; newItems copies the list, so the group
        // bean's list is not held by the adapter.
        mChildAdapter.newItems(mParentData.getChildmsg());
        holder.mRvChild.setAdapter(mChildAdapter);

        //展开/收起子列表
        holder.mClExpandParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Groups without children ignore header taps, which keeps the hidden arrow and the
                // list in step.
                if (mParentData.getChildmsg().size()>0){
                    // The current state is read from the list's visibility itself, with no
                    // separate flag, so it stays right across rebinds that reset the row to
                    // expanded.
                    if (holder.mRvChild.getVisibility() == View.GONE) {
                        holder.mIv1.setImageResource(R.mipmap.ic_guanbi);
                        holder.mRvChild.setVisibility(View.VISIBLE);
                    } else {
                        // Collapsed shows ic_laqi; expanded shows ic_guanbi.
                        holder.mIv1.setImageResource(R.mipmap.ic_laqi);
                        holder.mRvChild.setVisibility(View.GONE);
                    }
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the header, the name and amount texts, the nested list and the arrow icon of
     * item_gong_zi_parent.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mClExpandParent;
        private TextView mTvNameParent;        // 名称
        private TextView mTvMoneyParent;        // 金额
        private RecyclerView mRvChild;
        private ImageView mIv1;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvNameParent = itemView.findViewById(R.id.tv_name_parent);
            mTvMoneyParent = itemView.findViewById(R.id.tv_money_parent);
            mRvChild = itemView.findViewById(R.id.rv_child);
            mClExpandParent = itemView.findViewById(R.id.cl_expand_parent);
            mIv1 = itemView.findViewById(R.id.iv1);
        }
    }

    public interface OnItemGuizeListener {
        void onItemClick(String name, String intro);
    }

    public interface OnItemListener {
        //gz_type_id   工资类型ID
        void onItemClick(String gz_type_id);
    }
}
