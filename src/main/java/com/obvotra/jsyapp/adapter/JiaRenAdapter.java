/*
 * Shows a list of family members, each row with name, relation, workplace, phone and an avatar
 * picked from the relation text. One shared edit flag, switched by setIsBianJi, decides whether
 * every row shows edit and delete icons. Each toggle and each removal redraws the whole list.
 */
package com.obvotra.jsyapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.JiaRenModel;
import com.obvotra.jsyapp.utils.StringUtil;

public class JiaRenAdapter extends BaseQuickAdapter<JiaRenModel.DataDTO, BaseViewHolder> {

    /**
     * Edit-mode flag, false by default and read by convert for each row; change it only through
     * setIsBianJi so that rows get redrawn.
     */
    private boolean isBianji = false;

    public JiaRenAdapter() {
        super(R.layout.item_jiaren);
    }


    @Override
    protected void convert(BaseViewHolder helper, JiaRenModel.DataDTO item) {

        helper.setText(R.id.tv_name, StringUtil.checkStringBlank(item.getName()));
        helper.setText(R.id.tv_guanxi, StringUtil.checkStringBlank(item.getGuanxi()));
        helper.setText(R.id.tv_danwei, StringUtil.checkStringBlank(item.getGongzuodanwei()));
        helper.setText(R.id.tv_phone, StringUtil.checkStringBlank(item.getMobile()));
        // 按关系选择头像
        if (StringUtil.checkStringBlank(item.getGuanxi()).equals("母亲")) {
            helper.setImageResource(R.id.iv_touxiang, R.mipmap.ic_touxiang_muqin);
        } else if (StringUtil.checkStringBlank(item.getGuanxi()).equals("父亲")) {
            helper.setImageResource(R.id.iv_touxiang, R.mipmap.ic_touxiang_fuqin);
        } else if (StringUtil.checkStringBlank(item.getGuanxi()).equals("丈夫")) {
            helper.setImageResource(R.id.iv_touxiang, R.mipmap.ic_touxiang_zhangfu);
        } else if (StringUtil.checkStringBlank(item.getGuanxi()).equals("儿子")) {
            helper.setImageResource(R.id.iv_touxiang, R.mipmap.ic_touxiang_erzi);
        } else if (StringUtil.checkStringBlank(item.getGuanxi()).equals("妻子")) {
            helper.setImageResource(R.id.iv_touxiang, R.mipmap.ic_touxiang_qizi);
        } else {
            // Fallback for any relation text that did not exactly match one of the five values
            // above.
            helper.setImageResource(R.id.iv_touxiang, R.mipmap.ic_touxiang_nver);
        }


        if (isBianji) {
            // setGone(id, true) makes the view visible and false hides it as GONE; the child
            // clicks are registered only in this branch, so taps on these icons reach the
            // item-child click listener only in edit mode.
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
        // Removes the item from the backing list and rebinds every row.
        getData().remove(position);
        notifyDataSetChanged();
    }
}
