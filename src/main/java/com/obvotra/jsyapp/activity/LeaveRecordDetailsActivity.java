/*
 * Shows one leave request's details and lets the viewer act on it, with different actions
 * depending on whether the screen was opened from a task (from_type "rw") or from the applicant's
 * own record. initData reads the intent extras and asks the presenter for the detail;
 * PostLeaveDetailseSuccess fills the applicant, status and approver views and decides which action
 * buttons are visible. A button tap records the pending action in type and either calls the
 * presenter or opens another screen under request code 2. PostApproveSuccess and onActivityResult
 * turn that outcome into a result code for the caller and close the screen. dataBean is only set
 * once the detail callback has received data, and the click handlers use it together with the ids
 * read in initData.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QingjiaInfoModel;
import com.obvotra.jsyapp.bean.TongzhintoyModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.LeaveRecordDetailContract;
import com.obvotra.jsyapp.presenter.LeaveRecordDetailPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.PushBadgeNum;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

public class LeaveRecordDetailsActivity extends BaseTitleActivity<LeaveRecordDetailContract.LeaveRecordDetailPresenter> implements LeaveRecordDetailContract.LeaveRecordDetailView<LeaveRecordDetailContract.LeaveRecordDetailPresenter>, View.OnClickListener {

    /**
     * mLl3 wraps the refusal reason and is made visible only for status "1"; mLl1 and mLl2 are
     * only looked up.
     */
    private LinearLayout mLl1,mLl2,mLl3;

    /**
     * Starts the detail under request code 2. The leave id is stored under the key "rw_qj_id",
     * which initData reads back, and a from_type of "rw" enables the approve and reject buttons
     * and the call that marks the task read.
     */
    public static void startIntent(Activity activity, String rw_task_id, String qj_id,String from_type) {
        Intent intent = new Intent(activity, LeaveRecordDetailsActivity.class);
        intent.putExtra("rw_task_id", rw_task_id);
        intent.putExtra("rw_qj_id", qj_id);
        intent.putExtra("from_type", from_type);
        activity.startActivityForResult(intent, 2);
    }

    private RelativeLayout mJsySelRlCiv;
    private ImageView mIvTouxiang, mHeadPortraitImgLeave, mHeadSprLeave;
    private TextView mTvShenpiTimeKaishi, mHeadPortraitNameLeave, mNameLeave, mFaqishijian, mHeadSprLeaveName, mStatusSpLeave;
    private TextView mSptimeLeave, mStatusShenqing, mJsyCivSelName, mTvName, mStatusShenpiTxt, mTvShenpiBianhao, mTvJujueReson;
    private TextView mTvShenpiBumen, mTvShenpiQingjiaLeixing, mNameSprLeave, mTvShenpiTimeJieshu, mTvShenpiQingjiaShichang;
    private LinearLayout mLlJujue, mLlTongyi, mLlQjspCz, mLlQjUpdate, mLlCexiao;

    private TextView mTvTime;
    private ImageView mImgTu;
    private View mV2, mV3, mV1;
    private ImageView mStatusShenpiImg;

    /**
     * Loaded detail; it stays null until PostLeaveDetailseSuccess receives non-null data, and it
     * is handed to QingjiaActivity when editing.
     */
    QingjiaInfoModel.DataBean dataBean;
    private String qingJiaId = "";
    /**
     * Last action chosen in onClick: "1" reject, "2" approve, "3" revoke. PostApproveSuccess reads
     * it to pick the result code.
     */
    private String type = "0";
    /**
     * "rw" marks an entry from a task; any other value, null included, is treated as the
     * applicant's own record.
     */
    private String toType="";
    private String taskId="";

    @Override
    public void initView() {
        mLl1 = findViewById(R.id.ll1);
        mJsySelRlCiv = findViewById(R.id.jsy_sel_rl_civ);
        mIvTouxiang = findViewById(R.id.iv_touxiang);

        mJsyCivSelName = findViewById(R.id.jsy_civ_sel_name);
        mTvName = findViewById(R.id.tv_name);
        mTvTime = (TextView) findViewById(R.id.tv_time);

        mStatusShenpiImg = findViewById(R.id.status_shenpi_img);
        mStatusShenpiTxt = findViewById(R.id.status_shenpi_txt);
        mTvShenpiBianhao = findViewById(R.id.tv_shenpi_bianhao);
        mTvShenpiBumen = findViewById(R.id.tv_shenpi_bumen);
        mTvShenpiQingjiaLeixing = findViewById(R.id.tv_shenpi_qingjia_leixing);
        mTvShenpiTimeKaishi = findViewById(R.id.tv_shenpi_time_kaishi);
        mTvShenpiTimeJieshu = findViewById(R.id.tv_shenpi_time_jieshu);
        mTvShenpiQingjiaShichang = findViewById(R.id.tv_shenpi_qingjia_shichang);

        mLl3 = (LinearLayout) findViewById(R.id.ll3);
        mTvJujueReson = (TextView) findViewById(R.id.tv_jujue_reson);

        mLl2 = findViewById(R.id.ll2);
        mHeadPortraitImgLeave = findViewById(R.id.head_portrait_img_leave);
        mHeadPortraitNameLeave = findViewById(R.id.head_portrait_name_leave);
        mNameLeave = (TextView) findViewById(R.id.name_leave);
        mStatusShenqing = findViewById(R.id.status_shenqing);
        mFaqishijian = (TextView) findViewById(R.id.faqishijian);

        mImgTu = (ImageView) findViewById(R.id.img_tu);

        mHeadSprLeave = findViewById(R.id.head_spr_leave);
        mHeadSprLeaveName = findViewById(R.id.head_spr_leave_name);
        mNameSprLeave = (TextView) findViewById(R.id.name_spr_leave);
        mStatusSpLeave = (TextView) findViewById(R.id.status_sp_leave);
        mSptimeLeave = (TextView) findViewById(R.id.sptime_leave);
        mLlQjspCz = findViewById(R.id.ll_qjsp_cz);
        mLlQjUpdate = findViewById(R.id.ll_qj_update);
        mV1 = findViewById(R.id.v1);
        mLlCexiao = findViewById(R.id.ll_cexiao);

        mV2 = findViewById(R.id.v2);
        mLlJujue = findViewById(R.id.ll_jujue);
        mV3 = findViewById(R.id.v3);
        mLlTongyi = findViewById(R.id.ll_tongyi);
        // Only these four action rows use this activity as their click listener; every other view
        // is display-only.
        mLlQjUpdate.setOnClickListener(this);
        mLlCexiao.setOnClickListener(this);
        mLlJujue.setOnClickListener(this);
        mLlTongyi.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("详情");
        // getStringExtra returns null for a missing key, which replaces the "" defaults of these
        // fields.
        taskId = getIntent().getStringExtra("rw_task_id");
        qingJiaId = getIntent().getStringExtra("rw_qj_id");
        toType = getIntent().getStringExtra("from_type");
        presenter = new LeaveRecordDetailPresenter(this);
        // 判断网络连接是否成功
        if (!NetUtils.isConnected(getTargetActivity())) {
            // Offline, no request is sent, so the views keep their layout defaults until the
            // screen is opened again.
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // The progress shown here is hidden at the end of PostLeaveDetailseSuccess.
            presenter.PostLeaveDetailse(qingJiaId, StringUtil.getUserId());
        }
    }

    @Override
    public void onClick(View v) {
        // Every action is gated by Utils.isFastClick, so a tap it rejects does nothing.
        if (Utils.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ll_qj_update) {
                // Editing passes the loaded detail to QingjiaActivity under request code 2; the
                // result is handled in onActivityResult.
                startActivityForResult(QingjiaActivity.startIntent(this, dataBean), 2);
            }
            if (id == R.id.ll_cexiao) {
                // type is set before the network check, so it stays "3" even when no request is
                // sent.
                type = "3";
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    Log.e("onClick1: ", qingJiaId);
                    // Revoke and approve share PostApprove, differing only in the status code "3"
                    // or "2", and both are answered in PostApproveSuccess.
                    presenter.PostApprove(qingJiaId, "3", "");
                }
            }
            if (id == R.id.ll_tongyi) {
                type = "2";
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.PostApprove(qingJiaId, "2", "");
                }
            }
            if (id == R.id.ll_jujue) {
                type = "1";
                // Rejection is delegated to GzjujueActivity with the task and leave ids. Its
                // outcome comes back through onActivityResult, not PostApproveSuccess.
                startActivityForResult(GzjujueActivity.startIntent(this, taskId,"", qingJiaId,""), 2);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 2 closes this screen, including a cancel. A refusal from a
        // task entry becomes RESULT_OK and an update result is forwarded; other codes keep
        // whatever result was set earlier, such as QJ_READ_RESULT.
        if (requestCode == 2) {
            if (resultCode == NewConstans.QJ_REFUSE_RESULT && "rw".equals(toType)) {
                setResult(RESULT_OK);
            }
            if (resultCode == NewConstans.QJ_UPDATE_RESULT) {
                setResult(NewConstans.QJ_UPDATE_RESULT);
            }
            closeActivity();
        }
    }

    @Override
    public void PostLeaveDetailseSuccess(QingjiaInfoModel model) {
        // With null data nothing is drawn, but the progress is still hidden below.
        if (model.getData() != null) {
            dataBean = model.getData();
            mTvName.setText(dataBean.getShenqing_name());
            mTvTime.setText("申请时间：" + StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd"));
            String head_portrait = "";
            // When the avatar is blank an empty path goes to Glide and the name badge is shown
            // instead.
            if (!StringUtil.isBlank(dataBean.getShenqing_touxiang())) {
                mJsyCivSelName.setVisibility(View.GONE);
                head_portrait = dataBean.getShenqing_touxiang();
            } else {
                mJsyCivSelName.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadImageView(this, head_portrait, R.drawable.bg_3296fa_r5, mIvTouxiang);
            if (!StringUtil.isBlank(dataBean.getShenqing_name())) {
                if (dataBean.getShenqing_name().length() > 2) {
                    // The badge shows the last two characters of the name, e.g. "ABCD" becomes
                    // "CD"; names of two characters or fewer are shown whole.
                    mJsyCivSelName.setText(dataBean.getShenqing_name().substring(dataBean.getShenqing_name().length() - 2));
                } else {
                    mJsyCivSelName.setText(dataBean.getShenqing_name());
                }
            }
            String statusMessage = "";
            int statusColor = 0;
            //0审批中，1已拒绝,2通过,3、 撤销
            int statusResId = R.color.cl_ff3300;
            int statusShenpiImgRes = R.mipmap.ic_status_jujue_leave;
            String head_portrait_spr = "", name_spr = "";
            switch (dataBean.getStatus()) {
                case "0":
                    statusShenpiImgRes = R.mipmap.ic_status_shenpi_leave;
                    statusColor = R.color.cl_ff3300;
                    statusMessage = "审批中";
                    mLlQjspCz.setVisibility(View.VISIBLE);
                    mLl3.setVisibility(View.GONE);
                    head_portrait_spr = StringUtil.checkStringBlank(dataBean.getShenpi_touxiang());
                    name_spr = StringUtil.checkStringBlank(dataBean.getShenpi_name());
                    // In a task entry a pending request shows approve and reject, hides edit and
                    // revoke, and marks the task read right away.
                    if ("rw".equals(toType)) {
                        //显示
                        mLlTongyi.setVisibility(View.VISIBLE);
                        mLlJujue.setVisibility(View.VISIBLE);
                        //隐藏
                        mLlQjUpdate.setVisibility(View.GONE);
                        mLlCexiao.setVisibility(View.GONE);
                        mV1.setVisibility(View.GONE);
                        mV2.setVisibility(View.GONE);
                        //调用任务接口
                        presenter.PostInfoRead(taskId);
                    } else {
                        // From the applicant's own record a pending request can be edited or
                        // revoked instead.
                        mLlTongyi.setVisibility(View.GONE);
                        mLlJujue.setVisibility(View.GONE);
                        mLlQjUpdate.setVisibility(View.VISIBLE);
                        mLlCexiao.setVisibility(View.VISIBLE);
                        mV3.setVisibility(View.GONE);
                        mV2.setVisibility(View.GONE);

                    }
                    break;
                // Rejected: the action row is hidden and the refusal reason is shown. No read call
                // is made here, even in a task entry.
                case "1":
                    statusShenpiImgRes = R.mipmap.ic_status_jujue_leave;
                    statusColor = R.color.cl_333333;
                    statusMessage = "拒绝";
                    mLlQjspCz.setVisibility(View.GONE);
                    mLl3.setVisibility(View.VISIBLE);
                    mTvJujueReson.setText(dataBean.getRefuse_reason());
                    head_portrait_spr = StringUtil.checkStringBlank(dataBean.getShenpi_touxiang());
                    name_spr = StringUtil.checkStringBlank(dataBean.getShenpi_name());
                    break;
                case "2":
                    statusShenpiImgRes = R.mipmap.ic_status_tongguo_leave;
                    statusColor = R.color.cl_ff9900;
                    statusMessage = "审批通过";
                    mLlQjspCz.setVisibility(View.GONE);
                    mLl3.setVisibility(View.GONE);
                    // Approved and revoked requests opened from a task are still marked read.
                    if ("rw".equals(toType)) {
                        //调用任务接口
                        presenter.PostInfoRead(taskId);
                    }
                    head_portrait_spr = StringUtil.checkStringBlank(dataBean.getShenpi_touxiang());
                    name_spr = StringUtil.checkStringBlank(dataBean.getShenpi_name());
                    break;
                case "3":
                    statusShenpiImgRes = R.mipmap.ic_status_jujue_leave;
                    statusColor = R.color.cl_333333;
                    statusMessage = "已撤销";
                    mLlQjspCz.setVisibility(View.GONE);
                    mLl3.setVisibility(View.GONE);
                    if ("rw".equals(toType)) {
                        //调用任务接口
                        presenter.PostInfoRead(taskId);
                    }
                    // Revoked requests show the applicant, not the approver, in the approver row.
                    head_portrait_spr = StringUtil.checkStringBlank(dataBean.getShenqing_touxiang());
                    name_spr = StringUtil.checkStringBlank(dataBean.getShenqing_name());
                    break;
                default:
                    // An unknown status leaves the message empty and zeroes all three resource
                    // ids.
                    statusShenpiImgRes = 0;
                    statusColor = 0;
                    statusResId = 0;
                    break;
            }
            mStatusShenpiImg.setImageResource(statusShenpiImgRes);
            mStatusShenpiTxt.setText(statusMessage);
            mStatusShenpiTxt.setTextColor(getResources().getColor(statusColor));

            mTvShenpiBianhao.setText(dataBean.getBianhao());
            mTvShenpiBumen.setText(dataBean.getBumen_name());
            mTvShenpiQingjiaLeixing.setText(dataBean.getQingjiatype());
            mTvShenpiTimeKaishi.setText(dataBean.getStarttime());
            mTvShenpiTimeJieshu.setText(dataBean.getEndtime());
            // Duration is the day count followed by "天", e.g. 2 shows "2天".
            mTvShenpiQingjiaShichang.setText(dataBean.getTianshu() + "天");

            //申请
            String head = "";
            if (!StringUtil.isBlank(dataBean.getShenqing_touxiang())) {
                mHeadPortraitNameLeave.setVisibility(View.GONE);
                head = dataBean.getShenqing_touxiang();
            } else {
                mHeadPortraitNameLeave.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadImageView(this, head, R.drawable.bg_3296fa_r5, mHeadPortraitImgLeave);
            if (!StringUtil.isBlank(dataBean.getShenqing_name())) {
                if (dataBean.getShenqing_name().length() > 2) {
                    mHeadPortraitNameLeave.setText(dataBean.getShenqing_name().substring(dataBean.getShenqing_name().length() - 2));
                } else {
                    mHeadPortraitNameLeave.setText(dataBean.getShenqing_name());
                }
            }
            mNameLeave.setText(dataBean.getShenqing_name());
            // The same create_time appears with minutes here but only as a date in the header.
            mFaqishijian.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd HH:mm"));

            //审批
            String head_porrait = "";
            // head_portrait_spr and name_spr were chosen in the switch; a blank avatar falls back
            // to the name badge, as for the applicant.
            if (!StringUtil.isBlank(head_portrait_spr)) {
                mHeadSprLeaveName.setVisibility(View.GONE);
                head_porrait = head_portrait_spr;
            } else {
                mHeadSprLeaveName.setVisibility(View.VISIBLE);
            }
            Log.e("PostLea: ", head_porrait);
            GlideUtils.loadImageView(this, head_porrait, R.drawable.bg_3296fa_r5, mHeadSprLeave);
            if (!StringUtil.isBlank(name_spr)) {
                if (name_spr.length() > 2) {
                    mHeadSprLeaveName.setText(name_spr.substring(name_spr.length() - 2));
                } else {
                    mHeadSprLeaveName.setText(name_spr);
                }
            }
            mNameSprLeave.setText(name_spr);
            mStatusSpLeave.setText(statusMessage);
            mStatusSpLeave.setTextColor(getResources().getColor(statusResId));
            // update_time is shown as the time of the approval step.
            mSptimeLeave.setText(StringUtil.getIntegerTime(dataBean.getUpdate_time(), "yyyy-MM-dd HH:mm"));
        }
        // hideProgress runs whether or not data was present.
        hideProgress();
    }

    @Override
    public void PostInfoReadSuccess(TongzhintoyModel model) {
        // Only a data value of 1 decrements the task badge and sets QJ_READ_RESULT; any later
        // setResult call replaces that result.
        if (model.getData() == 1) {
            PushBadgeNum.subtractRw(this);//减少标记数量
            setResult(NewConstans.QJ_READ_RESULT);
        }
    }

    @Override
    public void PostApproveSuccess(BaseBean model) {
        // For types "2" and "3" the matching result code is set; any other type keeps the earlier
        // result. The screen closes in every case.
        if ("3".equals(type)) {
            setResult(NewConstans.QJ_REVOKE_RESULT);
        }
        if ("2".equals(type)) {
            setResult(NewConstans.QJ_RESULT);
        }
        closeActivity();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_leave_info;
    }
}
