/*
 * Lists the current user's records in a SpringView with pull-to-refresh and load-more, and opens
 * one of two detail screens when a row is tapped. Every request goes through GetQueryRecordCompany
 * with the user id, "0", type2 and the page number as strings. Success sets the page counter's
 * meaning: page 1 replaces the rows, while higher pages append. Success also records whether a
 * full page of 10 came back, and onLoadmore uses that to decide whether to ask for the next page.
 * Returning from a detail screen with result 666 reloads from page 1.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.ChooseWxXxActivity;
import com.obvotra.jsyapp.activity.DaiFenPeiInfoXxActivity;
import com.obvotra.jsyapp.adapter.DaiFenPeiAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.BaoXiuJiLuGongChengBuModel;
import com.obvotra.jsyapp.contract.DaiFenPeiXxContract;
import com.obvotra.jsyapp.presenter.DaiFenPeiXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

public class DaiFenPeiXxFragment extends BaseFragment<DaiFenPeiXxContract.DaiFenPeiXxPresenter> implements DaiFenPeiXxContract.DaiFenPeiXxView<DaiFenPeiXxContract.DaiFenPeiXxPresenter>, SpringView.OnFreshListener {
    private View mV1;

    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private RelativeLayout mRlQueShengYe;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private int page = 1;
    private int postion = -1;
    private DaiFenPeiAdapter daiFenPeiAdapter;
    /**
     * Sent as the third request argument. Nothing in this class changes it from 0.
     */
    private int type2 = 0;
    /**
     * Set by Success. It is true only when the last response held exactly 10 rows.
     */
    private boolean isLoadmore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragmant_liebiao;
    }

    @Override
    public void initView(View v) {
        mV1 = v.findViewById(R.id.v_1);
        mSpvOrderList = v.findViewById(R.id.spv_order_list);
        mRvOrderList = v.findViewById(R.id.rv_order_list);
        mRlQueShengYe = v.findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = v.findViewById(R.id.tv_zanwu);
        mImgZanwu = v.findViewById(R.id.img_zanwu);
        prsenter = new DaiFenPeiXxPresenter(this);
        // Separates rows with a 10dp gap drawn in the cl_F5F5F5 color.
        mRvOrderList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10.0F), getResources().getColor(R.color.cl_F5F5F5)));//设置divider
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        daiFenPeiAdapter = new DaiFenPeiAdapter(this, new DaiFenPeiAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, int baoxiuId, int circ, int zaibao) {
                postion = position;
                Intent intent = new Intent();
                intent.putExtra("baoxiu_id", baoxiuId + "");
                intent.putExtra("zaibao", zaibao + "");
                // circ 1 opens ChooseWxXxActivity and circ 2 opens DaiFenPeiInfoXxActivity. Both
                // receive the record id and the zaibao value as strings.
                if (circ == 1) {
                    intent.setClass(getActivity(), ChooseWxXxActivity.class);
                } else if (circ == 2) {
                    intent.setClass(getActivity(), DaiFenPeiInfoXxActivity.class);
                }
                // Request code 666 is matched in onActivityResult to trigger a reload.
                startActivityForResult(intent, 666);
            }
        });
        mRvOrderList.setAdapter(daiFenPeiAdapter);
        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));
        mSpvOrderList.setListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 666. Any other result leaves the list
        // as it is.
        if (requestCode == 666 && resultCode == 666) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                page = 1;
                prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "0", type2 + "", page + "");
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "0", type2 + "", page + "");
        }
        // The header and footer animation is finished right away, whether or not a request was
        // sent.
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Without a full previous page, a pull only ends the animation and page stays
            // unchanged.
            if (isLoadmore) {
                page = page + 1;
                prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "0", type2 + "", page + "");
            }
        }
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void initData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            prsenter.GetQueryRecordCompany(StringUtil.getUserId(), "0", type2 + "", page + "");
        }
    }

    @Override
    public void Success(BaoXiuJiLuGongChengBuModel baoXiuJiLuGongChengBuModel) {
        // For example, page 1 returns 10 rows, so isLoadmore becomes true and the next pull asks
        // for page 2. If page 2 returns 4 rows, isLoadmore becomes false and further pulls send
        // nothing.
        if (baoXiuJiLuGongChengBuModel.getData().size() == 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        // On page 1, the empty layout is shown only when no rows came back. Appended pages never
        // change its visibility.
        if (page == 1) {
            daiFenPeiAdapter.newsItems(baoXiuJiLuGongChengBuModel.getData());
            if (baoXiuJiLuGongChengBuModel.getData().size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
            }
        } else {
            daiFenPeiAdapter.addItems(baoXiuJiLuGongChengBuModel.getData());
        }
        hideProgress();
    }

}
