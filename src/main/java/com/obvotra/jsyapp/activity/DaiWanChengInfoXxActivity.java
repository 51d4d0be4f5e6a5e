/*
 * Shows the details of one repair report and lets the user move it to its next step. initView
 * binds the views, creates the presenter, reads the report id, status, type and device extras from
 * the Intent, and labels the action button from type. initData asks the presenter for the report;
 * BaoxiuDetailsSuccess fills the text rows and image grid, then reveals follow-up rows by status.
 * Clicks open the follow-up screens with the report id. When a child returns result 666, this
 * screen returns 666 to its own caller and closes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BaoXiuInfoImgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;
import com.obvotra.jsyapp.contract.DaiFenPeiInfoXxContract;
import com.obvotra.jsyapp.presenter.DaiFenPeiInfoXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 待完成详情
 */
public class DaiWanChengInfoXxActivity extends BaseTitleActivity<DaiFenPeiInfoXxContract.DaiFenPeiInfoXxPresenter> implements DaiFenPeiInfoXxContract.DaiFenPeiInfoXxView<DaiFenPeiInfoXxContract.DaiFenPeiInfoXxPresenter>, View.OnClickListener {
    /**
     * Shows the report's image URLs in the four-column grid; a tap opens the picture preview at
     * that position.
     */
    private BaoXiuInfoImgAdapter baoXiuInfoImgAdapter;
    private String baoxiu_id;
    /**
     * Only forwarded to ErWeiMaXxActivity; the row-visibility check reads zaibao from the server
     * response instead.
     */
    private String zaibao;
    /**
     * Numeric stage string from the Intent, parsed in BaoxiuDetailsSuccess to decide which
     * follow-up rows to show.
     */
    private String status;
    /**
     * Chooses the action button's label in initView, and that label later decides which screen
     * onClick opens.
     */
    private String type;
    private String device_id;
    private String device_number;
    private RelativeLayout mRlBxXx;
    private ImageView mIvBxXx;
    private TextView mTvBxXxTitle;
    private TextView mTvBxXx;
    private RelativeLayout mRlBxName;
    private ImageView mIvBxName;
    private TextView mTvBxNameTitle;
    private TextView mTvBxName;
    private RelativeLayout mRlBxTel;
    private ImageView mIvBxTel;
    private TextView mTvBxTelTitle;
    private TextView mTvBxTel;
    private LinearLayout mRlBxGz;
    private ImageView mIvBxGz;
    private TextView mTvBxGz;
    private TextView mTvBxGzInfo;
    private LinearLayout mLvImg;
    private RecyclerView mNoScrollgridview;
    private RelativeLayout mRlBianhao;
    private ImageView mIvShebeiBianhao;
    private TextView mTvShebeiBianhaoTitle;
    private TextView mTvShebeiBianhao;
    private RelativeLayout mRlName;
    private ImageView mIvShebeiName;
    private TextView mTvShebeiNameTitle;
    private TextView mTvShebeiName;
    private RelativeLayout mRlXinghao;
    private ImageView mIvShebeiXh;
    private TextView mTvShebeiXhTitle;
    private TextView mTvShebeiXh;
    private ImageView mIvGzWeizhi;
    private TextView mTvGzWeizhiTitle;
    private TextView mTvShebeiWz;
    private RelativeLayout mRlGongchengshi;
    private RelativeLayout mRlXinxi;
    private RelativeLayout mRlPingzheng;
    private TextView mTvChoose;

    @Override
    public int setContentView() {
        return R.layout.activity_dai_wancheng_info;
    }

    @Override
    public void initView() {
        init();
        // Listeners are attached only after init() has bound the views, since the fields are null
        // until then.
        mRlGongchengshi.setOnClickListener(this);
        mTvChoose.setOnClickListener(this);
        mRlXinxi.setOnClickListener(this);
        mRlPingzheng.setOnClickListener(this);
        mRlBxTel.setOnClickListener(this);
        setTitle("详情");
        setLeft();
        mTvChoose.setVisibility(View.VISIBLE);
        // initData calls this presenter, so initView must run first.
        presenter = new DaiFenPeiInfoXxPresenter(this);
        mNoScrollgridview.setLayoutManager(new GridLayoutManager(this, 4));
        baoXiuInfoImgAdapter = new BaoXiuInfoImgAdapter(this);
        baoXiuInfoImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> selectList) {
                Utils.ckPicture(DaiWanChengInfoXxActivity.this, position, selectList);
            }
        });
        mNoScrollgridview.setAdapter(baoXiuInfoImgAdapter);
        // These rows start hidden and are revealed by status only once the details arrive.
        mRlGongchengshi.setVisibility(View.GONE);
        mRlXinxi.setVisibility(View.GONE);
        mRlPingzheng.setVisibility(View.GONE);
        baoxiu_id = getIntent().getStringExtra("baoxiu_id");
        zaibao = getIntent().getStringExtra("zaibao");
        type = getIntent().getStringExtra("type");
        device_id = getIntent().getStringExtra("device_id");
        device_number = getIntent().getStringExtra("device_number");
        status = getIntent().getStringExtra("status");
        Log.e("*******", status);
        // Each case sets the label that onClick compares by exact text, so renaming a label here
        // means renaming it there too. A type outside these three leaves the button visible with
        // its layout text.
        switch (type) {
            case "FANGAN":
                mTvChoose.setText("填写方案");
                break;
            case "PINGZHENG":
                mTvChoose.setText("上传凭证");
                break;
            case "WU":
                mTvChoose.setVisibility(View.GONE);
                break;
        }
    }

    private void init() {
        mRlBxXx = (RelativeLayout) findViewById(R.id.rl_bx_xx);
        mIvBxXx = (ImageView) findViewById(R.id.iv_bx_xx);
        mTvBxXxTitle = (TextView) findViewById(R.id.tv_bx_xx_title);
        mTvBxXx = (TextView) findViewById(R.id.tv_bx_xx);
        mRlBxName = (RelativeLayout) findViewById(R.id.rl_bx_name);
        mIvBxName = (ImageView) findViewById(R.id.iv_bx_name);
        mTvBxNameTitle = (TextView) findViewById(R.id.tv_bx_name_title);
        mTvBxName = (TextView) findViewById(R.id.tv_bx_name);
        mRlBxTel = (RelativeLayout) findViewById(R.id.rl_bx_tel);
        mIvBxTel = (ImageView) findViewById(R.id.iv_bx_tel);
        mTvBxTelTitle = (TextView) findViewById(R.id.tv_bx_tel_title);
        mTvBxTel = (TextView) findViewById(R.id.tv_bx_tel);
        mRlBxGz = (LinearLayout) findViewById(R.id.rl_bx_gz);
        mIvBxGz = (ImageView) findViewById(R.id.iv_bx_gz);
        mTvBxGz = (TextView) findViewById(R.id.tv_bx_gz);
        mTvBxGzInfo = (TextView) findViewById(R.id.tv_bx_gz_info);
        mLvImg = (LinearLayout) findViewById(R.id.lv_img);
        mNoScrollgridview = (RecyclerView) findViewById(R.id.noScrollgridview);
        mRlBianhao = (RelativeLayout) findViewById(R.id.rl_bianhao);
        mIvShebeiBianhao = (ImageView) findViewById(R.id.iv_shebei_bianhao);
        mTvShebeiBianhaoTitle = (TextView) findViewById(R.id.tv_shebei_bianhao_title);
        mTvShebeiBianhao = (TextView) findViewById(R.id.tv_shebei_bianhao);
        mRlName = (RelativeLayout) findViewById(R.id.rl_name);
        mIvShebeiName = (ImageView) findViewById(R.id.iv_shebei_name);
        mTvShebeiNameTitle = (TextView) findViewById(R.id.tv_shebei_name_title);
        mTvShebeiName = (TextView) findViewById(R.id.tv_shebei_name);
        mRlXinghao = (RelativeLayout) findViewById(R.id.rl_xinghao);
        mIvShebeiXh = (ImageView) findViewById(R.id.iv_shebei_xh);
        mTvShebeiXhTitle = (TextView) findViewById(R.id.tv_shebei_xh_title);
        mTvShebeiXh = (TextView) findViewById(R.id.tv_shebei_xh);
        mIvGzWeizhi = (ImageView) findViewById(R.id.iv_gz_weizhi);
        mTvGzWeizhiTitle = (TextView) findViewById(R.id.tv_gz_weizhi_title);
        mTvShebeiWz = (TextView) findViewById(R.id.tv_shebei_wz);
        mRlGongchengshi = (RelativeLayout) findViewById(R.id.rl_gongchengshi);
        mRlXinxi = (RelativeLayout) findViewById(R.id.rl_xinxi);
        mRlPingzheng = (RelativeLayout) findViewById(R.id.rl_pingzheng);
        mTvChoose = (TextView) findViewById(R.id.tv_choose);
    }

    @Override
    public void initData() {
        // When offline, only a toast is shown: no progress indicator and no request.
        if (NetUtils.isConnected(getTargetActivity())) {
            showProgress();
            presenter.PostBaoxiuDetails(getIntent().getStringExtra("baoxiu_id"));
        } else {
            showToast("网络链接失败，请检查网络!");
        }
    }

    @Override
    public void BaoxiuDetailsSuccess(BaoXiuInfoModel model) {
        // Assumes the response carries a data object; only basicData and imgurl are checked for
        // blank or null.
        BaoXiuInfoModel.DataBean dataBean = model.getData();
        // If basicData is null, the text rows keep their layout defaults and the device rows stay
        // visible.
        if (dataBean.getBasicData() != null) {//详细
            mTvBxGzInfo.setText(StringUtil.checkStringBlank(dataBean.getBasicData().getContent()));
            mTvBxXx.setText(StringUtil.checkStringBlank(dataBean.getBasicData().getSchool()));
            mTvBxName.setText(StringUtil.checkStringBlank(dataBean.getBasicData().getName()));
            mTvBxTel.setText(StringUtil.checkStringBlank(dataBean.getBasicData().getMobile()));
            // Style 1 fills device number, name and model; any other style hides those three rows.
            // The address row is filled either way.
            if (dataBean.getBasicData().getStyle() == 1) {
                mTvShebeiBianhao.setText(StringUtil.checkStringBlank(dataBean.getBasicData().getDevice_number()));
                mTvShebeiName.setText(StringUtil.checkStringBlank(dataBean.getBasicData().getDevice_name()));
                mTvShebeiXh.setText(StringUtil.checkStringBlank(dataBean.getBasicData().getDevice_serial()));
            } else {
                mRlBianhao.setVisibility(View.GONE);
                mRlName.setVisibility(View.GONE);
                mRlXinghao.setVisibility(View.GONE);
            }
            mTvShebeiWz.setText(StringUtil.checkStringBlank(dataBean.getBasicData().getAddress()));
        }
        //图片
        if (!StringUtil.isBlank(dataBean.getImgurl())) {
            mLvImg.setVisibility(View.VISIBLE);
            mNoScrollgridview.setVisibility(View.VISIBLE);
            // The comma-separated URL list becomes one grid cell per entry: "a.jpg,b.jpg" gives
            // two images.
            String[] imgSplit = dataBean.getImgurl().split("\\,");
            List<String> strings = new ArrayList<>();
            strings.addAll(Arrays.asList(imgSplit));
            baoXiuInfoImgAdapter.addItems(strings);
        } else {
            mLvImg.setVisibility(View.GONE);
            mNoScrollgridview.setVisibility(View.GONE);
        }
        // Each threshold is checked separately. For example, status 3 with zaibao 0 shows the
        // engineer and info rows, and status 5 also shows the voucher row. Status 1 or lower shows
        // none of them.
        int nowStatusInt = Integer.parseInt(status);
        if (nowStatusInt > 1) {
            mRlGongchengshi.setVisibility(View.VISIBLE);
        }
        if (nowStatusInt > 2 && model.getData().getBasicData() != null && model.getData().getBasicData().getZaibao() == 0) {
            mRlXinxi.setVisibility(View.VISIBLE);
        }
        if (nowStatusInt > 4) {
            mRlPingzheng.setVisibility(View.VISIBLE);
        }
        // The progress shown in initData is hidden here, after every view has been updated.
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 666, and both are used when launching ErWeiMaXxActivity and
        // UploadVoucherXxActivity. On a match, 666 is passed up to this screen's caller and this
        // screen finishes.
        if (requestCode == 666 && resultCode == 666) {
            setResult(666, new Intent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // A click is handled only when Utils.isFastClick() returns true; otherwise it is ignored.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_gongchengshi:
                    Bundle bundleGcs = new Bundle();
                    bundleGcs.putString("baoxiu_id", baoxiu_id);
                    startActivity(GongChengShiXxActivity.class, bundleGcs);
                    break;
                case R.id.rl_xinxi:
                    Bundle bundleXx = new Bundle();
                    bundleXx.putString("baoxiu_id", baoxiu_id);
                    startActivity(WxXinXiXxActivity.class, bundleXx);
                    break;
                case R.id.rl_pingzheng:
                    Bundle bundlePz = new Bundle();
                    bundlePz.putString("baoxiu_id", baoxiu_id);
                    startActivity(PingZhengXxActivity.class, bundlePz);
                    break;
                case R.id.tv_choose:
                    // The action depends on the current button text set from type. "填写方案" opens
                    // ErWeiMaXxActivity with the id and device extras. "上传凭证" opens
                    // UploadVoucherXxActivity with the id only.
                    if (mTvChoose.getText().toString().equals("填写方案")) {
                        Bundle bundle = new Bundle();
                        // Appending an empty string turns a null id into the text "null" instead
                        // of passing null.
                        bundle.putString("baoxiu_id", baoxiu_id + "");
                        bundle.putString("device_id", device_id);
                        bundle.putString("device_number", device_number);
                        bundle.putString("zaibao", zaibao);
                        startActivityForResult(ErWeiMaXxActivity.class, bundle, 666);
                    } else if (mTvChoose.getText().toString().equals("上传凭证")) {
                        Bundle bundleSczz = new Bundle();
                        bundleSczz.putString("baoxiu_id", baoxiu_id + "");
                        startActivityForResult(UploadVoucherXxActivity.class, bundleSczz, 666);
                    }
                    break;
                case R.id.rl_bx_tel:
                    // Dials whatever text the phone row shows, which is the value written there in
                    // BaoxiuDetailsSuccess or the layout default.
                    Tools.callPhone(this, mTvBxTel.getText().toString());
                    break;
            }
        }
    }
}
