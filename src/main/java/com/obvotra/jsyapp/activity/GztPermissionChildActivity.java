/*
 * Shows the sub-functions of one permission category as a five-column grid, using the category
 * bean passed in by startInstance. Tapping an item either opens a web page built from the item's
 * URL plus the user and organ ids, or opens a native screen chosen by the item's alias. Items with
 * no target show a "待开发" toast.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GztPermissionChildAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.GZTModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 权限分类的子功能列表界面
 */
public class GztPermissionChildActivity extends BaseTitleActivity {
    private RecyclerView rvList;
    private RelativeLayout rlQueShengYe;

    private GztPermissionChildAdapter mAdapter;
    /**
     * Category bean read back from the intent in initData; its name becomes the title and its
     * children fill the grid.
     */
    private GZTModel.DataDTO.UserRoleDTO.ChildrenDTO mModel;

    @Override
    public int setContentView() {
        return R.layout.rv_list;
    }

    /**
     * Puts the bean under NewConstans.INTENT_BEAN, the same key initData reads, so the bean type
     * must stay serializable.
     */
    public static void startInstance(Activity groupActivity, GZTModel.DataDTO.UserRoleDTO.ChildrenDTO parentBean) {
        Intent intent = new Intent(groupActivity, GztPermissionChildActivity.class);
        intent.putExtra(NewConstans.INTENT_BEAN, parentBean);
        groupActivity.startActivity(intent);
    }

    @Override
    public void initView() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        // If the screen is started without this extra, the cast yields null and the next calls on
        // mModel fail, so startInstance is the expected entry point.
        mModel = (GZTModel.DataDTO.UserRoleDTO.ChildrenDTO) getIntent().getSerializableExtra(NewConstans.INTENT_BEAN);

        setLeft();
        setTitle(StringUtil.checkStringBlank(mModel.getFenlei_name()));
        rvList.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 5));
        mAdapter = new GztPermissionChildAdapter(mContext, new GztPermissionChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GZTModel.DataDTO.UserRoleDTO.ChildrenDTO.ChildrenDTO2 itemBean) {
                // Only the exact string "1" takes the web branch; any other value, including null,
                // falls through to the alias switch.
                if ("1".equals(itemBean.getIs_chao())) {
                    if (StringUtil.isBlank(itemBean.getChaourl())) {
                        showToast("待开发");
                    } else {
                        // The query is appended with "?", so for a base URL ending in "/page" the
                        // result is "/page?user_id=<id>&organ_id=<organ>", with organ_id read from
                        // shared preferences.
                        String a = itemBean.getChaourl() + "?user_id=" + StringUtil.getUserId() + "&organ_id=" + SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
                        startActivity(WebsTitleActivity.startIntent(getTargetActivity(), a));
                    }
                } else {
                    // A switch on a String throws when the alias is null, so items reaching this
                    // branch are expected to carry an alias.
                    switch (itemBean.getApp_alias()) {
                        case "fxx":
                            startActivity(YcmanagerActivity.startIntent(getTargetActivity()));
                            break;
                        case "app_bz":
                            // Started for a result with request code 1; no onActivityResult is
                            // defined in this class.
                            startActivityForResult(JymanagerActivity.startIntent(getTargetActivity()), 1);
                            break;
                        default:
                            showToast("待开发");
                            break;
                    }
                }
            }
        });
        rvList.setAdapter(mAdapter);

        // With no children the empty-state layout is left as it is and the adapter gets no data.
        if (mModel.getChildren().size() > 0) {
            rlQueShengYe.setVisibility(View.GONE);
            mAdapter.newData(mModel.getChildren());
        }
    }

}
