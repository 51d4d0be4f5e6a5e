/*
 * A leave-request form where the user picks a leave type from a bottom sheet, start and end
 * half-days from a date picker, types a duration, and chooses an approver and a copy recipient on
 * other screens whose results come back through onActivityResult. initData creates the presenter,
 * asks it for this month's request count and, when a leave bean arrived in the intent, fills the
 * form for editing. On submit, onClick checks the fields in a fixed order and then asks the
 * presenter for either a new request or a modification; the presenter answers through
 * PostPostQjCountSuccess and PostNoteForLeaveSuccess. The approver and recipient ids, sprId and
 * csrId, are set by either the prefilled bean or the chooser results and are read at submit, while
 * isUpd carries the new-or-edit choice from submit to the success callback.
 */
package com.obvotra.jsyapp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.QingjiatypeAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.GongZhangShenPiRenModel;
import com.obvotra.jsyapp.bean.QingjiaInfoModel;
import com.obvotra.jsyapp.bean.QingjiacountModel;
import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.QingjiaContract;
import com.obvotra.jsyapp.dialog.DatePickerDialog;
import com.obvotra.jsyapp.presenter.QingjiaPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class QingjiaActivity extends BaseTitleActivity<QingjiaContract.QingjiaPresenter> implements QingjiaContract.QingjiaView<QingjiaContract.QingjiaPresenter>, View.OnClickListener {

    /**
     * Log tag, used when the copy recipient result arrives.
     */
    private static final String TAG = "QingjiaActivity";


    private RelativeLayout mLayLeaveClass;
    private ImageView mNext1;
    private TextView mTxtLeaveClass;
    private LinearLayout mVGone;
    private RelativeLayout mLayTimeStart;
    private ImageView mNext2;
    private TextView mTxtTimeStart;
    private RelativeLayout mLayTimeEnd;
    private ImageView mNext3;
    private TextView mTxtTimeEnd;
    private TextView mTxt;
    private ClearEditText mTxtTimeTotal;
    private ImageView mHeadShenpiren;
    private ImageView mPhotoDel;
    private TextView mTxtShenpiren;

    private ImageView mHeadCsr;
    private ImageView mPhotoCsrDel;
    private TextView mTxtCsr;
    private TextView mLeaveSubmit;
    private TextView mTimesLeave;
    private SimpleDateFormat simpleDateFormat;
    private Date date;
    /**
     * 0 before noon, 1 from noon on; handed to the date picker as its preselected half-day.
     */
    private int isShangWu = 0;

    private Dialog dateDialog;
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView recyclerView;
    private QingjiatypeAdapter mQingjiatypeAdapter;

    /**
     * Ids sent to the presenter on submit; the delete buttons clear only the text views, and
     * submit checks those texts, not these ids.
     */
    private String sprId;
    private String sprName;
    private String csrName;
    private String csrId;
    private String sprhead;
    private String csrHead;

    private String userId = "";
    /**
     * Set just before a request is sent, so PostNoteForLeaveSuccess knows whether this was a
     * modification.
     */
    private boolean isUpd = false;

    /**
     * Non-null only when the screen was started with a "qj_bean" extra; its presence switches the
     * form and submit into edit mode.
     */
    private QingjiaInfoModel.DataBean qjinfomodel;
    private TextView mTvSprNameHead;
    private TextView mTvCsrNameHead;

    /**
     * Puts the bean under "qj_bean", the key initData reads back with getSerializableExtra.
     */
    public static Intent startIntent(Context context, QingjiaInfoModel.DataBean mQingjialistbean) {
        Intent intent = new Intent(context, QingjiaActivity.class);
        intent.putExtra("qj_bean", mQingjialistbean);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_qingjia;
    }

    @Override
    public void initView() {
        mTimesLeave = findViewById(R.id.times_leave);
        mLayLeaveClass = findViewById(R.id.lay_leave_class);
        mNext1 = findViewById(R.id.next1);
        mTxtLeaveClass = findViewById(R.id.txt_leave_class);
        mVGone = findViewById(R.id.v_gone);
        mLayTimeStart = findViewById(R.id.lay_time_start);
        mNext2 = findViewById(R.id.next2);
        mTxtTimeStart = findViewById(R.id.txt_time_start);
        mLayTimeEnd = findViewById(R.id.lay_time_end);
        mNext3 = findViewById(R.id.next3);
        mTxtTimeEnd = findViewById(R.id.txt_time_end);
        mTxt = findViewById(R.id.txt);
        mTxtTimeTotal = findViewById(R.id.txt_time_total);
        mVGone = findViewById(R.id.v_gone);
        mHeadShenpiren = findViewById(R.id.head_shenpiren);
        mPhotoDel = findViewById(R.id.photo_del);
        mTxtShenpiren = findViewById(R.id.txt_shenpiren);
        mVGone = findViewById(R.id.v_gone);
        mHeadCsr = findViewById(R.id.head_csr);
        mPhotoCsrDel = findViewById(R.id.photo_csr_del);
        mTxtCsr = findViewById(R.id.txt_csr);
        mLeaveSubmit = findViewById(R.id.leave_submit);

        mTvSprNameHead = findViewById(R.id.tv_spr_name_head); //审批人姓名占位
        mTvCsrNameHead = findViewById(R.id.tv_csr_name_head); //抄送人姓名占位

        // Delete icons stay hidden until a person is picked; onActivityResult makes them visible.
        mPhotoDel.setVisibility(View.INVISIBLE);
        mPhotoCsrDel.setVisibility(View.INVISIBLE);
        // Listeners are attached only after every view above has been looked up, since
        // initListener dereferences them.
        initListener();
    }

    private void initListener() {
        mLayLeaveClass.setOnClickListener(this);
        mLayTimeStart.setOnClickListener(this);
        mLayTimeEnd.setOnClickListener(this);
        mHeadShenpiren.setOnClickListener(this);
        mHeadCsr.setOnClickListener(this);
        mPhotoDel.setOnClickListener(this);
        mPhotoCsrDel.setOnClickListener(this);
        mLeaveSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // userId must be read before the count request that sends it.
        userId = StringUtil.getUserId();

        // The presenter is created here, so initData has to run before any click reaches the
        // submit branch.
        presenter = new QingjiaPresenter(this);

        // When offline only a toast appears, no progress is shown and the monthly count label
        // keeps its layout text.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // This progress is hidden by PostPostQjCountSuccess or by onResume.
            showProgress();
            presenter.PostQjCount(userId);
        }


        // Used in onClick to turn the date below into a string that StringUtil.getDateForString
        // splits into year, month and day.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Captured once per screen, so both date pickers open on this day whatever the fields
        // already hold.
        date = new Date(System.currentTimeMillis());
        // For example hour 14 fails the first test and sets isShangWu to 1; hour 9 sets 0.
        int hours = date.getHours();
        //上午为0，下午为1
        if (hours < 12) {
            isShangWu = 0;
        }
        else if (hours < 24) {
            isShangWu = 1;
        }
        setLeft();
        setTitle("请假申请");
        // The right title button opens the leave record list.
        setRight(true, false, "请假记录", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LeaveRecordActivity.class);
            }
        });

        // Edit mode: fields are filled from the passed bean instead of starting empty.
        if (getIntent().getSerializableExtra("qj_bean") != null) {
            qjinfomodel = (QingjiaInfoModel.DataBean) getIntent().getSerializableExtra("qj_bean");

            // The record button and the monthly count line make sense only for a new request, so
            // both are hidden.
            setRight(false);
            mTimesLeave.setVisibility(View.GONE);
            setTitle("请假申请");
            mTxtLeaveClass.setText(qjinfomodel.getQingjiatype());
            mTxtTimeStart.setText(qjinfomodel.getStarttime());
            mTxtTimeEnd.setText(qjinfomodel.getEndtime());
            mTxtTimeTotal.setText(qjinfomodel.getTianshu());

            sprId = qjinfomodel.getShenpiren_id();
            sprName = StringUtil.checkStringBlank(qjinfomodel.getShenpi_name());
            if (StringUtil.isBlank(qjinfomodel.getShenpi_touxiang())) {
                sprhead = "";
                mTvSprNameHead.setVisibility(View.VISIBLE);
                // Without a photo the last two characters of the name are shown over the
                // placeholder; a three-character name shows its last two, a name of two or fewer
                // is shown whole.
                if (sprName.length() > 2) {
                    mTvSprNameHead.setText(sprName.substring(sprName.length() - 2, sprName.length())); //审批人姓名占位
                } else {
                    mTvSprNameHead.setText(sprName); //审批人姓名占位
                }
            } else {
                mTvSprNameHead.setVisibility(View.GONE);
                sprhead = qjinfomodel.getShenpi_touxiang();
            }
            // Loaded with bg_3296fa_r5 passed as well, so the avatar view is also set when sprhead
            // is empty.
            GlideUtils.loadImageView(QingjiaActivity.this, sprhead, R.drawable.bg_3296fa_r5, mHeadShenpiren);
            mTxtShenpiren.setText(qjinfomodel.getShenpi_name());

            csrId = qjinfomodel.getChaosongren_id();
            csrName = StringUtil.checkStringBlank(qjinfomodel.getChaosongren_name());
            if (StringUtil.isBlank(qjinfomodel.getChaosongren_touxiang())) {
                csrHead = "";
                mTvCsrNameHead.setVisibility(View.VISIBLE);
                if (csrName.length() > 2) {
                    mTvCsrNameHead.setText(csrName.substring(csrName.length() - 2, csrName.length())); //抄送人姓名占位
                } else {
                    mTvCsrNameHead.setText(csrName); //抄送人姓名占位
                }
            } else {
                mTvCsrNameHead.setVisibility(View.GONE);
                csrHead = qjinfomodel.getChaosongren_touxiang();
            }
            GlideUtils.loadImageView(QingjiaActivity.this, csrHead, R.drawable.bg_3296fa_r5, mHeadCsr);
            mTxtCsr.setText(qjinfomodel.getChaosongren_name());
            // In edit mode the delete icons are gone and both avatars disabled, so the approver
            // and copy recipient cannot be changed; type, dates and duration still can.
            mPhotoCsrDel.setVisibility(View.GONE);
            mPhotoDel.setVisibility(View.GONE);

            mHeadCsr.setEnabled(false);
            mHeadShenpiren.setEnabled(false);

            mLeaveSubmit.setText("提交");
        }
    }

    @Override
    public void onClick(View v) {
        // Every handler runs only when Utils.isFastClick returns true.
        if (Utils.isFastClick()) {
            int id = v.getId();
            if (id == R.id.lay_leave_class) {
                dialogSet();
            }
            if (id == R.id.lay_time_start) {
                // Start and end pickers both open on the captured date and half-day, not on the
                // text already in the field.
                showDateDialog(StringUtil.getDateForString(simpleDateFormat.format(date)), true);
            }
            if (id == R.id.lay_time_end) {
                showDateDialog(StringUtil.getDateForString(simpleDateFormat.format(date)), false);
            }
            if (id == R.id.head_shenpiren) {
                // Both choosers use request code 2; onActivityResult tells them apart by result
                // code.
                startActivityForResult(ShenPiRenActivity.startIntent(this, "qj"), 2);
            }
            if (id == R.id.head_csr) {
                startActivityForResult(SelcsrActivity.startIntent(this), 2);
            }
            if (id == R.id.photo_del) {
                // Clearing the approver resets the image and text but keeps sprId; the blank text
                // then blocks submit until someone new is chosen.
                mHeadShenpiren.setImageResource(R.mipmap.ic_sel_spr);
                mPhotoDel.setVisibility(View.INVISIBLE);
                mTvSprNameHead.setVisibility(View.GONE);
                mTxtShenpiren.setText("");
            }
            if (id == R.id.photo_csr_del) {
                mHeadCsr.setImageResource(R.mipmap.ic_sel_spr);
                mPhotoCsrDel.setVisibility(View.INVISIBLE);
                mTvCsrNameHead.setVisibility(View.GONE);
                mTxtCsr.setText("");
            }
            if (id == R.id.leave_submit) {
                String s_begintime = mTxtTimeStart.getText().toString().trim();
                String s_endtime = mTxtTimeEnd.getText().toString().trim();
                String s_tianshu = mTxtTimeTotal.getText().toString().trim();
                String s_qingjiatype = mTxtLeaveClass.getText().toString().trim();
                String s_shenpiren = mTxtShenpiren.getText().toString().trim();
                String s_chaosongren = mTxtCsr.getText().toString().trim();

                // Checks run in this order and stop at the first blank field, so only one toast
                // appears per tap.
                if (StringUtil.isBlank(s_qingjiatype)) {
                    ToastUtils.showCenter(getTargetActivity(), "请选择请假类型");
                } else if (StringUtil.isBlank(s_begintime)) {
                    ToastUtils.showCenter(getTargetActivity(), "请选择开始时间");
                } else if (StringUtil.isBlank(s_endtime)) {
                    ToastUtils.showCenter(getTargetActivity(), "请选择结束时间");
                } else if (StringUtil.isBlank(s_tianshu)) {
                    ToastUtils.showCenter(getTargetActivity(), "请填写时长");
                } else if (StringUtil.isBlank(s_shenpiren)) {
                    ToastUtils.showCenter(getTargetActivity(), "请选择审批人");
                } else if (StringUtil.isBlank(s_chaosongren)) {
                    ToastUtils.showCenter(getTargetActivity(), "请选择抄送人");
                } else {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // A passed-in bean means the existing request is modified by its id;
                        // otherwise a new one is filed under userId.
                        if (null != qjinfomodel) {
                            isUpd = true;
                            presenter.PostLeaveModification(qjinfomodel.getQingjia_id(), s_begintime, s_endtime, s_tianshu, s_qingjiatype, sprId, csrId);
                        } else {
                            isUpd = false;
                            presenter.PostNoteForLeave(userId,
                                    s_begintime,
                                    s_endtime,
                                    s_tianshu,
                                    s_qingjiatype,
                                    sprId,
                                    csrId);
                        }
                    }
                }


            }
        }
    }

    /**
     * The picker is preselected with each of year, month and day reduced by one, plus the current
     * half-day.
     */
    private void showDateDialog(List<Integer> yyyymmdd, boolean isbegintime) {


        DatePickerDialog.Builder dateDialogBuilder = new DatePickerDialog.Builder(this);
        dateDialogBuilder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] index) {


                // Month and day are padded to two digits, e.g. month 3 becomes "03" while 12 stays
                // "12", followed by two spaces and 上午 when index[3] is 0, otherwise 下午.
                String s = index[0] + "-" + (index[1] > 9 ? index[1] : ("0" + index[1])) + "-" + (index[2] > 9 ? index[2] : ("0" + index[2])) + "  " + (index[3] == 0 ? "上午" : "下午");
                if (isbegintime) {
                    mTxtTimeStart.setText(s);
                } else {
                    mTxtTimeEnd.setText(s);
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectYear(yyyymmdd.get(0) - 1)
                .setSelectMonth(yyyymmdd.get(1) - 1)
                .setSelectDay(yyyymmdd.get(2) - 1).setSelectShangWu(isShangWu);
        // A new dialog is built on every tap; the field keeps only the most recent one.
        dateDialog = dateDialogBuilder.create();

        dateDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 covers both choosers; the result code says which bean the intent carries.
        if (requestCode == 2) {
            if (resultCode == NewConstans.SPR_RESULT) {
                // data is dereferenced straight away, so these branches assume the chooser
                // returned an intent with the bean under "sqr_bean".
                GongZhangShenPiRenModel.DataBean sqrBean = (GongZhangShenPiRenModel.DataBean) data.getSerializableExtra("sqr_bean");

                // The approver id comes from getUser_id, while the copy recipient id below comes
                // from getId.
                sprId = sqrBean.getUser_id();
                sprName = StringUtil.checkStringBlank(sqrBean.getUsername());

                if (StringUtil.isBlank(sqrBean.getTouxiang())) {
                    sprhead = "";
                    mTvSprNameHead.setVisibility(View.VISIBLE);
                    if (sprName.length() > 2) {
                        mTvSprNameHead.setText(sprName.substring(sprName.length() - 2, sprName.length())); //审批人姓名占位
                    } else {
                        mTvSprNameHead.setText(sprName); //审批人姓名占位
                    }
                } else {
                    mTvSprNameHead.setVisibility(View.GONE);
                    sprhead = sqrBean.getTouxiang();
                }
                GlideUtils.loadImageView(QingjiaActivity.this, sprhead, R.drawable.bg_3296fa_r5, mHeadShenpiren);
                mTxtShenpiren.setText(sqrBean.getUsername());
                // The delete icon appears only once a person has actually been chosen.
                mPhotoDel.setVisibility(View.VISIBLE);
            }
            if (resultCode == NewConstans.CSR_RESULT) {
                // The copy recipient bean is read under its own key, "csr_bean".
                TxlModel.DataBean csrXqBean = (TxlModel.DataBean) data.getSerializableExtra("csr_bean");

                csrId = csrXqBean.getId();

                Log.e(TAG, "onActivityResult: "+csrXqBean.getUsername() );

                csrName = StringUtil.checkStringBlank(csrXqBean.getUsername());
                if (StringUtil.isBlank(csrXqBean.getTouxiang())) {
                    csrHead = "";
                    mTvCsrNameHead.setVisibility(View.VISIBLE);
                    if (csrName.length() > 2) {
                        mTvCsrNameHead.setText(csrName.substring(csrName.length() - 2, csrName.length())); //抄送人姓名占位
                    } else {
                        mTvCsrNameHead.setText(csrName); //抄送人姓名占位
                    }
                } else {
                    mTvCsrNameHead.setVisibility(View.GONE);
                    csrHead = csrXqBean.getTouxiang();
                }
                // Same avatar rule as the approver: a photo hides the name overlay, no photo shows
                // the last two characters.
                GlideUtils.loadImageView(QingjiaActivity.this, csrHead, R.drawable.bg_3296fa_r5, mHeadCsr);
                mTxtCsr.setText(csrXqBean.getUsername());
                // Shown only after a pick, matching the hidden state set in initView.
                mPhotoCsrDel.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Each tap on the leave type row builds and shows a fresh bottom sheet with its own adapter.
     */
    private void dialogSet() {
        bottomSheetDialog = new BottomSheetDialog(this);

        View viewlove = LayoutInflater.from(this).inflate(R.layout.listview_bottom_choose, null);

        recyclerView = viewlove.findViewById(R.id.rey_bottom);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        // Picking an item closes the sheet and writes the text, which is exactly what submit sends
        // as the leave type.
        mQingjiatypeAdapter = new QingjiatypeAdapter(this, getQjtypedata(), new QingjiatypeAdapter.OnItemSelListener() {
            @Override
            public void onItemSelClick(String text) {
                bottomSheetDialog.dismiss();
                mTxtLeaveClass.setText(text);
            }
        });

        recyclerView.setAdapter(mQingjiatypeAdapter);


        bottomSheetDialog.setContentView(viewlove);
        bottomSheetDialog.show();
    }

    private List<String> getQjtypedata() {
        // Fixed list of eight leave types; the chosen string is submitted unchanged.
        return Arrays.asList("事假", "病假", "年假", "调休", "婚假", "产假", "陪产假", "路途假");
    }

    /**
     * One is added because the request being filled in would be the next of the month; a prior
     * count of 2 shows "第3次".
     */
    @Override
    public void PostPostQjCountSuccess(QingjiacountModel model) {
        // With null data the label is left as it is, but the progress is still hidden.
        if (null != model.getData()) {
            int qj_count = model.getData().getQj_count() + 1;
            mTimesLeave.setText("这是本月第" + qj_count + "次提交请假申请");
        }
        hideProgress();
    }

    @Override
    public void PostNoteForLeaveSuccess(BaseBean bean) {
        // Shows the server's message, sets QJ_UPDATE_RESULT only for modifications, then closes
        // the screen.
        ToastUtils.showCenter(getTargetActivity(), bean.getMsg());
        if (isUpd) {
            setResult(NewConstans.QJ_UPDATE_RESULT);
        }
        closeActivity();
    }

    /**
     * Hides any progress left showing, such as when returning from the chooser screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideProgress();
    }
}
