/*
 * Shows the detail of one event, fetched by the content_id passed in the launching intent, and
 * lets the user share it to WeChat or delete it. initData creates the presenter, reads content_id
 * and the stored organ_id, and requests the detail. hfw_fabu_gethuodongdetailSuccess then fills in
 * the title, the date range, the video or image area and the text. The radio group switches
 * between the cover-video view and the image banner. The title bar's right button opens a share
 * dialog; its delete choice opens a confirm dialog whose onSure asks the presenter to delete, and
 * success closes the screen with result 11.
 */
package com.obvotra.jsyapp.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.obvotra.jsyapp.bean.HuodongdetailModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.HuoDongfabuDeatilContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.HuoDongfabuDeatilPresenter;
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

public class HuoDongfabuDeatilActivity extends BaseTitleActivity<HuoDongfabuDeatilContract.HuoDongfabuDeatilPresenter> implements HuoDongfabuDeatilContract.HuoDongfabuDeatilView<HuoDongfabuDeatilContract.HuoDongfabuDeatilPresenter>, FuwuDetailShareDialog.OnClickSelShare, RadioGroup.OnCheckedChangeListener, ZhuxiaoDialog.OnSureListener {

    private TextView mTvTitleDetailFwFbHfw;
    private ImageView mIvVideoDetailFwFbHfw;
    private ImageView mIvVideoPlayDetailFwFbHfw;
    private RadioGroup mRgDetailFwFbHfw;
    private RadioButton mRbVideoDetailFwFbHfw;
    private RadioButton mRbImgDetailFwFbHfw;
    private TextView mTvContentDetailFwFbHfw;
    private TextView mTvImgNumDetailFwFbHfw;
    private TextView tv_time;
    private ConstraintLayout mClShare;
    private Banner mBanner;
    /**
     * Starts empty and is replaced by a fixed-size Arrays.asList view once images load, which is
     * why the banner click copies it into a new ArrayList.
     */
    private List<String> listImg = new ArrayList<>();
    FuwuDetailShareDialog fuwuDetailShareDialog; //服务详细分享条

    /**
     * Stays null until the detail loads; the share path checks for that, but startVideoClick reads
     * it directly.
     */
    HuodongdetailModel.DataBean mDataBean;
    private ZhuxiaoDialog zhuxiaoDialog;
    private String content_id = "";
    private String organ_id = "";
    /**
     * Sent unchanged as the category with every delete request.
     */
    private String cate_id = "14";;

    @Override
    public int setContentView() {
        return R.layout.activity_detail_huodong;
    }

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
        tv_time = findViewById(R.id.tv_time);
        mBanner = findViewById(R.id.banner);
        mClShare = findViewById(R.id.cl_share);


        initListener();
    }

    private void initListener() {

        mRgDetailFwFbHfw.setOnCheckedChangeListener(this);
        // Built once here and reused each time the title-bar button is tapped.
        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);
    }


    @Override
    public void initData() {
        // The presenter must exist before getData runs, because getData calls it.
        presenter = new HuoDongfabuDeatilPresenter(this);
        // Expects the launching intent to carry extras with a content_id.
        content_id = getIntent().getExtras().getString("content_id");
        organ_id= SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        getData();
        title();

        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }

    private void initBanner() {
        // Auto-loop is off, so the page counter moves only when the user swipes.
        mBanner.addBannerLifecycleObserver(this)//添加生命周期自动处理解除轮播图
                .setAdapter(new BannerImgStrAdapter(listImg))

                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Opens the photo viewer at the tapped page, passing a copy of the image
                        // list.
                        startActivity(FwPhotoLook.startPhotoLook(getTargetActivity(), position, new ArrayList<>(listImg)));

                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // position is zero-based, so with three images the second page shows
                        // "2/3".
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
        // 获取标题栏按钮实例setLeft(), setRight(), setTitle()
        setLeft();
        showV10(true);
        setTitle("详情");
        setRight(false, true, "", R.mipmap.ic_fw_detail_title_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the dialog only when it is not already on screen, so repeated taps do not
                // stack it.
                if (fuwuDetailShareDialog != null&&fuwuDetailShareDialog.isShowing() == false) {
                    fuwuDetailShareDialog.show();
                }
            }
        });
    }



    public void startVideoClick(View view){

        // Expects the detail to have loaded; the same prefixed URL is used for playback and,
        // through getVideoImg, for the thumbnail.
        TikTokActivity.startActivty(getTargetActivity(),"http://img.example/"+StringUtil.checkStringBlank(mDataBean.getVideo_url()), StringUtil.getVideoImg("http://img.example/"+mDataBean.getVideo_url()));
    }


    /**
     * 获取活动详情
     */
    private void getData() {
        // When offline, only a toast is shown and no progress is started, so there is nothing to
        // hide.
        if (!NetUtils.isConnected(getTargetActivity()))
            showToast("网络链接失败，请检查网络!");
        else {
            showProgress();
            presenter.hfw_fabu_gethuodongdetail(StringUtil.checkStringBlank(content_id));
        }
    }

    @Override
    public void hfw_fabu_gethuodongdetailSuccess(HuodongdetailModel huodongdetailModel) {
        // A response without data leaves the views untouched but still hides the progress below.
        if (huodongdetailModel.getData() != null) {
            mDataBean = huodongdetailModel.getData();
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // Both timestamps are formatted as yyyy-MM-dd and joined by "至".
            tv_time.setText(StringUtil.times(mDataBean.getStart_time(),"yyyy-MM-dd")+" 至 "+StringUtil.times(mDataBean.getEnd_time(),"yyyy-MM-dd"));
            // With no video, only the image radio remains and is checked, which also fires
            // onCheckedChanged with the same visibility as set here.
            if (StringUtil.isBlank(mDataBean.getVideo_url())) {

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
                // The video branch shows the video views directly; banner and counter become
                // INVISIBLE rather than GONE, so they keep their layout space.
                mRbImgDetailFwFbHfw.setChecked(false);

                mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.INVISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);

            }
            // The cover is loaded in both branches, with a default placeholder image.
            GlideUtils.loadImageViewHfw(getTargetActivity(), StringUtil.checkStringBlank(mDataBean.getCoverimg()), R.mipmap.ic_moren_kc, mIvVideoDetailFwFbHfw);
            if (StringUtil.isBlank(huodongdetailModel.getData().getImg_url()) == false) {
                // Splits on commas, so "a.jpg,b.jpg" gives two pages and the counter starts at
                // "1/2"; without images the banner never gets an adapter.
                listImg = Arrays.asList(huodongdetailModel.getData().getImg_url().split("\\,"));
                initBanner();
                mTvImgNumDetailFwFbHfw.setText(1 + "/" + listImg.size());

            }
            String content = StringUtil.checkStringBlank(mDataBean.getDetail());
            // Type "1" appends one "充X送Y" line per czlist entry, e.g. detail "abc" with 100/20
            // becomes "abc\n充100送20"; any other type appends an entry-fee line.
            if(mDataBean.getHd_type().equals("1")){
                if(mDataBean.getCzlist().size()>0){
                    for (HuodongdetailModel.DataBean.CzlistBean czlistBean:mDataBean.getCzlist()
                         ) {
                        content += "\n" +
                                "充"+ StringUtil.checkStringBlank(czlistBean.getMoney1())+"送"+StringUtil.checkStringBlank(czlistBean.getMoney2());

                    }
                }

            }else{
                content += "\n" +
                        "报名费"+ StringUtil.checkStringBlank(mDataBean.getBaomingfei())+"元";

            }

            mTvContentDetailFwFbHfw.setText(content);
        }
        hideProgress();
    }

    @Override
    public void jsy_delcontentmsgSuccess(BaseBean baseBean) {
        // Result code 11 tells the calling screen that the event was deleted.
        setResult(11);
        hideProgress();
        closeActivity();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Applies the same visibility pairs that the load callback sets for the video and image
        // cases.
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
    public void SelShareClick(String data) {

        // The mini program object is built only for a share once the detail has loaded; delete
        // works before that. Its constructor URL and the mini program path below are different
        // pages.
        if (data.equals("wx_share") && mDataBean != null) {
            UMMin umMin = new UMMin("pages/index/detail?id="+StringUtil.checkStringBlank(mDataBean.getContent_id()));
            //兼容低版本的网页链接
            //设置小程序标题
            umMin.setTitle(StringUtil.checkStringBlank(mDataBean.getTitle()));
            //设置小程序图片url
            umMin.setThumb(new UMImage(getTargetActivity(), Utils.compressImage(Utils.createViewBitmap(mClShare))));
            //设置小程序描述
            umMin.setDescription("想看更多本地信息，请下载示例网APP");
            //设置小程序用户名原始id
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            //设置小程序pagepath
            umMin.setPath("pages/detail/activety?id="+StringUtil.checkStringBlank(mDataBean.getContent_id()));
            // Shares the mini-program card to WeChat, with a thumbnail rendered from the mClShare
            // layout; the outcome goes to umShareListener.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin)
                    .setCallback(umShareListener)
                    .share();

        } else if (data.equals("del_share")) {
            // The confirm text is set each time the dialog is shown, and a dialog already on
            // screen is left alone.
            if (zhuxiaoDialog != null && zhuxiaoDialog.isShowing() == false) {
                zhuxiaoDialog.show();
                zhuxiaoDialog.setContent("确定删除此活动吗？", "确定");

            }


        }
        // The share dialog closes after any choice, including a WeChat share tapped before the
        // detail has loaded.
        fuwuDetailShareDialog.dismiss();


    }

    /**
     * Opens the sign-up list for this event, keyed by the same content_id.
     */
    public void chaKanBaoBiao(View view){
        Bundle bundle = new Bundle();
        bundle.putString("content_id",content_id);
        startActivity(HuoDongBaoMingActivity.class,bundle);
    }
    @Override
    public void onSure() {
        // The confirm dialog closes first; when online, the delete sends content_id, the stored
        // organ_id and the fixed category.
        zhuxiaoDialog.dismiss();
        if (!NetUtils.isConnected(getTargetActivity()))
            showToast("网络链接失败，请检查网络!");
        else {
            presenter.jsy_delcontentmsg(StringUtil.checkStringBlank(content_id),organ_id,cate_id);
        }

    }


    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Reports failure with a toast and logs the error message under the "share" tag.
            showToast("失败");
            Log.e("share", t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消了");
        }
    };
    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before the activity is destroyed so that their windows do not
        // outlive it.
        if (fuwuDetailShareDialog != null) {
            fuwuDetailShareDialog.dismiss();
        }
        if (zhuxiaoDialog != null) {
            zhuxiaoDialog.dismiss();
        }
        super.onDestroy();

    }
}
