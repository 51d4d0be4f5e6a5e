/*
 * Collects and submits the signed-in user's resignation request: leave date, reason, signature and
 * two approvers, a department manager and a general manager. Each onResume reloads the join date
 * and signature state through getJoinTime, and getJoinTimeSuccess stores them in mRuZhiDateModel.
 * The leave date comes from a year-month-day picker built in initView. Each approver slot opens
 * SelSprActivity and is filled from the result in onActivityResult, with mIsBmjl telling which
 * slot the result belongs to. submitLiZhiClick validates in a fixed order and, if every check
 * passes and the network is up, sends addLeaveJob; success closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RuzhiDateModel;
import com.obvotra.jsyapp.contract.LizhisqContract;
import com.obvotra.jsyapp.presenter.LizhisqPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class LizhisqActivity extends BaseTitleActivity<LizhisqContract.LizhisqPresenter> implements LizhisqContract.LizhisqView<LizhisqContract.LizhisqPresenter> {

    /**
     * Holds the last fetched join data. The signature check on submit reads its qianzi_img, so the
     * check reflects the most recent fetch rather than the text of mTvQianzhi.
     */
    RuzhiDateModel.DataBean mRuZhiDateModel;

    private TextView mTvRuzhiDate;
    private TextView mTvLizhiDate;
    private TextView mTvQianzhi;
    private TextView mTvHeadNameBmjl;
    private RoundCornerImageView mIvBmjlSpr;
    private TextView mTvBmjlUname;
    private ImageView mIvDelBmjl;
    private TextView mTvHeadNameZjl;
    private RoundCornerImageView mIvZjlSpr;
    private TextView mTvZjlUname;
    private ImageView mIvDelZjl;
    private EditText mEtLizhiReason;

    /**
     * Starts as today in yyyy-MM-dd form to set the picker range, then holds the last picked date;
     * submit reads the date TextView instead.
     */
    private String mCurrentDate = "";
    private String mUserId = "";

    /**
     * Chosen approver ids, empty while a slot is unfilled; mIsSelBmjl and mIsSelZjl track whether
     * each slot holds someone.
     */
    private String mBmUserId = "";
    private String mZUserId = "";
    /**
     * Either "bmjl" or "zjl", set just before SelSprActivity opens so onActivityResult knows which
     * slot to fill; while it is empty, no result is applied.
     */
    private String mIsBmjl = "";
    private boolean mIsSelBmjl = false;
    private boolean mIsSelZjl = false;

    public static void startActivity ( Activity activity ) {
        Intent intent = new Intent(activity, LizhisqActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so coming back from MyQianziActivity refreshes the
        // signature state.
        super.onResume();
        if ( !NetUtils.isConnected(getTargetActivity()) ) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.getJoinTime(StringUtil.getUserId());
        }
    }

    @Override
    public void initView() {
        mTvRuzhiDate = findViewById(R.id.tv_ruzhi_date);
        mTvLizhiDate = findViewById(R.id.tv_lizhi_date);
        mTvQianzhi = findViewById(R.id.tv_qianzhi);
        mIvBmjlSpr = findViewById(R.id.iv_bmjl_spr);
        mTvBmjlUname = findViewById(R.id.tv_bmjl_uname);
        mIvDelBmjl = findViewById(R.id.iv_del_bmjl);
        mIvZjlSpr = findViewById(R.id.iv_zjl_spr);
        mTvZjlUname = findViewById(R.id.tv_zjl_uname);
        mIvDelZjl = findViewById(R.id.iv_del_zjl);
        mEtLizhiReason = findViewById(R.id.et_lizhi_reason);
        mTvHeadNameBmjl = findViewById(R.id.tv_head_name_bmjl);
        mTvHeadNameZjl = findViewById(R.id.tv_head_name_zjl);
        presenter = new LizhisqPresenter(this);

        initDatePick();
    }

    TimePickerView pvTime;

    private void initDatePick () {
        // 时间当前
        mCurrentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // The fields are cut from the yyyy-MM-dd string: the year runs up to the first dash, the
        // month from index 5 to the last dash, and the day from index 8 to the end. Calendar
        // months start at 0, hence month - 1. The allowed range runs from today to the same day
        // ten years later, so past dates cannot be picked.
        int year = Integer.parseInt(mCurrentDate.substring(0, mCurrentDate.indexOf("-")));
        int month = Integer.parseInt(mCurrentDate.substring(5, mCurrentDate.lastIndexOf("-")));
        int day = Integer.parseInt(mCurrentDate.substring(8, mCurrentDate.length()));
        startDate.set(year, month - 1, day);
        endDate.set(year + 10, month - 1, day);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The picked date is formatted back to yyyy-MM-dd and shown; submit parses that
                // text with the same pattern.
                mCurrentDate = TimeUtils.dateToString(date, "yyyy-MM-dd");
                mTvLizhiDate.setText(mCurrentDate);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")//确认按钮文字
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))//确定按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    @Override
    public void initData() {
        title();
        // Both avatars start with the select-approver placeholder; the delete handlers restore
        // this same image.
        GlideUtils.loadImageView(getTargetActivity(), R.mipmap.ic_sel_spr, R.drawable.bg_3296fa_r5, mIvBmjlSpr);
        GlideUtils.loadImageView(getTargetActivity(), R.mipmap.ic_sel_spr, R.drawable.bg_3296fa_r5, mIvZjlSpr);
    }

    // 设置标题
    private void title () {
        setLeft();
        setTitle("离职申请");
        // The right-hand record action opens LiZhiRecordActivity and, like the date tap, is
        // handled only when Utils.isFastClick() returns true.
        setRightText("记录", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }

                LiZhiRecordActivity.starts(getTargetActivity());
            }
        });
    }

    /**
     * 选择离职日期
     *
     * @param view
     */
    public void selLiZhiDateClick(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        // The picker is reset to now each time it opens, not to the last chosen date.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    /**
     * 签字
     *
     * @param view
     */
    public void qianZiClick(View view) {
        MyQianziActivity.start(getTargetActivity());
    }

    /**
     * 选择部门经理
     *
     * @param view
     */
    public void selBmjlClick(View view) {
        // A filled slot ignores taps until it is cleared with its delete icon. Both current ids go
        // to the picker whichever role is being chosen.
        if ( !mIsSelBmjl ) {
            mIsBmjl = "bmjl";
            SelSprActivity.start(getTargetActivity(), "部门经理", mBmUserId, mZUserId);
        }
    }

    /**
     * 删除部门经理
     *
     * @param view
     */
    public void delBmjlClick(View view) {
        // Resets the slot to its initial state: hidden delete icon, blank texts, empty id and
        // placeholder avatar. This lets selBmjlClick open the picker again.
        if (mIsSelBmjl) {
            mIsSelBmjl = false;
            mIvDelBmjl.setVisibility(View.GONE);
            mTvBmjlUname.setText("");
            mTvHeadNameBmjl.setText("");
            mBmUserId = "";
            GlideUtils.loadImageView(getTargetActivity(), R.mipmap.ic_sel_spr, R.drawable.bg_3296fa_r5, mIvBmjlSpr);
        }
    }

    /**
     * 选择总经理
     *
     * @param view
     */
    public void selZjlClick(View view) {
        if ( !mIsSelZjl ) {
            mIsBmjl = "zjl";
            SelSprActivity.start(getTargetActivity(), "总经理", mBmUserId, mZUserId);
        }

    }

    /**
     * 删除总经理
     *
     * @param view
     */
    public void delZjlClick(View view) {
        // Same reset as delBmjlClick, applied to the general manager slot, so selZjlClick works
        // again.
        if (mIsSelZjl) {
            mIsSelZjl = false;
            mIvDelZjl.setVisibility(View.GONE);
            mTvZjlUname.setText("");
            mTvHeadNameZjl.setText("");
            mZUserId = "";
            GlideUtils.loadImageView(getTargetActivity(), R.mipmap.ic_sel_spr, R.drawable.bg_3296fa_r5, mIvZjlSpr);
        }

    }

    /**
     * 提交离职申请
     *
     * @param view
     */
    public void submitLiZhiClick(View view) {
        String ruzhiDate = mTvRuzhiDate.getText().toString();
        String lizhiDate = mTvLizhiDate.getText().toString();
        String lizhiReason = mEtLizhiReason.getText().toString();
        // 入职信息尚未加载时按未签字处理
        String qianziImg = mRuZhiDateModel == null ? "" : StringUtil.checkStringBlank(mRuZhiDateModel.getQianzi_img());
        // Checks run in this order and only the first failure is shown: leave date, reason,
        // signature, department manager, general manager, then network. The join date is sent as
        // shown, without a check of its own.
        if ( StringUtil.isBlank(lizhiDate)  ) {
            showToast("请选择离职日期");
        } else if ( StringUtil.isBlank(lizhiReason) ) {
            showToast("请输入离职原因");
        } else if ( StringUtil.isBlank(qianziImg) ) {
            showToast("请签字");
        } else if ( StringUtil.isBlank(mBmUserId) ) {
            showToast("请选择部门经理");
        } else if ( StringUtil.isBlank(mZUserId) ) {
            showToast("请选择部总经理");
        } else {
            if ( !NetUtils.isConnected(getTargetActivity()) ) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                // Both dates are converted with StringUtil.getTime using the yyyy-MM-dd pattern
                // before sending, together with the reason, the user id and the two approver ids.
                presenter.addLeaveJob(StringUtil.getTime(ruzhiDate, "yyyy-MM-dd"), StringUtil.getTime(lizhiDate, "yyyy-MM-dd"),
                        lizhiReason, StringUtil.getUserId(), mBmUserId, mZUserId);
            }
        }
    }

    @Override
    public void getJoinTimeSuccess(RuzhiDateModel resultBean) {
        if (resultBean.getData() == null) {
            return;
        }
        mRuZhiDateModel = resultBean.getData();

        if ( !StringUtil.isBlank(mRuZhiDateModel.getRz_time()) ) {
            mTvRuzhiDate.setText(StringUtil.numberDateFormat(mRuZhiDateModel.getRz_time(), "yyyy-MM-dd"));
        }
        // The label is empty for a blank signature and otherwise shows the signed marker.
        mTvQianzhi.setText(StringUtil.isBlank(mRuZhiDateModel.getQianzi_img()) ? "" : "已签字");
    }

    @Override
    public void addLeaveJobSuccess(BaseBean baseBean) {
        // Closing drops the form; no result code is set for the caller.
        hideProgress();
        closeActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Only request code 1 with result code 2 and a non-null Intent is applied; anything else
        // is ignored.
        if ( null != data && requestCode == 1 && resultCode == 2 ) {
            String headImg = StringUtil.checkStringBlank(data.getStringExtra(SelSprSearchActivity.USER_BEAN_HEAD));
            String uanme = StringUtil.checkStringBlank(data.getStringExtra(SelSprSearchActivity.USER_BEAN_NAME));
            String uId = StringUtil.checkStringBlank(data.getStringExtra(SelSprSearchActivity.USER_BEAN_ID));

            String headName = "";
            int visible = View.VISIBLE;
            // A head image hides the initials view and is loaded into the avatar. Without one, the
            // avatar shows text instead: the last two characters of a longer name, so a
            // three-character name "ABC" gives "BC", or the whole name when it has two or fewer
            // characters.
            if ( !StringUtil.isBlank(headImg) ) {
                visible = View.GONE;
            } else {
                if ( uanme.length() > 2 ) {
                    headName = uanme.substring(uanme.length() - 2);
                    headImg = "";
                } else {
                    headName = uanme;
                    headImg = "";
                }
            }

            // The slot is chosen by mIsBmjl. Filling it stores the id, shows the delete icon and
            // sets its flag, so another tap on that slot does nothing.
            if ( mIsBmjl.equals("bmjl") ) {
                mTvHeadNameBmjl.setVisibility(visible);

                mTvBmjlUname.setText(uanme);
                mTvHeadNameBmjl.setText(headName);
                GlideUtils.loadImageView(getTargetActivity(), headImg, R.drawable.bg_3296fa_r5, mIvBmjlSpr);
                mBmUserId = uId;
                mIvDelBmjl.setVisibility(View.VISIBLE);
                mIsSelBmjl = true;
            } else if ( mIsBmjl.equals("zjl") ){
                mTvHeadNameZjl.setVisibility(visible);

                mTvZjlUname.setText(uanme);
                mTvHeadNameZjl.setText(headName);
                GlideUtils.loadImageView(getTargetActivity(), headImg, R.drawable.bg_3296fa_r5, mIvZjlSpr);
                mZUserId = uId;
                mIvDelZjl.setVisibility(View.VISIBLE);
                mIsSelZjl = true;
            }

        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_lizhi_sq;
    }
}
