/*
 * Shows a single-choice list of category names for a picker. Any row whose shown name equals
 * choose is drawn in colorPrimaryDark, and the others are drawn in cl_333333. The selection is
 * tracked by name, not by index. Because of this, replacing the data through newsItems keeps the
 * highlight on every row with a matching name, and more than one row can be highlighted if names
 * repeat. A tap updates choose, reports the raw name and the id to OnItemListener, and redraws all
 * rows.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类ADAPTER
 */
public class FoodsCateDialogAdapter extends RecyclerView.Adapter<FoodsCateDialogAdapter.ViewHolder> {

    private Context context;
    private List<FoodsCateModel.DataBean> mData = new ArrayList<>();
    private OnItemListener onItemListener;
    /**
     * Compared with the checkStringBlank form of each row's name. It starts as "", so a row is
     * highlighted at first only if its checked name equals "".
     */
    private String choose = "";

    public FoodsCateDialogAdapter(Context context, OnItemListener onItemListener) {
        this.context = context;
        this.onItemListener = onItemListener;
    }


    /**
     * choose is stored as given. It must not be null, since onBindViewHolder calls choose.equals
     * on it.
     */
    public void newsItems(List<FoodsCateModel.DataBean> data, String choose) {
        mData.clear();
        mData.addAll(data);
        this.choose = choose;
        notifyDataSetChanged();
    }


    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xinghao_liebiao, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mData.get(position) == null) {
            return;
        }
        String s = StringUtil.checkStringBlank(mData.get(position).getCate_name());
        //赋值
        holder.mTvName.setText(s);
        //设置选项的颜色
        if (choose.equals(s)) {
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.cl_333333));
        }

        //点击事件
        holder.mLlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the same checkStringBlank form that binding compares against, while
                // the listener receives the unchecked getCate_name value.
                choose = StringUtil.checkStringBlank(mData.get(position).getCate_name());
                //给到activity中使用，然后显示
                onItemListener.onItemClick(
                        mData.get(position).getCate_name(),
                        mData.get(position).getFoods_cate_id()
                );
                //刷新
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLlName;
        private TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlName = (LinearLayout) itemView.findViewById(R.id.ll_name);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemListener {

        /**
         * The first argument is the tapped row's cate name and the second is its foods_cate_id.
         */
        void onItemClick(String tv_name, String query_str);
    }
}
