/*
 * Shows a paged, searchable list of services for the organisation id kept in shared preferences,
 * and hands the tapped service back to the caller. initView binds the views and creates the
 * presenter and adapter. It also attaches the keyboard search listener. initData then asks the
 * presenter for page 1, and the presenter answers through getServiceListSuccess. The fields page,
 * mSearch and isLoadmore are shared by every request path: a new query or refresh resets page to
 * 1, load-more advances it, and the last response decides whether another page may be requested.
 * The chosen item's id, price and name return as extras under result code 2.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WxrwfwlistAdapter;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.WxrwfwBean;
import com.obvotra.jsyapp.contract.WxrwfuwulistContract;
import com.obvotra.jsyapp.presenter.WxrwfuwulistPresenter;
import com.obvotra.jsyapp.utils.AndroidSoftKeyboard;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

public class WxrwfuwulistActivity extends BaseActivity<WxrwfuwulistContract.WxrwfuwulistPresenter> implements WxrwfuwulistContract.WxrwfuwulistView<WxrwfuwulistContract.WxrwfuwulistPresenter>,SpringView.OnFreshListener , View.OnClickListener {

    private RelativeLayout rlTitle;
    private ImageView ivTitleLeft;
    private RelativeLayout llTitleText;
    private EditText editText;
    private LinearLayout llTitleRight;
    private TextView tvTitleRight;
    private SpringView spvOrderList;
    private RecyclerView rvOrderList;
    private WxrwfwlistAdapter mWxrwfwlistAdapter;
    /**
     * Read from preferences in initView and sent with every service-list request.
     */
    private String mOrganId = "";
    /**
     * Rewritten by each successful response: true only when that page held at least 10 items, so
     * onLoadmore asks for more only after a full page.
     */
    private boolean isLoadmore = false;
    /**
     * Sent as a string; the 10-item check in getServiceListSuccess uses the same count.
     */
    private String pageSize = "10";
    /**
     * One-based page sent with each request; the success callback also uses it to choose between
     * replacing and appending, so it must be set before the request goes out.
     */
    private int page = 1;
    /**
     * Last text submitted from the keyboard; refresh, load-more and the title button reuse it so
     * paging stays inside the same query.
     */
    private String mSearch = "";

    /**
     * The caller receives the selection as result code 2 with the extras services_id,
     * services_price and services_name.
     */
    public static Intent newIntents(Context context) {
        return new Intent(context, WxrwfuwulistActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_peijian_liebiao;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColorNoTranslucent(getTargetActivity(), 0xFF3296FA);
        StatusBarUtil.setLightMode(getTargetActivity(), false);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivTitleLeft = (ImageView) findViewById(R.id.iv_title_left);
        llTitleText = (RelativeLayout) findViewById(R.id.ll_title_text);
        editText = (EditText) findViewById(R.id.editText);
        llTitleRight = (LinearLayout) findViewById(R.id.ll_title_right);
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        spvOrderList = (SpringView) findViewById(R.id.spv_order_list);
        spvOrderList.setHeader(new DefaultHeader(mContext));
        spvOrderList.setFooter(new DefaultFooter(mContext));
        // Pull-down on the SpringView calls onRefresh and pull-up calls onLoadmore on this
        // activity.
        spvOrderList.setListener(this);
        rvOrderList = (RecyclerView) findViewById(R.id.rv_order_list);
        //----------------点击事件-------------
        ivTitleLeft.setOnClickListener(this);
        llTitleRight.setOnClickListener(this);

        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // Created before search() installs the listener, because that listener and every refresh
        // path call the presenter.
        presenter = new WxrwfuwulistPresenter(this);
        // Draws a 10dp gap between rows, converted to pixels for this screen.
        rvOrderList.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, Utils.dip2px(getTargetActivity(), 10), getResources().getColor(R.color.cl_F5F5F5)));
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        // A tap returns the item to the launching screen with result code 2 and closes this one.
        mWxrwfwlistAdapter = new WxrwfwlistAdapter(this, new WxrwfwlistAdapter.OnItemListener() {
            @Override
            public void onItemClick(String id, String name, String price) {
                Intent intent = new Intent();
                intent.putExtra("services_id",id);
                intent.putExtra("services_price",price);
                intent.putExtra("services_name",name);
                setResult(2, intent);
                finish();
            }
        });
        rvOrderList.setAdapter(mWxrwfwlistAdapter);
        // Only installs the editor listener; no request is made here.
        search();

    }

    private void search() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) { //输入回车
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Actions that carry a KeyEvent, and the keyboard's search action, which
                    // comes without one, start a search.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        AndroidSoftKeyboard.hideInput(getTargetActivity(), editText);
                        // A new query restarts at page 1, so its response replaces the list
                        // instead of appending to it.
                        mSearch = v.getText().toString();
                        page = 1;
                        presenter.getServiceList(mOrganId, page + "", pageSize, mSearch);
                    }
                }
                // Returning false leaves the text view's default action handling in place as well.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // When offline only a toast is shown and the list stays as it was.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.getServiceList(mOrganId, page + "", pageSize, mSearch);
        }
    }

    @Override
    public void getServiceListSuccess(WxrwfwBean wxrwfwBean) {
        // For example, a response of 10 items enables load-more, while 7 items disable it; later
        // pull-ups then only close the footer.
        if (wxrwfwBean.getData().size() >= 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        // Page 1 replaces the adapter contents. After a load-more (page 2, for example) the new
        // items are appended after the existing ones.
        if (page == 1) {
            mWxrwfwlistAdapter.newsItems(wxrwfwBean.getData());
        } else {
            mWxrwfwlistAdapter.addItems(wxrwfwBean.getData());
        }
        hideProgress();
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            presenter.getServiceList(mOrganId, page + "", pageSize, mSearch);
        }
        // Closes the header right after the request is issued, whether or not a request was made.
        spvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // No request is made, and page is not advanced, when the previous page was short.
        if (isLoadmore) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                // Advanced before the request so the response is appended rather than replacing
                // the list.
                page++;
                presenter.getServiceList(mOrganId, page + "", pageSize, mSearch);
            }
        }
        spvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes without setting a result. The title-right button reloads page 1
        // with the last submitted search text.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_title_right:
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    page = 1;
                    presenter.getServiceList(mOrganId, page + "", pageSize, mSearch);
                }
                break;
        }
    }
}
