/*
 * Lets the user pick an approver from a list fetched for the organization, then returns the chosen
 * entry to the caller. startIntent stores a to_type extra, which initData reads to decide which
 * presenter call refresh makes: "gz" calls GetShenpi and "qj" calls PostApproverList. The
 * presenter delivers the list to ShenPiRenSuccess, which fills the adapter or shows an empty-state
 * view that retries the request when tapped. Text typed into the search field is filtered through
 * the adapter's Filter without calling the presenter.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ShenPiRenAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.GongZhangShenPiRenModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.ShenPiRenContract;
import com.obvotra.jsyapp.presenter.ShenPiRenPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：从通讯录选择审批人
 */
public class ShenPiRenActivity extends BaseTitleActivity<ShenPiRenContract.ShenPiRenPresenter> implements ShenPiRenContract.ShenPiRenView<ShenPiRenContract.ShenPiRenPresenter> {

    private EditText mEtSearchTxl;
    private LinearLayout mLlQxGone;
    private RecyclerView mRvTxl;
    private LinearLayout mVGone;
    private RelativeLayout rlBottom;
    /**
     * organId comes from shared preferences and is the only argument to either presenter call;
     * toType selects which call refresh makes.
     */
    private String organId = "", toType = "";

    /**
     * Holds the most recently fetched list and is replaced whole by each successful response.
     */
    List<GongZhangShenPiRenModel.DataBean> dataBeans = new ArrayList<>();
    private ShenPiRenAdapter mShenPiRenAdapter;
    private RelativeLayout mRlQueShengYe;

    /**
     * Callers should build the launch intent here so the to_type extra that initData reads is
     * present.
     */
    public static Intent startIntent(Context context, String to_type) {
        Intent intent = new Intent(context, ShenPiRenActivity.class);
        intent.putExtra("to_type", to_type);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_select_jiesouren;
    }

    @Override
    public void initView() {
        mEtSearchTxl = (EditText) findViewById(R.id.et_search_txl);
        mLlQxGone = (LinearLayout) findViewById(R.id.ll_qx_gone);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mRvTxl = (RecyclerView) findViewById(R.id.rv_txl);
        mVGone = (LinearLayout) findViewById(R.id.v_gone);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        // Hides the cancel control, a further container and the bottom bar, leaving only the
        // search field, list and empty-state view in use.
        mLlQxGone.setVisibility(View.GONE);
        mVGone.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        setLeft();
        setTitle("选择审批人");
        // Must be read before refresh() at the end of this method; with a value other than "gz" or
        // "qj", refresh shows progress but calls neither presenter method.
        toType = getIntent().getStringExtra("to_type");
        organId = SharePreferencesUtil.getString(ShenPiRenActivity.this, "organ_id");
        // Created before the adapter and refresh() so the first request has a presenter to go
        // through.
        presenter = new ShenPiRenPresenter(this);
        // 获取审批人列表
        mRvTxl.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mShenPiRenAdapter = new ShenPiRenAdapter(this, new ShenPiRenAdapter.OnItemseljsrListener() {
            @Override
            public void onItemSeljsrClick(String list, GongZhangShenPiRenModel.DataBean listBean) {
                // Compares the entry's user_id with the user_id stored in shared preferences;
                // picking that user only shows a toast and keeps the screen open.
                if (listBean.getUser_id().equals(SharePreferencesUtil.getString(getTargetActivity(), "user_id"))) {
                    showToast("不能选自己");
                } else {
                    Intent intent = new Intent();
                    // The whole DataBean goes back in the "sqr_bean" extra with result code
                    // NewConstans.SPR_RESULT, which is where the caller reads the selected
                    // approver.
                    intent.putExtra("sqr_bean", listBean);
                    setResult(NewConstans.SPR_RESULT, intent);
                    finish();
                }

            }
        });
        mRvTxl.setAdapter(mShenPiRenAdapter);
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored whenever Utils.isFastClick() returns false; otherwise the empty
                // view is hidden and the list is requested again.
                if (!Utils.isFastClick()) {
                    return;
                }
                mRlQueShengYe.setVisibility(View.GONE);
                refresh();
            }
        });
        search();
    }

    private void search() {
        // 搜索框
        mEtSearchTxl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change filters the adapter's loaded items through its Filter instead of
                // sending a new request.
                mShenPiRenAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtSearchTxl.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                // Submitting with the search action runs the same filter again on the full,
                // untrimmed field text.
                mShenPiRenAdapter.getFilter().filter(mEtSearchTxl.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void refresh() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // Two independent checks; since "gz" and "qj" differ, at most one request is sent per
            // refresh.
            if (toType.equals("gz")) {
                presenter.GetShenpi(organId);
            }
            if (toType.equals("qj")) {
                //请假审批人
                presenter.PostApproverList(organId);
            }
        }
    }

    @Override
    public void ShenPiRenSuccess(GongZhangShenPiRenModel shenPiRenModel) {
        // size() is called directly on the returned list, so the response must carry a non-null
        // data list.
        dataBeans = shenPiRenModel.getData();
        // An empty list leaves the adapter's earlier items in place and only shows the empty-state
        // view, whose tap handler retries the request.
        if (dataBeans.size() > 0) {
            mRlQueShengYe.setVisibility(View.GONE);
            mShenPiRenAdapter.newsItems(dataBeans);
        } else {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        // Progress shown in refresh is hidden here whether the list was filled or the empty view
        // was shown.
        hideProgress();
    }
}
