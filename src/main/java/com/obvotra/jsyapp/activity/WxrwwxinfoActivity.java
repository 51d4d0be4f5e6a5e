/*
 * Shows the details of one record whose id comes from the launching Intent, fetched through the
 * presenter's getServicePlan. initView binds the views and creates the presenter, and initData
 * reads the id, builds the three list adapters and then starts the request when the network is up.
 * The reply arrives in getServicePlanSuccess, which fills the adapters and labels. It reveals each
 * optional section (parts, services, debug text with an image grid) only when that part of the
 * reply has content, and always writes the overall price label. The adapters therefore have to
 * exist before the reply arrives, which is why initAdapter runs before the request.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgwxxxAdapter;
import com.obvotra.jsyapp.adapter.WxrwwxinfoPjAdapter;
import com.obvotra.jsyapp.adapter.WxrwwxinfofwAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.WxrwfanganBean;
import com.obvotra.jsyapp.contract.WxrwwxinfoContract;
import com.obvotra.jsyapp.presenter.WxrwwxinfoPresenter;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 名称：维修任务维修详情
 **/
public class WxrwwxinfoActivity extends BaseTitleActivity<WxrwwxinfoContract.WxrwwxinfoPresenter> implements WxrwwxinfoContract.WxrwwxinfoView<WxrwwxinfoContract.WxrwwxinfoPresenter> {
    /**
     * Extra key written by newIntents and read back by getIntents, so both sides stay in step
     * through this one field.
     */
    private static String BAOXIU_ID = "BAOXIU_ID";
    private String mBaoXiuId = "";
    private ImageView mIv1, mIvGhpj, mIvFw, mIv3;
    private TextView mTv1, mThj1, mTvHjPj, mTvHjFw, mTts, mTvTsContent, mTvSumPrice;
    private RecyclerView mRvPeijian, mRvFw, mRlTs;
    private WxrwwxinfoPjAdapter mWxrwwxinfoPjAdapter;
    private WxrwwxinfofwAdapter mWxrwwxinfofwAdapter;
    private GridImgwxxxAdapter mGridImgwxxxAdapter;
    private View mVPeijian, mVhejipj, mVhejifw;
    private RelativeLayout mRlHjpj;
    private ConstraintLayout mClFw, mClTs, mClZongjia;

    /**
     * Callers use this to open the screen, and the id given here becomes mBaoXiuId and is sent to
     * getServicePlan.
     */
    public static Intent newIntents(Context context, String baoxiuId) {
        Intent intent = new Intent(context, WxrwwxinfoActivity.class);
        intent.putExtra(BAOXIU_ID, baoxiuId);
        return intent;
    }

    @Override
    public void initView() {
        mIv1 = findViewById(R.id.iv1);
        mTv1 = findViewById(R.id.tv1);
        mVPeijian = findViewById(R.id.v_peijian);
        mIvGhpj = findViewById(R.id.iv_ghpj);
        mRvPeijian = findViewById(R.id.rv_peijian);
        mVhejipj = findViewById(R.id.vhejipj);
        mRlHjpj = findViewById(R.id.rl_hjpj);
        mTvHjPj = findViewById(R.id.tv_hj_pj);
        mClFw = findViewById(R.id.cl_fw);
        mIvFw = findViewById(R.id.iv_fw);
        mRvFw = findViewById(R.id.rv_fw);
        mVhejifw = findViewById(R.id.vhejifw);
        mThj1 = findViewById(R.id.thj1);
        mTvHjFw = findViewById(R.id.tv_hj_fw);
        mClTs = findViewById(R.id.cl_ts);
        mTts = findViewById(R.id.tts);
        mTvTsContent = findViewById(R.id.tv_ts_content);
        mRlTs = findViewById(R.id.rl_ts);
        mClZongjia = findViewById(R.id.cl_zongjia);
        mIv3 = findViewById(R.id.iv3);
        mTvSumPrice = findViewById(R.id.tv_sum_price);
        // initData calls the presenter, so it relies on the instance created here.
        presenter = new WxrwwxinfoPresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("详情");
        // The id must be read and the adapters built before the request, because the success
        // callback uses both.
        getIntents();
        initAdapter();
        // With no connection only a toast is shown: no request is made and no progress is shown,
        // so the optional sections keep their layout state.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getServicePlan(mBaoXiuId);
        }
    }

    private void initAdapter() {
        mRvPeijian.setLayoutManager(new LinearLayoutManager(this));
        mWxrwwxinfoPjAdapter = new WxrwwxinfoPjAdapter(this);
        mRvPeijian.setAdapter(mWxrwwxinfoPjAdapter);

        mRvFw.setLayoutManager(new LinearLayoutManager(this));
        mWxrwwxinfofwAdapter = new WxrwwxinfofwAdapter(this);
        mRvFw.setAdapter(mWxrwwxinfofwAdapter);

        // The debug images are laid out in a vertical grid of 4 columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getTargetActivity(), 4,
                GridLayoutManager.VERTICAL, false);
        mRlTs.setLayoutManager(manager);
        mGridImgwxxxAdapter = new GridImgwxxxAdapter(MyApplication.getContext());
        mRlTs.setAdapter(mGridImgwxxxAdapter);
        // A tap passes the tapped position and the adapter's media list to Utils.ckPicture.
        mGridImgwxxxAdapter.setOnItemClickListener(new GridImgwxxxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> medias) {
                Utils.ckPicture(WxrwwxinfoActivity.this, position, medias);
            }
        });
    }

    private void getIntents() {
        // getStringExtra returns null when the extra is absent, so mBaoXiuId can become null
        // instead of its "" default.
        if (getIntent() != null) {
            mBaoXiuId = getIntent().getStringExtra(BAOXIU_ID);
        }
    }

    /**
     * 获取维修方案成功
     *
     * @param wxrwfanganBean
     */
    @Override
    public void getServicePlanSuccess(WxrwfanganBean wxrwfanganBean) {
        // When the reply has no data, no section is revealed, but the progress indicator is still
        // hidden below.
        if (wxrwfanganBean.getData() != null) {
            WxrwfanganBean.DataBean data = wxrwfanganBean.getData();
            List<WxrwfanganBean.DataBean.PartsListBean> partsList = data.getParts_list();
            // A null list and an empty list are treated alike: the parts section stays hidden.
            if (partsList != null && data.getParts_list().size() > 0) {
                //配件
                mIvGhpj.setVisibility(View.VISIBLE);
                mRvPeijian.setVisibility(View.VISIBLE);
                mVhejipj.setVisibility(View.VISIBLE);
                mRlHjpj.setVisibility(View.VISIBLE);
                // The total section is revealed by whichever of the three sections is present.
                mClZongjia.setVisibility(View.VISIBLE);
                mWxrwwxinfoPjAdapter.newsItems(data.getParts_list());
                String pjPrice = "";
                try {
                    // The adapter's total is turned into text and parsed as a long, for example
                    // 1500 becomes 1500L, before AmountUtil.changeF2Y formats it. If this fails,
                    // pjPrice stays "" and the label reads "¥ ".
                    pjPrice = AmountUtil.changeF2Y(Long.parseLong("" + mWxrwwxinfoPjAdapter.getZongjia()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTvHjPj.setText("¥ " + pjPrice);
            }
            if (data.getServices_list() != null && data.getServices_list().size() > 0) {
                //服务费
                mClFw.setVisibility(View.VISIBLE);
                mClZongjia.setVisibility(View.VISIBLE);
                mWxrwwxinfofwAdapter.newsItems(data.getServices_list());
                String fwPrice = "";
                // Same conversion as for parts: a failure leaves fwPrice as "" and the label shows
                // just the sign.
                try {
                    fwPrice = AmountUtil.changeF2Y(Long.parseLong("" + mWxrwwxinfofwAdapter.getZongjia()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mTvHjFw.setText("¥ " + fwPrice);
            }
            if (data.getDebug() != null) {
                mClTs.setVisibility(View.VISIBLE);
                mTvTsContent.setText(StringUtil.checkStringBlank(data.getDebug().getContent()));
                if (!StringUtil.isBlank(data.getDebug().getImg_url())) {
                    // The image field is a comma-separated list, so "a.jpg,b.jpg" gives two
                    // entries. String.split drops trailing empty pieces, so "a.jpg," gives one.
                    String[] imglist = data.getDebug().getImg_url().split("\\,");
                    List<String> _imglist = Arrays.asList(imglist);
                    ArrayList<String> imgList = new ArrayList<>();

                    // Arrays.asList returns a fixed-size view, so the entries are copied into a
                    // separate ArrayList for the adapter.
                    for (int j = 0; j < _imglist.size(); j++) {
                        imgList.add(_imglist.get(j));
                    }
                    mGridImgwxxxAdapter.newItems(imgList);
                }
                mClZongjia.setVisibility(View.VISIBLE);
            }
            // The price stays "0" when data.getPrice() is blank or fails to parse, and the label
            // is written either way, even when the total section stays hidden.
            String sumPrice = "0";
            if (!StringUtil.isBlank(data.getPrice())) {
                try {
                    sumPrice = AmountUtil.changeF2Y(Long.valueOf(data.getPrice()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mTvSumPrice.setText("¥ " + sumPrice);


        }
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_wxinfo_wxrw;
    }
}
