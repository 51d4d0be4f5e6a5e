/*
 * Shows the details of one repair record and links to its follow-up screens. initView binds the
 * views and reads the Intent extras: baoxiu_id, type, status and the device fields. It also
 * creates the presenter, which initData then uses to request the record. The presenter calls back
 * into BaoxiuDetailsSuccess, which fills the text rows and the image grid. It then uses the
 * numeric status extra to decide which follow-up sections to reveal before hiding the progress
 * indicator. Clicks on the revealed sections or the action button open other screens, and a 666
 * result from either action screen is passed back to this screen's caller.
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
import com.obvotra.jsyapp.contract.DaiFenPeiInfoContract;
import com.obvotra.jsyapp.presenter.DaiFenPeiInfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 备注：待完成表单详情
 */
public class DaiWanChengInfoActivity extends BaseTitleActivity<DaiFenPeiInfoContract.DaiFenPeiInfoPresenter>  implements DaiFenPeiInfoContract.DaiFenPeiInfoView<DaiFenPeiInfoContract.DaiFenPeiInfoPresenter>, View.OnClickListener {


    /**
     * View references are all bound in initView and are only written to or read from after that.
     */
    private TextView mTvBxXx;
    private TextView mTvBxName;
    private TextView mTvBxTel;
    private TextView mTvBxGzInfo;
    private TextView mTvShebeiBianhao;
    private TextView mTvShebeiName;
    private TextView mTvShebeiXh;
    private TextView mTvShebeiWz;
    private ImageView mIvBxXx;
    private RelativeLayout mRlBxXx;
    private RelativeLayout mRlBxName;
    private RelativeLayout mRlBxTel;
    private LinearLayout mRlBxGz;
    private LinearLayout mLvImg;
    private RecyclerView mNoScrollgridview;
    private RelativeLayout mRlBianhao;
    private RelativeLayout mRlName;
    private RelativeLayout mRlXinghao;
    private RelativeLayout mRlGongchengshi;
    private ImageView mIvBxName;
    private ImageView mIvBxTel;
    private ImageView mIvBxGz;
    private ImageView mIvShebeiBianhao;
    private ImageView mIvShebeiName;
    private ImageView mIvShebeiXh;
    private ImageView mIvGzWeizhi;
    private TextView mTvBxNameTitle;
    private TextView mTvBxTelTitle;
    private TextView mTvBxGz;
    private TextView mTvShebeiBianhaoTitle;
    private TextView mTvShebeiNameTitle;
    private TextView mTvShebeiXhTitle;
    private TextView mTvGzWeizhiTitle;
    private RelativeLayout mRlXinxi;
    private RelativeLayout mRlPingzheng;

    /**
     * The "type" extra picks the action button's label in initView, and onClick later branches on
     * that label.
     */
    private String type;
    private String device_id;
    private String device_number;
    private TextView mTvBxXxTitle;
    private TextView mTvChoose;
    private BaoXiuInfoImgAdapter baoXiuInfoImgAdapter;
    private String baoxiu_id;
    private String zaibao;
    /**
     * Kept as the raw extra string and only parsed to an int when the record arrives in
     * BaoxiuDetailsSuccess.
     */
    private String status;

    @Override
    public int setContentView() {
        // The base class inflates this layout; every id looked up in initView must exist in it.
        return R.layout.activity_dai_wancheng_info;
    }

    @Override
    public void initView() {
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
        // These five views share this activity as their listener, so each click goes through the
        // single switch in onClick.
        mRlGongchengshi.setOnClickListener(this);
        mTvChoose.setOnClickListener(this);
        mRlXinxi.setOnClickListener(this);
        mRlPingzheng.setOnClickListener(this);
        mRlBxTel.setOnClickListener(this);

        setTitle("详情");
        setLeft();
        // The action button starts visible; the switch below hides it again only when type is
        // "WU".
        mTvChoose.setVisibility(View.VISIBLE);

        // initData calls presenter.PostBaoxiuDetails, so the presenter has to exist before that
        // call.
        presenter = new DaiFenPeiInfoPresenter(this);

        // Four columns, so for example seven image URLs fill one full row and three cells of a
        // second row.
        mNoScrollgridview.setLayoutManager(new GridLayoutManager(this, 4));
        baoXiuInfoImgAdapter = new BaoXiuInfoImgAdapter(this);
        mNoScrollgridview.setAdapter(baoXiuInfoImgAdapter);
        baoXiuInfoImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, List<LocalMedia> selectList) {
                // The tapped index and the adapter's whole media list are handed to
                // Utils.ckPicture together, so the viewer can open at the tapped image.
                Utils.ckPicture(DaiWanChengInfoActivity.this, postion, selectList);
            }
        });
        // These three sections stay hidden until BaoxiuDetailsSuccess compares the status against
        // its thresholds.
        mRlGongchengshi.setVisibility(View.GONE);
        mRlXinxi.setVisibility(View.GONE);
        mRlPingzheng.setVisibility(View.GONE);
        // The extras are copied into fields once here and are reused later by onClick when
        // building the Bundles for other screens.
        baoxiu_id = getIntent().getStringExtra("baoxiu_id");
        zaibao = getIntent().getStringExtra("zaibao");
        type = getIntent().getStringExtra("type");
        device_id = getIntent().getStringExtra("device_id");
        device_number = getIntent().getStringExtra("device_number");
        status = getIntent().getStringExtra("status");
        Log.e("*******", status);
        // A type that matches none of the cases leaves the button visible with the layout's own
        // text. onClick then acts on it only if that text equals one of the two labels checked
        // there.
        switch (type) {
            case "WU":
                mTvChoose.setVisibility(View.GONE);
                break;
            case "PINGZHENG":
                mTvChoose.setText("上传凭证");
                break;
            case "FANGAN":
                mTvChoose.setText("填写方案");
                break;
        }
    }

    @Override
    public void initData() {
        // With no connection, a toast is shown and no request is sent, so the sections and image
        // grid keep their initial state.
        if (NetUtils.isConnected(getTargetActivity())) {
            showProgress();
            // Reads the extra again rather than the baoxiu_id field; both hold the same value.
            presenter.PostBaoxiuDetails(getIntent().getStringExtra("baoxiu_id"));
        } else {
            showToast("网络链接失败，请检查网络!");
        }
    }

    @Override
    public void BaoxiuDetailsSuccess(BaoXiuInfoModel body) {
        // The returned data object is dereferenced without a check; only BasicData is tested for
        // null below.
        BaoXiuInfoModel.DataBean data = body.getData();
        if (data.getBasicData() != null) {
            mTvBxGzInfo.setText(StringUtil.checkStringBlank(data.getBasicData().getContent()));
            mTvBxXx.setText(StringUtil.checkStringBlank(data.getBasicData().getSchool()));
            mTvBxName.setText(StringUtil.checkStringBlank(data.getBasicData().getName()));
            mTvBxTel.setText(StringUtil.checkStringBlank(data.getBasicData().getMobile()));

            // A style of 1 fills the number, name and model rows. Any other style hides those
            // three rows. The address row below is filled in both cases.
            if (data.getBasicData().getStyle() == 1) {
                mTvShebeiBianhao.setText(StringUtil.checkStringBlank(data.getBasicData().getDevice_number()));
                mTvShebeiName.setText(StringUtil.checkStringBlank(data.getBasicData().getDevice_name()));
                mTvShebeiXh.setText(StringUtil.checkStringBlank(data.getBasicData().getDevice_serial()));
            } else {
                mRlBianhao.setVisibility(View.GONE);
                mRlName.setVisibility(View.GONE);
                mRlXinghao.setVisibility(View.GONE);
            }
            mTvShebeiWz.setText(StringUtil.checkStringBlank(data.getBasicData().getAddress()));
        }

        if (!StringUtil.isBlank(data.getImgurl())) {
            mLvImg.setVisibility(View.VISIBLE);
            mNoScrollgridview.setVisibility(View.VISIBLE);
            // The escaped comma is a literal comma in the regex, so "a.jpg,b.jpg" becomes two URLs
            // and two grid cells.
            final String[] imgArray = data.getImgurl().split("\\,");
            ArrayList<String> urlList = new ArrayList<>();
            urlList.addAll(Arrays.asList(imgArray));
            // Items are added to the adapter rather than replacing what it already holds.
            baoXiuInfoImgAdapter.addItems(urlList);
        } else {
            mLvImg.setVisibility(View.GONE);
            mNoScrollgridview.setVisibility(View.GONE);
        }

        // The status comes from the launching Intent, not from the fetched record, and parseInt
        // accepts only a plain integer string.
        int state = Integer.parseInt(status);

        // Sections shown depend on how far the repair order has progressed
        if (state > 1) {
            mRlGongchengshi.setVisibility(View.VISIBLE);
        }
        // Worked cases: status 2 shows only the engineer row. Status 3 or 4 also shows the info
        // row, but only when the record's zaibao is 0. Status 5 or higher also shows the voucher
        // row.
        if (state > 2) {
            if(body.getData().getBasicData() != null && body.getData().getBasicData().getZaibao()==0){
                mRlXinxi.setVisibility(View.VISIBLE);
            }
        }
        if (state > 4) {
            mRlPingzheng.setVisibility(View.VISIBLE);
        }
        // Progress is hidden here, at the end of the success callback.
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 666 serves as both request code and result code. When an action screen finishes
        // with it, this screen reports 666 to its own caller and closes, so the user returns past
        // it.
        if (requestCode == 666 && resultCode == 666) {
            setResult(666, new Intent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // A click is ignored whenever Utils.isFastClick returns false, which keeps repeated taps
        // from opening a screen twice.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_gongchengshi:
                Bundle bundleGcs = new Bundle();
                bundleGcs.putString("baoxiu_id", baoxiu_id);
                startActivity(GongChengShiActivity.class, bundleGcs);
                break;
            case R.id.tv_choose:
                // The branch is chosen by the label set in initView, so changing those label
                // strings there means changing these comparisons too.
                if (mTvChoose.getText().toString().equals("填写方案")) {
                    Bundle bundle = new Bundle();
                    // The empty-string prefix turns a null id into the text "null" instead of a
                    // null extra.
                    bundle.putString("baoxiu_id", "" + baoxiu_id);
                    bundle.putString("device_id", device_id);
                    bundle.putString("device_number", device_number);
                    bundle.putString("zaibao", zaibao);
                    // Started for a result with request code 666, so the result can be relayed in
                    // onActivityResult.
                    startActivityForResult(ErWeiMaActivity.class, bundle, 666);
                } else if (mTvChoose.getText().toString().equals("上传凭证")) {
                    Bundle bundleSczz = new Bundle();
                    bundleSczz.putString("baoxiu_id", "" + baoxiu_id);
                    startActivityForResult(UploadVoucherActivity.class, bundleSczz, 666);
                }
                break;
            case R.id.rl_xinxi:
                Bundle bundleXx = new Bundle();
                bundleXx.putString("baoxiu_id", baoxiu_id);
                // Opened without a request code, so nothing this screen returns is relayed.
                startActivity(WxXinXiActivity.class, bundleXx);
                break;
            case R.id.rl_pingzheng:
                Bundle bundlePz = new Bundle();
                bundlePz.putString("baoxiu_id", baoxiu_id);
                startActivity(PingZhengActivity.class, bundlePz);
                break;
            case R.id.rl_bx_tel:
                // Dials whatever text the phone row shows, which is the value BaoxiuDetailsSuccess
                // put there after passing it through StringUtil.checkStringBlank.
                Tools.callPhone(this, mTvBxTel.getText().toString());
                break;
        }
    }
}
