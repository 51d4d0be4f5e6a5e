/*
 * Lets the user enter an overtime request, or edit an existing one, with start and end times
 * chosen from pickers plus a typed duration and reason. initView binds the views and creates the
 * presenter. initData then reads the intent, sets the title, builds the start picker and, when a
 * record bean was passed, fills the fields from it. Tapping submit validates the inputs in order,
 * builds a JiabansqBody and hands it to the presenter. editjiabanSuccess then returns the record
 * bean with result NewConstans.JB_UPDATE_RESULT and closes; the end picker is rebuilt on every tap
 * so its lower bound follows the current start text.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiabanrecordDetailModel;
import com.obvotra.jsyapp.bean.JiabansqBody;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.JiabanupdContract;
import com.obvotra.jsyapp.presenter.JiabanupdPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;

import java.util.Calendar;
import java.util.Date;

public class JiabanupdActivity extends BaseTitleActivity<JiabanupdContract.JiabanupdPresenter>
    implements JiabanupdContract.JiabanupdView<JiabanupdContract.JiabanupdPresenter>, View.OnClickListener {

  private String mTitle = "";
  private RelativeLayout mRlJiabanStartTime;
  private TextView mTvJiabanStartTime;
  private RelativeLayout mRlJiabanEndTime;
  private TextView mTvJiabanEndTime;
  private RelativeLayout mRlJiabanTime;
  private ClearEditText mTvJiabanTime;
  private EditText mEtJiabanReason;
  private Button mBtnJiabanSubmit;

  TimePickerView pvStartTime;
  TimePickerView pvEndTime;

  /**
   * Null for a new entry. When editing it is set from the "BEAN" extra, updated on submit and sent
   * back as the result.
   */
  JiabanrecordDetailModel.DataBean jbrdModel = null;



  /**
   * Opens this screen for a result with request code 5; the "TITLE" and "BEAN" keys must match the
   * ones read in getIntentData.
   */
  public static void startJiabanActivity(Activity activity, String title,
                                         JiabanrecordDetailModel.DataBean dataBean){
    Intent intent = new Intent(activity, JiabanupdActivity.class);
    intent.putExtra("TITLE", title);
    intent.putExtra("BEAN", dataBean);
    activity.startActivityForResult(intent, 5);
  }

  @Override
  public int setContentView() {
    return R.layout.activity_jiaban;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Runs before every branch, so the keyboard is dismissed whether a picker opens or the form is
    // submitted.
    KeyboardUtils.hideSoftInput(getTargetActivity());
    if (id == R.id.rl_jiaban_start_time) {
      if(StringUtil.isBlank(mTvJiabanStartTime.getText().toString())){
        pvStartTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在设置为当前日期之后再弹出选择器出现的时间错误。
      }else{
        // Reopens the picker at the time already shown. That text comes from the start picker's
        // listener or the edit prefill, and both write it as yyyy-MM-dd HH:mm.
        pvStartTime.setDate(TimeUtil.getSel_yMdHm(mTvJiabanStartTime.getText().toString()));
      }

      pvStartTime.show();//弹出时间选择器
    } else if (id == R.id.rl_jiaban_end_time) {
      // The end picker uses the start text as its earliest selectable date, so without a start
      // time there is no bound to build it from.
      if(StringUtil.isBlank(mTvJiabanStartTime.getText().toString())){
        showToast("请选择开始时间");
        return;
      }

      initEndDatePick();
      pvEndTime.show();//弹出时间选择器

    }  else if (id == R.id.btn_jiaban_submit) {
      String startDate = mTvJiabanStartTime.getText().toString();
      String endDate = mTvJiabanEndTime.getText().toString();
      String timeLength = mTvJiabanTime.getText().toString();
      String reason = mEtJiabanReason.getText().toString();
      // Checks stop at the first blank field, in the order start, end, duration, reason. The
      // network is checked only once all four are filled, and nothing is sent until every check
      // passes.
      if (StringUtil.isBlank(startDate)) {
        showToast("请选择开始时间");
      } else if (StringUtil.isBlank(endDate)) {
        showToast("请选择结束时间");
      } else if (StringUtil.isBlank(timeLength)) {
        showToast("请输入加班时长");
      }  else if (StringUtil.isBlank(reason)) {
        showToast("请输入事由");
      } else if (!NetUtils.iConnected(getTargetActivity())) {
        showToast("网络链接失败，请检查网络!");
      } else {

        // The progress shown here is hidden only in editjiabanSuccess.
        showProgress();
        JiabansqBody body = new JiabansqBody();
        body.setUser_id(SharePreferencesUtil.getString(getTargetActivity(), "user_id"));
        // Both times are sent in the form StringUtil.getTime returns for the yyyy-MM-dd HH:mm
        // text; the edit branch parses that same value as an int.
        body.setStart_time(StringUtil.getTime(startDate, "yyyy-MM-dd HH:mm"));
        body.setEnd_time(StringUtil.getTime(endDate, "yyyy-MM-dd HH:mm"));
        body.setShichang(timeLength);
        body.setReason(reason);

        // Only an edit carries the record's id and status; a new entry sends the body as it is.
        if(jbrdModel!=null){
          // The passed-in record is updated with the same values, so the bean returned by
          // editjiabanSuccess reflects what was submitted.
          jbrdModel.setUser_id(SharePreferencesUtil.getString(getTargetActivity(), "user_id"));
          jbrdModel.setStart_time(Integer.parseInt(StringUtil.getTime(startDate, "yyyy-MM-dd HH:mm")));
          jbrdModel.setEnd_time(Integer.parseInt(StringUtil.getTime(endDate, "yyyy-MM-dd HH:mm")));
          jbrdModel.setShichang(timeLength);
          jbrdModel.setReason(reason);

          body.setJiaban_id(StringUtil.checkStringBlank(jbrdModel.getJiaban_id()));
          // An edited record is always sent with its id and status "0".
          body.setStatus("0");
        }
        presenter.editjiaban(body);

      }
    }
  }

  @Override
  public void initView() {
    mRlJiabanStartTime = findViewById(R.id.rl_jiaban_start_time);
    mTvJiabanStartTime = findViewById(R.id.tv_jiaban_start_time);
    mRlJiabanEndTime = findViewById(R.id.rl_jiaban_end_time);
    mTvJiabanEndTime = findViewById(R.id.tv_jiaban_end_time);
    mRlJiabanTime = findViewById(R.id.rl_jiaban_time);
    mTvJiabanTime = findViewById(R.id.tv_jiaban_time);
    mEtJiabanReason = findViewById(R.id.et_jiaban_reason);
    mBtnJiabanSubmit = findViewById(R.id.btn_jiaban_submit);
    mRlJiabanStartTime.setOnClickListener(this);
    mRlJiabanEndTime.setOnClickListener(this);
    mBtnJiabanSubmit.setOnClickListener(this);
    // The presenter is created here, before any click can reach presenter.editjiaban.
    presenter = new JiabanupdPresenter(this);

  }

  @Override
  public void initData() {
    // Must run first, because initTitle uses mTitle and the branch below depends on jbrdModel.
    getIntentData();
    initTitle();
    initStartDatePick();

    // Edit mode: the stored integer times are formatted back to the pattern the pickers write, so
    // a later submit converts them the same way.
    if(jbrdModel != null){

      mTvJiabanStartTime.setText(StringUtil.getIntegerTime(jbrdModel.getStart_time(), "yyyy-MM-dd HH:mm"));
      mTvJiabanEndTime.setText(StringUtil.getIntegerTime(jbrdModel.getEnd_time(), "yyyy-MM-dd HH:mm"));
      mTvJiabanTime.setText(StringUtil.checkStringBlank(jbrdModel.getShichang()));
      mEtJiabanReason.setText(StringUtil.checkStringBlank(jbrdModel.getReason()));

    }else{
      //如果是直接新建的页面，则显示记录按钮
      setRightText("记录", "#333333", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Only a new-entry screen shows the right-hand "记录" action, and the record list opens
          // only when Utils.isFastClick returns true.
          if (Utils.isFastClick()) {
            startActivity(JiabanrecordActivity.class);
          }
        }
      });
    }


  }

  private void getIntentData() {
    if (getIntent() != null) {
      mTitle = getIntent().getStringExtra("TITLE");
      // Either extra may be absent; a missing "BEAN" leaves jbrdModel null, which selects
      // new-entry mode.
      jbrdModel = (JiabanrecordDetailModel.DataBean)getIntent().getSerializableExtra("BEAN");
    }
  }

  private void initTitle() {
    setLeft();
    setTitle(mTitle);
  }

  @Override
  public void editjiabanSuccess(BaseBean baseBean) {
    Intent intent = new Intent();
    // For a new entry jbrdModel is null, so the result carries a null bean.
    intent.putExtra("BEAN", jbrdModel);
    setResult(NewConstans.JB_UPDATE_RESULT, intent);
    hideProgress();
    closeActivity();
  }

  /**
   * Built once in initData. Choosing a date writes it as yyyy-MM-dd HH:mm into the start field,
   * which both the end picker and submit read. The type array shows year through minute and hides
   * seconds.
   */
  private void initStartDatePick() {
    //时间选择器
    pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {

        Log.e("onTimeSelect.start: ", date+"");
        mTvJiabanStartTime.setText(TimeUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
      }
    })
        .setType(new boolean[]{true, true, true, true, true, false}) //年月日时分显示
        .setCancelText("取消")//取消按钮文字
        .setCancelColor(getResources().getColor(R.color.cl_666666))
        .setSubmitText("确定")//确认按钮文字
        .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
        .setOutSideCancelable(true)
        .isCenterLabel(true) //是否显示为居中样式
        .build();

  }

  /**
   * Builds a fresh end picker whose earliest date is the current start text, so an end before the
   * start cannot be selected. Picking a date writes it to the end field in the same pattern.
   */
  private void initEndDatePick() {
    if(pvEndTime != null){
      pvEndTime = null;
    }
    //时间选择器
    pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        Log.e("onTimeSelect.end: ", date+"");
        mTvJiabanEndTime.setText(TimeUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
      }
    })
        .setType(new boolean[]{true, true, true, true, true, false}) //年月日时分显示
        .setCancelText("取消")//取消按钮文字
        .setCancelColor(getResources().getColor(R.color.cl_666666))
        .setSubmitText("确定")//确认按钮文字
        .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
        //设置起始日期，不早于开始时间
        .setRangDate(TimeUtil.getSel_yMdHm(mTvJiabanStartTime.getText().toString()), null)
        .setOutSideCancelable(true)
        .isCenterLabel(true)
        .build();
  }

}
