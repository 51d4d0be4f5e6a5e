/*
 * Renders MyQiYeBean.DataDTO.ListDTO entries into item_organ rows through BaseQuickAdapter,
 * showing the organ name and a chosen or unchosen icon taken from isIs_check().
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.utils.StringUtil;

public class OrganAdapter extends BaseQuickAdapter<MyQiYeBean.DataDTO.ListDTO, BaseViewHolder> {
    public OrganAdapter() {
        super(R.layout.item_organ);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyQiYeBean.DataDTO.ListDTO item) {
        baseViewHolder.setText(R.id.tv_organ_name, StringUtil.checkStringBlank(item.getOrgan_name()));
        // The icon reflects only the stored flag, so changing a choice means updating is_check on
        // the item and refreshing that item.
        baseViewHolder.setImageResource(R.id.iv_choose, item.isIs_check() ? R.mipmap.ic_choose_on_lan : R.mipmap.ic_choose_off_lan);
    }
}
