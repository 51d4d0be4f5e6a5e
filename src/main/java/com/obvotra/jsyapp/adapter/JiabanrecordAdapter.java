/*
 * Shows a person's overtime applications with creation, start and end times, reason, and an
 * approval status decoded from the status string. A rejected application also reveals a
 * rejection-reason block that stays hidden for every other status.
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.JiabanrecordModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class JiabanrecordAdapter extends BaseQuickAdapter<JiabanrecordModel.DataDTO, BaseViewHolder> {


    public JiabanrecordAdapter() {
        super(R.layout.item_jiaban_record);
    }


    @Override
    protected void convert(BaseViewHolder helper, JiabanrecordModel.DataDTO item) {

        int status_type;
        // Status codes map as "0" to pending (待审批), "1" to approved (审批通过) and "-1" to rejected
        // (审批拒绝); any other value gives status_type 2.
        String status = StringUtil.checkStringBlank(item.getStatus());
        if (status.equals("0")) {
            status_type = 0;
            helper.setGone(R.id.tv_4,false);
            helper.setGone(R.id.tv_jujue_reason_jbr,false);
            helper.setGone(R.id.v_3,false);
        } else if (status.equals("1")) {
            status_type = 1;
            helper.setGone(R.id.tv_4,false);
            helper.setGone(R.id.tv_jujue_reason_jbr,false);
            helper.setGone(R.id.v_3,false);
        } else if (status.equals("-1")) {
            status_type = -1;
            // setGone(id, true) shows the view, and only "-1" shows tv_4, the reason text and v_3;
            // every branch sets all three, so a recycled row loses an earlier row's visibility.
            helper.setGone(R.id.tv_4,true);
            helper.setGone(R.id.tv_jujue_reason_jbr,true);
            helper.setGone(R.id.v_3,true);
        } else {
            // 未知状态，不显示状态文字
            status_type = 2;
            helper.setGone(R.id.tv_4,false);
            helper.setGone(R.id.tv_jujue_reason_jbr,false);
            helper.setGone(R.id.v_3,false);
        }




        helper.setText(R.id.tv_create_time_jbr,StringUtil.getIntegerTime(item.getCreate_time(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_stime_jbr,StringUtil.getIntegerTime(item.getStart_time(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_etime_jbr,StringUtil.getIntegerTime(item.getEnd_time(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_jbreason_jbr,StringUtil.checkStringBlank(item.getReason()));

        helper.setText(R.id.tv_statue_jbr,StringUtil.checkStringBlank(status_type == 0 ? "待审批" : status_type == 1 ? "审批通过" : status_type == -1 ? "审批拒绝" : ""));
        // The reason text is filled on every row, even when its view is hidden.
        helper.setText(R.id.tv_jujue_reason_jbr,StringUtil.checkStringBlank(item.getReject_reason()));

    }


}
