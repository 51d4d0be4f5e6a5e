/*
 * Binds notification items through BaseQuickAdapter, which owns the data list and creates holders,
 * while convert fills one row. A row shows the sender's name in bold, the content, the creation
 * time down to the minute, either the sender's avatar or a two-character name badge, and a
 * read-status marker driven by the status field.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.TongzhiModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 通知
 */
public class TongzhiAdapter extends BaseQuickAdapter<TongzhiModel.DataBean, BaseViewHolder> {
    private Context mContext;

    public TongzhiAdapter(Context context) {
        super(R.layout.item_tongzhi);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TongzhiModel.DataBean item) {
        String name = StringUtil.checkStringBlank(item.getSend_username());

        // 获取头像
        String url = "";
        String headName = "";
        // Without an avatar the badge is shown with the last two characters of the name, so "王大力"
        // gives "大力". Names of two characters or fewer are used whole.
        if (StringUtil.isBlank(item.getTouxiang())) {
            helper.setVisible(R.id.tv_head_name_tongzhi, true);
            if (name.length() > 2) {
                headName = name.substring(name.length() - 2, name.length());
            } else {
                headName = name;
            }
        } else {
            helper.setGone(R.id.tv_head_name_tongzhi, true);
            url = item.getTouxiang();
        }

        // The marker drawable is set on every bind. Its visibility is decided afterwards by
        // status.
        helper.setText(R.id.tv_cre_time_tongzhi, StringUtil.getIntegerTime(item.getCreate_time(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_content_tongzhi, StringUtil.checkStringBlank(item.getContent()))
                .setText(R.id.tv_head_name_tongzhi, headName)
                .setText(R.id.tv_name_tongzhi, name)
                .setImageResource(R.id.iv_is_read_tongzhi, R.drawable.bg_ef9c00_r5);
        GlideUtils.loadImageView(mContext, url, R.drawable.bg_3296fa_r5, (ImageView) helper.getView(R.id.iv_head_tongzhi));

        // Bolding is reapplied on each bind, with 0.7f passed to StringUtil.setTextBold.
        StringUtil.setTextBold((TextView) helper.getView(R.id.tv_name_tongzhi), 0.7f);

        String status = StringUtil.checkStringBlank(item.getStatus());
        // Only "0" and "1" change the marker's visibility. Any other status keeps the visibility
        // left by the holder's previous bind, since holders are reused.
        if ("0".equals(status)) {
            helper.setGone(R.id.iv_is_read_tongzhi, true);
        } else if ("1".equals(status)) {
            helper.setGone(R.id.iv_is_read_tongzhi, false);
        }

    }
}
