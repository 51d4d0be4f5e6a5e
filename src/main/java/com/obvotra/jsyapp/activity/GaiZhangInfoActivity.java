/*
 * Seal-request detail screen. initData reads three extras and, when online, asks the presenter for
 * the record. GetGzDetailSuccess fills the views, shows the action row that matches from_type and
 * status, and then sends a read marker. The buttons either open another screen (reject, modify) or
 * post a status change. Each closing path either sets a result for the caller or, for a revoke,
 * posts an EventBus event. mDataBean stays null until the detail arrives, and the modify screen
 * receives it as loaded.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.GzsqinfoModel;
import com.obvotra.jsyapp.bean.GzsqntoyModel;
import com.obvotra.jsyapp.bean.TongzhintoyModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.GzinfoContract;
import com.obvotra.jsyapp.presenter.GzinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.PushBadgeNum;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 盖章申请详情. from_type "rw" (a pending task): agree / reject while pending; "gzsq" (the
 * applicant's own record): modify / revoke while pending, otherwise it is marked read;
 * "gztj" (statistics): view only. Status: 0 pending, 1 refused, 2 approved, 3 revoked.
 */
public class GaiZhangInfoActivity extends BaseTitleActivity<GzinfoContract.GzinfoPresenter> implements GzinfoContract.GzinfoView<GzinfoContract.GzinfoPresenter>, View.OnClickListener {

    private TextView mTvTitle, mTvName, mTvGzNames, mTvFileCount, mTvCount, mTvSpr, mTvStatus, mTvJujue;
    private LinearLayout mLlRwCz, mLlSqCz;
    private RecyclerView mRcImg;

    /**
     * Seal-request id. It is used for the detail query, the status update, the read marker and the
     * reject screen.
     */
    private String mGzId = "";
    /**
     * Task id. It is used only by the reject screen and the task read marker.
     */
    private String mTaskId = "";
    private String mFromType = "";
    /**
     * The status last sent with PostUpdateTaskStatus: "2" agree, "3" revoke.
     */
    private String mAction = "";
    /**
     * The loaded detail. PostUpdateTaskStatusSuccess reads mAction to choose between the EventBus
     * post and setResult.
     */
    private GzsqinfoModel.DataBean mDataBean;

    /**
     * The three values are put under the extra keys that initData reads back.
     */
    public static void startIntent(Activity activity, String taskId, String gzId, String fromType) {
        Intent intent = new Intent(activity, GaiZhangInfoActivity.class);
        intent.putExtra("rw_task_id", taskId);
        intent.putExtra("rw_gz_id", gzId);
        intent.putExtra("from_type", fromType);
        activity.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_gaizhang_info;
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_gz_title);
        mTvName = findViewById(R.id.tv_gz_name);
        mTvGzNames = findViewById(R.id.tv_gz_names);
        mTvFileCount = findViewById(R.id.tv_gz_file_count);
        mTvCount = findViewById(R.id.tv_gz_count);
        mTvSpr = findViewById(R.id.tv_gz_spr);
        mTvStatus = findViewById(R.id.tv_gz_status);
        mTvJujue = findViewById(R.id.tv_gz_jujue);
        mRcImg = findViewById(R.id.rc_img);
        mLlRwCz = findViewById(R.id.ll_gz_rw_cz);
        mLlSqCz = findViewById(R.id.ll_gz_sq_cz);
        findViewById(R.id.tv_gz_tongyi).setOnClickListener(this);
        findViewById(R.id.tv_gz_jujue_click).setOnClickListener(this);
        findViewById(R.id.tv_gz_xiugai).setOnClickListener(this);
        findViewById(R.id.tv_gz_chexiao).setOnClickListener(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("盖章详情");
        // Each extra passes through StringUtil.checkStringBlank before it is stored.
        mGzId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_gz_id"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        mFromType = StringUtil.checkStringBlank(getIntent().getStringExtra("from_type"));
        presenter = new GzinfoPresenter(this);
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.GetGzDetail(mGzId);
        }
    }

    @Override
    public void onClick(View v) {
        // All four buttons are ignored unless Utils.isFastClick() returns true.
        if (!Utils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_gz_jujue_click) {
            // The reject screen is started for request code 2, which onActivityResult checks
            // together with NewConstans.GZ_REFUSE_RESULT.
            startActivityForResult(GzjujueActivity.startIntent(this, mTaskId, mGzId, "", ""), 2);
        } else if (id == R.id.tv_gz_xiugai) {
            GzsqActivity.starts(this, "修改", mDataBean);
        } else if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Only agree and revoke reach this branch. Agree sends "2" and revoke sends "3".
            // Reject and modify open their screens without a network check.
            mAction = id == R.id.tv_gz_tongyi ? "2" : "3";
            showProgress();
            presenter.PostUpdateTaskStatus(mGzId, mAction, StringUtil.getUserId());
        }
    }

    /**
     * Reject (GzjujueActivity, 12) and modify (GzsqActivity, 2 with the edited record) both end
     * this screen with RESULT_OK; the edited record goes on to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored, and the screen stays open.
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 2 && resultCode == NewConstans.GZ_REFUSE_RESULT) || (requestCode == 1 && resultCode == 2)) {
            // data is passed on as received, so the caller gets whatever the child screen
            // returned.
            setResult(RESULT_OK, data);
            closeActivity();
        }
    }

    @Override
    public void GetGzDetailSuccess(GzsqinfoModel model) {
        hideProgress();
        mDataBean = model.getData();
        // With no data the progress is hidden, but nothing is filled in and no read marker is
        // sent.
        if (mDataBean == null) {
            return;
        }
        String status = StringUtil.checkStringBlank(mDataBean.getGaizhang_status());
        mTvTitle.setText(StringUtil.checkStringBlank(mDataBean.getGaizhang_title()));
        mTvName.setText(StringUtil.checkStringBlank(mDataBean.getUsername()));
        mTvGzNames.setText(StringUtil.checkStringBlank(mDataBean.getGz_names()));
        mTvFileCount.setText(StringUtil.checkStringBlank(mDataBean.getGaizhang_file_count()));
        mTvCount.setText(StringUtil.checkStringBlank(mDataBean.getGaizhang_count()));
        mTvSpr.setText(StringUtil.checkStringBlank(mDataBean.getShenpi_name()));
        // For example, status "1" shows 审批拒绝. Any value other than 0 to 3 leaves the label empty.
        mTvStatus.setText("0".equals(status) ? "待审批" : "1".equals(status) ? "审批拒绝" : "2".equals(status) ? "审批通过" : "3".equals(status) ? "已撤销" : "");
        mTvJujue.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        // The reason text is set even when the row is hidden.
        mTvJujue.setText("拒绝理由：" + StringUtil.checkStringBlank(mDataBean.getGaizhang_jujue()));
        // Images arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two cells in a
        // five-column grid.
        if (!StringUtil.isBlank(mDataBean.getGaizhang_img())) {
            GridImgAdapter adapter = new GridImgAdapter(this);
            adapter.setOnItemClickListener((position, list) -> Utils.ckPicture(GaiZhangInfoActivity.this, position, list));
            mRcImg.setLayoutManager(new GridLayoutManager(this, 5));
            mRcImg.setAdapter(adapter);
            adapter.newItems(new ArrayList<>(Arrays.asList(mDataBean.getGaizhang_img().split(","))));
        }
        // For example, "rw" with status "0" shows agree/reject and "gzsq" with status "0" shows
        // modify/revoke, while "gztj" or any non-pending status shows neither row.
        mLlRwCz.setVisibility("rw".equals(mFromType) && "0".equals(status) ? View.VISIBLE : View.GONE);
        mLlSqCz.setVisibility("gzsq".equals(mFromType) && "0".equals(status) ? View.VISIBLE : View.GONE);
        // "rw" marks the task read whenever there is a task id, whatever the status. "gzsq" marks
        // the record read only once it is no longer pending. "gztj" sends nothing.
        if ("rw".equals(mFromType) && !StringUtil.isBlank(mTaskId)) {
            presenter.PostInfoRead(mTaskId);
        } else if ("gzsq".equals(mFromType) && !"0".equals(status)) {
            presenter.GetGaizhangisread(mGzId, StringUtil.getUserId(), "1");
        }
    }

    @Override
    public void PostInfoReadSuccess(TongzhintoyModel model) {
        // The badge is decremented and result code 24 is set only when the server reports 1.
        if (model.getData() == 1) {
            PushBadgeNum.subtractRw(this);
            setResult(24);
        }
    }

    @Override
    public void GetGaizhangisreadSuccess(GzsqntoyModel model) {
        // RESULT_OK with no data, so the caller only learns that the record was marked read.
        setResult(RESULT_OK);
    }

    @Override
    public void PostUpdateTaskStatusSuccess(BaseBean model) {
        hideProgress();
        showToast(model.getMsg());
        // A revoke is reported through EventBus without a result. An agree sets RESULT_OK.
        if ("3".equals(mAction)) {
            EventBus.getDefault().post(Constants.GZ_REVOKE_SUCCESS);
        } else {
            setResult(RESULT_OK);
        }
        closeActivity();
    }

    @Override
    public void dogaizhangoverupSuccess(BaseBean model) {
        hideProgress();
        setResult(RESULT_OK);
        closeActivity();
    }
}
