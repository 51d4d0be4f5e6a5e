/*
 * Shows one assigned repair request, loaded by the id in the launching intent, and lets the user
 * open the assigned engineer, call the reporter, or pick a different repairer. initView binds the
 * views, creates the presenter and sets up a four-column image grid. initData reads the intent
 * extras and asks the presenter for details. BaoxiuDetailsSuccess fills the text fields and the
 * images, and shows the reselect button only for certain statuses. Reselection opens
 * ChooseWxXxActivity for result code 666, and a matching result is passed straight back to this
 * screen's caller before it finishes.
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
import com.obvotra.jsyapp.contract.YiFenPeiInfoXxContract;
import com.obvotra.jsyapp.presenter.YiFenPeiInfoXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YiFenPeiInfoXxActivity extends BaseTitleActivity<YiFenPeiInfoXxContract.YiFenPeiInfoXxPresenter>
        implements YiFenPeiInfoXxContract.YiFenPeiInfoXxView<YiFenPeiInfoXxContract.YiFenPeiInfoXxPresenter>,
        View.OnClickListener {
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
    private RelativeLayout mRlGongchengshi;
    private TextView mTvChoose;
    private RecyclerView mNoScrollgridview;


    /**
     * Repair request id taken from the "baoxiu_id" extra and reused for the detail request, the
     * engineer page and the repairer chooser.
     */
    private String baoxiu_id = "";
    /**
     * zaibao and list come from the launching intent and are handed unchanged to
     * ChooseWxXxActivity.
     */
    private String zaibao;
    private ArrayList<Integer> list = new ArrayList<>();

    /**
     * Holds the data of the last successful detail response and starts as an empty bean until one
     * arrives.
     */
    private BaoXiuInfoModel.DataBean sj = new BaoXiuInfoModel.DataBean();
    private BaoXiuInfoImgAdapter baoXiuInfoImgAdapter;

    @Override
    public int setContentView() {
        return R.layout.activity_dai_fen_pei_info;
    }

    @Override
    public void initView() {
        mRlBxXx = findViewById(R.id.rl_bx_xx);
        mIvBxXx = findViewById(R.id.iv_bx_xx);
        mTvBxXxTitle = findViewById(R.id.tv_bx_xx_title);
        mTvBxXx = findViewById(R.id.tv_bx_xx);
        mRlBxName = findViewById(R.id.rl_bx_name);
        mIvBxName = findViewById(R.id.iv_bx_name);
        mTvBxNameTitle = findViewById(R.id.tv_bx_name_title);
        mTvBxName = findViewById(R.id.tv_bx_name);
        mRlBxTel = findViewById(R.id.rl_bx_tel);
        mIvBxTel = findViewById(R.id.iv_bx_tel);
        mTvBxTelTitle = findViewById(R.id.tv_bx_tel_title);
        mTvBxTel = findViewById(R.id.tv_bx_tel);
        mRlBxGz = findViewById(R.id.rl_bx_gz);
        mIvBxGz = findViewById(R.id.iv_bx_gz);
        mTvBxGz = findViewById(R.id.tv_bx_gz);
        mTvBxGzInfo = findViewById(R.id.tv_bx_gz_info);
        mLvImg = findViewById(R.id.lv_img);
        mNoScrollgridview = findViewById(R.id.noScrollgridview);
        mRlGongchengshi = findViewById(R.id.rl_gongchengshi);
        mTvChoose = findViewById(R.id.tv_choose);

        mRlGongchengshi.setOnClickListener(this);
        mTvChoose.setOnClickListener(this);
        mRlBxTel.setOnClickListener(this);

        setTitle("详情");
        setLeft();

        // The reselect button stays hidden until BaoxiuDetailsSuccess finds a status that allows
        // reselection.
        mTvChoose.setText("重选维修员");
        mTvChoose.setVisibility(View.GONE);

        presenter = new YiFenPeiInfoXxPresenter(this);
        mNoScrollgridview.setLayoutManager(new GridLayoutManager(this, 4));
        baoXiuInfoImgAdapter = new BaoXiuInfoImgAdapter(this);
        mNoScrollgridview.setAdapter(baoXiuInfoImgAdapter);
        // Tapping a thumbnail passes its position and the adapter's media list to Utils.ckPicture.
        baoXiuInfoImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> list) {
                Utils.ckPicture(YiFenPeiInfoXxActivity.this, position, list);
            }
        });
        mRlGongchengshi.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

        baoxiu_id = getIntent().getStringExtra("baoxiu_id");
        zaibao = getIntent().getStringExtra("zaibao");
        list = getIntent().getIntegerArrayListExtra("list");

        // When offline this shows a toast and returns before showProgress, so no request is made
        // and the fields keep their layout text.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        showProgress();
        presenter.PostBaoxiuDetails(baoxiu_id);

    }

    @Override
    public void BaoxiuDetailsSuccess(BaoXiuInfoModel model) {
        sj = model.getData();
        // Without basic data the four text fields are left untouched, but the image and status
        // checks below still run.
        if (sj.getBasicData() != null) {
            mTvBxGzInfo.setText(StringUtil.checkStringBlank(sj.getBasicData().getContent()));
            mTvBxXx.setText(StringUtil.checkStringBlank(sj.getBasicData().getSchool()));
            mTvBxName.setText(StringUtil.checkStringBlank(sj.getBasicData().getName()));
            mTvBxTel.setText(StringUtil.checkStringBlank(sj.getBasicData().getMobile()));
        }
        if (!StringUtil.isBlank(sj.getImgurl())) {
            mLvImg.setVisibility(View.VISIBLE);
            mNoScrollgridview.setVisibility(View.VISIBLE);
            // imgurl is a comma-separated list, so "a.jpg,b.jpg" becomes two grid items;
            // String.split drops trailing empty entries.
            String[] split = sj.getImgurl().split("\\,");
            ArrayList<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(split));
            baoXiuInfoImgAdapter.addItems(list);
        } else {
            mLvImg.setVisibility(View.GONE);
            mNoScrollgridview.setVisibility(View.GONE);
        }
        // Reselect is offered when the status is 2, or when the status is 4 and zaibao is 1. For
        // example, status 4 with zaibao 0 keeps the button hidden.
        if (model.getData().getBasicData() != null && (model.getData().getBasicData().getStatus() == 2 || (model.getData().getBasicData().getStatus() == 4 && model.getData().getBasicData().getZaibao() == 1))) {
            mTvChoose.setVisibility(View.VISIBLE);
        }

        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 666. The chooser's "models" extra is
        // relayed to this activity's caller with the same result code, so the caller gets the
        // selection without this screen staying open.
        if (requestCode == 666 && resultCode == 666) {
            Intent intent = new Intent();
            intent.putExtra("models", data.getSerializableExtra("models"));
            setResult(666, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isFastClick returns true; otherwise the tap is
        // ignored.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_gongchengshi:
                    Bundle bundle = new Bundle();
                    bundle.putString("baoxiu_id", baoxiu_id);
                    startActivity(GongChengShiXxActivity.class, bundle);
                    break;
                case R.id.tv_choose:
                    Intent intent = new Intent();
                    intent.putExtra("baoxiu_id", "" + baoxiu_id);
                    intent.putExtra("zaibao", zaibao);
                    intent.putIntegerArrayListExtra("list", list);
                    intent.setClass(YiFenPeiInfoXxActivity.this, ChooseWxXxActivity.class);
                    startActivityForResult(intent, 666);
                    break;
                case R.id.rl_bx_tel:
                    // Dials whatever the phone field currently shows, which is the mobile number
                    // once details have loaded.
                    Tools.callPhone(this, mTvBxTel.getText().toString());
                    break;
            }
        }

    }
}
