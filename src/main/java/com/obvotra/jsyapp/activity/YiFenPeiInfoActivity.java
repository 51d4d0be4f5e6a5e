/*
 * Shows a baoxiu record (school, name, phone, content text and photos) and offers three actions:
 * call the phone number, open the engineer screen, or, for qualifying states, reselect the repair
 * worker. initView wires the views and a four-column photo grid and creates the presenter;
 * initData reads baoxiu_id, zaibao and list from the intent and requests details.
 * BaoxiuDetailsSuccess fills the views and decides whether the reselect button appears. A reselect
 * result from ChooseWxActivity is handed back to the caller with code 666, and this screen then
 * closes.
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

public class YiFenPeiInfoActivity extends BaseTitleActivity<DaiFenPeiInfoContract.DaiFenPeiInfoPresenter> implements DaiFenPeiInfoContract.DaiFenPeiInfoView<DaiFenPeiInfoContract.DaiFenPeiInfoPresenter> , View.OnClickListener {

    /**
     * Sent with the detail request and passed on to both GongChengShiActivity and
     * ChooseWxActivity.
     */
    private String baoxiu_id ="";
    /**
     * Only forwarded to ChooseWxActivity; the reselect check uses the zaibao value from the server
     * instead.
     */
    private String zaibao;
    private  ArrayList<Integer> list =new ArrayList<>();    // 保留当前维修工的id用于重选维修工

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
    private RelativeLayout mRlGongchengshi;
    private TextView mTvChoose;
    private BaoXiuInfoImgAdapter baoXiuInfoImgAdapter;
    /**
     * Starts as an empty bean and is replaced by the server data in BaoxiuDetailsSuccess.
     */
    private  BaoXiuInfoModel.DataBean repairData =new BaoXiuInfoModel.DataBean();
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

        mRlBxTel.setOnClickListener(this);
        mRlGongchengshi.setOnClickListener(this);
        mTvChoose.setOnClickListener(this);
        setTitle("详情");
        setLeft();
        mTvChoose.setText("重选维修员");
        // 默认不可重选 重选字段初始化
        mTvChoose.setVisibility(View.GONE);
        // Created here in initView because initData already calls it.
        presenter =new DaiFenPeiInfoPresenter(this);

        mNoScrollgridview.setLayoutManager(new GridLayoutManager(this,4));
        baoXiuInfoImgAdapter = new  BaoXiuInfoImgAdapter(this);
        mNoScrollgridview.setAdapter(baoXiuInfoImgAdapter);
        baoXiuInfoImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> imgs) {
                // Opens the picture viewer at the tapped index with the full image list.
                Utils.ckPicture(YiFenPeiInfoActivity.this,position,imgs);
            }
        });

        // The engineer row is visible for every record, regardless of its status.
        mRlGongchengshi.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        baoxiu_id = getIntent().getStringExtra("baoxiu_id");
        zaibao = getIntent().getStringExtra("zaibao");
        // Replaces the field with the caller's extra, which is null if the caller did not supply
        // "list".
        list = getIntent().getIntegerArrayListExtra("list");
        if(!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            presenter.PostBaoxiuDetails(baoxiu_id);
        }

    }

    @Override
    public void BaoxiuDetailsSuccess(BaoXiuInfoModel banners) {
        repairData = banners.getData();
        // Without basic data, the text views keep their layout text and the reselect button stays
        // hidden.
        if(repairData.getBasicData() !=null) {
            mTvBxGzInfo.setText(StringUtil.checkStringBlank(repairData.getBasicData().getContent()));
            mTvBxXx.setText(StringUtil.checkStringBlank(repairData.getBasicData().getSchool()));
            mTvBxName.setText(StringUtil.checkStringBlank(repairData.getBasicData().getName()));
            mTvBxTel.setText(StringUtil.checkStringBlank(repairData.getBasicData().getMobile()));

        }
        if (!StringUtil.isBlank(repairData.getImgurl())) {
            mLvImg.setVisibility(View.VISIBLE);
            mNoScrollgridview.setVisibility(View.VISIBLE);
                // imgurl is comma-separated: "a.jpg,b.jpg," gives two entries, because split drops
                // trailing empty strings.
                String[] images = repairData.getImgurl().split("\\,");
                // This local list hides the field of the same name, so the worker ids kept for
                // reselection are not touched.
                ArrayList<String> list = new ArrayList<>();
                list.addAll(Arrays.asList(images));
                baoXiuInfoImgAdapter.addItems(list);

        } else {
            mLvImg.setVisibility(View.GONE);
            mNoScrollgridview.setVisibility(View.GONE);
        }

        // 状态为2，或状态为4且在保时，可进行重选维修员操作
        if (repairData.getBasicData() != null && (repairData.getBasicData().getStatus() == 2 ||

                (repairData.getBasicData().getStatus() == 4 && repairData.getBasicData().getZaibao() == 1))
        ) {
            // Status 2 always qualifies, and status 4 qualifies only with zaibao 1; once shown,
            // the button is not hidden again on this screen.
            mTvChoose.setVisibility(View.VISIBLE);
        }



        hideProgress();
    }

    //  接收重选维修员的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 666, and data is then expected to be
        // non-null.
        if(requestCode==666&&resultCode==666){
             Intent intent = new Intent();
             // The "models" extra goes to this screen's caller unchanged, and finish returns there
             // at once.
             intent.putExtra("models",data.getSerializableExtra("models"));
            setResult(666,intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks act only when Utils.isFastClick returns true.
        if (Utils.isFastClick()) {
            // Only the engineer branch uses this bundle.
            Bundle bundle = new Bundle();
            switch (view.getId()) {
//                        点击联系申请人拨打电话。
                case R.id.rl_bx_tel:
                    // Dials whatever text BaoxiuDetailsSuccess put in the phone field.
                    Tools.callPhone(YiFenPeiInfoActivity.this,mTvBxTel.getText().toString());
                    break;
                case R.id.rl_gongchengshi:
                    bundle.putString("baoxiu_id", baoxiu_id);
                    startActivity(GongChengShiActivity.class, bundle);
                    break;
                case R.id.tv_choose:
                    Intent intent = new Intent();
                    intent.putExtra("baoxiu_id", baoxiu_id+"");
                    intent.putExtra("zaibao", zaibao);
                    intent.putIntegerArrayListExtra("list", list);
                    intent.setClass(this, ChooseWxActivity.class);
                    // Request code 666 is the value onActivityResult checks for.
                    startActivityForResult(intent,666);
                    break;
            }
        }

    }
}
