/*
 * Shows one item loaded by the content_id extra and lets the user share it to WeChat as a
 * mini-program card or delete it. initData reads content_id and the stored organ_id, then getData
 * asks ZhuangXiuDeatilPresenter for the detail. jsy_zhuangxiudetailSuccess fills the text views,
 * cover image, video block and image list adapter, and keeps the data in mDataBean. The top-right
 * button opens the share dialog, whose choice arrives in SelShareClick. A delete goes through the
 * confirmation dialog to onSure and then to jsy_delcontentmsgSuccess, which returns result 11 to
 * the caller and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZhuangXiuXiaoGuoAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.bean.ZhuangXiuDetailModel;
import com.obvotra.jsyapp.contract.ZhuangXiuDeatilContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.ZhuangXiuDeatilPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class ZhuangXiuDeatilActivity extends BaseTitleActivity<ZhuangXiuDeatilContract.ZhuangXiuDeatilPresenter> implements ZhuangXiuDeatilContract.ZhuangXiuDeatilView<ZhuangXiuDeatilContract.ZhuangXiuDeatilPresenter>, FuwuDetailShareDialog.OnClickSelShare, ZhuxiaoDialog.OnSureListener {
    FuwuDetailShareDialog fuwuDetailShareDialog;
    private LinearLayout mLlShare;
    private TextView mTvTitleDetailFwFbHfw;
    private TextView mTvHuxing;
    private TextView mTvMianji;
    private TextView mTvFengge;
    private TextView mTvPrice;
    private ConstraintLayout mClVideo;
    private ImageView mIvVideoDetailFwFbHfw;
    private View mVVideo;
    private TextView mTvFangan;
    private RecyclerView mRcHuxing;
    /**
     * Set only by a successful detail load and null before that; sharing and starting the video
     * both read from it.
     */
    ZhuangXiuDetailModel.DataBean mDataBean;
    private String content_id = "";
    private String organ_id = "";
    /**
     * Fixed value sent with every delete request, together with content_id and organ_id.
     */
    private String cate_id = "5";
    private ZhuxiaoDialog zhuxiaoDialog;
    /**
     * Reports the outcome of the share started in SelShareClick with a toast; the start callback
     * does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("成功了");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消了");
        }
    };
    private ZhuangXiuXiaoGuoAdapter zhuangXiuXiaoGuoAdapter;

    @Override
    public int setContentView() {
        return R.layout.activity_zhuangxiu_detail;
    }

    @Override
    public void initView() {
        mLlShare = findViewById(R.id.ll_share);
        mTvTitleDetailFwFbHfw = findViewById(R.id.tv_title_detail_fw_fb_hfw);
        mTvHuxing = findViewById(R.id.tv_huxing);
        mTvMianji = findViewById(R.id.tv_mianji);
        mTvFengge = findViewById(R.id.tv_fengge);
        mTvPrice = findViewById(R.id.tv_price);
        mClVideo = findViewById(R.id.cl_video);
        mIvVideoDetailFwFbHfw = findViewById(R.id.iv_video_detail_fw_fb_hfw);
        mVVideo = findViewById(R.id.v_video);
        mTvFangan = findViewById(R.id.tv_fangan);
        mRcHuxing = findViewById(R.id.rc_huxing);
        // Built once with the share options from YingYongModel; this activity receives the
        // selected option through SelShareClick.
        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);
        zhuangXiuXiaoGuoAdapter = new ZhuangXiuXiaoGuoAdapter(this,this);
        mRcHuxing.setLayoutManager(new LinearLayoutManager(this));
        // The spacing decoration is given a span count of 1 to match the linear layout manager.
        mRcHuxing.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtil.dip2px(this, 10), false));
        mRcHuxing.setAdapter(zhuangXiuXiaoGuoAdapter);
    }

    @Override
    public void initData() {
        presenter = new ZhuangXiuDeatilPresenter(this);
        // The caller must pass content_id in the extras, because getExtras() is dereferenced
        // without a check.
        content_id = getIntent().getExtras().getString("content_id");
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        // The presenter is created just above because getData calls it right away.
        getData();
        title();
        // Created after the request is sent, since it is only needed once the user picks delete.
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }

    private void title() {
        setLeft();
        showV10(true);
        setTitle("详情");
        setRight(false, true, "", R.mipmap.ic_fw_detail_title_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the share dialog only if it is not already on screen, so repeated taps
                // don't stack it.
                if (fuwuDetailShareDialog != null) {
                    if (!fuwuDetailShareDialog.isShowing()) {
                        fuwuDetailShareDialog.show();
                    }
                }
            }
        });
    }

    public void startVideoClick(View v) {
        // Prefixes the media host to the stored video path to build the player URL, and passes the
        // same path to StringUtil.getVideoImg to get the preview image. Needs mDataBean from a
        // loaded detail.
        TikTokActivity.startActivty(getTargetActivity(), "http://img.media-host.example/" + StringUtil.checkStringBlank(mDataBean.getVideo_url()), StringUtil.getVideoImg("http://img.media-host.example/" + mDataBean.getVideo_url()));
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Without a network connection nothing is requested and no progress is shown; getData is
        // called only from initData.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.jsy_zhuangxiudetail(StringUtil.checkStringBlank(content_id));
        }
    }

    @Override
    public void jsy_zhuangxiudetailSuccess(ZhuangXiuDetailModel model) {
        // With null data nothing is filled and mDataBean stays null, but progress is still hidden
        // below.
        if (model.getData() != null) {
            mDataBean = model.getData();
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            mTvHuxing.setText(StringUtil.checkStringBlank(mDataBean.getHuxing()));
            // Price and its unit are joined with no separator, and the area gets a square-metre
            // suffix.
            mTvPrice.setText(StringUtil.checkStringBlank(mDataBean.getPrice()) + StringUtil.checkStringBlank(mDataBean.getDanwei()));
            mTvMianji.setText(StringUtil.checkStringBlank(mDataBean.getMianji()) + "㎡");
            mTvFengge.setText(StringUtil.checkStringBlank(mDataBean.getFengge()));
            mTvFangan.setText(StringUtil.checkStringBlank(mDataBean.getDetail()));
            GlideUtils.loadImageViewHfw(getTargetActivity(), StringUtil.checkStringBlank(mDataBean.getCoverimg()), mIvVideoDetailFwFbHfw);
            // The video block and its separator view are shown or hidden together, based only on
            // whether video_url is blank.
            if (StringUtil.isBlank(mDataBean.getVideo_url())) {
                mClVideo.setVisibility(View.GONE);
                mVVideo.setVisibility(View.GONE);
            } else {
                mClVideo.setVisibility(View.VISIBLE);
                mVVideo.setVisibility(View.VISIBLE);
            }
            // Passes the item's image list to the adapter set up in initView.
            zhuangXiuXiaoGuoAdapter.newModel(model.getData().getXiaoguo_img());
        }
        hideProgress();
    }


    /**
     * 点击分享
     *
     * @param type
     */
    @Override
    public void SelShareClick(String type) {
        // The share card needs mDataBean from a loaded detail, so it is built only for "wx_share";
        // a delete needs only content_id.
        fuwuDetailShareDialog.dismiss();
        // For wx_share, the card thumbnail is a compressed bitmap of the mLlShare view, and both
        // the web path and the mini-program path end with the item's content_id. Any value other
        // than the two handled ones only dismisses the dialog.
        if (type.equals("wx_share")) {
            if (mDataBean == null) {
                return;
            }
            //传入路径，点击网页兼容低版本微信
            UMMin umMin = new UMMin("https://www.app-share.example/h5/#/" + StringUtil.checkStringBlank(mDataBean.getContent_id()));
            //标题
            umMin.setTitle(StringUtil.checkStringBlank(mDataBean.getTitle()));
            //压缩
            umMin.setThumb(new UMImage(getTargetActivity(), Utils.compressImage(Utils.createViewBitmap(mLlShare))));
            //描述
            umMin.setDescription("想看更多本地信息，请下载示例网APP");
            //小程序原始id，在微信平台查询
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            //小程序页面路径
            umMin.setPath("pages/detail/fixHouseDetail?id=" + StringUtil.checkStringBlank(mDataBean.getContent_id()));
            // 分享到微信
            new ShareAction(ZhuangXiuDeatilActivity.this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(umMin)
                    .setCallback(umShareListener).share();
        } else if (type.equals("del_share")) {
            // Shows the confirmation dialog only if it is not already visible; confirming it calls
            // onSure.
            if (zhuxiaoDialog != null) {
                if (!zhuxiaoDialog.isShowing()) {
                    zhuxiaoDialog.show();
                    zhuxiaoDialog.setContent("确定删除吗？", "确定");
                }
            }
        }
    }

    /**
     * 删除
     */
    @Override
    public void onSure() {
        // The delete sends content_id, the stored organ_id and the fixed cate_id; without a
        // network only a toast is shown.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.jsy_delcontentmsg(StringUtil.checkStringBlank(content_id), organ_id, cate_id);
        }
    }

    @Override
    public void jsy_delcontentmsgSuccess(BaseBean baseBean) {
        // Result 11 tells the list screen, which started this one with request 15, to remove the
        // opened row instead of reloading.
        setResult(11);
        hideProgress();
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog still showing before the window goes away, so Android does not
        // report a leaked window.
        if (fuwuDetailShareDialog != null) {
            fuwuDetailShareDialog.dismiss();
        }
        if (zhuxiaoDialog != null) {
            zhuxiaoDialog.dismiss();
        }
        super.onDestroy();
    }
}
