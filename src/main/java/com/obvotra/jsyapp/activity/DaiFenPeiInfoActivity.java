/*
 * Shows the details of one repair record and lets the user act on it. initView binds the views,
 * creates the presenter and the four-column image grid, and stores the "baoxiu_id" and "zaibao"
 * extras. initData then asks the presenter for the record, and BaoxiuDetailsSuccess fills the text
 * fields and images. Clicks dial the shown number, open GongChengShiActivity, or start
 * ChooseWxActivity for a result under request code 666. When that chooser answers 666, this screen
 * returns 666 to its own caller and closes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 故障详情
 */
public class DaiFenPeiInfoActivity extends BaseTitleActivity<DaiFenPeiInfoContract.DaiFenPeiInfoPresenter> implements DaiFenPeiInfoContract.DaiFenPeiInfoView<DaiFenPeiInfoContract.DaiFenPeiInfoPresenter>,View.OnClickListener {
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
    private BaoXiuInfoImgAdapter baoXiuInfoImgAdapter;
    private RelativeLayout mRlGongchengshi;
    private TextView mTvChoose;
    /**
     * Repair record id from the launching intent, forwarded to both the engineer screen and the
     * chooser; null if the extra was not supplied.
     */
    private String baoxiu_id;
    /**
     * Not read here; it is only passed through unchanged to ChooseWxActivity.
     */
    private String zaibao;

    @Override
    public int setContentView() {
        // The same layout is returned by DaiFenPeiInfoXxActivity, so both screens share these view
        // ids.
        return R.layout.activity_dai_fen_pei_info;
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
        mRlGongchengshi = (RelativeLayout) findViewById(R.id.rl_gongchengshi);
        mTvChoose = (TextView) findViewById(R.id.tv_choose);
        // All three targets share onClick, which tells them apart by view id.
        mRlGongchengshi.setOnClickListener(this);
        mRlBxTel.setOnClickListener(this);
        mTvChoose.setOnClickListener(this);
        setTitle("详情");
        setLeft();
        // Must be created here because initData calls presenter and would otherwise hit a null
        // reference.
        presenter = new DaiFenPeiInfoPresenter(this);
        // With four columns, six images fill one row of four and a second row of two.
        mNoScrollgridview.setLayoutManager(new GridLayoutManager(this, 4));
        baoXiuInfoImgAdapter = new BaoXiuInfoImgAdapter(this);
        mNoScrollgridview.setAdapter(baoXiuInfoImgAdapter);
        baoXiuInfoImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> localMedias) {
                // Hands the tapped index and the adapter's media list to Utils.ckPicture.
                Utils.ckPicture(DaiFenPeiInfoActivity.this, position, localMedias);
            }
        });
        baoxiu_id = getIntent().getStringExtra("baoxiu_id");
        zaibao = getIntent().getStringExtra("zaibao");
    }

    @Override
    public void initData() {
        // When offline, it returns before showProgress, so no request is sent and the fields keep
        // their layout defaults.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        showProgress();
        // Reads the extra again rather than baoxiu_id; both come from the same intent, so the
        // value matches.
        presenter.PostBaoxiuDetails(getIntent().getStringExtra("baoxiu_id"));
    }

    @Override
    public void BaoxiuDetailsSuccess(BaoXiuInfoModel data) {
        BaoXiuInfoModel.DataBean bean = data.getData();
        // Without basic data, no field or image is touched, but the progress indicator is still
        // dismissed below.
        if (bean.getBasicData() != null) {
            mTvBxGzInfo.setText(StringUtil.checkStringBlank(bean.getBasicData().getContent()));
            mTvBxXx.setText(StringUtil.checkStringBlank(bean.getBasicData().getSchool()));
            mTvBxName.setText(StringUtil.checkStringBlank(bean.getBasicData().getName()));
            mTvBxTel.setText(StringUtil.checkStringBlank(bean.getBasicData().getMobile()));
            if (!StringUtil.isBlank(bean.getImgurl())) {
                mLvImg.setVisibility(View.VISIBLE);
                mNoScrollgridview.setVisibility(View.VISIBLE);
                // The regex matches a literal comma, so "a.jpg,b.jpg" gives two entries;
                // String.split drops trailing empty strings, so "a.jpg," gives one.
                String[] split = bean.getImgurl().split("\\,");
                List<String> objects = new ArrayList<>();
                // Copying into an ArrayList gives the adapter a resizable list rather than the
                // fixed-size Arrays.asList view.
                objects.addAll(Arrays.asList(split));
                baoXiuInfoImgAdapter.addItems(objects);
            } else {
                mLvImg.setVisibility(View.GONE);
                mNoScrollgridview.setVisibility(View.GONE);
            }
        }

        // Kept outside the if so the spinner ends even when the response has no basic data.
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is both the request code set on the tv_choose branch and the result code expected
        // back; any other result leaves this screen open.
        if (requestCode == 666 && resultCode == 666) {
            setResult(666, new Intent());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks for which Utils.isFastClick returns false are dropped before any branch runs.
        if (!Utils.isFastClick()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_bx_tel:
                // Dials whatever text is showing, so before details load it uses the layout's
                // default text.
                Tools.callPhone(this, mTvBxTel.getText().toString());
                break;
            case R.id.rl_gongchengshi:
                Bundle bundle = new Bundle();
                bundle.putString("baoxiu_id", baoxiu_id);
                // Opens the engineer screen without waiting for a result, so nothing it does
                // reaches onActivityResult.
                startActivity(GongChengShiActivity.class, bundle);
                break;
            case R.id.tv_choose:
                intent = new Intent();
                intent.putExtra("baoxiu_id", "" + baoxiu_id);
                intent.putExtra("zaibao", zaibao);
                intent.setClass(this, ChooseWxActivity.class);
                // The 666 request code is what onActivityResult matches before closing this
                // screen.
                startActivityForResult(intent, 666);
                break;

            default:
                break;
        }
    }
}
