/*
 * Shows a paged list fetched through the presenter's getOutRepairList for the organ id stored in
 * shared preferences, ten items per request, filtered by the current search name. Resume,
 * pull-to-refresh, clearing the search box and the keyboard search action all restart at page 1,
 * while load-more advances the page only after a full page came back. The success callback
 * replaces the adapter items for page 1 and appends them otherwise, showing a placeholder when the
 * first page is empty. Item taps open one of several activities chosen by the tapped action and
 * the item type.
 */
package com.obvotra.jsyapp.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.WxjdChoosewxorganActivity;
import com.obvotra.jsyapp.activity.WxjdbxjinduActivity;
import com.obvotra.jsyapp.activity.WxjddingdianinfoyActivity;
import com.obvotra.jsyapp.activity.WxjdzbsminfoyActivity;
import com.obvotra.jsyapp.activity.WxjdzichaninfoyActivity;
import com.obvotra.jsyapp.adapter.YiWaibaoWxjdAdapter;
import com.obvotra.jsyapp.base.BaseFragment;
import com.obvotra.jsyapp.bean.WxjdBean;
import com.obvotra.jsyapp.contract.WxjdYiwaibaoContract;
import com.obvotra.jsyapp.presenter.WxjdYiwaibaoPresenter;
import com.obvotra.jsyapp.utils.AndroidSoftKeyboard;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

import java.util.List;

public class WxjdYiwaibaoFragment extends BaseFragment<WxjdYiwaibaoContract.WxjdYiwaibaoPresenter> implements SpringView.OnFreshListener, WxjdYiwaibaoContract.WxjdYiwaibaoView<WxjdYiwaibaoContract.WxjdYiwaibaoPresenter> {

    private View mV1;
    private EditText mEtSearchWxjd;
    private SpringView mSpvOrderList;
    private RecyclerView mRvOrderList;
    private RelativeLayout mRlQueShengYe;
    /**
     * One-based page number, sent as a string; the success callback reads it to choose between
     * replacing and appending, so it must be set before each request.
     */
    private int page = 1;
    private int postion = 0;
    private String mOrganId = "";
    /**
     * Holds the active filter so refresh and load-more keep requesting the same query the user
     * last submitted.
     */
    private String mSearchName = "";
    /**
     * True only when the last response held exactly 10 items, the requested page size; gates
     * onLoadmore.
     */
    private boolean isLoadmore = false;
    private YiWaibaoWxjdAdapter yiWaibaoWxjdAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragmant_wxjd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        mV1 = view.findViewById(R.id.v_1);
        mEtSearchWxjd = (EditText) view.findViewById(R.id.et_search_wxjd);
        mSpvOrderList = (SpringView) view.findViewById(R.id.spv_order_list);
        mRvOrderList = (RecyclerView) view.findViewById(R.id.rv_order_list);
        mRlQueShengYe = (RelativeLayout) view.findViewById(R.id.rl_que_sheng_ye);
        // Read once when the view is built, so a later change to the stored organ id is not seen
        // until the view is recreated.
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // The presenter must exist before onResume or any search listener issues a request.
        prsenter = new WxjdYiwaibaoPresenter(this);
        mRvOrderList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        mRvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        yiWaibaoWxjdAdapter = new YiWaibaoWxjdAdapter(getContext(), new YiWaibaoWxjdAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position, String id, String type, String guid) {
                // The guid string picks the action and the type string picks the detail screen;
                // comparing on the constant side keeps a null guid or type from throwing, and an
                // unmatched value opens nothing.
                if ("refenpei".equals(guid)) {
                    startActivity(WxjdChoosewxorganActivity.newIntents(getTargetActivity(), id));
                } else if ("info".equals(guid)) {
                    if ("1".equals(type)) {
                        startActivity(WxjdzbsminfoyActivity.newIntents(getTargetActivity(), id));
                    } else if ("2".equals(type)) {
                        startActivity(WxjdzichaninfoyActivity.newIntents(getTargetActivity(), id));
                    }
                    // Type "0" is checked separately, but since "1", "2" and "0" are distinct at
                    // most one info screen starts per tap.
                    if ("0".equals(type)) {
                        startActivity(WxjddingdianinfoyActivity.newIntents(getTargetActivity(), id));
                    }
                } else if ("jindu".equals(guid)) {
                    startActivity(WxjdbxjinduActivity.newIntents(getTargetActivity(), id));
                }
            }
        });
        mRvOrderList.setAdapter(yiWaibaoWxjdAdapter);
        mSpvOrderList.setType(SpringView.Type.FOLLOW);
        mSpvOrderList.setHeader(new DefaultHeader(mContext));
        mSpvOrderList.setFooter(new DefaultFooter(mContext));
        mSpvOrderList.setListener(this);
        // Only wires the search listeners; the first load comes from onResume, which runs after
        // the view is created.
        search();
    }

    private void search() {

        mEtSearchWxjd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box reloads, restoring the unfiltered list; typed text is not
                // sent until the search action fires.
                if (s.toString().equals("")) {
                    mSearchName = s.toString();
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        page = 1;
                        Log.e("onEditorAction: ", mSearchName);
                        prsenter.getOutRepairList(mOrganId, "" + page, "10", mSearchName);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mEtSearchWxjd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Action id 0 is a hardware enter, which needs a KeyEvent, and 3 is the keyboard
                // search key, which arrives without one.
                if (actionId == 3 || (actionId == 0 && event != null)) {
                    AndroidSoftKeyboard.hideInput(getTargetActivity(), mEtSearchWxjd);
                    // The query is read from the field at submit time, not from the text watcher.
                    mSearchName = v.getText().toString();
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        page = 1;
                        Log.e("onEditorAction: ", mSearchName);
                        prsenter.getOutRepairList(mOrganId, "" + page, "10", mSearchName);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On result 666 the returned models replace the adapter entry at postion.
        if (requestCode == 100) {  //请求的que_code
            if (resultCode == 666) {//返回的result_code
                List models = (List) data.getSerializableExtra("models");
                yiWaibaoWxjdAdapter.change(models, postion);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            prsenter.getOutRepairList(mOrganId, "" + page, "10", mSearchName);
        }
        // The spinner is closed right after the request is fired, not when the response arrives.
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // When the last page was short, no request is made and page stays unchanged, so
            // repeated pulls do nothing.
            if (isLoadmore) {
                page++;
                prsenter.getOutRepairList(mOrganId, "" + page, "10", mSearchName);
            }
        }
        mSpvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, for example after a launched detail or progress
        // activity closes, so the list is reloaded from page 1.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            prsenter.getOutRepairList(mOrganId, "" + page, "10", mSearchName);
        }
    }

    @Override
    public void getOutRepairListSuccess(WxjdBean data) {
        // With 10 items returned isLoadmore becomes true, with 7 it becomes false; a final page of
        // exactly 10 still allows one more request, which appends nothing.
        if (data.getData().size() == 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;

        }
        // A page-1 response replaces everything, so refreshing after loading page 3 drops pages 2
        // and 3 until they are loaded again.
        if (page == 1) {
            yiWaibaoWxjdAdapter.newsItems(data.getData());
            if (data.getData().size() == 0) {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            } else {
                mRlQueShengYe.setVisibility(View.GONE);
            }
        } else {
            yiWaibaoWxjdAdapter.addItems(data.getData());
        }
        // Also reached for refresh and load-more responses, where no progress was shown.
        hideProgress();
    }


}
