/*
 * Edits one family-member record passed in through the launching intent and returns the edited
 * record to the caller. initData fills the two option lists, then copies the record's fields into
 * local strings and into the form. The relation and sex pickers update guanxi and sex directly,
 * while name, phone and workplace are read from the edit fields only when the confirm row is
 * tapped. After validation the presenter is asked to update the record, and its success callback
 * writes the local values back onto the same DataDTO and finishes with that object as the result.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiaRenModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.AddJiaRenContract;
import com.obvotra.jsyapp.presenter.AddJiaRenPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class BianJiJiaRenActivity extends BaseTitleActivity<AddJiaRenContract.AddJiaRenPresenter> implements AddJiaRenContract.AddJiaRenView<AddJiaRenContract.AddJiaRenPresenter> {
    @BindView(R.id.ed_name)
    ClearEditText ed_name;
    @BindView(R.id.ed_danwei)
    ClearEditText ed_danwei;
    @BindView(R.id.ed_phone)
    ClearEditText ed_phone;
    @BindView(R.id.tv_guanxi)
    TextView tv_guanxi;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    private OptionsPickerView mOptionsPickerView;

    /**
     * Working copies of the record's fields: these are what gets validated, sent to the presenter
     * and written back on success. sex holds the code "1" or "2", not the displayed label.
     */
    private String id = "";
    private String name = "";
    private String guanxi = "";
    private String sex = "";
    private String phone = "";
    private String danwei = "";
    private List<String> guanxiList = new ArrayList<>();
    private List<String> sexList = new ArrayList<>();
    private JiaRenModel.DataDTO dataDTO = new JiaRenModel.DataDTO();

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        presenter = new AddJiaRenPresenter(this);
    }

    @Override
    public void initData() {
        // The sex picker callback maps the label 男 to "1" and any other choice to "2", so these
        // labels and the stored codes must stay in step.
        sexList.add("男");
        sexList.add("女");
        guanxiList.add("母亲");
        guanxiList.add("父亲");
        guanxiList.add("丈夫");
        guanxiList.add("儿子");
        guanxiList.add("妻子");
        guanxiList.add("女儿");

        // Requires the launching intent to carry the record as a Serializable "data" extra, which
        // setData reads immediately.
        dataDTO = (JiaRenModel.DataDTO) getIntent().getExtras().getSerializable("data");
        setData();
    }

    private void setData() {
        id = StringUtil.checkStringBlank(dataDTO.getId());
        name = StringUtil.checkStringBlank(dataDTO.getName());
        guanxi = StringUtil.checkStringBlank(dataDTO.getGuanxi());
        sex = StringUtil.checkStringBlank(dataDTO.getSex());
        phone = StringUtil.checkStringBlank(dataDTO.getMobile());
        danwei = StringUtil.checkStringBlank(dataDTO.getGongzuodanwei());
        ed_name.setText(name);
        tv_guanxi.setText(guanxi);
        // The stored code is shown as a label: "1" displays 男 and any other value displays 女.
        tv_sex.setText(sex.equals("1") ? "男" : "女");
        ed_phone.setText(phone);
        ed_danwei.setText(danwei);

    }

    @OnClick({R.id.rl_guanxi, R.id.rl_sex, R.id.rl_sure})
    public void onClick(View view) {
        hintKeyBoard();
        switch (view.getId()) {
            case R.id.rl_guanxi:
                showSel(guanxiList, "guanxi");
                break;
            case R.id.rl_sex:
                showSel(sexList, "sex");
                break;
            case R.id.rl_sure:
                // The text fields are read only here, so guanxi and sex already hold their values,
                // either from the pickers or from setData.
                phone = ed_phone.getText().toString();
                name = ed_name.getText().toString();
                danwei = ed_danwei.getText().toString();
                // The checks run in this order and stop at the first blank value, so with both
                // relation and name empty only the relation toast appears. id and workplace are
                // not checked and may be sent empty.
                if (StringUtil.isBlank(guanxi)) {
                    showToast("请选择与我关系");
                } else if (StringUtil.isBlank(name)) {
                    showToast("请输入姓名");
                } else if (StringUtil.isBlank(sex)) {
                    showToast("请选择性别");
                } else if (StringUtil.isBlank(phone)) {
                    showToast("请输入手机号");
                } else {
                    presenter.updateJiaoyujingli(id, guanxi, name, sex, phone, danwei);
                }
                break;
        }
    }

    /**
     * Builds a fresh picker on every call. type selects which field the chosen row updates, and
     * options1 is the row index into data. Example: choosing the second row of sexList gives 女, so
     * sex becomes "2" and the label shows 女.
     */
    private void showSel(List<String> data, String type) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type.equals("guanxi")) {
                    guanxi = data.get(options1);
                    tv_guanxi.setText(guanxi);
                } else if (type.equals("sex")) {
                    sex = data.get(options1).equals("男") ? "1" : "2";
                    tv_sex.setText(data.get(options1));
                }
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(true)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        mOptionsPickerView.setPicker(data);
        mOptionsPickerView.show();
    }

    /**
     * Writes the confirmed values onto the DataDTO that came from the intent, so the caller
     * receives the edited record under the same "data" key, with Constants.ADD_JIA_REN as the
     * result code.
     */
    @Override
    public void updateJiaoyujingliSuccess() {
        dataDTO.setId(id);
        dataDTO.setName(name);
        dataDTO.setGuanxi(guanxi);
        dataDTO.setSex(sex);
        dataDTO.setMobile(phone);
        dataDTO.setGongzuodanwei(danwei);
        Intent intent = new Intent();
        intent.putExtra("data", dataDTO);
        setResult(Constants.ADD_JIA_REN, intent);
        finish();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_jiaren;
    }
}
