/*
 * Lists the parts for the device whose id arrives in the device_id extra, with pull-to-refresh,
 * paged loading and a keyword search from the title bar. page, isLoadmore and search are shared by
 * every request path: search set to true selects the plain part list, and false selects the
 * keyword search using the edit text. The presenter answers through GetPartListSuccess, which
 * replaces the list on page 1 and appends on later pages. Tapping a part returns its id, name and
 * price to the caller with result code 1 and closes the screen.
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
import com.obvotra.jsyapp.adapter.PeiJianLieBiaoAdapter;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.PartListModel;
import com.obvotra.jsyapp.contract.PeiJianLieBiaoContract;
import com.obvotra.jsyapp.presenter.PeiJianLieBiaoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

public class PeiJianLieBiaoActivity extends BaseActivity<PeiJianLieBiaoContract.PeiJianLieBiaoPresenter>
        implements PeiJianLieBiaoContract.PeiJianLieBiaoView<PeiJianLieBiaoContract.PeiJianLieBiaoPresenter>,
        SpringView.OnFreshListener, View.OnClickListener {

    private RelativeLayout mRlTitle;
    private ImageView mIvTitleLeft;
    private RelativeLayout mLlTitleText;
    private EditText mEditText;
    private LinearLayout mLlTitleRight;
    private TextView mTvTitleRight;
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private PeiJianLieBiaoAdapter peiJianLieBiaoAdapter;

    /**
     * Starts at 1. It is reset to 1 by refresh and by a new search, and only onLoadmore increases
     * it.
     */
    private int page = 1;//页码
    /**
     * Set from the size of the latest response; onLoadmore sends nothing while it is false.
     */
    private boolean isLoadmore = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_peijian_liebiao;
    }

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
        presenter = new PeiJianLieBiaoPresenter(this);
        mRvOrderList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // The id and name are sent as Strings and the price as a double, so the receiver must read
        // them with matching getters.
        peiJianLieBiaoAdapter = new PeiJianLieBiaoAdapter(this, new PeiJianLieBiaoAdapter.OnItemListener() {
            @Override
            public void onItemClick(int partId, double partPrice, String partName) {
                Intent intent = new Intent();
                intent.putExtra("part_id", "" + partId);
                intent.putExtra("part_name", "" + partName);
                intent.putExtra("part_price", partPrice);
                setResult(1, intent);
                finish();
            }
        });
        mRvOrderList.setAdapter(peiJianLieBiaoAdapter);
        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));
        mSpvOrderList.setListener(this);
    }

    @Override
    public void initData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // The first load always uses the plain list, because search starts as true.
            presenter.postGetPartList(getIntent().getStringExtra("device_id"), "" + page);
        }
    }


    @Override
    public void GetPartListSuccess(PartListModel bean) {
        // A search page of at least 10 items means another page may follow. The plain list is
        // asked for without a page number, so it goes on only after more than 10 items.
        if (bean.getData().getList().size() >= (search ? 11 : 10)) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        // Page 1 replaces the adapter's items and any later page is appended, so page must be set
        // before the request is sent.
        if (page == 1) {
            peiJianLieBiaoAdapter.newsItems(bean.getData().getList());
        } else {
            peiJianLieBiaoAdapter.addItems(bean.getData().getList());
        }
        hideProgress();
    }

    /**
     * True selects the plain part list. Once the search button sets it to false, nothing here sets
     * it back, so later refreshes and load-more calls repeat the keyword search with whatever the
     * edit text holds at that time.
     */
    private boolean search = true;

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            if (search) {
                presenter.postGetPartList(getIntent().getStringExtra("device_id"), "" + page);
            } else {
                presenter.postSearchPart(getIntent().getStringExtra("device_id"), "" + page, mEditText.getText().toString());
            }
        }
        // Ends the spring view's refresh animation at once, without waiting for the response.
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // With isLoadmore false, the pull only ends the animation. For example, after a 7-item
        // search page no further request is made and no network toast appears.
        if (isLoadmore) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                // page is increased before sending, so GetPartListSuccess sees a page above 1 and
                // appends.
                page++;
                if (search) {
                    presenter.postGetPartList(getIntent().getStringExtra("device_id"), "" + page);
                } else {
                    presenter.postSearchPart(getIntent().getStringExtra("device_id"), "" + page, mEditText.getText().toString());
                }
            }
        }
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View view) {
        // Clicks act only when Utils.isFastClick() returns true.
        if (Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_title_left:
                    finish();
                    break;
                case R.id.ll_title_right:
                    // A new search starts from page 1, so its results replace the list rather than
                    // being appended.
                    page = 1;
                    search = false;
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.postSearchPart(getIntent().getStringExtra("device_id"), "" + page, mEditText.getText().toString());
                    }
                    break;
            }
        }
    }
}
