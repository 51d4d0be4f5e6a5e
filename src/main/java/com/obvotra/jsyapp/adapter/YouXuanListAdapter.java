/*
 * Renders a list of YouXuanListModel list beans in the same item_fuwulist_hfw row layout that
 * XinFangFangAdapter uses, always showing the play icon and the comment count. Each bind sets the
 * cover image, creation time and title, loading the image through GlideUtils with the activity
 * from the Viewable. Taps report the bound position and bean to OnItemListener.onDetailClick.
 * newsItems replaces, addItems appends and remove deletes entries in the adapter's own list, and
 * each is followed by a full redraw.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.YouXuanListModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选列表
 */
public class YouXuanListAdapter extends RecyclerView.Adapter<YouXuanListAdapter.YouXuanListAdapterViewHolder> {
    /**
     * Adapter-owned list. Callers' lists are copied into it by addAll, so later edits to a
     * caller's list do not change the rows, although the beans themselves are shared.
     */
    private List<YouXuanListModel.DataBean.ListBean> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;
    private Viewable viewable;

    public YouXuanListAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @Override
    public YouXuanListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YouXuanListAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuwulist_hfw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull YouXuanListAdapterViewHolder holder, final int position) {
        final YouXuanListModel.DataBean.ListBean mode = mData.get(position);
        // The URL loaded as the cover comes from the bean's getVideo value after it passes through
        // checkStringBlank.
        String coverUrl = StringUtil.checkStringBlank(mode.getVideo());
          // The play icon and comment count are set visible on every bind, with no hiding branch,
          // so every row in this list shows them.
          holder.mIvPlayFwHfw.setVisibility(View.VISIBLE);
            holder.mTvPinglunFwHfw.setVisibility(View.VISIBLE);
            holder.mIvPlayFwHfw.setImageResource(R.mipmap.ic_play_fw_hfw);
            holder.mTvPinglunFwHfw.setText(StringUtil.checkStringBlank(mode.getPinglun_num()) + "评论");
        // create_time is parsed with Long.parseLong before TimeUtil formats it. A null, empty or
        // non-numeric value throws NumberFormatException, and the bind fails.
        holder.mTvDateFwHfw.setText(TimeUtil.convertTimeToFormat(Long.parseLong(mode.getCreate_time())));
        GlideUtils.loadImageViewHfw(viewable.getTargetActivity(), coverUrl, R.mipmap.ic_moren_kc, holder.mIvCoverFwHfw);
        holder.mTvContentFwHfw.setText(StringUtil.checkStringBlank(mode.getTitle()));
        // The final position parameter is captured at bind time. remove triggers
        // notifyDataSetChanged, which rebinds the rows and refreshes the captured values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(position, mode);
            }
        });
    }

    /**
     * p must be a current index (0 to size-1), or ArrayList.remove throws
     * IndexOutOfBoundsException. The whole list is then redrawn.
     */
    public void remove(int p){
        mData.remove(p);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    //    更新
    public void newsItems(List<YouXuanListModel.DataBean.ListBean> res) {
        mData.clear();
        mData.addAll(res);
        notifyDataSetChanged();
    }

    public void addItems(List<YouXuanListModel.DataBean.ListBean> res) {
        // Appends without deduplication, so loading the same page twice shows its beans twice.
        mData.addAll(res);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder. Binding here sets the cover, play icon, title,
     * date and comment views.
     */
    class YouXuanListAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCoverFwHfw;
        private ImageView mIvPlayFwHfw;
        private TextView mTvContentFwHfw;
        private TextView mTvDateFwHfw;
        private TextView mTvPinglunFwHfw;
        private TextView mTvMoney;
        private TextView mTvDanwei;

        YouXuanListAdapterViewHolder(View view) {
            super(view);
            this.mIvCoverFwHfw = (ImageView) view.findViewById(R.id.iv_cover_fw_hfw);
            this.mIvPlayFwHfw = (ImageView) view.findViewById(R.id.iv_play_fw_hfw);
            this.mTvContentFwHfw = (TextView) view.findViewById(R.id.tv_content_fw_hfw);
            this.mTvDateFwHfw = (TextView) view.findViewById(R.id.tv_date_fw_hfw);
            this.mTvPinglunFwHfw = (TextView) view.findViewById(R.id.tv_pinglun_fw_hfw);
            this.mTvMoney = (TextView) view.findViewById(R.id.tv_money);
            this.mTvDanwei = (TextView) view.findViewById(R.id.tv_danwei);
        }
    }

    public interface OnItemListener {

         /**
          * Receives the position and bean that were captured when the tapped row was last bound.
          */
         void onDetailClick(int p, YouXuanListModel.DataBean.ListBean item);
    }

}
