/*
 * Loads one repair record by the baoxiu_id extra and fills a single screen with it. initView binds
 * the views, creates the presenter and sets up four RecyclerViews: two vertical lists for parts
 * and Srevices, and two four-column photo grids for the tiaoshi and guzhang images, each handing a
 * tap to Utils.ckPicture. initData checks the network, shows progress and asks the presenter for
 * the record. The reply comes back through GetWxDataSuccess, which shows or hides each section by
 * whether its data is present, fills the adapters and totals, and then hides progress. initData
 * uses the presenter made in initView, so initView must have run first.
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
import com.obvotra.jsyapp.contract.WxXinXiContract;
import com.obvotra.jsyapp.presenter.WxXinXiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WxXinXiActivity extends BaseTitleActivity<WxXinXiContract.WxXinXiPresenter> implements WxXinXiContract.WxXinXiView<WxXinXiContract.WxXinXiPresenter> {
    private RecyclerView mRvPeijian;
    private RelativeLayout mRlHejiPeijian;
    private PeiJianAdapter peiJianAdapter;
    private RecyclerView mRvXiangmu;
    private RelativeLayout mRlHejiXiangmu;
    private QyXiangMuAdapter xiangMuAdapter;
    private LinearLayout mRlTiaoshi;
    private TextView mTvTiaoshi;
    private RecyclerView mRvUrlTiaoshi;
    private RelativeLayout mRlZongjia;
    private ImageView mIv2;
    private BaoXiuInfoImgAdapter tiaoShiImgAdapter;
    private LinearLayout mLlGz;
    private TextView mTvGzInfo;
    private RecyclerView mRcUrlGuzhang;
    private BaoXiuInfoImgAdapter guZhangImgAdapter;
    private LinearLayout mLlPeijian;
    private LinearLayout mLlXiamgmu;
    private TextView mTvZongjia;
    private TextView mTvHejiPeijian;
    private TextView mTvHejiXiangmu;
    @Override
    public int setContentView() {
        return R.layout.activity_wx_xin_xi;
    }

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
        presenter = new WxXinXiPresenter(WxXinXiActivity.this);
        peiJianAdapter = new PeiJianAdapter(WxXinXiActivity.this);
        mRvPeijian.setLayoutManager(new LinearLayoutManager(WxXinXiActivity.this));
        mRvPeijian.setAdapter(peiJianAdapter);
        xiangMuAdapter = new QyXiangMuAdapter(WxXinXiActivity.this);
        mRvXiangmu.setLayoutManager(new LinearLayoutManager(WxXinXiActivity.this));
        mRvXiangmu.setAdapter(xiangMuAdapter);
        // Both lists hand scrolling to their parent, so they move with the page instead of
        // scrolling inside their own frames.
        mRvPeijian.setNestedScrollingEnabled(false);
        mRvXiangmu.setNestedScrollingEnabled(false);

        guZhangImgAdapter = new BaoXiuInfoImgAdapter(WxXinXiActivity.this);
        // Four columns per row: six photos fill one full row and two cells of a second.
        mRcUrlGuzhang.setLayoutManager(new GridLayoutManager(WxXinXiActivity.this,4));
        mRcUrlGuzhang.setAdapter(guZhangImgAdapter);
        // A tap passes the tapped index and the adapter's LocalMedia list on to Utils.ckPicture.
        guZhangImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> path) {
                  Utils.ckPicture(WxXinXiActivity.this,position,path);
            }
        });
        tiaoShiImgAdapter = new BaoXiuInfoImgAdapter(WxXinXiActivity.this);
        mRvUrlTiaoshi.setLayoutManager(new GridLayoutManager(WxXinXiActivity.this,4));
        mRvUrlTiaoshi.setAdapter(tiaoShiImgAdapter);
        tiaoShiImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> path) {
                Utils.ckPicture(WxXinXiActivity.this,position,path);
            }
        });
    }

    @Override
    public void initData() {
         // The extras are read before the network check but used only after it passes; if there is
         // no baoxiu_id key, getString returns null and that null goes to the presenter.
         Bundle bundle = getIntent().getExtras();

        // When offline, the method returns before showProgress, so no request is made and no
        // progress indicator is left running.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        showProgress();
        // The reply arrives in GetWxDataSuccess, which must hide the progress shown above.
        presenter.PostGetWxData(bundle.getString("baoxiu_id"));
    }

    /**
     * Builds the screen in a fixed order: parts, Srevices, tiaoshi, guzhang, then the paid total.
     * Each section is decided on its own data alone.
     */
    @Override
    public void GetWxDataSuccess(WxDataModel model) {
        // With no data, every section keeps its current state and only the progress is cleared.
        if(model.getData()==null){
             hideProgress();
             return;
        }

        // A non-empty parts list shows the section. Its total is read back from the adapter after
        // the items are added, so the figure matches what the adapter holds.
        if(model.getData().getParts().size()>0){
             mLlPeijian.setVisibility(View.VISIBLE);
             peiJianAdapter.addItems(model.getData().getParts());
             mTvHejiPeijian.setText(peiJianAdapter.getZongjia()+"");

        }else{
             mLlPeijian.setVisibility(View.GONE);
         }
        // Srevices follow the same rule as parts: shown with an adapter-computed total when
        // non-empty, hidden when empty.
        if(model.getData().getSrevices().size()>0){
            mLlXiamgmu.setVisibility(View.VISIBLE);
            xiangMuAdapter.addItems(model.getData().getSrevices());
            mTvHejiXiangmu.setText(xiangMuAdapter.getZongjia()+"");
        }else{
            mLlXiamgmu.setVisibility(View.GONE);
        }

        // The tiaoshi images are loaded only when the tiaoshi text is non-blank. Image names sent
        // without text are never shown.
        if(StringUtil.isBlank(model.getData().getTiaoshi())){
             // The whole debugging section and its photo grid are hidden.
             mRlTiaoshi.setVisibility(View.GONE);
             mRvUrlTiaoshi.setVisibility(View.GONE);
        }else{
            mRlTiaoshi.setVisibility(View.VISIBLE);
            mRvUrlTiaoshi.setVisibility(View.VISIBLE);
            mTvTiaoshi.setText(model.getData().getTiaoshi());
            if(!StringUtil.isBlank(model.getData().getTiaoshi_img())){
                 // Splits on commas: "a.jpg,b.jpg" gives two entries, and so does "a.jpg,b.jpg,"
                 // because split drops trailing empty strings. "a.jpg,,b.jpg" keeps an empty
                 // middle entry.
                 String[] divs = model.getData().getTiaoshi_img().split("\\,");
                // Arrays.asList gives a fixed-size view, so the entries are copied into a growable
                // ArrayList before being handed to the adapter.
                ArrayList<String> divList = new ArrayList<>();
                divList.addAll(Arrays.asList(divs));
                tiaoShiImgAdapter.addItems(divList);
            }
        }


          // The guzhang section uses the same rule: its grid is filled only when the text is
          // non-blank, and its image string goes through the same comma split.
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


          // A blank pay amount is shown as "0"; any other value is shown exactly as the server
          // sent it, with no formatting.
          mTvZongjia.setText( StringUtil.isBlank(model.getData().getPayMoney())?"0":model.getData().getPayMoney());
           // Progress is hidden last, after every view has been set.
           hideProgress();
    }
}
