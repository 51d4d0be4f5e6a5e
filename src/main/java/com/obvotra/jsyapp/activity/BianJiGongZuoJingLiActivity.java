/*
 * Edit form for a single work-experience record. initData copies the record's fields into string
 * fields and into the inputs. The pickers write the employment status and the two times straight
 * into those strings. The confirm button reads the four text inputs back, validates, and calls
 * presenter.updateJiaoyujingli. On success the record from the extras is updated from the same
 * strings and returned to the caller. Times are stored as the string form of whatever
 * StringUtil.getStringToDates returns, and are shown through StringUtil.times as yyyy-MM.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.GongZuoJingLiModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.AddGongZuoJingLiContract;
import com.obvotra.jsyapp.presenter.AddGongZuoJingLiPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Edits one work-experience record passed in under the "data" extra, in the add form's layout. On
 * success the edited record goes back under "data" with result code 128.
 */
public class BianJiGongZuoJingLiActivity extends BaseTitleActivity<AddGongZuoJingLiContract.AddGongZuoJingLiPresenter> implements AddGongZuoJingLiContract.AddGongZuoJingLiView<AddGongZuoJingLiContract.AddGongZuoJingLiPresenter>, View.OnClickListener {

    private ClearEditText ed_gongsi;
    private ClearEditText ed_bumen;
    private ClearEditText ed_neirong;
    private ClearEditText ed_zhiwei;
    private TextView tv_zhiyezhuangtai;
    private TextView tv_time_star;
    private TextView tv_time_end;
    private TextView tv_jingli_num;
    /**
     * The record read from the "data" extra. It is only written in updateJiaoyujingliSuccess,
     * after the server accepts the change.
     */
    private GongZuoJingLiModel.DataDTO dataDTO;
    private OptionsPickerView mOptionsPickerView;
    /**
     * Identifies the record in the update request. It is set once in initData and never edited.
     */
    private String id = "";
    private String gongsi_name = "";
    private String zhiyezhuangtai = "";
    /**
     * Written by initData and by the time picker. It is only checked for blank at submit; start is
     * never compared with end.
     */
    private String start_time = "";
    private String end_time = "";
    private String bumen = "";
    private String neirong = "";
    private String zhiwei = "";
    /**
     * Options for the status picker, filled in initData. The picker's first index maps straight
     * into this list.
     */
    private List<String> zhiyezhuangtaiList = new ArrayList<>();
    /**
     * Chooses which time field the shared picker writes. onClick sets it before showSelEndTime
     * runs, because it also decides whether the 至今 row is built.
     */
    private boolean timeStar = true;
    /**
     * Year rows of the time picker. yue.get(i) holds the months for nian.get(i), so the two lists
     * must always grow together.
     */
    private List<String> nian = new ArrayList<>();
    private ArrayList<ArrayList<String>> yue = new ArrayList<>();

    @Override
    public void initView() {
        ed_gongsi = (ClearEditText) findViewById(R.id.ed_gongsi);
        ed_bumen = (ClearEditText) findViewById(R.id.ed_bumen);
        ed_neirong = (ClearEditText) findViewById(R.id.ed_neirong);
        ed_zhiwei = (ClearEditText) findViewById(R.id.ed_zhiwei);
        tv_zhiyezhuangtai = (TextView) findViewById(R.id.tv_zhiyezhuangtai);
        tv_time_star = (TextView) findViewById(R.id.tv_time_star);
        tv_time_end = (TextView) findViewById(R.id.tv_time_end);
        tv_jingli_num = (TextView) findViewById(R.id.tv_jingli_num);
        tv_time_star.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);
        findViewById(R.id.rl_zhiyezhuangtai).setOnClickListener(this);
        findViewById(R.id.rl_sure).setOnClickListener(this);
        setLeft();
        setTitle("我的档案");
        // The presenter is created here in initView and is used later by the confirm button.
        presenter = new AddGongZuoJingLiPresenter(this);
        ed_neirong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the label is updated. The watcher counts characters against 300 but does
                // not cut the text.
                tv_jingli_num.setText(s.length() + "/300");
            }
        });
    }

    @Override
    public void initData() {
        // Index order matters: picker option 0 is 全职, 1 is 兼职, 2 is 实习.
        zhiyezhuangtaiList.add("全职");
        zhiyezhuangtaiList.add("兼职");
        zhiyezhuangtaiList.add("实习");
        // Requires the "data" extra. Each field below then goes through
        // StringUtil.checkStringBlank before it is stored and shown.
        dataDTO = (GongZuoJingLiModel.DataDTO) getIntent().getExtras().getSerializable("data");
        id = StringUtil.checkStringBlank(dataDTO.getId());
        gongsi_name = StringUtil.checkStringBlank(dataDTO.getGongsi_name());
        zhiyezhuangtai = StringUtil.checkStringBlank(dataDTO.getZhiyezhuangtai());
        start_time = StringUtil.checkStringBlank(dataDTO.getStart_time());
        end_time = StringUtil.checkStringBlank(dataDTO.getEnd_time());
        bumen = StringUtil.checkStringBlank(dataDTO.getBumen());
        neirong = StringUtil.checkStringBlank(dataDTO.getGongzuoneirong());
        zhiwei = StringUtil.checkStringBlank(dataDTO.getZhiwei());
        ed_gongsi.setText(gongsi_name);
        ed_bumen.setText(bumen);
        ed_neirong.setText(neirong);
        ed_zhiwei.setText(zhiwei);
        tv_zhiyezhuangtai.setText(zhiyezhuangtai);
        // The stored start value is formatted for display, not shown raw.
        tv_time_star.setText(StringUtil.times(start_time, "yyyy-MM"));
        // An end_time of "0" means ongoing and is shown as 至今.
        tv_time_end.setText(end_time.equals("0") ? "至今" : StringUtil.times(end_time, "yyyy-MM"));
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_gongzuo_jingli;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any picker opens or the form is submitted.
        hintKeyBoard();
        switch (view.getId()) {
            case R.id.rl_zhiyezhuangtai:
                showSel();
                break;
            case R.id.tv_time_star:
                timeStar = true;
                showSelEndTime();
                break;
            case R.id.tv_time_end:
                timeStar = false;
                showSelEndTime();
                break;
            case R.id.rl_sure:
                // Only the text inputs are read at submit. Status and times already sit in their
                // fields from initData or the pickers.
                bumen = ed_bumen.getText().toString();
                neirong = ed_neirong.getText().toString();
                gongsi_name = ed_gongsi.getText().toString();
                zhiwei = ed_zhiwei.getText().toString();
                // Same required fields as the add form.
                if (StringUtil.isBlank(gongsi_name)) {
                    // Checks run in order and stop at the first failure. Status, department and
                    // content are not checked and may be sent empty.
                    showToast("请输入公司");
                } else if (StringUtil.isBlank(start_time)) {
                    showToast("请选择开始时间");
                } else if (StringUtil.isBlank(end_time)) {
                    showToast("请选择结束时间");
                } else if (StringUtil.isBlank(zhiwei)) {
                    showToast("请输入职位");
                } else {
                    showProgress();
                    // The id and all seven field values go into one update call, in the order the
                    // presenter expects.
                    presenter.updateJiaoyujingli(id, gongsi_name, start_time, end_time, zhiwei, zhiyezhuangtai, bumen, neirong);
                }
                break;
        }
    }

    private void showSel() {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the status list directly, so selecting 1 stores 兼职.
                // setSelectOptions(0) always opens on the first entry, whatever the current value.
                zhiyezhuangtai = zhiyezhuangtaiList.get(options1);
                tv_zhiyezhuangtai.setText(zhiyezhuangtai);
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(true)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        mOptionsPickerView.setPicker(zhiyezhuangtaiList);
        mOptionsPickerView.show();
    }

    /**
     * Year/month picker shared by both time fields; timeStar picks the field, and only the end
     * time gets the 至今 row after the current year.
     */
    private void showSelEndTime() {
        // The current year bounds the year list built below.
        Calendar cal = Calendar.getInstance();
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 至今 always writes end_time. The row only exists when the end field opened the
                // picker, so the start time can never become "0".
                if (nian.get(options1).equals("至今")) {
                    end_time = "0";
                    tv_time_end.setText("至今");
                } else if (timeStar) {
                    // The year and month labels are joined before parsing. For example, "2021年" +
                    // "3月" gives "2021年3月", which is parsed with the pattern yyyy年MM月.
                    start_time = StringUtil.getStringToDates(nian.get(options1) + yue.get(options1).get(options2), "yyyy年MM月") + "";
                    tv_time_star.setText(StringUtil.times(start_time, "yyyy-MM"));
                } else {
                    // Same conversion as the start time, but stored in end_time.
                    end_time = StringUtil.getStringToDates(nian.get(options1) + yue.get(options1).get(options2), "yyyy年MM月") + "";
                    tv_time_end.setText(StringUtil.times(end_time, "yyyy-MM"));
                }
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(true)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        // Both lists are cleared and rebuilt each time the picker opens, because the 至今 row
        // depends on timeStar. The picker is already built and only gets the lists at setPicker.
        nian.clear();
        yue.clear();
        // Years run from 2000 up to and including the current year. For example, if the current
        // year were 2024 there would be 25 year rows, plus 至今 for the end field.
        for (int i = 2000; i < (cal.get(Calendar.YEAR) + 1); i++) {
            ArrayList<String> temp = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                temp.add((j + 1) + "月");
            }
            yue.add(temp);
            nian.add(i + "年");
            if (i == cal.get(Calendar.YEAR) && !timeStar) {
                // 至今 is paired with an empty month list so it stays at the same index in nian and
                // yue.
                yue.add(new ArrayList<String>());
                nian.add("至今");
            }
        }
        mOptionsPickerView.setPicker(nian, yue);
        mOptionsPickerView.show();
    }

    @Override
    public void updateJiaoyujingliSuccess() {
        hideProgress();
        // Every field except id is copied from the submitted strings, so the returned record
        // matches what was sent.
        dataDTO.setGongsi_name(gongsi_name);
        dataDTO.setZhiyezhuangtai(zhiyezhuangtai);
        dataDTO.setStart_time(start_time);
        dataDTO.setEnd_time(end_time);
        dataDTO.setBumen(bumen);
        dataDTO.setZhiwei(zhiwei);
        dataDTO.setGongzuoneirong(neirong);
        Intent intent = new Intent();
        intent.putExtra("data", dataDTO);
        // The result code is Constants.ADD_GONGZUO_JINGLI, and the updated record travels under
        // "data".
        setResult(Constants.ADD_GONGZUO_JINGLI, intent);
        finish();
    }
}
