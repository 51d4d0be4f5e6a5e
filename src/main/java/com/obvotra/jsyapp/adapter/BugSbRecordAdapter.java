/*
 * Lists submitted bug reports from BugSbRecordBean in item_record_bug_sb rows, each with a status
 * label, a creation time formatted via StringUtil.getIntegerTime and the bug detail text.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.BugSbRecordBean;
import com.obvotra.jsyapp.utils.StringUtil;

public class BugSbRecordAdapter extends BaseQuickAdapter<BugSbRecordBean.DataDTO.ListDTO, BaseViewHolder>{
    private Context mContext;
    public BugSbRecordAdapter (Context context) {
        super(R.layout.item_record_bug_sb);
        mContext =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BugSbRecordBean.DataDTO.ListDTO item) {
        // Only status "1" gets the first label text; "2" and any other value get the second. The
        // setGone flag is true for "1" and "2" but false otherwise, so "2" and an unknown status
        // share text but differ in that flag.
        String status = StringUtil.checkStringBlank(item.getStatus());
        String status_str = "未采纳";
        if (status.equals("1")){
           helper.setGone(R.id.gz_status,true);
            status_str = "已采纳";

        }else if (status.equals("2")){
            helper.setGone(R.id.gz_status,true);
            status_str = "未采纳";
        }else {
            helper.setGone(R.id.gz_status,false);
            status_str = "未采纳";
        }
        helper.setText(R.id.gz_status,status_str)
                .setText(R.id.tv_data,StringUtil.getIntegerTime(item.getCreate_time(),"yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_context,StringUtil.checkStringBlank(item.getBug_detail()));
    }
}
