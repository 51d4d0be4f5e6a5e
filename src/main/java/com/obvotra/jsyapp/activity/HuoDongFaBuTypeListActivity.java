/*
 * Lets the user pick a publishing category and returns the choice to the screen that started it.
 * initView creates the presenter, and initData sets the title and adapter before requesting the
 * type list for the current user id. A tap on the empty-state view repeats the request. Tapping a
 * list item puts the chosen bean in the result intent under TYPE_BEAN, sets result code 3 and
 * closes this screen.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HuoDongFaBuTypeListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HuoDongFaBuTypeListModel;
import com.obvotra.jsyapp.contract.HuoDongFaBuTypeListContract;
import com.obvotra.jsyapp.presenter.HuoDongFaBuTypeListPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

public class HuoDongFaBuTypeListActivity extends BaseTitleActivity<HuoDongFaBuTypeListContract.HuoDongFaBuTypeListPresenter> implements HuoDongFaBuTypeListContract.HuoDongFaBuTypeListView<HuoDongFaBuTypeListContract.HuoDongFaBuTypeListPresenter> {

    private RecyclerView mRvTypeList;
    private RelativeLayout mRlQueShengYe;

    private HuoDongFaBuTypeListAdapter huoDongFaBuTypeListAdapter;
    /**
     * This is the extra key under which the chosen bean is returned. The field is public static
     * but not final.
     */
    public static String TYPE_BEAN = "TYPE_BEAN";

    @Override
    public int setContentView() {
        return R.layout.activity_type_list_service_hfw;
    }

    @Override
    public void initView() {
        mRvTypeList = findViewById(R.id.rv_type_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);

        // The presenter is created here so that getDatas, called from initData, can use it.
        presenter = new HuoDongFaBuTypeListPresenter(this);

    }

    @Override
    public void initData() {
        title();
        initAdapter();
        getDatas();
        // The retry tap has no fast-click guard, so each tap sends a new request when online.
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatas();
            }
        });
    }

    private void getDatas() {
        // When offline, only a toast is shown; no progress dialog appears and the views are left
        // unchanged.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.jsy_huodongtypelist(StringUtil.getUserId());
        }
    }

    private void initAdapter() {
        mRvTypeList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        huoDongFaBuTypeListAdapter = new HuoDongFaBuTypeListAdapter(this, new HuoDongFaBuTypeListAdapter.OnItemListener() {
            @Override
            public void onDetailClick(HuoDongFaBuTypeListModel.DataBean bean) {
                Intent intent = new Intent();
                intent.putExtra(TYPE_BEAN,bean);
                // Result code 3 is used rather than RESULT_OK, so the caller's result handling has
                // to match this value.
                setResult(3,intent);
                closeActivity();
            }
        });
        mRvTypeList.setAdapter(huoDongFaBuTypeListAdapter);
    }

    private void title() {
        setLeft();
        setTitle("选择发布分类");

    }

    @Override
    public void jsy_huodongtypelistSuccess(HuoDongFaBuTypeListModel model) {
        // Null data only hides the progress dialog and leaves the current list as it is.
        if (model.getData() == null) {
            hideProgress();
            return;
        }
        // An empty list shows the placeholder but does not clear the adapter, so earlier items
        // remain behind it.
        if (model.getData().size()>0) {
            mRlQueShengYe.setVisibility(View.GONE);
            huoDongFaBuTypeListAdapter.newsItems(model.getData());
        } else {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }

}
