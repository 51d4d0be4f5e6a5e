/*
 * Shows the returned goods of one return order (退货单) as a list. The whole data object arrives in
 * the starting Intent, so this screen makes no request of its own. initView binds the
 * RecyclerView. initData then reads the object, sets the title and fills the adapter from its
 * tuihuo_info list.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.CkJinHuoTuiHuoDanDetailAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JinHuoTuiHuoSpDetailBean;

public class CkJinHuoTuiHuoDanDetailActivity extends BaseTitleActivity {

    private RecyclerView mRvList;
    private JinHuoTuiHuoSpDetailBean.DataDTO mData;
    private CkJinHuoTuiHuoDanDetailAdapter mAdapter;

    /**
     * The DataDTO travels as a Serializable extra under "BEAN", which matches the
     * getSerializableExtra cast in initData.
     */
    public static void startInstance(Activity activity, JinHuoTuiHuoSpDetailBean.DataDTO dataDTO) {
        Intent intent = new Intent(activity, CkJinHuoTuiHuoDanDetailActivity.class);
        intent.putExtra("BEAN", dataDTO);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int setContentView() {
        return R.layout.rx_single;
    }

    @Override
    public void initView() {
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        showV10(true);
    }

    private void title() {
        setLeft();
        setTitle("退货单");
    }

    @Override
    public void initData() {
        mData = (JinHuoTuiHuoSpDetailBean.DataDTO) getIntent().getSerializableExtra("BEAN");
        title();
        initAdapter();
    }

    private void initAdapter() {
        // Uses the mRvList bound in initView, so initView must have run before this.
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new CkJinHuoTuiHuoDanDetailAdapter();
        mAdapter.openLoadAnimation();
        mRvList.setAdapter(mAdapter);
        mAdapter.setNewData(mData.getTuihuo_info());
        // The adapter shows this inflated layout when the tuihuo_info list has no entries.
        mAdapter.setEmptyView(getEmptyDataView());
    }

    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.no_net_zanwei, mRvList, false);
        return view;
    }
}
