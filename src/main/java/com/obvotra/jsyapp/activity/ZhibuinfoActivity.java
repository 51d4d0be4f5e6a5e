/*
 * Shows a detail screen for one branch of the organisation. initData wires the back button and
 * fixed header, attaches the list adapter and then calls getData. When the network is connected,
 * getData shows a progress indicator and asks the presenter for branch info keyed by the organ_id
 * stored in shared preferences. The presenter answers through getBranchInfoSuccess, which fills
 * the text views, hands the zzjg list to the adapter and joins the zbcy names into one line. The
 * helpers called from initData use the views looked up in initView, so initView must have run
 * first.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZbinfozzjgAdapter;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.ZhibuxxModel;
import com.obvotra.jsyapp.contract.ZhibuinfoContract;
import com.obvotra.jsyapp.presenter.ZhibuinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.List;

public class ZhibuinfoActivity extends BaseActivity<ZhibuinfoContract.ZhibuinfoPresenter> implements ZhibuinfoContract.ZhibuinfoView<ZhibuinfoContract.ZhibuinfoPresenter> {

    /**
     * Intent extra key shared by startInstance, which writes the title, and initView, which reads
     * it back.
     */
    private static final String ZHKC_ZHIBU_TITLE = "zhihuikecheng_zhibu_title";
    private TextView mTvTitle;
    private RelativeLayout mRlBack;
    private String title = "";
    private String organId = "";
    private View mRlTitle;
    private TextView mTvDsTitle;
    private TextView mTvTdsc;
    private TextView mTvZbCy;
    private TextView mTvZbName;
    private TextView mTvZbJj;
    private RecyclerView mRvCyZbInfo;
    private TextView mTZzcy;
    private ZbinfozzjgAdapter mZbinfozzjgAdapter;
    private ZhibuxxModel.DataBean mDataBean;
    private String mZsdy = "";

    //启动器
    public static Intent startInstance(Context context, String title) {
        // Only builds the Intent; the caller still has to start it.
        Intent intent = new Intent(context, ZhibuinfoActivity.class);
        intent.putExtra(ZHKC_ZHIBU_TITLE, title);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhibuinfo;
    }


    @Override
    public void initView() {
        mTvZbName = (TextView) findViewById(R.id.tv_zb_name);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mTvDsTitle = (TextView) findViewById(R.id.tv_ds_title);
        mTvZbName = (TextView) findViewById(R.id.tv_zb_name);
        mRvCyZbInfo = (RecyclerView) findViewById(R.id.rv_cy_zb_info);
        mTvZbJj = (TextView) findViewById(R.id.tv_zb_jj);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTdsc = (TextView) findViewById(R.id.tv_rdsc);
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        mTZzcy = (TextView) findViewById(R.id.t_zzcy);
        mTvZbCy = (TextView) findViewById(R.id.tv_zb_cy);
        // Makes the status bar fully transparent (alpha 0) and passes mRlTitle as the view to
        // offset, so the title bar is not drawn under the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, mRlTitle);
        // The extra is kept in the title field, but the header text set in title() is a fixed
        // string rather than this value.
        if (getIntent() != null) {
            title = getIntent().getStringExtra(ZHKC_ZHIBU_TITLE);
        }
    }

    @Override
    public void initData() {
        // The presenter must exist before getData calls getBranchInfo, and adapter() runs before
        // getData so getBranchInfoSuccess has an adapter to fill.
        presenter = new ZhibuinfoPresenter(this);
        title();
        adapter();
        getData();
    }

    private void adapter() {
        mRvCyZbInfo.setLayoutManager(new LinearLayoutManager(this));
        //支部
        mZbinfozzjgAdapter = new ZbinfozzjgAdapter(this);
        mRvCyZbInfo.setAdapter(mZbinfozzjgAdapter);
    }

    private void getData() {
        // organ_id is read from shared preferences on each call rather than taken from the
        // launching intent.
        organId = SharePreferencesUtil.getString(ZhibuinfoActivity.this, "organ_id");
        // When offline only a toast is shown, with no request and no progress indicator, so the
        // views keep their layout defaults.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();//弹出加载动画
            presenter.getBranchInfo(organId);
        }


    }

    private void title() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closeActivity();

            }
        });

        mTvTitle.setText("支部信息");
    }

    @Override
    public void getBranchInfoSuccess(ZhibuxxModel model) {
        // Null data leaves every view untouched but still falls through to hideProgress.
        if (model.getData() != null) {
            mDataBean = model.getData();
            mTvDsTitle.setText(mDataBean.getRdsc().getTitle());
            // Prepends the two_spaces string resource to the subtitle text.
            String rdsc = getString(R.string.two_spaces) + mDataBean.getRdsc().getSubtitle();
            mTvTdsc.setText(rdsc);
            mTvZbName.setText(StringUtil.checkStringBlank(mDataBean.getBranch_name()));
            mTvZbJj.setText(StringUtil.checkStringBlank(mDataBean.getBranch_introduction()));
            // zzjg reaches the adapter only when non-null, so a null list leaves whatever the
            // adapter already held.
            if (mDataBean.getZzjg() != null) {
                List<ZhibuxxModel.DataBean.ZzjgBean> zzjg = mDataBean.getZzjg();
                mZbinfozzjgAdapter.newsItems(zzjg);
            }
            // Joins names with "、": while the accumulated text is blank, the next name replaces
            // it, and after that each name is appended after the separator, so ["A","B","C"] gives
            // "A、B、C"; a null or empty list leaves the member text unchanged.
            if (mDataBean.getZbcy() != null && mDataBean.getZbcy().size() > 0) {
                String zbcys = "";
                for (String str : mDataBean.getZbcy()) {
                    if (StringUtil.isBlank(zbcys)) {
                        zbcys = str;
                    } else {
                        zbcys += "、" + str;
                    }
                }
                mTvZbCy.setText(zbcys);
            }
        }
        // Runs for null and non-null data alike, closing the indicator opened in getData.
        hideProgress();
    }

}
