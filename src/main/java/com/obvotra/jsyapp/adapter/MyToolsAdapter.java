/*
 * Binds YingYongModel entries into tools_my_grid_item cells through BaseQuickAdapter, which
 * inflates the layout given to its constructor and calls convert for each item to load the icon
 * URL into item_img and set the app name text.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

public class MyToolsAdapter extends BaseQuickAdapter<YingYongModel, BaseViewHolder> {

    /**
     * Context passed to GlideUtils for every icon load; it is held for as long as the adapter
     * lives.
     */
    private  Context mContext;
    public MyToolsAdapter(Context context) {
        super(R.layout.tools_my_grid_item);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YingYongModel mode) {
        GlideUtils.loadImageView(mContext,mode.getIcon(),(ImageView) baseViewHolder.getView(R.id.item_img));
        baseViewHolder.setText(R.id.item_txt, StringUtil.checkStringBlank(mode.getApp_name()));
    }
}
