/*
 * Overtime request form: the user picks a start hour and an end hour, the hours between them are
 * computed and shown, overtime staff are chosen on a separate screen, and a reason is entered. In
 * initData the presenter fetches the staff group list for the stored organ_id. That list goes to
 * the selection screen, and onActivityResult reads the picks back into names and ids. The start
 * time must be chosen before the end picker opens, because the end picker's range and the duration
 * both come from it. shiChang and yiSelId are set by the pickers and the selection result, and
 * submitCLick reads them to build the body it sends. A successful submit clears the form and opens
 * the record list.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiabansqBody;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.contract.JiabanContract;
import com.obvotra.jsyapp.presenter.JiabanPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 加班申请
 */
public class JiabanActivity extends BaseTitleActivity<JiabanContract.JiabanPresenter>
		implements JiabanContract.JiabanView<JiabanContract.JiabanPresenter> {

	private static final String TAG = "JiabanActivity";
	private String mTitle = "";// 标题
	/**
	 * Rebuilt by getSel after each selection result: names joined with "、" here, matching ids
	 * joined with "," in yiSelId.
	 */
	private String yiSelName = "";// 已经选择的名称
	private String yiSelId = "";// 已经选择的id
	/**
	 * First holds the server's group list, then the list returned by the selection screen with its
	 * check flags, so reopening the selection shows earlier picks.
	 */
	private List<SqrJiabanListModel.DataDTO> mGroupDatas = new ArrayList<>();
	private RelativeLayout mRlJiabanStartTime;
	private TextView mTvJiabanStartTime;
	private RelativeLayout mRlJiabanEndTime;
	private TextView mTvJiabanEndTime;
	private RelativeLayout mRlJiabanTime;
	private TextView mTvJiabanTime;
	private EditText mEtJiabanReason;
	private Button mBtnJiabanSubmit;
	private TextView mTvJiabanSqr;
	/**
	 * 时常
	 */
	private String shiChang;
	/**
	 * pvStartTime is built once in initData; pvEndTime is rebuilt on every endTimeClick so its
	 * lower bound follows the current start.
	 */
	TimePickerView pvStartTime;// 开始时间
	TimePickerView pvEndTime;// 结束时间

	public static void startJiabanActivity(Activity activity) {
		activity.startActivity(new Intent(activity, JiabanActivity.class));
	}

	@Override
	public int setContentView() {
		return R.layout.activity_jiaban;
	}

	@Override
	public void initView() {
		mRlJiabanStartTime = (RelativeLayout) findViewById(R.id.rl_jiaban_start_time);
		mTvJiabanStartTime = (TextView) findViewById(R.id.tv_jiaban_start_time);
		mRlJiabanEndTime = (RelativeLayout) findViewById(R.id.rl_jiaban_end_time);
		mTvJiabanEndTime = (TextView) findViewById(R.id.tv_jiaban_end_time);
		mRlJiabanTime = (RelativeLayout) findViewById(R.id.rl_jiaban_time);
		mTvJiabanTime = (TextView) findViewById(R.id.tv_jiaban_time);
		mEtJiabanReason = (EditText) findViewById(R.id.et_jiaban_reason);
		mBtnJiabanSubmit = (Button) findViewById(R.id.btn_jiaban_submit);
		mTvJiabanSqr = (TextView) findViewById(R.id.tv_jiaban_sqr);
		// initData calls the presenter, so it relies on this running first.
		presenter = new JiabanPresenter(this);
	}

	@Override
	public void initData() {
		initTitle();
		setRightText("记录", "#333333", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastClick()) {
					startActivity(JiabanrecordActivity.class);
				}
			}
		});
		// Only the start picker is built here; the end picker depends on a start value that does
		// not exist yet.
		initStartDatePick();
		// 获取申请人员组织架构列表
		presenter.postSqrListJiaban(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
	}


	private void initTitle() {
		setLeft();
		setTitle("加班申请");
	}

	@Override
	public void JiabanSuccess(BaseBean model) {
		// Ends the progress shown by submitCLick.
		hideProgress();
		clearEdit();
		startActivity(JiabanrecordActivity.class);
	}

	/**
	 * 初始化开始日期选择
	 */
	private void initStartDatePick() {
		pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {////选中事件回调
				Log.e("onTimeSelect.start: ", date + "");
				// The picker shows only year to hour, so minutes are always written as ":00", e.g.
				// hour 14 gives "yyyy-MM-dd 14:00".
				String time = TimeUtils.dateToString(date, "yyyy-MM-dd HH");
				String startTime = time + ":00";
				// If an end time already exists, the new start is checked against it. When start
				// is not earlier, the toast returns early and the old start text and duration stay
				// as they were.
				if (!StringUtil.isBlank(mTvJiabanEndTime.getText().toString().trim())) {
					long st = StringUtil.getStringToDates(startTime, "yyyy-MM-dd HH:mm");
					long et = StringUtil.getStringToDates(mTvJiabanEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
					if (st >= et) {
						showToast("开始时间需要小于结束时间");
						return;
					}
					// Difference in milliseconds, e.g. 09:00 to 12:00 is 10,800,000 ms, turned
					// into hour text by TimeUtil.getDifferenceHour.
					shiChang = TimeUtil.getDifferenceHour(st, et);
					mTvJiabanTime.setText(shiChang + "小时");
				}
				mTvJiabanStartTime.setText(startTime);
			}
		}).setType(new boolean[]{true, true, true, true, false, false})// 显示年月日时
				.setCancelText("取消")//取消按钮文字
				.setCancelColor(getResources().getColor(R.color.cl_666666))//取消按钮文字颜色
				.setSubmitText("确定")//确定按钮文字
				.setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
				.setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
				.isCenterLabel(true)
				.build();
	}

	/**
	 * 初始化结束日期选择
	 */
	private void initEndDatePick() {
		if (pvEndTime != null) {
			pvEndTime = null;
		}
		// The range's start is the chosen start time, so earlier dates cannot be scrolled to.
		pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				String time = TimeUtils.dateToString(date, "yyyy-MM-dd HH");
				String endTime = time + ":00";
				// endTimeClick guarantees the start text is non-blank before this picker exists.
				long st = StringUtil.getStringToDates(mTvJiabanStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
				long et = StringUtil.getStringToDates(endTime, "yyyy-MM-dd HH:mm");
				// The range still allows the start hour itself, so picking the same hour gives st
				// == et and is rejected here.
				if (st >= et) {
					showToast("结束时间需要大于开始时间");
					return;
				}
				shiChang = TimeUtil.getDifferenceHour(st, et);
				mTvJiabanTime.setText(shiChang + "小时");
				// The end text is written only after the check passes, so a rejected pick leaves
				// the previous end.
				mTvJiabanEndTime.setText(endTime);
			}
		}).setType(new boolean[]{true, true, true, true, false, false})// 显示年月日时
				.setCancelText("取消")//取消按钮文字
				.setCancelColor(getResources().getColor(R.color.cl_666666))//取消按钮文字颜色
				.setSubmitText("确定")//确定按钮文字
				.setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
				.setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
				.setRangDate(TimeUtil.getSel_yMdHm(mTvJiabanStartTime.getText().toString()), null)
				.isCenterLabel(true)
				.setOutSideCancelable(true)
				.build();
	}

	/**
	 * 清除编辑框
	 */
	private void clearEdit() {
		// Only the displayed text is cleared; shiChang, yiSelId and the check flags in mGroupDatas
		// keep their values until the next pick or selection.
		if (!TextUtils.isEmpty(mTvJiabanStartTime.getText().toString().trim())) {
			mTvJiabanStartTime.setText("");
		}
		if (!TextUtils.isEmpty(mTvJiabanEndTime.getText().toString().trim())) {
			mTvJiabanEndTime.setText("");
		}
		if (!TextUtils.isEmpty(mTvJiabanTime.getText().toString().trim())) {
			mTvJiabanTime.setText("");
		}
		if (!TextUtils.isEmpty(mEtJiabanReason.getText().toString().trim())) {
			mEtJiabanReason.setText("");
		}
		if (!TextUtils.isEmpty(mTvJiabanSqr.getText().toString().trim())) {
			mTvJiabanSqr.setText("");
		}
	}

	/**
	 * 开始时间选择
	 *
	 * @param view
	 */
	public void startTimeClick(View view) {
		KeyboardUtils.hideSoftInput(getTargetActivity());
		// The picker opens at the current time the first time, and at the chosen start afterwards.
		if (StringUtil.isBlank(mTvJiabanStartTime.getText().toString())) {
			pvStartTime.setDate(Calendar.getInstance());
		} else {
			pvStartTime.setDate(TimeUtil.getSel_yMdHm(mTvJiabanStartTime.getText().toString()));
		}
		pvStartTime.show();
	}

	/**
	 * 结束时间选择
	 *
	 * @param view
	 */
	public void endTimeClick(View view) {
		KeyboardUtils.hideSoftInput(getTargetActivity());
		if (StringUtil.isBlank(mTvJiabanStartTime.getText().toString())) {
			showToast("请选择开始时间");
			return;
		}
		initEndDatePick();
		pvEndTime.show();
	}

	/**
	 * 选择加班人
	 *
	 * @param view
	 */
	public void selRenClick(View view) {
		KeyboardUtils.hideSoftInput(getTargetActivity());
		// Empty until postSqrListJiabanSuccess delivers non-null data.
		if (mGroupDatas.size() == 0) {
			showToast("暂无数据");
			return;
		}
		SelJiaBanRenActivity.startInstance(getTargetActivity(), mGroupDatas);
	}

	/**
	 * 提交加班申请
	 *
	 * @param view
	 */
	public void submitCLick(View view) {
		String start = mTvJiabanStartTime.getText().toString();
		String end = mTvJiabanEndTime.getText().toString();
		String jbr = mTvJiabanSqr.getText().toString();
		String sy = mEtJiabanReason.getText().toString();
		// Fields are checked in screen order, and only the first blank one is reported.
		if (StringUtil.isBlank(start)) {
			showToast("请选择开始时间");
			return;
		}
		if (StringUtil.isBlank(end)) {
			showToast("请选择结束时间");
			return;
		}
		if (StringUtil.isBlank(jbr)) {
			showToast("请选择加班人员");
			return;
		}
		if (StringUtil.isBlank(sy)) {
			showToast("请输入事由");
			return;
		}
		showProgress();
		JiabansqBody data = new JiabansqBody();
		data.setApply_user_id(StringUtil.getUserId());
		// Parsed with the same pattern the pickers wrote.
		data.setStart_time(StringUtil.getTime(start, "yyyy-MM-dd HH:mm"));
		data.setEnd_time(StringUtil.getTime(end, "yyyy-MM-dd HH:mm"));
		// Duration from the last accepted start or end pick.
		data.setLength_of_time(shiChang);
		data.setReason(sy);
		Log.e(TAG, "submitCLick1: " + yiSelId);
		Log.e(TAG, "submitCLick2: " + yiSelId.split("\\,").toString());
		// The escaped comma splits like a plain comma, e.g. "12,34" becomes ["12","34"].
		data.setUser_ids(yiSelId.split("\\,"));
		presenter.userdojiaban(data);
	}

	/**
	 * 获取申请人员组织架构列表
	 *
	 * @param model
	 */
	@Override
	public void postSqrListJiabanSuccess(SqrJiabanListModel model) {
		// Null data keeps whatever list was already held.
		if (model.getData() != null) {
			mGroupDatas = model.getData();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result with request code 1, result code 2 and an Intent is used; its "sel_sqr"
		// list replaces mGroupDatas.
		if (requestCode == 1 && resultCode == 2 && data != null) {
			mGroupDatas = (List<SqrJiabanListModel.DataDTO>) data.getSerializableExtra("sel_sqr");
			// getSel appends to non-blank values, so both strings must be reset first or old picks
			// would repeat.
			yiSelName = "";
			yiSelId = "";
			getSel();
			mTvJiabanSqr.setText(yiSelName);
		}
	}

	/**
	 * 获取选择的名称和id，名称以“、”分隔，id以“,”分隔
	 */
	private void getSel() {
		if (mGroupDatas.size() > 0) {
			for (SqrJiabanListModel.DataDTO dto : mGroupDatas) {
				// Groups with check_num 0 are skipped whole. Inside the others, each checked user
				// adds one entry, e.g. users A (id 7) and B (id 9) give "A、B" and "7,9".
				if (dto.getCheck_num() > 0) {
					for (SqrJiabanListModel.DataDTO.UserListDTO bean : dto.getUserList()) {
						if (bean.isIs_check()) {
							if (StringUtil.isBlank(yiSelName)) {
								yiSelName = bean.getUsername();
							} else {
								yiSelName = yiSelName + "、" + bean.getUsername();
							}
							if (StringUtil.isBlank(yiSelId)) {
								yiSelId = bean.getUser_id();
							} else {
								yiSelId = yiSelId + "," + bean.getUser_id();
							}
						}
					}
				}
			}
		}
	}
}
