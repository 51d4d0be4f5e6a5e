/*
 * Shows the task-sheet detail for one participant, chosen by a sub id and a user id passed in the
 * launching intent. startActivity stores both ids under SUB_ID and U_ID. initView binds the views
 * and creates the presenter, and initData reads both ids and requests the detail with them only
 * when the device reports a connection. The contract callback
 * yanfabug_getappreportsubdetailSuccess fills the header fields and the first entry of the
 * returned user list. This screen has no participant list view and no expand toggle.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.contract.YwbbRwdDetailPersionContract;
import com.obvotra.jsyapp.presenter.YwbbRwdDetailPersionPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YwbbRwdDetailPersionActivity extends BaseTitleActivity<YwbbRwdDetailPersionContract.YwbbRwdDetailPersionPresenter> implements YwbbRwdDetailPersionContract.YwbbRwdDetailPersionView<YwbbRwdDetailPersionContract.YwbbRwdDetailPersionPresenter> {

    /**
     * Extra keys shared by startActivity and initCanYuRenYuan. Both sides must use the same
     * constants for the ids to arrive.
     */
    private static String SUB_ID = "SUB_ID";
    private static String U_ID = "U_ID";
    private TextView mTvLxr;
    private TextView mTvYfbh;
    private TextView mTvCpmc;
    private TextView mTvMkmc;
    private TextView mTvMkbb;
    private TextView mTvGlmk;
    private TextView mTvMbms;
    private ConstraintLayout mClCyry;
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
     * Overwritten by the server's user list on success, and only its first entry is read.
     */
    private List<YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO> dataBeans = new ArrayList<>();
    private String mSubId = "";
    private String mTaskId = "";
    private String mUserId = "";
    private YwbbRwdDetailBean.DataDTO mDataBean;
    private YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO user;

    /**
     * Both ids go into the same intent, and each one is passed through StringUtil.checkStringBlank
     * when it is read back.
     */
    public static void startActivity(Activity context, String sub_id, String u_id) {
        Intent intent = new Intent(context, YwbbRwdDetailPersionActivity.class);
        intent.putExtra(SUB_ID, sub_id);
        intent.putExtra(U_ID, u_id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mTvLxr = (TextView) findViewById(R.id.tv_lxr);
        mTvYfbh = (TextView) findViewById(R.id.tv_yfbh);
        mTvCpmc = (TextView) findViewById(R.id.tv_cpmc);
        mTvMkmc = (TextView) findViewById(R.id.tv_mkmc);
        mTvMkbb = (TextView) findViewById(R.id.tv_mkbb);
        mTvGlmk = (TextView) findViewById(R.id.tv_glmk);
        mTvMbms = (TextView) findViewById(R.id.tv_mbms);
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
        mClCyry = (ConstraintLayout) findViewById(R.id.cl_cyry);
        // Created here with this activity as its view. initData calls it, so initView must have
        // run first.
        presenter = new YwbbRwdDetailPersionPresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("任务单");
        // Reads both ids before the request so the presenter receives the intent values rather
        // than the empty field defaults.
        initCanYuRenYuan();
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Besides the sub id, the request carries the user id read from U_ID.
            presenter.yanfabug_getappreportsubdetail(mSubId, mUserId);
        }

    }

    private void initCanYuRenYuan(){
        mSubId = StringUtil.checkStringBlank(getIntent().getStringExtra(SUB_ID));
        mUserId =StringUtil.checkStringBlank( getIntent().getStringExtra(U_ID));

    }

    @Override
    public int setContentView() {
        return R.layout.activity_detail_persion_rwd_ywbb;
    }

    @Override
    public void yanfabug_getappreportsubdetailSuccess(YwbbRwdDetailBean data) {
        // Nothing changes when the response has no data. Otherwise the header fields are filled
        // from the same bean fields as on the multi-participant detail screen.
        if (data.getData() != null){
            mDataBean = data.getData();
            dataBeans = mDataBean.getUserlist().getList();
            mTvLxr.setText(StringUtil.checkStringBlank(mDataBean.getUsername()));
            mTvYfbh.setText(StringUtil.checkStringBlank(mDataBean.getSub_ordernum()));
            mTvCpmc.setText(StringUtil.checkStringBlank(mDataBean.getChanpin_name()));
            mTvMkmc.setText(StringUtil.checkStringBlank(mDataBean.getChanpin_name2()));
            mTvMkbb.setText(StringUtil.checkStringBlank(mDataBean.getBanben()));
            String glmk = "";
            // Related modules are joined as chanpin_name2 followed by chanpin_name for each entry,
            // separated by 、. For example, (X2, X) and (Y2, Y) give X2X、Y2Y, and an empty list
            // leaves the view blank.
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
                // Only the first user entry fills the participant views. Any further entries in
                // the response are not displayed.
                user = dataBeans.get(0);
                switch (StringUtil.checkStringBlank(user.getType())) {
                    case "1":
                        break;

                    case "2":
                        break;

                    case "3":
                        break;

                    case "4":
                        break;

                    case "5":
                        break;

                    case "6":
                        break;
                }
                mTvCyry.setText(StringUtil.checkStringBlank(user.getUsername()));
                // The day count gets the 天 unit appended.
                mTvWcts.setText(StringUtil.checkStringBlank(user.getDaytime()) + "天");
                mTvJj.setText(StringUtil.getBigDecimal(user.getJiangjin(), "100") + "");
                // A start time of 0 hides the start, end and completion rows with their dividers.
                // Otherwise all nine views are made visible, and the times are formatted as
                // yyyy-MM-dd.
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
                    // A completion time of 0 shows 未上报 instead of a date.
                    if (user.getOver_time() == 0){
                        mTvWt.setText("未上报");
                    }else {
                        mTvWt.setText(StringUtil.getIntegerTime(user.getOver_time(), "yyyy-MM-dd"));
                    }
                }

            }else {
                // An empty user list hides the participant block.
                mClCyry.setVisibility(View.GONE);
            }

        }
    }

}
