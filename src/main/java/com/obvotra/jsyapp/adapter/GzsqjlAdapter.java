/*
 * Renders each GzsqjlModel.DataBean as one row with its update time, title and a status label. The
 * label text and colour are picked from the getGaizhang_status code. A divider and a
 * refusal-reason line appear for status "1" only. The isRead flag given at construction decides
 * whether an unread dot can appear, and it does so for items whose user_read is 0. The two
 * changeitem methods update a single row after it has been read or replaced.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.GzsqjlModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class GzsqjlAdapter extends BaseQuickAdapter<GzsqjlModel.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * When false, the unread dot iv_xhd stays hidden whatever an item's user_read holds.
     */
    private boolean isRead = false;

    public GzsqjlAdapter(Context context, boolean isRead) {
        super(R.layout.item_gongzhang_jl);
        mContext = context;
        this.isRead = isRead;
    }

    @Override
    protected void convert(BaseViewHolder helper, GzsqjlModel.DataBean item) {
        String status = item.getGaizhang_status();
        String spstatus = "";
        int spcolor = 0;
        // The codes run from "0" to "3". For example, "1" shows v_1 and tv_jujue_liyou, filled
        // with a grey label followed by getGaizhang_jujue. The other codes hide both views, which
        // has to be done explicitly because rows are recycled. Code "3" uses the grey colour and
        // the other codes use the blue one.
        switch (status) {
            case "0":
                helper.setGone(R.id.v_1, false).setGone(R.id.tv_jujue_liyou, false);
                spstatus = "待审批";
                spcolor = R.color.cl_3296fa;
                break;
            case "1":
                helper.setGone(R.id.v_1, true).setGone(R.id.tv_jujue_liyou, true)
                        .setText(R.id.tv_jujue_liyou, Html.fromHtml("<font color='#666666'>拒绝理由:</font>" + StringUtil.checkStringBlank(item.getGaizhang_jujue())));
                spstatus = "审批拒绝";
                spcolor = R.color.cl_3296fa;
                break;
            case "2":
                helper.setGone(R.id.v_1, false).setGone(R.id.tv_jujue_liyou, false);
                spstatus = "审批通过";
                spcolor = R.color.cl_3296fa;
                break;
            case "3":
                helper.setGone(R.id.v_1, false).setGone(R.id.tv_jujue_liyou, false);
                spstatus = "已撤销";
                spcolor = R.color.cl_999999;
                break;
        }
        // The update time is formatted with StringUtil.getIntegerTime using the pattern
        // "yyyy-MM-dd HH:mm". The status colour id is resolved to a colour value before it is
        // applied.
        helper.setText(R.id.tv_data, StringUtil.getIntegerTime(item.getUpdate_time(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_context, StringUtil.checkStringBlank(item.getGaizhang_title()))
                .setText(R.id.gz_status, spstatus).setTextColor(R.id.gz_status, mContext.getResources().getColor(spcolor))
                .setGone(R.id.iv_xhd,isRead&&item.getUser_read()==0);
    }
    /**
     * Marks the item read in place and rebinds just that row, so the dot disappears without
     * reloading the list.
     */
    public void changeitem(int position) {
        mData.get(position).setUser_read(1);
        notifyItemChanged(position);
    }
    /**
     * Replaces the item at that index with a new bean and redraws that row alone. The index has to
     * be within the current list.
     */
    public void changeitem(int position,GzsqjlModel.DataBean bean) {
        mData.set(position,bean);
        notifyItemChanged(position);
    }
}
