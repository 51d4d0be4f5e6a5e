/*
 * A BaseQuickAdapter that renders expense-claim records into item_record_bz rows. Each row shows a
 * review-state label in its own colour, a category line, an update date, the claimant and the
 * amount. The type string passed to the constructor picks which category text is shown, so one
 * adapter instance serves one kind of record list.
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.BzRecordModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class BzRecordAdapter extends BaseQuickAdapter<BzRecordModel.DataBean, BaseViewHolder> {
    /**
     * Chooses the category line in convert: "bz" shows income or expense from the item's numeric
     * type, the two xtjc_app_x*bz keys show the item's type name, and "xtjc_app_qtsr" shows an
     * empty category.
     */
    private String type;

    public BzRecordAdapter(String type) {
        super(R.layout.item_record_bz);
        this.type = type;


    }

    @Override
    protected void convert(BaseViewHolder helper, BzRecordModel.DataBean item) {
        int status = item.getStatus();
        int color = 0;
        String bz_status = "";
        // Maps the numeric status to a label and a colour resource: 0 under review, 1 approved, 2
        // booked, 3 rejected.
        switch (status) {
            case 0:
                bz_status = "审核中";
                color = R.color.cl_fd8b00;
                break;
            case 1:
                bz_status = "审核通过";
                color = R.color.cl_3296fa;
                break;
            case 2:
                bz_status = "记账完成";
                color = R.color.cl_62b673;
                break;
            case 3:
                bz_status = "审核拒绝";
                color = R.color.cl_e84d42;
                break;

        }

        switch (type) {
            case "bz":
                String typeStr = "";
                // For "bz" records, item type 1 is income and 2 is expense. Any other value leaves
                // the label after the prefix empty.
                switch (item.getType()) {
                    case 1:
                        typeStr = "收入";
                        break;
                    case 2:
                        typeStr = "支出";
                        break;
                }
                helper.setText(R.id.tv_bz_type, "类别：" + typeStr);
                break;
            case "xtjc_app_xmbz":
            case "xtjc_app_xzbz":
                helper.setText(R.id.tv_bz_type, "类型：" + item.getType_name());
                break;
            case "xtjc_app_qtsr":
                //其他收入
                helper.setText(R.id.tv_bz_type, "类别：" + "");
                break;

        }

        helper.setText(R.id.tv_bz_state, bz_status)
                .setTextColor(R.id.tv_bz_state, MyApplication.getContext().getResources().getColor(color))
                .setText(R.id.tv_bz_date, "日期：" + StringUtil.numberDateFormat(StringUtil.checkStringBlank(item.getUpdate_time()), "yyyy-MM-dd"))
                .setText(R.id.tv_bz_ren, "报账人：" + StringUtil.checkStringBlank(item.getUsername()))
                .setText(R.id.tv_bz_money, "金额：¥ " + StringUtil.getBigDecimal(item.getMoney()));
    }

    /**
     * Removes straight from BaseQuickAdapter's mData and then redraws all rows.
     */
    @Override
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }
}
