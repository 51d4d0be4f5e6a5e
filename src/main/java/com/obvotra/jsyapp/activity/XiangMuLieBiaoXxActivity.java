/*
 * Lists the services for the organisation whose organ_id is stored in shared preferences, and
 * hands the tapped service back to the screen that started it. It uses the same layout and adapter
 * as XiangMuLieBiaoActivity but goes through the XiangMuLieBiaoXxContract view and
 * XiangMuLieBiaoXxPresenter. initData requests the full list, a tap on the title's right area
 * searches with the edit field's text, and GetServicesListSuccess loads the delivered items into
 * the adapter. Picking an item sets result code 2 with the service id, price and name, then
 * finishes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiangMuLieBiaoAdapter;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.ServicesListModel;
import com.obvotra.jsyapp.contract.XiangMuLieBiaoXxContract;
import com.obvotra.jsyapp.presenter.XiangMuLieBiaoXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

public class XiangMuLieBiaoXxActivity extends BaseActivity<XiangMuLieBiaoXxContract.XiangMuLieBiaoXxPresenter> implements XiangMuLieBiaoXxContract.XiangMuLieBiaoXxView<XiangMuLieBiaoXxContract.XiangMuLieBiaoXxPresenter>, View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_peijian_liebiao;
    }
    private RelativeLayout mRlTitle;
    private ImageView mIvTitleLeft;
    private RelativeLayout mLlTitleText;
    private EditText mEditText;
    private LinearLayout mLlTitleRight;
    private TextView mTvTitleRight;
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private XiangMuLieBiaoAdapter xiangMuLieBiaoAdapter;

    @Override
    public void initView() {
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        mIvTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        mLlTitleText = (RelativeLayout) findViewById(R.id.ll_title_text);
        mEditText = (EditText) findViewById(R.id.editText);
        mLlTitleRight = (LinearLayout) findViewById(R.id.ll_title_right);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mSpvOrderList = (SpringView) findViewById(R.id.spv_order_list);
        mRvOrderList = (RecyclerView) findViewById(R.id.rv_order_list);
        mIvTitleLeft.setOnClickListener(this);
        mLlTitleRight.setOnClickListener(this);
        presenter = new XiangMuLieBiaoXxPresenter(this);
        // Separates rows with a 10dp divider in colour cl_F5F5F5; the 10dp is converted to pixels
        // for the current device.
        mRvOrderList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        xiangMuLieBiaoAdapter = new XiangMuLieBiaoAdapter(this, new XiangMuLieBiaoAdapter.OnItemListener() {
            @Override
            public void onItemClick(int id,double price,String name) {
                Intent intent = new Intent();
                intent.putExtra("services_id",id + "");
                intent.putExtra("services_price", price);
                intent.putExtra("services_name", name);
                // Result code 2 is what the calling screen checks for; finishing right away
                // returns the selection in the same tap.
                XiangMuLieBiaoXxActivity.this.setResult(2,intent);
                XiangMuLieBiaoXxActivity.this.finish();
            }
        });
        mRvOrderList.setAdapter(xiangMuLieBiaoAdapter);

    }

    @Override
    public void initData() {
        // Without a connection only a toast is shown and no request is sent.
        if (!NetUtils.isConnected(getTargetActivity())) {
         showToast("网络链接失败，请检查网络!");
        } else {
         showProgress();
         presenter.GetServicesList(SharePreferencesUtil.getString(this,"organ_id"));
        }
    }

    @Override
    public void GetServicesListSuccess(ServicesListModel servicesListModel) {
        // The whole data list from the response goes to newsItems, and then the progress indicator
        // shown before the request is hidden.
        xiangMuLieBiaoAdapter.newsItems(servicesListModel.getData());
        hideProgress();
    }

    @Override
    public void onClick(View view) {
        // A click goes on only when Utils.isFastClick() returns true; otherwise the tap is dropped
        // before the switch.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_title_right:
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    // Searches with the same stored organ_id plus the raw edit text, which may be
                    // empty.
                    presenter.GetServicesListSearch(SharePreferencesUtil.getString(this,"organ_id"), mEditText.getText().toString());
                }
                break;
        }
    }

}
