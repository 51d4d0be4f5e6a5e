/*
 * Lets the user pick overtime workers from people grouped in an expandable list, then hands the
 * whole group list back to the caller as the result. The caller passes the groups through
 * startInstance, initData gives them to the adapter, and from then on the adapter alone holds the
 * check state. Taps on children, the bottom-sheet editor of current picks and the search screen
 * each change that state through the adapter. After every change the activity rereads the selected
 * count and the total from the adapter to refresh the count badge, the open icon and the confirm
 * label.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelJiaBanRenActivity extends BaseTitleActivity {
    private LinearLayout llSearchGone;
    private TextView tvSearchTxl;
    private ExpandableListView expandableListView;
    private RelativeLayout rlBottom;
    private TextView tv1, tvSelNum, tvSure;
    private ImageView ivOpen;
    private SelJiaBanRenAdapter mAdapter;
    private static final String TAG = "SelJiaBanRenActivity";
    /**
     * Group expanded for the latest search result; recomputed from the adapter after each search.
     */
    private int curOpenGroupPosition = 0;
    /**
     * Group expanded by the previous search, kept so it can be collapsed before the next one; -1
     * means no search has expanded a group yet.
     */
    private int lastOpenGroupPosition = -1;
    private int curOpenChildPosition = -1;
    private List<SqrJiabanListModel.DataDTO> mGroupData = new ArrayList<>();
    /**
     * Extras key shared by startInstance, which writes the group list, and initData, which reads
     * it back.
     */
    private static String SQR_JBR_BEAN = "SQR_JBR_BEAN";
    private SelSqrJiaBanRenBottomSheetDialog mSelSqrJiaBanRenBottomSheetDialog;

    /**
     * The list is cast to Serializable, so callers must pass a serializable List such as
     * ArrayList. The result comes back to the caller under request code 1.
     */
    public static void startInstance(Activity mActivity, List<SqrJiabanListModel.DataDTO> value) {
        Intent intent = new Intent(mActivity, SelJiaBanRenActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SQR_JBR_BEAN, (Serializable) value);
        intent.putExtras(bundle);
        mActivity.startActivityForResult(intent, 1);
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
        initTitle();
        initAdapter();
        initListener();
    }


    private void initTitle() {
        setLeft();
        setTitle("选择加班人");
    }

    private void initAdapter() {
        mAdapter = new SelJiaBanRenAdapter(getTargetActivity());
        expandableListView.setAdapter(mAdapter);
    }

    private void initListener() {
        //里面的选择在adapter中处理
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Log.e(TAG, "onGroupClick: " + groupPosition);
                // Returning false keeps the default behaviour, so tapping a group header still
                // expands or collapses it.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Log.e(TAG, "onChildClick: " + "groupPosition+" + groupPosition + ",childPosition+" + childPosition);
                // The adapter updates this child's check state; the badge and label below are
                // always recomputed from the adapter, so they cannot drift from it.
                mAdapter.setCheck(groupPosition, childPosition);
                // With no one selected the badge and open icon are hidden. With 3 of 10 selected
                // the badge shows "3人" and the button "确定（3/10）".
                if (mAdapter.getSelNum() == 0) {
                    ivOpen.setVisibility(View.GONE);
                    tvSelNum.setVisibility(View.GONE);
                } else {
                    ivOpen.setVisibility(View.VISIBLE);
                    tvSelNum.setVisibility(View.VISIBLE);
                    tvSelNum.setText(mAdapter.getSelNum() + "人");
                }
                tvSure.setText("确定（" + mAdapter.getSelNum() + "/" + mAdapter.getTotal() + "）");
                return false;
            }
        });
    }


    @Override
    public void initData() {
        if (getIntent() != null) {
            // If no list was passed, mGroupData stays the empty list from its field, and the size
            // check below skips setData.
            if (getIntent().getSerializableExtra(SQR_JBR_BEAN) != null) {
                mGroupData = (List<SqrJiabanListModel.DataDTO>) getIntent().getSerializableExtra(SQR_JBR_BEAN);
            }
        }
        if (mGroupData.size() > 0) {
            mAdapter.setData(mGroupData);
        }

        // Read after setData, so people already marked in the passed list show in the badge as
        // soon as the screen opens.
        if (mAdapter.getSelNum() > 0) {
            ivOpen.setVisibility(View.VISIBLE);
            tvSelNum.setVisibility(View.VISIBLE);
            tvSelNum.setText(mAdapter.getSelNum() + "人");
        }
        tvSure.setText("确定（" + mAdapter.getSelNum() + "/" + mAdapter.getTotal() + "）");


    }


    public void openJiabanrenClick(View view) {
        // The bottom sheet opens only when something is selected; it receives the adapter's
        // current picks.
        if (mAdapter.getSelNum() > 0) {
            mSelSqrJiaBanRenBottomSheetDialog = new SelSqrJiaBanRenBottomSheetDialog(getTargetActivity(), mAdapter.getSel());
            mSelSqrJiaBanRenBottomSheetDialog.show();
            mSelSqrJiaBanRenBottomSheetDialog.setOnClickSure(new SelSqrJiaBanRenBottomSheetDialog.OnClickSure() {
                @Override
                public void SureClick(List<SqrJiabanListModel.DataDTO.UserListDTO> userListDTOS) {
                    // Writes the dialog's edited picks back into the adapter before the badge is
                    // refreshed, so the counts reflect the edit.
                    mAdapter.changeSel(userListDTOS);
                    mSelSqrJiaBanRenBottomSheetDialog.dismiss();
                    Log.e(TAG, "SureClick: " + mAdapter.getSelNum() );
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
            });
        }
    }

    public void submitJiabanrenClick(View view) {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        // The full group list from getData is returned, not only the picks, under "sel_sqr" with
        // result code 2. The caller must read the check state from each person.
        mBundle.putSerializable("sel_sqr", (Serializable) mAdapter.getData());
        intent.putExtras(mBundle);
        setResult(2, intent);
        closeActivity();
    }


    public void searchClick(View view) {
        // The search screen gets the current picks; the person it returns is handled in
        // onActivityResult.
        JiabanSearchActivity.startInstance(getTargetActivity(), mAdapter.getSel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only request code 1 with result code 2 is handled, which is the search screen's
            // answer.
            if (requestCode == 1 && resultCode == 2) {
                JiabanSearchModel.DataDTO model = (JiabanSearchModel.DataDTO) data.getSerializableExtra(JiabanSearchActivity.SEL_JBR);
                mAdapter.setCheck(model);
                //需要获取到 要展开的 组和子项
                curOpenGroupPosition = mAdapter.getSearchGroupPosition();
                curOpenChildPosition = mAdapter.getmSearchChildPosition();
                if (curOpenGroupPosition != -1) {
                    // Collapsing the previous search's group keeps one searched group open. Groups
                    // the user expanded by tapping are not tracked and stay open.
                    if (lastOpenGroupPosition != -1) {
                        expandableListView.collapseGroup(lastOpenGroupPosition);
                    }
                    expandableListView.expandGroup(curOpenGroupPosition);
                    // Scrolls to the found child; passing true also makes sure its group is
                    // expanded.
                    expandableListView.setSelectedChild(curOpenGroupPosition, curOpenChildPosition, true);
                    lastOpenGroupPosition = curOpenGroupPosition;
                }

                // Same badge and label refresh as after a child tap, since the search may have
                // changed the selection.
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

    }
}
