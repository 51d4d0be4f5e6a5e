/*
 * Feeds a RecyclerView with QingjiajiluModel.DataBean records. onCreateViewHolder inflates
 * item_leave_record, and onBindViewHolder fills each row: it turns the status code into a label, a
 * colour and the visibility of the mLlJujueLiyou row, and it shows either the getTouxiang() image
 * or the last two characters of getShenqingren_name(). Taps on the mLlInfo area go to the
 * OnItemInfoListener. The adapter owns the rows in mData, which change only through newsItems
 * (replace), addItems (append) and change (set status "3"), and each of these redraws the whole
 * list with notifyDataSetChanged.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.QingjiajiluModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveRecordAdapter extends RecyclerView.Adapter<LeaveRecordAdapter.LeaveRecordAdapterViewHolder> {

    private static final String TAG = "LeaveRecordAdapter";
    /**
     * Supplies the Activity whose resources give the status colours in onBindViewHolder, so it
     * must return a live Activity whenever rows are bound.
     */
    private Viewable viewable;
    /**
     * Holds the rows in display order; the elements of passed-in lists are copied in with addAll,
     * so later changes to the caller's list object do not reach the adapter.
     */
    private List<QingjiajiluModel.DataBean> mData = new ArrayList<>();
    /**
     * Receives the tapped record and the adapter position it had when the row was bound.
     */
    private OnItemInfoListener onItemInfoClick;

    public LeaveRecordAdapter(Viewable viewable, OnItemInfoListener onItemInfo) {
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfo;
    }

    @NonNull
    @Override
    public LeaveRecordAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_leave_record, parent, false);
        // Passing true makes the holder look up its child views; with false every view field would
        // stay null and onBindViewHolder would throw on its first setText.
        return new LeaveRecordAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveRecordAdapterViewHolder holder, int position) {
        final QingjiajiluModel.DataBean mode = mData.get(position);
        // Formats update_time with the date-only pattern, dropping any time of day.
        holder.mTimeShenqingLeave.setText(StringUtil.getIntegerTime(mode.getUpdate_time(), "yyyy-MM-dd"));
        String status = StringUtil.checkStringBlank(mode.getStatus());
        // These defaults hold for any status other than "0" to "3": the label is empty, the colour
        // is 0 (fully transparent as an ARGB int), and mLlJujueLiyou keeps whatever visibility the
        // recycled holder last had.
        int statusColor = 0;
        String s = "";
        // The four checks are exclusive because each compares against a different literal; only
        // "1" makes mLlJujueLiyou visible, so the other known codes must hide it again for holders
        // recycled from a status "1" row.
        if (status.equals("0")) {
            statusColor = viewable.getTargetActivity().getResources().getColor(R.color.cl_ff3300);
            s = "审批中";
            holder.mLlJujueLiyou.setVisibility(View.GONE);
        }
        if (status.equals("1")) {
            statusColor = viewable.getTargetActivity().getResources().getColor(R.color.cl_999999);
            s = "拒绝";
            holder.mLlJujueLiyou.setVisibility(View.VISIBLE);
        }
        if (status.equals("2")) {
            statusColor = viewable.getTargetActivity().getResources().getColor(R.color.cl_ff9900);
            s = "审批通过";
            holder.mLlJujueLiyou.setVisibility(View.GONE);
        }
        if (status.equals("3")) {
            statusColor = viewable.getTargetActivity().getResources().getColor(R.color.cl_999999);
            s = "已撤销";
            holder.mLlJujueLiyou.setVisibility(View.GONE);
        }
        holder.mStatusShenqingLeave.setText(s);
        holder.mStatusShenqingLeave.setTextColor(statusColor);


        // url stays empty when getTouxiang() is blank; the image load below runs in both cases
        // with bg_3296fa_r5 as its drawable argument, while the mJsyCivSelName text is shown only
        // in the blank case.
        String url = "";
        if (!StringUtil.isBlank(mode.getTouxiang())) {
            holder.mJsyCivSelName.setVisibility(View.GONE);
            url = mode.getTouxiang();
        } else {
            holder.mJsyCivSelName.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageView(holder.itemView.getContext(), url, R.drawable.bg_3296fa_r5, holder.mHeadPortraitImgLeave);
        if (!StringUtil.isBlank(mode.getShenqingren_name())) {
            // Names longer than two characters show only their last two, e.g. a four-character
            // name gives substring(4 - 2), its third and fourth characters; shorter names are
            // shown whole.
            if (mode.getShenqingren_name().length() > 2) {
                holder.mJsyCivSelName.setText(mode.getShenqingren_name().substring(mode.getShenqingren_name().length() - 2));
            } else {
                holder.mJsyCivSelName.setText(mode.getShenqingren_name());
            }
        } else {
            // Clearing the text stops a recycled holder from keeping the previous row's
            // characters.
            holder.mJsyCivSelName.setText("");
        }


        // Unlike the block above, the name is used here without a blank check, so a null name
        // becomes the text "null" in front of the suffix.
        holder.mNameLeave.setText(mode.getShenqingren_name() + "的请假");
        holder.mClassLeave.setText(mode.getQingjiatype());
        holder.mTimeStartLeave.setText(mode.getStarttime());
        holder.mTimeEndLeave.setText(mode.getEndtime());

        // A new listener is set on every bind and captures this bind's mode and position; because
        // every list change here calls notifyDataSetChanged, rows are rebound and the captured
        // values refreshed.
        holder.mLlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemInfoClick.onItemInfoClick(mode, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Sets the record at position to status "3" in place and redraws, so the row takes the label
     * and cl_999999 colour of that branch; position must lie within mData or get throws
     * IndexOutOfBoundsException.
     */
    public void change(int position) {
        mData.get(position).setStatus("3");
        notifyDataSetChanged();
    }

    /**
     * Replaces every row with items; items must not be null, since ArrayList.addAll throws on a
     * null collection.
     */
    public void newsItems(List<QingjiajiluModel.DataBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends items after the current rows, then redraws the whole list rather than only the
     * inserted range.
     */
    public void addItems(List<QingjiajiluModel.DataBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnItemInfoListener {
        void onItemInfoClick(QingjiajiluModel.DataBean itemData, int position);
    }

    /**
     * Looks up each child view once per inflated row, so that binding runs no findViewById calls.
     */
    class LeaveRecordAdapterViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLlInfo;
        private TextView mTxt1;
        private TextView mTimeShenqingLeave;
        private TextView mStatusShenqingLeave;
        private RelativeLayout mJsySelRlCiv;
        private ImageView mHeadPortraitImgLeave;
        private TextView mJsyCivSelName;
        private TextView mNameLeave;
        private TextView mClassLeave;
        private TextView mTimeStartLeave;
        private TextView mTimeEndLeave;
        private LinearLayout mLlJujueLiyou;
        private TextView mJujueResonLeave;

        LeaveRecordAdapterViewHolder(@NonNull View viewParent, boolean testView) {
            super(viewParent);
            // When testView is false no field is set, and every view reference stays null.
            if (testView) {
                mLlInfo = (LinearLayout) viewParent.findViewById(R.id.ll_info);
                mTxt1 = (TextView) viewParent.findViewById(R.id.txt1);
                mTimeShenqingLeave = (TextView) viewParent.findViewById(R.id.time_shenqing_leave);
                mStatusShenqingLeave = (TextView) viewParent.findViewById(R.id.status_shenqing_leave);
                mJsySelRlCiv = (RelativeLayout) viewParent.findViewById(R.id.jsy_sel_rl_civ);
                mHeadPortraitImgLeave = (ImageView) viewParent.findViewById(R.id.head_portrait_img_leave);
                mJsyCivSelName = (TextView) viewParent.findViewById(R.id.jsy_civ_sel_name);
                mNameLeave = (TextView) viewParent.findViewById(R.id.name_leave);
                mClassLeave = (TextView) viewParent.findViewById(R.id.class_leave);
                mTimeStartLeave = (TextView) viewParent.findViewById(R.id.time_start_leave);
                mTimeEndLeave = (TextView) viewParent.findViewById(R.id.time_end_leave);
                mLlJujueLiyou = (LinearLayout) viewParent.findViewById(R.id.ll_jujue_liyou);
                mJujueResonLeave = (TextView) viewParent.findViewById(R.id.jujue_reson_leave);
            }
        }
    }
}
