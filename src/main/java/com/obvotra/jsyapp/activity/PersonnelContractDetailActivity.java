/*
 * Loads one personnel contract by the "ID" extra, fills in its detail fields and lets the user
 * open the contract for signing or viewing. initView reads the extras and creates the presenter,
 * initData requests the detail, and getZlkHeTongDetailSuccess keeps the result in mDataBean. The
 * contract button first fetches the user's signature. getShouqianziSuccess then sends the user to
 * signature setup, to the signing web page or to the signed PDF. Results from the web page, under
 * request code 1, either fetch the signature again or reload the detail.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.QianZiModel;
import com.obvotra.jsyapp.bean.ZlkHeTongDetailModel;
import com.obvotra.jsyapp.contract.PersonnelContractDetailContract;
import com.obvotra.jsyapp.presenter.PersonnelContractDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * @Description 人事合同详情
 */
public class PersonnelContractDetailActivity extends BaseTitleActivity<PersonnelContractDetailContract.PersonnelContractDetailPresenter> implements PersonnelContractDetailContract.PersonnelContractDetailView<PersonnelContractDetailContract.PersonnelContractDetailPresenter>{
    private TextView mTvTitlePcd;
    private TextView mTvStatuePcd;
    private TextView mTvYgName;
    private TextView mTvSsbm;
    private TextView mTvQdrq;
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private TextView mTvYear;
    private TextView mTvHtName;

    /**
     * Taken from the "ID" extra and reused whenever the detail is reloaded.
     */
    private String mHtId = "";
    private String mHtUrl = "";
    /**
     * Stays null until a detail with data arrives. getShouqianziSuccess opens nothing while it is
     * null.
     */
    ZlkHeTongDetailModel.DataDTO mDataBean;
    /**
     * Taken from the "IS_GE_RN" extra; the contract list sets it to true.
     */
    private boolean mIsGeRen = false;

    @Override
    public void initView() {
        mTvTitlePcd = (TextView) findViewById(R.id.tv_title_pcd);
        mTvStatuePcd = (TextView) findViewById(R.id.tv_statue_pcd);
        mTvYgName = (TextView) findViewById(R.id.tv_yg_name);
        mTvSsbm = (TextView) findViewById(R.id.tv_ssbm);
        mTvQdrq = (TextView) findViewById(R.id.tv_qdrq);
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
        mTvYear = (TextView) findViewById(R.id.tv_year);
        mTvHtName = (TextView) findViewById(R.id.tv_ht_name);

        presenter = new PersonnelContractDetailPresenter(this);

        mHtId = getIntent().getStringExtra("ID");
        mIsGeRen = getIntent().getBooleanExtra("IS_GE_RN", false);

        setLeft();
        setTitle("详情");
    }

    @Override
    public void initData() {
        presenter.getZlkHeTongDetail(mHtId);
    }

    /**
     * Fetches the signature again on every tap, so the route chosen reflects the current
     * signature.
     */
    public void PersonnelContractHtClick(View view) {
        getQianZi();
    }

    private void getQianZi() {
        presenter.getShouqianzi(StringUtil.getUserId());
    }

    @Override
    public void getZlkHeTongDetailSuccess(ZlkHeTongDetailModel model) {
        // A null payload leaves the fields and mDataBean as they were.
        if (model.getData() == null) {
            return;
        }
        mDataBean = model.getData();
        mTvTitlePcd.setText(StringUtil.checkStringBlank(mDataBean.getType_name()));

        mTvHtName.setText(StringUtil.checkStringBlank(mDataBean.getType_name()));
        mTvYgName.setText(StringUtil.checkStringBlank(mDataBean.getUsername()));
        mTvSsbm.setText(StringUtil.checkStringBlank(mDataBean.getBumen_name()));
        // A signing time of 0 shows dashes; the start and end times are formatted without that
        // check.
        mTvQdrq.setText(mDataBean.getQianding_time() == 0 ? "------" : StringUtil.getIntegerTime(mDataBean.getQianding_time(), "yyyy-MM-dd"));
        mTvStartTime.setText(StringUtil.getIntegerTime(mDataBean.getStart_time(), "yyyy-MM-dd"));
        mTvEndTime.setText(StringUtil.getIntegerTime(mDataBean.getEnd_time(), "yyyy-MM-dd"));

        // Status "0", "1" and "2" each set their own text and color. Any other value leaves the
        // text empty and the color value 0.
        String txt = "";
        int color = 0;
        String status_bd = StringUtil.checkStringBlank(mDataBean.getStatus());
        if (status_bd.equals("0")) {
            color = getTargetActivity().getResources().getColor(R.color.cl_ef9c00);
            txt = "未签字";
        }
        if (status_bd.equals("1")) {
            color = getTargetActivity().getResources().getColor(R.color.cl_000000);
            txt = "已生效";
        }
        if (status_bd.equals("2")) {
            color = getTargetActivity().getResources().getColor(R.color.cl_999999);
            txt = "已失效";
        }

        mTvStatuePcd.setText(txt);
        mTvStatuePcd.setTextColor(color);

        mTvYear.setText(StringUtil.checkStringBlank(mDataBean.getQixian()));

    }

    @Override
    public void getShouqianziSuccess(QianZiModel model) {
        if (model == null) {
            return;
        }
        // A blank signature sends the user to set one up first. The contract opens only with a
        // signature and its loaded detail.
        if (StringUtil.isBlank(model.getData())) {
            MyQianziActivity.start(getTargetActivity());
        } else if (mDataBean != null) {
            // With no signed PDF, the signature is appended to the web address. For example,
            // "page?x=1" with signature "abc" gives "page?x=1&img=abc", and "&id=" plus the user
            // id is added when mIsGeRen is true.
            if (StringUtil.isBlank(mDataBean.getQianding_pdf())) {
                mHtUrl = mDataBean.getHetong_h5() + "&img=" + model.getData();
                if (mIsGeRen) {
                    mHtUrl += "&id=" + StringUtil.getUserId();
                }
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(WebsUnTitleActivity.startIntent(this, "合同详情", mHtUrl), 1);
            } else {
                // A signed contract is opened as a PDF with startActivity, so no result comes
                // back.
                mHtUrl = StringUtil.checkStringBlank("https://img.contract-files.example/" + mDataBean.getQianding_pdf());
                startActivity(WebsPdfActivity.startIntent(getTargetActivity(), "合同详情", mHtUrl));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 fetches the signature again and repeats the routing; 99 reloads the
        // detail. Any other code is ignored.
        if (requestCode == 1) {
            if (resultCode == 9) {
                getQianZi();
            }
            if (resultCode == 99) {
                presenter.getZlkHeTongDetail(mHtId);
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_personal_contract_detail;
    }
}
