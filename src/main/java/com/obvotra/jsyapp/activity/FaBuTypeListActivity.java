/*
 * Shows the second-hand goods categories for the user's area and returns the tapped one. initView
 * reads the stored area_id and creates the presenter, and initData then builds the list and loads
 * it with cate_type "2". The presenter answers through hfw_getsecondgoodscateSuccess. A tapped row
 * is put in an Intent under TYPE_BEAN with result code 3, and the screen closes. The empty-state
 * view also serves as a retry button.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.FaBuTypeListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.FaBuTypeListModel;
import com.obvotra.jsyapp.contract.FaBuTypeListContract;
import com.obvotra.jsyapp.presenter.FaBuTypeListPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;

public class FaBuTypeListActivity extends BaseTitleActivity<FaBuTypeListContract.FaBuTypeListPresenter> implements FaBuTypeListContract.FaBuTypeListView<FaBuTypeListContract.FaBuTypeListPresenter> {
    private RecyclerView mRvTypeList;

    @Override
    public int setContentView() {
        return R.layout.activity_type_list_service_hfw;
    }

    /**
     * ErShouWuPinfabuActivity reads the chosen bean under this key.
     */
    public static String TYPE_BEAN = "TYPE_BEAN_FABU";
    private FaBuTypeListAdapter faBuTypeListAdapter;
    private RelativeLayout mRlQueShengYe;
    private String cate_type = "2";
    private String area_id = "";

    @Override
    public void initView() {
        mRvTypeList = (RecyclerView) findViewById(R.id.rv_type_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        // Read in initView because initData needs it when it calls getDatas.
        area_id = SharePreferencesUtil.getString(getTargetActivity(), "area_id");
        presenter = new FaBuTypeListPresenter(this);

    }

    @Override
    public void initData() {
        setLeft();
        setTitle("选择发布分类");
        initAdapter();
        getDatas();
        // Tapping the empty-state view loads the list again.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDatas();
            }
        });
    }

    private void getDatas() {
        if (NetUtils.isConnected(getTargetActivity())) {
            // When offline, only a toast is shown and the list stays as it was.
            showProgress();
            presenter.hfw_getsecondgoodscate(cate_type, area_id);
        } else {
            showToast("网络链接失败，请检查网络!");
        }
    }

    private void initAdapter() {
        mRvTypeList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        faBuTypeListAdapter = new FaBuTypeListAdapter(this, new FaBuTypeListAdapter.OnItemListener() {

            @Override
            public void onDetailClick(FaBuTypeListModel.DataBean bean) {
                Intent intent = new Intent();
                intent.putExtra(TYPE_BEAN, bean);
                // Result code 3 is what ErShouWuPinfabuActivity checks together with request code
                // 1.
                setResult(3, intent);
                closeActivity();
            }
        });
        mRvTypeList.setAdapter(faBuTypeListAdapter);
    }

    @Override
    public void hfw_getsecondgoodscateSuccess(FaBuTypeListModel dataBean) {
        // Null data shows the empty-state retry view and leaves the list unchanged.
        if (dataBean.getData() == null) {
            mRlQueShengYe.setVisibility(View.VISIBLE);
            hideProgress();
            return;
        }
        // A non-empty list hides the empty-state view and fills the adapter; an empty list shows
        // the retry view and keeps the previous rows.
        if (dataBean.getData().size() > 0) {
            mRlQueShengYe.setVisibility(View.GONE);
            faBuTypeListAdapter.newsItems(dataBean.getData());
        } else {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }
}
