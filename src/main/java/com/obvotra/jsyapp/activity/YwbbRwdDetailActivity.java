/*
 * Shows the detail of one task sheet, chosen by a sub id passed in the launching intent.
 * startActivity stores the id under SUB_ID. initView binds every view and creates the presenter,
 * and initData must come after it because it reads the id, attaches the participant list and asks
 * the presenter for the detail only when the device reports a connection. The contract callback
 * yanfabug_getappreportsubdetailSuccess fills the header fields, the joined related-module text
 * and the first participant's summary, and hands the full participant list to the adapter when
 * there is more than one. A click listener on mTvExpand switches between that one-person summary
 * and the full list.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YwbbRwdDetailCanYuRenYuanAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.contract.YwbbRwdDetailContract;
import com.obvotra.jsyapp.presenter.YwbbRwdDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YwbbRwdDetailActivity extends BaseTitleActivity<YwbbRwdDetailContract.YwbbRwdDetailPresenter> implements YwbbRwdDetailContract.YwbbRwdDetailView<YwbbRwdDetailContract.YwbbRwdDetailPresenter> {

    /**
     * Intent extra key used both when writing the id in startActivity and when reading it back in
     * initCanYuRenYuan, so the two sides stay in step.
     */
    private static String SUB_ID = "SUB_ID";
    private TextView mTv1;
    private ConstraintLayout mCl1;
    private TextView mLxr;
    private TextView mTvLxr;
    private View mVLxr;
    private TextView mYfbh;
    private TextView mTvYfbh;
    private View mVYfbh;
    private TextView mCpmc;
    private TextView mTvCpmc;
    private View mVCpmc;
    private TextView mMkmc;
    private TextView mTvMkmc;
    private View mVMkmc;
    private TextView mMkbb;
    private TextView mTvMkbb;
    private View mVMkbb;
    private TextView mGlmk;
    private TextView mTvGlmk;
    private View mVGlmk;
    private TextView mMbms;
    private TextView mTvMbms;
    private ConstraintLayout mClCyry;
    private TextView mTv2;
    private TextView mTvExpand;
    private RecyclerView mRvCyry;
    private TextView mTvPosition;
    private TextView mTvCyry;
    private TextView mTvWcts;
    private TextView mTvJj;
    private View mVStarttime;
    private TextView mSt;
    private TextView mTvSt;
    private View mVEndtime;
    private TextView mEt;
    private TextView mTvEt;
    private View mVWctime;
    private TextView mWt;
    private TextView mTvWt;
    /**
     * False means collapsed, where mLlCyry1 is shown and the RecyclerView is hidden. Each tap on
     * mTvExpand flips it, so the first tap always expands.
     */
    private boolean mIsExpand = false;
    /**
     * Replaced by the server's participant list on success. The first entry drives the summary
     * views and the whole list feeds the adapter.
     */
    private List<YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO> dataBeans = new ArrayList<>();
    YwbbRwdDetailCanYuRenYuanAdapter mAdapter;
    private String mSubId = "";
    private String mTaskId = "";
    private YwbbRwdDetailBean.DataDTO mDataBean;
    private YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO user;
    private LinearLayout mLlCyry1;

    /**
     * Launches the screen with the sub id stored under SUB_ID. A blank id is turned into an empty
     * string when the activity reads it.
     */
    public static void startActivity(Activity context, String sub_id) {
        Intent intent = new Intent(context, YwbbRwdDetailActivity.class);
        intent.putExtra(SUB_ID, sub_id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mTv1 = (TextView) findViewById(R.id.tv1);
        mCl1 = (ConstraintLayout) findViewById(R.id.cl1);
        mLxr = (TextView) findViewById(R.id.lxr);
        mTvLxr = (TextView) findViewById(R.id.tv_lxr);
        mVLxr = findViewById(R.id.v_lxr);
        mYfbh = (TextView) findViewById(R.id.yfbh);
        mTvYfbh = (TextView) findViewById(R.id.tv_yfbh);
        mVYfbh = findViewById(R.id.v_yfbh);
        mCpmc = (TextView) findViewById(R.id.cpmc);
        mTvCpmc = (TextView) findViewById(R.id.tv_cpmc);
        mVCpmc = findViewById(R.id.v_cpmc);
        mMkmc = (TextView) findViewById(R.id.mkmc);
        mTvMkmc = (TextView) findViewById(R.id.tv_mkmc);
        mVMkmc = findViewById(R.id.v_mkmc);
        mMkbb = (TextView) findViewById(R.id.mkbb);
        mTvMkbb = (TextView) findViewById(R.id.tv_mkbb);
        mVMkbb = findViewById(R.id.v_mkbb);
        mGlmk = (TextView) findViewById(R.id.glmk);
        mTvGlmk = (TextView) findViewById(R.id.tv_glmk);
        mVGlmk = findViewById(R.id.v_glmk);
        mMbms = (TextView) findViewById(R.id.mbms);
        mTvMbms = (TextView) findViewById(R.id.tv_mbms);
        mClCyry = (ConstraintLayout) findViewById(R.id.cl_cyry);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mTvExpand = (TextView) findViewById(R.id.tv_expand);
        mRvCyry = (RecyclerView) findViewById(R.id.rv_cyry);
        mTvPosition = (TextView) findViewById(R.id.tv_position);
        mTvCyry = (TextView) findViewById(R.id.tv_cyry);
        mTvWcts = (TextView) findViewById(R.id.tv_wcts);
        mTvJj = (TextView) findViewById(R.id.tv_jj);
        mVStarttime = findViewById(R.id.v_starttime);
        mSt = (TextView) findViewById(R.id.st);
        mTvSt = (TextView) findViewById(R.id.tv_st);
        mVEndtime = findViewById(R.id.v_endtime);
        mEt = (TextView) findViewById(R.id.et);
        mTvEt = (TextView) findViewById(R.id.tv_et);
        mVWctime = findViewById(R.id.v_wctime);
        mWt = (TextView) findViewById(R.id.wt);
        mTvWt = (TextView) findViewById(R.id.tv_wt);
        mLlCyry1 = findViewById(R.id.ll_cyry1);
        // The presenter gets this activity as its view and is created here because initData calls
        // it, so initView has to run first.
        presenter = new YwbbRwdDetailPresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("任务单");
        // Runs before the request so that mSubId holds the intent value when it is passed to the
        // presenter.
        initCanYuRenYuan();
        // When offline, only a toast is shown and no request is made.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.yanfabug_getappreportsubdetail(mSubId);
        }
        mTvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable;
                String text;
                // Collapsing hides the full list and shows the single summary block again, and
                // expanding does the reverse. Both branches update the arrow icon and the label,
                // so these always describe what the next tap will do.
                if (mIsExpand){
                    mRvCyry.setVisibility(View.GONE);
                    mLlCyry1.setVisibility(View.VISIBLE);
                    drawable = ContextCompat.getDrawable(getTargetActivity(), R.mipmap.ic_guanbi);
                    mIsExpand = false;
                    text = "展开";
                }else {
                    mRvCyry.setVisibility(View.VISIBLE);
                    mLlCyry1.setVisibility(View.GONE);
                    drawable = ContextCompat.getDrawable(getTargetActivity(), R.mipmap.ic_close_sqr_jiaban);
                    mIsExpand = true;
                    text = "收起";
                }
                mTvExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                mTvExpand.setText("" + text);
            }
        });

    }

    private void initCanYuRenYuan(){
        // A blank extra, as judged by StringUtil.isBlank, becomes an empty string. Otherwise the
        // extra is read a second time and kept as is.
        mSubId = StringUtil.isBlank(getIntent().getStringExtra(SUB_ID)) ? "" :getIntent().getStringExtra(SUB_ID);
        mRvCyry.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new YwbbRwdDetailCanYuRenYuanAdapter(getTargetActivity());
        mRvCyry.setAdapter(mAdapter);

    }

    @Override
    public int setContentView() {
        return R.layout.activity_detail_rwd_ywbb;
    }

    @Override
    public void yanfabug_getappreportsubdetailSuccess(YwbbRwdDetailBean data) {
        if (data.getData() != null){
            mDataBean = data.getData();
            dataBeans = mDataBean.getUserlist().getList();
            mTvLxr.setText(StringUtil.checkStringBlank(mDataBean.getUsername()));
            mTvYfbh.setText(StringUtil.checkStringBlank(mDataBean.getSub_ordernum()));
            mTvCpmc.setText(StringUtil.checkStringBlank(mDataBean.getChanpin_name()));
            mTvMkmc.setText(StringUtil.checkStringBlank(mDataBean.getChanpin_name2()));
            mTvMkbb.setText(StringUtil.checkStringBlank(mDataBean.getBanben()));
            String glmk = "";
            // Builds the related-module text by putting each entry's chanpin_name2 before its
            // chanpin_name, with entries separated by 、. For entries (X2, X) and (Y2, Y) the
            // result is X2X、Y2Y, and an empty relation list leaves the view blank.
            if (mDataBean.getRelation_cplist().size() > 0){
                for (YwbbRwdDetailBean.DataDTO.RelationCplistDTO relationCplistDTO: mDataBean.getRelation_cplist()) {
                    if (StringUtil.isBlank(glmk)){
                        glmk = relationCplistDTO.getChanpin_name2() + relationCplistDTO.getChanpin_name();
                    }else {
                        glmk = glmk + "、" + relationCplistDTO.getChanpin_name2() + relationCplistDTO.getChanpin_name();
                    }
                }
            }
            mTvGlmk.setText(glmk);
            mTvMbms.setText(StringUtil.checkStringBlank(mDataBean.getSub_detail()));

            if (dataBeans.size() > 0){
                mClCyry.setVisibility(View.VISIBLE);
                // Only the first participant fills the summary views. The rest can be seen only in
                // the expanded list.
                user = dataBeans.get(0);
                String gangwei = "";
                // Maps the type code to a task label for the heading. Codes 1 to 6 each get a
                // label, and any other value leaves the label empty, so the heading reads 参与人员1（）.
                switch (StringUtil.checkStringBlank(user.getType())) {
                    case "1":
                        gangwei = "研发任务";
                        break;

                    case "2":
                        gangwei = "设计任务";
                        break;

                    case "3":
                        gangwei = "开发任务";
                        break;

                    case "4":
                        gangwei = "测试任务";
                        break;

                    case "5":
                        gangwei = "bug任务";
                        break;

                    case "6":
                        gangwei = "BUG测试任务";
                        break;
                }
                mTvPosition.setText("参与人员1（" + gangwei + "）");
                mTvCyry.setText(StringUtil.checkStringBlank(user.getUsername()));
                // The day count is shown with the 天 unit appended.
                mTvWcts.setText(StringUtil.checkStringBlank(user.getDaytime()) + "天");
                mTvJj.setText(StringUtil.getBigDecimal(user.getJiangjin(), "100") + "");
                // A start time of 0 hides the start, end and completion rows together with their
                // divider views. Otherwise all nine views are made visible, and the start and end
                // times are formatted as yyyy-MM-dd by StringUtil.getIntegerTime.
                if (user.getStart_time() == 0){
                    mVStarttime.setVisibility(View.GONE);
                    mSt.setVisibility(View.GONE);
                    mTvSt.setVisibility(View.GONE);
                    mVEndtime.setVisibility(View.GONE);
                    mEt.setVisibility(View.GONE);
                    mTvEt.setVisibility(View.GONE);
                    mVWctime.setVisibility(View.GONE);
                    mWt.setVisibility(View.GONE);
                    mTvWt.setVisibility(View.GONE);
                }else {
                    mVStarttime.setVisibility(View.VISIBLE);
                    mSt.setVisibility(View.VISIBLE);
                    mTvSt.setVisibility(View.VISIBLE);
                    mVEndtime.setVisibility(View.VISIBLE);
                    mEt.setVisibility(View.VISIBLE);
                    mTvEt.setVisibility(View.VISIBLE);
                    mVWctime.setVisibility(View.VISIBLE);
                    mWt.setVisibility(View.VISIBLE);
                    mTvWt.setVisibility(View.VISIBLE);
                    mTvSt.setText(StringUtil.getIntegerTime(user.getStart_time(), "yyyy-MM-dd"));
                    mTvEt.setText(StringUtil.getIntegerTime(user.getEnd_time(), "yyyy-MM-dd"));
                    // A completion time of 0 means the participant has not reported yet, so 未上报 is
                    // shown instead of a date.
                    if (user.getOver_time() == 0){
                        mTvWt.setText("未上报");
                    }else {
                        mTvWt.setText(StringUtil.getIntegerTime(user.getOver_time(), "yyyy-MM-dd"));
                    }
                }

                // With a single participant there is nothing beyond the summary to expand to, so
                // the toggle is hidden and the adapter receives no items. With two or more, the
                // whole list, first entry included, goes to the adapter.
                if (dataBeans.size() == 1){
                    mTvExpand.setVisibility(View.GONE);
                }else {
                    mTvExpand.setVisibility(View.VISIBLE);
                    mAdapter.newsItems(dataBeans);
                }


            }else {
                // An empty user list hides the participant block altogether.
                mClCyry.setVisibility(View.GONE);
            }

        }
    }

}
