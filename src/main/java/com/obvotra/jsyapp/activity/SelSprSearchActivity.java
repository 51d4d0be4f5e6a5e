/*
 * Searches the organization's staff by name and returns the chosen person to the caller. The user
 * types a name and presses the keyboard's search action. The presenter then queries with the organ
 * id read from preferences and answers through postsearchOrganStaffSuccess, which fills the list.
 * Tapping a result puts the avatar, name and user id in the result with code 3 and closes the
 * screen. The string constants here are the extra keys that SelSprActivity also uses.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.TxlSearchYgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.TongxunluSearchModel;
import com.obvotra.jsyapp.contract.TongxunluSearchContract;
import com.obvotra.jsyapp.presenter.TongxunluSearchPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;

public class SelSprSearchActivity extends BaseTitleActivity<TongxunluSearchContract.TongxunluSearchPresenter> implements TongxunluSearchContract.TongxunluSearchView<TongxunluSearchContract.TongxunluSearchPresenter> {

    private ClearEditText mCetSearchTxl;
    private RecyclerView mRvSearchTxl;
    private TxlSearchYgAdapter txlSearchYgAdapter;
    private RelativeLayout mRlQueShengYe;
    private String mOrganId = "";
    /**
     * Extra keys used by both screens, for the start arguments and for the chosen person.
     */
    public static String TITLE = "TITLE";
    public static String BMID = "BMID";
    public static String ZID = "ZID";
    public static String USER_BEAN_HEAD = "USER_BEAN_HEAD";
    public static String USER_BEAN_NAME = "USER_BEAN_NAME";
    public static String USER_BEAN_ID = "USER_BEAN_ID";
    private String mTitle = "";
    private String mBmID = "";
    private String mZId = "";

    /**
     * Request code 2 is the code SelSprActivity.onActivityResult checks for.
     */
    public static void start(Activity activity, String title, String bmID, String zId) {
        Intent intent = new Intent(activity, SelSprSearchActivity.class);
        intent.putExtra(SelSprSearchActivity.TITLE, title);
        intent.putExtra(SelSprSearchActivity.BMID, bmID);
        intent.putExtra(SelSprSearchActivity.ZID, zId);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_tongxunlu;
    }

    @Override
    public void initView() {
        mCetSearchTxl = (ClearEditText) findViewById(R.id.cet_search_txl);
        mRvSearchTxl = (RecyclerView) findViewById(R.id.rv_search_txl);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        // The organ id is read once here and used for every search.
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        presenter = new TongxunluSearchPresenter(this);
        // The empty page stays visible until a search returns at least one person.
        mRlQueShengYe.setVisibility(View.VISIBLE);
    }

    private void title() {
        setLeft();
        setTitle("请选择" + mTitle);
    }

    @Override
    public void initData() {
        getIntents();
        title();
        adapter();
        search();


    }

    private void getIntents() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra(SelSprSearchActivity.TITLE);
            mBmID = getIntent().getStringExtra(SelSprSearchActivity.BMID);
            mZId = getIntent().getStringExtra(SelSprSearchActivity.ZID);
        }
    }

    private void search() {
        mCetSearchTxl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. The keyboard is hidden first, then a blank
                // name or a missing network stops the search with a toast.
                switch (actionId) {//软键盘点击搜索
                    case EditorInfo.IME_ACTION_SEARCH:
                        Utils.HideKeyboard(mCetSearchTxl);
                        if (StringUtil.isBlank(v.getText().toString())) {
                            showToast("请输入要搜索的姓名");
                        } else {
                            if (!NetUtils.isConnected(getTargetActivity())) {
                                showToast("网络链接失败，请检查网络!");
                            } else {
                                showProgress();
                                presenter.postsearchOrganStaff(mOrganId, v.getText().toString());
                            }
                        }
                        // The search action is always consumed. Any other action returns false, so
                        // the view handles it normally.
                        return true;
                }
                return false;
            }
        });
    }

    private void adapter() {
        mRvSearchTxl.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        txlSearchYgAdapter = new TxlSearchYgAdapter(this, new TxlSearchYgAdapter.OnItemCallListener() {
            @Override
            public void onItemCallClick(TongxunluSearchModel.DataBean item) {
                // A person whose user_id equals either id from start is refused, matching the
                // check on the directory screen.
                if (mBmID.equals(item.getUser_id()) || mZId.equals(item.getUser_id())) {
                    showToast("不能重复选择审批人");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(SelSprSearchActivity.USER_BEAN_HEAD, StringUtil.checkStringBlank(item.getTouxiang()));
                intent.putExtra(SelSprSearchActivity.USER_BEAN_NAME, StringUtil.checkStringBlank(item.getUsername()));
                intent.putExtra(SelSprSearchActivity.USER_BEAN_ID, StringUtil.checkStringBlank(item.getUser_id()));
                // Result code 3 is what SelSprActivity expects from this screen before it passes
                // the choice on to its own caller.
                SelSprSearchActivity.this.setResult(3, intent);
                SelSprSearchActivity.this.closeActivity();
            }
        }, true);
        mRvSearchTxl.setAdapter(txlSearchYgAdapter);
    }

    @Override
    public void postsearchOrganStaffSuccess(TongxunluSearchModel success) {
        // Null data leaves the previous results and the empty-page state unchanged. The progress
        // indicator is hidden either way.
        if (success.getData() != null) {
            // For example, 3 results hide the empty page and 0 results show it, while the list is
            // still replaced with the empty data.
            mRlQueShengYe.setVisibility(success.getData().size() > 0 ? View.GONE : View.VISIBLE);
            txlSearchYgAdapter.newsItems(success.getData());
        }
        hideProgress();
    }
}
