/*
 * Lists recruitment posts, one row each. A row shows the title, creation time, a fixed comment
 * count, the resume count, and labels and colours that depend on the post's status and review
 * state. Four click targets report to a single listener method, passing the bound position,
 * recruit id, one of the TYPE_ action codes, the status and the content id. The caller changes the
 * list through newData, addData, removeData and changeData, and may call changeData after acting
 * on a close or restore click.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.RecruitListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:
 * 招聘管理，人事事务
 */
public class HfwRecruitListAdapter extends RecyclerView.Adapter<HfwRecruitListAdapter.PMViewHodler> {
    private Context mContext;
    private List<RecruitListModel.DataBean> mDatas = null;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Action codes passed as the type argument of onItemClickListener, telling the caller which
     * part of the row was clicked.
     */
    public static final int TYPE_CLOSE_POST = 0x01;//关闭、恢复招聘
    public static final int TYPE_DEL = 0x02;//删除招聘
    public static final int TYPE_SHARE = 0x03;//分享
    public static final int TYPE_DETAIL = 0x04;//进入详情
    public static final int TYPE_RECEIVE_RESUME = 0x05;//收到的简历


    public HfwRecruitListAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        mDatas = new ArrayList<>();
    }

    @NonNull
    @Override
    public PMViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_personnel_matters, parent, false);
        return new PMViewHodler(itemView);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PMViewHodler hodler, int position) {
        final RecruitListModel.DataBean model = mDatas.get(position);
        hodler.mTvContentPm.setText(StringUtil.checkStringBlank(model.getTitle()));
        hodler.mTvTimePm.setText(StringUtil.getIntegerTime(model.getCreate_time(), "yyyy-MM-dd HH:mm"));
        // The comment count is the fixed text "0评论", not a value from the model.
        hodler.mTvNumCommentPm.setText(StringUtil.checkStringBlank("0评论"));
        // Concatenating with "" turns the count into text. Passing a number straight to setText
        // would be read as a resource id.
        hodler.mTvNumResumePm.setText(model.getResume_count() + "");
        // Captured for the click handlers, so they report the status the row had when it was
        // bound.
        final String ste = StringUtil.checkStringBlank(model.getStatus());

        // Status "1" offers 关闭职位 with normal colours, and "0" offers 恢复职位 in grey. Any other value
        // sets nothing, so a recycled holder keeps the label and colours it showed before.
        if (ste.equals("1")) {
            hodler.mTvClosePostPm.setText("关闭职位");
            hodler.mTvContentPm.setTextColor(ContextCompat.getColor(mContext, R.color.cl_333333));
            hodler.mT1.setTextColor(ContextCompat.getColor(mContext, R.color.cl_666666));
        } else if (ste.equals("0")) {
            hodler.mTvClosePostPm.setText("恢复职位");
            hodler.mTvContentPm.setTextColor(ContextCompat.getColor(mContext, R.color.cl_999999));
            hodler.mT1.setTextColor(ContextCompat.getColor(mContext, R.color.cl_999999));
        }
        // Runs after the status block, so its title colour wins. For example, status "1" with
        // sh_status "2" ends up grey with cl_999999. Any other sh_status resets the title to
        // cl_333333, even when status "0" just greyed it.
        if (StringUtil.checkStringBlank(model.getSh_status()).equals("2")) {
            //待审核
            hodler.mT1.setVisibility(View.GONE);
            hodler.mTvNumResumePm.setVisibility(View.GONE);
            hodler.mTvClosePostPm.setVisibility(View.GONE);
            hodler.mTvContentPm.setTextColor(ContextCompat.getColor(mContext, R.color.cl_999999));
            hodler.mTvDaiShenHe.setVisibility(View.VISIBLE);
        } else {
            //其他状态
            hodler.mT1.setVisibility(View.VISIBLE);
            hodler.mTvNumResumePm.setVisibility(View.VISIBLE);
            hodler.mTvClosePostPm.setVisibility(View.VISIBLE);
            hodler.mTvContentPm.setTextColor(ContextCompat.getColor(mContext, R.color.cl_333333));
            hodler.mTvDaiShenHe.setVisibility(View.GONE);
        }

        // The position is captured at bind. removeData and the list-wide updates call
        // notifyDataSetChanged, which rebinds every row, so the captured positions are refreshed
        // after rows shift.
        hodler.mTvClosePostPm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes ste, the status when the row was bound. The caller decides from it
                // whether to close or restore, and can then report the outcome through changeData.
                mOnItemClickListener.onItemClickListener(position, StringUtil.checkStringBlank(model.getRecruit_id()),
                        TYPE_CLOSE_POST, ste, StringUtil.checkStringBlank(model.getContent_id()));
            }
        });

        hodler.mTvDelPm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(position, StringUtil.checkStringBlank(model.getRecruit_id()),
                        TYPE_DEL, ste, StringUtil.checkStringBlank(model.getContent_id()));
            }
        });

        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(position, StringUtil.checkStringBlank(model.getRecruit_id()),
                        TYPE_DETAIL, ste, StringUtil.checkStringBlank(model.getContent_id()));
            }
        });

        hodler.mLlMyResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(position, StringUtil.checkStringBlank(model.getRecruit_id()),
                        TYPE_RECEIVE_RESUME, ste, StringUtil.checkStringBlank(model.getContent_id()));
            }
        });
    }

    static class PMViewHodler extends RecyclerView.ViewHolder {
        private TextView mTvContentPm;
        private TextView mTvTimePm;
        private TextView mTvNumCommentPm;
        private TextView mTvNumResumePm;
        private TextView mTvDelPm;
        private TextView mTvClosePostPm;
        private LinearLayout mLlMyResume;
        private TextView mT1, mTvDaiShenHe;

        public PMViewHodler(@NonNull View itemView) {
            super(itemView);
            mTvContentPm = (TextView) itemView.findViewById(R.id.tv_content_pm);
            mTvTimePm = (TextView) itemView.findViewById(R.id.tv_time_pm);
            mTvNumCommentPm = (TextView) itemView.findViewById(R.id.tv_num_comment_pm);
            mTvNumResumePm = (TextView) itemView.findViewById(R.id.tv_num_resume_pm);
            mTvDelPm = (TextView) itemView.findViewById(R.id.tv_del_pm);
            mTvClosePostPm = (TextView) itemView.findViewById(R.id.tv_close_post_pm);
            mLlMyResume = (LinearLayout) itemView.findViewById(R.id.ll_my_resume);
            mT1 = itemView.findViewById(R.id.t1);
            mTvDaiShenHe = itemView.findViewById(R.id.tv_daishenhe);
        }
    }

    public void newData(List<RecruitListModel.DataBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<RecruitListModel.DataBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Uses notifyDataSetChanged rather than notifyItemRemoved so that every row rebinds and the
     * positions captured by its click listeners stay correct.
     */
    public void removeData(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * "close" stores status "0" and "open" stores "1". Any other string leaves the status as it
     * was but still rebinds the row. Passing a null status throws a NullPointerException.
     */
    public void changeData(int position, String status) {
        if (status.equals("close")) {
            mDatas.get(position).setStatus("0");
        } else if (status.equals("open")) {
            mDatas.get(position).setStatus("1");
        }
        // Rebinding this row reruns the status and review blocks, so its label and colours follow
        // the new status.
        notifyItemChanged(position);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<RecruitListModel.DataBean> getData() {
        return mDatas;
    }

    public interface OnItemClickListener {

        /**
         * Called for every click target. The type argument holds one of the TYPE_ codes, and
         * position is the index captured when the row was bound.
         */
        void onItemClickListener(int position, String recruitId, int type, String status, String content_id);
    }
}
