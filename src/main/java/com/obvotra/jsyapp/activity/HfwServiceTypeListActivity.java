/*
 * Lets the user pick a service category and hands it back to the calling screen. start opens it
 * for a result with request code 1. initData sets the title, attaches the list adapter and
 * requests the categories for the current user id. getServiceTypeSuccess fills the list or shows
 * an empty-state view, and tapping that view sends the request again. Choosing a row puts the
 * selected bean into the result Intent under TYPE_BEAN, sets result code 3 and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwServiceTypeListAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HfwfuwuTypeModel;
import com.obvotra.jsyapp.contract.HfwServiceTypeListContract;
import com.obvotra.jsyapp.presenter.HfwServiceTypeListPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

/*服务类型列表*/
public class HfwServiceTypeListActivity extends BaseTitleActivity<HfwServiceTypeListContract.HfwServiceTypeListPresenter> implements HfwServiceTypeListContract.HfwServiceTypeListView<HfwServiceTypeListContract.HfwServiceTypeListPresenter> {

    private RecyclerView mRvTypeList;
    private HfwServiceTypeListAdapter hfwServiceTypeListAdapter;
    private RelativeLayout mRlQueShengYe;

    /**
     * Callers read the chosen category from the result Intent with this key.
     */
    public static String TYPE_BEAN = "TYPE_BEAN";

    public static void start(Activity context) {
        Intent intent = new Intent(context, HfwServiceTypeListActivity.class);
        context.startActivityForResult(intent, 1);
    }


    @Override
    public void initView() {
        mRvTypeList = (RecyclerView) findViewById(R.id.rv_type_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        presenter = new HfwServiceTypeListPresenter(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_type_list_service_hfw;
    }

    @Override
    public void initData() {
        title();
        initAdapter();
        getDatas();

        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDatas();
            }
        });
    }

    private void getDatas() {
        if (NetUtils.isConnected(getTargetActivity())) {
            // Progress is shown only when a request is actually sent; getServiceTypeSuccess hides
            // it on each of its paths.
            showProgress();
            presenter.getServiceType(StringUtil.getUserId());
        }else {
            showToast("网络链接失败，请检查网络!");
        }
    }

    private void initAdapter() {
        mRvTypeList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        hfwServiceTypeListAdapter = new HfwServiceTypeListAdapter(this, new HfwServiceTypeListAdapter.OnItemListener() {
            @Override
            public void onDetailClick(HfwfuwuTypeModel.DataBean data) {

                Intent intent = new Intent();
                intent.putExtra(TYPE_BEAN, data);
                // Result code 3 is what the caller has to check for; it differs from the request
                // code 1 used in start.
                setResult(3,intent);
                closeActivity();

            }

        });
        mRvTypeList.setAdapter(hfwServiceTypeListAdapter);

    }

    private void title() {
        setLeft();
        setTitle("选择服务分类");
    }

    @Override
    public void getServiceTypeSuccess(HfwfuwuTypeModel model) {
        // If there is no data list, only the progress indicator is hidden.
        if (model.getData() == null) {
            hideProgress();
            return;
        }

        if (model.getData().size() > 0) {
            mRlQueShengYe.setVisibility(View.GONE);
            hfwServiceTypeListAdapter.newsItems(model.getData());
        } else {
            // An empty list shows the empty-state view again but leaves any rows already in the
            // adapter untouched.
            mRlQueShengYe.setVisibility(View.VISIBLE);

        }
        hideProgress();

    }
}
