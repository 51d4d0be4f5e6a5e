/*
 * Lets the user set, for each department, a department reviewer and a boss-group reviewer for the
 * organization whose organ_id is stored in shared preferences, then submits those choices.
 * initData reads that id, builds the presenter and adapter, and getData asks the presenter for the
 * current rows, which PostgetOilStaffSuccess hands to the adapter. A row click records curPos and
 * curType and opens XzjiayousetsprActivity, and onActivityResult writes the picked user into that
 * row. The submit button runs arrayToString to build three parallel comma lists, and sybmit posts
 * them; PostaddOilStaffSuccess returns result code 2 and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JymanagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JymanagerinfoModel;
import com.obvotra.jsyapp.bean.JymanagersprModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.JymanagerContract;
import com.obvotra.jsyapp.presenter.JymanagerPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class JymanagerActivity extends BaseTitleActivity<JymanagerContract.JymanagerPresenter> implements JymanagerContract.JymanagerView<JymanagerContract.JymanagerPresenter>, View.OnClickListener {

    /**
     * Builds a plain launch intent with no extras, because the organ id is read from shared
     * preferences instead.
     */
    public static Intent startIntent(Context context) {
        Intent intent = new Intent(context, JymanagerActivity.class);
        return intent;
    }

    private RecyclerView mRvJySet;
    private TextView mTvSpManagerSubmit;
    /**
     * Organization id sent with both the load request and the save request; it is read once in
     * benDi.
     */
    private String organId = "";

    @Override
    public void initView() {
        mRvJySet = findViewById(R.id.rv_jy_set);
        mTvSpManagerSubmit = findViewById(R.id.tv_sp_manager_submit);
        initListener();
    }

    private void initListener() {
        mTvSpManagerSubmit.setOnClickListener(this);
    }

    private JymanagerAdapter mJymanagerAdapter;

    private List<JymanagerinfoModel.DataBean> mDataBeans = new ArrayList<>();

    @Override
    public void initData() {
        // benDi must run before getData so that the first request carries the stored organ id.
        benDi();
        title();
        presenter = new JymanagerPresenter(this);
        mRvJySet.setLayoutManager(new LinearLayoutManager(this));
        mJymanagerAdapter = new JymanagerAdapter(this, new JymanagerAdapter.OnItemDepartListener() {
            @Override
            public void onItemDepartClick(int position, JymanagerinfoModel.DataBean dataBean) {
                // curPos and curType are kept because onActivityResult needs them to know which
                // row and which column the picked user belongs to.
                curPos = position;
                curType = TYPE_ZHUGUAN;
                startActivityForResult(XzjiayousetsprActivity.startIntent(JymanagerActivity.this, curType, dataBean.getDepart_id()), NewConstans.XZ_JY_SET_REQUEST);
            }
        }, new JymanagerAdapter.OnItemBossListener() {
            @Override
            public void onItemBossClick(int position, JymanagerinfoModel.DataBean dataBean) {
                curPos = position;
                curType = TYPE_BOSS;
                startActivityForResult(XzjiayousetsprActivity.startIntent(JymanagerActivity.this, curType, dataBean.getDepart_id()), NewConstans.XZ_JY_SET_REQUEST);
            }
        });
        mRvJySet.setAdapter(mJymanagerAdapter);
        getData();
    }

    private void title() {
        setLeft();
        setTitle("审核设置");
    }

    private void benDi() {
        organId = SharePreferencesUtil.getString(JymanagerActivity.this, "organ_id");
    }

    private void getData() {
        // When offline, only a toast is shown and no progress indicator starts, so the list stays
        // empty.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.PostgetOilStaff(organId);
        }

    }

    @Override
    public void onClick(View v) {
        // The submit action runs only when Utils.isFastClick returns true.
        if (Utils.isFastClick()) {

            int id = v.getId();
            if (id == R.id.tv_sp_manager_submit) {
                sybmit();
            }
        }
    }

    /**
     * arrayToString sets this to false when it stops at a half-filled row, and sybmit then sends
     * nothing.
     */
    private boolean isSubmit = true;

    private void sybmit() {
        arrayToString();
        // A blank list means no complete row was found, or the scan stopped before the first
        // complete row; either way this toast is shown and nothing is posted.
        if (StringUtil.isBlank(zhuguanIds) || StringUtil.isBlank(bossIds) || StringUtil.isBlank(departIds)) {
            showToast("请选择");
            return;
        }
        // Without this check, ids gathered before a half-filled row would be posted as if the
        // settings were complete.
        if (isSubmit) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                presenter.PostaddOilStaff(organId, zhuguanIds, bossIds, departIds);
            }
        }
    }


    @Override
    public void PostaddOilStaffSuccess(BaseBean baseBean) {
        showToast(baseBean.getMsg());
        // Result code 2 tells the launching screen that the settings were saved.
        setResult(2);
        closeActivity();
    }

    @Override
    public void PostgetOilStaffSuccess(JymanagerinfoModel jymanagerinfoModel) {
        // A null or empty data list leaves the adapter untouched, but the progress indicator is
        // still hidden.
        if (jymanagerinfoModel.getData() != null) {
            mDataBeans = jymanagerinfoModel.getData();
            if (mDataBeans.size() > 0) {
                mJymanagerAdapter.newsItems(mDataBeans);
            }
        }
        hideProgress();
    }


    /**
     * Comma-separated lists that arrayToString rebuilds on every submit; entry n of each list
     * belongs to the same department.
     */
    private String zhuguanIds = "";
    private String bossIds = "";
    private String departIds = "";

    /**
     * Walks the adapter's rows and keeps only rows that have both a department reviewer id and a
     * boss id, appending each kept row to all three lists. A row with neither id is skipped, and a
     * row with only one id shows a toast naming its department and stops with isSubmit false.
     * Example: rows (z=1,b=5,d=10), (empty), (z=2,b=6,d=12) give zhuguanIds "1,2", bossIds "5,6"
     * and departIds "10,12".
     */
    private void arrayToString() {
        zhuguanIds = "";
        bossIds = "";
        departIds = "";
        for (JymanagerinfoModel.DataBean dataBean : mJymanagerAdapter.getData()) {
            // The blank test on each list only decides whether a comma prefix is needed. The
            // reviewer check runs first, so a row with a boss but no department reviewer reports
            // the department-reviewer message.
            if (StringUtil.isBlank(zhuguanIds)) {
                if (!StringUtil.isBlank(dataBean.getBoss_id())) {
                    if (!StringUtil.isBlank(dataBean.getZhuguan_id())) {
                        zhuguanIds = dataBean.getZhuguan_id();
                        isSubmit = true;
                    } else {
                        showToast("请选择" + dataBean.getDepart_name() + "部门审核人");
                        isSubmit = false;
                        return;
                    }
                }
            } else {
                if (!StringUtil.isBlank(dataBean.getBoss_id())) {
                    if (!StringUtil.isBlank(dataBean.getZhuguan_id())) {
                        zhuguanIds = zhuguanIds + "," + dataBean.getZhuguan_id();
                        isSubmit = true;
                    } else {
                        showToast("请选择" + dataBean.getDepart_name() + "部门审核人");
                        isSubmit = false;
                        return;
                    }
                }
            }
            // Mirrors the check above: a department reviewer with no boss stops here with the
            // boss-group message.
            if (StringUtil.isBlank(bossIds)) {
                if (!StringUtil.isBlank(dataBean.getZhuguan_id())) {
                    if (!StringUtil.isBlank(dataBean.getBoss_id())) {
                        bossIds = dataBean.getBoss_id();
                        isSubmit = true;
                    } else {
                        showToast("请填写" + dataBean.getDepart_name() + "董事组审核人");
                        isSubmit = false;
                        return;
                    }
                }
            } else {
                if (!StringUtil.isBlank(dataBean.getZhuguan_id())) {
                    if (!StringUtil.isBlank(dataBean.getBoss_id())) {
                        bossIds = bossIds + "," + StringUtil.checkStringBlank(dataBean.getBoss_id());
                        isSubmit = true;
                    } else {
                        showToast("请填写" + dataBean.getDepart_name() + "董事组审核人");
                        isSubmit = false;
                        return;
                    }
                }
            }
            // The department id is added only for complete rows, which keeps this list aligned
            // with the other two.
            if (StringUtil.isBlank(departIds)) {
                if (!StringUtil.isBlank(dataBean.getZhuguan_id()) && !StringUtil.isBlank(dataBean.getBoss_id())) {
                    departIds = StringUtil.checkStringBlank(dataBean.getDepart_id());
                }
            } else {
                if (!StringUtil.isBlank(dataBean.getZhuguan_id()) && !StringUtil.isBlank(dataBean.getBoss_id())) {
                    departIds = departIds + "," + StringUtil.checkStringBlank(dataBean.getDepart_id());
                }
            }
        }
        Log.e("arrayToString.z: ", zhuguanIds);
        Log.e("arrayToString.b: ", bossIds);
        Log.e("arrayToString.d: ", departIds);
    }

    /**
     * These values are passed to the picker as its type and compared in onActivityResult to choose
     * between updZg and updBoss.
     */
    private final static String TYPE_ZHUGUAN = "depart";
    private final static String TYPE_BOSS = "boss";
    private String curType = "";

    private int curPos = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the picker with XZ_JY_SET_RESULT is applied; any other result code
        // leaves the row unchanged.
        if (requestCode == NewConstans.XZ_JY_SET_REQUEST && resultCode == NewConstans.XZ_JY_SET_RESULT) {
            // The chosen user's id and name come from the Serializable extra sqr_bean; a null bean
            // changes nothing.
            JymanagersprModel.DataBean dataBean = (JymanagersprModel.DataBean) data.getSerializableExtra("sqr_bean");
            if (dataBean != null) {
                if (TYPE_ZHUGUAN.equals(curType)) {
                    mJymanagerAdapter.updZg(curPos, dataBean.getUser_id(), dataBean.getUsername());
                } else if (TYPE_BOSS.equals(curType)) {
                    mJymanagerAdapter.updBoss(curPos, dataBean.getUser_id(), dataBean.getUsername());
                }
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_jymanager;
    }
}
