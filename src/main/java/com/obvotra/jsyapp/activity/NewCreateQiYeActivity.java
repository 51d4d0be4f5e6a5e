/*
 * Runs a form screen that posts a new AddOrganBody built from the entered fields. At init the
 * presenter fetches the area list, and getArealistSuccess turns that three-level tree into three
 * parallel lists for a three-column options picker. Confirming the picker sets the area text and
 * mAreaId. Submit reads that shared state after checking the required fields in a fixed order.
 * mOptions stays null until the area list arrives, so the area row does nothing before then.
 */
package com.obvotra.jsyapp.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.AddOrganBody;
import com.obvotra.jsyapp.bean.AreaBean;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.NewCreateQiYeContract;
import com.obvotra.jsyapp.presenter.NewCreateQiYePresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class NewCreateQiYeActivity extends BaseTitleActivity<NewCreateQiYeContract.NewCreateQiYePresenter> implements NewCreateQiYeContract.NewCreateQiYeView<NewCreateQiYeContract.NewCreateQiYePresenter>, View.OnClickListener {

    private TextView mTvTig;
    private ClearEditText mEtQymc;
    private LinearLayout mLlChooseDq;
    private TextView mTvDq;
    private ClearEditText mEtJtdz;
    private ClearEditText mEtKfdh;
    private ClearEditText mEtYwdh;
    private ClearEditText mEtZpdh;
    private ClearEditText mEtXydm;
    private ClearEditText mEtFrxm;
    private ClearEditText mEtFrdh;
    private ClearEditText mEtFrsfz;
    private TextView mTvSubmitClick;
    /**
     * Set only when a picker selection is confirmed. It is the second level's id when that level
     * has no third-level entries, "" when the chosen first level has none, and null before any
     * selection.
     */
    private String mAreaId;

    private OptionsPickerView mOptions;
    /**
     * Parallel picker data: names of each first-level entry, then second-level names per
     * first-level index, then third-level names per first-level and second-level index, so picker
     * positions index straight into the area data.
     */
    private List<String> mShengItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> mShiItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> mXianItems = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_create_qy;
    }

    @Override
    public void initView() {
        mTvTig= (TextView) findViewById(R.id.tv_tig);
        mEtQymc= (ClearEditText) findViewById(R.id.et_qymc);
        mLlChooseDq= (LinearLayout) findViewById(R.id.ll_choose_dq);
        mTvDq= (TextView) findViewById(R.id.tv_dq);
        mEtJtdz= (ClearEditText) findViewById(R.id.et_jtdz);
        mEtKfdh= (ClearEditText) findViewById(R.id.et_kfdh);
        mEtYwdh= (ClearEditText) findViewById(R.id.et_ywdh);
        mEtZpdh= (ClearEditText) findViewById(R.id.et_zpdh);
        mEtXydm= (ClearEditText) findViewById(R.id.et_xydm);
        mEtFrxm= (ClearEditText) findViewById(R.id.et_frxm);
        mEtFrdh= (ClearEditText) findViewById(R.id.et_frdh);
        mEtFrsfz= (ClearEditText) findViewById(R.id.et_frsfz);
        mTvSubmitClick= (TextView) findViewById(R.id.tv_submit_click);

        // The presenter is created here because initData calls presenter.getArealist, so initView
        // has to run first.
        presenter=new NewCreateQiYePresenter(this);

        mLlChooseDq.setOnClickListener(this);
        mTvSubmitClick.setOnClickListener(this);

    }

    @Override
    public void initData() {
        setLeft();
        setTitle("创建企业");

        presenter.getArealist();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_choose_dq:
                KeyboardUtils.hideSoftInput(getTargetActivity());
                // the picker only exists once the area list has arrived
                if (mOptions != null) {
                    mOptions.show();
                }
                break;
            case R.id.tv_submit_click:
                String qymc=mEtQymc.getText().toString();
                String dq=mTvDq.getText().toString();
                String jtdz=mEtJtdz.getText().toString();
                String kfdh=mEtKfdh.getText().toString();
                String ywdh=mEtYwdh.getText().toString();
                String zpdh=mEtZpdh.getText().toString();
                String xydm=mEtXydm.getText().toString();
                String frxm=mEtFrxm.getText().toString();
                String frdh=mEtFrdh.getText().toString();
                String frsfz=mEtFrsfz.getText().toString();
                // Checks stop at the first blank required field and show one toast for it. The two
                // fields between the customer phone and the credit code (mEtYwdh and mEtZpdh) are
                // optional and are not checked.
                if (StringUtil.isBlank(qymc)){
                    showToast("请输入企业名称");
                }else if (StringUtil.isBlank(dq)){
                    showToast("请选择地区");
                }else if (StringUtil.isBlank(jtdz)){
                    showToast("请输入具体地址");
                }else if (StringUtil.isBlank(kfdh)){
                    showToast("请输入客服电话");
                }else if (StringUtil.isBlank(xydm)){
                    showToast("请输入信用代码");
                }else if (StringUtil.isBlank(frxm)){
                    showToast("请输入法人姓名");
                }else if (StringUtil.isBlank(frdh)){
                    showToast("请输入法人电话");
                }else if (StringUtil.isBlank(frsfz)){
                    showToast("请输入法人身份证");
                }else {
                    AddOrganBody addOrganBody=new AddOrganBody();
                    addOrganBody.setOrgan_name(qymc);
                    addOrganBody.setArea_id(mAreaId);
                    addOrganBody.setAddress(jtdz);
                    addOrganBody.setKefu_tel(kfdh);
                    // Blank optional phone fields are sent as "0". For example, an empty mEtYwdh
                    // gives yewu_tel "0".
                    addOrganBody.setYewu_tel(StringUtil.isBlank(mEtYwdh.getText().toString())?"0":mEtYwdh.getText().toString());
                    addOrganBody.setZhaopin_tel(StringUtil.isBlank(mEtZpdh.getText().toString())?"0":mEtZpdh.getText().toString());
                    addOrganBody.setXinyongdaimahao(xydm);
                    addOrganBody.setFaren_name(frxm);
                    addOrganBody.setFaren_tel(frdh);
                    addOrganBody.setFaren_idcard(frsfz);
                    addOrganBody.setUser_cenid(StringUtil.getUserCenId());
                    // The progress indicator stays up until appaddQiyeSuccess hides it.
                    showProgress();
                    Log.e("onClick: ",addOrganBody.toString() );
                    presenter.appaddQiye(addOrganBody);
                }
                break;
        }
    }

    @Override
    public void getArealistSuccess(AreaBean areaBean) {
        // Null data returns early, so earlier lists and any earlier picker are left as they were.
        if (areaBean.getData()==null){
            return;
        }
        // The lists are cleared before rebuilding so a second load does not append duplicates to
        // the previous entries.
        mShengItems.clear();
        mShiItems.clear();
        mXianItems.clear();

        showDiQiChoose(areaBean.getData());
    }

    @Override
    public void appaddQiyeSuccess(BaseBean baseBean) {
        hideProgress();
        closeActivity();
    }
    /**
     * Each call builds a fresh picker and replaces mOptions. The selection listener reads the bean
     * list passed here, not the string lists.
     */
    private void showDiQiChoose(final List<AreaBean.DataBean> bean) {
        mOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String shi = bean.size() > 0 ?
                        bean.get(options1).getArea_name() : "";
                // The size guards stop get(option2) from running on a first level with no
                // children. The picker shows a "" placeholder there, and that placeholder has no
                // matching data entry.
                String qu = ((bean.size() > 0) && (bean.get(options1).getChildren().size()>0))?
                        bean.get(options1).getChildren().get(option2).getArea_name() : "";
                // Here shi holds the first level's name, qu the second and sheng the third,
                // despite the variable names.
                String sheng = (bean.size() > 0) && (bean.get(options1).getChildren().size() > 0 &&
                        bean.get(options1).getChildren().get(option2).getChildren().size() > 0) ?
                        bean.get(options1).getChildren().get(option2).getChildren().get(options3).getArea_name() : "";
                // Missing levels add "", so a pick that stops at the second level shows first +
                // second. For example, "A" + "B" + "" gives "AB".
                mTvDq.setText(shi + qu + sheng);
                // A third-level entry supplies the id; a selection that stops at the second level
                // gives that level's id, and one that stops at the first level gives "".
                mAreaId=(bean.size() > 0) && (bean.get(options1).getChildren().size()>0) && (bean.get(options1).getChildren().get(option2).getChildren().size()>0)?bean.get(options1).getChildren().get(option2).getChildren().get(options3).getId()
                        :(bean.size() > 0) && (bean.get(options1).getChildren().size()>0)?bean.get(options1).getChildren().get(option2).getId():"";

            }
        }).setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_21adfd))
                .build();

        // With an empty list, setPicker is never called and a toast is shown. mOptions is still
        // built, so the area row opens an empty picker.
        if (bean.size() > 0) {
            for (int i = 0; i < bean.size(); i++)//遍历省份
            {
                // For first-level entry i, PredictorsList collects its second-level names and
                // doctorList collects one third-level list per second-level entry.
                ArrayList<String> PredictorsList = new ArrayList<>();
                ArrayList<ArrayList<String>> doctorList = new ArrayList<>();//该省的城市列表（第二级）
                // A province with no children gets one "" city with one "" district, so the lists
                // keep the same indexes as the data.
                if (bean.get(i).getChildren().size() > 0) {
                    for (int s = 0; s < bean.get(i).getChildren().size(); s++)//遍历该省份的所有城市
                    {

                        PredictorsList.add(bean.get(i).getChildren().get(s).getArea_name());
                        ArrayList<String> DoctorList_s = new ArrayList<>();

                        if (bean.get(i).getChildren().get(s).getChildren().size() > 0) {
                            for (int c = 0; c < bean.get(i).getChildren().get(s).getChildren().size(); c++)//遍历该城市的所有区县
                            {
                                DoctorList_s.add(bean.get(i).getChildren().get(s).getChildren().get(c).getArea_name());
                            }

                        } else {
                            // A second-level entry with no children gets a single "" third-level
                            // slot, so the third column still has a list at that index.
                            DoctorList_s.add("");
                        }
                        doctorList.add(DoctorList_s);
                    }
                } else {
                    PredictorsList.add("");
                    ArrayList<String> DoctorList_s = new ArrayList<>();
                    DoctorList_s.add("");
                    doctorList.add(DoctorList_s);
                }
                // All three lists gain their entry for index i together, which keeps picker
                // positions aligned with the bean indexes.
                mXianItems.add(doctorList);
                mShiItems.add(PredictorsList);
                mShengItems.add(bean.get(i).getArea_name());
            }
            mOptions.setPicker(mShengItems, mShiItems, mXianItems);
        }else{
            showToast("暂无数据");
        }
    }
}
