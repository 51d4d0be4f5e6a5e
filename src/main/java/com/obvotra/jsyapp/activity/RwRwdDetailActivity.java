/*
 * Shows one task-sheet or project-approval record and lets the current user approve or reject it.
 * initView binds the views and creates the presenter, and initData then uses that presenter, so
 * initView has to run first. initData reads the record type and task id from the Intent, sets the
 * title, prepares the participant list and requests the detail. The presenter calls back
 * getLiXiangDetailSuccess, which fills the fields and calls setStatues to pick the stamp image and
 * decide whether the action bar shows. The two button handlers send the choice to the approval
 * call that matches mType, and ApprovalSuccess closes the screen with RESULT_OK.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YwbbRwdDetailCanYuRenYuanAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.contract.RwRwdDetailContract;
import com.obvotra.jsyapp.presenter.RwRwdDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务单 设计任务单、研发任务单、上线审批、boss审批  定制详情
 */
public class RwRwdDetailActivity extends BaseTitleActivity<RwRwdDetailContract.RwSjRwdDetailPresenter> implements RwRwdDetailContract.RwSjRwdDetailView<RwRwdDetailContract.RwSjRwdDetailPresenter> {
    /**
     * Each of these views is bound once in initView; after that only the mTv* value views, the
     * participant views, the launch-time views, mIvStatue and mLlBom are changed.
     */
    private TextView mLxr;
    private TextView mTvLxr;
    private View mVLxr;
    private TextView mYfbh;
    private TextView mTvYfbh;
    private View mVYfbh;
    private TextView mCpmc;
    private TextView mTvCpmc;
    private View mVCpmc;
    private TextView mMkmc;
    private TextView mTvMkmc;
    private View mVMkmc;
    private TextView mMkbb;
    private TextView mTvMkbb;
    private View mVMkbb;
    private TextView mGlmk;
    private TextView mTvGlmk;
    private View mVGlmk;
    private TextView mMbms;
    private TextView mTvMbms;
    private TextView mTRy;
    private RecyclerView mRvCyry;
    private TextView mTSx;
    private LinearLayout mClSx;
    private TextView mTvSxtime;
    /**
     * mIvStatue shows the approved or rejected stamp, and mLlBom is the bar that setStatues shows
     * only while the record still awaits this user's decision.
     */
    private ImageView mIvStatue;
    private LinearLayout mLlBom;

    /**
     * 类型 30、303 立项申请，其余为任务单；决定审批接口和状态显示
     */
    private int mType;

    /**
     * 立项详情bean
     */
    private YwbbRwdDetailBean.DataDTO dataBean;
    /**
     * Starts empty and is replaced by the server's participant list when the detail arrives.
     */
    private List<YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO> dataBeans = new ArrayList<>();
    /**
     * Stays empty until initData reads "rw_task_id"; the same id is then used for the detail
     * request and for every approval call.
     */
    private String mTaskId = "";

    @Override
    public void initView() {
        mLxr = findViewById(R.id.lxr);
        mTvLxr = findViewById(R.id.tv_lxr);
        mVLxr = findViewById(R.id.v_lxr);
        mYfbh = findViewById(R.id.yfbh);
        mTvYfbh = findViewById(R.id.tv_yfbh);
        mVYfbh = findViewById(R.id.v_yfbh);
        mCpmc = findViewById(R.id.cpmc);
        mTvCpmc = findViewById(R.id.tv_cpmc);
        mVCpmc = findViewById(R.id.v_cpmc);
        mMkmc = findViewById(R.id.mkmc);
        mTvMkmc = findViewById(R.id.tv_mkmc);
        mVMkmc = findViewById(R.id.v_mkmc);
        mMkbb = findViewById(R.id.mkbb);
        mTvMkbb = findViewById(R.id.tv_mkbb);
        mVMkbb = findViewById(R.id.v_mkbb);
        mGlmk = findViewById(R.id.glmk);
        mTvGlmk = findViewById(R.id.tv_glmk);
        mVGlmk = findViewById(R.id.v_glmk);
        mMbms = findViewById(R.id.mbms);
        mTvMbms = findViewById(R.id.tv_mbms);
        mTRy = findViewById(R.id.t_ry);
        mRvCyry = findViewById(R.id.rv_cyry);
        mTSx = findViewById(R.id.t_sx);
        mClSx = findViewById(R.id.cl_sx);
        mTvSxtime = findViewById(R.id.tv_sxtime);
        mIvStatue = findViewById(R.id.iv_statue);
        mLlBom = findViewById(R.id.ll_bom);
        // The presenter must exist before initData, which sends the detail request through it.
        presenter = new RwRwdDetailPresenter(this);
    }

    @Override
    public void initData() {
        // A missing "TYPE" extra gives 0, which matches no case: the title becomes "任务单",
        // setStatues changes no buttons, and caozuoClick sends nothing.
        mType = getIntent().getIntExtra("TYPE", 0);
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        title();
        initCanYuRenYuan();
        // The type goes to the server as a string, so type 31 is sent as "31".
        presenter.getLiXiangDetail(mTaskId, mType + "", StringUtil.getUserId());

    }

    private void title() {
        setLeft();
        if (mType == 30 || mType == 303) {
            setTitle("立项申请");
        } else {
            setTitle("任务单");
        }
    }


    private void initCanYuRenYuan() {

        // The adapter is attached before any data arrives so that getLiXiangDetailSuccess can pass
        // the participants straight to mAdapter.newsItems.
        mRvCyry.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new YwbbRwdDetailCanYuRenYuanAdapter(getTargetActivity());
        mRvCyry.setAdapter(mAdapter);

    }

    @Override
    public int setContentView() {
        return R.layout.activity_detail_rwd_rw;
    }

    YwbbRwdDetailCanYuRenYuanAdapter mAdapter;

    //拒绝
    public void jujueClick(View view) {
        // In the code shown here, the progress indicator is hidden only in ApprovalSuccess.
        showProgress();
        caozuoClick("2");
    }

    /**
     * caozuo is "1" for approve and "2" for reject. The type picks the endpoint: 30
     * department-leader check, 31 design task, 32 R&D task, 33 launch check, 303 boss check. For
     * any other type no request is sent.
     */
    private void caozuoClick(String caozuo) {
        switch (mType) {
            case 30:
                presenter.lixiangbumenleadercheck(StringUtil.getUserId(), mTaskId, caozuo);
                break;
            case 31:
                presenter.shejirenwuApproval(StringUtil.getUserId(), mTaskId, caozuo);
                break;
            case 32:
                presenter.yanfarenwuApproval(StringUtil.getUserId(), mTaskId, caozuo);
                break;
            case 33:
                presenter.checksubshangxian(StringUtil.getUserId(), mTaskId, caozuo);
                break;
            case 303:
                presenter.dobosschecksub(StringUtil.getUserId(), mTaskId, caozuo);
                break;
        }
    }

    //同意
    public void tongyiClick(View view) {
        showProgress();
        caozuoClick("1");
    }


    @Override
    public void getLiXiangDetailSuccess(YwbbRwdDetailBean liXiangDetailBean) {

        // If the response has no data, nothing is filled and the views keep their layout defaults.
        if (liXiangDetailBean.getData() != null) {
            dataBean = liXiangDetailBean.getData();

            mTvLxr.setText(StringUtil.checkStringBlank(dataBean.getUsername()));   //立项人
            mTvYfbh.setText(StringUtil.checkStringBlank(dataBean.getSub_ordernum()));   //研发编号
            mTvCpmc.setText(StringUtil.checkStringBlank(dataBean.getChanpin_name()));   //产品名称
            mTvMkmc.setText(StringUtil.checkStringBlank(dataBean.getChanpin_name2()));   //模块名称
            mTvMkbb.setText(StringUtil.checkStringBlank(dataBean.getBanben()));   //模块版本
            // Each related product is written as chanpin_name2 followed by chanpin_name, and
            // entries are joined with "、". For example, ("M1","P1") and ("M2","P2") give
            // "M1P1、M2P2". An empty list leaves the text empty.
            String glmk = "";
            if (dataBean.getRelation_cplist().size() > 0) {
                for (YwbbRwdDetailBean.DataDTO.RelationCplistDTO relationCplistDTO : dataBean.getRelation_cplist()) {
                    if (StringUtil.isBlank(glmk)) {
                        glmk = relationCplistDTO.getChanpin_name2() + relationCplistDTO.getChanpin_name();
                    } else {
                        glmk = glmk + "、" + relationCplistDTO.getChanpin_name2() + relationCplistDTO.getChanpin_name();
                    }
                }
            }

            mTvGlmk.setText(glmk);   //关联模块
            mTvMbms.setText(StringUtil.checkStringBlank(dataBean.getSub_detail()));   //目标描述
            // This has to follow the dataBean assignment because setStatues reads every status
            // from dataBean.
            setStatues();
            if (dataBean.getUserlist() != null) {
                dataBeans = dataBean.getUserlist().getList();
                // The participant heading and list are made visible only when there is at least
                // one participant; otherwise they keep their layout visibility.
                if (dataBeans.size() > 0) {
                    mTRy.setVisibility(View.VISIBLE);
                    mRvCyry.setVisibility(View.VISIBLE);
                    mAdapter.newsItems(dataBeans);
                }
            }
        }

    }


    /**
     * 设置状态 根据状态设置按钮显示
     */
    private void setStatues() {
        // Each type reads its own status field: 30 and 303 use status, 33 uses shangxian_status,
        // 32 uses yfrw_status and 31 uses sjrw_status. A status value that matches no case leaves
        // the stamp and the action bar as they were.
        switch (mType) {
            case 30:
                //0待审核 1审核通过 2审核拒绝 3被研发拒绝 4boss同意 5boss拒绝  -1项目被删除
                switch (StringUtil.checkStringBlank(dataBean.getStatus())) {
                    // For a project request (type 30), the buttons show only while the status is
                    // "0", pending leader review. Status "1" hides both the stamp and the buttons,
                    // while "2" and "5" show the reject stamp and "4" shows the approve stamp.
                    case "0":
                        //获取主管审核状态
                        mIvStatue.setVisibility(View.GONE);
                        mLlBom.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
                        mLlBom.setVisibility(View.GONE);
                        break;
                    case "1":
                        mIvStatue.setVisibility(View.GONE);
                        mLlBom.setVisibility(View.GONE);
                        break;
                    case "4":
                        mLlBom.setVisibility(View.GONE);
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
                        break;
                    case "5":
                        mLlBom.setVisibility(View.GONE);
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
                        break;
                }
                //不继续执行 303 的状态判断
                break;
            // For the boss check, the buttons show only at status "1", after the leader has
            // approved. Statuses "4" and "5" show the boss's approve or reject stamp.
            case 303:
                switch (StringUtil.checkStringBlank(dataBean.getStatus())) {
                    case "1":
                        mIvStatue.setVisibility(View.GONE);
                        mLlBom.setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        mLlBom.setVisibility(View.GONE);
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
                        break;
                    case "5":
                        mLlBom.setVisibility(View.GONE);
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
                        break;
                }
                break;
            // Launch approval alone shows the launch-time row, which formats shangxian_time as
            // yyyy-MM-dd. Statuses "0" and "1" both still allow action.
            case 33:
                //0待审核 1审核通过 2审核拒绝 3审核完成
                mTSx.setVisibility(View.VISIBLE);
                mClSx.setVisibility(View.VISIBLE);
                mTvSxtime.setText(StringUtil.getIntegerTime(dataBean.getShangxian_time(), "yyyy-MM-dd"));   //上线时间
                switch (StringUtil.checkStringBlank(dataBean.getShangxian_status())) {

                    case "0":
                    case "1":
                        mLlBom.setVisibility(View.VISIBLE);
                        mIvStatue.setVisibility(View.GONE);
                        break;
                    case "2":
                        //拒绝
                        mLlBom.setVisibility(View.GONE);
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
                        break;
                    case "3":
                        //同意
                        mLlBom.setVisibility(View.GONE);
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
                        break;
                }
                break;
            case 32:
                // For R&D tasks, statuses "1" and "2" both leave the buttons available. Status "3"
                // shows the reject stamp and "4" shows the approve stamp.
                switch (StringUtil.checkStringBlank(dataBean.getYfrw_status())) {
                    case "1":
                    case "2":
                        //主管审核 和主管拒绝
                        mIvStatue.setVisibility(View.GONE);
                        mLlBom.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
                        mLlBom.setVisibility(View.GONE);
                        break;
                    case "4":
                        //boss同意
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
                        mLlBom.setVisibility(View.GONE);
                        break;
                }
                break;
            case 31:

                // Design tasks follow the same mapping as R&D tasks, applied to sjrw_status
                // instead.
                switch (StringUtil.checkStringBlank(dataBean.getSjrw_status())) {
                    case "1":
                    case "2":
                        //待审核和设计审核拒绝 未操作 能点击拒绝,通过
                        mIvStatue.setVisibility(View.GONE);
                        mLlBom.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
                        mLlBom.setVisibility(View.GONE);
                        break;
                    case "4":
                        mIvStatue.setVisibility(View.VISIBLE);
                        mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
                        mLlBom.setVisibility(View.GONE);
                        break;
                }
                break;
        }

        //is_chao 0未超时 1超时 有操作权限显示'拒绝','同意',无权限不显示
        if (dataBean.getIs_chao().equals("1")) {
            mLlBom.setVisibility(View.GONE);
        }

    }

    @Override
    public void ApprovalSuccess(BaseBean baseBean) {
        // Shows the server message and sets RESULT_OK so the caller can tell that an approval went
        // through before this screen closes.
        showToast(baseBean.getMsg());
        hideProgress();
        setResult(RESULT_OK);
        closeActivity();
    }
}
