/*
 * Shows a project accounting application for approval, with a list of project information, a list
 * of cost accounting rows and accept/reject controls. initView binds the views, makes the two
 * section titles bold and creates the presenter. initData reads the record and task ids, sets up
 * both adapters and then requests the detail. The success callback loads both lists and shows
 * either a status icon or the action bar. Accept or reject sends the decision through the
 * presenter, and its success callback returns RESULT_OK and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiangmuHeSuanSpDetailChild1Adapter;
import com.obvotra.jsyapp.adapter.XiangmuHeSuanSpDetailChild2Adapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XiangmuHeSuanSpDetailBean;
import com.obvotra.jsyapp.contract.XiangmuHeSuanSpDetailContract;
import com.obvotra.jsyapp.presenter.XiangmuHeSuanSpDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

//项目核算申请详情审批
public class XiangmuHeSuanSpDetailActivity extends BaseTitleActivity<XiangmuHeSuanSpDetailContract.XiangmuHeSuanSpDetailPresenter> implements XiangmuHeSuanSpDetailContract.XiangmuHeSuanSpDetailView<XiangmuHeSuanSpDetailContract.XiangmuHeSuanSpDetailPresenter>, View.OnClickListener {

    // 模型
    XiangmuHeSuanSpDetailBean.DataDTO data;
    // 文本
    private TextView mTvTongyi, mTvJujue;
    // 状态图标
    private ImageView mIvStatue;
    // 底部按钮
    private LinearLayout mLlBom;
    // 列表
    private RecyclerView mRvXmxx, mRvCbhs;
    // 适配器
    private XiangmuHeSuanSpDetailChild1Adapter mAdapter1;
    private XiangmuHeSuanSpDetailChild2Adapter mAdapter2;
    // 加粗显示的标题
    private TextView mT1, mT2;

    // id
    private String mRelationId = "";
    private String mTaskId = "";

    @Override
    public int setContentView() {
        return R.layout.activity_detail_sp_xiangmu_hesuan;
    }

    @Override
    public void initView() {
        // 绑定
        mRvXmxx = findViewById(R.id.rv_xmxx);
        mRvCbhs = findViewById(R.id.rv_cbhs);
        mIvStatue = findViewById(R.id.iv_statue);
        mLlBom = findViewById(R.id.ll_bom);
        mTvJujue = findViewById(R.id.tv_jujue);
        mTvTongyi = findViewById(R.id.tv_tongyi);
        mT1 = findViewById(R.id.t1);
        mT2 = findViewById(R.id.t2);

        // 点击
        mTvJujue.setOnClickListener(this);
        mTvTongyi.setOnClickListener(this);

        // 文字加粗
        StringUtil.setTextBold(mT1, 0.7f);
        StringUtil.setTextBold(mT2, 0.7f);

        // The presenter is created last in initView, and initData calls it, so it cannot be used
        // before initView has run.
        presenter = new XiangmuHeSuanSpDetailPresenter(this);
    }

    @Override
    public void initData() {
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));

        title();
        // Both adapters must exist before the detail request, because the success callback writes
        // straight into them.
        initAdapter1();
        initAdapter2();
        presenter.newxtjcgetsubcbdetail(mRelationId);
    }

    /**
     * 适配器
     */
    private void initAdapter1() {
        mRvXmxx.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter1 = new XiangmuHeSuanSpDetailChild1Adapter();
        mRvXmxx.setAdapter(mAdapter1);
    }

    /**
     * 适配器
     */
    private void initAdapter2() {
        mRvCbhs.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter2 = new XiangmuHeSuanSpDetailChild2Adapter();
        mAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cost detail link reacts. It opens the cost breakdown for the whole
                // application by relation id, so the position of the clicked row is not used.
                if (view.getId() == R.id.tv_cbmx_click) {
                    CkXmhscbmxActivity.startInstance(getTargetActivity(), mRelationId);
                }
            }
        });

        mRvCbhs.setAdapter(mAdapter2);
    }

    /**
     * 标题
     */
    private void title() {
        setLeft();
        setTitle("项目核算申请");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jujue:
                // 拒绝
                setSp("1");
                break;
            case R.id.tv_tongyi:
                // 同意
                setSp("2");
                break;
        }

    }

    /**
     * 提交审批状态
     *
     * @param status 审批状态
     */
    private void setSp(String status) {
        showProgress();
        // The submission carries the record id, the current user id, the chosen status and the
        // task id.
        presenter.newxtjclingdaochecksub(mRelationId, StringUtil.getUserId(), status, mTaskId);
    }

    /**
     * 请求成功
     *
     * @param bean 详情模型
     */
    @Override
    public void newxtjcgetsubcbdetailSuccess(XiangmuHeSuanSpDetailBean bean) {
        // A response without data leaves both lists empty, and neither the icon nor the action bar
        // is shown.
        if (bean.getData() == null) return;
        data = bean.getData();

        // 填充数据
        mAdapter1.setNewData(data.getConfigsubmsg());
        mAdapter2.setNewData(data.getConfigchengbenmsg());

        int statue = data.getStatus();// 大于5或等于4显示同意，小于4待审批，5显示拒绝
        // Status is an int here. A value of 4, or anything above 5 such as 6, shows the approved
        // icon. Below 4, for example 3, shows the action bar. The only value left, 5, shows the
        // rejected icon.
        if (statue > 5 || statue == 4) {
            mIvStatue.setVisibility(View.VISIBLE);
            mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
        } else if (statue < 4) {
            mLlBom.setVisibility(View.VISIBLE);
        } else {
            mIvStatue.setVisibility(View.VISIBLE);
            mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
        }
    }

    /**
     * 提交审批状态成功
     *
     * @param baseBean 基类
     */
    @Override
    public void newxtjclingdaochecksubSuccess(BaseBean baseBean) {
        hideProgress();
        // RESULT_OK tells the launching screen that a decision was submitted.
        setResult(RESULT_OK);
        closeActivity();
    }
}
