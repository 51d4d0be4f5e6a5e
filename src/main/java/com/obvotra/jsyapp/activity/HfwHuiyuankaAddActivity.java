/*
 * Lets the user build a new card of type "2", "3" or "4", read from the launch intent. The user
 * picks one of four colours, fills one or more item rows held by HfwHuiyuankaZhiKaXiangAdapter,
 * and enters privileges, validity, usable hours and usage notes. initData reads the stored organ
 * id, sets the labels for the type and seeds the list with one empty row. On submit, fabuClick
 * validates the inputs in order, copies the rows and form fields into an HfwHuiYuanKaAddBody and
 * passes it to the presenter. The success callback returns result code 2 to the caller, which
 * started this screen with request code 1.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwHuiyuankaZhiKaXiangAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaAddBody;
import com.obvotra.jsyapp.bean.HfwHuiyuankaZhiKaXiangModel;
import com.obvotra.jsyapp.contract.HfwHuiyuankaChuZhiAddContract;
import com.obvotra.jsyapp.presenter.HfwHuiyuankaChuZhiAddPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 上传充值卡项
 */
public class HfwHuiyuankaAddActivity extends BaseTitleActivity<HfwHuiyuankaChuZhiAddContract.HfwHuiyuankaChuZhiAddPresenter> implements HfwHuiyuankaChuZhiAddContract.HfwHuiyuankaChuZhiAddView<HfwHuiyuankaChuZhiAddContract.HfwHuiyuankaChuZhiAddPresenter>,View.OnClickListener{

    private ImageView ivCeng;
    private ImageView ivLan;
    private ImageView ivHei;
    private ImageView ivZi;

    private RecyclerView rvCzx;
    private TextView tvAddCzx;

    private ImageView ivCheckTimeYongjiu;
    private LinearLayout ll1;
    private TextView t1, t2, t3, t4, t5;
    private EditText etTqsm, etXuzhi;
    private TextView tvSelYxTime;
    private EditText etTimeKeyong;

    private TextView tvSureSubmit;

    private HfwHuiyuankaZhiKaXiangAdapter mXiangAdapter;

    /**
     * Intent extra key under which startInstance stores the card type, which title() reads back.
     */
    private static String TYPE = "TYPE";
    private String mType; //类型：2.充值，3.积分，4.计次

    /**
     * Validity value sent to the server: "0" while the permanent option is on, otherwise the
     * chosen day in Unix seconds; for example, a Date of 1,700,000,000,000 ms becomes
     * "1700000000".
     */
    private String youxiao_time = "0";
    //有效期

    private String checkColor = "1";
    //1.橙色，2.蓝色，3.黑色,4.紫色

    private String mOrganId = ""; //门店id

    /**
     * True when the ll1 toggle marks the validity as permanent; submit then skips the date check,
     * and picking a date clears the flag again.
     */
    private boolean isTimeChangQi = false;

    /**
     * Rebuilt by initStartDatePick on each tap of the date field, so it stays null until the first
     * tap.
     */
    TimePickerView pvYouXiaoTime;
    private TextView tt1;
    private TextView tt2;
    private TextView tt3;
    private View v1;
    private View v2;
    private View v3;


    /**
     * Starts this screen for a result with request code 1; title() and fabuClick only branch on a
     * type of "2", "3" or "4".
     */
    public static void startInstance(Activity activity, String type) {
        Intent intent = new Intent(activity, HfwHuiyuankaAddActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_chuzhi_huiyuanka_hfw;
    }

    @Override
    public void initView() {

        tt1 = (TextView) findViewById(R.id.tt1);
        ivCeng = (ImageView) findViewById(R.id.iv_ceng);
        ivLan = (ImageView) findViewById(R.id.iv_lan);
        ivHei = (ImageView) findViewById(R.id.iv_hei);
        ivZi = (ImageView) findViewById(R.id.iv_zi);
        tt2 = (TextView) findViewById(R.id.tt2);
        rvCzx = (RecyclerView) findViewById(R.id.rv_czx);
        tvAddCzx = (TextView) findViewById(R.id.tv_add_czx);
        tt3 = (TextView) findViewById(R.id.tt3);
        t1 = (TextView) findViewById(R.id.t1);
        etTqsm = (EditText) findViewById(R.id.et_tqsm);
        v1 = findViewById(R.id.v1);
        t2 = (TextView) findViewById(R.id.t2);
        tvSelYxTime = (TextView) findViewById(R.id.tv_sel_yx_time);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ivCheckTimeYongjiu = (ImageView) findViewById(R.id.iv_check_time_yongjiu);
        t3 = (TextView) findViewById(R.id.t3);
        v2 = findViewById(R.id.v2);
        t4 = (TextView) findViewById(R.id.t4);
        etTimeKeyong = (EditText) findViewById(R.id.et_time_keyong);
        v3 = findViewById(R.id.v3);
        t5 = (TextView) findViewById(R.id.t5);
        etXuzhi = (EditText) findViewById(R.id.et_xuzhi);
        tvSureSubmit = (TextView) findViewById(R.id.tv_sure_submit);

        // The presenter is created after the views are bound, and later receives the body built in
        // fabuClick.
        presenter = new HfwHuiyuankaChuZhiAddPresenter(this);
        StringUtil.setTextBold(tt1, 0.7f);
        StringUtil.setTextBold(tt2, 0.7f);
        StringUtil.setTextBold(tt3, 0.7f);
        StringUtil.setTextBold(tvAddCzx, 0.7f);

        ivCeng.setOnClickListener(this);
        ivLan.setOnClickListener(this);
        ivHei.setOnClickListener(this);
        ivZi.setOnClickListener(this);
        tvAddCzx.setOnClickListener(this);
        tvSureSubmit.setOnClickListener(this);
        ll1.setOnClickListener(this);
        tvSelYxTime.setOnClickListener(this);

        // Draws the default orange selection, because checkColor starts at "1".
        setHuiYuanKaColor();

    }

    //设置会员卡的颜色
    private void setHuiYuanKaColor() {

        // Exactly one swatch gets its checked image and the other three get their unchecked image;
        // any value outside "1" to "4" leaves all images unchanged.
        switch (checkColor) {
            case "1"://橙
                ivCeng.setBackgroundResource(R.mipmap.ic_bg_hyk_ceng_check);
                ivLan.setBackgroundResource(R.mipmap.ic_bg_hyk_lan_uncheck);
                ivHei.setBackgroundResource(R.mipmap.ic_bg_hyk_hei_uncheck);
                ivZi.setBackgroundResource(R.mipmap.ic_bg_hyk_zi_uncheck);
                break;
            case "2"://蓝
                ivCeng.setBackgroundResource(R.mipmap.ic_bg_hyk_ceng_uncheck);
                ivLan.setBackgroundResource(R.mipmap.ic_bg_hyk_lan_check);
                ivHei.setBackgroundResource(R.mipmap.ic_bg_hyk_hei_uncheck);
                ivZi.setBackgroundResource(R.mipmap.ic_bg_hyk_zi_uncheck);
                break;
            case "3"://黑
                ivCeng.setBackgroundResource(R.mipmap.ic_bg_hyk_ceng_uncheck);
                ivLan.setBackgroundResource(R.mipmap.ic_bg_hyk_lan_uncheck);
                ivHei.setBackgroundResource(R.mipmap.ic_bg_hyk_hei_check);
                ivZi.setBackgroundResource(R.mipmap.ic_bg_hyk_zi_uncheck);
                break;
            case "4"://紫
                ivCeng.setBackgroundResource(R.mipmap.ic_bg_hyk_ceng_uncheck);
                ivLan.setBackgroundResource(R.mipmap.ic_bg_hyk_lan_uncheck);
                ivHei.setBackgroundResource(R.mipmap.ic_bg_hyk_hei_uncheck);
                ivZi.setBackgroundResource(R.mipmap.ic_bg_hyk_zi_check);
                break;
        }
    }

    @Override
    public void initData() {
        // Organ id sent with the card, read once before title() and adapter() run.
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // title() must run before adapter(), because adapter() seeds the first row and addXmItem
        // copies mType into it; if the order were swapped, that row would carry a null type.
        title();
        adapter();
    }

    private void adapter() {
        rvCzx.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mXiangAdapter = new HfwHuiyuankaZhiKaXiangAdapter(this);
        rvCzx.setAdapter(mXiangAdapter);

        //默认
        addXmItem();
    }

    /**
     * 填充数据
     */
    private void addXmItem() {
        // Each new row carries the current type and empty price fields; mXiangAdapter.isPost()
        // later gates submission on these rows.
        KeyboardUtils.hideSoftInput(getTargetActivity());
        HfwHuiyuankaZhiKaXiangModel zkModel = new HfwHuiyuankaZhiKaXiangModel();
        zkModel.setType(mType);
        zkModel.setCz_price("");
        zkModel.setS_price("");
        mXiangAdapter.addItem(zkModel);
    }

    private void title() {
        setLeft();
        setTitle("制卡");
        // checkStringBlank is applied to the extra before the switch; the switch has no default,
        // so any other type leaves the layout's own labels and the add button unchanged.
        mType = StringUtil.checkStringBlank(getIntent().getStringExtra(TYPE));
        switch (mType) {
            case "2":
                tt2.setText("充值设置");
                tvAddCzx.setText("+ 添加充值项");
                break;
            case "3":
                tt2.setText("积分规则");
                // Hiding the add button leaves type "3" with only the single row seeded by
                // adapter().
                tvAddCzx.setVisibility(View.GONE);
                break;
            case "4":
                tt2.setText("计次设置");
                tvAddCzx.setText("+ 添加计次项");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ceng:
                // Each swatch redraws only when it changes the selection, so tapping the current
                // colour does nothing.
                if (!checkColor.equals("1")) {
                    checkColor = "1";
                    setHuiYuanKaColor();
                }
                break;
            case R.id.iv_lan:
                if (!checkColor.equals("2")) {
                    checkColor = "2";
                    setHuiYuanKaColor();
                }
                break;
            case R.id.iv_hei:
                if (!checkColor.equals("3")) {
                    checkColor = "3";
                    setHuiYuanKaColor();
                }
                break;
            case R.id.iv_zi:
                if (!checkColor.equals("4")) {
                    checkColor = "4";
                    setHuiYuanKaColor();
                }
                break;
            case R.id.tv_add_czx:
                addXmItem();
                break;
            case R.id.tv_sel_yx_time:
                KeyboardUtils.hideSoftInput(getTargetActivity());
                // A new picker is built on every tap, so its earliest selectable day is the
                // current day at the moment of the tap.
                initStartDatePick();
                pvYouXiaoTime.show();
                break;
            case R.id.tv_sure_submit:
                fabuClick();
                break;
            case R.id.ll1:
                KeyboardUtils.hideSoftInput(getTargetActivity());
                // Turning permanent on clears the shown date and resets youxiao_time to "0".
                // Turning it off does not restore the earlier date, so a date must be picked again
                // before submit passes.
                if (isTimeChangQi) {
                    isTimeChangQi = false;
                    ivCheckTimeYongjiu.setImageResource(R.mipmap.ic_check_off);
                } else {
                    isTimeChangQi = true;
                    ivCheckTimeYongjiu.setImageResource(R.mipmap.ic_check_money_on);
                    tvSelYxTime.setText("");
                    youxiao_time = "0";
                }
                break;
        }
    }

    /**
     * Reused across submits; fabuClick clears it before refilling it, so a repeated submit does
     * not append the rows twice.
     */
    private List<HfwHuiYuanKaAddBody.XiangMuBean> xiangmuList = new ArrayList<>();

    private void fabuClick() {
        // Proceeds only when Utils.isFastClick() returns true.
        if (!Utils.isFastClick()) {
            return;
        }
        String tequanshuoming = etTqsm.getText().toString();
        String tvyouxiaoTime = tvSelYxTime.getText().toString();
        String keyongTime = etTimeKeyong.getText().toString();
        String shiyongtongzhi = etXuzhi.getText().toString();

        // Checks run in a fixed order: rows, privileges, date (skipped when permanent), usable
        // hours, notes, then network. The first failure shows its message and stops. For a type
        // other than "2", "3" or "4", failed rows stop the submit without any message.
        if (!mXiangAdapter.isPost()) {
            if (mType.equals("2")) {
                showToast("请完善充值设置");
            } else if (mType.equals("3")) {
                showToast("请完善积分规则");
            } else if (mType.equals("4")) {
                showToast("请完善计次设置");
            }
            return;
        }

        if (StringUtil.isBlank(tequanshuoming)) {
            showToast("请输入特权说明");
            return;
        }

        if (StringUtil.isBlank(tvyouxiaoTime) && !isTimeChangQi) {
            showToast("请选择有效日期");
            return;
        }

        if (StringUtil.isBlank(keyongTime)) {
            showToast("请输入可用时段");
            return;
        }

        if (StringUtil.isBlank(shiyongtongzhi)) {
            showToast("请输入使用须知");
            return;
        }

        // The progress indicator appears only after every check has passed;
        // hfwgethuiyuankaAddSuccess hides it.
        if (NetUtils.isConnected(getTargetActivity())) {
            showProgress();
        } else {
            showToast("网络链接失败，请检查网络!");
            return;
        }

        xiangmuList.clear();

        HfwHuiYuanKaAddBody chuzhikabody = new HfwHuiYuanKaAddBody();
        chuzhikabody.setBeijingimg_id(checkColor);
        chuzhikabody.setTequan(tequanshuoming);
        List<HfwHuiyuankaZhiKaXiangModel> NetDatas = mXiangAdapter.getData();
        // Each adapter row becomes one XiangMuBean in list order, with content1 taken from
        // cz_price and content2 from s_price, and checkStringBlank applied to both.
        for (HfwHuiyuankaZhiKaXiangModel sumItem : NetDatas) {
            HfwHuiYuanKaAddBody.XiangMuBean xiangmuModel = new HfwHuiYuanKaAddBody.XiangMuBean();
            xiangmuModel.setContent1(StringUtil.checkStringBlank(sumItem.getCz_price()));
            xiangmuModel.setContent2(StringUtil.checkStringBlank(sumItem.getS_price()));
            xiangmuList.add(xiangmuModel);
        }
        chuzhikabody.setKadetailmsg(xiangmuList);
        chuzhikabody.setGoumaixuzhi(shiyongtongzhi);
        // youxiao_time is sent rather than the displayed text, so the server gets Unix seconds or
        // "0", never the yyyy-MM-dd string.
        chuzhikabody.setYouxiaotime(youxiao_time);
        chuzhikabody.setKeyongtime(keyongTime);
        chuzhikabody.setOrgan_id(mOrganId);
        chuzhikabody.setType(mType);
        presenter.hfwgethuiyuankaAdd(chuzhikabody);
        Log.e("post",new Gson().toJson(chuzhikabody));
    }

    private void initStartDatePick() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day are copied onto a Calendar taken at the same moment, so the
        // selectable range starts today and has no upper end.
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

        pvYouXiaoTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e("onTimeSelect.start: ", date + "");
                String time = TimeUtils.dateToString(date, "yyyy-MM-dd");
                // Integer division turns the millisecond time into whole seconds; the label shows
                // the same day as yyyy-MM-dd.
                youxiao_time = date.getTime() / 1000 + "";
                tvSelYxTime.setText(time);
                // Picking a date cancels the permanent option, and the ll1 toggle clears the date,
                // so the two are never both set.
                if (isTimeChangQi) {
                    isTimeChangQi = false;
                    ivCheckTimeYongjiu.setImageResource(R.mipmap.ic_check_off);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")//确认按钮文字
                .setRangDate(startDate, null)//起始终止年月日设定
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setOutSideCancelable(true)
                .isCenterLabel(true)
                .build();
    }

    @Override
    public void hfwgethuiyuankaAddSuccess(BaseBean data) {
        // Result code 2 is set before closing, so the caller that used request code 1 can tell a
        // card was added.
        setResult(2);
        hideProgress();
        closeActivity();
    }
}
