/*
 * Screen for adding a family member. Name, phone and employer come from text fields, while
 * relation and sex are picked from fixed lists through one shared picker method. Tapping the
 * confirm row reads the text fields, checks the required values in order and passes everything to
 * the presenter.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.contract.AddJiaRenContract;
import com.obvotra.jsyapp.presenter.AddJiaRenPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class AddJiaRenActivity extends BaseTitleActivity<AddJiaRenContract.AddJiaRenPresenter> implements AddJiaRenContract.AddJiaRenView<AddJiaRenContract.AddJiaRenPresenter> {


    @BindView(R.id.ed_phone)
    ClearEditText ed_phone;
    @BindView(R.id.ed_name)
    ClearEditText ed_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_guanxi)
    TextView tv_guanxi;
    @BindView(R.id.ed_danwei)
    ClearEditText ed_danwei;
    private OptionsPickerView mOptionsPickerView;
    private String user_cenid = "";
    private String name = "";
    private String guanxi = "";
    /**
     * Holds the sex as a code, "1" or "2", rather than the label shown on screen; it is empty
     * until picked.
     */
    private String sex = "";
    private String phone = "";
    private String danwei = "";
    private List<String> guanxiList = new ArrayList<>();
    private List<String> sexList = new ArrayList<>();
    private boolean timeStar = true;


    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        presenter = new AddJiaRenPresenter(this);

    }

    @Override
    public void initData() {
        // Order matters: showSel maps the picked label "男" to "1" and any other label to "2".
        sexList.add("男");
        sexList.add("女");
        // The relation label itself is stored and sent as picked.
        guanxiList.add("母亲");
        guanxiList.add("父亲");
        guanxiList.add("丈夫");
        guanxiList.add("儿子");
        guanxiList.add("妻子");
        guanxiList.add("女儿");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_jiaren;
    }

    @OnClick({R.id.rl_guanxi, R.id.rl_sex, R.id.rl_sure})
    public void onClick(View view) {
        hintKeyBoard();
        switch (view.getId()) {
            case R.id.rl_sex:
                showSel(sexList, "sex");
                break;
            case R.id.rl_guanxi:
                showSel(guanxiList, "guanxi");
                break;
            case R.id.rl_sure:
                user_cenid = StringUtil.getUserCenId();
                phone = ed_phone.getText().toString();
                name = ed_name.getText().toString();
                danwei = ed_danwei.getText().toString();
                // Relation, name, sex and phone are checked in that order, and only the first gap
                // is reported; the employer field is optional and may be sent empty.
                if (StringUtil.isBlank(guanxi)) {
                    showToast("请选择与我关系");
                } else if (StringUtil.isBlank(name)) {
                    showToast("请输入姓名");
                } else if (StringUtil.isBlank(sex)) {
                    showToast("请选择性别");
                } else if (StringUtil.isBlank(phone)) {
                    showToast("请输入手机号");
                } else {
                    showProgress();
                    presenter.postAddJiaRen(user_cenid, guanxi, name, sex, phone, danwei);
                }
                break;
        }
    }

    /**
     * type names the field the choice updates, "guanxi" or "sex"; any other value leaves both
     * unchanged. data must be the list shown, because options1 indexes into it.
     */
    private void showSel(List<String> data, String type) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type.equals("guanxi")) {
                    guanxi = data.get(options1);
                    tv_guanxi.setText(guanxi);
                } else if (type.equals("sex")) {
                    // For example, picking row 1 of sexList, "女", stores "2" while the label shows
                    // "女".
                    sex = data.get(options1).equals("男") ? "1" : "2";
                    tv_sex.setText(data.get(options1));
                }
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(true)//点击外部dismiss default true
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        // Shows data as a single column, so only options1 matters in the callback.
        mOptionsPickerView.setPicker(data);
        mOptionsPickerView.show();
    }

    @Override
    public void updateJiaoyujingliSuccess() {

    }
}
