/*
 * Shows a personal profile record passed in through the intent extra "data", lets the user change
 * political status and education level through option pickers and edit the address, then submits
 * those values. initView creates the presenter; initData fills the read-only fields, seeds the
 * editable values and asks the presenter for both option lists, whose success callbacks replace
 * the lists. The xueli and zhengzhi fields hold the current choice, taken first from the record
 * and later from the picker. The confirm click copies them, with the typed address and user_cenid,
 * into the request model.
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
import com.obvotra.jsyapp.bean.EducationModel;
import com.obvotra.jsyapp.bean.PostUpdatergxxByidModel;
import com.obvotra.jsyapp.bean.TxlInfoModel;
import com.obvotra.jsyapp.bean.ZhengzhimianmaoModel;
import com.obvotra.jsyapp.contract.GeRenXinXiBianJiContract;
import com.obvotra.jsyapp.presenter.GeRenXinXiBianJiPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class GeRenXinXiBianJiActivity extends BaseTitleActivity<GeRenXinXiBianJiContract.GeRenXinXiBianJiPresenter> implements GeRenXinXiBianJiContract.GeRenXinXiBianJiView<GeRenXinXiBianJiContract.GeRenXinXiBianJiPresenter>{

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_shengri)
    TextView tv_shengri;
    @BindView(R.id.tv_zhengjianhao)
    TextView tv_zhengjianhao;
    @BindView(R.id.tv_minzu)
    TextView tv_minzu;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_mianmao)
    TextView tv_mianmao;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.ed_adress)
    ClearEditText ed_adress;


    private TxlInfoModel.DataDTO txlInfoModel;
    /**
     * Education and political-status options; empty until the matching success callback arrives,
     * so a picker opened earlier has nothing to show.
     */
    List<EducationModel.DataBean> xuelis =new ArrayList<>();

    List<ZhengzhimianmaoModel.DataDTO> zzmms =new ArrayList<>();
    private OptionsPickerView mOptionsPickerView;
    private String user_cenid ="";
    private String xueli ="";
    private String zhengzhi ="";
    private String address ="";

    /**
     * One request object is reused for every submit; each confirm click overwrites all four of its
     * fields before sending.
     */
    private PostUpdatergxxByidModel postUpdatergxxByidModel =new PostUpdatergxxByidModel();

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        presenter =new GeRenXinXiBianJiPresenter(this);
    }

    @Override
    public void initData() {
        user_cenid =StringUtil.getUserCenId();
        txlInfoModel = (TxlInfoModel.DataDTO) getIntent().getExtras().getSerializable("data");
        tv_name.setText(StringUtil.checkStringBlankWeiSheZhi(txlInfoModel.getXingming()));
        // Only the exact value "1" shows 男; any other value shows 女.
        tv_sex.setText(StringUtil.checkStringBlank(txlInfoModel.getSex()).equals("1")?"男":"女");
        tv_shengri.setText(StringUtil.checkStringBlankWeiSheZhi(StringUtil.times(txlInfoModel.getShengri(),"yyyy-MM-dd")));
        tv_zhengjianhao.setText(StringUtil.checkStringBlankWeiSheZhi(txlInfoModel.getId_card()));
        tv_minzu.setText(StringUtil.checkStringBlankWeiSheZhi(txlInfoModel.getMinzu()));
        tv_phone.setText(StringUtil.checkStringBlankWeiSheZhi(txlInfoModel.getMobile()));
        // The three editable values are kept in fields because the pickers and the confirm click
        // read and replace them later.
        zhengzhi= StringUtil.checkStringBlank(txlInfoModel.getZhengzhi());
        xueli= StringUtil.checkStringBlank(txlInfoModel.getXueli());
        address= StringUtil.checkStringBlank(txlInfoModel.getAddress());
        tv_mianmao.setText(zhengzhi);
        tv_xueli.setText(xueli);
        ed_adress.setText(address);
        // Both option requests start only after the fields are filled, so the record's values are
        // already on screen while the lists load.
        presenter.getXueLi();
        presenter.getZzmm();

    }

    @Override
    public void getXueLiSuccess(EducationModel model) {
        // A null data list keeps the previous list, which starts out empty.
        if (model.getData()!=null){
            xuelis=model.getData();
        }
    }

    @Override
    public void getZzmmSuccess(ZhengzhimianmaoModel model) {
        if (model.getData()!=null){
            zzmms=model.getData();
        }
    }

    @OnClick({R.id.rl_zhengzhi,R.id.rl_xueli,R.id.rl_sure})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_zhengzhi:
                showSel(getZhengZhiList(),"zzmm");
                break;
            case R.id.rl_xueli:
                showSel(getXueLiList(),"xueli");
                break;
            case R.id.rl_sure:
                // The address is read from the edit box only here, so typing has no effect on the
                // request until confirm is pressed.
                address=ed_adress.getText().toString();
                postUpdatergxxByidModel.setAddress(address);
                postUpdatergxxByidModel.setXueli(xueli);
                postUpdatergxxByidModel.setZhengzhi(zhengzhi);
                postUpdatergxxByidModel.setUser_cenid(user_cenid);
                showProgress();
                presenter.updatergxxByid(postUpdatergxxByidModel);
                break;
        }
    }

    /**
     * Builds a new picker on every call, with the first row preselected; type decides which value
     * and label the chosen entry writes to. For example, with list [A, B, C] and type "xueli",
     * choosing the second row gives option1 = 1, so xueli and tv_xueli become B.
     */
    private void showSel(List<String> list,String type) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
               // Guards against an index outside the list, such as when the list is empty.
               if (option1 < 0 || option1 >= list.size()) return;
               if("xueli".equals(type)){
                   // option1 is read from the list the picker was shown with.
                   xueli= list.get(option1);
                   tv_xueli.setText(xueli);
               }else if("zzmm".equals(type)){
                   zhengzhi= list.get(option1);
                   tv_mianmao.setText(zhengzhi);
               }
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(true)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        mOptionsPickerView.setPicker(list);//添加数据源

        mOptionsPickerView.show();
    }

    /**
     * Names are added in the same order as zzmms, so a picker index maps to the same position in
     * the loaded data.
     */
    public List<String> getZhengZhiList(){
        List<String> list=new ArrayList<>();
        for (ZhengzhimianmaoModel.DataDTO dto:zzmms){
            list.add(dto.getName());
        }
        return list;
    }

    public List<String> getXueLiList(){
        List<String> list=new ArrayList<>();
        for (EducationModel.DataBean dto:xuelis){
            list.add(dto.getEducation_name());
        }
        return list;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_geren_xinxi_bianji;
    }
}
