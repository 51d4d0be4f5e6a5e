/*
 * Multi-select picker that returns the chosen message recipients to the caller. The caller's
 * earlier selection arrives in the "jisouren" extra. initData wires a JiesourenAdapter, requests
 * the contact list through TxlPresenter and installs the search filter. TxlSuccess drops the
 * current user, checks again the contacts chosen before and sets the select-all icon to match. The
 * select-all row, the adapter's onAllChooseClick callback and the confirm button keep quanxuan,
 * the icon and the "selected/total" counters in step. Confirming returns the adapter's selection
 * under "sel_jsr" with result code 2.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.obvotra.jsyapp.adapter.JiesourenAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.contract.TxlContract;
import com.obvotra.jsyapp.presenter.TxlPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectJiesourenActivity extends BaseTitleActivity<TxlContract.TxlPresenter> implements TxlContract.TxlView<TxlContract.TxlPresenter>, View.OnClickListener, JiesourenAdapter.AllChoose {

    private EditText etSearchTxl;
    private RecyclerView rvTxl;
    private TextView tvSelNum;
    private TextView tvSure;
    private RelativeLayout rlQueShengYe;
    private JiesourenAdapter jiesourenAdapter;
    private ImageView ivIsselectQx;
    private LinearLayout llQxGone;
    /**
     * Tracks the select-all icon. The select-all row flips it, and the adapter callback or
     * TxlSuccess overwrites it with the all-chosen state.
     */
    private boolean quanxuan = false;//全选
    /**
     * Replaced in initData by the caller's extra and afterwards only read, to restore check marks.
     */
    List<TxlModel.DataBean> selJsr = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_select_jiesouren;
    }

    @Override
    public void initView() {
        etSearchTxl = (EditText) findViewById(R.id.et_search_txl);
        rvTxl = (RecyclerView) findViewById(R.id.rv_txl);
        tvSelNum = (TextView) findViewById(R.id.tv_sel_num);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        rlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        ivIsselectQx = (ImageView) findViewById(R.id.iv_isselect_qx);
        llQxGone = (LinearLayout) findViewById(R.id.ll_qx_gone);
        rlQueShengYe.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        llQxGone.setOnClickListener(this);
        setLeft();
        setTitle("选择接收人");
    }

    @Override
    public void initData() {
        presenter = new TxlPresenter(this);
        selJsr = (List<TxlModel.DataBean>) getIntent().getSerializableExtra("jisouren");
        jiesourenAdapter = new JiesourenAdapter(this);
        // Registers this activity as the adapter's AllChoose callback, which is handled in
        // onAllChooseClick.
        jiesourenAdapter.setAllChoose(this);
        rvTxl.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        rvTxl.setAdapter(jiesourenAdapter);
        refresh();
        // Replaces the listener set in initView, so onClick never receives this view. A tap retries
        // the request; the empty state is hidden only when online, so it stays to tap again.
        rlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    if (NetUtils.isConnected(getTargetActivity())) {
                        rlQueShengYe.setVisibility(View.GONE);
                    }
                    refresh();
                }
            }
        });
        search();
    }

    /**
     * Shared by the first load and the empty-state retry. Offline, it only shows a toast; online,
     * it shows progress and requests the list for the current user.
     */
    private void refresh() {
        //判断网络是否链接
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.postTxlList(StringUtil.getUserId());
        }
    }

    private void search() {
        etSearchTxl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters again using the full current text.
                jiesourenAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearchTxl.setOnEditorActionListener((v, actionId, event) -> {
            // The search key filters again and consumes the action; other actions return false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                jiesourenAdapter.getFilter().filter(etSearchTxl.getText().toString());
                return true;
            }
            return false;
        });
    }

    List<TxlModel.DataBean> txlBeans = new ArrayList<>();

    @Override
    public void TxlSuccess(TxlModel model) {
        // The response list replaces txlBeans, and its size later serves as the total in the
        // counters.
        txlBeans = model.getData();
        if (txlBeans.size() > 0) {
            rlQueShengYe.setVisibility(View.GONE);
            //排除自己，自己不能选自己
            Iterator<TxlModel.DataBean> iterator = txlBeans.iterator();
            while (iterator.hasNext()) {
                TxlModel.DataBean next = iterator.next();
                if (next.getId().equals(StringUtil.getUserId())) {
                    iterator.remove();
                }
            }

            // With no earlier selection this step is skipped: items keep the isChoose value they
            // arrived with, and quanxuan and the icon are left as they were.
            if (selJsr.size() > 0) {
                //筛选步骤
                boolean allChosen = !txlBeans.isEmpty();
                for (TxlModel.DataBean info : txlBeans) {
                    for (TxlModel.DataBean selectjsr : selJsr) {
                        if (selectjsr.getId().equals(info.getId())) {
                            // A matching id restores a check only if the earlier entry is still
                            // flagged isChoose. This step never unchecks a contact.
                            if (selectjsr.isChoose()) {
                                info.setChoose(true);
                            }
                        }
                    }
                    if (!info.isChoose()) {
                        allChosen = false;
                    }
                }
                //判断是否全部勾选
                if (allChosen) {
                    ivIsselectQx.setImageResource(R.mipmap.ic_sel_on);
                    quanxuan = true;
                } else {
                    ivIsselectQx.setImageResource(R.mipmap.ic_sel_off);
                    quanxuan = false;
                }
            }
            // The adapter receives the list after the flags are set, so it gets the restored check
            // marks.
            jiesourenAdapter.newsItems(txlBeans);
        } else {
            rlQueShengYe.setVisibility(View.VISIBLE);

        }
        tvSelNum.setText(jiesourenAdapter.getSelNumber());
        // Example: 5 contacts including the user, with 2 checked, gives 确定（2/4）, because the user
        // was removed above.
        tvSure.setText("确定（" + jiesourenAdapter.getSelNumber() + "/" + txlBeans.size() + "）");
        hideProgress();
    }

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.ll_qx_gone:
                    // The new state is applied to every item through the adapter, and the counters
                    // are then refreshed from the adapter's count.
                    quanxuan = !quanxuan;
                    if (quanxuan) {
                        ivIsselectQx.setImageResource(R.mipmap.ic_sel_on);
                        jiesourenAdapter.changeAllChooseItem(true);
                    } else {
                        ivIsselectQx.setImageResource(R.mipmap.ic_sel_off);
                        jiesourenAdapter.changeAllChooseItem(false);
                    }
                    tvSelNum.setText(jiesourenAdapter.getSelNumber());
                    tvSure.setText("确定（" + jiesourenAdapter.getSelNumber() + "/" + txlBeans.size() + "）");
                    break;
                case R.id.tv_sure:
                    Log.e("onClick: ", jiesourenAdapter.getXuanZhong().toString());
                    Intent intent = new Intent();
                    // The list is returned under "sel_jsr" with result code 2. SendMessageActivity
                    // checks for this pair together with its request code 1.
                    intent.putExtra("sel_jsr", (Serializable) jiesourenAdapter.getXuanZhong());
                    setResult(2, intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onAllChooseClick(boolean isAllChoose) {
        tvSelNum.setText(jiesourenAdapter.getSelNumber());
        tvSure.setText("确定（" + jiesourenAdapter.getSelNumber() + "/" + txlBeans.size() + "）");
        if (isAllChoose) {
            ivIsselectQx.setImageResource(R.mipmap.ic_sel_on);
            quanxuan = true;
        } else {
            ivIsselectQx.setImageResource(R.mipmap.ic_sel_off);
            quanxuan = false;
        }
    }

}
