/*
 * Displays one used-car listing fetched by the content_id from the launching intent. initData
 * creates the presenter and requests the detail, and the presenter calls back
 * getsecondcardetailSuccess, which fills the text views and chooses between a video cover and an
 * image banner. Afterwards the radio group switches between those two media views. The title-bar
 * button opens a share dialog whose choice either opens a delete confirmation or shares a
 * mini-program card to WeChat. A confirmed delete goes through the presenter to
 * jsy_delcontentmsgSuccess, which closes the screen. mDataBean, listImg and content_id are the
 * state these callbacks share.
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
import com.obvotra.jsyapp.bean.ErShouCheDeatilModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.ErShouCheDeatilContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.ErShouCheDeatilPresenter;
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

public class ErShouCheDeatilActivity extends BaseTitleActivity<ErShouCheDeatilContract.ErShouCheDeatilPresenter> implements ErShouCheDeatilContract.ErShouCheDeatilView<ErShouCheDeatilContract.ErShouCheDeatilPresenter>, FuwuDetailShareDialog.OnClickSelShare, RadioGroup.OnCheckedChangeListener, ZhuxiaoDialog.OnSureListener {
    private TextView mTvTitleDetailFwFbHfw,mTvPrice,mTvPinPai,mTvChexing,mTvLicheng,mTvShangpai,mTvImgNumDetailFwFbHfw,mTvGaikuang;
    private Banner mBanner;
    private ImageView mIvVideoDetailFwFbHfw,mIvVideoPlayDetailFwFbHfw;
    private RadioGroup mRgDetailFwFbHfw;
    private RadioButton mRbVideoDetailFwFbHfw, mRbImgDetailFwFbHfw;
    private LinearLayout mLlShare;
    /**
     * Image URLs for the banner; starts empty and is replaced with the split img_url list once the
     * detail arrives.
     */
    private List<String> listImg = new ArrayList<>();
    private String content_id = "";//资讯/服务 ID
    FuwuDetailShareDialog fuwuDetailShareDialog;
    ErShouCheDeatilModel.DataBean mDataBean;
    private ZhuxiaoDialog zhuxiaoDialog;
    /**
     * Read from shared preferences in initData and sent only with the delete request.
     */
    private String organ_id = "";
    /**
     * Passed unchanged as the category argument of the delete request.
     */
    private String cate_id = "7";
    @Override
    public int setContentView() {
        return R.layout.activity_ershou_che_detail;
    }

    @Override
    public void initView() {
        mLlShare = findViewById(R.id.ll_share);
        mTvTitleDetailFwFbHfw=findViewById(R.id.tv_title_detail_fw_fb_hfw);
        mTvPrice=findViewById(R.id.tv_price);
        mTvPinPai=findViewById(R.id.tv_pin_pai);
        mTvChexing=findViewById(R.id.tv_chexing);
        mTvLicheng=findViewById(R.id.tv_licheng);
        mTvShangpai=findViewById(R.id.tv_shangpai);
        mBanner = findViewById(R.id.banner);
        mTvImgNumDetailFwFbHfw = findViewById(R.id.tv_img_num_detail_fw_fb_hfw);
        mIvVideoDetailFwFbHfw = findViewById(R.id.iv_video_detail_fw_fb_hfw);
        mIvVideoPlayDetailFwFbHfw = findViewById(R.id.iv_video_play_detail_fw_fb_hfw);
        mRgDetailFwFbHfw = findViewById(R.id.rg_detail_fw_fb_hfw);
        mRbVideoDetailFwFbHfw = findViewById(R.id.rb_video_detail_fw_fb_hfw);
        mRbImgDetailFwFbHfw = findViewById(R.id.rb_img_detail_fw_fb_hfw);
        mTvGaikuang = findViewById(R.id.tv_gaikuang);
        mRgDetailFwFbHfw.setOnCheckedChangeListener(this);
        // The share dialog is built once here and reused each time the title-bar button is
        // pressed; its selection comes back through SelShareClick.
        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);

    }

    @Override
    public void initData() {
        // The presenter must exist before getData runs, because getData calls it directly.
        presenter = new ErShouCheDeatilPresenter(this);
        // The content_id extra identifies the listing both for loading and for deleting, so it is
        // read before the first request.
        content_id = getIntent().getExtras().getString("content_id");
        organ_id = SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        getData();
        title();
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }

    private void initBanner() {
        // The banner is only set up after the detail arrives, using whatever listImg holds at that
        // moment; auto-looping is turned off at the end of the chain.
        mBanner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerImgStrAdapter(listImg))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        //点击
                        startActivity(FwPhotoLook.startPhotoLook(getTargetActivity(), position, new ArrayList<>(listImg)));

                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        // The counter is updated while paging, using a 1-based index: on the
                        // second of three images it reads "2/3".
                        mTvImgNumDetailFwFbHfw.setText(position + 1 + "/" + listImg.size());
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
        // The title-bar button only opens the share dialog when it is not already showing, so
        // repeated taps do not stack it.
        setRight(false,true, "", R.mipmap.ic_fw_detail_title_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fuwuDetailShareDialog != null && !fuwuDetailShareDialog.isShowing()) {
                    fuwuDetailShareDialog.show();
                }
            }
        });
    }
    /**
     * The play URL and the video preview image are both built by putting the media host in front
     * of the relative video_url from the loaded detail.
     */
    public void startVideoClick(View view){
        TikTokActivity.startActivty(getTargetActivity(), "http://img.media.example/"+ StringUtil.checkStringBlank(mDataBean.getVideo_url()), StringUtil.getVideoImg("http://img.media.example/"+mDataBean.getVideo_url()));
    }
    /**
     * Without a network connection no request is sent and no progress indicator is shown, so the
     * screen stays empty.
     */
    private void getData() {
        if(!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        showProgress();
        presenter.getsecondcardetail(StringUtil.checkStringBlank(content_id));
    }
    @Override
    public void getsecondcardetailSuccess(ErShouCheDeatilModel model) {
        // When the response has no data, no view is filled, but the progress indicator is still
        // hidden below.
        if(model.getData()!=null){
            mDataBean=model.getData();
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // The registration time is formatted with the year-and-month pattern given here.
            mTvShangpai.setText(StringUtil.times(mDataBean.getShangpai_time(),"yyyy年MM月"));
            mTvPrice.setText(StringUtil.checkStringBlank(mDataBean.getPrice())+ StringUtil.checkStringBlank(mDataBean.getDanwei()));
            // Mileage is shown with a fixed unit of ten-thousand kilometres, so a value of "3.5"
            // reads "3.5万公里".
            mTvLicheng.setText(StringUtil.checkStringBlank(mDataBean.getLicheng())+"万公里");
            mTvPinPai.setText(StringUtil.checkStringBlank(mDataBean.getPinpai()));
            mTvChexing.setText(StringUtil.checkStringBlank(mDataBean.getChexing()));
            mTvGaikuang.setText(StringUtil.checkStringBlank(mDataBean.getDetail()));
            // A blank video_url means image-only mode: the video radio is hidden and the image
            // radio is checked, so the banner and its counter are shown.
            if (StringUtil.isBlank(mDataBean.getVideo_url())) {
                mRbVideoDetailFwFbHfw.setVisibility(View.GONE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                // Checking the button also fires onCheckedChanged, which applies the same
                // image-mode visibility.
                mRbImgDetailFwFbHfw.setChecked(true);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
                mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
                mBanner.setVisibility(View.VISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
            }else {
                mRbVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setChecked(false);
                mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.INVISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
            }
            // The cover image is loaded whether or not a video exists.
            GlideUtils.loadImageViewHfw(getTargetActivity(),StringUtil.checkStringBlank(mDataBean.getCoverimg()),mIvVideoDetailFwFbHfw);
            if (!StringUtil.isBlank(model.getData().getImg_url())) {
                // img_url is a comma-separated list: "a.jpg,b.jpg" gives two entries. The banner
                // is only set up when this string is non-blank.
                listImg = Arrays.asList(model.getData().getImg_url().split("\\,"));
                initBanner();
                // The counter starts at the first image, for example "1/2", before any paging
                // event updates it.
                mTvImgNumDetailFwFbHfw.setText(1 + "/" + listImg.size());
            }
        }
        hideProgress();
    }

    @Override
    public void jsy_delcontentmsgSuccess(BaseBean model) {
        // Result code 11 tells the caller the listing was deleted; it is set before the screen
        // closes so the caller receives it.
        setResult(11);
        hideProgress();
        closeActivity();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The video choice shows the cover and play icon and hides the banner. The image choice
        // hides the cover and play icon with GONE and shows the banner with its counter.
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
    /**
     * Shows a toast for success, failure or cancel of a share; nothing happens when a share
     * starts.
     */
    private UMShareListener umShareListener = new UMShareListener() {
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


        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void SelShareClick(String share_type) {
        // The dialog is dismissed first, so every choice closes it.
        fuwuDetailShareDialog.dismiss();
        // Deleting uses the intent's content_id, so it works before the data has loaded.
        if (share_type.equals("del_share")) {
            if (zhuxiaoDialog != null && !zhuxiaoDialog.isShowing()) {
                zhuxiaoDialog.show();
                zhuxiaoDialog.setContent("确定删除吗？", "确定");
            }
            return;
        }
        // Sharing needs the loaded title and content id, so it is skipped until
        // getsecondcardetailSuccess has stored mDataBean.
        if (mDataBean == null) {
            return;
        }
        UMMin umMin=new UMMin("https://www.share.example/app/#/"+StringUtil.checkStringBlank(mDataBean.getContent_id()));
        umMin.setTitle( StringUtil.checkStringBlank(mDataBean.getTitle()));
        // The thumbnail is a compressed bitmap rendered from the on-screen mLlShare view, so it
        // shows that view as currently laid out.
        umMin.setThumb(new UMImage(getTargetActivity(), Utils.compressImage(Utils.createViewBitmap(mLlShare))));
        umMin.setDescription("想看更多本地信息，请下载示例网APP");
        umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
        //小程序页面路径
        umMin.setPath("pages/detail/secondCarsDetail?id="+StringUtil.checkStringBlank(mDataBean.getContent_id()));
        // Any other share_type only dismisses the share dialog.
        if (share_type.equals("wx_share")) {
            // Sends the mini-program card to WeChat; umShareListener reports the outcome with a
            // toast.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(umShareListener).share();
        }
    }

    @Override
    public void onSure() {
        // No delete request is sent when offline; the confirmation dialog has already been
        // accepted at this point.
        if(!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // The success callback is jsy_delcontentmsgSuccess, which closes the screen.
        presenter.jsy_delcontentmsg(StringUtil.checkStringBlank(content_id),organ_id,cate_id);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before the activity is torn down, so neither stays attached
        // to a destroyed window.
        if (fuwuDetailShareDialog != null) {
            fuwuDetailShareDialog.dismiss();
        }
        if (zhuxiaoDialog != null) {
            zhuxiaoDialog.dismiss();
        }
        super.onDestroy();

    }
}
