/*
 * Displays one JiaRenModel.DataDTO record passed in the launching intent's "data" extra, and lets
 * the user open BianJiJiaRenActivity to edit it. initData reads the record and calls setData to
 * fill the views. When the editor returns with result code Constants.ADD_JIA_REN, the returned
 * record replaces dataDTO and the views are refilled. The same result code is then set, so that
 * the screen that launched this one can reload.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiaRenModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

public class JiaRenInfoActivity extends BaseTitleActivity {
    @BindView(R.id.ed_name)
    TextView ed_name;
    @BindView(R.id.ed_danwei)
    TextView ed_danwei;
    @BindView(R.id.ed_phone)
    TextView ed_phone;
    @BindView(R.id.tv_guanxi)
    TextView tv_guanxi;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.rl_danwei)
    RelativeLayout rl_danwei;


    /**
     * Copies of the record's fields as shown on screen; each setData call refreshes them.
     */
    private String user_cenid = "";
    private String name = "";
    private String guanxi = "";
    private String sex = "";
    private String phone = "";
    private String danwei = "";
    /**
     * This empty instance is replaced in initData by the record from the intent extras.
     */
    private JiaRenModel.DataDTO dataDTO = new JiaRenModel.DataDTO();
    @Override
    public int setContentView() {
        return R.layout.activity_jiaren_info;
    }

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        setRightText("编辑", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen opens only when Utils.isFastClick returns true.
                if (Utils.isFastClick()){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data",dataDTO);
                    startActivityForResult(BianJiJiaRenActivity.class,bundle,Constants.ADD_JIA_REN);
                }


            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.ADD_JIA_REN && resultCode == Constants.ADD_JIA_REN) {
            // The editor must return the updated record under the same "data" key; it is read
            // before the views are refilled.
            dataDTO = (JiaRenModel.DataDTO) data.getExtras().getSerializable("data");
            setData();
            setResult(Constants.ADD_JIA_REN);
        }
    }
    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        dataDTO = (JiaRenModel.DataDTO)bundle.getSerializable("data");
        setData();
    }

    private void setData() {
        user_cenid = StringUtil.checkStringBlank(dataDTO.getId());
        name = StringUtil.checkStringBlank(dataDTO.getName());
        guanxi = StringUtil.checkStringBlank(dataDTO.getGuanxi());
        sex = StringUtil.checkStringBlank(dataDTO.getSex());
        phone = StringUtil.checkStringBlank(dataDTO.getMobile());
        danwei = StringUtil.checkStringBlank(dataDTO.getGongzuodanwei());
        ed_name.setText(name);
        tv_guanxi.setText(guanxi);
        // Sex is stored as a code: "1" shows 男, and any other value shows 女.
        tv_sex.setText(sex.equals("1") ? "男" : "女");
        ed_phone.setText(phone);
        // A blank danwei hides the whole row instead of showing it empty; ed_danwei is updated
        // only when the row is visible, so otherwise it keeps its earlier text.
        if (StringUtil.isBlank(danwei)) {
            rl_danwei.setVisibility(View.GONE);
        } else {
            rl_danwei.setVisibility(View.VISIBLE);
            ed_danwei.setText(danwei);
        }
    }

}
