/*
 * Shows education history rows with school, date range, major and degree, and an optional
 * in-school experience block. One shared edit flag, set through setIsBianJi, shows or hides the
 * edit and delete icons on all rows and redraws the list.
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.JiaoYuJingLiModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class JiaoYuJingLiAdapter extends BaseQuickAdapter<JiaoYuJingLiModel.DataDTO, BaseViewHolder> {

    private boolean isBianji = false;

    public JiaoYuJingLiAdapter() {
        super(R.layout.item_jiaoyu_jingli);
    }


    @Override
    protected void convert(BaseViewHolder helper, JiaoYuJingLiModel.DataDTO item) {

        helper.setText(R.id.tv_name_school, StringUtil.checkStringBlank(item.getXuexiao_name()));
        // Start and end are formatted as year-month; an end time of "0" stands for an open range
        // and shows 至今 (to date) in place of an end.
        helper.setText(R.id.tv_data_school, StringUtil.times(item.getStart_time(), "yyyy-MM") + "-" + (item.getEnd_time().equals("0") ? "至今" : StringUtil.times(item.getEnd_time(), "yyyy-MM")));
        // Major and degree are joined as "major,degree" when a major exists; with a blank major
        // only the degree shows, with no leading comma.
        helper.setText(R.id.tv_zhuanye, (StringUtil.isBlank(item.getZhuanye()) ? "" : (item.getZhuanye() + ",")) + StringUtil.checkStringBlank(item.getXueli()));

        // A blank experience hides both the title and the text, so no empty heading remains.
        if (StringUtil.isBlank(item.getZaixiaojingli())) {
            helper.setGone(R.id.tv_jingli_title, false);
            helper.setGone(R.id.tv_jingli, false);
        } else {
            helper.setGone(R.id.tv_jingli_title, true);
            helper.setGone(R.id.tv_jingli, true);
            helper.setText(R.id.tv_jingli, StringUtil.checkStringBlank(item.getZaixiaojingli()));
        }


        if (isBianji) {
            helper.setGone(R.id.iv_bianji, true);
            helper.setGone(R.id.iv_del, true);
            helper.addOnClickListener(R.id.iv_bianji);
            helper.addOnClickListener(R.id.iv_del);
        } else {
            helper.setGone(R.id.iv_bianji, false);
            helper.setGone(R.id.iv_del, false);
        }

    }

    public void setIsBianJi(boolean isBianJi) {
        this.isBianji = isBianJi;
        notifyDataSetChanged();
    }

    @Override
    public void remove(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }
}
