/*
 * Shows one fuel request opened from a task and lets the reviewer approve or reject it. initData
 * reads the task id, the record id and the origin from the intent, shows progress and loads the
 * detail by task id. PostoilDetailSuccess fills the fields; for the pending statuses it reports
 * the task as read and, depending on status and origin, shows the approve/reject bar. Approving
 * sends the user id, record id and task id through the presenter and closes the page when it
 * succeeds. Rejecting opens GzjujueActivity with request code 3, and this page closes with
 * RESULT_OK when that screen returns JY_REFUSE_RESULT. PostInfoReadSuccess lowers the task badge
 * count and sets RESULT_OK so the caller can refresh.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiayoudetailModel;
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.bean.TongzhintoyModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.JiayouinfoContract;
import com.obvotra.jsyapp.presenter.JiayouinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.PushBadgeNum;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JiayouInforwActivity extends BaseTitleActivity<JiayouinfoContract.JiayouinfoPresenter> implements JiayouinfoContract.JiayouinfoView<JiayouinfoContract.JiayouinfoPresenter>, View.OnClickListener {

    private OilUpdBody oilUpdBody = null;

    /**
     * taskId is used to load the detail, to mark the task read, and in both approve and reject.
     * jyId is the record id sent with approve and reject.
     */
    private String taskId = "";
    private String jyId = "";
    /**
     * The origin of the request. Only "daiban" makes the action bar appear for status "4".
     */
    private String mFromActivity = "";
    private RelativeLayout mRlJiayouRen;
    private TextView mTvJiayouRen;
    private RelativeLayout mRlJiayouTime;
    private TextView mTvJiayouTime;
    private RelativeLayout mRlJiayouCfArea;
    private TextView mTCf;
    private TextView mTvJiayouCfArea;
    private RelativeLayout mRlJiayouMdArea;
    private TextView mTMd;
    private TextView mTvJiayouMdArea;
    private RelativeLayout mRlJiayouKmNum;
    private TextView mTKm;
    private TextView mTvJiayouKmNum;
    private RelativeLayout mRlJiayouMoney;
    private TextView mTxtM;
    private TextView mTvJiayouMoney;
    private LinearLayout mLlJiayouReason;
    private TextView mTvJiayouReason;
    private LinearLayout mLlJiayouPz;
    private RecyclerView mRcImg;
    private GridImgAdapter mGridImgAdapter;
    private LinearLayout mLlJujueReason;
    private TextView mTvJujueReason;
    private ImageView mImgJiayouStatue;
    private LinearLayout mLlJyspCz;
    private LinearLayout mLlJujue;
    private LinearLayout mLlTongyi;
    private TextView mTvAgree;
    private View mV1;
    JiayoudetailModel.DataBean mDataBean = null;

    @Override
    public void initView() {
        mRlJiayouRen = (RelativeLayout) findViewById(R.id.rl_jiayou_ren);
        mTvJiayouRen = (TextView) findViewById(R.id.tv_jiayou_ren);
        mRlJiayouTime = (RelativeLayout) findViewById(R.id.rl_jiayou_time);
        mTvJiayouTime = (TextView) findViewById(R.id.tv_jiayou_time);
        mRlJiayouCfArea = (RelativeLayout) findViewById(R.id.rl_jiayou_cf_area);
        mTCf = (TextView) findViewById(R.id.t_cf);
        mTvJiayouCfArea = (TextView) findViewById(R.id.tv_jiayou_cf_area);
        mRlJiayouMdArea = (RelativeLayout) findViewById(R.id.rl_jiayou_md_area);
        mTMd = (TextView) findViewById(R.id.t_md);
        mTvJiayouMdArea = (TextView) findViewById(R.id.tv_jiayou_md_area);
        mRlJiayouKmNum = (RelativeLayout) findViewById(R.id.rl_jiayou_km_num);
        mTKm = (TextView) findViewById(R.id.t_km);
        mTvJiayouKmNum = (TextView) findViewById(R.id.tv_jiayou_km_num);
        mRlJiayouMoney = (RelativeLayout) findViewById(R.id.rl_jiayou_money);
        mTxtM = (TextView) findViewById(R.id.txt_m);
        mTvJiayouMoney = (TextView) findViewById(R.id.tv_jiayou_money);
        mLlJiayouReason = (LinearLayout) findViewById(R.id.ll_jiayou_reason);
        mTvJiayouReason = (TextView) findViewById(R.id.tv_jiayou_reason);
        mLlJiayouPz = (LinearLayout) findViewById(R.id.ll_jiayou_pz);
        mRcImg = (RecyclerView) findViewById(R.id.rc_img);
        mLlJujueReason = (LinearLayout) findViewById(R.id.ll_jujue_reason);
        mTvJujueReason = (TextView) findViewById(R.id.tv_jujue_reason);
        mImgJiayouStatue = (ImageView) findViewById(R.id.img_jiayou_statue);
        mLlJyspCz = (LinearLayout) findViewById(R.id.ll_jysp_cz);
        mLlJujue = (LinearLayout) findViewById(R.id.ll_jujue);
        mLlTongyi = (LinearLayout) findViewById(R.id.ll_tongyi);
        mV1 = findViewById(R.id.v1);
        mTvAgree = (TextView) findViewById(R.id.tv_agree);

        // Both bars route their clicks to onClick on this activity.
        initListener();
    }

    private void initListener() {
        mLlJujue.setOnClickListener(this);
        mLlTongyi.setOnClickListener(this);
    }

    @Override
    public void initData() {
        title();

        taskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        jyId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_jy_id"));
        mFromActivity = StringUtil.checkStringBlank(getIntent().getStringExtra("from_type"));
        presenter = new JiayouinfoPresenter(this);
        // This progress indicator is hidden again at the end of PostoilDetailSuccess.
        showProgress();
        presenter.PostoilDetail(taskId);
    }

    private void title() {
        setLeft();
        setTitle("详情");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_jiayou_info_rw;
    }

    /**
     * Same grid as the read-only page: five columns, 10dp spacing, and a tap opens the picture
     * viewer at the tapped position.
     */
    private void iniRecyclerView(final ArrayList<String> strArray) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRcImg.setLayoutManager(manager);
        mRcImg.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dip2px(this, 10), false));
        mGridImgAdapter = new GridImgAdapter(MyApplication.getContext());

        mGridImgAdapter.newItems(strArray);

        mRcImg.setAdapter(mGridImgAdapter);
        mGridImgAdapter.setOnItemClickListener(new GridImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> list) {

                Utils.ckPicture(JiayouInforwActivity.this, position, list);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A click is acted on only when Utils.isFastClick returns true.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.ll_jujue://拒绝
                    // Request code 3 is the one onActivityResult checks. The task id and record id
                    // are passed, with two empty strings between them.
                    startActivityForResult(GzjujueActivity.startIntent(JiayouInforwActivity.this, taskId, "", "", jyId), 3);
                    break;
                case R.id.ll_tongyi://同意
                    // The network check comes before showProgress, so an offline tap only shows a
                    // toast and leaves no spinner running.
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // PostoilAgreeSuccess hides the progress indicator and closes the page.
                        presenter.PostoilAgree(StringUtil.getUserId(),jyId,taskId);
                    }
                    break;
            }
        }
    }

    /**
     * 待办进入详情时为加油流程直接同意或拒绝
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a refusal result from the reject screen is forwarded, as RESULT_OK; any other
        // result leaves this page open.
        if (requestCode == 3 && resultCode == NewConstans.JY_REFUSE_RESULT) {
            setResult(RESULT_OK);
            closeActivity();
        }
    }

    @Override
    public void PostoilDetailSuccess(JiayoudetailModel model) {
        // When the data is null, all filling is skipped, but hideProgress below still runs.
        if (model.getData() != null) {
            mDataBean = model.getData();
            mTvJiayouRen.setText(StringUtil.checkStringBlank(mDataBean.getUsername()));
            mTvJiayouTime.setText(StringUtil.getIntegerTime(mDataBean.getCreate_time(), "yyyy-MM-dd"));
            mTvJiayouCfArea.setText(StringUtil.checkStringBlank(mDataBean.getChufa()));
            mTvJiayouMdArea.setText(StringUtil.checkStringBlank(mDataBean.getDestination()));
            mTvJiayouKmNum.setText(StringUtil.checkStringBlank(mDataBean.getKm()));
            mTvJiayouMoney.setText(StringUtil.checkStringBlank(mDataBean.getPrice()));
            mTvJiayouReason.setText(StringUtil.checkStringBlank(mDataBean.getReason()));

            // Same comma split as in the read-only page: "a.jpg,b.jpg" gives two cells, and an
            // empty string gives one empty entry.
            String[] strs = mDataBean.getImgs().split("\\,");
            ArrayList<String> strings = new ArrayList<>();
            List<String> stringList = Arrays.asList(strs);
            for (int i = 0; i < stringList.size(); i++) {
                strings.add(stringList.get(i));
            }
            iniRecyclerView(strings);
            String str = StringUtil.checkStringBlank(mDataBean.getStatus());
            // Stays 0 when the status is none of 1, 2, 3, 5 or 6, and in that case 0 is the value
            // passed to setImageResource.
            int sourceId = 0;
            // Status "0" always shows the action bar and reports the task read by its task id.
            if ("0".equals(str)) {
                mImgJiayouStatue.setVisibility(View.GONE);
                mLlJujueReason.setVisibility(View.GONE);
                mLlJyspCz.setVisibility(View.VISIBLE);
                //已读未审批
                presenter.PostInfoRead(taskId);
            } else if ("4".equals(str)) {
                mImgJiayouStatue.setVisibility(View.GONE);
                mLlJujueReason.setVisibility(View.GONE);
                //已读未审批
                presenter.PostInfoRead(taskId);
                // Status "4" is also reported read, but the bar appears only when the page came
                // from "daiban"; from anywhere else the item is view-only.
                if (mFromActivity.equals("daiban")) {
                    mLlJyspCz.setVisibility(View.VISIBLE);
                }
            } else {
                // Final statuses show the stamp. The ifs are separate, but since str holds one
                // value at most one of them matches.
                mImgJiayouStatue.setVisibility(View.VISIBLE);
                if ("1".equals(str) || "3".equals(str)) {//拒绝
                    mLlJujueReason.setVisibility(View.VISIBLE);
                    mTvJujueReason.setText(StringUtil.checkStringBlank(mDataBean.getRefuse_reason()));
                    sourceId = R.mipmap.ic_jysp_jujue;
                }
                if ("2".equals(str)) {//同意
                    sourceId = R.mipmap.ic_jysp_tongyi;
                    mLlJujueReason.setVisibility(View.GONE);
                }
                if ("5".equals(str)) {//已加油
                    sourceId = R.mipmap.ic_jysp_yijiayou;
                    mLlJujueReason.setVisibility(View.GONE);
                }
                if ("6".equals(str)) {//撤销流程
                    sourceId = R.mipmap.ic_jysp_cexiao;
                    mLlJujueReason.setVisibility(View.GONE);
                }
                mImgJiayouStatue.setImageResource(sourceId);
            }
        }
        hideProgress();
    }

    @Override
    public void PostInfoReadSuccess(TongzhintoyModel model) {
        //已读未审状态消息已读接口回调后，重计算待办数量
        if (model.getData()==1){//已读成功
            // A data value of 1 means the read report succeeded. The task badge count is
            // decremented and RESULT_OK is set, but the page stays open.
            PushBadgeNum.subtractRw(this);
            setResult(RESULT_OK);
        }
    }

    /**
     * 代办直接同意
     */
    @Override
    public void PostoilAgreeSuccess(BaseBean model) {
        // Does not call setResult itself. The caller sees RESULT_OK only if PostInfoReadSuccess
        // set it earlier.
        showToast(model.getMsg());
        hideProgress();
        closeActivity();
    }

    @Override
    public void dooiloverupSuccess(BaseBean model) {
        // Sets RESULT_OK before closing, so the calling page receives a success result.
        setResult(RESULT_OK);
        showToast(model.getMsg());
        hideProgress();
        closeActivity();
    }
}
