/*
 * Collects the fields of a new asset record and submits them. The device is picked on
 * XxbxSheBeiQueryActivity, whose result fills shebei_id and the name, model and price views.
 * Purchase and warranty dates come from a date picker and are kept as Unix-second strings.
 * Supplier id and name come from stored preferences, and the purchase id and purchaser come from
 * the launching intent. Saving validates the required fields, builds a PostXxbxZiChanAddModel and
 * sends it through the presenter; on success it posts the "ZI_CAN_ADD" event, opens
 * ErWeiMaZcActivity with a summary and closes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.PostXxbxZiChanAddModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.XxbxZiChanAddContract;
import com.obvotra.jsyapp.presenter.XxbxZiChanAddPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class XxbxZiChanAddActivity extends BaseTitleActivity<XxbxZiChanAddContract.XxbxZiChanAddPresenter> implements XxbxZiChanAddContract.XxbxZiChanAddView<XxbxZiChanAddContract.XxbxZiChanAddPresenter>, View.OnClickListener {
    /**
     * Form values sent on save. Each stays empty until filled, and the save handler rejects an
     * empty serial, device, date or location.
     */
    private String caigoufang = "";
    private String xulie_num = "";
    private String shebei_id = "";
    private String gongying_id = "";
    private String caigou_id = "";
    /**
     * Purchase and warranty times as seconds since the epoch in string form, set only by the date
     * picker.
     */
    private String caigou_time = "";
    private String zhibao_time = "";
    private String weizhi = "";

    private TextView mTv1;
    private EditText mTvXuliehao;
    private RelativeLayout mRlShebei;
    private TextView mTv2;
    private TextView mTvName;
    private TextView mTv3;
    private TextView mTvXinghao;
    private TextView mTv4;
    private TextView mTvPrice;
    private TextView mTv5;
    private TextView mTvGongyingshang;
    private TextView mTv6;
    private TextView mTvCaigoufang;
    private RelativeLayout mRlTimeCaigou;
    private TextView mTv7;
    private TextView mTvCaigouTime;
    private RelativeLayout mRlTimeZibao;
    private TextView mTv8;
    private TextView mTvZhibaoTime;
    private TextView mTv9;
    private EditText mTvWeizhi;
    private TextView mTvBaocun;

    @Override
    public int setContentView() {
        return R.layout.activity_xxbx_zi_chan_add;
    }

    @Override
    public void initView() {
        mTv1 = (TextView) findViewById(R.id.tv_1);
        mTvXuliehao = (EditText) findViewById(R.id.tv_xuliehao);
        mRlShebei = (RelativeLayout) findViewById(R.id.rl_shebei);
        mTv2 = (TextView) findViewById(R.id.tv_2);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTv3 = (TextView) findViewById(R.id.tv_3);
        mTvXinghao = (TextView) findViewById(R.id.tv_xinghao);
        mTv4 = (TextView) findViewById(R.id.tv_4);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mTv5 = (TextView) findViewById(R.id.tv_5);
        mTvGongyingshang = (TextView) findViewById(R.id.tv_gongyingshang);
        mTv6 = (TextView) findViewById(R.id.tv_6);
        mTvCaigoufang = (TextView) findViewById(R.id.tv_caigoufang);
        mRlTimeCaigou = (RelativeLayout) findViewById(R.id.rl_time_caigou);
        mTv7 = (TextView) findViewById(R.id.tv_7);
        mTvCaigouTime = (TextView) findViewById(R.id.tv_caigou_time);
        mRlTimeZibao = (RelativeLayout) findViewById(R.id.rl_time_zibao);
        mTv8 = (TextView) findViewById(R.id.tv_8);
        mTvZhibaoTime = (TextView) findViewById(R.id.tv_zhibao_time);
        mTv9 = (TextView) findViewById(R.id.tv_9);
        mTvWeizhi = (EditText) findViewById(R.id.tv_weizhi);
        mTvBaocun = (TextView) findViewById(R.id.tv_baocun);

        mRlShebei.setOnClickListener(this);
        mRlTimeCaigou.setOnClickListener(this);
        mRlTimeZibao.setOnClickListener(this);
        mTvBaocun.setOnClickListener(this);

        /**
         * 其他设置
         */
        setLeft();
        setTitle("新增");
        presenter = new XxbxZiChanAddPresenter(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with caigou_id and caigoufang. Both are passed on
        // unchanged: caigou_id in the request and caigoufang in the success summary.
        caigou_id = bundle.getString("caigou_id");
        caigoufang = bundle.getString("caigoufang");
        mTvCaigoufang.setText(caigoufang);

        // The stored organ_id doubles as the supplier id; it is the same key
        // XxbxSheBeiQueryActivity uses to filter its device list.
        gongying_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mTvGongyingshang.setText(SharePreferencesUtil.getString(getTargetActivity(), "organ_name"));
    }


    @Override
    public void xxbxZiChanAddSuccess() {
        // Other screens learn of the new record through this String event on the default EventBus,
        // posted before this screen finishes.
        EventBus.getDefault().post("ZI_CAN_ADD");
        Bundle bundle=new Bundle();
        bundle.putString("caigoufang", caigoufang);
        // Name and model are read back from the views filled by the device choice; xulie_num is
        // the value captured when save was tapped.
        bundle.putString("name", mTvName.getText().toString().trim());
        bundle.putString("xinghao", mTvXinghao.getText().toString().trim());
        bundle.putString("xulie_num", xulie_num);
        // The purchase time is passed as the displayed formatted text, not the seconds string held
        // in caigou_time.
        bundle.putString("caigou_time", mTvCaigouTime.getText().toString().trim());
        startActivity(ErWeiMaZcActivity.class, bundle);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal Constants.SHE_BEI_CHOOSE: the request code is set in onClick, and
        // the result code is set by the query screen when a row is tapped. Any other result leaves
        // the current choice as it was.
        if(requestCode == Constants.SHE_BEI_CHOOSE && resultCode == Constants.SHE_BEI_CHOOSE){
            shebei_id = data.getStringExtra("shebei_id");
            mTvName.setText(data.getStringExtra("device_name"));
            mTvXinghao.setText(data.getStringExtra("device_serial"));
            // This price is later read back from the view into the request, so the request carries
            // the price of whichever device was chosen last.
            mTvPrice.setText(data.getStringExtra("price"));
        }
    }


    /**
     * Rebuilt on every date tap. The buttons in the custom layout refer to this field, which
     * build() has assigned before they can be clicked.
     */
    private TimePickerView dateTimePick;
    /**
     * 获取时间
     * @param type  0 采购时间      1 质保时间
     */
    private void initDatePicker(final int type) {
        // The initial selection is now. The range keeps today's month and day, so for day D of
        // month M in year Y it runs from D/M/(Y-2) to D/M/(Y+10). Calendar.set leaves the current
        // time of day in place.
        Calendar selectCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(selectCalendar.get(Calendar.YEAR) - 2,
                selectCalendar.get(Calendar.MONTH),
                selectCalendar.get(Calendar.DAY_OF_MONTH));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(selectCalendar.get(Calendar.YEAR) + 10,
                selectCalendar.get(Calendar.MONTH),
                selectCalendar.get(Calendar.DAY_OF_MONTH));

        dateTimePick = new TimePickerBuilder(XxbxZiChanAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // 0 sets the purchase time and any other value sets the warranty time. The
                // millisecond time is divided by 1000 with integer division, e.g. 86,400,500 ms
                // becomes "86400".
                if(type == 0){
                    caigou_time = (date.getTime()/1000)+"";
                    mTvCaigouTime.setText(StringUtil.timesYMD(caigou_time));
                } else {
                    zhibao_time = (date.getTime()/1000)+"";
                    mTvZhibaoTime.setText(StringUtil.timesYMD(zhibao_time));
                }
            }
        }).setDate(selectCalendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startCalendar, endCalendar)// 起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData() delivers the wheel selection to onTimeSelect above;
                                // without it, the finish button would only close the picker and
                                // nothing would be stored.
                                dateTimePick.returnData();
                                dateTimePick.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dateTimePick.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
        dateTimePick.show();
    }

    @Override
    public void onClick(View v) {
        // Clicks are acted on only when Utils.isFastClick() returns true.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_shebei:
                    // The chosen device comes back in onActivityResult.
                    startActivityForResult(XxbxSheBeiQueryActivity.class, Constants.SHE_BEI_CHOOSE);
                    break;
                case R.id.rl_time_caigou:
                    initDatePicker(0);
                    break;
                case R.id.rl_time_zibao:
                    initDatePicker(1);
                    break;
                case R.id.tv_baocun:
                    //保存
                    xulie_num = mTvXuliehao.getText().toString().trim();
                    weizhi = mTvWeizhi.getText().toString().trim();
                    // Checks run in form order, and the first empty field shows its toast and
                    // returns from onClick. So one tap reports only one missing item and sends
                    // nothing.
                    if(StringUtil.isBlank(xulie_num)){
                        showToast("请输入序列号~");
                        return;
                    }
                    if(StringUtil.isBlank(shebei_id)){
                        showToast("请选择设备~");
                        return;
                    }
                    if(StringUtil.isBlank(caigou_time)){
                        showToast("请选择采购时间~");
                        return;
                    }
                    if(StringUtil.isBlank(zhibao_time)){
                        showToast("请选择质保时间~");
                        return;
                    }
                    if(StringUtil.isBlank(weizhi)){
                        showToast("请输入所在位置~");
                        return;
                    }
                    PostXxbxZiChanAddModel model = new PostXxbxZiChanAddModel();
                    model.setCaigou_id(caigou_id);
                    model.setCaigou_time(caigou_time);
                    model.setGongying_id(gongying_id);
                    model.setShebei_id(shebei_id);
                    model.setWeizhi(weizhi);
                    model.setXulie_num(xulie_num);
                    model.setZhibao_time(zhibao_time);
                    // Price is taken from the view filled by the device choice and is not
                    // validated separately.
                    model.setPrice(mTvPrice.getText().toString().trim());
                    if(!NetUtils.isConnected(getTargetActivity())){
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.xxbxZiChanAdd(model);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
