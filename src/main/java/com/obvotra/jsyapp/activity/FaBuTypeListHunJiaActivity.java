/*
 * Shows the categories for an organ category and returns the tapped one. The organ category id
 * comes from the launching Intent, and the list is loaded with cate_type "2". The presenter's
 * answer arrives through hfw_getsecondgoodscateSuccess. A tapped row is returned under TYPE_BEAN
 * with result code 3, the same key string and code that FaBuTypeListActivity uses, and the screen
 * closes. When the list is empty or null, the empty-state view appears and a tap on it loads the
 * list again.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.FaBuTypeListHunJiaAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.FaBuTypeListHunJiaModel;
import com.obvotra.jsyapp.contract.FaBuTypeListHunJiaContract;
import com.obvotra.jsyapp.presenter.FaBuTypeListHunJiaPresenter;
import com.obvotra.jsyapp.utils.NetUtils;

public class FaBuTypeListHunJiaActivity extends BaseTitleActivity<FaBuTypeListHunJiaContract.FaBuTypeListHunJiaPresenter> implements FaBuTypeListHunJiaContract.FaBuTypeListHunJiaView<FaBuTypeListHunJiaContract.FaBuTypeListHunJiaPresenter> {
    private RecyclerView mRvTypeList;

    @Override
    public int setContentView() {
        return R.layout.activity_type_list_service_hfw;
    }

    /**
     * Same key string as FaBuTypeListActivity.TYPE_BEAN, so one reader can handle results from
     * either screen.
     */
    public static String TYPE_BEAN = "TYPE_BEAN_FABU";
    private FaBuTypeListHunJiaAdapter faBuTypeListHunJiaAdapter;
    private RelativeLayout mRlQueShengYe;
    private String organ_cate_id = "";
    private String cate_type = "2";

    @Override
    public void initView() {
        mRvTypeList = (RecyclerView) findViewById(R.id.rv_type_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        presenter = new FaBuTypeListHunJiaPresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("选择发布分类");
        // The launching Intent must carry extras, since getExtras() is dereferenced directly.
        // Without an organ_cate_id entry the id becomes null.
        organ_cate_id = getIntent().getExtras().getString("organ_cate_id");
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
            // When offline, no progress dialog is shown and only a toast appears.
            showProgress();
            presenter.getHunjiaCate(organ_cate_id, cate_type);
        } else {
            showToast("网络链接失败，请检查网络!");
        }
    }

    private void initAdapter() {
        mRvTypeList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        faBuTypeListHunJiaAdapter = new FaBuTypeListHunJiaAdapter(this, new FaBuTypeListHunJiaAdapter.OnItemListener() {

            @Override
            public void onDetailClick(FaBuTypeListHunJiaModel.DataBean bean) {
                Intent intent = new Intent();
                intent.putExtra(TYPE_BEAN, bean);
                // Result code 3 matches the code FaBuTypeListActivity returns for its selection.
                setResult(3, intent);
                closeActivity();
            }
        });
        mRvTypeList.setAdapter(faBuTypeListHunJiaAdapter);
    }

    /**
     * Shares its method name with the second-hand screen's callback but receives the
     * FaBuTypeListHunJiaModel list. Null data shows the empty-state retry view.
     */
    @Override
    public void hfw_getsecondgoodscateSuccess(FaBuTypeListHunJiaModel dataBean) {
        if (dataBean.getData() == null) {
            mRlQueShengYe.setVisibility(View.VISIBLE);
            hideProgress();
            return;
        }
        // An empty list shows the retry view and keeps whatever rows the adapter already had.
        if (dataBean.getData().size() > 0) {
            mRlQueShengYe.setVisibility(View.GONE);
            faBuTypeListHunJiaAdapter.newsItems(dataBean.getData());
        } else {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }
}
