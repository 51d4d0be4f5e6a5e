/*
 * Binds each ListBean in mData to a request card. The card shows the update date and a status
 * label and color picked from the status code. It also shows an avatar or a text badge made from
 * the applicant name, the name with a fixed suffix, the qingjiatype and the start and end times.
 * The host loads rows with newsItems or addItems and can mark one revoked with change, which sets
 * its status to "3". Each of these mutators calls notifyDataSetChanged. A tap on a card hands the
 * item and its position to OnItemInfoListener.onItemInfoClick.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.XztjqjsqModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class XztjqjsqAdapter extends RecyclerView.Adapter<XztjqjsqAdapter.XztjqjsqAdapterViewHolder> {

    private static final String TAG = "XztjqjsqAdapter";

    /**
     * Rows in display order; the positions used by change and by the click callback index into it.
     */
    private List<XztjqjsqModel.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Supplies the activity whose resources resolve the status colors.
     */
    private Viewable viewable;
    private OnItemInfoListener onItemInfoClick;

    public XztjqjsqAdapter(Viewable viewable, OnItemInfoListener onItemInfoClick) {
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfoClick;
    }

    @Override
    public XztjqjsqAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_leave_record, parent, false);
        return new XztjqjsqAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(XztjqjsqAdapterViewHolder holder, int position) {
        final XztjqjsqModel.DataBean.ListBean mode = mData.get(position);

            holder.mTimeShenqingLeave.setText(StringUtil.getIntegerTime(mode.getUpdate_time(), "yyyy-MM-dd"));
            String status = "";
            int color = 0;
            // Maps the status code to a label, a color and the visibility of the refusal block;
            // only "1" shows mLlJujueLiyou. Any other code falls to default, which leaves the
            // label empty and the color 0. It also leaves the refusal block's visibility as it was
            // on the recycled view.
            switch (mode.getStatus()) {
                case "0":
                    status = "审批中";
                    color = viewable.getTargetActivity().getResources().getColor(R.color.cl_ff3300);
                    holder.mLlJujueLiyou.setVisibility(View.GONE);
                    break;
                case "1":
                    status = "拒绝";
                    color = viewable.getTargetActivity().getResources().getColor(R.color.cl_999999);
                    holder.mLlJujueLiyou.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    status = "审批通过";
                    color = viewable.getTargetActivity().getResources().getColor(R.color.cl_ff9900);
                    holder.mLlJujueLiyou.setVisibility(View.GONE);
                    break;
                case "3":
                    status = "已撤销";
                    color = viewable.getTargetActivity().getResources().getColor(R.color.cl_999999);
                    holder.mLlJujueLiyou.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            holder.mStatusShenqingLeave.setText(status);
            holder.mStatusShenqingLeave.setTextColor(color);

            // With an avatar URL the name badge is hidden and the URL is loaded. Without one the
            // badge is shown and the empty path goes to GlideUtils together with the bg_3296fa_r5
            // drawable.
            String path = "";
            if (!StringUtil.isBlank(mode.getTouxiang())) {
                holder.mJsyCivSelName.setVisibility(View.GONE);
                path = mode.getTouxiang();
            } else {
                holder.mJsyCivSelName.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadImageView(holder.itemView.getContext(), path, R.drawable.bg_3296fa_r5, holder.mHeadPortraitImgLeave);
            if (!StringUtil.isBlank(mode.getShenqingren_name())) {
                // The badge keeps the last two characters, e.g. "abcd" gives "cd". A blank name
                // empties the badge.
                if (mode.getShenqingren_name().length() > 2) {
                    String substring = mode.getShenqingren_name().substring(mode.getShenqingren_name().length() - 2);
                    holder.mJsyCivSelName.setText(substring);
                } else {
                    holder.mJsyCivSelName.setText(mode.getShenqingren_name());
                }
            } else {
                holder.mJsyCivSelName.setText("");
            }
            // Uses the full name, not the badge's two characters, so "abcd" gives "abcd的请假".
            holder.mNameLeave.setText(mode.getShenqingren_name() + "的请假");
            holder.mClassLeave.setText(mode.getQingjiatype());
            holder.mTimeStartLeave.setText(mode.getStarttime());
            holder.mTimeEndLeave.setText(mode.getEndtime());

            // Passes the bound item and this bind's position, which the host can later hand to
            // change.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemInfoClick.onItemInfoClick(mode, position);
                }
            });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Sets the row's status to "3", which onBindViewHolder shows as 已撤销 in cl_999999; postion must
     * be a valid index.
     */
    public void change(int postion) {
        mData.get(postion).setStatus("3");
        notifyDataSetChanged();
    }

    /**
     * Clears and refills from models, which must not be null.
     */
    public void newsItems(List<XztjqjsqModel.DataBean.ListBean> models) {
        mData.clear();
        mData.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Appends models after the current rows.
     */
    public void addItems(List<XztjqjsqModel.DataBean.ListBean> models) {
        mData.addAll(models);
        notifyDataSetChanged();
    }

    class XztjqjsqAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTxt1;
        private TextView mTimeShenqingLeave;
        private TextView mStatusShenqingLeave;
        private RoundCornerImageView mHeadPortraitImgLeave;
        private TextView mNameLeave;
        private TextView mClassLeave;
        private TextView mTimeStartLeave;
        private TextView mTimeEndLeave;
        private LinearLayout mLlInfo;
        private TextView mJujueResonLeave;
        private LinearLayout mLlJujueLiyou;
        private TextView mJsyCivSelName;

        /**
         * isItem decides whether any view is looked up; when it is false every field stays null.
         * onCreateViewHolder passes true.
         */
        XztjqjsqAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mTxt1 = view.findViewById(R.id.txt1);
                mTimeShenqingLeave = view.findViewById(R.id.time_shenqing_leave);
                mStatusShenqingLeave = view.findViewById(R.id.status_shenqing_leave);
                mHeadPortraitImgLeave = view.findViewById(R.id.head_portrait_img_leave);
                mNameLeave = view.findViewById(R.id.name_leave);
                mClassLeave = view.findViewById(R.id.class_leave);
                mTimeStartLeave = view.findViewById(R.id.time_start_leave);
                mTimeEndLeave = view.findViewById(R.id.time_end_leave);
                mLlInfo = view.findViewById(R.id.ll_info);
                mJujueResonLeave = view.findViewById(R.id.jujue_reson_leave);
                mLlJujueLiyou = view.findViewById(R.id.ll_jujue_liyou);
                mJsyCivSelName = view.findViewById(R.id.jsy_civ_sel_name);
            }
        }

    }

    /**
     * Receives the tapped row's bean together with its adapter position.
     */
    public interface OnItemInfoListener {
        void onItemInfoClick(XztjqjsqModel.DataBean.ListBean listBean, int position);
    }
}
