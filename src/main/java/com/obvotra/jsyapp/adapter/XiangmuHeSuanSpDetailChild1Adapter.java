package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.XiangmuHeSuanSpDetailBean;
import com.obvotra.jsyapp.utils.StringUtil;

//审批核算1级详情
public class XiangmuHeSuanSpDetailChild1Adapter extends BaseQuickAdapter<XiangmuHeSuanSpDetailBean.DataDTO.ConfigsubmsgDTO, BaseViewHolder> {
    public XiangmuHeSuanSpDetailChild1Adapter() {
        super(R.layout.item_child_detail_sp_xmhs);
    }
    @Override
    protected void convert(BaseViewHolder holder, XiangmuHeSuanSpDetailBean.DataDTO.ConfigsubmsgDTO item) {
        // When base_id is "1", the value is parsed as an int and formatted as yyyy-MM-dd. An empty
        // or non-numeric value then shows as blank. Any other base_id shows the
        // value as it is.
        String value = StringUtil.checkStringBlank(item.getValue());
        //1为时间类型
        String valueText = value;
        if (StringUtil.checkStringBlank(item.getBase_id()).equals("1")) {
            try {
                valueText = StringUtil.getIntegerTime(Integer.parseInt(value),"yyyy-MM-dd");
            } catch (NumberFormatException e) {
                valueText = "";
            }
        }
        holder.setText(R.id.tv_name,StringUtil.checkStringBlank(item.getName()))
                .setText(R.id.tv_value,valueText);
    }
}
