package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.OrganAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.bean.TxlInfoModel;
import com.obvotra.jsyapp.contract.MyDangAnContract;
import com.obvotra.jsyapp.presenter.MyDangAnPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.List;

/**
 * 我的档案: my enterprises (jsygeucoglist, the current one checked) and the entries to my basic
 * data, family, work and education experience and the real-name check. Extra "data": the card
 * (TxlInfoModel.DataDTO) the 我的 page holds, which the basic-data screen edits; without it that
 * entry is hidden.
 */
public class MyDangAnActivity extends BaseTitleActivity<MyDangAnContract.MyDangAnPresenter> implements MyDangAnContract.MyDangAnView<MyDangAnContract.MyDangAnPresenter>, View.OnClickListener {

    private OrganAdapter mOrganAdapter;
    private TxlInfoModel.DataDTO mInfo;

    @Override
    public int setContentView() {
        return R.layout.activity_my_dang_an;
    }

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        presenter = new MyDangAnPresenter(this);
        RecyclerView rvOrgan = findViewById(R.id.rv_organ);
        mOrganAdapter = new OrganAdapter();
        rvOrgan.setLayoutManager(new LinearLayoutManager(this));
        rvOrgan.setAdapter(mOrganAdapter);
        findViewById(R.id.rl_jiben).setOnClickListener(this);
        findViewById(R.id.rl_jiaren).setOnClickListener(this);
        findViewById(R.id.rl_gongzuo).setOnClickListener(this);
        findViewById(R.id.rl_jiaoyu).setOnClickListener(this);
        findViewById(R.id.rl_shiming).setOnClickListener(this);
    }

    @Override
    public void initData() {
        mInfo = (TxlInfoModel.DataDTO) getIntent().getSerializableExtra("data");
        findViewById(R.id.rl_jiben).setVisibility(mInfo == null ? View.GONE : View.VISIBLE);
        presenter.jsygeucoglist(StringUtil.getUserCenId());
    }

    @Override
    public void onClick(View v) {
        if (!Utils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_jiben) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mInfo);
            startActivity(GeRenXinXiBianJiActivity.class, bundle);
        } else if (id == R.id.rl_jiaren) {
            startActivity(JiaRenActivity.class);
        } else if (id == R.id.rl_gongzuo) {
            startActivity(GongZuoJingLiActivity.class);
        } else if (id == R.id.rl_jiaoyu) {
            startActivity(JiaoYuJingLiActivity.class);
        } else if (id == R.id.rl_shiming) {
            startActivity(ShiMingRenZhengActivity.class);
        }
    }

    @Override
    public void jsygeucoglistSuccess(MyQiYeBean bean) {
        hideProgress();
        List<MyQiYeBean.DataDTO.ListDTO> list = bean.getData() == null ? null : bean.getData().getList();
        if (list != null) {
            String organId = SharePreferencesUtil.getString(this, "organ_id");
            for (MyQiYeBean.DataDTO.ListDTO item : list) {
                item.setIs_check(organId.equals(item.getOrgan_id()));
            }
        }
        mOrganAdapter.setNewData(list);
    }
}
