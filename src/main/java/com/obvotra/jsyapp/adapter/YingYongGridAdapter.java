package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * A grid of app entries. For four aliases it shows the tv_unread badge, driven by the counts set
 * through changeitem.
 */
public class YingYongGridAdapter extends BaseQuickAdapter<YingYongModel, BaseViewHolder> {
    private Context mContext;
    private int oaNum, gzNum, qjNum, jyNum;
    private String mAlias;


    public YingYongGridAdapter(Context mContext) {
        super(R.layout.yingyong_grid_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, YingYongModel item) {
        GlideUtils.loadImageViewYuanJiao(mContext,item.getIcon(),10,(ImageView) helper.getView(R.id.yingyong_item_img));
        helper.setText(R.id.yingyong_item_txt, StringUtil.checkStringBlank(item.getApp_name()));

        String safeAlias = StringUtil.checkStringBlank(item.getApp_alias());
        // A switch on a null String throws NullPointerException, so the alias goes through
        // checkStringBlank first.
        switch (safeAlias) {
            case "oa":
                // setGone shows the badge only while the count is above 0.
                helper.setGone(R.id.tv_unread, oaNum > 0);
                break;
            case "gai_zang_sq":
                helper.setGone(R.id.tv_unread, gzNum > 0);
                break;
            case "oa_qj":
                helper.setGone(R.id.tv_unread, qjNum > 0);
                break;
            case "oa_jy":
                helper.setGone(R.id.tv_unread, jyNum > 0);
                break;
            default:
                break;
        }
    }

    /**
     * An unknown alias changes no count but still redraws the whole grid.
     */
    public void changeitem(int num, String alias) {
        if ("oa".equals(alias)) {
            oaNum = num;
        }else if ("gai_zang_sq".equals(alias)) {
            gzNum = num;
        } else if ("oa_qj".equals(alias)) {
            qjNum = num;
        }  else if ("oa_jy".equals(alias)) {
            jyNum = num;
        }

        mAlias = alias;
        notifyDataSetChanged();
    }
}
