/*
 * Shows a searchable list of candidate reviewers and returns the one the user taps to the calling
 * screen. initData reads the to_type and depart_id extras and organ_id from shared preferences.
 * refresh then asks the presenter for either a department staff list or a boss list, and
 * postsearchDepartStaffSuccess fills the adapter or shows the empty-state view. Typing in the
 * search box filters the adapter in place without a new request. A tap on an item puts that item
 * into the result intent and closes the screen.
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
import com.obvotra.jsyapp.adapter.JymanagersprAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JymanagersprModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.XzjiayousprContract;
import com.obvotra.jsyapp.presenter.XzjiayousprPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class XzjiayousetsprActivity extends BaseTitleActivity<XzjiayousprContract.XzjiayousprPresenter> implements XzjiayousprContract.XzjiayousprView<XzjiayousprContract.XzjiayousprPresenter> {


    private RecyclerView mRvTxl;
    /**
     * Holds the latest list handed over by the presenter; each success callback replaces it rather
     * than merging into it.
     */
    List<JymanagersprModel.DataBean> dataBeans = new ArrayList<>();
    private JymanagersprAdapter mShenPiRenAdapter;

    private String departId = "";
    private String toType = "";

    private RelativeLayout mRlQueShengYe;
    private EditText mEtSearchTxl;
    private LinearLayout mLlQxGone;
    private LinearLayout mVGone;
    private RelativeLayout rlBottom;
    private String organId = "";

    /**
     * Builds the launch intent only; the caller starts it, and the chosen item comes back under
     * the extra key sqr_bean with result code NewConstans.XZ_JY_SET_RESULT.
     */
    public static Intent startIntent(Context context, String to_type, String depart_id) {
        Intent intent = new Intent(context, XzjiayousetsprActivity.class);
        intent.putExtra("to_type", to_type);
        intent.putExtra("depart_id", depart_id);
        return intent;
    }

    @Override
    public void initView() {
        mEtSearchTxl = (EditText) findViewById(R.id.et_search_txl);
        mLlQxGone = findViewById(R.id.ll_qx_gone);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        mRvTxl = (RecyclerView) findViewById(R.id.rv_txl);
        mVGone = findViewById(R.id.v_gone);
        rlBottom = findViewById(R.id.rl_bottom);
        // These three views are hidden once here and never shown again by this class.
        mLlQxGone.setVisibility(View.GONE);
        mVGone.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        setLeft();
        departId = getIntent().getStringExtra("depart_id");
        toType = getIntent().getStringExtra("to_type");
        organId = SharePreferencesUtil.getString(XzjiayousetsprActivity.this, "organ_id");
        // The title is set only for the two known types; any other to_type leaves the title
        // unchanged, and refresh then sends no request.
        if ("depart".equals(toType)) {
            setTitle("选择部门审核人");
        } else if ("boss".equals(toType)) {
            setTitle("选择董事组审核人");
        }
        presenter = new XzjiayousprPresenter(this);
        mRvTxl.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mShenPiRenAdapter = new JymanagersprAdapter(this, new JymanagersprAdapter.OnItemseljsrListener() {
            @Override
            public void onItemSeljsrClick(String type, JymanagersprModel.DataBean data) {
                Intent intent = new Intent();
                intent.putExtra("sqr_bean", data);
                // Callers must check for this custom result code to pick up the selected item.
                setResult(NewConstans.XZ_JY_SET_RESULT, intent);
                finish();
            }
        });
        mRvTxl.setAdapter(mShenPiRenAdapter);
        refresh();
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler goes on only when Utils.isFastClick returns true; otherwise the tap
                // is ignored.
                if (!Utils.isFastClick()) {
                    return;
                }
                // The empty-state view is hidden before reloading; the success callback shows it
                // again if the new list is still empty.
                mRlQueShengYe.setVisibility(View.GONE);
                refresh();
            }
        });
        search();
    }


    private void search() {
        mEtSearchTxl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //过滤搜索框改变时
                mShenPiRenAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The search key applies the filter again with the current text; the watcher above already
        // filters on every text change.
        mEtSearchTxl.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mShenPiRenAdapter.getFilter().filter(mEtSearchTxl.getText().toString());
                return true;
            }
            return false;
        });
    }

    private void refresh() {
        // With no connection only a toast is shown, no progress indicator starts, and the list
        // keeps its current content.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            if (toType.equals("depart")) {
                showProgress();
                // The second argument is sent as an empty string, so this query carries no
                // keyword; narrowing the list happens locally through the adapter filter.
                presenter.postsearchDepartStaff(departId, "", organId);
            } else if (toType.equals("boss")) {
                showProgress();
                presenter.getBossList(organId);
            }

        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_select_jiesouren;
    }

    @Override
    public void postsearchDepartStaffSuccess(JymanagersprModel shenPiRenModel) {
        dataBeans = shenPiRenModel.getData();
        // An empty list leaves the adapter untouched, so it keeps whatever it held before while
        // the empty-state view is shown.
        if (dataBeans.size() > 0) {
            mRlQueShengYe.setVisibility(View.GONE);
            mShenPiRenAdapter.newsItems(dataBeans);
        } else {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        // Progress is hidden on both branches, matching the showProgress call made in refresh.
        hideProgress();
    }
}
