/*
 * Lets the user pick one or more seal types from the organ's list and returns the picks to the
 * caller. The caller's earlier selection arrives in the intent. initData asks the presenter for
 * the full list, and gzListSuccess marks the items that were chosen before. The header all-select
 * toggle and the adapter's AllChoose callback both keep quanxuan, the header icon and the
 * "确定（n/total）" label in step. The confirm button returns the adapter's selection under
 * "sel_gz_types" with result code NewConstans.GZ_SEL_RESULT.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GaizhangtypeAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.GaizhangtypeModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.GztypeContract;
import com.obvotra.jsyapp.presenter.GztypePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询 公章类型
 */
public class GztypelistActivity extends BaseTitleActivity<GztypeContract.GztypePresenter>
        implements GztypeContract.GztypeView<GztypeContract.GztypePresenter>,
        View.OnClickListener, GaizhangtypeAdapter.AllChoose {

    private LinearLayout mLlSearchGone;
    private LinearLayout mLlQxGone;
    private ImageView mIvIsselectQx;
    private RelativeLayout mRlQueShengYe;
    private RecyclerView mRvTxl;
    //合计 和选择个数
    private TextView mTv1;
    private TextView mTvSelNum;
    private TextView mTvDanwei;
    //确定按钮
    private TextView mTvSure;

    private GaizhangtypeAdapter mGaizhangtypeAdapter;

    //是否全选
    private boolean quanxuan = false;
    private static final String TAG = "GztypelistActivity";
    //带着之前选中的 数据
    List<GaizhangtypeModel.DataBean> selGz = new ArrayList<>();
    //全部的数据
    List<GaizhangtypeModel.DataBean> gzBeans = new ArrayList<>();

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList.
     */
    public static Intent startIntent(Context context, List<GaizhangtypeModel.DataBean> gzTypes) {
        Intent intent = new Intent(context, GztypelistActivity.class);
        intent.putExtra("gz_types", (Serializable) gzTypes);
        return intent;
    }

    @Override
    public void initView() {
        mLlSearchGone = (LinearLayout) findViewById(R.id.ll_search_gone);
        mLlQxGone = (LinearLayout) findViewById(R.id.ll_qx_gone);
        mIvIsselectQx = (ImageView) findViewById(R.id.iv_isselect_qx);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mRvTxl = (RecyclerView) findViewById(R.id.rv_txl);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mTvSelNum = (TextView) findViewById(R.id.tv_sel_num);
        mTvDanwei = (TextView) findViewById(R.id.tv_danwei);
        mTvSure = (TextView) findViewById(R.id.tv_sure);

        //固定单位
        mTvDanwei.setText("个");
        //默认不显示
        mLlSearchGone.setVisibility(View.GONE);
        mLlQxGone.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
        setLeft();
        setTitle("选择公章");
    }

    @Override
    public int setContentView() {
        return R.layout.activity_select_jiesouren;
    }

    @Override
    public void initData() {
        selGz = (List<GaizhangtypeModel.DataBean>) getIntent().getSerializableExtra("gz_types");

        presenter = new GztypePresenter(this);
        // When offline, no request is sent and nothing here retries, so the list stays empty until
        // the screen is reopened.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getGzList(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        }

        mGaizhangtypeAdapter = new GaizhangtypeAdapter(this);
        mGaizhangtypeAdapter.setAllChoose(this);
        mRvTxl.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mRvTxl.setAdapter(mGaizhangtypeAdapter);

    }

    @Override
    public void onClick(View v) {
        // The click is handled only when Utils.isFastClick() returns true; otherwise it is
        // dropped.
        if (!Utils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_qx_gone://全选
                // Flipping first and then branching means the first header tap selects all and the
                // next one clears all.
                quanxuan = !quanxuan;
                if (quanxuan) {
                    mIvIsselectQx.setImageResource(R.mipmap.ic_sel_on);
                    //全选
                    mGaizhangtypeAdapter.changeAllChooseItem(true);
                } else {
                    mIvIsselectQx.setImageResource(R.mipmap.ic_sel_off);
                    //全部取消
                    mGaizhangtypeAdapter.changeAllChooseItem(false);
                }
                mTvSelNum.setText(mGaizhangtypeAdapter.getSelNumber());
                // The count comes from the adapter and the total from gzBeans, e.g. 3 picked of 8
                // gives "确定（3/8）".
                mTvSure.setText("确定（" + mGaizhangtypeAdapter.getSelNumber() + "/" + gzBeans.size() + "）");
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                // Returns whatever the adapter reports as selected, which can be an empty list if
                // nothing is ticked.
                intent.putExtra("sel_gz_types", (Serializable) mGaizhangtypeAdapter.getXuanZhong());
                setResult(NewConstans.GZ_SEL_RESULT, intent);
                closeActivity();
                break;
        }
    }

    @Override
    public void onAllChooseClick(boolean allChoose) {
        mTvSelNum.setText(mGaizhangtypeAdapter.getSelNumber());
        mTvSure.setText("确定（" + mGaizhangtypeAdapter.getSelNumber() + "/" + gzBeans.size() + "）");
        if (allChoose) {
            mIvIsselectQx.setImageResource(R.mipmap.ic_sel_on);
            quanxuan = true;
        } else {
            mIvIsselectQx.setImageResource(R.mipmap.ic_sel_off);
            quanxuan = false;
        }
    }


    /**
     * 公章列表查询成功
     */
    @Override
    public void gzListSuccess(GaizhangtypeModel model) {
        gzBeans = model.getData();

        if (gzBeans.size() > 0) {
            mRlQueShengYe.setVisibility(View.GONE);
            //需要判断带过来的 选中数据
            if (selGz.size() > 0) {
                // Matching is by gz_id with a nested loop, so cost grows with fetched × passed
                // items. A fetched item is only ever set to chosen here, never cleared.
                for (GaizhangtypeModel.DataBean item : gzBeans) {
                    for (GaizhangtypeModel.DataBean selectItem : selGz) {
                        if (selectItem.getGz_id().equals(item.getGz_id())) {
                            if (selectItem.isChoose()) {
                                item.setChoose(true);
                            }
                        }
                    }
                }
                //判断 是否 全选
                if (selGz.size() == gzBeans.size()) {
                    mIvIsselectQx.setImageResource(R.mipmap.ic_sel_on);
                    quanxuan = true;
                } else {
                    mIvIsselectQx.setImageResource(R.mipmap.ic_sel_off);
                    quanxuan = false;
                }
            }

            mGaizhangtypeAdapter.newsItems(gzBeans);
        } else {
            // With an empty result the adapter is not given new items, but the labels below still
            // update to show the adapter's count over 0.
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        mTvSelNum.setText(mGaizhangtypeAdapter.getSelNumber());
        mTvSure.setText("确定（" + mGaizhangtypeAdapter.getSelNumber() + "/" + gzBeans.size() + "）");
        hideProgress();
    }

}
