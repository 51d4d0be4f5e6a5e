/*
 * Screen for adding one work-experience entry. Company, department, description and position come
 * from text fields. Employment type and the start and end months come from pop-up pickers that
 * store their choice in fields. One month picker serves both dates, and the timeStar flag, set by
 * the click handler before the picker opens, decides which date a choice fills and whether a "至今"
 * (until now) row is offered. Tapping the confirm row reads the text fields, checks the required
 * values in order and hands everything to the presenter.
 */
package com.obvotra.jsyapp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.contract.AddGongZuoJingLiContract;
import com.obvotra.jsyapp.presenter.AddGongZuoJingLiPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddGongZuoJingLiActivity extends BaseTitleActivity<AddGongZuoJingLiContract.AddGongZuoJingLiPresenter> implements AddGongZuoJingLiContract.AddGongZuoJingLiView<AddGongZuoJingLiContract.AddGongZuoJingLiPresenter> {


    @BindView(R.id.ed_gongsi)
    ClearEditText ed_gongsi;
    @BindView(R.id.ed_bumen)
    ClearEditText ed_bumen;
    @BindView(R.id.ed_neirong)
    ClearEditText ed_neirong;
    @BindView(R.id.ed_zhiwei)
    ClearEditText ed_zhiwei;
    @BindView(R.id.tv_zhiyezhuangtai)
    TextView tv_zhiyezhuangtai;
    @BindView(R.id.tv_time_star)
    TextView tv_time_star;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.tv_jingli_num)
    TextView tv_jingli_num;
    /**
     * A new picker is built each time one opens; only the most recent one is kept.
     */
    private OptionsPickerView mOptionsPickerView;
    private String user_cenid = "";
    private String gongsi_name = "";
    private String zhiyezhuangtai = "";
    /**
     * These are filled only by the month picker, so an empty value means no date has been picked
     * yet; end_time holds "0" for "至今".
     */
    private String start_time = "";
    private String end_time = "";
    private String bumen = "";
    private String neirong = "";
    private String zhiwei = "";
    private List<String> zhiyezhuangtaiList = new ArrayList<>();
    /**
     * This is true while the month picker edits the start date and false while it edits the end
     * date.
     */
    private boolean timeStar = true;

    /**
     * nian holds the year labels and yue holds the month labels for the year at the same index.
     * The picker links them, so both lists must stay the same length.
     */
    private List<String> nian = new ArrayList<String>();
    private ArrayList<ArrayList<String>> yue = new ArrayList<ArrayList<String>>();


    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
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
                if (s.length() > 0) {
                    // Shows the current length against 300; for example, 42 characters gives
                    // "42/300".
                    tv_jingli_num.setText(s.length() + "/" + 300);
                } else {
                    tv_jingli_num.setText(0 + "/" + 300);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Picker indexes map to these labels in this order, and the chosen label itself is what
        // gets submitted.
        zhiyezhuangtaiList.add("全职");
        zhiyezhuangtaiList.add("兼职");
        zhiyezhuangtaiList.add("实习");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_gongzuo_jingli;
    }


    @OnClick({R.id.tv_time_star, R.id.tv_time_end, R.id.rl_zhiyezhuangtai, R.id.rl_sure})
    public void onClick(View view) {
        // Hides the keyboard first so it does not cover the picker.
        hintKeyBoard();
        switch (view.getId()) {
            case R.id.rl_zhiyezhuangtai:
                showSel();
                break;
            case R.id.tv_time_star:
                // This must be set before showSelEndTime, which reads it both to build the list
                // and when a choice is made.
                timeStar = true;
                showSelEndTime();
                break;
            case R.id.tv_time_end:
                timeStar = false;
                showSelEndTime();
                break;
            case R.id.rl_sure:
                user_cenid = StringUtil.getUserCenId();
                bumen = ed_bumen.getText().toString();
                neirong = ed_neirong.getText().toString();
                gongsi_name = ed_gongsi.getText().toString();
                zhiwei = ed_zhiwei.getText().toString();
                // Values are checked in this order, and only the first missing one is reported.
                // Department, description and employment type are not checked, so they can be sent
                // as empty strings.
                if (StringUtil.isBlank(gongsi_name)) {
                    showToast("请输入公司");
                } else if (StringUtil.isBlank(start_time)) {
                    showToast("请选择开始时间");
                } else if (StringUtil.isBlank(end_time)) {
                    showToast("请选择结束时间");
                } else if (StringUtil.isBlank(zhiwei)) {
                    showToast("请输入职位");
                } else {
                    showProgress();
                    presenter.postAddGongZuoJingLi(user_cenid, gongsi_name, start_time, end_time, zhiwei, zhiyezhuangtai, bumen, neirong);
                }
                break;
        }
    }

    private void showSel() {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                zhiyezhuangtai = zhiyezhuangtaiList.get(options1);
                tv_zhiyezhuangtai.setText(zhiyezhuangtai);
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        mOptionsPickerView.setPicker(zhiyezhuangtaiList);
        mOptionsPickerView.show();
    }

    private void showSelEndTime() {
        final Calendar c = Calendar.getInstance();
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The "至今" row exists only in the end-date list, and it is stored as the "0"
                // sentinel instead of a parsed date.
                if (nian.get(options1).equals("至今")) {
                    end_time = "0";
                    tv_time_end.setText("至今");
                } else {
                    if (timeStar) {
                        start_time = "";
                        // Joins the two labels, for example "2015年" and "3月" into "2015年3月", and
                        // parses the result with the yyyy年MM月 pattern. It keeps the string form of
                        // the parsed value and shows it back as yyyy-MM.
                        start_time = StringUtil.getStringToDates(nian.get(options1) + yue.get(options1).get(options2), "yyyy年MM月") + "";
                        tv_time_star.setText(StringUtil.times(start_time, "yyyy-MM"));
                    } else {
                        end_time = "";
                        end_time = StringUtil.getStringToDates(nian.get(options1) + yue.get(options1).get(options2), "yyyy年MM月") + "";
                        // A stored "0" is shown as "至今", the same value the "至今" row writes.
                        tv_time_end.setText(end_time.equals("0") ? "至今" : StringUtil.times(end_time, "yyyy-MM"));
                    }
                }
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();

        // The lists are fields, so they are cleared before rebuilding; otherwise reopening would
        // append a second copy.
        nian.clear();
        yue.clear();
        // Years run from 2000 through the current year inclusive, so a current year Y gives Y -
        // 1999 rows, each with all twelve months.
        for (int i = 2000; i < c.get(Calendar.YEAR) + 1; i++) {

            ArrayList<String> yueInner = new ArrayList<>();
            for (int a = 0; a < 12; a++) {
                int b = a + 1;
                yueInner.add(b + "月");
            }

            yue.add(yueInner);
            nian.add(i + "年");
            if (i == c.get(Calendar.YEAR)) {
                // 选择结束时间时，在最后追加“至今”选项
                if(!timeStar){
                    // The empty month list keeps yue aligned with nian, so "至今" has no second
                    // column.
                    yue.add(new ArrayList<>());
                    nian.add("至今");
                }

            }
        }


        // This builds two linked columns: options1 picks the year, and options2 picks the month
        // inside yue at that index.
        mOptionsPickerView.setPicker(nian, yue);
        mOptionsPickerView.show();
    }

    @Override
    public void updateJiaoyujingliSuccess() {

    }
}
