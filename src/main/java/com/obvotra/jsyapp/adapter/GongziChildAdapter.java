/*
 * Binds one group's child salary entries into rows showing an icon, a name and a signed amount,
 * plus a rule icon whose visibility is fixed by the introtype given at construction. newItems
 * replaces the rows and redraws the whole list. Each bind works out the sign from the entry type
 * and sets two click handlers. The rule icon reports the entry name with a trailing colon and its
 * intro text, and a tap on the row reports only the type id. GongziParentAdapter creates one of
 * these per bound group and forwards both callbacks.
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
import com.obvotra.jsyapp.bean.GongziModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GongziChildAdapter extends RecyclerView.Adapter<GongziChildAdapter.ViewHolder> {
    /**
     * Owned list that newItems fills by copying, so later changes to the caller's list show up
     * only after the next newItems call.
     */
    private List<GongziModel.DataDTO.DetailDTO.ChildmsgDTO> mData = new ArrayList<>();
    private Context mContext;
    /**
     * "1" shows the rule icon on every row and "2" hides it; any other value leaves the visibility
     * a recycled row already had.
     */
    private String mIntrotype;
    private OnItemGuizeListener mOnItemGuizeListener;
    private OnItemListener mOnItemListener;

    public GongziChildAdapter(Context context, String introtype, OnItemGuizeListener onItemGuizeListener, OnItemListener onItemListener) {
        this.mContext=context;
        this.mIntrotype=introtype;
        this.mOnItemGuizeListener = onItemGuizeListener;
        this.mOnItemListener = onItemListener;
    }

    /**
     * Clears and copies in one step, then redraws every row; items must not be null, because
     * ArrayList.addAll throws on a null collection.
     */
    public void newItems(List<GongziModel.DataDTO.DetailDTO.ChildmsgDTO> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gong_zi_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Final so both click handlers below capture this bind's entry; a rebind of the holder
        // replaces them with handlers for the new entry.
        final GongziModel.DataDTO.DetailDTO.ChildmsgDTO mChildData = mData.get(position);
        //图片
        GlideUtils.loadImageView(mContext, StringUtil.checkStringBlank(mChildData.getIcon()), holder.mIvChild);
        //名称
        holder.mTvNameChild.setText(StringUtil.checkStringBlank(mChildData.getName()));
        //金额：
        StringBuilder mBStr = new StringBuilder();
        //金额类型：1收，2支出
        String moneyMark = StringUtil.checkStringBlank(mChildData.getType());
        // Type "1" prefixes "+", "2" prefixes "-", and any other value gets no sign; for example
        // type "2" with oney "15" shows "-" followed by the getBigDecimal form of "15".
        if (moneyMark.equals("1")) {
            mBStr.append("+");
        } else if (moneyMark.equals("2")) {
            mBStr.append("-");
        }
        //规则引导
        if (mIntrotype.equals("1")) {
            // Set on every bind because holders are recycled; a row bound with "2" earlier would
            // otherwise keep its icon hidden.
            holder.mIvGuizeChild.setVisibility(View.VISIBLE);
        } else if (mIntrotype.equals("2")) {
            holder.mIvGuizeChild.setVisibility(View.GONE);
        }
        // The sign is built separately and prepended, so the formatted value itself never carries
        // a sign here.
        holder.mTvMoneyChild.setText(mBStr.toString() + StringUtil.getBigDecimal(StringUtil.checkStringBlank(mChildData.getOney())));
        //规则点击
        holder.mIvGuizeChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Name gets ":" appended, so an entry named "Base" reaches the listener as "Base:"
                // together with its intro text.
                mOnItemGuizeListener.onItemClick(StringUtil.checkStringBlank(mChildData.getName())+":",
                        StringUtil.checkStringBlank(mChildData.getIntro()));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap passes only the type id, after checkStringBlank, and not the name or
                // amount.
                mOnItemListener.onItemClick(StringUtil.checkStringBlank(mChildData.getGz_type_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the four views of item_gong_zi_child so binds do not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvChild;     // 图片
        private TextView mTvNameChild;        // 名称
        private TextView mTvMoneyChild;        // 金额
        private ImageView mIvGuizeChild;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvChild = itemView.findViewById(R.id.iv_child);
            mTvNameChild = itemView.findViewById(R.id.tv_name_child);
            mIvGuizeChild = itemView.findViewById(R.id.iv_guize_child);
            mTvMoneyChild = itemView.findViewById(R.id.tv_money_child);
        }
    }

    /**
     * Fired from the rule icon with the colon-suffixed name and the intro text.
     */
    public interface OnItemGuizeListener {
        void onItemClick(String name, String intro);
    }

    public interface OnItemListener {
        //gz_type_id   工资类型ID
        void onItemClick(String gz_type_id);
    }
}
