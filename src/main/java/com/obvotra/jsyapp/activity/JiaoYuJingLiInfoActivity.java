/*
 * Displays one education record passed in the "data" extra. Blank text values fill in the school,
 * degree and dates, while blank major, experience and certificate-image values hide their
 * sections. The edit button opens the edit screen with the current record. When that screen
 * returns ADD_JIAOYU_JINGLI, the returned record replaces the current one, is displayed again, and
 * the same result code is set for this screen, so the list that opened it reloads.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiaoYuJingLiModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

public class JiaoYuJingLiInfoActivity extends BaseTitleActivity {
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_zhuanye)
    TextView tv_zhuanye;
    @BindView(R.id.tv_jingli)
    TextView tv_jingli;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_time_star)
    TextView tv_time_star;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.rl_zhuanye)
    RelativeLayout rl_zhuanye;
    @BindView(R.id.ll_jingli)
    LinearLayout ll_jingli;
    @BindView(R.id.ll_biyezheng)
    LinearLayout ll_biyezheng;
    /**
     * Copies of the record's fields after checkStringBlank; setData fills them again each time the
     * record is displayed.
     */
    private String id="";
    private String xuexiao_name="";
    private String xueli="";
    private String start_time="";
    private String end_time="";
    private String zhuanye="";
    private String zaixiaojingli="";
    private String biyezheng="";
    private String android_id="";
    private String token="";
    /**
     * Starts as an empty record so the edit button has an object to pass even before initData
     * replaces it.
     */
    private JiaoYuJingLiModel.DataDTO dataDTO=new JiaoYuJingLiModel.DataDTO();

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        setRightText("编辑", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen opens only when Utils.isFastClick() returns true.
                if(Utils.isFastClick()){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",dataDTO);
                    startActivityForResult(BianJiJiaoYuJingLiActivity.class,bundle,Constants.ADD_JIAOYU_JINGLI);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==Constants.ADD_JIAOYU_JINGLI&&resultCode==Constants.ADD_JIAOYU_JINGLI){
            // A matching result must carry a "data" extra; the edited record then replaces the one
            // shown here.
            dataDTO=(JiaoYuJingLiModel.DataDTO)data.getExtras().getSerializable("data");
            setData();
            // Passes the same code back so the list screen, which checks for ADD_JIAOYU_JINGLI,
            // reloads after an edit made here.
            setResult(Constants.ADD_JIAOYU_JINGLI);
        }
    }

    @Override
    public void initData() {
        // The launching screen must supply the record under "data"; both the list and its row
        // clicks do so.
        dataDTO=(JiaoYuJingLiModel.DataDTO)getIntent().getExtras().getSerializable("data");
        setData();

    }
    private void setData(){
        xuexiao_name= StringUtil.checkStringBlank(dataDTO.getXuexiao_name());
        xueli=StringUtil.checkStringBlank(dataDTO.getXueli());
        start_time=StringUtil.checkStringBlank(dataDTO.getStart_time());
        end_time=StringUtil.checkStringBlank(dataDTO.getEnd_time());
        zhuanye=StringUtil.checkStringBlank(dataDTO.getZhuanye());
        zaixiaojingli=StringUtil.checkStringBlank(dataDTO.getZaixiaojingli());
        biyezheng=StringUtil.checkStringBlank(dataDTO.getBiyezheng());

        tv_school.setText(xuexiao_name);
        tv_xueli.setText(xueli);
        tv_time_star.setText(StringUtil.times(start_time,"yyyy-MM"));
        // An end time of "0" marks an ongoing entry and shows "至今"; any other value is formatted
        // as yyyy-MM, like the start time.
        tv_time_end.setText(end_time.equals("0")?"至今":StringUtil.times(end_time,"yyyy-MM"));
        id=StringUtil.checkStringBlank(dataDTO.getId());
        // Both branches set visibility because setData runs again after an edit, so a field that
        // became blank has to be hidden again.
        if(StringUtil.isBlank(zhuanye)){
            rl_zhuanye.setVisibility(View.GONE);
        }else{
            rl_zhuanye.setVisibility(View.VISIBLE);
            tv_zhuanye.setText(zhuanye);
        }

        if(StringUtil.isBlank(zaixiaojingli)){
            ll_jingli.setVisibility(View.GONE);
        }else{
            ll_jingli.setVisibility(View.VISIBLE);
            tv_jingli.setText(zaixiaojingli);
        }
        if(StringUtil.isBlank(biyezheng)){
            ll_biyezheng.setVisibility(View.GONE);
        }else{
            ll_biyezheng.setVisibility(View.VISIBLE);
            // The certificate image loads only when its value is not blank; otherwise the whole
            // section stays hidden.
            GlideUtils.loadImageView(getTargetActivity(),biyezheng,iv_image);
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_jaioyu_jingli_info;
    }


}
