/*
 * Shows the detail of one after-sales request and lets the merchant agree to it or refuse it. The
 * request id arrives as the "tuihuo_id" extra, and getData asks the presenter for the detail,
 * which comes back in hfwoggetshouhoudetailSuccess. That callback fills the goods and reason views
 * and picks what to show from the status: the action bar while pending, or the result time,
 * progress colours and proof images or refusal reason once handled. The agree and refuse buttons
 * open separate screens with request code 24, and when either one returns result 24, this screen
 * passes 24 back to its own caller and closes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgCkAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ShouHouInfoModel;
import com.obvotra.jsyapp.contract.ShouHouInfoContract;
import com.obvotra.jsyapp.presenter.ShouHouInfoPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Arrays;
import java.util.List;

/**
 * 售后详情页
 */
public class ShouHouInfoActivity extends BaseTitleActivity<ShouHouInfoContract.ShouHouInfoPresenter> implements ShouHouInfoContract.ShouHouInfoView<ShouHouInfoContract.ShouHouInfoPresenter>, View.OnClickListener {
    private TextView tvClickTongyi;
    private TextView tvClickJujue;
    /**
     * Holds the request id read from the "tuihuo_id" extra; it starts as an empty string in case
     * the extra is absent.
     */
    private String dingdan_id = "";
    /**
     * Filled only by a successful detail load; onClick reads its tuihuo_id to pass on to the agree
     * or refuse screen.
     */
    ShouHouInfoModel.DataBean mDataBean;
    //进度圆点
    private ImageView mIvSjclYuan;
    //进度，条底颜色
    private View mVTjsqJindu;
    //申请提交时间
    private TextView mTvTjsqTime;
    //审核成功时间
    private TextView mTvSjclTime;
    //商品封面
    private ImageView mIcGoodsCover;
    //产品名称
    private TextView mTvGoodsName;
    //规格
    private TextView mTvGoodsGuige;
    //数量
    private TextView mTvGoodsNum;
    //售后申请原因
    private TextView mTvSqReason;
    //拒绝原因
    private LinearLayout mLlJujueReason;
    private TextView mTvJujueReason;
    //审核成功原因
    private ConstraintLayout mLlShsuccessReason;
    //凭证照片
    private RecyclerView mRvShpz;
    //同意or拒绝按钮布局
    private ConstraintLayout mClBom;

    @Override
    public void initView() {
        mIvSjclYuan = findViewById(R.id.iv_sjcl_yuan);
        mVTjsqJindu = findViewById(R.id.v_tjsq_jindu);
        mTvTjsqTime = findViewById(R.id.tv_tjsq_time);
        mTvSjclTime = findViewById(R.id.tv_sjcl_time);
        mIcGoodsCover = findViewById(R.id.ic_goods_cover);
        mTvGoodsName = findViewById(R.id.tv_goods_name);
        mTvGoodsGuige = findViewById(R.id.tv_goods_guige);
        mTvGoodsNum = findViewById(R.id.tv_goods_num);
        mTvSqReason = findViewById(R.id.tv_sq_reason);
        mLlJujueReason = findViewById(R.id.ll_jujue_reason);
        mTvJujueReason = findViewById(R.id.tv_jujue_reason);
        mLlShsuccessReason = findViewById(R.id.ll_shsuccess_reason);
        mRvShpz = findViewById(R.id.rv_shpz);
        mClBom = findViewById(R.id.cl_bom);
        tvClickTongyi = findViewById(R.id.tv_click_tongyi);
        tvClickJujue = findViewById(R.id.tv_click_jujue);
        presenter = new ShouHouInfoPresenter(this);
        setLeft();
        showV10(true);
        setTitle("详情");
        // Sets up the proof-image grid before any data arrives; the load callback later fills it
        // through newItems.
        imgAdapter();
        tvClickTongyi.setOnClickListener(this);
        tvClickJujue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both targets receive the same bundle, which holds only the request id under "tuihuo_id".
        Bundle bundle = new Bundle();
        bundle.putString("tuihuo_id", StringUtil.checkStringBlank(mDataBean.getTuihuo_id()));
        switch (v.getId()) {
            //同意
            case R.id.tv_click_tongyi:
                // Request code 24 is matched in onActivityResult; the refuse branch below uses the
                // same code, so both outcomes are handled alike.
                startActivityForResult(TongYiShouHouActivity.class, bundle, 24);

                break;
            //拒绝
            case R.id.tv_click_jujue:
                startActivityForResult(JuJueShouHouActivity.class, bundle, 24);
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result codes must be 24; a back press from the child screen ends with a
        // different result, so this screen stays open.
        if (requestCode == 24 && resultCode == 24) {
            // Forwards 24 to the screen that opened this one, then closes.
            setResult(24);
            closeActivity();
        }
    }

    @Override
    public void initData() {
        presenter = new ShouHouInfoPresenter(this);
        // The id is read here and then used by getData, so this must run before the request is
        // sent.
        dingdan_id = getIntent().getStringExtra("tuihuo_id");
        getData();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_order_detail_shouhou;
    }

    private void getData() {
        // When offline, only a toast is shown and the progress indicator is never started, so no
        // hideProgress is needed on this path.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            // The result comes back asynchronously in hfwoggetshouhoudetailSuccess, which also
            // hides the progress indicator.
            presenter.hfwoggetshouhoudetail(StringUtil.checkStringBlank(dingdan_id));
        }
    }

    private GridImgCkAdapter mGridCkAdapter;

    private void imgAdapter() {
        // Three columns; the layout manager comes from the app's FullyGridLayoutManager class.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mRvShpz.setLayoutManager(manager);
        mGridCkAdapter = new GridImgCkAdapter(mContext, true);
        mRvShpz.setAdapter(mGridCkAdapter);
        mGridCkAdapter.setOnItemClickListener(new GridImgCkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> mData) {
                // Opens a preview of the tapped image, starting at its position within the
                // adapter's list.
                Utils.ckPicture(getTargetActivity(), position, mData);
            }
        });
    }

    /**
     * 售后详情返回成功
     *
     * @param model
     */
    @Override
    public void hfwoggetshouhoudetailSuccess(ShouHouInfoModel model) {
        // When data is null, no field is touched and only the progress indicator is hidden at the
        // end.
        if (model.getData() != null) {
            mDataBean = model.getData();
            // The stored cover value is a relative path appended to a fixed base URL, and the
            // image is drawn with corner radius 5.
            GlideUtils.loadImageViewYuanJiao(getTargetActivity(), "http://images.shop.example/" + StringUtil.checkStringBlank(mDataBean.getCoverimg()), 5, mIcGoodsCover);
            //商品名称
            mTvGoodsName.setText(StringUtil.checkStringBlank(mDataBean.getGoodsname()));
            //规格
            mTvGoodsGuige.setText(StringUtil.checkStringBlank(mDataBean.getGuigemiaosu()));
            //数量
            mTvGoodsNum.setText("X" + StringUtil.checkStringBlank(mDataBean.getGoods_num()));
            //申请原因/理由
            mTvSqReason.setText(StringUtil.checkStringBlank(mDataBean.getShenqingliyou()));
            //提交申请时间
            mTvTjsqTime.setText(StringUtil.times(mDataBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
            //审核状态 0=待审核，1=同意审核，2=拒绝
            String status = StringUtil.checkStringBlank(mDataBean.getStatus());
            // Only status "0", "1" and "2" change the layout; any other value leaves the action
            // bar, result sections and progress colours at their layout defaults.
            if (status.equals("0")) {
                //待审核-显示同意/拒绝按钮
                mClBom.setVisibility(View.VISIBLE);

            } else if (status.equals("1")) {
                //售后成功-同意原因
                mLlShsuccessReason.setVisibility(View.VISIBLE);
                //审核成功-时间-同意
                String sjsterTime = "同意" + StringUtil.times(mDataBean.getDafu_time(), "yyyy-MM-dd HH:mm");
                // Html.fromHtml is used so this line is handled the same way as the refusal text,
                // which carries a red font tag.
                mTvSjclTime.setText(Html.fromHtml(sjsterTime));
                mIvSjclYuan.setImageResource(R.drawable.bg_ef9c00_r5);
                mVTjsqJindu.setBackgroundResource(R.color.cl_ef9c00);
                //售后图片
                if (StringUtil.isBlank(mDataBean.getPingzheng())) {
                    mRvShpz.setVisibility(View.GONE);
                } else {
                    //处理图片
                    List images = Arrays.asList(mDataBean.getPingzheng().split("\\,"));
                    mGridCkAdapter.newItems(images);
                    mRvShpz.setVisibility(View.VISIBLE);
                }
            } else if (status.equals("2")) {
                //处理结果
                String jujue = "<font color=\"red\">拒绝</font>" + StringUtil.times(mDataBean.getDafu_time(), "yyyy-MM-dd HH:mm");
                //审核拒绝-拒绝原因
                mLlJujueReason.setVisibility(View.VISIBLE);
                // The merchant's refusal text is taken from the dafu field, which is blank-checked
                // before it is shown.
                mTvJujueReason.setText(StringUtil.checkStringBlank(mDataBean.getDafu()));
                //审核时间-拒绝
                mTvSjclTime.setText(Html.fromHtml(jujue));
                mIvSjclYuan.setImageResource(R.drawable.bg_ef9c00_r5);
                mVTjsqJindu.setBackgroundResource(R.color.cl_ef9c00);
            }
        }
        // Runs whether or not data was present, closing the indicator that getData opened.
        hideProgress();
    }

    @Override
    public void hfwogdoshouhoudanSuccess(BaseBean bean) {

    }
}
