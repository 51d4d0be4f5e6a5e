/*
 * Shows one rental post, fetched by the content_id passed in the intent extras. It can switch
 * between a video cover and an image banner, share the post as a WeChat mini-program card, or
 * delete it. getzufangdetailSuccess fills the views and stores mDataBean, which the video and
 * share actions need. Delete runs from the title-bar menu to SelShareClick("del_share"), then the
 * confirm dialog, onSure and the presenter. It ends in jsy_delcontentmsgSuccess, which sets result
 * 11 so ZuFangActivity can drop the row.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BannerImgStrAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.bean.ZuFangDeatilModel;
import com.obvotra.jsyapp.contract.ZuFangDeatilContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.ZuFangDeatilPresenter;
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

public class ZuFangDeatilActivity extends BaseTitleActivity<ZuFangDeatilContract.ZuFangDeatilPresenter> implements ZuFangDeatilContract.ZuFangDeatilView<ZuFangDeatilContract.ZuFangDeatilPresenter>, FuwuDetailShareDialog.OnClickSelShare, RadioGroup.OnCheckedChangeListener, ZhuxiaoDialog.OnSureListener {

    private TextView mTvTitleDetailFwFbHfw;
    private TextView mTvPrice;
    private TextView mTvHuxing;
    private TextView mTvMianji;
    private TextView mTvLouceng;
    private TextView mTvChaoxiang;
    private Banner mBanner;
    private TextView mTvImgNumDetailFwFbHfw;
    private ImageView mIvVideoDetailFwFbHfw;
    private ImageView mIvVideoPlayDetailFwFbHfw;
    private RadioGroup mRgDetailFwFbHfw;
    private RadioButton mRbVideoDetailFwFbHfw;
    private RadioButton mRbImgDetailFwFbHfw;
    private TextView mTvContentDetailFwFbHfw;
    private TextView mTvAdress;
    private ConstraintLayout mClShare;

    /**
     * Image URLs split from img_url. It stays empty until a detail with images arrives. After that
     * it is a fixed-size list from Arrays.asList.
     */
    private List<String> listImg = new ArrayList<>();
    private String content_id = "";
    private String organ_id = "";
    /**
     * Fixed category value sent with every delete request.
     */
    private String cate_id = "4";
    FuwuDetailShareDialog fuwuDetailShareDialog;
    /**
     * Null until a detail response carries data. startVideoClick reads it without a null check.
     */
    ZuFangDeatilModel.DataBean mDataBean;
    private ZhuxiaoDialog zhuxiaoDialog;
    @Override
    public void initView() {
        mTvTitleDetailFwFbHfw = findViewById(R.id.tv_title_detail_fw_fb_hfw);
        mTvPrice = findViewById(R.id.tv_price);
        mTvHuxing = findViewById(R.id.tv_huxing);
        mTvMianji = findViewById(R.id.tv_mianji);
        mTvLouceng = findViewById(R.id.tv_louceng);
        mTvChaoxiang = findViewById(R.id.tv_chaoxiang);
        mBanner = findViewById(R.id.banner);
        mTvImgNumDetailFwFbHfw = findViewById(R.id.tv_img_num_detail_fw_fb_hfw);
        mIvVideoDetailFwFbHfw = findViewById(R.id.iv_video_detail_fw_fb_hfw);
        mIvVideoPlayDetailFwFbHfw = findViewById(R.id.iv_video_play_detail_fw_fb_hfw);
        mRgDetailFwFbHfw = findViewById(R.id.rg_detail_fw_fb_hfw);
        mRbVideoDetailFwFbHfw = findViewById(R.id.rb_video_detail_fw_fb_hfw);
        mRbImgDetailFwFbHfw = findViewById(R.id.rb_img_detail_fw_fb_hfw);
        mTvContentDetailFwFbHfw = findViewById(R.id.tv_content_detail_fw_fb_hfw);
        mTvAdress = findViewById(R.id.tv_adress);
        mClShare = findViewById(R.id.cl_share);
        // Runs from initView, so the radio listener and share dialog exist before initData
        // requests the detail.
        initListener();
    }
    private void initListener() {
        mRgDetailFwFbHfw.setOnCheckedChangeListener(this);
        // The dialog's options come from YingYongModel.getFuwuDetailShareData(), and the choice
        // comes back through SelShareClick.
        fuwuDetailShareDialog=new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);
    }
    @Override
    public void initData() {
       presenter = new ZuFangDeatilPresenter(this);
        // The screen must be started with a Bundle holding content_id, as ZuFangActivity does.
        // getExtras() returns null when there are no extras.
        content_id = getIntent().getExtras().getString("content_id");
        organ_id = SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        getData();
        title();
        // The confirm dialog calls back into onSure.
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }
    //图片轮播
    private void initBanner() {
        // Built only once the image URLs are known. The lifecycle observer ties the banner to this
        // activity, and auto-looping is off.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImgStrAdapter(listImg))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Opens the photo viewer at the tapped position with a copy of the URL
                        // list.
                        startActivity(FwPhotoLook.startPhotoLook(getTargetActivity(), position, new ArrayList<>(listImg)));
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Keeps the counter in step while swiping. For example, position 1 of 3
                        // images shows "2/3".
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
        // The more icon opens the share dialog only when it isn't already showing.
        setRight(false, true, "", R.mipmap.ic_fw_detail_title_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fuwuDetailShareDialog!=null) {
                    if (!fuwuDetailShareDialog.isShowing()) {
                        fuwuDetailShareDialog.show();
                    }
                }
            }
        });
    }
    public void startVideoClick(View view) {

        // The video URL is the media host prefix plus video_url. The cover image is derived from
        // the same full URL by StringUtil.getVideoImg.
        TikTokActivity.startActivty(getTargetActivity(), "http://img.media.example/" + StringUtil.checkStringBlank(mDataBean.getVideo_url()), StringUtil.getVideoImg("http://img.media.example/" + mDataBean.getVideo_url()));
    }
    private void getData() {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            // The answer arrives in getzufangdetailSuccess, which hides the progress view.
            presenter.getzufangdetail(StringUtil.checkStringBlank(content_id));
        }
    }

    @Override
    public void getzufangdetailSuccess(ZuFangDeatilModel model) {
        // With no data the views keep their layout defaults, but the progress view is still
        // hidden.
        if (model.getData()!=null) {
            mDataBean = model.getData();
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // Shown as "dizhi-address". A blank part leaves only its side of the dash.
            mTvAdress.setText(StringUtil.checkStringBlank(mDataBean.getDizhi())+"-"+StringUtil.checkStringBlank(mDataBean.getAddress()));
            mTvPrice.setText(StringUtil.checkStringBlank(mDataBean.getPrice())+StringUtil.checkStringBlank(mDataBean.getDanwei()));
            mTvMianji.setText(StringUtil.checkStringBlank(mDataBean.getMianji())+"㎡");
            mTvLouceng.setText(StringUtil.checkStringBlank(mDataBean.getLouceng())+"层");
            mTvHuxing.setText(StringUtil.checkStringBlank(mDataBean.getHuxing()));
            mTvChaoxiang.setText(StringUtil.checkStringBlank(mDataBean.getChaoxiang()));
            //视频判断
            if (StringUtil.isBlank(mDataBean.getVideo_url())) {
                //没有视频
                mRbVideoDetailFwFbHfw.setVisibility(View.GONE);
                // No video: only the image tab shows and it is checked, which also fires
                // onCheckedChanged. The video cover is hidden and the banner is shown.
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setChecked(true);

                mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
                mIvVideoDetailFwFbHfw.setVisibility(View.GONE);

                mBanner.setVisibility(View.VISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
            } else {
                //有视频
                mRbVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                // With a video both tabs show, but only the image tab is set here, to unchecked.
                // The cover is shown and the banner is INVISIBLE, so its space stays reserved.
                mRbImgDetailFwFbHfw.setChecked(false);

                mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);

                mBanner.setVisibility(View.INVISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
            }

            // The cover is loaded whether or not there is a video.
            GlideUtils.loadImageViewHfw(getTargetActivity(),StringUtil.checkStringBlank(mDataBean.getCoverimg()),mIvVideoDetailFwFbHfw);

            if (!StringUtil.isBlank(model.getData().getImg_url())) {
                // For example, "a.jpg,b.jpg" gives 2 entries, and the counter starts at "1/2".
                // With a blank img_url the banner is never set up.
                listImg = Arrays.asList(model.getData().getImg_url().split("\\,"));
                initBanner();
                mTvImgNumDetailFwFbHfw.setText("1" + "/" + listImg.size());
            }

            mTvContentDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getDetail()));
        }

        hideProgress();
    }

    @Override
    public void jsy_delcontentmsgSuccess(BaseBean bean) {
        // Result 11 tells ZuFangActivity to remove the row at its stored pos.
        setResult(11);
        hideProgress();
        closeActivity();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // The video tab shows the cover and play icon and hides the banner as INVISIBLE. The image
        // tab removes the cover with GONE and shows the banner and counter.
        if(checkedId == R.id.rb_video_detail_fw_fb_hfw) {
            mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);

            mBanner.setVisibility(View.INVISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);

        }else if(checkedId == R.id.rb_img_detail_fw_fb_hfw) {
            mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);

            mBanner.setVisibility(View.VISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The share callback only shows a toast for each result.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("成功了");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消了");
        }
    };
    @Override
    public void SelShareClick(String type) {
        // The dialog closes for any choice. Types other than the two below do nothing more.
        fuwuDetailShareDialog.dismiss();
        if (type.equals("wx_share")) {
            if (mDataBean == null) {
                return;
            }
            // The card is built only for "wx_share", once the detail has loaded. The thumbnail is a
            // compressed bitmap rendered from mClShare, and the link and path both use the post's
            // content_id.
            UMMin umMin = new UMMin("https://www.share.example/app/#/"+StringUtil.checkStringBlank(mDataBean.getContent_id()));
            umMin.setTitle(StringUtil.checkStringBlank(mDataBean.getTitle()));
            umMin.setThumb(new UMImage(getTargetActivity(), Utils.compressImage(Utils.createViewBitmap(mClShare))));
            umMin.setDescription("想看更多本地信息，请下载示例网APP");
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            umMin.setPath("pages/detail/renthousedetail?id="+ StringUtil.checkStringBlank(mDataBean.getContent_id()));
            // Sent to the WEIXIN platform, and the outcome is reported through umShareListener.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(umShareListener).share();
        }else if (type.equals("del_share")) {
            if (zhuxiaoDialog != null) {
                if (!zhuxiaoDialog.isShowing()) {
                    zhuxiaoDialog.show();
                    // The text is set after show(), each time the dialog opens.
                    zhuxiaoDialog.setContent("确定删除吗？","确定");
                }
            }

        }
    }
    @Override
    public void onSure() {
        // The delete request carries content_id, organ_id and cate_id. Success is handled in
        // jsy_delcontentmsgSuccess.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            presenter.jsy_delcontentmsg(StringUtil.checkStringBlank(content_id),organ_id,cate_id);
        }
    }
    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so their windows don't stay attached
        // to a finished activity.
        if (fuwuDetailShareDialog!=null) {
            fuwuDetailShareDialog.dismiss();
        }
        if (zhuxiaoDialog!=null) {
            zhuxiaoDialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public int setContentView() {
        return R.layout.activity_detail_zufang;
    }
}
