/*
 * Collects an outing request (time, place and reason) for the user id kept in shared preferences
 * and submits it through WaichuPresenter. initView binds the views and click listeners. initData
 * sets up the title bar, whose right button opens WaichurecordActivity, reads user_id, creates the
 * presenter and pre-fills the time with now as "yyyy-MM-dd HH:mm". onClick serves both the time
 * row, which builds and shows a picker, and the submit button, which validates and posts. On
 * success the inputs are cleared and the record screen opens; coming back from it with RESULT_OK
 * resets the time to now.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.WaichuContract;
import com.obvotra.jsyapp.presenter.WaichuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WaichuActivity extends BaseTitleActivity<WaichuContract.WaichuPresenter> implements WaichuContract.WaichuView<WaichuContract.WaichuPresenter>, View.OnClickListener {

    private static final String TAG = "WaichuActivity";
    private RelativeLayout mRlWaichuTime;
    private TextView mTvWaichuTime;
    private EditText mEtWaichuArea;
    private EditText mEtWaichuReason;
    private Button mBtnWaichuSubmit;
    /**
     * Request code shared by both launches of the record screen and checked in onActivityResult.
     */
    private static final int REQUEST_TO_RECORD = 101;
    TimePickerView pvTime;
    private String userId;


    @Override
    public int setContentView() {
        return R.layout.activity_waichu;
    }

    @Override
    public void initView() {
        mRlWaichuTime = (RelativeLayout) findViewById(R.id.rl_waichu_time);
        mTvWaichuTime = (TextView) findViewById(R.id.tv_waichu_time);
        mEtWaichuArea = (EditText) findViewById(R.id.et_waichu_area);
        mEtWaichuReason = (EditText) findViewById(R.id.et_waichu_reason);
        mBtnWaichuSubmit = (Button) findViewById(R.id.btn_waichu_submit);
        initListener();
    }

    private void initListener() {
        mRlWaichuTime.setOnClickListener(this);
        mBtnWaichuSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("外出申请");
        setRightText("记录", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    startActivityForResult(WaichurecordActivity.class, REQUEST_TO_RECORD);
                }
            }
        });
        // Read once here and passed unchanged with every submission.
        userId = SharePreferencesUtil.getString(this, "user_id");
        // The presenter is created in initData rather than initView, so submitting depends on
        // initData having run.
        presenter = new WaichuPresenter(this);
        mTvWaichuTime.setText(TimeUtils.milliseconds2String(System.currentTimeMillis(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The fast-click gate covers both the time row and the submit button; all three inputs are
        // read before the switch although only submit uses them.
        if (Utils.isFastClick()) {
            String time = mTvWaichuTime.getText().toString();
            String area = mEtWaichuArea.getText().toString();
            String reason = mEtWaichuReason.getText().toString();
            switch (id) {
                case R.id.rl_waichu_time:
                    // The picker is rebuilt on every tap, so pvTime always exists by the time show
                    // is called.
                    initDatePick();
                    pvTime.show();
                    break;
                case R.id.btn_waichu_submit:
                    if (StringUtil.isBlank(area)) {
                        showToast("请输入外出地点");
                    } else if (StringUtil.isBlank(reason)) {
                        showToast("请输入外出事由");
                    } else if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // The displayed text is parsed with the same "yyyy-MM-dd HH:mm" pattern
                        // that initData, the picker and onActivityResult write, so these patterns
                        // must stay identical.
                        presenter.PostWaichutj(userId, StringUtil.getTime(time, "yyyy-MM-dd HH:mm"), area, reason);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from the record screen opened after a submission,
        // hides the progress shown by submit.
        hideProgress();
    }

    @Override
    public void postWaichutjSuccess(BaseBean baseBean) {
        clearEdit();
        // After a successful submission the form is emptied and the record list opened under the
        // same request code.
        startActivityForResult(WaichurecordActivity.class, REQUEST_TO_RECORD);
    }

    /**
     * 时间选择器
     */
    private void initDatePick() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e(TAG, "onTimeSelect: " + date);
                mTvWaichuTime.setText(TimeUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCenterLabel(true)
                .build();
    }


    /**
     * A field is cleared only when its trimmed text is non-empty; a field holding only spaces
     * keeps its content.
     */
    private void clearEdit() {
        if (!TextUtils.isEmpty(mEtWaichuArea.getText().toString().trim())) {
            mEtWaichuArea.setText("");
        }
        if (!TextUtils.isEmpty(mEtWaichuReason.getText().toString().trim())) {
            mEtWaichuReason.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the record screen resets the time field to the current
        // moment; other results leave it as it was.
        if (requestCode == REQUEST_TO_RECORD && resultCode == RESULT_OK) {
            Log.e(TAG, "onActivityResult: " + System.currentTimeMillis());
            mTvWaichuTime.setText(TimeUtils.milliseconds2String(System.currentTimeMillis(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
        }
    }
}
