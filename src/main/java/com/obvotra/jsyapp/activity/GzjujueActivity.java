package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.GzjujueContract;
import com.obvotra.jsyapp.presenter.GzjujuePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

/**
 * 输入拒绝理由
 */

public class GzjujueActivity extends BaseTitleActivity<GzjujueContract.GzjujuePresenter> implements
        GzjujueContract.GzjujueView<GzjujueContract.GzjujuePresenter>, View.OnClickListener {

    private static final String TAG = "GzjujueActivity";
    private EditText etFankui;
    private TextView tvTijiao;
    private String taskId = "";
    private String reson = "";
    private String mGzId = "";
    private String userId = "";
    private String type = "1";
    private String mQjId = "";//请假id
    private String mJyId = "";//加油
    private String mLzId = "";//离职
    private String mLeaderId = "";//直属领导
    private String mCeoId = "";//CEO

    private String mJiabanId="";
    private String mSqrId="";


    public static Intent startIntent(Context context,
                                     String taskId,
                                     String gzId,
                                     String qjId,
                                     String jyId) {
        Intent intent = new Intent(context, GzjujueActivity.class);
        intent.putExtra("rw_gz_id", gzId);
        intent.putExtra("rw_task_id", taskId);
        intent.putExtra("rw_qj_id", qjId);
        intent.putExtra("rw_jy_id", jyId);
        return intent;
    }

    /**
     * 跳转到离职
     */
    public static void startIntent(Activity context, String lzId, String leaderId, String ceoId) {
        Intent intent = new Intent(context, GzjujueActivity.class);
        intent.putExtra("rw_lz_id", lzId);
        intent.putExtra(LEADER_ID, leaderId);
        intent.putExtra(CEO_ID, ceoId);
        context.startActivityForResult(intent, 1);
    }
//加班
    public static void startIntent2(Activity context, String acquirejobId, String taskId, String sqrId) {
        Intent intent = new Intent(context, GzjujueActivity.class);
        intent.putExtra("rw_jb_id", acquirejobId);
        intent.putExtra("rw_task_id", taskId);
        intent.putExtra("rw_sqr_id", sqrId);
        context.startActivityForResult(intent, 1);
    }

    public static String LEADER_ID = "LEADER_ID";
    public static String CEO_ID = "CEO_ID";


    @Override
    public int setContentView() {
        return R.layout.activity_yhfankui;
    }

    @Override
    public void initView() {
        etFankui = (EditText) findViewById(R.id.et_fankui);
        tvTijiao = (TextView) findViewById(R.id.tv_tijiao);

        userId = SharePreferencesUtil.getString(getTargetActivity(), "user_id");

    }

    @Override
    public void initData() {
        setLeft();
        setTitle("拒绝理由");

        SpannableString ss = new SpannableString("请输入拒绝理由");
        etFankui.setHint(ss);

        taskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        mGzId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_gz_id"));
        mQjId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_qj_id"));
        mJyId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_jy_id"));
        mLzId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_lz_id"));
        mLeaderId = StringUtil.checkStringBlank(getIntent().getStringExtra(LEADER_ID));
        mCeoId = StringUtil.checkStringBlank(getIntent().getStringExtra(CEO_ID));

        mJiabanId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_jb_id"));
        taskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        mSqrId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_sqr_id"));


        tvTijiao.setOnClickListener(this);
        presenter = new GzjujuePresenter(this);
    }

    @Override
    public void onClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }

        int id = view.getId();
        String content = etFankui.getText().toString().trim();
        reson = content;

        switch (id) {
            case R.id.tv_tijiao://提交

                if (StringUtil.isBlank(content)) {
                    showToast("内容不能为空");
                    return;
                }

                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                showProgress();
                if (!StringUtil.isBlank(mQjId)) {
                    presenter.PostApprove(mQjId, "1", reson);
                } else if (!StringUtil.isBlank(mGzId)) {
                    presenter.PostUpdateTaskStatus(mGzId, type, userId, reson);
                } else if (!StringUtil.isBlank(mJyId)) {
                    presenter.PostoilRefuse(userId,mJyId,reson,taskId);
                } else if (!StringUtil.isBlank(mLzId)) {
                    presenter.leaderCheckleavejob(mLzId, "-1", mLeaderId,mCeoId,reson);
                }
                else if (!StringUtil.isBlank(mJiabanId)) {
                    presenter.shenpijiaban("-1",mJiabanId,taskId,mSqrId,reson);
                }
                break;
        }
    }


    @Override
    public void PostUpdateTaskStatusSuccess(BaseBean bean) {
        showToast("提交成功");

        if (!StringUtil.isBlank(mQjId)) {
            setResult(NewConstans.QJ_REFUSE_RESULT);
        } else if (!StringUtil.isBlank(mGzId)) {
            setResult(NewConstans.GZ_REFUSE_RESULT);
        } else if (!StringUtil.isBlank(mJyId)) {
            setResult(NewConstans.JY_REFUSE_RESULT);
        } else if (!StringUtil.isBlank(mLzId)) {
            setResult(NewConstans.LZ_REFUSE_RESULT);
        } else if (!StringUtil.isBlank(mJiabanId)) {
            setResult(NewConstans.JB_REFUSE_RESULT);
        }

        hideProgress();
        closeActivity();

    }


}
