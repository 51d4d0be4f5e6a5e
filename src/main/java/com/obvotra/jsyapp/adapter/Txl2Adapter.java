/*
 * Binds department members in a contact list through BaseQuickAdapter. Each row shows an avatar or
 * a two-character badge, the username and the mobile number. The isCall flag is fixed at
 * construction and sets the visibility of the call area and the phone number together on every
 * row.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.TxlbumenModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 通讯录---部门人员
 */
public class Txl2Adapter extends BaseQuickAdapter<TxlbumenModel.DataBean.RenyuanBean, BaseViewHolder> {

    private Context mContext;
    private boolean isCall = false;

    public Txl2Adapter(Context context, boolean isCall) {
        super(R.layout.item_txl);
        this.mContext = context;
        this.isCall = isCall;
    }

    @Override
    protected void convert(BaseViewHolder helper, TxlbumenModel.DataBean.RenyuanBean item) {

        String url = "";
        // The badge's visibility is toggled with setGone according to whether an avatar exists.
        // Only the avatar case passes a real URL to the loader, and the other case passes none, so
        // the placeholder drawable is used.
        if (!StringUtil.isBlank(item.getTouxiang())) {
            helper.setGone(R.id.tv_txl_txname, false);
            url = item.getTouxiang();
        } else {
            helper.setGone(R.id.tv_txl_txname, true);
            // A null username gives an empty badge. The badge shows the last two chars, so
            // "李小龙" gives "小龙".
            String name = StringUtil.checkStringBlank(item.getUsername());
            if (name.length() > 2) {
                helper.setText(R.id.tv_txl_txname, name.substring(name.length() - 2));
            } else {
                helper.setText(R.id.tv_txl_txname, name);
            }

        }
        GlideUtils.loadImageView(mContext, url, R.drawable.bg_3296fa_r5, (ImageView) helper.getView(R.id.civ_txl));

        helper.setText(R.id.tv_txl_name, StringUtil.checkStringBlank(item.getUsername()))
                .setText(R.id.tv_tel, StringUtil.checkStringBlank(item.getMobile()));

        // Both views get the same setGone value, so the call area and the number always share one
        // visibility.
        if (isCall) {
            helper.setGone(R.id.rl_txl_call, true)
                    .setGone(R.id.tv_tel, true);
        } else {
            helper.setGone(R.id.rl_txl_call, false)
                    .setGone(R.id.tv_tel, false);
        }


    }
}
