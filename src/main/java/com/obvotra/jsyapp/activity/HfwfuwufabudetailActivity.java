/*
 * Shows one service post fetched by its id: initData reads the id from the launch intent and asks
 * the presenter for the detail, and getServicedeatilSuccess fills the title, content, video cover
 * and image banner. A radio group switches between the video cover and the image banner, and the
 * two branches that handle a loaded post set the same visibility pairs. A title-bar button opens a
 * share dialog whose choice either shares a web link through the Umeng share library or asks the
 * presenter to delete the post. After a delete it finishes with result code 11 so the opener can
 * drop the row.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.tseeey.justtext.JustTextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BannerImgStrAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwfuwudeatilModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.HfwfuwufabudetailContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.presenter.HfwfuwufabudetailPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for its presenter, as the share dialog's choice callback and as the radio
 * group's listener, so every event path returns through methods of this class.
 */
public class HfwfuwufabudetailActivity extends BaseTitleActivity<HfwfuwufabudetailContract.HfwfuwufabudetailPresenter> implements HfwfuwufabudetailContract.HfwfuwufabudetailView<HfwfuwufabudetailContract.HfwfuwufabudetailPresenter>, FuwuDetailShareDialog.OnClickSelShare, RadioGroup.OnCheckedChangeListener {
    private RadioGroup mRgDetailFwFbHfw;
    /**
     * Builds the launch intent and puts the post id under the FW_ID key, which initData reads
     * back.
     */
    public static Intent newInstance(Context activity, String fw_id){
        Intent intent = new Intent(activity,HfwfuwufabudetailActivity.class);
        intent.putExtra(FW_ID,fw_id);
        return intent ;
    }
    private static String FW_ID = "FW_ID";
    private JustTextView mTvTitleDetailFwFbHfw;
    private ImageView mIvVideoDetailFwFbHfw;
    private ImageView mIvVideoPlayDetailFwFbHfw;
    private RadioButton mRbVideoDetailFwFbHfw;
    private RadioButton mRbImgDetailFwFbHfw;
    private JustTextView mTvContentDetailFwFbHfw;
    private Banner mBanner;
    private List<String> listImg = new ArrayList<>();
    /**
     * Stays null until a detail response with data arrives, so the share links are only built
     * after a successful load.
     */
    HfwfuwudeatilModel.DataBean mDataBean;
    /**
     * Starts as an empty string so a launch without the extra still leaves a usable value; getData
     * and the delete call also pass it through checkStringBlank.
     */
    private String  mFwId = "";
    private TextView mTvImgNumDetailFwFbHfw;
    FuwuDetailShareDialog fuwuDetailShareDialog ;
    @Override
    public void initView() {
        mTvTitleDetailFwFbHfw = findViewById(R.id.tv_title_detail_fw_fb_hfw);
        mIvVideoDetailFwFbHfw = findViewById(R.id.iv_video_detail_fw_fb_hfw);
        mIvVideoPlayDetailFwFbHfw = findViewById(R.id.iv_video_play_detail_fw_fb_hfw);
        mRgDetailFwFbHfw = findViewById(R.id.rg_detail_fw_fb_hfw);
        mRbVideoDetailFwFbHfw = findViewById(R.id.rb_video_detail_fw_fb_hfw);
        mRbImgDetailFwFbHfw = findViewById(R.id.rb_img_detail_fw_fb_hfw);
        mTvContentDetailFwFbHfw = findViewById(R.id.tv_content_detail_fw_fb_hfw);
        mTvImgNumDetailFwFbHfw = findViewById(R.id.tv_img_num_detail_fw_fb_hfw);
        mBanner = findViewById(R.id.banner);
        initListener();
    }
    /**
     * Creates the share dialog once, so the title button reuses the same instance and only shows
     * it when it is not already showing.
     */
    private void initListener() {
        mRgDetailFwFbHfw.setOnCheckedChangeListener(this);
        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getRecruitListShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);
    }

    @Override
    public void initData() {
        presenter = new HfwfuwufabudetailPresenter(this);
        if (getIntent()!=null){
            mFwId = getIntent().getStringExtra(FW_ID);
        }
        getData();
        title();

    }

    /**
     * Binds the banner to the current listImg, so it only shows images after the success handler
     * has replaced that list.
     */
    private void initBanner() {
        mBanner
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerImgStrAdapter(listImg))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Hands the viewer a new ArrayList copy of the image URLs and the tapped
                        // position.
                        startActivity(FwPhotoLook.startPhotoLook(getTargetActivity(),position,new ArrayList<>(listImg)));
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Rewrites the counter as a 1-based index over the list size; with 3
                        // images, position 1 gives "2/3".
                        mTvImgNumDetailFwFbHfw.setText((position+1) + "/" + listImg.size());
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).isAutoLoop(false);
    }

    private void title() {
        setLeft();
        setTitle("详情");
        // The right slot shows only an icon with an empty label, and its click opens the share or
        // delete dialog.
        setRight(false, true, "", R.mipmap.ic_fw_detail_title_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fuwuDetailShareDialog!=null){
                    if (!fuwuDetailShareDialog.isShowing()){
                        fuwuDetailShareDialog.show();
                    }
                }
            }
        });
    }
    /**
     * Starts the video player with the video URL and its cover, each passed through
     * checkStringBlank.
     */
    public void startVideoClick(View view){
        TikTokActivity.startActivty(getTargetActivity(), StringUtil.checkStringBlank(mDataBean.getFwmsg_video()),StringUtil.checkStringBlank(mDataBean.getFwmsg_video_img()));
    }
    /**
     * Without a connection it only shows a toast and makes no request, so no progress indicator is
     * left running.
     */
    private void getData() {
        if (!NetUtils.iConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else {
            showProgress();
            presenter.getServicedeatil(StringUtil.checkStringBlank( mFwId));
        }
    }

    public int setContentView() {
        return R.layout.activity_detail_fw_fb_hfw;
    }

    @Override
    public void getServicedeatilSuccess(HfwfuwudeatilModel result) {
        // A response with null data leaves every view untouched, and the progress indicator is
        // still hidden below.
        if (result.getData() != null) {
            mDataBean = result.getData();
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getFwmsg_title()));
            // A blank cover image is treated as "no video": the video tab is hidden and the image
            // tab is checked, with the banner and counter shown.
            if (StringUtil.isBlank(mDataBean.getFwmsg_video_img())){
                mRbVideoDetailFwFbHfw.setVisibility(View.GONE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setChecked(true);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
                mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
                mBanner.setVisibility(View.VISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
            }else {
                mRbVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                // With a cover present the view opens on the video side, with the banner and
                // counter kept INVISIBLE, so they still take up layout space.
                mRbImgDetailFwFbHfw.setChecked(false);
                mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.INVISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
            }

            // The cover loads in both branches; when it is blank the image view is already GONE.
            GlideUtils.loadImageView(getTargetActivity(), StringUtil.checkStringBlank( mDataBean.getFwmsg_video_img()), mIvVideoDetailFwFbHfw);
            // A blank image field skips the banner setup entirely, so the banner keeps its empty
            // list.
            if (!StringUtil.isBlank(result.getData().getFwmsg_img())) {
                String[] ss = result.getData().getFwmsg_img().split("\\,");
                List<String> ss2 = new ArrayList<>();
                // Splits the comma-separated URLs into a fixed-size list; "a,b,c" gives three
                // entries and the counter starts at "1/3".
                listImg = Arrays.asList(ss);
                initBanner();
                mTvImgNumDetailFwFbHfw.setText("1/"+listImg.size());
            }
            mTvContentDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getFwmsg_content()));

        }
        hideProgress();
    }

    @Override
    public void jsydelfwmsgSuccess(BaseBean bean) {
        // Result code 11 tells the caller the post was deleted; it is set before closing so the
        // caller receives it.
        setResult(11);
        hideProgress();
        closeActivity();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_video_detail_fw_fb_hfw) {
            mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.INVISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
        }else if (checkedId == R.id.rb_img_detail_fw_fb_hfw) {
            mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SelShareClick(String str) {
        UMWeb web = null;
        // The web link is built from the loaded post's id and title, so with no loaded detail both
        // share choices are skipped and only delete still works.
        if (mDataBean != null) {
            web = new UMWeb("https://www.share-host.example/hfw/#/"+StringUtil.checkStringBlank( mDataBean.getFwmsg_id()));
            web.setTitle("【服务信息】"+StringUtil.checkStringBlank( mDataBean.getFwmsg_title()));
            web.setThumb(new UMImage(getTargetActivity(), R.mipmap.ic_hfw_logo));
            web.setDescription("想看更多本地信息，请下载怀府网APP");
        }
        if (str.equals("wx_share") && web != null) {
            // SHARE_MEDIA.WEIXIN sends the link to a single chat, while the next branch uses
            // WEIXIN_CIRCLE for the feed.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
        }else if (str.equals("wx_pengyouquan_share") && web != null){
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
        }else if (str.equals("del_share")){
            if (!NetUtils.iConnected(getTargetActivity())){
                showToast("网络链接失败，请检查网络!");
            }else {
                presenter.jsydelfwmsg(StringUtil.checkStringBlank(mFwId));
            }
        }
        // Runs after every choice, including unknown keys and the offline delete case.
        fuwuDetailShareDialog.dismiss();
    }

    /**
     * Shows a toast for success, failure and cancel and does nothing on start.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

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
    };
}
