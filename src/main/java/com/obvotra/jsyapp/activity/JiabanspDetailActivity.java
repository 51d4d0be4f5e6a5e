/*
 * Shows one overtime request's details and lets the approver agree to it or pass it to a refuse
 * screen. initData reads the request and task ids from the intent, creates the presenter and, if
 * online, asks for the details. getjiabandetailSuccess fills the fields, keeps the detail in
 * dataBean, and uses the status to show either the approve/refuse bar or a result stamp. Both
 * actions take the applicant id from dataBean. Approving succeeds through shenpijiabanSuccess, and
 * refusing returns through onActivityResult; both set JB_RESULT and close.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiabanrecordDetailModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.JiabanspDetailContract;
import com.obvotra.jsyapp.presenter.JiabanspDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

public class JiabanspDetailActivity extends BaseTitleActivity<JiabanspDetailContract.JiabanspDetailPresenter>
        implements JiabanspDetailContract.JiabanspDetailView<JiabanspDetailContract.JiabanspDetailPresenter> {

    private RelativeLayout rlSqrJbInfo;
    private TextView tvSqrJbInfo;
    private RelativeLayout rlStJbInfo;
    private TextView tvStJbInfo;
    private RelativeLayout rlEtJbInfo;
    private TextView tvEtJbInfo;
    private RelativeLayout rlScJbInfo;
    private TextView tSc;
    private TextView tvScJbInfo;
    private LinearLayout llJbrJbInfo;
    private TextView tvJbrJbInfo;
    private LinearLayout llReasonJbInfo;
    private TextView tvReasonJbInfo;
    private LinearLayout llJujueReason;
    private TextView tvJujueReason;
    private ImageView imgStatueJbInfo;
    private LinearLayout llSpMethod;
    private TextView tvRefuse;
    private View vRefuse;
    private TextView tvAgree;

    /**
     * Both ids come from extras. getStringExtra returns null when an extra is absent, so these
     * defaults do not survive a missing key.
     */
    private String mJiabanId = "";
    private String mTaskId = "";
    @Override
    public int setContentView() {
        return R.layout.activity_jiaban_sp_detail;
    }

    @Override
    public void initView() {
        rlSqrJbInfo = (RelativeLayout) findViewById(R.id.rl_sqr_jb_info);
        tvSqrJbInfo = (TextView) findViewById(R.id.tv_sqr_jb_info);
        rlStJbInfo = (RelativeLayout) findViewById(R.id.rl_st_jb_info);
        tvStJbInfo = (TextView) findViewById(R.id.tv_st_jb_info);
        rlEtJbInfo = (RelativeLayout) findViewById(R.id.rl_et_jb_info);
        tvEtJbInfo = (TextView) findViewById(R.id.tv_et_jb_info);
        rlScJbInfo = (RelativeLayout) findViewById(R.id.rl_sc_jb_info);
        tSc = (TextView) findViewById(R.id.t_sc);
        tvScJbInfo = (TextView) findViewById(R.id.tv_sc_jb_info);
        llJbrJbInfo = (LinearLayout) findViewById(R.id.ll_jbr_jb_info);
        tvJbrJbInfo = (TextView) findViewById(R.id.tv_jbr_jb_info);
        llReasonJbInfo = (LinearLayout) findViewById(R.id.ll_reason_jb_info);
        tvReasonJbInfo = (TextView) findViewById(R.id.tv_reason_jb_info);
        llJujueReason = (LinearLayout) findViewById(R.id.ll_jujue_reason);
        tvJujueReason = (TextView) findViewById(R.id.tv_jujue_reason);
        imgStatueJbInfo = (ImageView) findViewById(R.id.img_statue_jb_info);
        llSpMethod = (LinearLayout) findViewById(R.id.ll_sp_method);
        tvRefuse = (TextView) findViewById(R.id.tv_refuse);
        vRefuse = findViewById(R.id.v_refuse);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("详情");
        getIntents();
        // The presenter must exist before the detail request just below.
        presenter = new JiabanspDetailPresenter(this);
        // When offline, only a toast is shown; nothing here retries the request later.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.getjiabandetail(mJiabanId);
        }
    }

    private void getIntents() {
        if (getIntent() != null) {
            mJiabanId = getIntent().getStringExtra("ID");
            mTaskId = getIntent().getStringExtra("rw_task_id");
        }
    }
    /**
     * Null until the detail arrives. Both action handlers read the applicant id from it, so they
     * depend on the detail having loaded.
     */
    JiabanrecordDetailModel.DataDTO dataBean = null;
    @Override
    public void getjiabandetailSuccess(JiabanrecordDetailModel jiabanrecordDetailModel) {
        // A reply without data leaves every field as the layout defines it.
        if (jiabanrecordDetailModel.getData() == null) return;
        dataBean = jiabanrecordDetailModel.getData();
        tvSqrJbInfo.setText(StringUtil.checkStringBlank(dataBean.getUsername()));
        tvStJbInfo.setText(StringUtil.getIntegerTime(dataBean.getStart_time(), "yyyy-MM-dd HH:mm"));
        tvEtJbInfo.setText(StringUtil.getIntegerTime(dataBean.getEnd_time(), "yyyy-MM-dd HH:mm"));
        // TimeUtil computes the hours between start and end, and the label appends the hour unit.
        tvScJbInfo.setText(TimeUtil.getDifferenceHour(dataBean.getStart_time(), dataBean.getEnd_time()) + "小时");
        String str = "";
        if (dataBean.getStaff().size() > 0) {
            for (String s : dataBean.getStaff()) {
                // Names are joined with "、". For example, ["A","B","C"] gives "A、B、C". A blank
                // leading name is replaced by the next one, so ["","B"] gives "B". An empty list
                // leaves the text empty.
                if (StringUtil.isBlank(str)) {
                    str = s;
                } else {
                    str += "、" + s;
                }
            }
        }
        tvJbrJbInfo.setText(str);
        tvReasonJbInfo.setText(StringUtil.checkStringBlank(dataBean.getReason()));
        //0，进行中，1，通过，-1，否决
        String status = StringUtil.checkStringBlank(dataBean.getStatus());
        // Any status other than "0", "1" or "-1" changes no visibility, so the layout defaults
        // stay.
        if (status.equals("0")) {
            imgStatueJbInfo.setVisibility(View.GONE);
            llSpMethod.setVisibility(View.VISIBLE);

            llJujueReason.setVisibility(View.GONE);
        } else if (status.equals("1")) {
            imgStatueJbInfo.setVisibility(View.VISIBLE);
            llSpMethod.setVisibility(View.GONE);

            llJujueReason.setVisibility(View.GONE);
            imgStatueJbInfo.setImageResource(R.mipmap.ic_jysp_tongyi);
        } else if (status.equals("-1")) {
            imgStatueJbInfo.setVisibility(View.VISIBLE);
            llSpMethod.setVisibility(View.GONE);


            llJujueReason.setVisibility(View.VISIBLE);
            imgStatueJbInfo.setImageResource(R.mipmap.ic_jysp_jujue);
            tvJujueReason.setText(StringUtil.checkStringBlank(dataBean.getReject_reason()));
        }
    }

    //审批
    @Override
    public void shenpijiabanSuccess(BaseBean baseBean) {
        // The calling screen receives JB_RESULT after a successful approval.
        hideProgress();
        setResult(NewConstans.JB_RESULT);
        closeActivity();
    }

    /**
     * The refuse screen receives the request, task and applicant ids; its outcome comes back
     * through onActivityResult.
     */
    public void spRefuseClick(View view) {
        GzjujueActivity.startIntent2(getTargetActivity(), mJiabanId, mTaskId
                , StringUtil.checkStringBlank(dataBean.getApply_user_id()));
    }

    public void spAgreeClick(View view) {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // Sends "1", the code the status comment lists as approved, with an empty final
            // argument.
            presenter.shenpijiaban("1",mJiabanId, mTaskId
                    , StringUtil.checkStringBlank(dataBean.getApply_user_id()), "");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with JB_REFUSE_RESULT closes this screen; any other result leaves it
        // open.
        if (requestCode == 1 && resultCode == NewConstans.JB_REFUSE_RESULT) {
            setResult(NewConstans.JB_RESULT);
            closeActivity();
        }
    }
}
