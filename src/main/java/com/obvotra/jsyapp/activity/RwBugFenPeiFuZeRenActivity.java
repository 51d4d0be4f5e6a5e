/*
 * Lets the user assign developers and testers to a bug task and submit them. On start it loads the
 * department-and-user tree for the stored organ_id, and postSqrListJiabanSuccess points both the
 * developer and the tester source lists at that one tree. Each group's add tile opens
 * RwBugSbSelRenActivity with that group's list and a tag; the edited tree comes back in
 * onActivityResult with result 2 for developers and 3 for testers, and replaces that group's list.
 * getSelYfry and getSelCsry turn the checked users into grid rows and a semicolon-joined id
 * string, and submitClick needs both strings before it sends them with the task id.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.RwBugSbSelRenAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BugCaiNaBody;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.contract.RwBugFenPeiFuZeRenContract;
import com.obvotra.jsyapp.presenter.RwBugFenPeiFuZeRenPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RwBugFenPeiFuZeRenActivity extends BaseTitleActivity<RwBugFenPeiFuZeRenContract.RwBugFenPeiFuZeRenPresenter> implements RwBugFenPeiFuZeRenContract.RwBugFenPeiFuZeRenView<RwBugFenPeiFuZeRenContract.RwBugFenPeiFuZeRenPresenter> {

    private RecyclerView mRvYfry;
    private RecyclerView mRvCsry;

    private RwBugSbSelRenAdapter mYfryAdapter;
    private RwBugSbSelRenAdapter mCsryAdapter;

    /**
     * Department tree for developers. Each DataDTO holds a user list and check_num, the count of
     * its checked users.
     */
    private List<SqrJiabanListModel.DataDTO> mYfryDatas = new ArrayList<>();
    /**
     * Checked developers, in tree order; this is also the list shown in the developer grid.
     */
    private List<SqrJiabanListModel.DataDTO.UserListDTO> mYfrySelUsers = new ArrayList<>();

    private List<SqrJiabanListModel.DataDTO> mCsryDatas = new ArrayList<>();
    private List<SqrJiabanListModel.DataDTO.UserListDTO> mCsrySelUsers = new ArrayList<>();


    /**
     * Checked developer ids joined by semicolons, or null when none are checked; submit refuses to
     * proceed while it is blank.
     */
    private String mSelYfUids;
    private String mSelCsUids;
    /**
     * Intent extra keys for the bug id and the task id.
     */
    private static String BUG_ID = "BUG_ID";
    private String mBugId = "";
    private static String TASK_ID = "TASK_ID";
    private String mTaskId = "";

    /**
     * Opens this screen with request code 1; after a successful submit the caller receives result
     * code 4.
     */
    public static void startActivity(Activity activity, String BugId, String TaskId) {
        Intent intent = new Intent(activity, RwBugFenPeiFuZeRenActivity.class);
        intent.putExtra(BUG_ID, BugId);
        intent.putExtra(TASK_ID, TaskId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView() {
        mRvYfry = (RecyclerView) findViewById(R.id.rv_yfry);
        mRvCsry = (RecyclerView) findViewById(R.id.rv_csry);
        presenter = new RwBugFenPeiFuZeRenPresenter(this);
    }

    @Override
    public void initData() {
        // A missing or blank extra becomes an empty string, so mTaskId is never null when it is
        // sent.
        mBugId = StringUtil.isBlank(getIntent().getStringExtra(BUG_ID)) ? "" : getIntent().getStringExtra(BUG_ID);
        mTaskId = StringUtil.isBlank(getIntent().getStringExtra(TASK_ID)) ? "" : getIntent().getStringExtra(TASK_ID);
        title();
        initYfry();
        initCsry();

        // When offline the grids are still built but the user tree is never loaded, so both add
        // tiles only show the no-data toast.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        presenter.postSqrListJiaban(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
    }

    private void title() {
        setLeft();
        setTitle("分配负责人");
    }

    private void initYfry() {
        // isLayoutRTL returning true makes the four-column grid fill from right to left.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            protected boolean isLayoutRTL() {
                return true;
            }
        };
        mRvYfry.setLayoutManager(layoutManager);
        mRvYfry.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 5), false));
        mYfryAdapter = new RwBugSbSelRenAdapter(RwBugFenPeiFuZeRenActivity.this, new RwBugSbSelRenAdapter.onAddRenClickListener() {

            @Override
            public void onAddRenClick() {
                // The list stays empty until the user tree has loaded.
                if (mYfryDatas.size() == 0) {
                    showToast("暂无数据");
                    return;
                }
                RwBugSbSelRenActivity.startInstance(getTargetActivity(), mYfryDatas, "yf");
            }
        }, new RwBugSbSelRenAdapter.OnDelRenClickListener() {

            @Override
            public void OnDelRenClick(int position) {
                // -1 is RecyclerView's no-position value, which a holder that is no longer bound
                // reports; it is ignored.
                if (position == -1) {
                    return;
                }
                // The size check skips stale positions. The user is looked up before removal,
                // because delRen needs its id to clear the check in the source tree, so the picker
                // no longer shows it as checked.
                if (mYfrySelUsers.size() > position) {
                    delRen(mYfryDatas, mYfrySelUsers.get(position).getUser_id());
                    mYfrySelUsers.remove(position);
                    mYfryAdapter.notifyItemRemoved(position);
                    // Rebinds the rows after the removed one so their positions move down by one.
                    mYfryAdapter.notifyItemRangeChanged(position, mYfrySelUsers.size());
                    getSelYfry();
                }
            }
        });
        mRvYfry.setAdapter(mYfryAdapter);
    }

    /**
     * Clears the check on each user with this id, searching only departments whose check_num is
     * above zero, and lowers check_num once for each cleared user without going below zero. For
     * example, removing checked user u1 from a department with check_num 2 leaves it at 1.
     */
    private void delRen(List<SqrJiabanListModel.DataDTO> list, String user_id) {
        for (SqrJiabanListModel.DataDTO data : list) {
            if (data.getCheck_num() > 0) {
                for (SqrJiabanListModel.DataDTO.UserListDTO user : data.getUserList()) {
                    if (user.getUser_id().equals(user_id)) {
                        if (user.isIs_check()) {
                            user.setIs_check(false);
                            if (data.getCheck_num() > 0) {
                                data.setCheck_num(data.getCheck_num() - 1);
                            }
                        }
                    }
                }
            }
        }
    }

    private void initCsry() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            protected boolean isLayoutRTL() {
                return true;
            }
        };
        mRvCsry.setLayoutManager(layoutManager);
        mRvCsry.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 5), false));
        // Set up the same way as the developer grid, but uses the tester lists and the cs tag.
        mCsryAdapter = new RwBugSbSelRenAdapter(RwBugFenPeiFuZeRenActivity.this, new RwBugSbSelRenAdapter.onAddRenClickListener() {
            @Override
            public void onAddRenClick() {
                if (mCsryDatas.size() == 0) {
                    showToast("暂无数据");
                    return;
                }
                RwBugSbSelRenActivity.startInstance(getTargetActivity(), mCsryDatas, "cs");
            }
        }, new RwBugSbSelRenAdapter.OnDelRenClickListener() {
            @Override
            public void OnDelRenClick(int position) {
                if (position == -1) {
                    return;
                }
                if (mCsrySelUsers.size() > position) {
                    delRen(mCsryDatas, mCsrySelUsers.get(position).getUser_id());
                    mCsrySelUsers.remove(position);
                    mCsryAdapter.notifyItemRemoved(position);
                    mCsryAdapter.notifyItemRangeChanged(position, mCsrySelUsers.size());
                    getSelCsry();
                }
            }
        });
        mRvCsry.setAdapter(mCsryAdapter);
    }

    @Override
    public void updBugSbSuccess(BaseBean bean) {
        hideProgress();
        // Result code 4 tells the caller that the assignment was saved.
        setResult(4);
        closeActivity();
    }

    @Override
    public void postSqrListJiabanSuccess(SqrJiabanListModel bean) {
        // Both groups share this one list object until a picker result replaces one of them.
        if (bean.getData() != null) {
            mYfryDatas = bean.getData();
            mCsryDatas = bean.getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker without a result gives null data, and nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            if (resultCode == 2) {
                // 处理研发返回的结果
                mYfryDatas = (List<SqrJiabanListModel.DataDTO>) data.getSerializableExtra("sel_sqr");
                getSelYfry();
            } else if (resultCode == 3) {
                // 处理测试返回的结果
                mCsryDatas = (List<SqrJiabanListModel.DataDTO>) data.getSerializableExtra("sel_sqr");
                getSelCsry();
            }
        }
    }

    private void getSelCsry() {
        // The selection is rebuilt from scratch each time, so the grid and the id string match
        // only the current checks.
        mCsrySelUsers.clear();
        mSelCsUids = null;
        // With an empty tree the adapter is not updated and the id string stays null, so submit
        // stops at the tester check.
        if (mCsryDatas.size() > 0) {
            for (SqrJiabanListModel.DataDTO item : mCsryDatas) {
                if (item.getCheck_num() > 0) {
                    // 部门有选中的人
                    for (SqrJiabanListModel.DataDTO.UserListDTO childItem : item.getUserList()) {
                        if (childItem.isIs_check()) {
                            mCsrySelUsers.add(childItem);
                        }
                    }
                }
            }
            mCsryAdapter.setDataList(mCsrySelUsers);
            if (mCsrySelUsers.size() > 0) {
                for (SqrJiabanListModel.DataDTO.UserListDTO item : mCsrySelUsers) {
                    // Example: checked users a and then b give the string a;b.
                    if (StringUtil.isBlank(mSelCsUids)) {
                        mSelCsUids = item.getUser_id();
                    } else {
                        mSelCsUids = mSelCsUids + ";" + item.getUser_id();
                    }
                }
            }
        }
    }

    private void getSelYfry() {
        mYfrySelUsers.clear();
        mSelYfUids = null;
        // With an empty tree the adapter is not updated and the id string stays null.
        if (mYfryDatas.size() > 0) {
            for (SqrJiabanListModel.DataDTO item : mYfryDatas) {
                if (item.getCheck_num() > 0) {
                    // 部门有选中的人
                    for (SqrJiabanListModel.DataDTO.UserListDTO childItem : item.getUserList()) {
                        if (childItem.isIs_check()) {
                            mYfrySelUsers.add(childItem);
                        }
                    }
                }
            }
            mYfryAdapter.setDataList(mYfrySelUsers);
            if (mYfrySelUsers.size() > 0) {
                for (SqrJiabanListModel.DataDTO.UserListDTO item : mYfrySelUsers) {
                    if (StringUtil.isBlank(mSelYfUids)) {
                        mSelYfUids = item.getUser_id();
                    } else {
                        mSelYfUids = mSelYfUids + ";" + item.getUser_id();
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: developers, then testers, then the network. The first failure shows a
     * toast and returns before the progress indicator is shown.
     */
    public void submitClick(View view) {
        if (StringUtil.isBlank(mSelYfUids)) {
            showToast("请分配研发人员");
            return;
        }
        if (StringUtil.isBlank(mSelCsUids)) {
            showToast("请分配测试人员");
            return;
        }
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        showProgress();
        BugCaiNaBody bean = new BugCaiNaBody();
        bean.setUser_id(StringUtil.getUserId());
        // status is always sent as the fixed string 1, with the current user id, both id strings
        // and the task id.
        bean.setStatus("1");
        bean.setFenpeiusers(mSelYfUids);
        bean.setCsfenpeiusers(mSelCsUids);
        bean.setTask_id(mTaskId);
        Log.e("submitClick: ", bean.toString());
        presenter.updBugSb(bean);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_fpfzr_bug_rw;
    }
}
