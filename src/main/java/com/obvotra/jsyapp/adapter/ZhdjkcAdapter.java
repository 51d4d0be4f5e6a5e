/*
 * Shows courses in a RecyclerView with a cover image, a study-status icon, a title and the class
 * hours. A play icon marks items of type "1". Which icon marks a studied course depends on the
 * isRecord flag given at construction. Tapping a row hands its position and model to
 * OnItemListener.onDetailClick. After a course is studied, change updates that one item's status
 * and redraws only its row.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XgkcModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhdjkcAdapter extends RecyclerView.Adapter<ZhdjkcAdapter.ZhdjkcAdapterViewHolder> {
    private Viewable viewable;

    /**
     * Implemented by the screen that owns the list, which handles a row tap.
     */
    public interface OnItemListener {
        void onDetailClick(int pos, XgkcModel itemModel);
    }

    private static final String TAG = "JiayourrecordAdapter";
    private List<XgkcModel> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;

    /**
     * Fixed at construction. When true, studied courses get the ic_yistudy_dj_statue icon instead
     * of ic_yistudy_statue.
     */
    private boolean mIsRecord = false;

    public ZhdjkcAdapter(Viewable viewable, OnItemListener onItemListener, boolean isRecord) {
        this.viewable = viewable;
        this.mOnItemListener = onItemListener;
        mIsRecord = isRecord;
    }

    class ZhdjkcAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvThumb;
        private ImageView mIvStatue;
        private TextView mTvTitle;
        private TextView mTvClassHours;
        private ImageView mIvVideoPlay;

        ZhdjkcAdapterViewHolder(View view) {
            super(view);
            mIvThumb = (ImageView) view.findViewById(R.id.iv_thumb);
            mIvStatue = (ImageView) view.findViewById(R.id.iv_statue);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvClassHours = (TextView) view.findViewById(R.id.tv_class_hours);
            mIvVideoPlay = (ImageView) view.findViewById(R.id.iv_video_play);
        }
    }

    @Override
    public ZhdjkcAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_kc_zhdj, viewGroup, false);
        return new ZhdjkcAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ZhdjkcAdapterViewHolder viewHolder, final int position) {
        final XgkcModel mode = mData.get(position);
        String type = StringUtil.checkStringBlank(mode.getType());
        // Type "1" shows the play icon and "2" hides it. Any other value leaves the visibility the
        // reused row already had.
        if (type.equals("1")) {
            viewHolder.mIvVideoPlay.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {
            viewHolder.mIvVideoPlay.setVisibility(View.GONE);
        }

        viewHolder.mIvVideoPlay.setImageResource(R.mipmap.ic_play_pasue);

        String imgUrl = StringUtil.checkStringBlank(mode.getCover_url());
        // GlideUtils loads the cover into the thumbnail, with ic_moren_kc as the default image.
        GlideUtils.loadImageView(viewable.getTargetActivity(), imgUrl, R.mipmap.ic_moren_kc, viewHolder.mIvThumb);
        String status = StringUtil.checkStringBlank(mode.getStatus());
        int iconRes;
        // Only the exact string "1" counts as studied. Every other status, including blank, gets
        // ic_nostudy_statue.
        if (status.equals("1")) {// 已学习
            if(mIsRecord)
                iconRes = R.mipmap.ic_yistudy_dj_statue;
            else
                iconRes = R.mipmap.ic_yistudy_statue;
        } else {
            iconRes = R.mipmap.ic_nostudy_statue;
        }
        viewHolder.mIvStatue.setImageResource(iconRes);
        viewHolder.mTvTitle.setText(StringUtil.checkStringBlank(mode.getTitle()));
        String str;
        // With no study hour the text is "0.0学时", because 0.0 is concatenated as a double.
        if (StringUtil.isBlank(mode.getStudy_hour())) {
            str = 0.0 + "学时";
        } else {
            // The stored value is in tenths of an hour: "15" gives 1.5f and the text "1.5学时".
            Float f= Float.parseFloat(mode.getStudy_hour())/10;
            str = f + "学时";
        }
        viewHolder.mTvClassHours.setText(str);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time together with that row's model.
                mOnItemListener.onDetailClick(position, mode);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Changes the status in place and calls notifyItemChanged, so only that row is rebound and its
     * status icon redrawn.
     */
    public void change(int pos, String status) {
        mData.get(pos).setStatus(status);
        notifyItemChanged(pos);
    }


    public void newsItems(List<XgkcModel> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<XgkcModel> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
