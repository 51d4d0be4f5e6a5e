/*
 * Shows a grid of chosen people followed by one trailing add tile, and passes taps on the tiles to
 * the caller's listeners. The adapter holds the list it is given in setDataList. getItemCount
 * reserves one extra slot for the add tile while the list is below selectMax. getItemViewType
 * marks the position equal to the list size as that add tile. The adapter does not remove people
 * on a delete tap: it hands the clicked position to OnDelRenClickListener. remove changes the list
 * without notifying, so whoever calls it must refresh the view afterwards.
 */
package com.obvotra.jsyapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.OnItemClickListener;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class RwBugSbSelRenAdapter extends RecyclerView.Adapter<RwBugSbSelRenAdapter.ViewHolder> {

    /**
     * View type codes from getItemViewType; both types inflate the same layout, and
     * onBindViewHolder branches on the code to fill it differently.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_REN = 2;

    private final LayoutInflater mInflater;
    private final onAddRenClickListener monAddRenClickListener;
    private final OnDelRenClickListener mOnDelRenClickListener;
    private List<SqrJiabanListModel.DataDTO.UserListDTO> list = new ArrayList<>();
    public final static String TAG = "RwBugSbSelRenAdapter";

    /**
     * Cap on the list size: at this count getItemCount stops adding the add tile, so 1000 people
     * give 1000 items and nothing to tap to add more.
     */
    private int selectMax = 1000;

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Drawable for the add tile, set onto the same image view that shows a person's avatar, so
     * each bind must set the image again for recycled holders.
     */
    private int mAddDrw = R.mipmap.ic_add_2;

    public RwBugSbSelRenAdapter(Context context, onAddRenClickListener onAddRenClickListener, OnDelRenClickListener onDelRenClickListener) {
        mInflater = LayoutInflater.from(context);
        this.monAddRenClickListener = onAddRenClickListener;
        this.mOnDelRenClickListener = onDelRenClickListener;
    }

    /**
     * Stores the caller's list object itself, so changes the caller makes to it later appear after
     * the next notify.
     */
    public void setDataList(List<SqrJiabanListModel.DataDTO.UserListDTO> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Gives a fresh empty list when the stored one is null, so callers can iterate without a null
     * check.
     */
    public List<SqrJiabanListModel.DataDTO.UserListDTO> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * No notify call here; the caller must refresh afterwards or the shown tiles and their
     * positions no longer match the list.
     */
    public void remove(int position) {
        if (list != null)
            list.remove(position);
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Example: three people with the cap at 1000 give 4 items, the fourth being the add tile
        // at position 3.
        return this.list.size() < selectMax ? this.list.size() + 1 : this.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_REN;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvDelSc;  // 删除按钮
        private RoundCornerImageView mIvAddSc;  // 普通项中的图片
        private TextView mTvNameHead;  // 头像中的默认名字
        private TextView mTvName;  // 普通项中的名字

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvAddSc = (RoundCornerImageView) (itemView.findViewById(R.id.iv_add_sc));
            mTvNameHead = (TextView) (itemView.findViewById(R.id.tv_name_head));
            mIvDelSc = (ImageView) (itemView.findViewById(R.id.iv_del_sc));
            mTvName = (TextView) (itemView.findViewById(R.id.tv_name));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.sel_reb_grid_bug_sb_rw_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * True only for the slot just past the last person, e.g. position 3 in a list of three; once
     * the list reaches selectMax that position is never bound.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == TYPE_ADD) {   // 最后一项
            holder.mIvAddSc.setImageResource(mAddDrw);
            // Listeners are set on every bind because a recycled holder may have been a person
            // tile before.
            holder.mIvAddSc.setOnClickListener(v -> {
                monAddRenClickListener.onAddRenClick();
            });
            //隐藏删除按钮
            holder.mIvDelSc.setVisibility(View.INVISIBLE);

        } else {  // 普通项中的图片
            //显示删除按钮
            holder.mIvDelSc.setVisibility(View.VISIBLE);
            holder.mIvDelSc.setOnClickListener(view -> {
                // Reads the position at click time instead of the captured one, since earlier
                // removals can shift this holder; the size check drops clicks from a holder that
                // no longer maps to a person.
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && list.size() > pos) {  // 判断获取的position不是一个无效值 并且设置数据大于position
                    mOnDelRenClickListener.OnDelRenClick(pos);
                }
            });

            SqrJiabanListModel.DataDTO.UserListDTO dataDTO = list.get(position);

            holder.mTvName.setText(StringUtil.checkStringBlank(dataDTO.getUsername()));
            String head;
            if (!StringUtil.isBlank(dataDTO.getTouxiang())) {
                holder.mTvNameHead.setVisibility(View.GONE);
                head = dataDTO.getTouxiang();
            } else {
                holder.mTvNameHead.setVisibility(View.VISIBLE);
                head = "";
                // With no avatar, the head shows the last two characters of the name, so a
                // five-character name shows its final two. Shorter names are shown whole. A null
                // name gives an empty head.
                String name = StringUtil.checkStringBlank(dataDTO.getUsername());
                if (name.length() > 2) {
                    holder.mTvNameHead.setText(name.substring(name.length() - 2));
                } else {
                    holder.mTvNameHead.setText(name);
                }
            }

            // Loads into the same view the add tile uses, so a holder moving from the add slot to
            // a person replaces the add icon.
            GlideUtils.loadImageView(holder.itemView.getContext(), head, R.drawable.bg_3296fa_r5, holder.mIvAddSc);
            holder.mTvName.setText(StringUtil.checkStringBlank(dataDTO.getUsername()));
        }
    }

    /**
     * 添加人点击接口
     */
    public interface onAddRenClickListener {
        /**
         * 添加人点击事件
         */
        void onAddRenClick();
    }

    /**
     * 删除人点击接口
     */
    public interface OnDelRenClickListener {
        /**
         * 移除人员
         *
         * @param pos 删除人员位置
         */
        void OnDelRenClick(int pos);
    }

}
