/*
 * Shows a grouped, expandable list of people and lets the user check some of them, with the groups
 * passed in through the intent. The adapter holds every check; after each change the bottom bar is
 * rebuilt from getSelNum() and getTotal(). The selection can be edited in a bottom sheet or
 * extended from a search screen. When that screen returns a person, that person is checked and the
 * list scrolls to them. Submitting returns all group data with result code 2 or 3, chosen by the
 * type extra.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.SelJiaBanRenAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiabanSearchModel;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.dialog.SelSqrJiaBanRenBottomSheetDialog;
import com.obvotra.jsyapp.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择加班人
 */
public class RwBugSbSelRenActivity extends BaseTitleActivity {
    /**
     * Log tag for the click and result traces below.
     */
    private static final String TAG = "RwBugSbSelRenActivity";

    private LinearLayout llSearchGone;
    private TextView tvSearchTxl;
    private ExpandableListView expandableListView;
    private RelativeLayout rlBottom;
    private TextView tv1, tvSelNum;
    private ImageView ivOpen;
    private TextView tvSure;

    private SelJiaBanRenAdapter mAdapter;

    /**
     * Group expanded for the last search result; it is overwritten from the adapter each time a
     * search result arrives.
     */
    private int curOpenGroupPosition = 0;
    /**
     * -1 means no group has been expanded by a search yet, so there is nothing to collapse.
     */
    private int lastOpenGroupPosition = -1;
    /**
     * Child row to scroll to inside the searched group.
     */
    private int curOpenChildPosition = -1;

    /**
     * Keys shared by startInstance (writes) and initData (reads).
     */
    private static String FU_ZE_REN = "FU_ZE_REN";
    private static String TYPE = "TYPE";
    /**
     * Starts as an empty list so the size check in initData works when no list extra was passed.
     */
    private List<SqrJiabanListModel.DataDTO> mGroupData = new ArrayList<>();
    /**
     * Stays null when the type extra is blank; "yf" and "cs" pick the title and the result code.
     */
    private String mType;

    /**
     * 跳转
     */
    public static void startInstance(Activity activity, List<SqrJiabanListModel.DataDTO> mGroupData, String type) {
        // Request code 1 is used here; the caller tells the two kinds of reply apart by result
        // code 2 ("yf") or 3 ("cs").
        Intent intent = new Intent(activity, RwBugSbSelRenActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs a Serializable list at runtime, otherwise it throws ClassCastException.
        bundle.putSerializable(FU_ZE_REN, (Serializable) mGroupData);
        bundle.putString(TYPE, type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_sel_jiaban_ren;
    }

    @Override
    public void initView() {
        llSearchGone = findViewById(R.id.ll_search_gone);
        tvSearchTxl = findViewById(R.id.et_search_txl);
        expandableListView = findViewById(R.id.expandable_list_view);
        rlBottom = findViewById(R.id.rl_bottom);
        tv1 = findViewById(R.id.tv1);
        tvSelNum = findViewById(R.id.tv_sel_num);
        ivOpen = findViewById(R.id.iv_open);
        tvSure = findViewById(R.id.tv_sure);

        // Sets the default title; initData may replace it by type.
        initTitle();

        initAdapter();
        initListener();
    }

    private void initTitle() {
        setLeft();
        setTitle("选择加班人");
    }

    private void initAdapter() {
        // The adapter starts empty and is filled in initData, so initData depends on initView
        // having run.
        mAdapter = new SelJiaBanRenAdapter(getTargetActivity());
        expandableListView.setAdapter(mAdapter);
    }

    private void initListener() {
        // 监听父项的点击事件
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // groupPosition是位置
                Log.e(TAG, "onGroupClick: " + groupPosition);
                // Returning false keeps ExpandableListView's own expand/collapse on a group tap.
                return false;
            }
        });

        // 监听子项的点击事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Log.e(TAG, "onChildClick: groupPosition+" + groupPosition + ",childPosition+" + childPosition);
                // Toggles the tapped person in the adapter, then rebuilds the summary: for
                // example, 2 checked of 10 shows "2人" and "确定（2/10）"; with 0 checked the count and
                // arrow are hidden.
                mAdapter.setCheck(groupPosition, childPosition);
                if (mAdapter.getSelNum() == 0) {
                    ivOpen.setVisibility(View.GONE);
                    tvSelNum.setVisibility(View.GONE);
                } else {
                    ivOpen.setVisibility(View.VISIBLE);
                    tvSelNum.setVisibility(View.VISIBLE);
                    tvSelNum.setText(mAdapter.getSelNum() + "人");
                }
                tvSure.setText("确定（" + mAdapter.getSelNum() + "/" + mAdapter.getTotal() + "）");
                // 返回true表示自己处理该点击事件
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Without the list extra, mGroupData stays the empty default.
        if (getIntent() != null && getIntent().getSerializableExtra(FU_ZE_REN) != null) {
            mGroupData = (List<SqrJiabanListModel.DataDTO>) getIntent().getSerializableExtra(FU_ZE_REN);
        }

        // Only "yf" and "cs" change the title; any other non-blank type keeps "选择加班人".
        if (!StringUtil.isBlank(getIntent().getStringExtra(TYPE))) {
            mType = getIntent().getStringExtra(TYPE);
            if (mType.equals("yf")) {
                setTitle("选择研发人员");
            } else if (mType.equals("cs")) {
                setTitle("选择测试人员");
            }
        }

        // An empty list leaves the adapter untouched, so the label reads 0/0 as reported by the
        // adapter.
        if (mGroupData.size() > 0) {
            mAdapter.setData(mGroupData);
        }
        // Entries already checked in the passed data are counted at once, so the bar shows them on
        // opening.
        if (mAdapter.getSelNum() > 0) {
            ivOpen.setVisibility(View.VISIBLE);
            tvSelNum.setVisibility(View.VISIBLE);
            tvSelNum.setText(mAdapter.getSelNum() + "人");
        }
        tvSure.setText("确定（" + mAdapter.getSelNum() + "/" + mAdapter.getTotal() + "）");
    }

    public void openJiabanrenClick(View view) {
        // With nothing selected this click does nothing.
        if (mAdapter.getSelNum() > 0) {
            // A new sheet is built on each click from the adapter's current selection.
            mSelSqrJiaBanRenBottomSheetDialog = new SelSqrJiaBanRenBottomSheetDialog(getTargetActivity(), mAdapter.getSel());
            mSelSqrJiaBanRenBottomSheetDialog.show();
            mSelSqrJiaBanRenBottomSheetDialog.setOnClickSure(new SelSqrJiaBanRenBottomSheetDialog.OnClickSure() {
                @Override
                public void SureClick(List<SqrJiabanListModel.DataDTO.UserListDTO> list) {
                    // The list returned by the sheet is applied through changeSel; after that, the
                    // summary is rebuilt the same way as after a child click.
                    mAdapter.changeSel(list);
                    mSelSqrJiaBanRenBottomSheetDialog.dismiss();
                    {
                        Log.e(TAG, "SureClick: " + mAdapter.getSelNum());
                        if (mAdapter.getSelNum() == 0) {
                            ivOpen.setVisibility(View.GONE);
                            tvSelNum.setVisibility(View.GONE);
                        } else {
                            ivOpen.setVisibility(View.VISIBLE);
                            tvSelNum.setVisibility(View.VISIBLE);
                            tvSelNum.setText(mAdapter.getSelNum() + "人");
                        }
                        tvSure.setText("确定（" + mAdapter.getSelNum() + "/" + mAdapter.getTotal() + "）");
                    }
                }
            });
        }
    }

    /**
     * Kept as a field so the anonymous listener can dismiss the sheet it belongs to.
     */
    private SelSqrJiaBanRenBottomSheetDialog mSelSqrJiaBanRenBottomSheetDialog;

    public void submitJiabanrenClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the adapter's full data under "sel_sqr", meaning all groups with their check
        // states, not only the selected people.
        bundle.putSerializable("sel_sqr", (Serializable) mAdapter.getData());
        intent.putExtras(bundle);
        // Result code 2 for "yf" and 3 for "cs"; any other type closes without setting a result.
        if (mType.equals("yf")) {
            setResult(2, intent);
        } else if (mType.equals("cs")) {
            setResult(3, intent);
        }
        closeActivity();
    }

    public void searchClick(View view) {
        // The search screen gets the current selection; its pick is handled in onActivityResult
        // under request code 1 and result code 2.
        JiabanSearchActivity.startInstance(getTargetActivity(), mAdapter.getSel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null reply, as when the search screen is closed without a result intent, is ignored.
        if (data != null) {//data为B中回传的Intent
            switch (requestCode) {
                case 1:
                    if (resultCode == 2) {
                        // Checks the chosen person; the adapter then reports where it found them,
                        // and a group of -1 means no match.
                        JiabanSearchModel.DataDTO sel = (JiabanSearchModel.DataDTO) data.getSerializableExtra(JiabanSearchActivity.SEL_JBR);
                        mAdapter.setCheck(sel);

                        curOpenGroupPosition = mAdapter.getSearchGroupPosition();
                        curOpenChildPosition = mAdapter.getmSearchChildPosition();
                        // Keeps only one group open from searches: for example, a first hit in
                        // group 3 expands 3 and sets last to 3, and a next hit in group 5
                        // collapses 3 and expands 5.
                        if (curOpenGroupPosition != -1) {
                            // 关闭上次展开的项
                            if (lastOpenGroupPosition != -1) {
                                expandableListView.collapseGroup(lastOpenGroupPosition);
                            }
                            // 展开搜索到的父项
                            expandableListView.expandGroup(curOpenGroupPosition);
                            // Passing true expands the group if needed and moves the selection to
                            // the found child row.
                            expandableListView.setSelectedChild(curOpenGroupPosition, curOpenChildPosition, true);
                            // 更新上次展开的父项位置
                            lastOpenGroupPosition = curOpenGroupPosition;
                        }

                        // Rebuilds the count and confirm label after the search check, as after a
                        // tap.
                        if (mAdapter.getSelNum() == 0) {
                            ivOpen.setVisibility(View.GONE);
                            tvSelNum.setVisibility(View.GONE);
                        } else {
                            ivOpen.setVisibility(View.VISIBLE);
                            tvSelNum.setVisibility(View.VISIBLE);
                            tvSelNum.setText(mAdapter.getSelNum() + "人");
                        }
                        tvSure.setText("确定（" + mAdapter.getSelNum() + "/" + mAdapter.getTotal() + "）");
                    }
                    break;
            }
        }
    }
}
