/*
 * Shows one task-extension request and lets the user approve or reject it. initView binds each
 * label, value and divider view and creates the presenter, which initData and both click handlers
 * depend on. initData reads "TYPE" and "rw_task_id" from the intent and, when online, asks the
 * presenter for the detail. getLiXiangDetailSuccess fills the screen from the response and its
 * first user entry, then picks between the bottom button bar and a status image. jujueClick and
 * tongyiClick send the same request with a decision code, and newyfchecksubyanqiSuccess ends the
 * screen with RESULT_OK.
 */
package com.obvotra.jsyapp.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;
import com.obvotra.jsyapp.contract.RwYqRwdDetailContract;
import com.obvotra.jsyapp.presenter.RwYqRwdDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;

/**
 * 任务交办单任务延期审请 单据详情页面
 */

public class RwYanQiRwdDetailActivity extends BaseTitleActivity<RwYqRwdDetailContract.RwYqRwdDetailPresenter> implements RwYqRwdDetailContract.RwYqRwdDetailView<RwYqRwdDetailContract.RwYqRwdDetailPresenter> {

    private TextView mTvLxr;
    private TextView mTvYfbh;
    private TextView mTvCpmc;
    private TextView mTvMkmc;
    private TextView mTvMkbb;
    private TextView mTvGlmk;
    private TextView mTvMbms;
    private TextView mTvCyry;
    private TextView mTvWcts;
    private TextView mTvJj;
    private TextView mTvJssj;
    private TextView mTvKssj;
    private TextView mTvYqts;
    private TextView mTvYqyy;
    /**
     * Read from the "TYPE" extra, defaulting to 0, and sent to the presenter as text, so 0 becomes
     * "0".
     */
    private int mType;
    /**
     * Passed through StringUtil.checkStringBlank before use, and sent both when loading the detail
     * and when submitting a decision.
     */
    private String mTaskId = "";
    private YwbbRwdDetailBean.DataDTO dataBean;
    /**
     * Holds only the first entry of the user list; it stays null when that list is missing or
     * empty, and then the per-user rows keep their layout text.
     */
    private YwbbRwdDetailBean.DataDTO.UserlistDTO.ListDTO dataUser;
    private ImageView mIvStatue;
    private LinearLayout mLlBom;
    private TextView mLxr;
    private TextView mYfbh;
    private TextView mCpmc;
    private TextView mMkmc;
    private TextView mMkbb;
    private TextView mGlmk;
    private TextView mMbms;
    private TextView mCyry;
    private TextView mWcts;
    private TextView mJj;
    private TextView mKssj;
    private TextView mJssj;
    private TextView mYqts;
    private TextView mYqyy;
    private TextView mTRy;
    private TextView mTYq;
    private ConstraintLayout mClYq;
    private View mVLxr;
    private View mVYfbh;
    private View mVCpmc;
    private View mVMkmc;
    private View mVMkbb;
    private View mVGlmk;
    private View mVCyry;
    private View mVWcts;
    private View mVJj;
    private View mVKssj;
    private View mVYqts;


    @Override
    public int setContentView() {
        return R.layout.activity_detail_rwd_rw_yq;
    }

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
        mCyry = findViewById(R.id.cyry);
        mTvCyry = findViewById(R.id.tv_cyry);
        mVCyry = findViewById(R.id.v_cyry);
        mWcts = findViewById(R.id.wcts);
        mTvWcts = findViewById(R.id.tv_wcts);
        mVWcts = findViewById(R.id.v_wcts);
        mJj = findViewById(R.id.jj);
        mTvJj = findViewById(R.id.tv_jj);
        mVJj = findViewById(R.id.v_jj);
        mKssj = findViewById(R.id.kssj);
        mTvKssj = findViewById(R.id.tv_kssj);
        mVKssj = findViewById(R.id.v_kssj);
        mJssj = findViewById(R.id.jssj);
        mTvJssj = findViewById(R.id.tv_jssj);
        mTYq = findViewById(R.id.t_yq);
        mClYq = findViewById(R.id.cl_yq);
        mYqts = findViewById(R.id.yqts);
        mTvYqts = findViewById(R.id.tv_yqts);
        mVYqts = findViewById(R.id.v_yqts);
        mYqyy = findViewById(R.id.yqyy);
        mTvYqyy = findViewById(R.id.tv_yqyy);
        mIvStatue = findViewById(R.id.iv_statue);
        mLlBom = findViewById(R.id.ll_bom);
        presenter = new RwYqRwdDetailPresenter(this);

    }

    @Override
    public void initData() {
        mType = getIntent().getIntExtra("TYPE", 0);
        mTaskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));

        setLeft();
        setTitle("延期申请");
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.getLiXiangDetail(mTaskId, mType+"",StringUtil.getUserId());
        }
    }

    /**
     * 拒绝
     */
    public void jujueClick(View view) {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // The progress indicator shown here is hidden only in newyfchecksubyanqiSuccess.
            showProgress();
            // Decision code "2" is the same value that getLiXiangDetailSuccess maps to the
            // rejected status image.
            presenter.newyfchecksubyanqi(StringUtil.getUserId(), mTaskId, "2");

        }
    }

    /**
     * 同意
     */
    public void tongyiClick(View view) {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();

            // Decision code "1" matches the status that getLiXiangDetailSuccess shows with the
            // approved image.
            presenter.newyfchecksubyanqi(StringUtil.getUserId(), mTaskId, "1");
        }
    }


    @Override
    public void getLiXiangDetailSuccess(YwbbRwdDetailBean lixdetailBean) {
        if (lixdetailBean.getData() != null) {
            dataBean = lixdetailBean.getData();
            // Each level is checked for null, and the list for emptiness, before index 0 is read.
            if (dataBean.getUserlist() != null && dataBean.getUserlist().getList() != null && dataBean.getUserlist().getList().size() > 0) {
                dataUser = dataBean.getUserlist().getList().get(0);
            }
            //联系人
            mTvLxr.setText(StringUtil.checkStringBlank(dataBean.getUsername()));
            //发布编号
            mTvYfbh.setText(StringUtil.checkStringBlank(dataBean.getSub_ordernum()));
            //产品名称
            mTvCpmc.setText(StringUtil.checkStringBlank(dataBean.getChanpin_name()));
            //模块名称
            mTvMkmc.setText(StringUtil.checkStringBlank(dataBean.getChanpin_name2()));
            //模块版本
            mTvMkbb.setText(StringUtil.checkStringBlank(dataBean.getBanben()));
            //关联模块
            String gl = "";
            // Joins the related entries with "、", putting chanpin_name2 before chanpin_name in
            // each; entries (name "A", name2 "x") and (name "B", name2 "y") give "xA、yB".
            if (dataBean.getRelation_cplist().size() > 0) {
                for (YwbbRwdDetailBean.DataDTO.RelationCplistDTO mCpBean :
                        dataBean.getRelation_cplist()) {
                    // The first non-blank piece starts the text and later pieces are appended with
                    // the separator.
                    if (StringUtil.isBlank(gl)) {
                        gl = mCpBean.getChanpin_name2() + mCpBean.getChanpin_name();
                    } else {
                        gl += "、" + mCpBean.getChanpin_name2() + mCpBean.getChanpin_name();

                    }
                }
            }
            // The text stays empty when there are no related entries.
            mTvGlmk.setText(gl);


            //目标描述
            mTvMbms.setText(StringUtil.checkStringBlank(dataBean.getSub_detail()));
            if (dataUser != null) {
                //参与人员
                mTvCyry.setText(StringUtil.checkStringBlank(dataUser.getUsername()));
                mTvCyry.setText(StringUtil.checkStringBlank(dataUser.getUsername()));
                //完成天数
                mTvWcts.setText(StringUtil.checkStringBlank(dataUser.getDaytime())+"天");
                //奖金
                mTvJj.setText(StringUtil.getBigDecimal(dataUser.getJiangjin(), "100")+"");
                // A start time of 0 hides the start and end label and value views together with
                // the start divider.
                if (dataUser.getStart_time() == 0) {
                    mVKssj.setVisibility(View.GONE);
                    mKssj.setVisibility(View.GONE);
                    mTvKssj.setVisibility(View.GONE);
                    mJssj.setVisibility(View.GONE);
                    mTvJssj.setVisibility(View.GONE);
                } else {
                    // Both branches set visibility explicitly, so each row's state comes only from
                    // the current start time.
                    mVKssj.setVisibility(View.VISIBLE);
                    mKssj.setVisibility(View.VISIBLE);
                    mTvKssj.setVisibility(View.VISIBLE);
                    mJssj.setVisibility(View.VISIBLE);
                    mTvJssj.setVisibility(View.VISIBLE);
                    //开始时间
                    mTvKssj.setText(StringUtil.getIntegerTime(dataUser.getStart_time(), "yyyy-MM-dd"));
                    //结束时间
                    mTvJssj.setText(StringUtil.getIntegerTime(dataUser.getEnd_time(), "yyyy-MM-dd"));

                }
                //延期天数
                mTvYqts.setText(StringUtil.checkStringBlank(dataUser.getYanqi_time())+"天");
                //延期原因
                mTvYqyy.setText(StringUtil.checkStringBlank(dataUser.getYanqi_reason()));
            }
            //状态
            String ste = StringUtil.checkStringBlank(dataBean.getStatus());
            Log.e("ste1: ", dataBean.toString() + "***");
            // Status "1" and "2" hide the buttons and show the matching result image; any other
            // value, including empty, shows the buttons and hides the image.
            if (ste.equals("1")) {
                mLlBom.setVisibility(View.GONE);
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_tongyi);
            } else if (ste.equals("2")) {
                mLlBom.setVisibility(View.GONE);
                mIvStatue.setVisibility(View.VISIBLE);
                mIvStatue.setImageResource(R.mipmap.ic_jysp_jujue);
            } else {
                mLlBom.setVisibility(View.VISIBLE);
                mIvStatue.setVisibility(View.GONE);
            }
            // Runs after the status check, so an is_chao value of "1" removes the buttons even
            // when the request is still pending.
            if (dataBean.getIs_chao().equals("1")) {
                //抄送状态移除按钮
                mLlBom.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void newyfchecksubyanqiSuccess(BaseBean baseBean) {
        // Shows the server message, hides the progress started by the click handler, and returns
        // RESULT_OK to the starting activity before closing.
        showToast(baseBean.getMsg());
        hideProgress();
        setResult(RESULT_OK);
        closeActivity();
    }
}
