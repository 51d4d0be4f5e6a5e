/*
 * Shows one submitted bug report read-only. startActivity passes the bug id as an extra, and
 * initData reads it back, sets the title and a five-column attachment grid, then asks the
 * presenter for the details only when the network is connected. addBugDetailSuccess fills the
 * date, submitter, product name and description fields from the payload, picks the status badge,
 * and splits the semicolon-separated image list into the grid adapter. Tapping a thumbnail hands
 * its position and the whole image list to Utils.ckPicture.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgCkAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BugSbDetailBean;
import com.obvotra.jsyapp.contract.BugSbDetailContract;
import com.obvotra.jsyapp.presenter.BugSbDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bug上报 详情
 */
public class BugSbDetailActivity extends BaseTitleActivity<BugSbDetailContract.BugSbDetailPresenter> implements BugSbDetailContract.BugSbDetailView<BugSbDetailContract.BugSbDetailPresenter> {

    /**
     * Extra key shared by startActivity and initData; both must use it for the id to arrive.
     */
    private static String BUG_ID = "BUG_ID";
    private TextView mTvSqDate;
    private TextView mTvSqRenyuan;
    private TextView mTvChanpinName;
    private TextView mEtWentiMiaosu;
    private RecyclerView mRvFujian;
    private ImageView mIvStatue;
    private String mBugId = "";

    private GridImgCkAdapter mGridImgCkAdapter;
    /**
     * Last detail payload received; it is kept after the views are filled.
     */
    private BugSbDetailBean.DataDTO mDataBean;

    public static void startActivity(Activity from, String bugId) {
        Intent intent=new Intent(from,BugSbDetailActivity.class);
        intent.putExtra(BUG_ID,bugId);
        // Started for a result with request code 1, so the caller's onActivityResult runs when
        // this screen closes.
        from.startActivityForResult(intent,1);
    }


    @Override
    public void initView() {
        mTvSqDate = (TextView) findViewById(R.id.tv_sq_date);
        mTvSqRenyuan = (TextView) findViewById(R.id.tv_sq_renyuan);
        mTvChanpinName = (TextView) findViewById(R.id.tv_chanpin_name);
        mEtWentiMiaosu = (TextView) findViewById(R.id.et_wenti_miaosu);
        mRvFujian = (RecyclerView) findViewById(R.id.rv_fujian);
        mIvStatue = (ImageView) findViewById(R.id.iv_statue);
        // initData sends its request through this presenter, so it has to be set before that
        // request is made.
        presenter = new BugSbDetailPresenter(this);
    }

    @Override
    public void initData() {
        mBugId = StringUtil.checkStringBlank(getIntent().getStringExtra(BUG_ID));


        title();
        // The grid and its adapter are set up before any request is sent, so a reply always finds
        // mGridImgCkAdapter ready for images.
        iniFuJianContent();


        // When offline, a toast is shown and no request is sent, leaving the fields as laid out.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        } else {

            presenter.addBugDetail(mBugId, StringUtil.getUserId());
        }



    }

    private void iniFuJianContent() {
        /*附件*/
        FullyGridLayoutManager manager1=new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL,false);

        mRvFujian.setLayoutManager(manager1);
        // The 10dp gap is converted to pixels for this device; the column count of 5 matches the
        // layout manager's.
        mRvFujian.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dip2px(this, 10.0f),false));

        mGridImgCkAdapter = new GridImgCkAdapter(MyApplication.getContext(),false);
        mRvFujian.setAdapter(mGridImgCkAdapter);

        mGridImgCkAdapter.setOnItemClickListener(new GridImgCkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> imageList) {
                Log.e("onItemClick1: ",imageList.toString() );
                Log.e("onItemClick2: ",imageList.get(0).toString() );
                Utils.ckPicture(BugSbDetailActivity.this,position,imageList);
            }
        });
    }


    private void title() {
        setLeft();
        setTitle("详情");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_detail_sb_bug;
    }


    @Override
    public void addBugDetailSuccess(BugSbDetailBean bugSbDetailBean) {
        if(bugSbDetailBean.getData()!=null){
            mDataBean = bugSbDetailBean.getData();
            mTvSqDate.setText(StringUtil.getIntegerTime(mDataBean.getCreate_time(),"yyyy-MM-dd"));
            mTvSqRenyuan.setText(StringUtil.checkStringBlank(mDataBean.getUsername()));
            mTvChanpinName.setText(StringUtil.checkStringBlank(mDataBean.getChanpin_name()));
            mEtWentiMiaosu.setText(StringUtil.checkStringBlank(mDataBean.getBug_detail()));

            String statue=StringUtil.checkStringBlank(mDataBean.getStatus());
            // Status "1" shows the ic_caina_on badge and "2" the ic_caina_off badge; any other
            // value, an empty one included, hides the image.
            if(statue.equals("1")){
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_caina_on);
            }else if(statue.equals("2")){
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_caina_off);
            }else{
                mIvStatue.setVisibility(View.GONE);
            }
            //附件
            if (!StringUtil.isBlank(mDataBean.getImg_urls())) {

                // The escaped ";" splits on semicolons, so "a.jpg;b.jpg" gives two entries;
                // String.split drops trailing empty pieces, so "a.jpg;" gives one.
                String[] arys= mDataBean.getImg_urls().split("\\;");
                List<String> pictureStrs = new ArrayList<>();
                List<String> aryList = Arrays.asList(arys);
                for (int i = 0; i < aryList.size(); i++) {
                    pictureStrs.add(aryList.get(i));
                }
                // The adapter receives the entries in the order they appear in the string.
                mGridImgCkAdapter.newItems(pictureStrs);
            }
        }

    }
}
