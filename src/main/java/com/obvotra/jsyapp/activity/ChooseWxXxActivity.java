/*
 * Repair-staff picker with the same flow as ChooseWxActivity, routed through ChooseWxXxContract
 * and ChooseWxXxPresenter. It reads the repair id, the "zaibao" value and the preselected user ids
 * from the intent, loads the staff for the stored organ_id and pre-marks matching users. "完成"
 * binds the adapter's selection, and on success it returns the chosen models with result code 666
 * and finishes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WxLieBiaoAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;
import com.obvotra.jsyapp.contract.ChooseWxXxContract;
import com.obvotra.jsyapp.presenter.ChooseWxXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseWxXxActivity extends BaseTitleActivity<ChooseWxXxContract.ChooseWxXxPresenter> implements ChooseWxXxContract.ChooseWxXxView<ChooseWxXxContract.ChooseWxXxPresenter> {

    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private WxLieBiaoAdapter wxLieBiaoAdapter;
    private String baoxiu_id;
    private String zaibao;
    /**
     * initView overwrites this empty default with the "list" extra, which is null when the caller
     * omitted it.
     */
    private ArrayList<Integer> list= new ArrayList<>();
    @Override
    public int setContentView() {
        return R.layout.activity_choose_wx;
    }

    @Override
    public void initView() {
        mSpvOrderList = findViewById(R.id.spv_order_list);
        mRvOrderList = findViewById(R.id.rv_order_list);
        baoxiu_id=getIntent().getStringExtra("baoxiu_id");
        zaibao=getIntent().getStringExtra("zaibao");
        list=getIntent().getIntegerArrayListExtra("list");
        presenter = new ChooseWxXxPresenter(this);
        mRvOrderList.setLayoutManager(new LinearLayoutManager(this));
        wxLieBiaoAdapter = new WxLieBiaoAdapter(this);
        mRvOrderList.setAdapter(wxLieBiaoAdapter);
        setLeft();
        setTitle("选择维修人员");
        // The network check runs before showProgress, so no spinner is left showing when offline.
        setRightText("完成", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // The selection is read from the adapter when "完成" is tapped, together
                        // with the repair id and "zaibao" from the intent.
                        presenter.PostBinding(baoxiu_id,wxLieBiaoAdapter.getChoose(),zaibao);
                    }
                }
            }
        });
    }


    @Override
    public void initData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // A missing organ_id preference is passed through checkStringBlank before the staff
            // request.
            presenter.PostFindwxUser(StringUtil.checkStringBlank(SharePreferencesUtil.getString(this, "organ_id")));
        }
    }

    @Override
    public void WxUserSuccess(WxLieBiaoModel model) {
        // Without preselected ids, the rows go to the adapter unchanged. Otherwise each user whose
        // id matches an entry is flagged as chosen before display.
        if(list!=null) {
            for (Integer i:list) {
                for (WxLieBiaoModel.DataBean d:model.getData()) {
                    if(i==d.getUser_id()){
                        d.setChoose(true);
                    }
                }
            }
        }
        wxLieBiaoAdapter.newsItems(model.getData());
        hideProgress();
    }

    @Override
    public void BindingSuccess(BaseBean model) {
        Intent intent =new Intent();
        // The chosen models are cast to Serializable for the result intent. A non-serializable
        // runtime type makes the cast throw.
        intent.putExtra("models",(Serializable) wxLieBiaoAdapter.getChooseModel());
        // Result code 666 is what the caller must test to read the "models" extra.
        setResult(666,intent);
        hideProgress();
        finish();
    }
}
