/*
 * Shows one post fetched by the content_id in the starting intent, and lets the user share it to
 * WeChat as a mini-program card or delete it. initView binds the views and builds the share
 * dialog. initData reads content_id, organ_id and the user id, then requests the detail. The
 * detail callback fills in the title, text, cover and image banner and picks video mode or image
 * mode. Share-dialog tags lead either to sharing or to a confirm dialog. Confirming calls the
 * presenter's delete, and its success callback returns result 11 to the caller and closes the
 * screen.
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
import com.obvotra.jsyapp.bean.HunJiaDeatilModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.HunJiaDeatilContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.HunJiaDeatilPresenter;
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

public class HunJiaDeatilActivity extends BaseTitleActivity<HunJiaDeatilContract.HunJiaDeatilPresenter> implements HunJiaDeatilContract.HunJiaDeatilView<HunJiaDeatilContract.HunJiaDeatilPresenter>, FuwuDetailShareDialog.OnClickSelShare, RadioGroup.OnCheckedChangeListener, ZhuxiaoDialog.OnSureListener {

    FuwuDetailShareDialog fuwuDetailShareDialog;
    /**
     * Starts empty; it is replaced by a fixed-size Arrays.asList view when img_url is non-blank.
     * The banner click copies it into a new ArrayList before handing it to the photo viewer.
     */
    private List<String> listImg = new ArrayList<>();
    private LinearLayout mLlShare;
    private TextView mTvTitleDetailFwFbHfw;
    private Banner mBanner;
    private TextView mTvImgNumDetailFwFbHfw;
    private ImageView mIvVideoDetailFwFbHfw;
    private ImageView mIvVideoPlayDetailFwFbHfw;
    private RadioGroup mRgDetailFwFbHfw;
    private RadioButton mRbVideoDetailFwFbHfw;
    private RadioButton mRbImgDetailFwFbHfw;
    private TextView mTvFangan;
    private String content_id = "";
    HunJiaDeatilModel.DataBean mDataBean;
    private String organ_id = "";
    /**
     * Fixed at "6" and sent only with the delete request.
     */
    private String cate_id = "6";
    private ZhuxiaoDialog zhuxiaoDialog;
    private String user_id = "";
    @Override
    public void initView() {
        mLlShare = (LinearLayout) findViewById(R.id.ll_share);
        mTvTitleDetailFwFbHfw = (TextView) findViewById(R.id.tv_title_detail_fw_fb_hfw);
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

    private void initListener() {
        mRgDetailFwFbHfw.setOnCheckedChangeListener(this);
        // The dialog is built from YingYongModel.getFuwuDetailShareData(), and its item clicks
        // come back through SelShareClick as a tag string.
        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);
    }

    @Override
    public void initData() {
        presenter = new HunJiaDeatilPresenter(this);
        // The starting intent must carry extras; HunJiaActivity puts content_id in them.
        content_id = getIntent().getExtras().getString("content_id");
        //获取组织id
        organ_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        user_id = StringUtil.getUserId();
        getData();
        title();
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }

    private void initBanner() {
        // The banner is built only once the image list has arrived. It does not auto-loop, and a
        // tap opens the photo viewer at the tapped index.
        mBanner.addBannerLifecycleObserver(this).setAdapter(new BannerImgStrAdapter(listImg)).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                startActivity(FwPhotoLook.startPhotoLook(getTargetActivity(), position, new ArrayList<>(listImg)));
            }
        }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter follows scrolling, e.g. at position 0 with 3 images it reads "1/3".
                mTvImgNumDetailFwFbHfw.setText((position + 1) + "/" + listImg.size());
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
        showV10(true);
        setTitle("详情");
        // The "more" icon opens the share dialog unless the dialog is already showing.
        setRight(false, true, "", R.mipmap.ic_fw_detail_title_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != fuwuDetailShareDialog && !fuwuDetailShareDialog.isShowing()) {
                    fuwuDetailShareDialog.show();
                }
            }
        });
    }

    public void startVideoClick(View view) {
        // mDataBean must be loaded first. The video URL is the fixed host plus the video path, and
        // the preview image URL is derived from the same path.
        TikTokActivity.startActivty(getTargetActivity(), "http://img.media.example/" + StringUtil.checkStringBlank(mDataBean.getVideo()), StringUtil.getVideoImg("http://img.media.example/" + mDataBean.getVideo()));
    }

    private void getData() {
        // With no network only a toast is shown, and the screen stays empty.
        if (NetUtils.isConnected(getTargetActivity())) {
            showProgress();
            presenter.getHunjiaInfo(StringUtil.checkStringBlank(content_id) , StringUtil.checkStringBlank(user_id));
        } else {
            showToast("网络链接失败，请检查网络!");
        }
    }


    @Override
    public void hfw_getsecondgoodsdetailSuccess(HunJiaDeatilModel hunJiaDeatilModel) {
        if (hunJiaDeatilModel.getData() != null) {
            mDataBean = hunJiaDeatilModel.getData();
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // No video: the video radio button is hidden and the image tab is checked, so only the
            // banner and its counter are visible.
            if (StringUtil.isBlank(mDataBean.getVideo())) {
                mRbVideoDetailFwFbHfw.setVisibility(View.GONE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setChecked(true);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
                mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
                mBanner.setVisibility(View.VISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
            } else {
                // With a video, the video cover shows first. The banner stays INVISIBLE, so it
                // still takes up space, until onCheckedChanged switches to the image tab.
                mRbVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setChecked(false);
                mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.INVISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
            }
            GlideUtils.loadImageViewHfw(getTargetActivity(), StringUtil.checkStringBlank(mDataBean.getCoverimg()), mIvVideoDetailFwFbHfw);
            if (!StringUtil.isBlank(hunJiaDeatilModel.getData().getImg_url())) {
                // img_url is a comma-separated list; "a.jpg,b.jpg" gives two banner pages and a
                // counter starting at "1/2".
                listImg = Arrays.asList(hunJiaDeatilModel.getData().getImg_url().split("\\,"));
                initBanner();
                mTvImgNumDetailFwFbHfw.setText("1/" + listImg.size());
            }
            mTvFangan.setText(StringUtil.checkStringBlank(mDataBean.getDetail()));
        }
        // Runs even when the response has no data, so the progress never stays up.
        hideProgress();
    }

    @Override
    public void jsy_delcontentmsgSuccess(BaseBean baseBean) {
        // Result 11 tells HunJiaActivity to drop the row it opened, with no reload.
        setResult(11);
        hideProgress();
        closeActivity();

    }

    @Override
    public int setContentView() {
        return R.layout.activity_hunjia_detail;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The video view uses INVISIBLE rather than GONE for the banner, so switching tabs keeps
        // the layout size stable.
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
    public void SelShareClick(String tag) {
        fuwuDetailShareDialog.dismiss();
        // Only "wx_share" and "del_share" are handled. Any other tag just closes the dialog.
        // Sharing reads mDataBean, so it needs the detail loaded first; delete needs only
        // content_id.
        if (tag.equals("wx_share") && null != mDataBean){
            // The card's web link and its mini-program path both carry the content_id, so either
            // one opens this same post.
            UMMin umMin = new UMMin("https://www.share.example/app/#/" + StringUtil.checkStringBlank(mDataBean.getContent_id()));
            // 小程序消息标题
            umMin.setTitle(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // 小程序消息封面图片
            umMin.setThumb(new UMImage(getTargetActivity(), Utils.compressImage(Utils.createViewBitmap(mLlShare))));
            // 小程序消息描述
            umMin.setDescription("想看更多本地信息，请下载示例网APP");
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            umMin.setPath("pages/detail/getMarriedDetail" + "?id=" + StringUtil.checkStringBlank(mDataBean.getContent_id()));
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN) //传入平台
                    .withMedia(umMin)
                    .setCallback(umShareListener)//回调监听器
                    .share();
        }else if (tag.equals("del_share")){
            if (null != zhuxiaoDialog &&!zhuxiaoDialog.isShowing()){
                zhuxiaoDialog.show();
                zhuxiaoDialog.setContent("确定删除吗？","确定");
            }
        }

    }
    /**
     * Share outcomes are only reported to the user as toasts; nothing else changes.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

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
    public void onSure() {
        // Without a network, the confirm only shows a toast and the screen stays open.
        if (!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
            return;
        } 
        presenter.jsy_delcontentmsg(StringUtil.checkStringBlank(content_id), organ_id,cate_id);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so neither window stays attached to
        // the finished activity.
        if (null != fuwuDetailShareDialog){
            fuwuDetailShareDialog.dismiss();
        }
        if (null != zhuxiaoDialog){
            zhuxiaoDialog.dismiss();
        }
        super.onDestroy();
    }
}
