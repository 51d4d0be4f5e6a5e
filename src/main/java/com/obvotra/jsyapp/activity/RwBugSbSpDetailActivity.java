/*
 * Shows one submitted bug report so it can be approved. initData reads the bug and task ids, sets
 * up a five-column image grid and asks the presenter for the detail. addBugDetailSuccess then
 * fills the text fields, the status icon and the images, and decides whether the approve/reject
 * bar is shown. Rejecting posts status "2" through the presenter and closes with RESULT_OK on
 * success. Approving opens the responsible-person screen, and a reply with request code 1 and
 * result code 4 closes this screen the same way.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgCkAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BugCaiNaBody;
import com.obvotra.jsyapp.bean.BugSbDetailBean;
import com.obvotra.jsyapp.contract.RwBugSbSpDetailContract;
import com.obvotra.jsyapp.presenter.RwBugSbSpDetailPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * bug上报-审批
 */
public class RwBugSbSpDetailActivity extends BaseTitleActivity<RwBugSbSpDetailContract.RwBugSbSpDetailPresenter> implements RwBugSbSpDetailContract.RwBugSbSpDetailView<RwBugSbSpDetailContract.RwBugSbSpDetailPresenter> {
    /**
     * Bar with the approve and reject buttons, shown only while the report is undecided.
     */
    private LinearLayout mLlBom;
    private TextView mTvSqDate;
    private TextView mTvSqRenyuan;
    private TextView mTvChanpinName;
    private TextView mEtWentiMiaosu;
    private RecyclerView mRvFujian;
    private GridImgCkAdapter mGridImgCkAdapter;
    /**
     * Icon for a decided status; it is hidden while the report is pending.
     */
    private ImageView mIvStatue;//状态

    /**
     * Bug and task ids come from the intent extras "ID" and "rw_task_id", passed through
     * checkStringBlank.
     */
    private String mBugId = "";
    private String mTaskId = "";//任务id
    /**
     * The last detail loaded, set only when the response carries data.
     */
    private BugSbDetailBean.DataDTO mDataBean;

    @Override
    public int setContentView() {
        return R.layout.activity_bug_sb_detail_sp_rw;
    }

    @Override
    public void initView() {
        mTvSqDate = findViewById(R.id.tv_sq_date);
        mTvSqRenyuan = findViewById(R.id.tv_sq_renyuan);
        mTvChanpinName = findViewById(R.id.tv_chanpin_name);
        mEtWentiMiaosu = findViewById(R.id.et_wenti_miaosu);
        mRvFujian = findViewById(R.id.rv_fujian);

        mLlBom = findViewById(R.id.ll_bom);//同意拒绝操作

        mIvStatue = findViewById(R.id.iv_statue);
        // The presenter must exist before initData calls addBugDetail.
        presenter = new RwBugSbSpDetailPresenter(this);
    }

    @Override
    public void initData() {
        mBugId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));//任务id
        title();
        // The grid and its adapter are built before the request, so they exist when the detail
        // arrives.
        iniFuJianContent();
        // The answer arrives in addBugDetailSuccess.
        presenter.addBugDetail(mBugId, StringUtil.getUserId(), mTaskId);
    }

    private void iniFuJianContent() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL,
                false);
        mRvFujian.setLayoutManager(manager);
        // The column count matches the 5 given to the layout manager.
        int spanCount = 5; // 5列
        int spacing = 10; // 10dp
        boolean includeEdge = false;
        // 10dp is converted to pixels for this screen's density; includeEdge false puts the
        // spacing only between cells.
        mRvFujian.addItemDecoration(new GridSpacingItemDecoration(spanCount, DensityUtil.dip2px
                (this, spacing), includeEdge));
        mGridImgCkAdapter = new GridImgCkAdapter(MyApplication.getContext(), false);
        mRvFujian.setAdapter(mGridImgCkAdapter);
        mGridImgCkAdapter.setOnItemClickListener(new GridImgCkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> mimgList) {
                // Opens a preview of the tapped image, starting at its position in the list.
                Utils.ckPicture(RwBugSbSpDetailActivity.this, position, mimgList);
            }
        });
    }

    private void title() {
        setLeft();
        setTitle("Bug上报");
    }

    public void jujueClick(View view) {
        // The progress stays visible until updBugSbSuccess hides it.
        showProgress();
        BugCaiNaBody bugOnReportBody = new BugCaiNaBody();
        // The user id is read from shared preferences under "user_id".
        bugOnReportBody.setUser_id(SharePreferencesUtil.getString(getTargetActivity(), "user_id"));
        // Status "2" is the value the detail view shows with the ic_caina_off icon.
        bugOnReportBody.setStatus("2");
        bugOnReportBody.setTask_id(mTaskId);
        presenter.updBugSb(bugOnReportBody);
    }

    public void tongyiClick(View view) {
        // Approving sends nothing here; the follow-up screen gets both ids, and its reply is
        // handled in onActivityResult.
        RwBugFenPeiFuZeRenActivity.startActivity(getTargetActivity(), mBugId, mTaskId);
    }

    @Override
    public void updBugSbSuccess(BaseBean baseBean) {
        hideProgress();
        // Reports success to the caller before closing.
        setResult(RESULT_OK);
        closeActivity();
    }

    @Override
    public void addBugDetailSuccess(BugSbDetailBean fillBean) {
        // A response without data leaves every field empty.
        if (fillBean.getData() != null) {
            mDataBean = fillBean.getData();
            // create_time is formatted as a yyyy-MM-dd date.
            mTvSqDate.setText(StringUtil.getIntegerTime(mDataBean.getCreate_time(), "yyyy-MM-dd"));
            mTvSqRenyuan.setText(StringUtil.checkStringBlank(mDataBean.getUsername()));
            /**
             * 产品名称
             */
            mTvChanpinName.setText(StringUtil.checkStringBlank(mDataBean.getChanpin_name()));
            mEtWentiMiaosu.setText(StringUtil.checkStringBlank(mDataBean.getBug_detail()));

            /***
             * 状态
             */
            String status = StringUtil.checkStringBlank(mDataBean.getStatus());
            // "1" shows the accepted icon and "2" the rejected icon, and both hide the bar; any
            // other value, including blank, counts as pending, so the icon is hidden and the bar
            // shown.
            if (status.equals("1")) {
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_caina_on);
                mLlBom.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_caina_off);
                mLlBom.setVisibility(View.GONE);
            } else {
                mIvStatue.setVisibility(View.GONE);
                mLlBom.setVisibility(View.VISIBLE);
            }

            // When is_chao is "1", the bar is hidden whatever the status is.
            if (mDataBean.getIs_chao().equals("1")) {
                mLlBom.setVisibility(View.GONE);
            }

            if (!StringUtil.isBlank(mDataBean.getImg_urls())) {
                // img_urls is split on semicolons, so "a.jpg;b.jpg" gives two grid items; split
                // drops trailing empty parts, so a final ";" adds no empty item.
                String[] strList = mDataBean.getImg_urls().split("\\;");
                ArrayList imgList = new ArrayList<>();
                List<String> urlList = Arrays.asList(strList);
                for (int i = 0; i < urlList.size(); i++) {
                    imgList.add(urlList.get(i));
                }
                mGridImgCkAdapter.newItems(imgList);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Result code 4 from the follow-up screen means the approval went through, so this
                // screen closes with RESULT_OK too.
                if (resultCode == 4) {
                    setResult(RESULT_OK);
                    closeActivity();
                }
                break;
        }
    }
}
