/*
 * Lets the user search projects by keyword and returns the chosen project to the calling screen.
 * initView binds the search box, hides three unused containers in the layout and opens the soft
 * keyboard. initData sets the title, reads the organisation id from shared preferences, creates
 * the presenter and adapter, and registers the keyboard search listener. Each submitted query goes
 * to the presenter together with the organisation id, and PostXtjcprojectSelectSuccess refreshes
 * the list. Tapping a row returns that project as a result extra and finishes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiangmuAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.XiangmuModel;
import com.obvotra.jsyapp.contract.XiangmuContract;
import com.obvotra.jsyapp.presenter.XiangmuPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目
 */
public class XiangmuActivity extends BaseTitleActivity<XiangmuContract.XiangmuPresenter> implements XiangmuContract.XiangmuView<XiangmuContract.XiangmuPresenter> {
    private RecyclerView mRvTxl;
    /**
     * Holds the latest search results; each response replaces the whole list rather than adding to
     * it.
     */
    List<XiangmuModel.DataBean> dataBeans = new ArrayList<>();
    private String organId = "";
    private EditText mEtSearchTxl;
    private XiangmuAdapter mXiangmuAdapter;
    private RelativeLayout mRlQueShengYe;
    private String inType="";
    private LinearLayout mLlQxGone,mVGone;
    private RelativeLayout rlBottom;
    @Override
    public void initView() {
        mEtSearchTxl = findViewById(R.id.et_search_txl);
        mLlQxGone=findViewById(R.id.ll_qx_gone);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        mRvTxl = findViewById(R.id.rv_txl);
        mVGone=findViewById(R.id.v_gone);
        rlBottom=findViewById(R.id.rl_bottom);
        mRvTxl.setBackgroundColor(getResources().getColor(R.color.cl_FFFFFF));
        mLlQxGone.setVisibility(View.GONE);
        mVGone.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        // Opens the keyboard on the search field so the user can start typing at once.
        Utils.showSoftInputFromWindow(this,mEtSearchTxl);
        inType=getIntent().getStringExtra("type");

    }

    @Override
    public void initData() {
        setLeft();
        setTitle("搜索项目");
        // The organisation id is read from preferences under the key "organ_id" and limits every
        // search.
        organId = SharePreferencesUtil.getString(this, "organ_id");
        presenter = new XiangmuPresenter(this);
        mRvTxl.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mXiangmuAdapter = new XiangmuAdapter(this, new XiangmuAdapter.OnItemselxmListener() {
            @Override
            public void onItemSelxmClick(XiangmuModel.DataBean dataBean) {
                Intent  intent=new Intent();
                intent.putExtra("xtjc_app_xmbz",dataBean);
                // The chosen project is returned under the extra key "xtjc_app_xmbz" with result
                // code 1, not RESULT_OK, so the caller has to check for 1.
                setResult(1,intent);
                finish();
            }
        });
        mRvTxl.setAdapter(mXiangmuAdapter);
        search();
    }

    private void search() {
        mEtSearchTxl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search runs for the keyboard search action. It also runs for an unspecified
                // action, but only when a key event comes with it, such as a hardware Enter key.
                // All other actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        // Without a connection the screen shows a toast, and neither a request nor
                        // the progress indicator starts.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            showProgress();
                            presenter.PostXtjcprojectSelect(organId, v.getText().toString());
                        }
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });

    }

    @Override
    public void PostXtjcprojectSelectSuccess(XiangmuModel baseBean) {
        dataBeans = baseBean.getData();
        // Both branches hand the list to the adapter so that an empty result clears earlier rows.
        // The empty-state view is shown only when no project matched.
        if (dataBeans.size() > 0) {
            mRlQueShengYe.setVisibility(View.GONE);
            mXiangmuAdapter.newsItems(dataBeans);
        } else {
            mRlQueShengYe.setVisibility(View.VISIBLE);
            mXiangmuAdapter.newsItems(dataBeans);
        }
        // This hideProgress matches the showProgress called in the search listener.
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_select_jiesouren;
    }
}
