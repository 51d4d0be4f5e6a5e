/*
 * Shows the proof entries for one record id passed in the launching Intent. initView binds the
 * list and creates the presenter. initData then sets the title bar, reads the id and requests the
 * proof, and builds the adapter. When getProofSuccess receives data, it replaces the adapter
 * contents with it. Tapping an image passes its position and the media list to Utils.ckPicture.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WxrwozinfoAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.WxrwpingzhengBean;
import com.obvotra.jsyapp.contract.WxrwpzinfoContract;
import com.obvotra.jsyapp.presenter.WxrwpzinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WxrwpzinfoActivity extends BaseTitleActivity<WxrwpzinfoContract.WxrwpzinfoPresenter> implements WxrwpzinfoContract.WxrwpzinfoView<WxrwpzinfoContract.WxrwpzinfoPresenter> {

    private RecyclerView mRvPzList;
    private WxrwozinfoAdapter mWxrwozinfoAdapter;
    /**
     * Extra key used by both newIntents and getIntents, so the sender and the reader agree.
     */
    private static String BAOXIU_ID = "BAOXIU_ID";
    /**
     * Replaced from the Intent in getIntents; getStringExtra gives null when the extra is absent.
     */
    private String mBaoxiuId = "";
    /**
     * Keeps the last list received; it is replaced only when a response carries non-null data.
     */
    List<WxrwpingzhengBean.DataBean> mDataBean = new ArrayList<>();

    public static Intent newIntents(Context context, String baoxiuid) {
        Intent intent = new Intent(context, WxrwpzinfoActivity.class);
        intent.putExtra(BAOXIU_ID, baoxiuid);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_pz_info_wxrw;
    }

    @Override
    public void initView() {
        mRvPzList = (RecyclerView) findViewById(R.id.rv_pz_list);
        presenter = new WxrwpzinfoPresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("详情");
        // Must run before getProof, which sends mBaoxiuId.
        getIntents();
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getProof(mBaoxiuId);
        }
        // Sets the layout manager, the 10dp divider and the adapter with its image-click handler.
        adapter();
    }

    private void getIntents() {
        if (getIntent() != null) {
            mBaoxiuId = getIntent().getStringExtra(BAOXIU_ID);
        }
    }

    private void adapter() {
        mRvPzList.setLayoutManager(new LinearLayoutManager(this));
        mRvPzList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        mWxrwozinfoAdapter = new WxrwozinfoAdapter(this, new
                WxrwozinfoAdapter.OnItemImgListener() {
                        @Override
                        public void onItemImgClick(int position, List<LocalMedia> localMedia) {
                            // Hands the tapped image index and the row's media list to
                            // Utils.ckPicture.
                            Utils.ckPicture(WxrwpzinfoActivity.this, position, localMedia);
                        }
                    }
        );
        mRvPzList.setAdapter(mWxrwozinfoAdapter);
    }

    @Override
    public void getProofSuccess(WxrwpingzhengBean wxrwpingzhengBean) {
        // When data is null the current list is kept, but the progress indicator is still hidden.
        if (wxrwpingzhengBean.getData() != null) {
            mDataBean = wxrwpingzhengBean.getData();
            mWxrwozinfoAdapter.newsItems(mDataBean);
        }
        hideProgress();
    }
}
