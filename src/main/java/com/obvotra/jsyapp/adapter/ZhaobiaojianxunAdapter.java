/*
 * Binds tender announcement items to item_zhaobiao_jianxun through BaseQuickAdapter, which holds
 * the list and calls convert once per visible row. The title goes into titleZbJx and the
 * content_url value into timeZbJx.
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.ZhaobiaojianxunModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class ZhaobiaojianxunAdapter extends BaseQuickAdapter<ZhaobiaojianxunModel.DataBean.ListBean, BaseViewHolder> {

    public ZhaobiaojianxunAdapter() {
        super(R.layout.item_zhaobiao_jianxun);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhaobiaojianxunModel.DataBean.ListBean item) {
        helper.setText(R.id.titleZbJx, StringUtil.checkStringBlank(item.getTitle()))
                .setText(R.id.timeZbJx, StringUtil.checkStringBlank(item.getContent_url()));
    }
}
