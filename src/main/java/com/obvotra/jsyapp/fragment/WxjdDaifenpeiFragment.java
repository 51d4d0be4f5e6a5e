/*
 * Lists unassigned repair orders of the stored enterprise, ten per page, with a search box. Each
 * request goes through getData with the current page and search text. onResume, pull-down and
 * search reset to page 1. Load-more advances the page only while the last answer was full.
 * getRepairListv3Success replaces the list for page 1 and appends for later pages. Tapping an item
 * opens a detail screen chosen by the order's type code.
 */
package com.obvotra.jsyapp.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WxjddingdianinfoActivity;
import com.obvotra.jsyapp.activity.WxjdzbsminfoActivity;
import com.obvotra.jsyapp.activity.WxjdzichaninfoActivity;
import com.obvotra.jsyapp.adapter.DaiFenPeiWxjdAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.WxjdBean;
import com.obvotra.jsyapp.contract.WxjdContract;
import com.obvotra.jsyapp.presenter.WxjdPresenter;
import com.obvotra.jsyapp.utils.AndroidSoftKeyboard;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

/**
 * 待分配 tab of WxJdActivity: repair orders of the company with status "0" (not yet assigned;
 * the assigned tab still offers reassigning for "0"/"1"), pages of 10. 分配 opens the order's
 * detail screen by type, where a repairer or an outsourcing company is chosen.
 */
public class WxjdDaifenpeiFragment extends BaseFragment<WxjdContract.WxjdPresenter>
        implements SpringView.OnFreshListener, WxjdContract.WxjdView<WxjdContract.WxjdPresenter> {

    /**
     * Status sent with every list request, so only orders in this state are listed.
     */
    private static final String STATUS_DAIFENPEI = "0";
    private DaiFenPeiWxjdAdapter daiFenPeiAdapter;
    private EditText mEtSearchWxjd;
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private RelativeLayout mRlQueShengYe;
    /**
     * Read once in initView; a later enterprise switch is not picked up until the view is rebuilt.
     */
    private String mOrganId = "";
    /**
     * Kept between requests, so refresh and load-more stay within the last search.
     */
    private String mSearchName = "";
    private int page = 1;
    /**
     * True only when the last page came back with exactly ten orders, which is taken as a sign
     * that more may follow.
     */
    private boolean isLoadmore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragmant_wxjd;
    }

    @Override
    public void initView(View mFView) {
        mEtSearchWxjd = mFView.findViewById(R.id.et_search_wxjd);
        mSpvOrderList = mFView.findViewById(R.id.spv_order_list);
        mRvOrderList = mFView.findViewById(R.id.rv_order_list);
        mRlQueShengYe = mFView.findViewById(R.id.rl_que_sheng_ye);
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        prsenter = new WxjdPresenter(this);
        mRvOrderList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        daiFenPeiAdapter = new DaiFenPeiWxjdAdapter(this, new DaiFenPeiWxjdAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, WxjdBean.DataBean bean) {
                // Same type codes as the assigned tab's detail screens: 0 定点, 1 招标, 2 资产.
                String type = bean.getType();
                // A type other than 0, 1 or 2 opens nothing.
                if ("0".equals(type)) {
                    startActivity(WxjddingdianinfoActivity.newIntents(getTargetActivity(), bean.getBaoxiu_id()));
                } else if ("1".equals(type)) {
                    startActivity(WxjdzbsminfoActivity.newIntents(getTargetActivity(), bean.getBaoxiu_id()));
                } else if ("2".equals(type)) {
                    startActivity(WxjdzichaninfoActivity.newIntents(getTargetActivity(), bean.getBaoxiu_id()));
                }
            }
        });
        mRvOrderList.setAdapter(daiFenPeiAdapter);
        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));
        mSpvOrderList.setListener(this);
        mEtSearchWxjd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // 0 and 3 are EditorInfo.IME_ACTION_UNSPECIFIED and IME_ACTION_SEARCH; other
                // keyboard actions are ignored.
                if (actionId == 0 || actionId == 3) {
                    AndroidSoftKeyboard.hideInput(getTargetActivity(), mEtSearchWxjd);
                    // The text is saved even when offline, so the next refresh or resume searches
                    // with it.
                    mSearchName = view.getText().toString();
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        page = 1;
                        getData();
                    }
                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    private void getData() {
        // Page and page size are sent as strings; the size must stay 10 to match the check in
        // getRepairListv3Success.
        prsenter.getRepairListv3(mOrganId, STATUS_DAIFENPEI, page + "", "10", mSearchName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every return, so an order assigned on its detail screen drops out.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // The progress shown here is hidden only in getRepairListv3Success.
        showProgress();
        page = 1;
        getData();
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            getData();
        }
        // Finished right away, without waiting for the answer.
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else if (isLoadmore) {
            page++;
            getData();
        }
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void getRepairListv3Success(WxjdBean listBean) {
        // For example, ten orders make isLoadmore true and the next pull asks for page 2; seven
        // make it false and further pulls do nothing.
        isLoadmore = listBean.getData().size() == 10;
        if (page == 1) {
            daiFenPeiAdapter.newsItems(listBean.getData());
            // The empty placeholder is updated only on page 1; a later empty page leaves the list
            // and placeholder unchanged.
            mRlQueShengYe.setVisibility(listBean.getData().size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            daiFenPeiAdapter.addItems(listBean.getData());
        }
        hideProgress();
    }
}
