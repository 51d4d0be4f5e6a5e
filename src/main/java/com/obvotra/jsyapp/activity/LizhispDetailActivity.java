/*
 * Shows one resignation request for approval and lets the signed-in user approve or reject it.
 * initData reads the "rw_lz_id" extra and asks the presenter for the detail. getljdetailSuccess
 * fills the fields, uses the status to choose which of the approval panel, the result stamp and
 * the rejection box are visible, and records in mLeaderId, mCeoId and mState whether the user acts
 * as leader or CEO. Approving first fetches the user's signature through getShouqianzi: with none,
 * MyQianziActivity opens to sign; otherwise leaderCheckleavejob submits. Rejection and
 * post-signing results come back through onActivityResult, and finishing returns
 * NewConstans.LZ_RESULT.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.LiZhiDetailModel;
import com.obvotra.jsyapp.bean.QianZiModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.LizhispDetailContract;
import com.obvotra.jsyapp.presenter.LizhispDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

public class LizhispDetailActivity extends BaseTitleActivity<LizhispDetailContract.LizhispDetailPresenter> implements LizhispDetailContract.LizhispDetailView<LizhispDetailContract.LizhispDetailPresenter> {

    /**
     * Set only by getljdetailSuccess; both click handlers read its id, so they rely on the detail
     * having loaded.
     */
    LiZhiDetailModel.DataBean dataBeans;
    private TextView mTvSqrName;
    private TextView mTvBmName;
    private TextView mTvJoinDate;
    private TextView mTvLeaveDate;
    private TextView mTvLizhiReason;

    private ConstraintLayout mLlJujue;
    private TextView mTvJujueReason;

    private ImageView mIvSuccessLizhi;
    private LinearLayout mLlSp;

    /**
     * mLeaderId and mCeoId carry the current user's id in whichever role matches, with the other
     * left empty. mState is the matching step, "1" for leader or "2" for CEO. All three are sent
     * with the approval and passed to the rejection screen.
     */
    private String mLzId = "";
    private String mLeaderId = "";
    private String mCeoId = "";
    private String mState = "";

    @Override
    public void initView() {
        mTvSqrName = findViewById(R.id.tv_sqr_name);
        mTvBmName = findViewById(R.id.tv_bm_name);
        mTvJoinDate = findViewById(R.id.tv_join_date);
        mTvLeaveDate = findViewById(R.id.tv_leave_date);
        mTvLizhiReason = findViewById(R.id.tv_lizhi_reason);
        mLlJujue = findViewById(R.id.ll_jujue);
        mTvJujueReason = findViewById(R.id.tv_jujue_reason);
        mIvSuccessLizhi = findViewById(R.id.iv_success_lizhi);
        mLlSp = findViewById(R.id.ll_sp);
        presenter = new LizhispDetailPresenter(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("离职申请");
        if ( getIntent() != null ) {
            mLzId = getIntent().getStringExtra("rw_lz_id");
        }
        presenter.getljdetail(mLzId);
    }

    @Override
    public void getljdetailSuccess(LiZhiDetailModel resultBean) {
        // A response without data leaves every view as the layout set it.
        if (resultBean.getData() == null) {
            return;
        }

        dataBeans = resultBean.getData();

        mTvSqrName.setText(StringUtil.checkStringBlank(dataBeans.getUsername()));
        mTvBmName.setText(StringUtil.checkStringBlank(dataBeans.getDep_name()));

        if ( !StringUtil.isBlank(dataBeans.getRz_time()) ) {
            mTvJoinDate.setText(StringUtil.numberDateFormat(dataBeans.getRz_time(), "yyyy-MM-dd"));
        }

        if ( !StringUtil.isBlank(dataBeans.getLeave_time()) ) {
            mTvLeaveDate.setText(StringUtil.numberDateFormat(dataBeans.getLeave_time(), "yyyy-MM-dd"));
        }

        mTvLizhiReason.setText(StringUtil.checkStringBlank(dataBeans.getReason()));

        // Status decides the panels. "0" shows the approve/reject panel. "1" and "2" show the
        // approved stamp only to the leader or CEO respectively, and the panel to anyone else.
        // "-1" shows the rejected stamp with the refusal text. Any other value leaves visibility
        // unchanged.
        String status = StringUtil.checkStringBlank(dataBeans.getStatus());
        if ( status.equals("0") ) {
            mIvSuccessLizhi.setVisibility(View.GONE);
            mLlSp.setVisibility(View.VISIBLE);
        } else if ( status.equals("1") ) {
            if ( StringUtil.checkStringBlank(dataBeans.getLeader_id()).equals(StringUtil.getUserId()) ) {
                mLlSp.setVisibility(View.GONE);

                mIvSuccessLizhi.setVisibility(View.VISIBLE);
                mIvSuccessLizhi.setImageResource(R.mipmap.ic_jysp_tongyi);
            } else {
                mLlSp.setVisibility(View.VISIBLE);
                mIvSuccessLizhi.setVisibility(View.GONE);
            }
        } else if ( status.equals("2") ) {
            if ( StringUtil.checkStringBlank(dataBeans.getCeo_id()).equals(StringUtil.getUserId()) ) {
                mLlSp.setVisibility(View.GONE);
                mIvSuccessLizhi.setVisibility(View.VISIBLE);
                mIvSuccessLizhi.setImageResource(R.mipmap.ic_jysp_tongyi);
            } else {
                mLlSp.setVisibility(View.VISIBLE);
                mIvSuccessLizhi.setVisibility(View.GONE);
            }

        } else if ( status.equals("-1") ) {
            mIvSuccessLizhi.setVisibility(View.VISIBLE);
            mIvSuccessLizhi.setImageResource(R.mipmap.ic_jysp_jujue);

            mLlJujue.setVisibility(View.VISIBLE);
            mTvJujueReason.setText(StringUtil.checkStringBlank(dataBeans.getRefuse()));

            mLlSp.setVisibility(View.GONE);
        }

        // The leader match is tested first, so a user who is both leader_id and ceo_id acts as
        // leader. For example, with user id "u7" and leader_id "u7", mLeaderId becomes "u7",
        // mCeoId becomes "" and mState becomes "1". If neither matches, the three fields keep
        // their previous values.
        if ( StringUtil.checkStringBlank(dataBeans.getLeader_id()).equals(StringUtil.getUserId()) ) {
            mLeaderId = StringUtil.checkStringBlank(dataBeans.getLeader_id());
            mCeoId = "";
            mState = "";
            mState = "1";
        } else if ( StringUtil.checkStringBlank(dataBeans.getCeo_id()).equals(StringUtil.getUserId()) ) {
            mLeaderId = "";
            mCeoId = StringUtil.checkStringBlank(dataBeans.getCeo_id());
            mState = "2";
        }

    }

    @Override
    public void leaderCheckleavejobSuccess(BaseBean baseBean) {
        hideProgress();
        // The caller gets NewConstans.LZ_RESULT once the approval call succeeds.
        setResult(NewConstans.LZ_RESULT);
        closeActivity();
    }

    @Override
    public void getShouqianziSuccess(QianZiModel resultBean) {
        // Progress was shown by greenAndQianZiClick, so each branch that does not go on to submit
        // hides it here.
        if (resultBean.getData() == null) {
            hideProgress();
            return;
        }

        // With blank data the user is sent to MyQianziActivity to sign, and submission waits for
        // onActivityResult. Otherwise the approval goes straight to leaderCheckleavejob with an
        // empty final argument.
        if ( StringUtil.isBlank(resultBean.getData()) ) {
            hideProgress();
            MyQianziActivity.start(getTargetActivity());
        } else {
            presenter.leaderCheckleavejob(StringUtil.checkStringBlank(dataBeans.getId()), mState, mLeaderId, mCeoId, "");
        }
    }

    /**
     * The rejection screen gets the request id and the role ids worked out in getljdetailSuccess;
     * its outcome returns through onActivityResult.
     */
    public void ungreenClick(View view) {
        // 拒绝
        GzjujueActivity.startIntent(getTargetActivity(), dataBeans.getId(),mLeaderId, mCeoId);
    }

    public void greenAndQianZiClick(View view) {
        // 同意
        showProgress();
        // Approval always checks the stored signature first; the spinner started here is hidden by
        // getShouqianziSuccess or leaderCheckleavejobSuccess.
        presenter.getShouqianzi(StringUtil.getUserId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Request code 1 with result 9 submits the approval after signing, reusing the role
        // fields. With NewConstans.LZ_REFUSE_RESULT the rejection has already finished on the
        // other screen, so this screen only reports LZ_RESULT and closes.
        if ( requestCode == 1 && resultCode == 9 ) {
            // 签字后提交审批
            showProgress();
            presenter.leaderCheckleavejob(StringUtil.checkStringBlank(dataBeans.getId()), mState, mLeaderId, mCeoId, "");
        } else if ( requestCode == 1 && resultCode == NewConstans.LZ_REFUSE_RESULT ) {
            setResult(NewConstans.LZ_RESULT);
            closeActivity();
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_sp_detail_lizhi;
    }
}
