/*
 * Shows one second-hand item fetched by the content_id passed in the intent extras, and offers
 * sharing or deletion from a title-bar menu. initView wires the radio group and builds the share
 * dialog; initData creates the presenter and then calls getData to request the detail.
 * hfw_getsecondgoodsdetailSuccess stores the item in mDataBean, fills the text views and chooses
 * between video-cover and image-banner display, which the radio group then toggles. Choosing
 * delete opens a confirmation dialog whose onSure sends the delete request; on success the screen
 * returns result 11 and closes. Sharing builds a WeChat mini-program card with the Umeng share API
 * from mDataBean.
 */
package com.obvotra.jsyapp.activity;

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
import com.obvotra.jsyapp.bean.ErShouWuPinDeatilModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.ErShouWuPinDeatilContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.ErShouWuPinDeatilPresenter;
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
 * @describe    二手物品详情
 */

public class ErShouWuPinDeatilActivity extends BaseTitleActivity<ErShouWuPinDeatilContract.ErShouWuPinDeatilPresenter> implements ErShouWuPinDeatilContract.ErShouWuPinDeatilView<ErShouWuPinDeatilContract.ErShouWuPinDeatilPresenter>, FuwuDetailShareDialog.OnClickSelShare, RadioGroup.OnCheckedChangeListener, ZhuxiaoDialog.OnSureListener {


    /**
     * Container that is drawn to a bitmap and compressed to serve as the mini-program card's
     * thumbnail.
     */
    private LinearLayout mLlShare;
    private TextView mTvTitleDetailFwFbHfw;
    private TextView mTvPrice;//价格
    private Banner mBanner;
    private TextView mTvImgNumDetailFwFbHfw;
    private ImageView mIvVideoDetailFwFbHfw;
    private ImageView mIvVideoPlayDetailFwFbHfw;
    private RadioGroup mRgDetailFwFbHfw;
    private RadioButton mRbVideoDetailFwFbHfw;
    private RadioButton mRbImgDetailFwFbHfw;
    private TextView mTvFangan;
    /**
     * Image URLs taken from img_url; each successful load with images replaces it with a new
     * fixed-size list from Arrays.asList.
     */
    private List<String> listImg=new ArrayList<>();
    /**
     * Id of the shown item, read from the intent; used for both the detail request and the delete
     * request.
     */
    private String content_id="";
    private String organ_id="";
    /**
     * Category id sent with the delete request alongside content_id and organ_id.
     */
    private String cate_id="10";
    private ZhuxiaoDialog zhuxiaoDialog;

    @Override
    public int setContentView() {
        return R.layout.activity_ershou_wupin_detail;
    }

    @Override
    public void initView() {
        mLlShare = (LinearLayout) findViewById(R.id.ll_share);
        mTvTitleDetailFwFbHfw = (TextView) findViewById(R.id.tv_title_detail_fw_fb_hfw);
        mTvPrice = (TextView) findViewById(R.id.tv_price);
        mBanner = (Banner) findViewById(R.id.banner);
        mTvImgNumDetailFwFbHfw = (TextView) findViewById(R.id.tv_img_num_detail_fw_fb_hfw);
        mIvVideoDetailFwFbHfw = (ImageView) findViewById(R.id.iv_video_detail_fw_fb_hfw);
        mIvVideoPlayDetailFwFbHfw = (ImageView) findViewById(R.id.iv_video_play_detail_fw_fb_hfw);
        mRgDetailFwFbHfw = (RadioGroup) findViewById(R.id.rg_detail_fw_fb_hfw);
        mRbVideoDetailFwFbHfw = (RadioButton) findViewById(R.id.rb_video_detail_fw_fb_hfw);
        mRbImgDetailFwFbHfw = (RadioButton) findViewById(R.id.rb_img_detail_fw_fb_hfw);
        mTvFangan = (TextView) findViewById(R.id.tv_fangan);
        initListener();
    }

    /**
     * Null until the first detail response with data arrives; SelShareClick checks for this before
     * building a share card.
     */
    ErShouWuPinDeatilModel.DataBean mDataBean;

    //分享对话框
    FuwuDetailShareDialog fuwuDetailShareDialog;
    private void initListener() {
        mRgDetailFwFbHfw.setOnCheckedChangeListener(this);
        // The dialog's options come from YingYongModel.getFuwuDetailShareData(), and the chosen
        // option comes back through SelShareClick.
        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);
    }


    @Override
    public void initData() {
       presenter=new ErShouWuPinDeatilPresenter(this);
        // Expects the starting intent to carry a bundle with "content_id", which the list screen
        // puts there.
        content_id=getIntent().getExtras().getString("content_id");
        organ_id= SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
       getData();
       title();
       zhuxiaoDialog=new ZhuxiaoDialog(getTargetActivity());
       // Confirming in this dialog calls onSure, which sends the delete request.
       zhuxiaoDialog.setOnSureListener(this);
    }

    /**
     * Called from the detail callback after listImg has been replaced, so the banner adapter gets
     * the current URL list; auto-loop is turned off.
     */
    private void initBanner() {
        //轮播图
        mBanner.addBannerLifecycleObserver(this).setAdapter(new BannerImgStrAdapter(listImg))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Opens the photo viewer at the tapped index with a copy of the URL list.
                        startActivity(FwPhotoLook.startPhotoLook(getTargetActivity(), position, new ArrayList<>(listImg)));
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                       // The counter is one-based: at index 0 of 3 images it reads "1/3".
                       mTvImgNumDetailFwFbHfw.setText((position + 1) + "/" + listImg.size());
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .isAutoLoop(false);
    }

    private void title() {
        setLeft();
        showV10(true);
        setTitle("详情");
        // The right-side "more" icon opens the share dialog, and a dialog that is already showing
        // is not shown again.
        setRight(false, true, "", R.mipmap.ic_fw_detail_title_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fuwuDetailShareDialog != null) {
                    if (!fuwuDetailShareDialog.isShowing()){
                        fuwuDetailShareDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; it builds the video URL by putting the
     * fixed host before video_url and derives the cover from the same URL with
     * StringUtil.getVideoImg.
     */
    public void startVideoClick(View view){
        TikTokActivity.startActivty(getTargetActivity(),"http://img.media-host.example/"+StringUtil.checkStringBlank(mDataBean.getVideo_url()),StringUtil.getVideoImg("http://img.media-host.example/"+mDataBean.getVideo_url()));
    }
    /**
     * When offline nothing is requested and the views stay empty; otherwise progress is shown, and
     * the success callback hides it.
     */
    private void getData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.hfw_getsecondgoodsdetail(StringUtil.checkStringBlank(content_id));
        }
    }

    @Override
    public void hfw_getsecondgoodsdetailSuccess(ErShouWuPinDeatilModel model) {
        // A response without data leaves every view as it was but still hides progress.
        if (model.getData()!=null){
            mDataBean= model.getData();
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            mTvPrice.setText(StringUtil.checkStringBlank(mDataBean.getPrice())+StringUtil.checkStringBlank(mDataBean.getDanwei()));
            // Without a video only the image tab shows; checking it fires onCheckedChanged, which
            // applies the same image-mode visibility.
            if (StringUtil.isBlank(mDataBean.getVideo_url())){
                mRbVideoDetailFwFbHfw.setVisibility(View.GONE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setChecked(true);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
                mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
                mBanner.setVisibility(View.VISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
            }else{
                mRbVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                // With a video the screen opens on the video cover; the banner is set INVISIBLE,
                // which, unlike GONE, keeps its layout space.
                mRbImgDetailFwFbHfw.setChecked(false);
                mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.INVISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
            }
            // The cover image is loaded in both cases, even when the video views are hidden.
            GlideUtils.loadImageViewHfw(getTargetActivity(),StringUtil.checkStringBlank(mDataBean.getCoverimg()),mIvVideoDetailFwFbHfw);
            if (!StringUtil.isBlank(model.getData().getImg_url())) {
                // img_url is split on commas: "a.jpg,b.jpg,c.jpg" gives three banner pages and the
                // counter "1/3". When img_url is blank the banner gets no adapter and listImg
                // stays empty.
                listImg = Arrays.asList(model.getData().getImg_url().split("\\,"));
                initBanner();
                mTvImgNumDetailFwFbHfw.setText("1/" + listImg.size());
            }
            mTvFangan.setText(StringUtil.checkStringBlank(mDataBean.getDetail()));
        }
        hideProgress();
    }

    @Override
    public void jsy_delcontentmsgSuccess(BaseBean bean) {
        // Result 11 tells the list screen to drop the row it opened; progress is hidden and the
        // screen closes.
        setResult(11);
        hideProgress();
        closeActivity();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches between video-cover mode and banner mode; the image counter follows the
        // banner's visibility.
        if (checkedId == R.id.rb_video_detail_fw_fb_hfw) {
            mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.INVISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
        } else if (checkedId == R.id.rb_img_detail_fw_fb_hfw) {
            mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SelShareClick(String shareType) {
        // Only "wx_share" and "del_share" do anything. Deleting uses the intent's content_id, so it
        // works before the data has loaded; the mini-program card needs the data.
        fuwuDetailShareDialog.dismiss();
        // Delete only opens the confirmation dialog; the request itself is sent from onSure.
        if (shareType.equals("del_share")) {
            if (zhuxiaoDialog != null) {
                if (!zhuxiaoDialog.isShowing()) {
                    zhuxiaoDialog.show();
                    zhuxiaoDialog.setContent("确定删除吗？", "确定");
                }
            }
            return;
        }
        if (mDataBean == null) {
            return;
        }
        // The card's web page and its mini-program path both carry the item's content_id.
        UMMin umMin = new UMMin("https://www.share-host.example/app/#/"+StringUtil.checkStringBlank(mDataBean.getContent_id()));
        umMin.setTitle(StringUtil.checkStringBlank(mDataBean.getTitle()));//title
        // The thumbnail is a snapshot of mLlShare as it is currently drawn, compressed with
        // Utils.compressImage.
        umMin.setThumb(new UMImage(getTargetActivity(), Utils.compressImage(Utils.createViewBitmap(mLlShare))));   //设置封面
        umMin.setDescription("想看更多本地信息，请下载示例网APP");//描述
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");//小程序原始id
        umMin.setPath("pages/detail/secondHandGoodsDetail?id="+StringUtil.checkStringBlank(mDataBean.getContent_id()));
        // The card goes to WeChat, and umShareListener reports the outcome as a toast.
        if (shareType.equals("wx_share")) {
            new ShareAction(ErShouWuPinDeatilActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(umMin).setCallback(umShareListener).share();
        }
    }

    @Override
    public void onSure() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            // Deletes by the intent's content_id, the stored organ_id and cate_id "10"; success
            // arrives in jsy_delcontentmsgSuccess, which hides progress even though none is shown
            // here.
            presenter.jsy_delcontentmsg(StringUtil.checkStringBlank(content_id),organ_id,cate_id);
        }
    }

    /**
     * Each share outcome except onStart shows a short toast.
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

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so neither stays attached to the
        // closing activity's window.
        if (fuwuDetailShareDialog!=null){
            fuwuDetailShareDialog.dismiss();
        }
        if (zhuxiaoDialog!=null){
            zhuxiaoDialog.dismiss();
        }
        super.onDestroy();
    }
}
