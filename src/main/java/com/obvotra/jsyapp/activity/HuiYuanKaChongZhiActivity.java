/*
 * Shows a card's top-up options in a three-column grid, lets the user pick one, submits a signed
 * top-up request and returns the credited amount to the caller. initData reads the card and user
 * ids, asks the presenter for the card detail and wires the submit button.
 * jf_gethuiyuankadetailSuccess fills the grid and preselects the first option. Item taps and that
 * preselection share mKadetailId, mHuiyuankaId and mPo with the submit handler, and
 * jf_huiyuankaczSuccess finishes the screen with result code 2.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HuiYuanKaChongZhiGridAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaDetailBean;
import com.obvotra.jsyapp.bean.HuiYuanKaChongZhiBody;
import com.obvotra.jsyapp.contract.HuiYuanKaChongZhiContract;
import com.obvotra.jsyapp.presenter.HuiYuanKaChongZhiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HuiYuanKaChongZhiActivity extends BaseTitleActivity<HuiYuanKaChongZhiContract.HuiYuanKaChongZhiPresenter> implements HuiYuanKaChongZhiContract.HuiYuanKaChongZhiView<HuiYuanKaChongZhiContract.HuiYuanKaChongZhiPresenter> {
    private TextView tvCzTitle;
    private RecyclerView rvChongzhiGrid;
    private TextView tvChongzhi;

    /**
     * Request body reused across submits; each click overwrites every field before sending.
     */
    HuiYuanKaChongZhiBody body;
    /**
     * Card type from the detail response; "2" and "4" change the title, the button text and the
     * returned amount. It stays empty until the detail arrives.
     */
    private String mType = "";
    private String mHuiyuankaId = "";
    private String mUserId = "";
    private String mKadetailId = "";
    private String mCreateTime = "";
    private String mSign = "";
    private String mOrganId = "";

    HuiYuanKaChongZhiGridAdapter mAdapter;
    List<HfwHuiYuanKaDetailBean.DataDTO.KadetailmsgDTO> mCzDatas = new ArrayList<>();
    /**
     * Index of the selected option in mCzDatas, read on success to compute the returned amount; it
     * stays 0 unless an item is tapped.
     */
    private int mPo = 0;

    private static String HUIYUANKA_ID = "HUIYUANKA_ID";
    private static String USER_ID = "USER_ID";

    /**
     * Opens the screen with request code 1; after a successful top-up the caller gets result code
     * 2 and an int extra "num".
     */
    public static void setActivity(Activity activity, String id, String userId) {
        Intent intent = new Intent(activity, HuiYuanKaChongZhiActivity.class);
        intent.putExtra(HUIYUANKA_ID, id);
        intent.putExtra(USER_ID, userId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView() {
        tvCzTitle = findViewById(R.id.tv_cz_title);
        rvChongzhiGrid = findViewById(R.id.rv_chongzhi_grid);
        tvChongzhi = findViewById(R.id.tv_chongzhi);
        presenter = new HuiYuanKaChongZhiPresenter(this);
    }

    @Override
    public void initData() {
        body = new HuiYuanKaChongZhiBody();
        // Starting card id, replaced by the selected option's huiyuanka_id once the detail loads
        // or an item is tapped, so the submitted id comes from the option.
        mHuiyuankaId = StringUtil.checkStringBlank(getIntent().getStringExtra(HUIYUANKA_ID));
        setLeft();
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mUserId = StringUtil.checkStringBlank(getIntent().getStringExtra(USER_ID));

        initAdapter();
        getData();
        tvChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    // Seconds since the epoch, e.g. 12345678 ms gives "12345"; the same string
                    // goes into both the body and the signature.
                    mCreateTime = String.valueOf(System.currentTimeMillis() / 1000);
                    body.setType(mType);
                    body.setHuiyuanka_id(mHuiyuankaId);
                    body.setUser_id(mUserId);
                    body.setKadetail_id(mKadetailId);
                    body.setCreate_time(mCreateTime);
                    // request signature: MD5 over the '&'-joined fields plus a salt
                    body.setSign(StringUtil.getMD5CodeHfw(
                            mType + "&"
                                    + mHuiyuankaId + "&"
                                    + mUserId + "&"
                                    + mKadetailId + "&"
                                    + mCreateTime + "&"
                                    + mOrganId + "&YOUR_SIGN_SALT"

                    ));
                    // The signed string joins type, card id, user id, option id, time and organ id
                    // in that order, so any body field set to a value other than the one signed
                    // leaves sign out of step with the body.
                    body.setOrgan_id(mOrganId);
                    Log.e("onClick: ", body.toString());
                    presenter.jf_huiyuankacz(body);
                }
            }
        });
    }

    private void getData() {
        // Loads the card detail for the id from the intent; the response arrives in
        // jf_gethuiyuankadetailSuccess.
        presenter.jf_gethuiyuankadetail(mHuiyuankaId);
    }

    private void initAdapter() {
        rvChongzhiGrid.setLayoutManager(new GridLayoutManager(getTargetActivity(), 3));
        rvChongzhiGrid.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dip2px(mContext, 8), false));
        mAdapter = new HuiYuanKaChongZhiGridAdapter(getTargetActivity(), new HuiYuanKaChongZhiGridAdapter.OnItemListener() {
            @Override
            public void onItemClick(int p) {
                // The tapped option's ids replace the current ones, and mPo records which option's
                // amounts are returned on success.
                mPo = p;
                mAdapter.changeItemBg(p);
                mKadetailId = StringUtil.checkStringBlank(mAdapter.getData().get(p).getKadetail_id());
                Log.e("onClick2: ", mKadetailId);
                mHuiyuankaId = StringUtil.checkStringBlank(mAdapter.getData().get(p).getHuiyuanka_id());
            }
        });
        rvChongzhiGrid.setAdapter(mAdapter);
        // Starts with an empty list; the detail response replaces it.
        mAdapter.newsItems(mCzDatas);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_chongzhi_huiyuanka;
    }

    @Override
    public void jf_gethuiyuankadetailSuccess(HfwHuiYuanKaDetailBean bean) {
        if (bean.getData() != null) {
            mType = StringUtil.checkStringBlank(bean.getData().getType());
            Log.e("onBindViewHolder1: ", "" + mType);

            // Type "2" uses the plain top-up labels; every other type gets the count-based top-up
            // title and a pay button.
            if (mType.equals("2")) {
                setTitle("充值");
                tvCzTitle.setText("活动充值或充值");
                tvChongzhi.setText("充值");
            } else {
                setTitle("计次充值");
                tvCzTitle.setText("充值");
                tvChongzhi.setText("支付");
            }

            // mCzDatas now refers to the response's list, so mPo indexes the same items the
            // adapter shows.
            mCzDatas = bean.getData().getKadetailmsg();
            if (mCzDatas.size() > 0) {
                for (HfwHuiYuanKaDetailBean.DataDTO.KadetailmsgDTO bea : mCzDatas) {
                    bea.setType(mType);
                }
                // Preselects the first option so a submit without any tap still has an option id
                // and a card id.
                mCzDatas.get(0).setIs_select(true);
                mKadetailId = StringUtil.checkStringBlank(mCzDatas.get(0).getKadetail_id());
                mHuiyuankaId = StringUtil.checkStringBlank(mCzDatas.get(0).getHuiyuanka_id());

            }
            mAdapter.newsItems(mCzDatas);
        }
    }

    @Override
    public void jf_huiyuankaczSuccess(BaseBean bean) {
        hideProgress();
        Intent intent = new Intent();
        // Returned amount: type "2" adds content1 and content2, e.g. "100" and "20" give 120; type
        // "4" returns content2 alone, e.g. "5" gives 5; any other type returns 0.
        intent.putExtra("num", mType.equals("2") ? (Integer.parseInt(mCzDatas.get(mPo).getContent1()) + Integer.parseInt(mCzDatas.get(mPo).getContent2())) : (mType.equals("4") ? Integer.parseInt(mCzDatas.get(mPo).getContent2()) : 0));
        setResult(2, intent);
        hideProgress();
        closeActivity();

    }
}
