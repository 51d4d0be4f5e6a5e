package com.obvotra.jsyapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.MyDangAnActivity;
import com.obvotra.jsyapp.activity.MyInfoActivity;
import com.obvotra.jsyapp.activity.MyQianziActivity;
import com.obvotra.jsyapp.activity.PersonnelContractActivity;
import com.obvotra.jsyapp.activity.SetActivity;
import com.obvotra.jsyapp.adapter.MyToolsAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.TxlInfoModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.TxlInfoContract;
import com.obvotra.jsyapp.presenter.TxlInfoPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RoundCornerImageView;
import com.obvotra.jsyapp.view.TextYhxyClick;
import com.obvotra.jsyapp.view.TextYszcClick;

/**
 * 我的: my card (name and avatar from newchakangrxxByid; a tap opens my info) and the grid of
 * YingYongModel.getMyToolsData(): my archive, HR contracts, signature, privacy policy, user
 * agreement and settings. The card is asked for each time the tab shows, so an avatar or data
 * changed on the screens it opens shows on return.
 */
public class MyFragment extends BaseFragment<TxlInfoContract.TxlInfoPresenter> implements TxlInfoContract.TxlInfoView<TxlInfoContract.TxlInfoPresenter> {

    private RoundCornerImageView mIvHead;
    private TextView mTvName;
    private MyToolsAdapter mToolsAdapter;
    /**
     * My card once it has arrived; MyInfoActivity ("info") and the archive page ("data") show it.
     */
    private TxlInfoModel.DataDTO mInfo;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        prsenter = new TxlInfoPresenter(this);
        mIvHead = view.findViewById(R.id.iv_head);
        mTvName = view.findViewById(R.id.tv_name);
        view.findViewById(R.id.rl_card).setOnClickListener(v -> openInfo());

        RecyclerView rvTools = view.findViewById(R.id.rv_tools);
        mToolsAdapter = new MyToolsAdapter(getTargetActivity());
        mToolsAdapter.setOnItemClickListener((adapter, v, position) -> openTool(mToolsAdapter.getData().get(position), v));
        rvTools.setLayoutManager(new GridLayoutManager(getTargetActivity(), 4));
        rvTools.setAdapter(mToolsAdapter);
        mToolsAdapter.setNewData(YingYongModel.getMyToolsData());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getCard();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getCard();
        }
    }

    private void getCard() {
        prsenter.postTxlInfo(StringUtil.getUserCenId());
    }

    /**
     * A card not arrived yet (refused, or no network) is asked for again.
     */
    private void openInfo() {
        if (mInfo == null) {
            getCard();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", mInfo);
        startActivity(MyInfoActivity.class, bundle);
    }

    private void openTool(YingYongModel bean, View item) {
        if (!Utils.isFastClick()) {
            return;
        }
        switch (StringUtil.checkStringBlank(bean.getApp_alias())) {
            case "my_grda":
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mInfo);
                startActivity(MyDangAnActivity.class, bundle);
                break;
            case "my_rsht":
                PersonnelContractActivity.startInstance(getTargetActivity());
                break;
            case "my_sqz":
                MyQianziActivity.start(getTargetActivity());
                break;
            case "my_yszc":
                // the pages the agreement's links open (the spans want the text they sit on)
                new TextYszcClick(getTargetActivity()).onClick(item.findViewById(R.id.item_txt));
                break;
            case "my_yhxy":
                new TextYhxyClick(getTargetActivity()).onClick(item.findViewById(R.id.item_txt));
                break;
            case "my_sz":
                startActivity(SetActivity.class);
                break;
        }
    }

    @Override
    public void TxlInfoSuccess(TxlInfoModel model) {
        hideProgress();
        if (model.getData() == null) {
            return;
        }
        mInfo = model.getData();
        // no name yet (not verified): the mobile number, as MyInfoActivity shows it
        mTvName.setText(StringUtil.isBlank(mInfo.getXingming()) ? StringUtil.checkStringBlank(mInfo.getMobile()) : mInfo.getXingming());
        GlideUtils.loadImageView(getTargetActivity(), StringUtil.checkStringBlank(mInfo.getHead_img()), R.drawable.bg_3296fa_r5, mIvHead);
    }

    /**
     * The listener has shown the server's word; the card keeps what it showed.
     */
    @Override
    public void TxlInfoError() {
    }
}
