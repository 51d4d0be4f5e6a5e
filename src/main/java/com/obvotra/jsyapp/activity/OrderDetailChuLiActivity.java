/*
 * Shows one order that a shop still has to handle and lets the shop move it to the next step.
 * initData reads the order id from the launching intent and the branch id from preferences, then
 * getData asks OrderDetailDaiChuLiPresenter for the detail. hfwogdingdandetialSuccess fills the
 * screen and stores shop_status, and the single action button sends shop_status + 1 through
 * hfwogdodingdan. hfwogdodingdanSuccess sets result code 11 and closes the screen. Both requests
 * show the progress indicator before calling the presenter and hide it in their success callbacks.
 */
package com.obvotra.jsyapp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.OrderDetailChuLiGoodsAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.OrderDetailDaiChuLiModel;
import com.obvotra.jsyapp.contract.OrderDetailDaiChuLiContract;
import com.obvotra.jsyapp.presenter.OrderDetailDaiChuLiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;

/**
 * description:待处理订单
 */
public class OrderDetailChuLiActivity extends BaseTitleActivity<OrderDetailDaiChuLiContract.OrderDetailDaiChuLiPresenter> implements OrderDetailDaiChuLiContract.OrderDetailDaiChuLiView<OrderDetailDaiChuLiContract.OrderDetailDaiChuLiPresenter>, View.OnClickListener {
    private TextView mTvStatueOrderDetail;
    private ConstraintLayout mClShdz;
    private TextView mTvNameOrderDetail;
    private TextView mTvTelOrderDetail;
    private TextView mTvDizhiOrderDetail;
    private TextView mTvShopNameOrderDetail;
    private RecyclerView mRvGoodsOrderDetail;
    private TextView mTvZongeOrderDetail;
    private TextView tv_xiaofeiquan;
    private TextView mTvYueDikouOrderDetail;
    private TextView mTvShifuOrderDetail;
    private ConstraintLayout mClPeisong;
    private LinearLayout ll_chengjiao;
    private TextView mTvPswayOrderDetail;
    private TextView mTvDdbeizuOrderDetail;
    private TextView mTvFpnameOrderDetail;
    private TextView mTvDdbhOrderDetail;
    private TextView mTvXdtimeOrderDetail;
    private TextView mTvFktimeOrderDetail;
    private TextView mTvChengjiaoOrderDetail;
    private TextView mTvClick1OrderDetail;
    /**
     * Filled in initData from the intent extra "dingdan_id"; empty until then.
     */
    private String dingdan_id="";//订单ID
    private String organ_id="";//分站ID
    OrderDetailDaiChuLiModel.DataBean mDataBean;
    private OrderDetailChuLiGoodsAdapter orderDetailChuLiGoodsAdapter;
    /**
     * Current processing step of the order; it starts at 1 and is overwritten by each detail
     * response. onClick requests shop_status + 1, so step 1 (待备货) asks for 2 and step 2 (待服务) asks
     * for 3.
     */
    private int shop_status = 1;
    private TextView tv_phone;
    private TextView tv_maijia;
    /**
     * Bottom bar holding the action button; it is hidden for finished orders, so no further step
     * can be requested from the screen.
     */
    private ConstraintLayout cl_bottom;

    @Override
    public void initView(){
        tv_phone = findViewById(R.id.tv_phone);
        tv_maijia = findViewById(R.id.tv_maijia);
        mTvStatueOrderDetail=findViewById(R.id.tv_statue_order_detail);
        mClShdz=findViewById(R.id.cl_shdz);
        mTvNameOrderDetail=findViewById(R.id.tv_name_order_detail);
        mTvTelOrderDetail=findViewById(R.id.tv_tel_order_detail);
        mTvDizhiOrderDetail=findViewById(R.id.tv_dizhi_order_detail);
        mTvShopNameOrderDetail=findViewById(R.id.tv_shop_name_order_detail);
        mRvGoodsOrderDetail=findViewById(R.id.rv_goods_order_detail);
        mTvZongeOrderDetail=findViewById(R.id.tv_zonge_order_detail);
        mTvYueDikouOrderDetail=findViewById(R.id.tv_yue_dikou_order_detail);
        tv_xiaofeiquan=findViewById(R.id.tv_xiaofeiquan);
        mTvShifuOrderDetail=findViewById(R.id.tv_shifu_order_detail);
        mClPeisong=findViewById(R.id.cl_peisong);
        ll_chengjiao=findViewById(R.id.ll_chengjiao);
        cl_bottom=findViewById(R.id.cl_bottom);
        mTvPswayOrderDetail=findViewById(R.id.tv_psway_order_detail);
        mTvDdbeizuOrderDetail=findViewById(R.id.tv_ddbeizu_order_detail);
        mTvFpnameOrderDetail=findViewById(R.id.tv_fpname_order_detail);
        mTvDdbhOrderDetail=findViewById(R.id.tv_ddbh_order_detail);
        mTvXdtimeOrderDetail=findViewById(R.id.tv_xdtime_order_detail);
        mTvClick1OrderDetail=findViewById(R.id.tv_click1_order_detail);
        mTvFktimeOrderDetail=findViewById(R.id.tv_fktime_order_detail);
        mTvChengjiaoOrderDetail=findViewById(R.id.tv_chengjiao_order_detail);
        mTvClick1OrderDetail.setOnClickListener(this);
        setLeft();
        setTitle("订单详情");

        // The adapter starts empty and receives the goods list in hfwogdingdandetialSuccess.
        orderDetailChuLiGoodsAdapter = new OrderDetailChuLiGoodsAdapter(this);
        mRvGoodsOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        mRvGoodsOrderDetail.setAdapter(orderDetailChuLiGoodsAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_click1_order_detail:
                // An offline tap only shows a toast; no progress is shown and no request goes out.
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    return;
                }
                showProgress();
                // The progress shown just above is hidden only in hfwogdodingdanSuccess.
                presenter.hfwogdodingdan(dingdan_id, organ_id, shop_status + 1);
                break;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initData() {
        presenter=new OrderDetailDaiChuLiPresenter(this);
        // The order id comes from the launching intent, and organ_id from the same preference key
        // that MyShopActivity reads.
        dingdan_id=getIntent().getExtras().getString("dingdan_id");
        organ_id= SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        getData();
    }
    /**
     * When offline, the detail request returns before showProgress, so no indicator is left
     * spinning.
     */
    private void getData(){
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        showProgress();
        presenter.hfwogdingdandetial(StringUtil.checkStringBlank(dingdan_id));
    }

    @Override
    public void hfwogdingdandetialSuccess(OrderDetailDaiChuLiModel model) {
        // When the data is null the screen stays as it was, and hideProgress below still runs
        // either way.
        if(null != model.getData()){
            mDataBean = model.getData();
            // The default icon is set before the switch, so a status with no case, such as 4,
            // still has a drawable for setBounds and shows an empty status text.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_order_dengdai);
            orderDetailChuLiGoodsAdapter.newsItems(mDataBean.getList());
            mTvShopNameOrderDetail.setText(StringUtil.checkStringBlank(mDataBean.getOrgan_name()));
            tv_maijia.setText(StringUtil.checkStringBlank(mDataBean.getNick_name()));
            tv_phone.setText(StringUtil.checkStringBlank(mDataBean.getMobile()));
            // Money fields are checked for blank, formatted by getBigDecimal and prefixed with ¥.
            // The balance and voucher amounts get a leading "- " because they are shown as
            // deductions from the total.
            mTvZongeOrderDetail.setText("¥"+ StringUtil.getBigDecimal(StringUtil.checkStringBlank(mDataBean.getTotal_price())));
            mTvYueDikouOrderDetail.setText("- ¥"+ StringUtil.getBigDecimal(StringUtil.checkStringBlank(mDataBean.getDikou_money())));
            tv_xiaofeiquan.setText("- ¥"+ StringUtil.getBigDecimal(StringUtil.checkStringBlank(mDataBean.getMiane())));
            mTvShifuOrderDetail.setText("¥"+ StringUtil.getBigDecimal(StringUtil.checkStringBlank(mDataBean.getShifu_price())));
            // The remark and invoice title fall back to 无 when blank.
            mTvDdbeizuOrderDetail.setText(StringUtil.isBlank(mDataBean.getBeizhu())?"无": mDataBean.getBeizhu());
            mTvFpnameOrderDetail.setText(StringUtil.isBlank(mDataBean.getFapiaoname())?"无": mDataBean.getFapiaoname());
            mTvDdbhOrderDetail.setText(StringUtil.checkStringBlank(mDataBean.getDingdan_bianhao()));
            mTvXdtimeOrderDetail.setText(StringUtil.times(mDataBean.getCreate_time(),"yyyy-MM-dd HH:mm:ss"));
            mTvFktimeOrderDetail.setText(StringUtil.times(mDataBean.getPay_time(),"yyyy-MM-dd HH:mm:ss"));
            String statue = "";
            shop_status = mDataBean.getShop_status();

            // Only a peisong value of "1" means home delivery and shows the consignee block; any
            // other value is shown as pickup and hides that block.
            if(StringUtil.checkStringBlank(mDataBean.getPeisong()).equals("1")){
                mTvPswayOrderDetail.setText("配送到家");
                mClShdz.setVisibility(View.VISIBLE);
                mTvNameOrderDetail.setText("收货人："+StringUtil.checkStringBlank(mDataBean.getShouhuo_user()));
                mTvTelOrderDetail.setText("联系电话："+StringUtil.checkStringBlank(mDataBean.getShouhuo_mobile()));
                mTvDizhiOrderDetail.setText(StringUtil.checkStringBlank(mDataBean.getShouhuo_dizhi()));
            }else{
                mClShdz.setVisibility(View.GONE);
                mTvPswayOrderDetail.setText("自提");
            }

            // The status decides the label, the icon and which blocks show. Statuses 3 and 5 both
            // count as finished: the completion time appears and the bottom bar is hidden.
            switch (shop_status){
                case 1://待备货
                    ll_chengjiao.setVisibility(View.GONE);
                    statue = "待处理";
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_order_dengdai);
                    mTvFktimeOrderDetail.setVisibility(View.VISIBLE);
                    mTvClick1OrderDetail.setText("备货");
                    // 备货 gets 25dp side padding here, and the longer 服务完成 label in case 2 gets
                    // 12dp; vertical padding is 4dp in both cases.
                    mTvClick1OrderDetail.setPadding(Tools.dip2px(getTargetActivity(), 25), Tools.dip2px(getTargetActivity(), 4), Tools.dip2px(getTargetActivity(), 25), Tools.dip2px(getTargetActivity(), 4));                    break;
                case 2://待服务
                    statue = "待服务";
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_order_dengdai);
                    mTvFktimeOrderDetail.setVisibility(View.VISIBLE);
                    ll_chengjiao.setVisibility(View.GONE);
                    mTvClick1OrderDetail.setText("服务完成");
                    mTvClick1OrderDetail.setPadding(Tools.dip2px(getTargetActivity(), 12), Tools.dip2px(getTargetActivity(), 4), Tools.dip2px(getTargetActivity(), 12), Tools.dip2px(getTargetActivity(), 4));

                    break;
                case 3:
                case 5://已完成
                    drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_order_wancheng);
                    statue = "交易完成";
                    mTvChengjiaoOrderDetail.setText(StringUtil.times(mDataBean.getPaysuc_time(), "yyyy-MM-dd HH:mm:ss"));
                    cl_bottom.setVisibility(View.GONE);
                    ll_chengjiao.setVisibility(View.VISIBLE);
                    mTvFktimeOrderDetail.setVisibility(View.VISIBLE);
                    break;
            }
            // Compound drawables need explicit bounds, so the icon takes its minimum width and
            // height and is placed left of the status text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvStatueOrderDetail.setCompoundDrawables(drawable, null, null, null);
            mTvStatueOrderDetail.setText(statue);
        }
        hideProgress();
    }

    @Override
    public void hfwogdodingdanSuccess(BaseBean model) {
        // Result code 11 is set before closing so the launching screen can tell that the step
        // request succeeded.
        setResult(11);
        hideProgress();
        closeActivity();
    }
}
