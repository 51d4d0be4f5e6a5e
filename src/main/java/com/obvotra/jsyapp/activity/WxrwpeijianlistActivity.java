/*
 * Shows a paged, searchable list of parts for the organisation id kept in shared preferences, and
 * returns the tapped part to the caller. initView binds the views, creates the presenter and
 * adapter, and sets up the SpringView and the keyboard search listener. initData reads the
 * organisation id and requests page 1, and the presenter answers through getPartsListSuccess. The
 * fields page, mSearch and isLoadmore are shared by the keyboard search, the title button, refresh
 * and load-more. page goes back to 1 for any new query and grows by one per load-more. The
 * selected part's id, name and price are returned under result code 1.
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
import com.obvotra.jsyapp.adapter.WxrwpeijianlistAdapter;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.bean.WxrwpjBean;
import com.obvotra.jsyapp.contract.WxrwpeijianlistContract;
import com.obvotra.jsyapp.presenter.WxrwpeijianlistPresenter;
import com.obvotra.jsyapp.utils.AndroidSoftKeyboard;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.widget.refreshload.DefaultFooter;
import com.obvotra.jsyapp.widget.refreshload.DefaultHeader;
import com.obvotra.jsyapp.widget.refreshload.SpringView;

public class WxrwpeijianlistActivity extends BaseActivity<WxrwpeijianlistContract.WxrwpeijianlistPresenter> implements WxrwpeijianlistContract.WxrwpeijianlistView<WxrwpeijianlistContract.WxrwpeijianlistPresenter>, SpringView.OnFreshListener, View.OnClickListener {

    private RelativeLayout rlTitle;
    private ImageView ivTitleLeft;
    private RelativeLayout llTitleText;
    private EditText editText;
    private LinearLayout llTitleRight;
    private TextView tvTitleRight;
    private SpringView spvOrderList;
    private RecyclerView rvOrderList;
    private WxrwpeijianlistAdapter mWxrwpeijianlistAdapter;
    /**
     * One-based page sent with each request; getPartsListSuccess checks it to decide whether to
     * replace or append.
     */
    private int page = 1;
    private String pageSize = "10";
    /**
     * Filled in initData, before the first request, and reused by every later request.
     */
    private String mOrganId = "";
    /**
     * True only when the last response held at least 10 items, which lets onLoadmore fetch the
     * next page.
     */
    private boolean isLoadmore = false;
    /**
     * Search text shared by all request paths; set by the keyboard action and by the title-right
     * button.
     */
    private String mSearch="";

    /**
     * The caller gets the selection as result code 1 with the extras part_id, part_name and
     * part_price.
     */
    public static Intent newIntents(Context context) {
        return new Intent(context, WxrwpeijianlistActivity.class);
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
        rvOrderList = (RecyclerView) findViewById(R.id.rv_order_list);
        //----------------点击事件-------------
        ivTitleLeft.setOnClickListener(this);
        llTitleRight.setOnClickListener(this);
        // Created before the listeners below can fire, since each of them calls the presenter.
        presenter = new WxrwpeijianlistPresenter(this);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // A tap returns the part with result code 1 and closes the list.
        mWxrwpeijianlistAdapter = new WxrwpeijianlistAdapter(this, new WxrwpeijianlistAdapter.OnItemListener() {
            @Override
            public void onItemClick(String id, String name, String price) {
                Intent intent = new Intent();
                intent.putExtra("part_id",id);
                intent.putExtra("part_name",name);
                intent.putExtra("part_price",price);
                setResult(1, intent);
                finish();
            }
        });
        rvOrderList.setAdapter(mWxrwpeijianlistAdapter);
        // Uses the FOLLOW type for this SpringView; the header and footer are attached after it.
        spvOrderList.setType(SpringView.Type.FOLLOW);
        spvOrderList.setHeader(new DefaultHeader(mContext));
        spvOrderList.setFooter(new DefaultFooter(mContext));
        // Pull-down calls onRefresh and pull-up calls onLoadmore on this activity.
        spvOrderList.setListener(this);
        search();
    }

    private void search() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) { //输入回车
                // Only the unspecified and search editor actions are handled; any other action id
                // is ignored.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Actions that carry a KeyEvent, and the keyboard's search action, trigger a
                    // search.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        AndroidSoftKeyboard.hideInput(getTargetActivity(), editText);
                        mSearch = v.getText().toString();
                        // Restarting at page 1 makes the response replace the list rather than
                        // append to it.
                        page = 1;
                        presenter.getPartsList(mOrganId, page + "", pageSize, mSearch);
                    }
                }
                // False keeps the text view's default handling of the action.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Read here so the first request and all later ones carry the organisation id.
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            page = 1;
            presenter.getPartsList(mOrganId, page + "", pageSize, mSearch);
        }
    }

    @Override
    public void getPartsListSuccess(WxrwpjBean wxrwpjBean) {
        // For example, 10 returned parts keep load-more enabled, while 4 disable it until a page-1
        // load returns a full page again.
        if (wxrwpjBean.getData().size() >= 10) {
            isLoadmore = true;
        } else {
            isLoadmore = false;
        }
        // On page 1 the adapter contents are replaced; any later page is appended below the items
        // already shown.
        if (page == 1) {
            mWxrwpeijianlistAdapter.newsItems(wxrwpjBean.getData());
        } else {
            mWxrwpeijianlistAdapter.addItems(wxrwpjBean.getData());
        }
        hideProgress();
    }

    @Override
    public void onRefresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            page = 1;
            presenter.getPartsList(mOrganId, page + "", pageSize, mSearch);
        }
        // Ends the pull animation as soon as the request is issued, and also when offline.
        spvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onLoadmore() {
        // After a short page, pull-up only closes the footer and page stays unchanged.
        if (isLoadmore) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                // Incremented before the call so the success handler sees a page above 1 and
                // appends.
                page++;
                presenter.getPartsList(mOrganId, page + "", pageSize, mSearch);
            }
        }
        spvOrderList.onFinishFreshAndLoad();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                // Leaves through closeActivity without setting a result.
                closeActivity();
                break;
            case R.id.ll_title_right:
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    // Unlike the keyboard path, this button reads the field directly and trims
                    // surrounding spaces before searching from page 1.
                    mSearch = editText.getText().toString().trim();
                    showProgress();
                    page = 1;
                    presenter.getPartsList(mOrganId, page + "", pageSize, mSearch);
                }
                break;
        }
    }
}
