/*
 * Shows one training item's detail, fetched by the "content_id" intent extra through the
 * presenter, and lets the user share or delete it. getData starts the request, and
 * hfw_getsecondgoodsdetailSuccess fills the title, price, cover, video/image switch, image banner
 * and detail text. It also stores mDataBean and peixun_id for later handlers. The title bar's
 * right button opens the share dialog. Its choice arrives in SelShareClick, which either shares a
 * card or opens a delete confirmation. Confirming runs onSure, and the success callback sets
 * result 11 and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BannerImgStrAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PeiXunDeatilModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.PeiXunDeatilContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.PeiXunDeatilPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 培训详情
 */
public class PeiXunDeatilActivity extends BaseTitleActivity<PeiXunDeatilContract.PeiXunDeatilPresenter> implements PeiXunDeatilContract.PeiXunDeatilView<PeiXunDeatilContract.PeiXunDeatilPresenter>,
        FuwuDetailShareDialog.OnClickSelShare, RadioGroup.OnCheckedChangeListener , ZhuxiaoDialog.OnSureListener {


    private Banner mBanner;
    /**
     * The image counter shows the current page over the total, such as "2/4".
     */
    private TextView mTvTitleDetailFwFbHfw, mTvImgNumDetailFwFbHfw, mTvFangan, tv_price;
    private RadioGroup mRgDetailFwFbHfw;
    private RadioButton mRbVideoDetailFwFbHfw, mRbImgDetailFwFbHfw;
    private ImageView mIvVideoDetailFwFbHfw, mIvVideoPlayDetailFwFbHfw;
    private LinearLayout mLlShare;

    /**
     * Holds the image URLs split from img_url. The banner adapter and the photo viewer both read
     * it, and each load with images replaces it.
     */
    private List<String> listImg = new ArrayList<>();
    /**
     * Stays null until a success callback returns non-null data. Sharing checks it, and the video
     * click reads it.
     */
    PeiXunDeatilModel.DataBean mDataBean;
    FuwuDetailShareDialog fuwuDetailShareDialog;
    private ZhuxiaoDialog zhuxiaoDialog;
    /**
     * Comes from the "content_id" intent extra and is sent with both the detail request and the
     * delete request.
     */
    private String content_id = "";
    private String organ_id = "";
    /**
     * Fixed at "8" and sent only with the delete request.
     */
    private String cate_id = "8";
    private String user_id = "";
    /**
     * Empty until the detail loads, then passed to the sign-up screen by chaKanBaoBiao.
     */
    private String peixun_id = "";

    @Override
    public int setContentView() {
        return R.layout.activity_peixun_detail;
    }

    @Override
    public void initView() {
        mLlShare = findViewById(R.id.ll_share);
        mTvTitleDetailFwFbHfw = findViewById(R.id.tv_title_detail_fw_fb_hfw);
        tv_price = findViewById(R.id.tv_price);
        mBanner = findViewById(R.id.banner);
        mTvImgNumDetailFwFbHfw = findViewById(R.id.tv_img_num_detail_fw_fb_hfw);
        mIvVideoDetailFwFbHfw = findViewById(R.id.iv_video_detail_fw_fb_hfw);
        mIvVideoPlayDetailFwFbHfw = findViewById(R.id.iv_video_play_detail_fw_fb_hfw);
        mRgDetailFwFbHfw = findViewById(R.id.rg_detail_fw_fb_hfw);
        mRbVideoDetailFwFbHfw = findViewById(R.id.rb_video_detail_fw_fb_hfw);
        mRbImgDetailFwFbHfw = findViewById(R.id.rb_img_detail_fw_fb_hfw);
        mTvFangan = findViewById(R.id.tv_fangan);
        // Runs after the lookups because it registers this activity on the radio group found
        // above.
        initListener();
    }

    private void initListener() {
        mRgDetailFwFbHfw.setOnCheckedChangeListener(this);
        // Built once with the fixed option data; the option the user taps comes back through
        // SelShareClick.
        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);
    }


    @Override
    public void initData() {
        // Must be created before getData, which calls through it.
        presenter = new PeiXunDeatilPresenter(this);
        content_id = getIntent().getExtras().getString("content_id");
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        user_id = StringUtil.getUserId();
        getData();
        title();
        // The delete confirmation dialog; confirming it calls onSure.
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }

    private void initBanner() {
        // Called on each load that has images. The lifecycle observer ties the banner to this
        // activity's lifecycle.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImgStrAdapter(listImg))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Opens the photo viewer at the tapped position with a new list copied
                        // from the current images.
                        startActivity(FwPhotoLook.startPhotoLook(getTargetActivity(), position, new ArrayList<>(listImg)));
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Position is zero-based, so the third of five images shows "3/5".
                        mTvImgNumDetailFwFbHfw.setText((position + 1) + "/" + listImg.size());
                    }
                    @Override
                    public void onPageSelected(int position) { }
                    @Override
                    public void onPageScrollStateChanged(int state) { }
                })
                .isAutoLoop(false);
    }

    private void title() {
        setLeft();
        showV10(true);
        setTitle("详情");
        // The right button shows only the icon. Tapping it opens the share dialog only if it is
        // not already showing, so repeated taps don't stack dialogs.
        setRight(false, true, "", R.mipmap.ic_fw_detail_title_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fuwuDetailShareDialog != null) {
                    if (!fuwuDetailShareDialog.isShowing()) {
                        fuwuDetailShareDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Builds the full video address from the media host prefix plus the stored video path. A
     * preview image is derived from the same address.
     */
    public void startVideoClick(View view) {
        TikTokActivity.startActivty(getTargetActivity(), "http://img.media.example/" + StringUtil.checkStringBlank(mDataBean.getVideo()),
                StringUtil.getVideoImg("http://img.media.example/" + mDataBean.getVideo()));
    }

    private void getData() {
        // Without a network it returns before showProgress, so no spinner is left on screen.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // The spinner is hidden again in the success callback.
        showProgress();
        presenter.getPeiXunInfo(StringUtil.checkStringBlank(content_id),StringUtil.checkStringBlank(user_id));
    }

    @Override
    public void hfw_getsecondgoodsdetailSuccess(PeiXunDeatilModel bean) {
        if (bean.getData() != null) {
            mDataBean = bean.getData();
            peixun_id = StringUtil.checkStringBlank(mDataBean.getPeixun_id());
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // Price and unit are joined with no space; for example, "200" and "/次" give "200/次".
            tv_price.setText(StringUtil.checkStringBlank(mDataBean.getPrice()) + StringUtil.checkStringBlank(mDataBean.getDanwei()));

            // With no video, the video tab is hidden and the image tab is checked. Checking it
            // also fires onCheckedChanged, which applies the same visibility.
            if (StringUtil.isBlank(mDataBean.getVideo())) {  // 视频为空
                mRbVideoDetailFwFbHfw.setVisibility(View.GONE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setChecked(true);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
                mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
                mBanner.setVisibility(View.VISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
            } else {
                mRbVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                // With a video, the video cover and play icon are set visible directly here
                // instead of through the radio listener.
                mRbImgDetailFwFbHfw.setChecked(false);
                mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the banner's space in the layout, while GONE would collapse it.
                mBanner.setVisibility(View.INVISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
            }

            // The cover loads whether or not there is a video.
            GlideUtils.loadImageViewHfw(getTargetActivity(), StringUtil.checkStringBlank(mDataBean.getCoverimg()), mIvVideoDetailFwFbHfw);

            if (!StringUtil.isBlank(bean.getData().getImg_url())) {
                // Splits on commas: "a.jpg,b.jpg,c.jpg" gives three entries and the counter "1/3".
                // A blank img_url leaves the list and banner as they were.
                listImg = Arrays.asList(bean.getData().getImg_url().split("\\,"));
                initBanner();
                mTvImgNumDetailFwFbHfw.setText("1/" + listImg.size());
            }
            mTvFangan.setText(StringUtil.checkStringBlank(mDataBean.getDetail()));
        }
        // Runs whether or not the response held data, so the spinner from getData is always
        // cleared here.
        hideProgress();
    }
    @Override
    public void jsy_delcontentmsgSuccess(BaseBean bean) {
        // Result code 11 is set before closing, so the screen that started this one receives it.
        setResult(11);
        hideProgress();
        closeActivity();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Matches the visibility set in the success callback for the video and image cases.
        if (checkedId == R.id.rb_video_detail_fw_fb_hfw) {  //视频
            mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.INVISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
        } else if (checkedId == R.id.rb_img_detail_fw_fb_hfw) {  //图片
            mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void SelShareClick(String from) {
        fuwuDetailShareDialog.dismiss();
        // Only "wx_share" and "del_share" are acted on; any other value just closes the share
        // dialog. The share card needs the detail loaded; delete needs only content_id, so it
        // works before the detail has loaded.
        if (from.equals("wx_share") && mDataBean != null) {
            //创建小程序对象
            UMMin umMin = new UMMin("https://www.share-site.example/app/#/"+StringUtil.checkStringBlank(mDataBean.getContent_id()));
            // The card's link and path both use the item's own content_id from the loaded detail.
            umMin.setTitle(StringUtil.checkStringBlank(mDataBean.getTitle()));  //标题
            // The thumbnail is a compressed bitmap rendered from the current contents of the share
            // layout.
            umMin.setThumb(new UMImage(getTargetActivity(),
                    Utils.compressImage(Utils.createViewBitmap(mLlShare)))); //缩略图
            umMin.setDescription("想看更多本地信息，请下载示例APP");   //描述

            umMin.setUserName("gh_placeholder");    //开发小程序原始id
            umMin.setPath("pages/detail/trainDetail?id="+StringUtil.checkStringBlank(mDataBean.getContent_id()));
            new ShareAction(PeiXunDeatilActivity.this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(umMin)
                    .setCallback(umShareListener)
                    .share();
        } else if (from.equals("del_share")) {
            if (null != zhuxiaoDialog) {
                if (!zhuxiaoDialog.isShowing()) {
                    zhuxiaoDialog.show();
                    zhuxiaoDialog.setContent("确定删除吗？", "确定");
                }
            }
        }
    }

    /**
     * Each share outcome only shows a toast; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


    /**
     * Opens the sign-up list for this training. Before the detail loads, peixun_id is still an
     * empty string.
     */
    public void chaKanBaoBiao(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("peixun_id",peixun_id);
        startActivity(PeiXunBaoMingActivity.class,bundle);
    }
    @Override
    public void onSure() {
        // Called when the delete dialog is confirmed. Without a network it only shows a toast;
        // otherwise the presenter's result comes back in jsy_delcontentmsgSuccess.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        presenter.jsy_delcontentmsg(StringUtil.checkStringBlank(content_id), organ_id,cate_id);
    }
    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so no dialog window stays attached to
        // the finished activity.
        if (null != fuwuDetailShareDialog) {
            fuwuDetailShareDialog.dismiss();
        }
        if (null != zhuxiaoDialog) {
            zhuxiaoDialog.dismiss();
        }
        super.onDestroy();
    }
}
