/*
 * Lists the enterprises the user administers, fetched in initData through jsyogadminlist with the
 * user's center id. A row's delete tap stores its organ id and asks jsycheckoglizhi. On success
 * the verification screen opens for that id under request code 1. An error shows the message in a
 * TigDialog. A RESULT_OK coming back reloads the list.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JieSanQiYeAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.contract.JieSanQiYeContract;
import com.obvotra.jsyapp.dialog.TigDialog;
import com.obvotra.jsyapp.presenter.JieSanQiYePresenter;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 解散企业: the enterprises the user administers. Tapping one checks with the server that it may
 * be disbanded, then opens the verification screen for it; a refusal shows the server's reason.
 */
public class JieSanQiYeActivity extends BaseTitleActivity<JieSanQiYeContract.JieSanQiYePresenter> implements JieSanQiYeContract.JieSanQiYeView<JieSanQiYeContract.JieSanQiYePresenter> {
    private JieSanQiYeAdapter mAdapter;
    private TigDialog mTigDialog;
    /**
     * Holds the tapped row's id between the check request and its reply. A second tap before the
     * reply overwrites it.
     */
    private String mOrganId = "";

    @Override
    public int setContentView() {
        return R.layout.activity_jiesan_qiye;
    }

    @Override
    public void initView() {
        setLeft();
        setTitle("解散企业");
        presenter = new JieSanQiYePresenter(this);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JieSanQiYeAdapter(this, new JieSanQiYeAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position, String organId) {
                mOrganId = organId;
                showProgress();
                presenter.jsycheckoglizhi(StringUtil.getUserCenId(), organId);
            }
        });
        rvList.setAdapter(mAdapter);
        mTigDialog = new TigDialog(this);
        // The dialog's only action closes it.
        mTigDialog.setOnChooseListener(() -> mTigDialog.dismiss());
    }

    @Override
    public void initData() {
        presenter.jsyogadminlist(StringUtil.getUserCenId());
    }

    @Override
    public void jsyogadminlistSuccess(MyQiYeBean myQiYeBean) {
        // A reply without data or list leaves the rows already shown.
        if (myQiYeBean.getData() != null && myQiYeBean.getData().getList() != null) {
            mAdapter.newsItems(myQiYeBean.getData().getList());
        }
    }

    @Override
    public void jsycheckoglizhiSuccess(BaseBean baseBean) {
        hideProgress();
        Bundle bundle = new Bundle();
        bundle.putString("organ_id", mOrganId);
        // Request code 1 is the one onActivityResult checks before reloading.
        startActivityForResult(JieSanQiYeYanZhengActivity.class, bundle, 1);
    }

    @Override
    public void jsycheckoglizhiError(String error) {
        // The dialog is not opened a second time while it is showing. The text is set after
        // show().
        if (!mTigDialog.isShowing()) {
            mTigDialog.show();
            mTigDialog.setContent(error);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Reloads the list only after the verification screen reports success.
            presenter.jsyogadminlist(StringUtil.getUserCenId());
        }
    }
}
