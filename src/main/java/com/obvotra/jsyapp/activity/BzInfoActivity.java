/*
 * Shows the details of one expense claim. It reads a claim id and a "type" extra, asks the
 * presenter for the record with the request that fits the type, and fills the screen from the
 * matching success callback. Both callbacks turn the numeric status into a label, a colour and
 * which rows are shown, then split the comma-separated image list into a five-column receipt grid.
 * A rejected claim shows an edit button. It opens the edit screen with the loaded model, and a
 * RESULT_OK return reloads the same record.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BzInfoModel;
import com.obvotra.jsyapp.contract.BaozhangInfoContract;
import com.obvotra.jsyapp.presenter.BaozhanginfoPresenter;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BzInfoActivity extends BaseTitleActivity<BaozhangInfoContract.BaozhanginfoPresenter> implements BaozhangInfoContract.BaozhangInfoView<BaozhangInfoContract.BaozhanginfoPresenter>, View.OnClickListener {

    /**
     * Id of the claim to show, taken from the "bz_id" extra; it is sent with every detail request
     * and passed on to the edit screen.
     */
    private String bzId;
    private TextView mTvBzRen;
    private TextView mTvBzState;
    private TextView mTvBzDate;
    private TextView mTvBzLeiBie;
    private TextView mTvBzLeiXing;
    private TextView mTvBzBuMen;
    private TextView mTvBzJinE;
    private TextView mTvBzShiYou;
    private TextView mTvBzDjzs;
    private GridImgAdapter mGridImgAdapter;
    private RecyclerView mRvBzDj;
    private TextView mTvUpdate;
    /**
     * Latest record from a success callback. It stays null until the first response arrives, and
     * onClick passes it to the edit screen as "bz_info".
     */
    BzInfoModel.DataBean mBzInfoModel;
    /**
     * Route key from the "type" extra. It picks the request here and in onActivityResult, and sets
     * the row layout in PostXtjcbaoZhangDetailSuccess.
     */
    private String type;
    private TextView mTvJjLy;
    private TextView mTvFjnr;
    private TextView mTvFkzh;

    @Override
    public int setContentView() {
        return R.layout.activity_bzinfo;
    }

    @Override
    public void initView() {
        // Every view used by initData and the callbacks is bound here, so this must run before
        // them.
        mTvBzRen = (TextView) findViewById(R.id.tv_bz_ren);
        mTvBzState = (TextView) findViewById(R.id.tv_bz_state);
        mTvBzDate = (TextView) findViewById(R.id.tv_bz_date);
        mTvBzLeiBie = (TextView) findViewById(R.id.tv_bz_lei_bie);
        mTvBzLeiXing = (TextView) findViewById(R.id.tv_bz_lei_xing);
        mTvBzBuMen = (TextView) findViewById(R.id.tv_bz_bu_men);
        mTvBzJinE = (TextView) findViewById(R.id.tv_bz_jin_e);
        mTvBzShiYou = (TextView) findViewById(R.id.tv_bz_shi_you);
        mTvBzDjzs = (TextView) findViewById(R.id.tv_bz_djzs);
        mRvBzDj = (RecyclerView) findViewById(R.id.rv_bz_dj);

        mTvUpdate = (TextView) findViewById(R.id.tv_update);
        mTvJjLy = (TextView) findViewById(R.id.tv_bz_jjly);
        mTvFjnr = (TextView) findViewById(R.id.tv_bz_xzfjnr);
        mTvFkzh = (TextView) findViewById(R.id.tv_bz_xzzh);
        mTvUpdate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("详情");

        bzId = getIntent().getStringExtra("bz_id");
        type = getIntent().getStringExtra("type");
        // The presenter gets this activity as its view, and the detail responses come back through
        // BaozhangInfoSuccess or PostXtjcbaoZhangDetailSuccess.
        presenter = new BaozhanginfoPresenter(this);


        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // A null "type" extra makes this String switch throw a NullPointerException.
            // "xtjc_app_qtsr" and unknown values send no request, so no progress is shown for them.
            switch (type) {
                case "bz":  //接口  报账
                    showProgress();
                    presenter.BZDetail(bzId);
                    // The "bz" route hides the payment-account and attachment rows, because only
                    // PostXtjcbaoZhangDetailSuccess fills them.
                    mTvFkzh.setVisibility(View.GONE);
                    mTvFjnr.setVisibility(View.GONE);
                    break;
                case "xtjc_app_xzbz": // 接口  行政报账
                case "xtjc_app_xmbz": //接口  项目报账
                    mTvFkzh.setVisibility(View.VISIBLE);
                    mTvFjnr.setVisibility(View.VISIBLE);
                    showProgress();
                    presenter.PostXtjcbaoZhangDetail(bzId);
                    break;
                case "xtjc_app_qtsr": //接口  其他收入
                    mTvFkzh.setVisibility(View.GONE);
                    mTvFjnr.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Builds the receipt grid from image paths. It is called on every successful load, including
     * the reload after an edit.
     */
    private void iniRecyclerView(ArrayList<String> list) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, FullyGridLayoutManager.VERTICAL, false);
        mRvBzDj.setLayoutManager(manager);
        //子列表一行5个
        int spanCount = 5;
        // Gap between cells: 10 dp turned into pixels, with no gap on the outer edges.
        int spacing = DensityUtil.dip2px(this, 10);
        boolean includeEdge = false;

        // Added only once; each reload would otherwise stack another spacing decoration and widen
        // the gaps each time.
        if (mRvBzDj.getItemDecorationCount() == 0) {
            mRvBzDj.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        }
        // A new adapter is made on each call, so a reload replaces the old images instead of
        // appending to them.
        mGridImgAdapter = new GridImgAdapter(MyApplication.getContext());
        //图片数据的集合
        mGridImgAdapter.newItems(list);
        //子列表adapter
        mRvBzDj.setAdapter(mGridImgAdapter);

        //照片点击监听
        mGridImgAdapter.setOnItemClickListener(new GridImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> list) {
                //  对图片进行预览
                //参数一：上下文  参数2：点击图片postion  参数List<LocalMedia>图片集合
                Utils.ckPicture(BzInfoActivity.this, position, list);

            }

        });
    }

    @Override
    public void onClick(View view) {
        // Continues only when Utils.isFastClick() returns true; otherwise the tap is dropped.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_update:
                Intent intent = new Intent(this, BaozhangActivity.class);
                Bundle bundle = new Bundle();
                // The edit screen gets the loaded record, id and type, with "bz_upd" set to true.
                bundle.putSerializable("bz_info", mBzInfoModel);
                bundle.putString("bz_id", bzId);
                bundle.putString("type", type);
                bundle.putBoolean("bz_upd", true);
                intent.putExtras(bundle);
                // Request code 1 is the value onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen returned RESULT_OK for request 1; a cancelled edit
        // leaves the screen as it is.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                switch (type) {
                    case "bz":  //接口  报账
                        presenter.BZDetail(bzId);
                        break;
                    case "xtjc_app_xzbz": // 接口  行政报账
                    case "xtjc_app_xmbz": //接口  项目报账
                        presenter.PostXtjcbaoZhangDetail(bzId);
                        break;
                    case "xtjc_app_qtsr": //接口  其他收入
                        break;
                }
            }
        }


    }

    @Override
    public void BaozhangInfoSuccess(BzInfoModel model) {
        // Kept in the field so a later tap on the edit button sends this record.
        mBzInfoModel = model.getData();
        String state = "";
        int color = 0;
        // Status 0 is under review, 1 is approved, 2 is booked and 3 is rejected. Only 3 shows the
        // edit button and the refusal reason.
        switch (mBzInfoModel.getStatus()) {
            case 0:
                state = "审核中";
                color = R.color.cl_fd8b00;
                mTvUpdate.setVisibility(View.GONE);
                mTvBzDate.setVisibility(View.VISIBLE);
                mTvJjLy.setVisibility(View.GONE);
                break;
            case 3:
                state = "审核拒绝";
                color = R.color.cl_e84d42;
                mTvUpdate.setVisibility(View.VISIBLE);
                // INVISIBLE hides the date but keeps its space in the layout, unlike GONE in the
                // other cases.
                mTvBzDate.setVisibility(View.INVISIBLE);
                mTvJjLy.setVisibility(View.VISIBLE);
                //显示拒绝理由
                break;
            case 1:
                state = "审核通过";
                color = R.color.cl_3296fa;
                mTvUpdate.setVisibility(View.GONE);
                mTvBzDate.setVisibility(View.VISIBLE);
                mTvJjLy.setVisibility(View.GONE);
                break;
            case 2:
                state = "记账完成";
                color = R.color.cl_62b673;
                mTvUpdate.setVisibility(View.GONE);
                mTvBzDate.setVisibility(View.VISIBLE);
                mTvJjLy.setVisibility(View.GONE);
                break;
        }
        // The refusal text is set for every status, but its row is shown only when the status is
        // 3.
        mTvJjLy.setText("拒绝理由：" + StringUtil.checkStringBlank(mBzInfoModel.getRefuse_reason()));
        mTvBzRen.setText("报账人：" + StringUtil.checkStringBlank(mBzInfoModel.getUsername()));
        mTvBzState.setText(StringUtil.checkStringBlank(state));
        mTvBzState.setTextColor(ContextCompat.getColor(this, color));
        mTvBzDate.setText("日期：" + StringUtil.checkStringBlank(StringUtil.numberDateFormat(StringUtil.checkStringBlank(mBzInfoModel.getCreate_time()), "yyyy-MM-dd")));

        // This local hides the activity's type field, so the route key stays unchanged. "1" gives
        // 收入, "2" gives 支出, and any other code leaves it empty.
        String type = "";
        switch (mBzInfoModel.getType()) {
            case "1":
                type = "收入";
                break;
            case "2":
                type = "支出";
                break;
        }

        mTvBzLeiBie.setText("类别：" + StringUtil.checkStringBlank(type));
        mTvBzLeiXing.setText("类型：" + StringUtil.checkStringBlank(mBzInfoModel.getType_name()));
        mTvBzBuMen.setText("部门：" + StringUtil.checkStringBlank(mBzInfoModel.getDepart_name()));
        // The parsed amount is shown as digits and is also passed to
        // AmountUtil.number2CNMontrayUnit for the written form in brackets.
        BigDecimal bigDecimal = StringUtil.getBigDecimal(mBzInfoModel.getMoney());
        mTvBzJinE.setText("金额：¥" + StringUtil.checkStringBlank(bigDecimal + "") + "（大写：" + AmountUtil.number2CNMontrayUnit(bigDecimal) + "）");
        mTvBzShiYou.setText("事由：" + StringUtil.checkStringBlank(mBzInfoModel.getReason()));
        // Splits on commas. "a.jpg,b.jpg" gives 2 receipts. Empty entries are skipped, so an empty
        // imgs string gives 0.
        String[] array = mBzInfoModel.getImgs().split("\\,");
        ArrayList<String> dj_list = new ArrayList<>();
        List<String> strings = Arrays.asList(array);
        for (int i = 0; i < strings.size(); i++) {
            if (!strings.get(i).isEmpty()) {
                dj_list.add(strings.get(i));
            }

        }
        // The count shows only the non-empty entries, so it matches the number of grid cells.
        mTvBzDjzs.setText("单据张数：" + dj_list.size() + "张");
        iniRecyclerView(dj_list);
        // Called last, so the progress indicator stays up until every field and the grid are
        // filled.
        hideProgress();
    }

    @Override
    public void PostXtjcbaoZhangDetailSuccess(BzInfoModel model) {
        // Same status handling as BaozhangInfoSuccess, but the rows below depend on the activity's
        // type field instead of the record's income or expense code.
        mBzInfoModel = model.getData();
        String state = "";
        int color = 0;
        switch (mBzInfoModel.getStatus()) {
            case 0:
                state = "审核中";
                color = R.color.cl_fd8b00;
                mTvUpdate.setVisibility(View.GONE);
                mTvBzDate.setVisibility(View.VISIBLE);
                mTvJjLy.setVisibility(View.GONE);
                break;
            case 3:
                state = "审核拒绝";
                color = R.color.cl_e84d42;
                mTvUpdate.setVisibility(View.VISIBLE);
                mTvBzDate.setVisibility(View.INVISIBLE);
                mTvJjLy.setVisibility(View.VISIBLE);
                //显示拒绝理由
                break;
            case 1:
                state = "审核通过";
                color = R.color.cl_3296fa;
                mTvUpdate.setVisibility(View.GONE);
                mTvBzDate.setVisibility(View.VISIBLE);
                mTvJjLy.setVisibility(View.GONE);
                break;
            case 2:
                state = "记账完成";
                color = R.color.cl_62b673;
                mTvUpdate.setVisibility(View.GONE);
                mTvBzDate.setVisibility(View.VISIBLE);
                mTvJjLy.setVisibility(View.GONE);
                break;
        }
        switch (type) {
            case "bz":  //接口  报账
                break;
            case "xtjc_app_xzbz": // 接口  行政报账
                // Administrative claims drop the category row and fill the type, attachment and
                // payment-account rows.
                mTvBzLeiBie.setVisibility(View.GONE);
                mTvBzLeiXing.setText("类型：" + StringUtil.checkStringBlank(mBzInfoModel.getType_name()));
                mTvFjnr.setText("附件内容：" + StringUtil.checkStringBlank(mBzInfoModel.getFujianmsg()));
                mTvFkzh.setText("付款账户：" + StringUtil.checkStringBlank(mBzInfoModel.getZhangben_name()));
                break;
            case "xtjc_app_xmbz": //接口  项目报账
                // Project claims reuse the category view for the project name and hide the type
                // row instead.
                mTvBzLeiBie.setText("项目名称：" + StringUtil.checkStringBlank(mBzInfoModel.getSubject_name()));
                mTvFjnr.setText("附件内容：" + StringUtil.checkStringBlank(mBzInfoModel.getFujianmsg()));
                mTvFkzh.setText("付款账户：" + StringUtil.checkStringBlank(mBzInfoModel.getZhangben_name()));
                mTvBzLeiXing.setVisibility(View.GONE);
                break;
            case "xtjc_app_qtsr": //接口  其他收入
                break;
        }
        mTvJjLy.setText("拒绝理由：" + StringUtil.checkStringBlank(mBzInfoModel.getRefuse_reason()));
        mTvBzRen.setText("报账人：" + StringUtil.checkStringBlank(mBzInfoModel.getUsername()));
        mTvBzState.setText(StringUtil.checkStringBlank(state));
        mTvBzState.setTextColor(ContextCompat.getColor(this, color));
        mTvBzDate.setText("日期：" + StringUtil.checkStringBlank(StringUtil.numberDateFormat(StringUtil.checkStringBlank(mBzInfoModel.getCreate_time()), "yyyy-MM-dd")));
        mTvBzBuMen.setText("部门：" + StringUtil.checkStringBlank(mBzInfoModel.getDepart_name()));
        BigDecimal bigDecimal = StringUtil.getBigDecimal(mBzInfoModel.getMoney());
        mTvBzJinE.setText("金额：¥" + StringUtil.checkStringBlank(bigDecimal + "") + "  （大写：" + AmountUtil.number2CNMontrayUnit(bigDecimal) + "）");
        mTvBzShiYou.setText("事由：" + StringUtil.checkStringBlank(mBzInfoModel.getReason()));
        // Same comma split and empty-entry filter as in BaozhangInfoSuccess.
        String[] array = mBzInfoModel.getImgs().split("\\,");
        ArrayList<String> dj_list = new ArrayList<>();
        List<String> strings = Arrays.asList(array);
        for (int i = 0; i < strings.size(); i++) {
            if (!strings.get(i).isEmpty()) {
                dj_list.add(strings.get(i));
            }

        }
        mTvBzDjzs.setText("单据张数：" + dj_list.size() + "张");

        iniRecyclerView(dj_list);

        hideProgress();
    }
}
