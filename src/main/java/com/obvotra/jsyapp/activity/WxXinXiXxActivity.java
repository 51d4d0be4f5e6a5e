/*
 * Shows one repair record, fetched by its baoxiu_id extra, as sections that appear only when their
 * data is present. initView binds the layout, creates the presenter, and wires two list adapters
 * (parts and Srevices) and two four-column image grids (tiaoshi and guzhang). initData starts the
 * request behind a progress indicator. GetWxDataSuccess then takes the WxDataModel, fills the
 * adapters and text views, and ends the progress. The request can only go through the presenter
 * built in initView, so initData depends on initView having run.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BaoXiuInfoImgAdapter;
import com.obvotra.jsyapp.adapter.PeiJianAdapter;
import com.obvotra.jsyapp.adapter.QyXiangMuAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.WxDataModel;
import com.obvotra.jsyapp.contract.WxXinXiXxContract;
import com.obvotra.jsyapp.presenter.WxXinXiXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WxXinXiXxActivity extends BaseTitleActivity<WxXinXiXxContract.WxXinXiXxPresenter> implements WxXinXiXxContract.WxXinXiXxView<WxXinXiXxContract.WxXinXiXxPresenter> {

    private RecyclerView mRvPeijian;
    private RelativeLayout mRlHejiPeijian;
    private RecyclerView mRvXiangmu;
    private RelativeLayout mRlHejiXiangmu;
    private LinearLayout mRlTiaoshi;
    private TextView mTvTiaoshi;
    private RecyclerView mRvUrlTiaoshi;
    private RelativeLayout mRlZongjia;
    private ImageView mIv2;
    private LinearLayout mLlGz;
    private TextView mTvGzInfo;
    private RecyclerView mRcUrlGuzhang;
    private LinearLayout mLlPeijian;
    private LinearLayout mLlXiamgmu;
    private TextView mTvZongjia;
    private TextView mTvHejiPeijian;
    private TextView mTvHejiXiangmu;

    /**
     * These adapters hold the parts and Srevices rows and also supply the totals shown under each
     * list.
     */
    private PeiJianAdapter peiJianAdapter;
    private QyXiangMuAdapter xiangMuAdapter;
    @Override
    public int setContentView() {
        return R.layout.activity_wx_xin_xi;
    }

    /**
     * Two separate instances, so each photo grid keeps its own items and its own click handler.
     */
    private BaoXiuInfoImgAdapter tiaoShiImgAdapter;
    private BaoXiuInfoImgAdapter guZhangImgAdapter;
    @Override
    public void initView() {
        mLlGz = (LinearLayout)findViewById(R.id.ll_gz);
        mTvGzInfo = (TextView)findViewById(R.id.tv_gz_info);
        mRcUrlGuzhang = (RecyclerView)findViewById(R.id.rc_url_guzhang);
        mLlPeijian = (LinearLayout)findViewById(R.id.ll_peijian);
        mRvPeijian = (RecyclerView)findViewById(R.id.rv_peijian);
        mRlHejiPeijian = (RelativeLayout)findViewById(R.id.rl_heji_peijian);
        mTvHejiPeijian = (TextView)findViewById(R.id.tv_heji_peijian);
        mLlXiamgmu = (LinearLayout)findViewById(R.id.ll_xiamgmu);
        mRvXiangmu = (RecyclerView)findViewById(R.id.rv_xiangmu);
        mRlHejiXiangmu = (RelativeLayout)findViewById(R.id.rl_heji_xiangmu);
        mTvHejiXiangmu = (TextView)findViewById(R.id.tv_heji_xiangmu);
        mRlTiaoshi = (LinearLayout)findViewById(R.id.rl_tiaoshi);
        mTvTiaoshi = (TextView)findViewById(R.id.tv_tiaoshi);
        mRvUrlTiaoshi = (RecyclerView)findViewById(R.id.rv_url_tiaoshi);
        mRlZongjia = (RelativeLayout)findViewById(R.id.rl_zongjia);
        mIv2 = (ImageView)findViewById(R.id.iv_2);
        mTvZongjia = (TextView)findViewById(R.id.tv_zongjia);
        setTitle("维修交付信息");
        setLeft(true);
        presenter = new WxXinXiXxPresenter(WxXinXiXxActivity.this);
        peiJianAdapter = new PeiJianAdapter(WxXinXiXxActivity.this);
        mRvPeijian.setLayoutManager(new LinearLayoutManager(WxXinXiXxActivity.this));
        mRvPeijian.setAdapter(peiJianAdapter);
        xiangMuAdapter = new QyXiangMuAdapter(WxXinXiXxActivity.this);
        mRvXiangmu.setLayoutManager(new LinearLayoutManager(WxXinXiXxActivity.this));
        mRvXiangmu.setAdapter(xiangMuAdapter);
        // Scrolling is handed to the parent so the lists move with the page.
        mRvPeijian.setNestedScrollingEnabled(false);
        mRvXiangmu.setNestedScrollingEnabled(false);
        guZhangImgAdapter = new BaoXiuInfoImgAdapter(WxXinXiXxActivity.this);
        // Four images per row, so nine photos take three rows (4, 4, 1).
        mRcUrlGuzhang.setLayoutManager(new GridLayoutManager(WxXinXiXxActivity.this,4));
        mRcUrlGuzhang.setAdapter(guZhangImgAdapter);
        // A tapped image sends its position and the grid's LocalMedia list to Utils.ckPicture.
        guZhangImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> path) {
                  Utils.ckPicture(WxXinXiXxActivity.this,position,path);
            }
        });
        tiaoShiImgAdapter = new BaoXiuInfoImgAdapter(WxXinXiXxActivity.this);
        mRvUrlTiaoshi.setLayoutManager(new GridLayoutManager(WxXinXiXxActivity.this,4));
        mRvUrlTiaoshi.setAdapter(tiaoShiImgAdapter);
        tiaoShiImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> path) {
                Utils.ckPicture(WxXinXiXxActivity.this,position,path);
            }
        });

    }

    @Override
    public void initData() {

        // A missing baoxiu_id key makes getString return null, and that null is what reaches the
        // presenter.
        Bundle bundle = getIntent().getExtras();

        // If there is no connection, the toast is shown and the method stops before any progress
        // or request starts.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // The progress started here is cleared in GetWxDataSuccess, on both its early-return and
        // normal paths.
        showProgress();
        presenter.PostGetWxData(bundle.getString("baoxiu_id"));

    }

    /**
     * Fills the screen from the reply in order: parts, Srevices, tiaoshi, guzhang, then the pay
     * total. No section's visibility depends on another's.
     */
    @Override
    public void GetWxDataSuccess(WxDataModel model) {
        // Without data, the views stay as they were and only the progress indicator is removed.
        if(model.getData()==null){
            hideProgress();
            return;
        }
        // Parts are shown only when the list has entries. The total is taken from the adapter
        // after addItems, so it reflects the adapter's contents.
        if(model.getData().getParts().size()>0){
            mLlPeijian.setVisibility(View.VISIBLE);
            peiJianAdapter.addItems(model.getData().getParts());
            mTvHejiPeijian.setText(peiJianAdapter.getZongjia()+"");

        }else{
            mLlPeijian.setVisibility(View.GONE);
        }
        // An empty Srevices list hides its section. Otherwise the rows go to the adapter, and its
        // computed total is shown.
        if(model.getData().getSrevices().size()>0){
            mLlXiamgmu.setVisibility(View.VISIBLE);
            xiangMuAdapter.addItems(model.getData().getSrevices());
            mTvHejiXiangmu.setText(xiangMuAdapter.getZongjia()+"");
        }else{
            mLlXiamgmu.setVisibility(View.GONE);
        }

        // Only mRlTiaoshi is toggled here; mRvUrlTiaoshi's own visibility is left as the layout
        // set it.
        if(StringUtil.isBlank(model.getData().getTiaoshi())){
            mRlTiaoshi.setVisibility(View.GONE);
        }else{
            mRlTiaoshi.setVisibility(View.VISIBLE);
            mTvTiaoshi.setText(model.getData().getTiaoshi());
            // The tiaoshi images are considered only when the tiaoshi text is present.
            if(!StringUtil.isBlank(model.getData().getTiaoshi_img())){
                // The comma split turns "x.png,y.png,z.png" into three entries. A trailing comma
                // adds nothing, since split drops trailing empty strings.
                String[] divs = model.getData().getTiaoshi_img().split("\\,");
                ArrayList<String> divList = new ArrayList<>();
                divList.addAll(Arrays.asList(divs));
                tiaoShiImgAdapter.addItems(divList);
            }
        }

        // The guzhang text decides the whole section. Its images are added only when both the text
        // and the image string are non-blank.
        if(StringUtil.isBlank(model.getData().getGuzhang_content())){
            mLlGz.setVisibility(View.GONE);
        }else{
            mLlGz.setVisibility(View.VISIBLE);
            mTvGzInfo.setText(StringUtil.checkStringBlank(model.getData().getGuzhang_content()));
            if(!StringUtil.isBlank(model.getData().getGuzhang_img())){
                String[] divs = model.getData().getGuzhang_img().split("\\,");
                ArrayList<String> divList = new ArrayList<>();
                divList.addAll(Arrays.asList(divs));
                guZhangImgAdapter.addItems(divList);
            }
        }


        // A blank pay amount shows "0"; any other value is the server's string unchanged.
        mTvZongjia.setText( StringUtil.isBlank(model.getData().getPayMoney())?"0":model.getData().getPayMoney());
                hideProgress();
    }
}
