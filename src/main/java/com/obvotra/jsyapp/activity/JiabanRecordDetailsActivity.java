/*
 * Read-only detail view of one overtime record. startIntent puts the record id under "rw_jb_id".
 * initData reads it back and asks the presenter for the detail when the network is up. The success
 * callback fills the times, the duration, the joined staff names and the reason, then sets the
 * status icon and reject-reason row from the status code.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiabanrecordDetailModel;
import com.obvotra.jsyapp.contract.JiabanRecordDetailContract;
import com.obvotra.jsyapp.presenter.JiabanRecordDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtil;

/**
 * 加班详情
 */
public class JiabanRecordDetailsActivity extends BaseTitleActivity<JiabanRecordDetailContract.JiabanRecordDetailPresenter>
		implements JiabanRecordDetailContract.JiabanRecordDetailView<JiabanRecordDetailContract.JiabanRecordDetailPresenter> {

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
	private String jiabanId = "";
	JiabanrecordDetailModel.DataDTO dataDTO;

	/**
	 * The value is stored under "rw_jb_id", which initData passes to getjiabandetail as the record
	 * id.
	 */
	public static void startIntent(Activity activity, String toUserId) {
		Intent intent = new Intent(activity, JiabanRecordDetailsActivity.class);
		intent.putExtra("rw_jb_id", toUserId);
		activity.startActivity(intent);
	}

	@Override
	public int setContentView() {
		return R.layout.activity_jiaban_detail;
	}

	@Override
	public void initView() {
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
	}

	@Override
	public void initData() {
		setLeft();
		setTitle( "详情");
		if (getIntent() != null) {
			// A missing extra makes getStringExtra return null, which replaces the "" default.
			jiabanId = getIntent().getStringExtra("rw_jb_id");
		}
		presenter = new JiabanRecordDetailPresenter(this);
		// When offline, no request is made and no progress is shown, so nothing needs hiding.
		if (!NetUtils.isConnected(getTargetActivity())) {
			showToast("网络链接失败，请检查网络!");
			return;
		}else {
			showProgress();
			// 获取加班详情
			presenter.getjiabandetail(jiabanId);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * 获取加班详情
	 *
	 * @param model
	 */
	@Override
	public void getjiabandetailSuccess(JiabanrecordDetailModel model) {
		// Null data leaves every field empty, but hideProgress below still runs.
		if (model.getData() != null){
			dataDTO = model.getData();
			// Uses the same "yyyy-MM-dd HH:mm" pattern the request form submits with.
			tvStJbInfo.setText(StringUtil.getIntegerTime(dataDTO.getStart_time(), "yyyy-MM-dd HH:mm"));
			tvEtJbInfo.setText(StringUtil.getIntegerTime(dataDTO.getEnd_time(), "yyyy-MM-dd HH:mm"));
			// The duration is recomputed from start and end rather than taken from a stored
			// length.
			tvScJbInfo.setText(TimeUtil.getDifferenceHour(dataDTO.getStart_time(), dataDTO.getEnd_time())+"小时");
			String ren = "";
			// Names are joined with "、", e.g. ["A","B","C"] becomes "A、B、C".
			if (dataDTO.getStaff().size() > 0){
				for (String name : dataDTO.getStaff()){
					if (StringUtil.isBlank(ren)){
						ren = name;
					}else {
						ren = ren +"、"+name;
					}
				}
			}
			tvJbrJbInfo.setText(ren);
			tvReasonJbInfo.setText(StringUtil.checkStringBlank(dataDTO.getReason()));
			// Only "0", "1" and "-1" are handled; any other value leaves the icon and reject row
			// as the layout set them.
			String status = StringUtil.checkStringBlank(dataDTO.getStatus());
			if (status.equals("0")){
				// 0待审核
				imgStatueJbInfo.setVisibility(View.GONE);
				llJujueReason.setVisibility(View.GONE);
			}else if (status.equals("1")){
				// 1同意
				imgStatueJbInfo.setVisibility(View.VISIBLE);
				llJujueReason.setVisibility(View.GONE);
				imgStatueJbInfo.setImageResource(R.mipmap.ic_jysp_tongyi);
			}else if (status.equals("-1")){
				// -1拒绝
				imgStatueJbInfo.setVisibility(View.VISIBLE);
				// The reject-reason row is shown only for the "-1" status.
				llJujueReason.setVisibility(View.VISIBLE);
				imgStatueJbInfo.setImageResource(R.mipmap.ic_jysp_jujue);
				tvJujueReason.setText(StringUtil.checkStringBlank(dataDTO.getReject_reason()));
			}
		}
		hideProgress();
	}
}
