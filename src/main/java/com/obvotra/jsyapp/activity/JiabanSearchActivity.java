/*
 * Lets the user search for a person by name and sends the chosen row back to the screen that
 * opened it. The caller passes its already-selected users through startInstance. Every edit of the
 * search box sends the trimmed text and the stored organ_id to the presenter, and the presenter
 * answers through postSearchByNameSuccess. That callback ticks the rows whose user_id matches a
 * passed-in user and fills the adapter. Tapping a row returns that row as result code 2 and closes
 * the screen.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JiabanSearchAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiabanSearchModel;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.contract.JiabanSearchContract;
import com.obvotra.jsyapp.presenter.JiabanSearchPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.view.ClearEditText;

import java.io.Serializable;
import java.util.List;

public class JiabanSearchActivity extends BaseTitleActivity<JiabanSearchContract.JiabanSearchPresenter> implements JiabanSearchContract.JiabanSearchView<JiabanSearchContract.JiabanSearchPresenter> {

    private List<JiabanSearchModel.DataDTO> mDataBean;
    private ClearEditText etSearchTxl;
    private RecyclerView rvSelJbrSearch;
    private RelativeLayout rlQueShengYe;
    /**
     * Trimmed content of the search box; it is rebuilt on every text change and sent as the search
     * keyword.
     */
    private String mKeyWords = "";
    private JiabanSearchAdapter mAdapter;
    private static String FROM_SEL_DATA = "FROM_SEL_DATA";
    /**
     * Users handed in by the caller; they are used only to pre-tick matching rows in each new
     * result list, and stay null when no list was passed.
     */
    private List<SqrJiabanListModel.DataDTO.UserListDTO> mFromSelData;
    /**
     * Extra key under which the tapped search row is returned to the caller.
     */
    public static String SEL_JBR = "SEL_JBR";


    /**
     * The caller must handle the result of request code 1; the list is put in as a Serializable
     * extra, so its runtime type has to be serializable.
     */
    public static void startInstance(Activity context, List<SqrJiabanListModel.DataDTO.UserListDTO> fromSelected) {
        Intent intent = new Intent(context, JiabanSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(FROM_SEL_DATA, (Serializable) fromSelected);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, 1);

    }

    @Override
    public void initView() {
        etSearchTxl = findViewById(R.id.et_search_txl);
        rvSelJbrSearch = findViewById(R.id.rv_sel_jbr_search);
        rlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        // The presenter is created here because the text watcher registered in initData calls it
        // on the first keystroke.
        presenter = new JiabanSearchPresenter(this);
    }

    @Override
    public void initData() {
        initTitle();
        initAdapter();
        // Without this check, mFromSelData stays null and the pre-tick loop in
        // postSearchByNameSuccess is skipped.
        if (getIntent().getSerializableExtra(FROM_SEL_DATA) != null) {
            mFromSelData = (List<SqrJiabanListModel.DataDTO.UserListDTO>) getIntent().getSerializableExtra(FROM_SEL_DATA);


        }
        etSearchTxl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is read from the widget and trimmed, so a change that only adds
                // spaces still sends the same keyword again.
                mKeyWords = etSearchTxl.getText().toString().trim();
                Log.e("onTextChanged1: ", s.toString());
                Log.e("onTextChanged2: ", mKeyWords);
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    // A request goes out on every change, including when the box is cleared, so
                    // the keyword can be empty.
                    presenter.postSearchByName(mKeyWords, SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initTitle() {
        setLeft();
        setTitle("选择加班人");

    }

    private void initAdapter() {
        rvSelJbrSearch.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new JiabanSearchAdapter(getTargetActivity(), new JiabanSearchAdapter.OnItemSelListener() {
            @Override
            public void onItemSelClick(int position) {
                // The row is marked in the adapter before the screen closes; the returned item is
                // the adapter's own entry at the same position.
                mAdapter.setCheck(position);

                Intent intent = new Intent();
                Bundle bundles = new Bundle();
                bundles.putSerializable(SEL_JBR, (Serializable) mAdapter.getData().get(position));
                intent.putExtras(bundles);
                // Result code 2 together with the SEL_JBR extra is what the caller reads to get
                // the chosen person.
                setResult(2, intent);
                closeActivity();
            }
        });
        rvSelJbrSearch.setAdapter(mAdapter);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_jiaban;
    }


    @Override
    public void postSearchByNameSuccess(JiabanSearchModel model) {
        // If data is null, the list and the empty view keep whatever the previous search showed.
        if (model.getData() != null) {
            mDataBean = model.getData();
            if (mDataBean.size() > 0) {
                // Each passed-in user is compared with every result row by user_id, so 3 selected
                // users and 10 results make 30 comparisons; matches are flagged before the list
                // reaches the adapter.
                if (mFromSelData != null && mFromSelData.size() > 0) {
                    rlQueShengYe.setVisibility(View.GONE);
                    for (SqrJiabanListModel.DataDTO.UserListDTO selItem : mFromSelData) {
                        for (JiabanSearchModel.DataDTO item : mDataBean) {
                            if (selItem.getUser_id().equals(item.getUser_id())) {
                                item.setIs_check(true);
                            }
                        }
                    }
                }
                mAdapter.setData(mDataBean);
                rlQueShengYe.setVisibility(View.GONE);
            } else {
                // An empty result still replaces the adapter data, which clears the old rows, and
                // then the empty-state view is shown.
                mAdapter.setData(mDataBean);
                rlQueShengYe.setVisibility(View.VISIBLE);
            }

        }
    }
}
