package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.GongZuoJingLiModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

public class GongZuoJingLiInfoActivity extends BaseTitleActivity {

    @BindView(R.id.tv_gongsi)
    TextView tv_gongsi;
    @BindView(R.id.tv_time_star)
    TextView tv_time_star;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;
    @BindView(R.id.tv_zhiyezhuangtai)
    TextView tv_zhiyezhuangtai;
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;
    @BindView(R.id.tv_neirong)
    TextView tv_neirong;
    @BindView(R.id.rl_zhiyezhuangtai)
    RelativeLayout rl_zhiyezhuangtai;
    @BindView(R.id.rl_bumen)
    RelativeLayout rl_bumen;
    @BindView(R.id.ll_neirong)
    LinearLayout ll_neirong;

    private String gongsi_name = "";
    private String zhiyezhuangtai = "";
    private String start_time = "";
    private String end_time = "";
    private String bumen = "";
    private String neirong = "";
    private String zhiwei = "";
    private GongZuoJingLiModel.DataDTO dataDTO = new GongZuoJingLiModel.DataDTO();

    @Override
    public int setContentView() {
        return R.layout.activity_gongzuo_jingli_info;
    }

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        setRightText("编辑", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataDTO);
                    startActivityForResult(BianJiGongZuoJingLiActivity.class, bundle, Constants.ADD_GONGZUO_JINGLI);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.ADD_GONGZUO_JINGLI && resultCode == Constants.ADD_GONGZUO_JINGLI) {
            dataDTO = (GongZuoJingLiModel.DataDTO) data.getExtras().getSerializable("data");
            setData();
            setResult(Constants.ADD_GONGZUO_JINGLI);
        }
    }

    @Override
    public void initData() {
        dataDTO = (GongZuoJingLiModel.DataDTO) getIntent().getExtras().getSerializable("data");
        setData();
    }

    private void setData() {
        gongsi_name = StringUtil.checkStringBlank(dataDTO.getGongsi_name());
        zhiyezhuangtai = StringUtil.checkStringBlank(dataDTO.getZhiyezhuangtai());
        start_time = StringUtil.checkStringBlank(dataDTO.getStart_time());
        end_time = StringUtil.checkStringBlank(dataDTO.getEnd_time());
        bumen = StringUtil.checkStringBlank(dataDTO.getBumen());
        neirong = StringUtil.checkStringBlank(dataDTO.getGongzuoneirong());
        zhiwei = StringUtil.checkStringBlank(dataDTO.getZhiwei());
        tv_gongsi.setText(gongsi_name);
        tv_zhiwei.setText(zhiwei);
        tv_time_star.setText(StringUtil.times(start_time, "yyyy-MM"));
        tv_time_end.setText(end_time.equals("0") ? "至今" : StringUtil.times(end_time, "yyyy-MM"));
        if (StringUtil.isBlank(zhiyezhuangtai)) {
            rl_zhiyezhuangtai.setVisibility(View.GONE);
        } else {
            rl_zhiyezhuangtai.setVisibility(View.VISIBLE);
            tv_zhiyezhuangtai.setText(zhiyezhuangtai);
        }
        if (StringUtil.isBlank(bumen)) {
            rl_bumen.setVisibility(View.GONE);
        } else {
            rl_bumen.setVisibility(View.VISIBLE);
            tv_bumen.setText(bumen);
        }
        if (StringUtil.isBlank(neirong)) {
            ll_neirong.setVisibility(View.GONE);
        } else {
            ll_neirong.setVisibility(View.VISIBLE);
            tv_neirong.setText(neirong);
        }
    }
}
