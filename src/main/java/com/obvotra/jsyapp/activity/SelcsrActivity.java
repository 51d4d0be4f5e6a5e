/*
 * Lets the user pick one copy recipient from the contact list and hands that contact back to the
 * calling screen. initData asks TxlPresenter for the list when the device is online, and
 * TxlSuccess loads the response into a TxlAdapter and shows or hides the empty-state view. Text in
 * the search box goes to the adapter's filter on every change and again on the keyboard search
 * action. Tapping a contact other than the current user ends the screen with that contact as the
 * result.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.TxlAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.TxlContract;
import com.obvotra.jsyapp.presenter.TxlPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 选择抄送人
 */
public class SelcsrActivity extends BaseTitleActivity<TxlContract.TxlPresenter> implements TxlContract.TxlView<TxlContract.TxlPresenter> {


    private EditText mEtSearchTxl;
    private LinearLayout mLlQxGone;
    private ImageView mIvIsselectQx;
    private LinearLayout mVGone;
    private TextView mTvZanwu;
    private ImageView mImgZanwu;
    private RelativeLayout mRlQueShengYe;
    private RecyclerView mRvTxl;
    private RelativeLayout mRlBottom;
    private TextView mTv1;
    private TextView mTvSelNum;
    private TextView mTvSure;
    private TxlAdapter txlAdapter;
    private LinearLayout mLlSearchGone;

    /**
     * The intent carries no extras, and this screen reads none.
     */
    public static Intent startIntent(Context context) {
        return new Intent(context, SelcsrActivity.class);
    }

    @Override
    public int setContentView() {
        // Reuses the multi-select recipient layout; initView hides the parts that only serve
        // multiple selection.
        return R.layout.activity_select_jiesouren;
    }


    @Override
    public void initView() {

        //屏蔽底部选中

        mLlSearchGone = (LinearLayout) findViewById(R.id.ll_search_gone);
        mEtSearchTxl = (EditText) findViewById(R.id.et_search_txl);
        mLlQxGone = (LinearLayout) findViewById(R.id.ll_qx_gone);
        mIvIsselectQx = (ImageView) findViewById(R.id.iv_isselect_qx);
        mVGone = (LinearLayout) findViewById(R.id.v_gone);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
        mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
        mRvTxl = (RecyclerView) findViewById(R.id.rv_txl);
        mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTvSelNum = (TextView) findViewById(R.id.tv_sel_num);
        mTvSure = (TextView) findViewById(R.id.tv_sure);

        // A single tap finishes the selection here, so the select-all row and the bottom confirm
        // bar are hidden.
        mLlQxGone.setVisibility(View.GONE);
        mRlBottom.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        setLeft();
        setTitle("选择抄送人");
        presenter = new TxlPresenter(this);
        // When offline, only a toast is shown and no request is sent, and this screen sets up no
        // retry.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.postTxlList(StringUtil.getUserId());
        }
        txlAdapter = new TxlAdapter(this, new TxlAdapter.OnItemInfoListener() {
            @Override
            public void onItemInfoClick(TxlModel.DataBean bean) {
                // The choice is compared by id with the logged-in user's id. Picking oneself only
                // shows a centered toast and leaves the screen open.
                if (bean.getId().equals(StringUtil.getUserId())) {
                    ToastUtils.showCenter(getTargetActivity(), "不能选自己");
                } else {
                    Intent intent = new Intent();
                    // The caller receives the contact under "csr_bean" and must check for result
                    // code NewConstans.CSR_RESULT.
                    intent.putExtra("csr_bean", bean);
                    setResult(NewConstans.CSR_RESULT, intent);
                    closeActivity();
                }
            }
        }, new TxlAdapter.OnItemCallListener() {
            // Tapping a contact's call control does nothing on this screen.
            @Override
            public void onItemCallClick(String phone) {
            }
        },false);
        mRvTxl.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mRvTxl.setAdapter(txlAdapter);
        search();
    }


    private void search() {
        mEtSearchTxl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters again using the full current text, not only the edited part.
                txlAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtSearchTxl.setOnEditorActionListener((v, actionId, event) -> {
            // The search key applies the same filter and returns true to consume the action; other
            // editor actions fall through to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                txlAdapter.getFilter().filter(mEtSearchTxl.getText().toString());
                return true;
            }
            return false;
        });
    }

    List<TxlModel.DataBean> txlBeans = new ArrayList<>();

    @Override
    public void TxlSuccess(TxlModel model) {
        txlBeans.clear();
        // A null data list and an empty one both show the empty-state view. Only a non-empty list
        // is handed to the adapter.
        if (model.getData() != null) {
            txlBeans = model.getData();
            if (txlBeans.size() > 0) {
                mRlQueShengYe.setVisibility(View.GONE);
                txlAdapter.newsItems(txlBeans);
            } else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
        } else {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        // Runs on every path, so the progress shown in initData is always dismissed.
        hideProgress();
    }
}
