/*
 * Lists service posts as RecyclerView rows with a cover image, a title and a converted creation
 * time, and reports row taps through OnItemListener. A row whose video field is blank takes its
 * cover from the first entry of the comma-separated image field and hides the play icon. A row
 * with a video shows the play icon and uses the video's own cover image. Rows come from newsItems,
 * which replaces them, or addItems, which appends a page; remove drops one row and redraws the
 * whole list.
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
import com.obvotra.jsyapp.bean.HfwfuwulistModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class HfwfuwulistAdapter extends RecyclerView.Adapter<HfwfuwulistAdapter.HfwfuwulistAdapterViewHolder> {
    /**
     * Supplies the activity that GlideUtils uses as its image-loading context in onBindViewHolder.
     */
    private Viewable viewable;
    private static final String TAG = "JiayourrecordAdapter";

    private List<HfwfuwulistModel.DataBean.ListBean> mData = new ArrayList<HfwfuwulistModel.DataBean.ListBean>();
    /**
     * Overwritten on every bind with whether that row has a video, so it only reflects the row
     * bound last.
     */
    private boolean mIsSp = false;
    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        void onDetailClick(int position, HfwfuwulistModel.DataBean.ListBean info);
    }


    public HfwfuwulistAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        mOnItemListener = onItemListener;
    }

    @NonNull
    @Override
    public HfwfuwulistAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HfwfuwulistAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fuwulist_hfw, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull HfwfuwulistAdapterViewHolder holder, int position) {
        HfwfuwulistModel.DataBean.ListBean model = mData.get(position);
        String cover = "";
        // A blank video field marks an image post.
        if (StringUtil.isBlank(model.getFwmsg_video())) {
            holder.mIvPlayFwHfw.setVisibility(View.GONE);
            holder.mTvPinglunFwHfw.setVisibility(View.GONE);
            if (!StringUtil.isBlank(model.getFwmsg_img())) {
                String fwmsg_img = model.getFwmsg_img();
                // For an image field such as a,b,c only a becomes the cover, and with no comma the
                // whole value does. If the image field is blank, cover stays the empty string and
                // is passed to GlideUtils along with the ic_moren_kc default.
                String str[] = fwmsg_img.split("\\,");
                cover = StringUtil.checkStringBlank(str[0]);
            }
            mIsSp = false;
        } else {
            holder.mIvPlayFwHfw.setVisibility(View.VISIBLE);
            holder.mTvPinglunFwHfw.setVisibility(View.GONE);
            holder.mIvPlayFwHfw.setImageResource(R.mipmap.ic_play_fw_hfw);
            holder.mTvPinglunFwHfw.setText(StringUtil.checkStringBlank(model.getPinglun_num()) + "评论");
            cover = StringUtil.checkStringBlank(model.getFwmsg_video_img());
            mIsSp = true;
        }
        GlideUtils.loadImageView(viewable.getTargetActivity(), cover, R.mipmap.ic_moren_kc, holder.mIvCoverFwHfw);
        holder.mTvContentFwHfw.setText(StringUtil.checkStringBlank(model.getFwmsg_title()));
        // The creation time must be a numeric string: Long.parseLong throws NumberFormatException
        // on anything else, null included, which aborts the bind.
        holder.mTvDateFwHfw.setText(TimeUtil.convertTimeToFormat(Long.parseLong(model.getFwmsg_create_time())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position and item captured when this row was bound.
                // Every mutator calls notifyDataSetChanged, which rebinds the rows so these
                // captured values are refreshed. mOnItemListener must not be null, or the tap
                // throws.
                mOnItemListener.onDetailClick(position, model);
            }
        });
    }

    /**
     * The index must be between 0 and size-1, otherwise List.remove throws
     * IndexOutOfBoundsException.
     */
    public void remove(int postion) {
        mData.remove(postion);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces every row, as for a refresh or a first page. The elements are copied into the
     * adapter's own ArrayList, so later changes to the caller's list are not seen.
     */
    public void newsItems(List<HfwfuwulistModel.DataBean.ListBean> listBeans) {
        mData.clear();
        mData.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, as when the next page is loaded.
     */
    public void addItems(List<HfwfuwulistModel.DataBean.ListBean> listBeans) {
        mData.addAll(listBeans);
        notifyDataSetChanged();
    }

    class HfwfuwulistAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCoverFwHfw;
        private ImageView mIvPlayFwHfw;
        private TextView mTvContentFwHfw;
        private TextView mTvDateFwHfw;
        private TextView mTvPinglunFwHfw;

        HfwfuwulistAdapterViewHolder(View convertView) {
            super(convertView);
            mIvCoverFwHfw = convertView.findViewById(R.id.iv_cover_fw_hfw);
            mIvPlayFwHfw = convertView.findViewById(R.id.iv_play_fw_hfw);
            mTvContentFwHfw = convertView.findViewById(R.id.tv_content_fw_hfw);
            mTvDateFwHfw = convertView.findViewById(R.id.tv_date_fw_hfw);
            mTvPinglunFwHfw = convertView.findViewById(R.id.tv_pinglun_fw_hfw);
        }
    }
}
