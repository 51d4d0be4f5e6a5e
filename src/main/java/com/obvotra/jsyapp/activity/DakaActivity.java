/*
 * Shows one user's four attendance slots for a day (morning on-duty, morning off-duty, afternoon
 * on-duty, afternoon off-duty) and lets the user punch while the BSSID of the connected Wi-Fi is
 * in the server's list. A Wi-Fi broadcast receiver starts tryGetWifiMac, whose result goes to
 * onGetMacSucceeded, which asks the presenter for the day; a picked date or a successful punch
 * also reloads it. PostDakahomebyorganSuccess stores the response beans, then clockAmS, clockAmX,
 * clockPmS and clockPmX run as a chain that stops at the first slot with status 0 and sets which
 * submit buttons are visible. Only after that does the Wi-Fi check enable or disable the visible
 * buttons, and for any day but today every button is hidden. currentDate is the shared state: its
 * exact form decides whether the screen treats the day as today.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.DakaModel;
import com.obvotra.jsyapp.contract.DakaContract;
import com.obvotra.jsyapp.presenter.DakaPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is both the presenter's view, receiving PostDakahomebyorganSuccess,
 * PostDakahomebyorganError and PostDakatjSuccess, and the single click listener for the four
 * submit buttons, the date text and mIv1; the presenter itself is created in initData.
 */
public class DakaActivity extends BaseTitleActivity<DakaContract.DakaPresenter> implements DakaContract.DakaView<DakaContract.DakaPresenter>, View.OnClickListener {

    private static final String TAG = "DakaActivity";
    private TextView mClockStatueTagAmX;
    private TextView mClockStatueTagPmS;
    private TextView mClockStatueTagPmX;
    private TextView mWorkTimeAmX;
    private TextView mWorkTimePmX;
    private TextView mTvNiNameDaka;
    private TextView mTvTimeDaka;
    private TextView mWorkTimeAmS;
    private TextView mWorkTimePmS;
    private TextView mClockStatueAmS;
    private TextView mClockStatueTagAmS;
    private TextView mClockStatueAmX;
    private TextView mClockStatuePmS;
    private TextView mClockStatuePmX;
    /**
     * One submit button per slot. The clock* chain decides which are visible; afterwards
     * PostDakahomebyorganSuccess and wufadaka change only the image, caption and enabled state of
     * buttons that are already visible, so a button can be shown but disabled.
     */
    private ImageView mClockSubmitAmS;
    private ImageView mClockSubmitAmX;
    private ImageView mClockSubmitPmS;
    private ImageView mClockSubmitPmX;
    private NestedScrollView mNsvDaka;
    /**
     * Each TextClock is shown and hidden together with its submit button and caption, never on its
     * own.
     */
    private TextClock mClockSubmitTimeAmS;
    private TextClock mClockSubmitTimeAmX;
    private TextClock mClockSubmitTimePmS;
    private TextClock mClockSubmitTimePmX;
    private TextView mClockSubmitTxtAmS;
    private TextView mClockSubmitTxtAmX;
    private TextView mClockSubmitTxtPmS;
    private TextView mClockSubmitTxtPmX;
    /**
     * Built once by initDatePickYMD with a range that ends on the day the activity started;
     * onClick moves it to the current time before each show.
     */
    TimePickerView pvTime;
    private View mIvLAmS;
    private View mIvLAmX;
    private ImageView mIvAmS;
    private ImageView mIvAmX;
    private ImageView mIvPmS;
    private ImageView mIvPmX;
    private View mV;
    private ConstraintLayout mClHead;
    private RelativeLayout mRlHeadDaka;
    private View mV2;
    private View mIvLPmS;
    private LinearLayout mLlClockStatueAmS;
    private LinearLayout mLlClockStatueAmX;
    private LinearLayout mLlClockStatuePmS;
    private LinearLayout mLlClockStatuePmX;
    /**
     * Warning text made visible by wufadaka and made invisible when the current BSSID is found in
     * WIFI_MAC_RESULTS.
     */
    private TextView mTisiBuzaikaoqinfanwei;
    private ImageView mIv1;
    /**
     * Replaces mNsvDaka when the morning on-duty status is 6; see PostDakahomebyorganSuccess.
     */
    private ImageView mIvJiejiari;
    /**
     * Kept so unregisterWifiReceiver can remove the same instance that registerWifiReceiver added.
     */
    private WifiStateBroadcastReceive mReceive;
    private ImageView mCirHead;
    private TextView mTvHeadName;


    /**
     * Both ids are read from SharePreferencesUtil in initData and sent with the day query and with
     * every punch request, in opposite argument orders.
     */
    private String userId = "";
    private String organId = "";
    private String curDate = "";
    /**
     * Shared day key. It is today's date as yyyy-MM-dd in today-mode, or the picked date plus "
     * 23:59:59" for any other day; several methods compare it with today's yyyy-MM-dd string, so
     * only the first form counts as today.
     */
    private String currentDate = "";//系统日期 yyyy-MM-dd
    /**
     * Date chosen in the picker as yyyy-MM-dd; empty until the first pick and read only in
     * branches where currentDate is not today.
     */
    private String selDate = "";

    /**
     * BSSID of the connected Wi-Fi, the text "获取失败" when it could not be read, or empty after a
     * Wi-Fi disconnect.
     */
    private String WIFI_MAC_REQUEST = "";
    /**
     * wifi_id of the entry whose MAC last matched WIFI_MAC_REQUEST. isContainWifi writes it only
     * on a match, so after a miss it keeps the earlier value and is still sent with punches.
     */
    private String WIFI_MAC_REQUEST_ID = "";
    /**
     * Beans from the latest successful day query; all stay null until the first
     * PostDakahomebyorganSuccess, and the four slot beans feed both the clock* chain and the click
     * handlers.
     */
    DakaModel.DataBean dataBean = null;
    DakaModel.DataBean.UserInfoBean userInfoBean = null;
    DakaModel.DataBean.Work1Bean workAmsBean = null;
    DakaModel.DataBean.Work2Bean workAmxBean = null;
    DakaModel.DataBean.Work3Bean workPmsBean = null;
    DakaModel.DataBean.Work4Bean workPmxBean = null;
    /**
     * Allowed Wi-Fi entries from the latest response; the success handler swaps in the response's
     * own list and checks it for null before matching.
     */
    List<DakaModel.DataBean.WifiInfoBean> WIFI_MAC_RESULTS = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_daka;
    }

    @Override
    public void initView() {
        mV = findViewById(R.id.v);
        mClHead = (ConstraintLayout) findViewById(R.id.cl_head);
        mRlHeadDaka = (RelativeLayout) findViewById(R.id.rlHeadDaka);
        mCirHead =  findViewById(R.id.cir_head);
        mTvHeadName =  findViewById(R.id.tv_head_name);
        mTvNiNameDaka = (TextView) findViewById(R.id.tvNiNameDaka);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mTvTimeDaka = (TextView) findViewById(R.id.tvTimeDaka);
        mV2 = findViewById(R.id.v2);
        mNsvDaka = (NestedScrollView) findViewById(R.id.nsv_daka);
        mIvAmS = (ImageView) findViewById(R.id.iv_am_s);
        mWorkTimeAmS = (TextView) findViewById(R.id.work_time_am_s);
        mLlClockStatueAmS = (LinearLayout) findViewById(R.id.ll_clock_statue_am_s);
        mClockStatueAmS = (TextView) findViewById(R.id.clock_statue_am_s);
        mClockStatueTagAmS = (TextView) findViewById(R.id.clock_statue_tag_am_s);
        mIvLAmS = findViewById(R.id.iv_l_am_s);
        mClockSubmitAmS = (ImageView) findViewById(R.id.clock_submit_am_s);
        mClockSubmitTxtAmS = (TextView) findViewById(R.id.clock_submit_txt_am_s);
        mClockSubmitTimeAmS = (TextClock) findViewById(R.id.clock_submit_time_am_s);
        mIvAmX = (ImageView) findViewById(R.id.iv_am_x);
        mWorkTimeAmX = (TextView) findViewById(R.id.work_time_am_x);
        mLlClockStatueAmX = (LinearLayout) findViewById(R.id.ll_clock_statue_am_x);
        mClockStatueAmX = (TextView) findViewById(R.id.clock_statue_am_x);
        mClockStatueTagAmX = (TextView) findViewById(R.id.clock_statue_tag_am_x);
        mIvLAmX = findViewById(R.id.iv_l_am_x);
        mClockSubmitAmX = (ImageView) findViewById(R.id.clock_submit_am_x);
        mClockSubmitTxtAmX = (TextView) findViewById(R.id.clock_submit_txt_am_x);
        mClockSubmitTimeAmX = (TextClock) findViewById(R.id.clock_submit_time_am_x);
        mIvPmS = (ImageView) findViewById(R.id.iv_pm_s);
        mWorkTimePmS = (TextView) findViewById(R.id.work_time_pm_s);
        mLlClockStatuePmS = (LinearLayout) findViewById(R.id.ll_clock_statue_pm_s);
        mClockStatuePmS = (TextView) findViewById(R.id.clock_statue_pm_s);
        mClockStatueTagPmS = (TextView) findViewById(R.id.clock_statue_tag_pm_s);
        mIvLPmS = findViewById(R.id.iv_l_pm_s);
        mClockSubmitPmS = (ImageView) findViewById(R.id.clock_submit_pm_s);
        mClockSubmitTxtPmS = (TextView) findViewById(R.id.clock_submit_txt_pm_s);
        mClockSubmitTimePmS = (TextClock) findViewById(R.id.clock_submit_time_pm_s);
        mIvPmX = (ImageView) findViewById(R.id.iv_pm_x);
        mWorkTimePmX = (TextView) findViewById(R.id.work_time_pm_x);
        mLlClockStatuePmX = (LinearLayout) findViewById(R.id.ll_clock_statue_pm_x);
        mClockStatuePmX = (TextView) findViewById(R.id.clock_statue_pm_x);
        mClockStatueTagPmX = (TextView) findViewById(R.id.clock_statue_tag_pm_x);
        mClockSubmitPmX = (ImageView) findViewById(R.id.clock_submit_pm_x);
        mClockSubmitTxtPmX = (TextView) findViewById(R.id.clock_submit_txt_pm_x);
        mClockSubmitTimePmX = (TextClock) findViewById(R.id.clock_submit_time_pm_x);
        mTisiBuzaikaoqinfanwei = (TextView) findViewById(R.id.tisi_buzaikaoqinfanwei);
        mIvJiejiari = (ImageView) findViewById(R.id.iv_jiejiari);

        // Only the submit buttons, the date text and mIv1 get this listener, and onClick's two
        // switches cover exactly these six ids.
        mClockSubmitAmS.setOnClickListener(this);
        mClockSubmitAmX.setOnClickListener(this);
        mClockSubmitPmS.setOnClickListener(this);
        mClockSubmitPmX.setOnClickListener(this);
        mTvTimeDaka.setOnClickListener(this);
        mIv1.setOnClickListener(this);
    }

    @Override
    public void initData() {
        userId = SharePreferencesUtil.getString(this, "user_id");
        organId = SharePreferencesUtil.getString(this, "organ_id");

        // initDatePickYMD runs first so currentDate holds today's date before anything can call
        // getData. Nothing here loads the day directly; a load starts from onGetMacSucceeded, a
        // picker selection or a successful punch.
        initDatePickYMD();
        presenter = new DakaPresenter(this);
        setLeft();
        setTitle("打卡");
        // The statistics link opens DakatongjiActivity with the loaded user bean;
        // Utils.isFastClick gates repeated taps, and before the first successful load userInfoBean
        // is null so a tap does nothing.
        setRightText("统计", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    if (userInfoBean != null) {
                        startActivity(DakatongjiActivity.startTongji(DakaActivity.this, userInfoBean));
                    }
                }
            }
        });

        // Registering the receiver lets a Wi-Fi connected broadcast start tryGetWifiMac, which in
        // turn can load the day.
        wifiManager();
    }

    //WifiManager
    private void wifiManager() {
        registerWifiReceiver();
    }

    /**
     * Sends the day query only when NetUtils reports a connection; otherwise it only shows a toast
     * and the screen keeps its previous contents. Callers pass the already converted value of
     * currentDate, not currentDate itself.
     */
    private void getData(String currentDate) {
        if (!NetUtils.iConnected(this)) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Argument order here is organId then userId, the reverse of PostDakatj in onClick.
            presenter.PostDakahomebyorgan(organId, userId, currentDate);
        }
    }

    /**
     * Puts today's date into currentDate and the date text, then builds pvTime with a range from a
     * fixed start up to today, so future days cannot be picked.
     */
    private void initDatePickYMD() {
        //初始化系统时间日期
        currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));//当前时间
        curDate = currentDate;
        mTvTimeDaka.setText(currentDate);

        //控制时间范围(如果不设置范围，则使用前面默认设置的时间范围)
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 0 here is January.
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Splits currentDate on its first and last '-' into year, month and day text; for a month
        // written "07" Integer.parseInt gives 7 and the call below passes 6, which is July in
        // Calendar's zero-based months.
        String sub = currentDate.substring(0, currentDate.indexOf("-"));
        String subMonth = currentDate.substring(currentDate.indexOf("-") + 1, currentDate.lastIndexOf("-"));
        String subDay = currentDate.substring(currentDate.lastIndexOf("-") + 1, currentDate.length());
        endDate.set(Integer.parseInt(sub), Integer.parseInt(subMonth) - 1, Integer.parseInt(subDay));
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Runs when the user confirms a date; mTvTimeDaka shows the pick even if the reload
            // then stops at the network check.
            @Override
            public void onTimeSelect(Date date, View v) {
                //年月日（不含时分秒）
                selDate = TimeUtils.dateToString(date, "yyyy-MM-dd");

                // Resetting to today first means the test below compares the pick with the real
                // date rather than with what an earlier pick left in currentDate.
                currentDate = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));//当前时间
                mTvTimeDaka.setText(selDate);

                // Picking today keeps the plain yyyy-MM-dd form and switches the screen back to
                // today-mode. Any other day gets " 23:59:59" appended, so picked day D becomes "D
                // 23:59:59", no longer equals today's string, and the success handler hides all
                // submit buttons.
                if (currentDate.equals(selDate)) {
                    currentDate = selDate;
                    Log.e(TAG, "onTimeSelect.selDate: " + currentDate);
                } else {
                    currentDate = selDate + " 23:59:59";
                    Log.e(TAG, "onTimeSelect.currentDate: " + currentDate);
                }

                // The query receives what StringUtil.getStringToDates returns for currentDate
                // under the yyyy-MM-dd HH:mm:ss pattern, as a string; onGetMacSucceeded and
                // PostDakatjSuccess repeat the same conversion, so every reload sends one format.
                getData(String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM-dd HH:mm:ss")));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//设置显示的部分
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)//外部是否可点击
                .isCyclic(false)//是否循环滚动
                .setDate(selectedDate)//默认选中
                .setRangDate(startDate, endDate)//控制时间范围(如果不设置范围，则使用前面默认设置的时间范围)
                .isCenterLabel(true)
                .build();
    }

    /**
     * Linear search of the server's Wi-Fi list for an entry whose MAC equals category, the current
     * BSSID. The first match wins: its wifi_id goes into WIFI_MAC_REQUEST_ID and true is returned.
     * An empty list returns false and leaves the stored id unchanged.
     */
    public boolean isContainWifi(List<DakaModel.DataBean.WifiInfoBean> mList, String category) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getMac().equals(category)) {
                WIFI_MAC_REQUEST_ID = mList.get(i).getWifi_id();
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a day query result in a fixed order: store the beans, write the scheduled time
     * labels, let the clock* chain set which submit buttons are visible, then run the Wi-Fi check,
     * which edits only visible buttons. Running the Wi-Fi check before the chain would apply it to
     * the previous load's set of buttons.
     */
    @Override
    public void PostDakahomebyorganSuccess(DakaModel bean) {
        dataBean = bean.getData();
        userInfoBean = dataBean.getUser_info();
        workAmsBean = dataBean.getWork1();
        workAmxBean = dataBean.getWork2();
        workPmsBean = dataBean.getWork3();
        workPmxBean = dataBean.getWork4();

        userInfo(userInfoBean);

        if (WIFI_MAC_RESULTS != null) {
            WIFI_MAC_RESULTS.clear();
        }
        // From here on the Wi-Fi check matches against the list from this response.
        WIFI_MAC_RESULTS = dataBean.getWifi_info();

        // These four only write the scheduled time labels and change no visibility.
        workAms(workAmsBean);
        workAmx(workAmxBean);
        workPms(workPmsBean);
        workPmx(workPmxBean);


        // Morning on-duty status 6 hides the whole slot list and shows mIvJiejiari instead, and
        // the clock* chain is skipped, so submit visibility is not recomputed for this load.
        if (workAmsBean.getWkinfo_am() == 6) {
            mNsvDaka.setVisibility(View.GONE);
            mIvJiejiari.setVisibility(View.VISIBLE);
        } else {
            mNsvDaka.setVisibility(View.VISIBLE);
            mIvJiejiari.setVisibility(View.GONE);
            // Only clockAmS is called here; each step calls the next only when its own status is
            // not 0, so the chain stops at the first slot still waiting for a punch.
            clockAmS();
        }


        // Today-mode test: currentDate must equal today's date string exactly, so a picked past
        // day, which carries " 23:59:59", always takes the else branch.
        if (currentDate.equals(TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())))) {

            if (WIFI_MAC_RESULTS != null) {
                // A null list skips both branches, leaving the buttons as the chain set them and
                // the warning as it was.
                if (isContainWifi(WIFI_MAC_RESULTS, WIFI_MAC_REQUEST)) {
                    Log.e(TAG, "onGetMacSucceeded1: " + WIFI_MAC_REQUEST);
                    mTisiBuzaikaoqinfanwei.setVisibility(View.INVISIBLE);
                    // Only buttons the chain left visible are switched back to the active image,
                    // caption and enabled state, which undoes an earlier wufadaka on those
                    // buttons.
                    if (mClockSubmitAmS.getVisibility() == View.VISIBLE) {
                        mClockSubmitAmS.setImageResource(R.mipmap.ic_submit_daka);
                        mClockSubmitTxtAmS.setText("上班打卡");
                        mClockSubmitAmS.setEnabled(true);
                    }
                    if (mClockSubmitAmX.getVisibility() == View.VISIBLE) {
                        mClockSubmitAmX.setImageResource(R.mipmap.ic_submit_daka);
                        mClockSubmitTxtAmX.setText("下班打卡");
                        mClockSubmitAmX.setEnabled(true);
                    }
                    if (mClockSubmitPmS.getVisibility() == View.VISIBLE) {
                        mClockSubmitPmS.setImageResource(R.mipmap.ic_submit_daka);
                        mClockSubmitTxtPmS.setText("上班打卡");
                        mClockSubmitPmS.setEnabled(true);
                    }
                    if (mClockSubmitPmX.getVisibility() == View.VISIBLE) {
                        mClockSubmitPmX.setImageResource(R.mipmap.ic_submit_daka);
                        mClockSubmitTxtPmX.setText("下班打卡");
                        mClockSubmitPmX.setEnabled(true);
                    }

                } else {
                    Log.e(TAG, "onGetMacSucceeded2: " + WIFI_MAC_REQUEST);
                    // No entry matches the current BSSID: the warning is shown and the visible
                    // buttons are greyed out and disabled.
                    wufadaka();
                }
            }
        } else {
            // Any other day is read-only: every submit button, caption and clock is hidden,
            // whatever the chain decided.
            mClockSubmitAmS.setVisibility(View.GONE);
            mClockSubmitTxtAmS.setVisibility(View.GONE);
            mClockSubmitTimeAmS.setVisibility(View.GONE);

            mClockSubmitAmX.setVisibility(View.GONE);
            mClockSubmitTxtAmX.setVisibility(View.GONE);
            mClockSubmitTimeAmX.setVisibility(View.GONE);

            mClockSubmitPmS.setVisibility(View.GONE);
            mClockSubmitTxtPmS.setVisibility(View.GONE);
            mClockSubmitTimePmS.setVisibility(View.GONE);

            mClockSubmitPmX.setVisibility(View.GONE);
            mClockSubmitTxtPmX.setVisibility(View.GONE);
            mClockSubmitTimePmX.setVisibility(View.GONE);

        }

        // Progress is hidden at the end of this method whichever branch was taken.
        hideProgress();
    }

    /**
     * Only error code 2 is acted on: the message is shown, progress is hidden, and a background
     * thread waits 2000 ms before closeActivity. Any other code leaves the progress indicator and
     * the screen as they were.
     */
    @Override
    public void PostDakahomebyorganError(int errcode, String msg) {
        if (errcode == 2) {
            showToast(msg);
            hideProgress();
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    closeActivity();
                }
            }.start();
        }
    }

    /**
     * 判断上午上班打卡的状态
     */
    private void clockAmS() {
        /**
         * 上班：
         *      未打卡 0
         *      已打卡 1
         *      迟到 2
         *      早退 3
         *      缺卡 4
         *      矿工 5
         */
        if (workAmsBean.getWkinfo_am() == 0) {
            // Status 0, not yet punched: every slot's status text is reset to "未打卡" with its icon
            // removed, and only the morning on-duty button group is shown. The chain ends here, so
            // the later slots keep this layout.
            mClockStatueAmS.setText("未打卡");
            mClockStatueAmS.setCompoundDrawables(null, null, null, null);

            mClockStatueAmX.setText("未打卡");
            mClockStatueAmX.setCompoundDrawables(null, null, null, null);


            mClockStatuePmS.setText("未打卡");
            mClockStatuePmS.setCompoundDrawables(null, null, null, null);

            mClockStatuePmX.setText("未打卡");
            mClockStatuePmX.setCompoundDrawables(null, null, null, null);

            //上午上班
            mClockStatueAmS.setVisibility(View.VISIBLE);
            mClockSubmitAmS.setVisibility(View.VISIBLE);
            mClockSubmitTxtAmS.setVisibility(View.VISIBLE);
            mClockSubmitTimeAmS.setVisibility(View.VISIBLE);
            mClockStatueTagAmS.setVisibility(View.GONE);

            //上午下班
            mClockStatueAmX.setVisibility(View.VISIBLE);
            mClockSubmitAmX.setVisibility(View.GONE);
            mClockSubmitTxtAmX.setVisibility(View.GONE);
            mClockSubmitTimeAmX.setVisibility(View.GONE);
            mClockStatueTagAmX.setVisibility(View.GONE);

            //下午
            mClockStatuePmS.setVisibility(View.VISIBLE);
            mClockSubmitPmS.setVisibility(View.GONE);
            mClockSubmitTxtPmS.setVisibility(View.GONE);
            mClockSubmitTimePmS.setVisibility(View.GONE);
            mClockStatueTagPmS.setVisibility(View.GONE);


            //下午
            mClockStatuePmX.setVisibility(View.VISIBLE);
            mClockSubmitPmX.setVisibility(View.GONE);
            mClockSubmitTxtPmX.setVisibility(View.GONE);
            mClockSubmitTimePmX.setVisibility(View.GONE);
            mClockStatueTagPmX.setVisibility(View.GONE);
        } else {
            // Any non-zero status hides the morning on-duty button group and then shows the
            // recorded result.
            mClockSubmitAmS.setVisibility(View.GONE);
            mClockSubmitTxtAmS.setVisibility(View.GONE);
            mClockSubmitTimeAmS.setVisibility(View.GONE);
            if (workAmsBean.getWkinfo_am() == 1 || workAmsBean.getWkinfo_am() == 2 || workAmsBean.getWkinfo_am() == 3) {
                String workAmTime = StringUtil.getIntegerTime(workAmsBean.getWork_am(), "yyyy-MM-dd HH:mm");
                // getIntegerTime is asked for yyyy-MM-dd HH:mm, 16 characters; substring from
                // index 11 drops the 10-character date and the space, leaving HH:mm, so a punch at
                // 08:52 shows "08:52 已打卡".
                mClockStatueAmS.setText(workAmTime.substring(11, workAmTime.length()) + " 已打卡");
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_ydk_tag, null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mClockStatueAmS.setCompoundDrawables(drawable, null, null, null);
                mClockStatueAmS.setCompoundDrawablePadding(10);//调整图标和文字的距离

                // Statuses 2 and 3 add a tag beside the punch time; status 1 shows the time and
                // icon and leaves the tag as it is.
                if (workAmsBean.getWkinfo_am() == 2) {
                    mClockStatueTagAmS.setVisibility(View.VISIBLE);
                    mClockStatueTagAmS.setText("迟到");
                }
                if (workAmsBean.getWkinfo_am() == 3) {
                    mClockStatueTagAmS.setVisibility(View.VISIBLE);
                    mClockStatueTagAmS.setText("早退");
                }
            } else if (workAmsBean.getWkinfo_am() == 4) {
                // Statuses 4 and 5 hide the status text and show only the tag. A status outside 1
                // to 5 changes nothing here beyond hiding the button group.
                mClockStatueTagAmS.setVisibility(View.VISIBLE);
                mClockStatueTagAmS.setText("缺卡");
                mClockStatueAmS.setVisibility(View.GONE);
            } else if (workAmsBean.getWkinfo_am() == 5) {
                mClockStatueTagAmS.setVisibility(View.VISIBLE);
                mClockStatueTagAmS.setText("矿工");
                mClockStatueAmS.setVisibility(View.GONE);
            }
            // Reached for every non-zero status, so the morning off-duty slot is evaluated next.
            clockAmX();
        }
    }

    /**
     * 判断上午下班打卡的状态
     */
    private void clockAmX() {
        /**
         * 下班：
         *      未打卡 0
         *      已打卡 1
         *      迟到 2
         *      早退 3
         *      缺卡 4
         *      矿工 5
         */
        if (workAmxBean.getXbinfo_am() == 0) {
            // Morning off-duty status 0: its button group is the only one shown and the later
            // slots are labelled "未打卡". The chain stops here.
            mClockStatueAmX.setText("未打卡");
            mClockStatueAmX.setCompoundDrawables(null, null, null, null);

            mClockStatuePmS.setText("未打卡");
            mClockStatuePmS.setCompoundDrawables(null, null, null, null);

            mClockStatuePmX.setText("未打卡");
            mClockStatuePmX.setCompoundDrawables(null, null, null, null);

            //上班
            mClockStatueAmS.setVisibility(View.VISIBLE);
            mClockSubmitAmS.setVisibility(View.GONE);
            mClockSubmitTxtAmS.setVisibility(View.GONE);
            mClockSubmitTimeAmS.setVisibility(View.GONE);

            //下班
            mClockStatueAmX.setVisibility(View.VISIBLE);
            mClockSubmitAmX.setVisibility(View.VISIBLE);
            mClockSubmitTxtAmX.setVisibility(View.VISIBLE);
            mClockSubmitTimeAmX.setVisibility(View.VISIBLE);
            mClockStatueTagAmX.setVisibility(View.GONE);

            //下午
            mClockStatuePmS.setVisibility(View.VISIBLE);
            mClockSubmitPmS.setVisibility(View.GONE);
            mClockSubmitTxtPmS.setVisibility(View.GONE);
            mClockSubmitTimePmS.setVisibility(View.GONE);
            mClockStatueTagPmS.setVisibility(View.GONE);


            //下午
            mClockStatuePmX.setVisibility(View.VISIBLE);
            mClockSubmitPmX.setVisibility(View.GONE);
            mClockSubmitTxtPmX.setVisibility(View.GONE);
            mClockSubmitTimePmX.setVisibility(View.GONE);
            mClockStatueTagPmX.setVisibility(View.GONE);
        } else {
            // Non-zero status: zero is the reference moment and two the scheduled morning off-duty
            // time, both as integers from the StringUtil helpers; Integer.parseInt throws
            // NumberFormatException if a helper returns anything but a number in int range.
            int zero = 0;
            int two = 0;
            String workTime = "";
            if (currentDate.equals(TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())))) {
                workTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                // In today-mode zero comes from StringUtil.gettimestamp and two joins today's date
                // from workTime with the scheduled time, for example "D 12:00:00" for day D and an
                // off-duty time of 12:00:00.
                zero = Integer.parseInt(StringUtil.gettimestamp());
                two = Integer.parseInt(StringUtil.getTime(workTime.substring(0, workTime.indexOf(" ")) + " " + workAmxBean.getXiabantime_am(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                // For another day zero is the converted currentDate, which ends in 23:59:59, and
                // two joins selDate with the scheduled time, so the end of that day is compared
                // with its off-duty time.
                zero = Integer.parseInt(String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM-dd HH:mm:ss")));
                two = Integer.parseInt(StringUtil.getTime(selDate + " " + workAmxBean.getXiabantime_am(), "yyyy-MM-dd HH:mm:ss"));
            }
            Log.e(TAG, "clockAmX1: " + zero);
            Log.e(TAG, "clockAmX2: " + two);

            // Before the scheduled off-duty time the off-duty button group is shown even though a
            // status exists, and the later slots are labelled "未打卡"; a tap then only shows the
            // not-yet-time toast, because onClick makes the same comparison.
            if (zero < two) {
                mClockStatueAmX.setText("未打卡");
                mClockStatueAmX.setCompoundDrawables(null, null, null, null);

                mClockStatuePmS.setText("未打卡");
                mClockStatuePmS.setCompoundDrawables(null, null, null, null);

                mClockStatuePmX.setText("未打卡");
                mClockStatuePmX.setCompoundDrawables(null, null, null, null);

                //上班
                mClockStatueAmS.setVisibility(View.VISIBLE);
                mClockSubmitAmS.setVisibility(View.GONE);
                mClockSubmitTxtAmS.setVisibility(View.GONE);
                mClockSubmitTimeAmS.setVisibility(View.GONE);

                //下班
                mClockStatueAmX.setVisibility(View.VISIBLE);
                mClockSubmitAmX.setVisibility(View.VISIBLE);
                mClockSubmitTxtAmX.setVisibility(View.VISIBLE);
                mClockSubmitTimeAmX.setVisibility(View.VISIBLE);
                mClockStatueTagAmX.setVisibility(View.GONE);

                //下午
                mClockStatuePmS.setVisibility(View.VISIBLE);
                mClockSubmitPmS.setVisibility(View.GONE);
                mClockSubmitTxtPmS.setVisibility(View.GONE);
                mClockSubmitTimePmS.setVisibility(View.GONE);
                mClockStatueTagPmS.setVisibility(View.GONE);


                //下午
                mClockStatuePmX.setVisibility(View.VISIBLE);
                mClockSubmitPmX.setVisibility(View.GONE);
                mClockSubmitTxtPmX.setVisibility(View.GONE);
                mClockSubmitTimePmX.setVisibility(View.GONE);
                mClockStatueTagPmX.setVisibility(View.GONE);

            } else {
                // At or after the scheduled time the button group is hidden and the recorded
                // status is shown by the same 1 to 5 rules clockAmS uses.
                mClockSubmitAmX.setVisibility(View.GONE);
                mClockSubmitTxtAmX.setVisibility(View.GONE);
                mClockSubmitTimeAmX.setVisibility(View.GONE);
                if (workAmxBean.getXbinfo_am() == 1 || workAmxBean.getXbinfo_am() == 2 || workAmxBean.getXbinfo_am() == 3) {
                    String xiabanAmTime = StringUtil.getIntegerTime(workAmxBean.getXiaban_am(), "yyyy-MM-dd HH:mm");
                    mClockStatueAmX.setText(xiabanAmTime.substring(11, xiabanAmTime.length()) + " 已打卡");
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_ydk_tag, null);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mClockStatueAmX.setCompoundDrawables(drawable, null, null, null);
                    mClockStatueAmX.setCompoundDrawablePadding(10);//调整图标和文字的距离

                    if (workAmxBean.getXbinfo_am() == 2) {
                        mClockStatueTagAmX.setVisibility(View.VISIBLE);
                        mClockStatueTagAmX.setText("迟到");
                    }
                    if (workAmxBean.getXbinfo_am() == 3) {
                        mClockStatueTagAmX.setVisibility(View.VISIBLE);
                        mClockStatueTagAmX.setText("早退");
                    }
                } else if (workAmxBean.getXbinfo_am() == 4) {
                    mClockStatueTagAmX.setVisibility(View.VISIBLE);
                    mClockStatueTagAmX.setText("缺卡");
                    mClockStatueAmX.setVisibility(View.GONE);
                } else if (workAmxBean.getXbinfo_am() == 5) {
                    Log.e(TAG, "clockAmX:矿工 ");
                    mClockStatueTagAmX.setVisibility(View.VISIBLE);
                    mClockStatueTagAmX.setText("矿工");
                    mClockStatueAmX.setVisibility(View.GONE);
                }

            }
            // Runs after both branches, so the afternoon on-duty slot is always evaluated once the
            // morning off-duty status is non-zero.
            clockPmS();
        }
    }

    /**
     * 判断下午上班打卡的状态
     */
    private void clockPmS() {
        /**
         *      未打卡 0
         *      已打卡 1
         *      迟到 2
         *      早退 3
         *      缺卡 4
         *      矿工 5
         */
        if (workPmsBean.getWkinfo_pm() == 0) {
            // Afternoon on-duty status 0: the reference moment is compared with workAmxBean's
            // morning off-duty time, computed the same way as in clockAmX, to choose which button
            // group to show.
            int zero = 0;
            int two = 0;
            String workTime = "";
            if (currentDate.equals(TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())))) {
                workTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                zero = Integer.parseInt(StringUtil.gettimestamp());
                two = Integer.parseInt(StringUtil.getTime(workTime.substring(0, workTime.indexOf(" ")) + " " + workAmxBean.getXiabantime_am(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                zero = Integer.parseInt(String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM-dd HH:mm:ss")));
                two = Integer.parseInt(StringUtil.getTime(selDate + " " + workAmxBean.getXiabantime_am(), "yyyy-MM-dd HH:mm:ss"));
            }

            // Before that time the morning off-duty group stays available and the afternoon
            // on-duty one is hidden; from that time on it is the other way round. With an off-duty
            // time of 12:00:00, a check at 11:40 shows the morning off-duty button and one at
            // 12:10 shows the afternoon on-duty button.
            if (zero < two) {
                mClockStatueAmX.setText("未打卡");
                mClockStatueAmX.setCompoundDrawables(null, null, null, null);

                //上午下班
                mClockStatueAmX.setVisibility(View.VISIBLE);
                mClockSubmitAmX.setVisibility(View.VISIBLE);
                mClockSubmitTxtAmX.setVisibility(View.VISIBLE);
                mClockSubmitTimeAmX.setVisibility(View.VISIBLE);

                //下午
                mClockStatuePmS.setVisibility(View.VISIBLE);
                mClockSubmitPmS.setVisibility(View.GONE);
                mClockSubmitTxtPmS.setVisibility(View.GONE);
                mClockSubmitTimePmS.setVisibility(View.GONE);
                mClockStatueTagPmS.setVisibility(View.GONE);
            } else {
                //上午下班
                mClockStatueAmX.setVisibility(View.VISIBLE);
                mClockSubmitAmX.setVisibility(View.GONE);
                mClockSubmitTxtAmX.setVisibility(View.GONE);
                mClockSubmitTimeAmX.setVisibility(View.GONE);

                //下午
                mClockStatuePmS.setVisibility(View.VISIBLE);
                mClockSubmitPmS.setVisibility(View.VISIBLE);
                mClockSubmitTxtPmS.setVisibility(View.VISIBLE);
                mClockSubmitTimePmS.setVisibility(View.VISIBLE);
                mClockStatueTagPmS.setVisibility(View.GONE);
            }

            //下午
            mClockStatuePmS.setText("未打卡");
            // In either branch both afternoon texts are reset to "未打卡" with icons removed, the
            // morning on-duty and afternoon off-duty groups are hidden, and the chain stops
            // without calling clockPmX.
            mClockStatuePmS.setCompoundDrawables(null, null, null, null);//去除drawableleft

            mClockStatuePmX.setText("未打卡");
            mClockStatuePmX.setCompoundDrawables(null, null, null, null);//去除drawableleft

            //上班
            mClockStatueAmS.setVisibility(View.VISIBLE);
            mClockSubmitAmS.setVisibility(View.GONE);
            mClockSubmitTxtAmS.setVisibility(View.GONE);
            mClockSubmitTimeAmS.setVisibility(View.GONE);


            //下午
            mClockStatuePmX.setVisibility(View.VISIBLE);
            mClockSubmitPmX.setVisibility(View.GONE);
            mClockSubmitTxtPmX.setVisibility(View.GONE);
            mClockSubmitTimePmX.setVisibility(View.GONE);
            mClockStatueTagPmX.setVisibility(View.GONE);
        } else {
            // Non-zero status: the afternoon on-duty group is hidden and the recorded result is
            // shown, with the same 1 to 5 rules as the morning slots.
            mClockSubmitPmS.setVisibility(View.GONE);
            mClockSubmitTxtPmS.setVisibility(View.GONE);
            mClockSubmitTimePmS.setVisibility(View.GONE);
            if (workPmsBean.getWkinfo_pm() == 1 || workPmsBean.getWkinfo_pm() == 2 || workPmsBean.getWkinfo_pm() == 3) {
                String workPmTime = StringUtil.getIntegerTime(workPmsBean.getWork_pm(), "yyyy-MM-dd HH:mm");
                mClockStatuePmS.setText(workPmTime.substring(11, workPmTime.length()) + " 已打卡");
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_ydk_tag, null);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mClockStatuePmS.setCompoundDrawables(drawable, null, null, null);
                mClockStatuePmS.setCompoundDrawablePadding(10);//调整图标和文字的距离

                if (workPmsBean.getWkinfo_pm() == 2) {
                    mClockStatueTagPmS.setVisibility(View.VISIBLE);
                    mClockStatueTagPmS.setText("迟到");
                }
                if (workPmsBean.getWkinfo_pm() == 3) {
                    mClockStatueTagPmS.setVisibility(View.VISIBLE);
                    mClockStatueTagPmS.setText("早退");
                }
            } else if (workPmsBean.getWkinfo_pm() == 4) {
                mClockStatueTagPmS.setVisibility(View.VISIBLE);
                mClockStatueTagPmS.setText("缺卡");
                mClockStatuePmS.setVisibility(View.GONE);
            } else if (workPmsBean.getWkinfo_pm() == 5) {
                mClockStatueTagPmS.setVisibility(View.VISIBLE);
                mClockStatueTagPmS.setText("矿工");
                mClockStatuePmS.setVisibility(View.GONE);
            }
            // Only a non-zero afternoon on-duty status reaches the last slot.
            clockPmX();
        }
    }

    /**
     * 判断下班打卡的状态
     */
    private void clockPmX() {
        /**
         *      未打卡 0
         *      已打卡 1
         *      迟到 2
         *      早退 3
         *      缺卡 4
         *      矿工 5
         */
        if (workPmxBean.getXbinfo_pm() == 0) {
            //下午下班
            mClockStatuePmX.setText("未打卡");

            //上班
            mClockStatueAmS.setVisibility(View.VISIBLE);
            // Afternoon off-duty status 0: only the afternoon off-duty group is shown. Here only
            // the status text is replaced, so any icon set on it earlier stays.
            mClockSubmitAmS.setVisibility(View.GONE);
            mClockSubmitTxtAmS.setVisibility(View.GONE);
            mClockSubmitTimeAmS.setVisibility(View.GONE);

            //上午下班
            mClockStatueAmX.setVisibility(View.VISIBLE);
            mClockSubmitAmX.setVisibility(View.GONE);
            mClockSubmitTxtAmX.setVisibility(View.GONE);
            mClockSubmitTimeAmX.setVisibility(View.GONE);

            //下午上班
            mClockStatuePmS.setVisibility(View.VISIBLE);
            mClockSubmitPmS.setVisibility(View.GONE);
            mClockSubmitTxtPmS.setVisibility(View.GONE);
            mClockSubmitTimePmS.setVisibility(View.GONE);

            //下午
            mClockStatuePmX.setVisibility(View.VISIBLE);
            mClockSubmitPmX.setVisibility(View.VISIBLE);
            mClockSubmitTxtPmX.setVisibility(View.VISIBLE);
            mClockSubmitTimePmX.setVisibility(View.VISIBLE);
            mClockStatueTagPmX.setVisibility(View.GONE);
        } else {
            // Non-zero status: the same comparison as in clockAmX, but against the afternoon
            // off-duty time from workPmxBean.
            int zero = 0;
            int two = 0;
            String workTime = "";
            if (currentDate.equals(TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())))) {
                workTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                zero = Integer.parseInt(StringUtil.gettimestamp());
                two = Integer.parseInt(StringUtil.getTime(workTime.substring(0, workTime.indexOf(" ")) + " " + workPmxBean.getXiabantime_pm(), "yyyy-MM-dd HH:mm:ss"));
            } else {
                zero = Integer.parseInt(String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM-dd HH:mm:ss")));
                two = Integer.parseInt(StringUtil.getTime(selDate + " " + workPmxBean.getXiabantime_pm(), "yyyy-MM-dd HH:mm:ss"));
            }

            // Before that time only the afternoon off-duty group is shown and its text becomes
            // "未打卡"; a tap on the button then only shows the not-yet-time toast, since onClick
            // makes the same comparison.
            if (zero < two) {
                mClockStatuePmX.setText("未打卡");

                //上班
                mClockStatueAmS.setVisibility(View.VISIBLE);
                mClockSubmitAmS.setVisibility(View.GONE);
                mClockSubmitTxtAmS.setVisibility(View.GONE);
                mClockSubmitTimeAmS.setVisibility(View.GONE);

                //上午下班
                mClockStatueAmX.setVisibility(View.VISIBLE);
                mClockSubmitAmX.setVisibility(View.GONE);
                mClockSubmitTxtAmX.setVisibility(View.GONE);
                mClockSubmitTimeAmX.setVisibility(View.GONE);


                //下午上班
                mClockStatuePmS.setVisibility(View.VISIBLE);
                mClockSubmitPmS.setVisibility(View.GONE);
                mClockSubmitTxtPmS.setVisibility(View.GONE);
                mClockSubmitTimePmS.setVisibility(View.GONE);

                //下午
                mClockStatuePmX.setVisibility(View.VISIBLE);
                mClockSubmitPmX.setVisibility(View.VISIBLE);
                mClockSubmitTxtPmX.setVisibility(View.VISIBLE);
                mClockSubmitTimePmX.setVisibility(View.VISIBLE);
                mClockStatueTagPmX.setVisibility(View.GONE);
            } else {
                // From the scheduled time on, the group is hidden and the recorded result is shown
                // with the 1 to 5 rules used by the other slots.
                mClockSubmitPmX.setVisibility(View.GONE);
                mClockSubmitTxtPmX.setVisibility(View.GONE);
                mClockSubmitTimePmX.setVisibility(View.GONE);
                if (workPmxBean.getXbinfo_pm() == 1 || workPmxBean.getXbinfo_pm() == 2 || workPmxBean.getXbinfo_pm() == 3) {
                    String xiabanPmTime = StringUtil.getIntegerTime(workPmxBean.getXiaban_pm(), "yyyy-MM-dd HH:mm");
                    mClockStatuePmX.setText(xiabanPmTime.substring(11, xiabanPmTime.length()) + " 已打卡");
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_ydk_tag, null);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mClockStatuePmX.setCompoundDrawables(drawable, null, null, null);
                    mClockStatuePmX.setCompoundDrawablePadding(10);//调整图标和文字的距离

                    if (workPmxBean.getXbinfo_pm() == 2) {
                        mClockStatueTagPmX.setVisibility(View.VISIBLE);
                        mClockStatueTagPmX.setText("迟到");
                    }
                    if (workPmxBean.getXbinfo_pm() == 3) {
                        mClockStatueTagPmX.setVisibility(View.VISIBLE);
                        mClockStatueTagPmX.setText("早退");
                    }
                } else if (workPmxBean.getXbinfo_pm() == 4) {
                    mClockStatueTagPmX.setVisibility(View.VISIBLE);
                    mClockStatueTagPmX.setText("缺卡");
                    mClockStatuePmX.setVisibility(View.GONE);
                } else if (workPmxBean.getXbinfo_pm() == 5) {
                    mClockStatueTagPmX.setVisibility(View.VISIBLE);
                    mClockStatueTagPmX.setText("矿工");
                    mClockStatuePmX.setVisibility(View.GONE);
                }

            }

        }
    }


    @Override
    public void PostDakatjSuccess(BaseBean bean) {
        // After a successful punch the same day is requested again, so the chain and the Wi-Fi
        // check redraw everything from server data.
        getData(String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM-dd HH:mm:ss")));
    }

    //console:----------------------------用户信息----------------------------
    /*
     * 用户信息
     */
    private void userInfo(DakaModel.DataBean.UserInfoBean bean){
        // The initials text holds the last two characters of the name; Math.max keeps the start
        // index at 0, so a one-character name is shown whole and a three-character name loses its
        // first character.
        if (!StringUtil.isBlank(bean.getUsername())) {
            //显示名字的后两个字
            mTvHeadName.setText(bean.getUsername().substring(Math.max(0, bean.getUsername().length() - 2)));
        }
        mTvNiNameDaka.setText(StringUtil.checkStringBlank(bean.getUsername()));

        //有头像的话显示头像，否则显示默认背景
        String headimg = "";
        // With a non-blank avatar path the initials text is hidden and the path is loaded;
        // otherwise the initials stay visible and headimg stays empty, with R.drawable.yuan_60
        // passed to GlideUtils alongside it.
        if (!StringUtil.isBlank(bean.getTouxiang())) {
            mTvHeadName.setVisibility(View.GONE);
            headimg = StringUtil.checkStringBlank(bean.getTouxiang());
        }else {
            mTvHeadName.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageViewToxiang(getTargetActivity(), headimg, R.drawable.yuan_60, mCirHead);
    }

    //console:----------------------------上班打卡----------------------------上班打卡
    //console:----------------------------上班打卡----------------------------上班打卡
    //console:----------------------------上班打卡----------------------------上班打卡

    /*
     * 上午上班
     */
    private void workAms(DakaModel.DataBean.Work1Bean bean) {
        // The label shows the scheduled time without seconds: everything before the last ':' is
        // kept, so "08:30:00" becomes "08:30". The value must contain a ':', since with none
        // lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        String worktimeAmEnd = StringUtil.checkStringBlank(bean.getWorktime_am_end());
        mWorkTimeAmS.setText("上班时间  " + worktimeAmEnd.substring(0, worktimeAmEnd.lastIndexOf(":")));

        String.valueOf(StringUtil.getStringToDates(currentDate + " " + bean.getWorktime_am_end(), "yyyy-MM-dd HH:mm:ss"));
    }

    /*
     * 上午下班
     */
    private void workAmx(DakaModel.DataBean.Work2Bean bean) {
        // Same trimming as workAms, applied to the morning off-duty time.
        String xiabantimeAm = StringUtil.checkStringBlank(bean.getXiabantime_am());
        mWorkTimeAmX.setText("下班时间  " + xiabantimeAm.substring(0, xiabantimeAm.lastIndexOf(":")));
    }

    /*
     * 下午上班
     */
    private void workPms(DakaModel.DataBean.Work3Bean bean) {
        // Same trimming, applied to the afternoon on-duty time from worktime_pm_end.
        String worktimePmEnd = StringUtil.checkStringBlank(bean.getWorktime_pm_end());
        mWorkTimePmS.setText("上班时间  " + worktimePmEnd.substring(0, worktimePmEnd.lastIndexOf(":")));
    }

    /*
     * 下午下班
     */
    private void workPmx(DakaModel.DataBean.Work4Bean bean) {
        // Same trimming, applied to the afternoon off-duty time.
        String xiabantimePm = StringUtil.checkStringBlank(bean.getXiabantime_pm());
        mWorkTimePmX.setText("下班时间  " + xiabantimePm.substring(0, xiabantimePm.lastIndexOf(":")));
    }

    /**
     * 点击监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The first switch handles the four submit buttons and the second the date controls; each
        // id matches a case in only one of them. Every punch sends PostDakatj with userId, organId
        // and WIFI_MAC_REQUEST_ID. Buttons disabled by wufadaka deliver no clicks, so these cases
        // run only for enabled buttons.
        switch (view.getId()) {
            // The morning on-duty punch has no time check; it only needs a network connection.
            case R.id.clock_submit_am_s:
                if (!NetUtils.iConnected(DakaActivity.this)) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.PostDakatj(userId, organId, WIFI_MAC_REQUEST_ID);
                }
                break;
            case R.id.clock_submit_pm_s:
                // The afternoon on-duty punch is refused while the current moment is before the
                // morning off-duty time from workAmxBean, the same boundary clockPmS uses to swap
                // the two button groups.
                int zero = Integer.parseInt(StringUtil.gettimestamp());
                String workTime = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                int two = Integer.parseInt(StringUtil.getTime(workTime.substring(0, workTime.indexOf(" ")) + " " + workAmxBean.getXiabantime_am(), "yyyy-MM-dd HH:mm:ss"));

                if (zero < two) {
                    showToast("还未到下班时间");
                } else if (!NetUtils.iConnected(DakaActivity.this)) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.PostDakatj(userId, organId, WIFI_MAC_REQUEST_ID);
                }
                break;
            case R.id.clock_submit_pm_x:
                // The afternoon off-duty punch is refused before the afternoon off-duty time. This
                // case and the morning off-duty case below send without a network check.
                int zeroPm = Integer.parseInt(StringUtil.gettimestamp());
                String workTimePm = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                int twoPm = Integer.parseInt(StringUtil.getTime(workTimePm.substring(0, workTimePm.indexOf(" ")) + " " + workPmxBean.getXiabantime_pm(), "yyyy-MM-dd HH:mm:ss"));

                if (zeroPm < twoPm) {
                    showToast("还未到下班时间");
                } else {
                    // The row is redrawn at once from the previously loaded getXiaban_pm value.
                    // The punch request's success reloads the day so the server state replaces it.
                    mClockSubmitPmX.setVisibility(View.GONE);
                    mClockSubmitTxtPmX.setVisibility(View.GONE);
                    mClockSubmitTimePmX.setVisibility(View.GONE);
                    // Index 11 skips the date and the space of the yyyy-MM-dd HH:mm text, leaving
                    // HH:mm, as in clockPmX.
                    String xiabanPmTime = StringUtil.getIntegerTime(workPmxBean.getXiaban_pm(), "yyyy-MM-dd HH:mm");
                    mClockStatuePmX.setText(xiabanPmTime.substring(11, xiabanPmTime.length()) + " 已打卡");
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_ydk_tag, null);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mClockStatuePmX.setCompoundDrawables(drawable, null, null, null);
                    mClockStatuePmX.setCompoundDrawablePadding(10);//调整图标和文字的距离
                    // Progress is hidden again by PostDakahomebyorganSuccess after the reload that
                    // PostDakatjSuccess starts.
                    showProgress();
                    presenter.PostDakatj(userId, organId, WIFI_MAC_REQUEST_ID);
                }
                break;
            case R.id.clock_submit_am_x:
                // Morning off-duty punch: refused before the morning off-duty time; otherwise the
                // row is redrawn from getXiaban_am before the request is sent, like the afternoon
                // off-duty case.
                int zeroAm = Integer.parseInt(StringUtil.gettimestamp());
                String workTimeAm = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
                int twoAm = Integer.parseInt(StringUtil.getTime(workTimeAm.substring(0, workTimeAm.indexOf(" ")) + " " + workAmxBean.getXiabantime_am(), "yyyy-MM-dd HH:mm:ss"));

                if (zeroAm < twoAm) {
                    showToast("还未到下班时间");
                } else {
                    mClockSubmitAmX.setVisibility(View.GONE);
                    mClockSubmitTxtAmX.setVisibility(View.GONE);
                    mClockSubmitTimeAmX.setVisibility(View.GONE);
                    String xiabanAmTime = StringUtil.getIntegerTime(workAmxBean.getXiaban_am(), "yyyy-MM-dd HH:mm");
                    mClockStatueAmX.setText(xiabanAmTime.substring(11, xiabanAmTime.length()) + " 已打卡");
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_ydk_tag, null);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mClockStatueAmX.setCompoundDrawables(drawable, null, null, null);
                    mClockStatueAmX.setCompoundDrawablePadding(10);//调整图标和文字的距离
                    showProgress();
                    presenter.PostDakatj(userId, organId, WIFI_MAC_REQUEST_ID);
                }
                break;
        }
        switch (view.getId()) {
            case R.id.tvTimeDaka://显示日期选择弹框，并重置为当前时间
            case R.id.iv1:
                Log.e("onClick: ", Calendar.getInstance() + "");
                // The picker is moved to the current date before each show, so an earlier
                // selection is not kept as its default.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;

        }

    }

    /*
     * 无法打卡
     */
    private void wufadaka() {
        // Shows the warning and, for each submit button the chain left visible, swaps in the
        // inactive image, sets the caption to "无法打卡" and disables it; hidden buttons are left as
        // they are.
        mTisiBuzaikaoqinfanwei.setVisibility(View.VISIBLE);
        if (mClockSubmitAmS.getVisibility() == View.VISIBLE) {
            mClockSubmitAmS.setImageResource(R.mipmap.ic_unsubmit_daka);
            mClockSubmitTxtAmS.setText("无法打卡");
            mClockSubmitAmS.setEnabled(false);
        }
        if (mClockSubmitAmX.getVisibility() == View.VISIBLE) {
            mClockSubmitAmX.setImageResource(R.mipmap.ic_unsubmit_daka);
            mClockSubmitTxtAmX.setText("无法打卡");
            mClockSubmitAmX.setEnabled(false);
        }
        if (mClockSubmitPmS.getVisibility() == View.VISIBLE) {
            mClockSubmitPmS.setImageResource(R.mipmap.ic_unsubmit_daka);
            mClockSubmitTxtPmS.setText("无法打卡");
            mClockSubmitPmS.setEnabled(false);
        }
        if (mClockSubmitPmX.getVisibility() == View.VISIBLE) {
            mClockSubmitPmX.setImageResource(R.mipmap.ic_unsubmit_daka);
            mClockSubmitTxtPmX.setText("无法打卡");
            mClockSubmitPmX.setEnabled(false);
        }
    } //无法打卡


    //----------------------------WifiManager
    //----------------------------wifi管理类
    //----------------------------wifi管理类


    public void onGetMacSucceeded(String result) {
        // A null or empty BSSID is replaced by the text "获取失败", so WIFI_MAC_REQUEST is never empty
        // right after a lookup. Each lookup then reloads the current day, which runs the Wi-Fi
        // match against the new value.
        WIFI_MAC_REQUEST = TextUtils.isEmpty(result) ? "获取失败" : result;
        getData(String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM-dd HH:mm:ss")));
    }


    /*
     * API 27 及以上先检查定位权限和定位服务，再读取 WiFi 的 BSSID
     */
    public void tryGetWifiMac() {
        // On API 27 and above the BSSID is read only when fine location permission is granted and
        // a location provider is on. Otherwise the permission request or the settings dialog is
        // shown, and the read is retried from onRequestPermissionsResult or onActivityResult, both
        // using request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {//>=android8.1
            //判断是否已经赋予定位权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //如果没有赋予定位权限就需要请求用户授予
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
                        , 1);
            } else {
                if (!isLocationServiceEnable()) {//判断定位服务是否开启
                    //定位服务未开启，请求打开定位服务
                    showLocationAlertDialog();
                } else {
                    String result = getWifiMac();
                    onGetMacSucceeded(result);
                }
            }
        } else {
            // Older API levels read the BSSID directly, without either check.
            String result = getWifiMac();
            onGetMacSucceeded(result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the location permission request from tryGetWifiMac; a grant retries
        // the whole lookup, which may still stop at the location-service check. An empty result
        // array counts as a refusal.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tryGetWifiMac();
            } else {
                Toast.makeText(this, "您拒绝了APP启用定位服务", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 here is the return from the location settings screen; the lookup is
        // retried whatever resultCode is, and shows the dialog again if location is still off.
        if (requestCode == 1) {
            tryGetWifiMac();
        }
    }

    /**
     * Asks the user to open the system location settings. The positive button starts them for
     * result with request code 1; the negative button only closes the dialog, so no lookup happens
     * until the next trigger.
     */
    private void showLocationAlertDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("APP需要您手动开启定位权限，是否继续？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    /**
     * 获取当前连接 WiFi 的 BSSID，取不到时返回 null
     *
     * @return
     */
    public String getWifiMac() {
        // The BSSID is taken from the current connection info of the application context's
        // WifiManager.
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
        String mac = mWifiInfo.getBSSID();
        Log.e(TAG, "getWifiMac: " + mac);
        // The fixed value compared here is returned as null, which onGetMacSucceeded then replaces
        // with "获取失败".
        return "02:00:00:00:00:00".equals(mac) ? null : mac;
    }

    /**
     * 判断定位服务是否开启，GPS或者网络定位开启一个就认为是开启的
     *
     * @return true 表示开启
     */
    public boolean isLocationServiceEnable() {
        // Location counts as on if either the GPS or the network provider is enabled.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * 注册状态广播
     */
    public void registerWifiReceiver() {
        // The receiver is created once and reused; the filter covers Wi-Fi on/off, Wi-Fi network
        // state and connectivity changes.
        if (mReceive == null) {
            mReceive = new WifiStateBroadcastReceive();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context, which outlives this activity, so onDestroy has to
        // unregister it or the receiver would keep calling methods of a destroyed activity.
        getApplicationContext().registerReceiver(mReceive, intentFilter);
    }

    /**
     * 取消广播
     */
    public void unregisterWifiReceiver() {
        // The null check makes a second call do nothing, and clearing mReceive lets
        // registerWifiReceiver create a fresh instance.
        if (mReceive != null) {
            getApplicationContext().unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before the base class teardown runs.
        unregisterWifiReceiver();
        super.onDestroy();
    }

    /**
     * As an inner class it calls tryGetWifiMac and wufadaka and writes WIFI_MAC_REQUEST on the
     * activity instance. Broadcasts for "android.net.wifi.STATE_CHANGE" match neither test in
     * onReceive and have no effect.
     */
    class WifiStateBroadcastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            //监听wifi的打开与关闭，与wifi的连接无关
            if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
                // Wi-Fi on/off changes are only logged; switching Wi-Fi off does not by itself
                // clear the BSSID in this branch.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e("TAG", "wifiState:" + wifiState);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        Log.e(TAG, "onReceive: WIFI_STATE_DISABLED");
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        Log.e(TAG, "onReceive: WIFI_STATE_DISABLING");
                        break;
                }
            }

            //监听网络连接，
            // 包括Mobile和Wi-Fi的连接变化
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // The network info is read from the broadcast extras; a broadcast without it is
                // ignored.
                NetworkInfo mWiFiNetworkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (mWiFiNetworkInfo != null) {
                    // A Wi-Fi state other than connected-and-available counts as a disconnect.
                    // Changes on other network types do not clear the stored BSSID.
                    if (NetworkInfo.State.CONNECTED == mWiFiNetworkInfo.getState() && mWiFiNetworkInfo.isAvailable()) {
                        //监听Wifi的连接状态即是否连上了一个有效可用的WiFi
                        if (mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            // A newly connected, available Wi-Fi starts a fresh BSSID lookup,
                            // which can end in a day reload.
                            Log.e(TAG, getConnectionType(mWiFiNetworkInfo.getType()) + "连上");
                            //获取wifi信息
                            tryGetWifiMac();
                            Log.e(TAG, "onReceive.Mac.ENABLED: " + WIFI_MAC_REQUEST);
                        }
                    } else if (mWiFiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        //未连接或不可用
                        Log.e(TAG, getConnectionType(mWiFiNetworkInfo.getType()) + "断开");
                        // Clearing the BSSID means the next load finds no match unless a new
                        // lookup sets it, and the visible buttons are disabled at once without
                        // waiting for a reload.
                        WIFI_MAC_REQUEST = "";
                        wufadaka();
                        Log.e(TAG, "onReceive.Mac.DISABLING: " + WIFI_MAC_REQUEST);
                    }
                }
            }
        }

        /**
         * Label used only in log output: mobile and Wi-Fi types get text, any other type an empty
         * string.
         */
        private String getConnectionType(int type) {
            String connType = "";
            if (type == ConnectivityManager.TYPE_MOBILE) {
                connType = "3G网络数据";
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                connType = "WIFI网络";
            }
            return connType;
        }
    }
}
