/*
 * Loads and shows one ErShouFangdetailModel listing, identified by the content_id extra, through
 * ErShouFangDeatilPresenter and its getershoufangdetailSuccess callback. That callback fills the
 * text views, stores the model in mDataBean and picks video or image mode; after that, the
 * RadioGroup listener switches the same views back and forth. The title bar's right icon opens
 * FuwuDetailShareDialog, and its choice comes back through SelShareClick. One choice builds a
 * share card from mDataBean; another opens ZhuxiaoDialog, whose onSure sends the delete request. A
 * successful delete sets result code 11 and closes the screen, which the list screen uses to drop
 * the row.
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
import com.obvotra.jsyapp.bean.ErShouFangdetailModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.ErShouFangDeatilContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.ErShouFangDeatilPresenter;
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

public class ErShouFangDeatilActivity extends BaseTitleActivity<ErShouFangDeatilContract.ErShouFangDeatilPresenter> implements ErShouFangDeatilContract.ErShouFangDeatilView<ErShouFangDeatilContract.ErShouFangDeatilPresenter>, FuwuDetailShareDialog.OnClickSelShare, RadioGroup.OnCheckedChangeListener, ZhuxiaoDialog.OnSureListener {

    private TextView mTvTitleDetailFwFbHfw;
    private TextView mTvPrice;
    private TextView mTvHuxing;
    private TextView mTvMianji;
    private TextView mTvLouceng;
    private TextView mTvChaoxiang;
    private TextView mTvFangwuLeixing;
    private TextView mTvZhuangxiu;
    private TextView mTvNiandai;
    private Banner mBanner;
    private TextView mTvImgNumDetailFwFbHfw;
    private ImageView mIvVideoDetailFwFbHfw;
    private ImageView mIvVideoPlayDetailFwFbHfw;
    private RadioGroup mRgDetailFwFbHfw;
    private RadioButton mRbVideoDetailFwFbHfw;
    private RadioButton mRbImgDetailFwFbHfw;
    private TextView mTvContentDetailFwFbHfw;
    /**
     * Created once in initListener from YingYongModel.getFuwuDetailShareData() and reused each
     * time the title icon is tapped.
     */
    FuwuDetailShareDialog fuwuDetailShareDialog;
    private ZhuxiaoDialog zhuxiaoDialog;

    @Override
    public int setContentView() {
        return R.layout.activity_detail_ershoufang;
    }
    private TextView mTvAdress;
    private ConstraintLayout mClShare;

    /**
     * Image URLs split from img_url. The list is replaced on each load that has images, and both
     * the banner click and the page counter read it.
     */
    private List<String> listImg=new ArrayList<>();
    private String content_id ="";
    private String organ_id ="";
    /**
     * Category id sent with the delete request.
     */
    private String cate_id ="3";

    @Override
    public void initView() {
        mTvTitleDetailFwFbHfw=(TextView)findViewById(R.id.tv_title_detail_fw_fb_hfw);
        mTvPrice=(TextView)findViewById(R.id.tv_price);
        mTvHuxing=(TextView)findViewById(R.id.tv_huxing);
        mTvMianji=(TextView)findViewById(R.id.tv_mianji);
        mTvLouceng=(TextView)findViewById(R.id.tv_louceng);
        mTvChaoxiang=(TextView)findViewById(R.id.tv_chaoxiang);
        mTvFangwuLeixing=(TextView)findViewById(R.id.tv_fangwu_leixing);
        mTvZhuangxiu=(TextView)findViewById(R.id.tv_zhuangxiu);
        mTvNiandai=(TextView)findViewById(R.id.tv_niandai);
        mBanner=(Banner) findViewById(R.id.banner);
        mTvImgNumDetailFwFbHfw=(TextView)findViewById(R.id.tv_img_num_detail_fw_fb_hfw);
        mIvVideoDetailFwFbHfw=(ImageView)findViewById(R.id.iv_video_detail_fw_fb_hfw);
        mIvVideoPlayDetailFwFbHfw=(ImageView)findViewById(R.id.iv_video_play_detail_fw_fb_hfw);
        mRgDetailFwFbHfw=(RadioGroup)findViewById(R.id.rg_detail_fw_fb_hfw);
        mRbVideoDetailFwFbHfw=(RadioButton)findViewById(R.id.rb_video_detail_fw_fb_hfw);
        mRbImgDetailFwFbHfw=(RadioButton)findViewById(R.id.rb_img_detail_fw_fb_hfw);
        mTvContentDetailFwFbHfw=(TextView)findViewById(R.id.tv_content_detail_fw_fb_hfw);
        mTvAdress=(TextView)findViewById(R.id.tv_adress);
        mClShare=(ConstraintLayout)findViewById(R.id.cl_share);
        // The radio listener and share dialog are wired only after every view above is bound.
        initListener();
    }
    private void initListener() {
        mRgDetailFwFbHfw.setOnCheckedChangeListener(this);
        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);

    }

    @Override
    public void initData() {
        // The presenter must exist before getData() runs, because getData sends the request
        // through it. getExtras() must not be null, so the screen expects to be started with the
        // content_id extra, as the list screen does.
        presenter = new ErShouFangDeatilPresenter(this);
        content_id= getIntent().getExtras().getString("content_id");
        organ_id= SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        getData();
        title();
        // ZhuxiaoDialog reports confirmation back through onSure().
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }
    /*初始化banner*/
    private void initBanner() {
        // Runs only when img_url is non-blank. The banner is bound to this activity's lifecycle
        // and does not loop automatically.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImgStrAdapter(listImg))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Opens the photo viewer at the tapped index and passes a fresh ArrayList
                        // copy of the URLs.
                        startActivity(FwPhotoLook.startPhotoLook(getTargetActivity(), position, new ArrayList<>(listImg)));
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The counter is one-based, so the second of four images reads 2/4.
                        mTvImgNumDetailFwFbHfw.setText((position+1)+"/"+listImg.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }
                })
                .isAutoLoop(false);
    }
    private void title(){
        setLeft();
        showV10(true);
        setTitle("详情");
        // The right icon opens the share dialog only if it exists and is not already showing.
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
    /*查看视频点击事件处理*/
    public void startVideoClick(View view) {
        // Reads mDataBean, which only getershoufangdetailSuccess sets. The video path is appended
        // to the media host, and the cover argument is derived from that same full URL by
        // StringUtil.getVideoImg.
        TikTokActivity.startActivty(getTargetActivity(), "http://img.media-host.example/"+ StringUtil.checkStringBlank(mDataBean.getVideo_url()),StringUtil.getVideoImg("http://img.media-host.example/"+mDataBean.getVideo_url()));
    }
    /**
     * Offline, only a toast is shown; no progress appears and no request is sent.
     */
    private void getData(){
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getershoufangdetail(StringUtil.checkStringBlank(content_id));
        }
    }
    /**
     * Null until a detail response with data arrives; SelShareClick checks it before building a
     * share card.
     */
    ErShouFangdetailModel.DataBean mDataBean;
    @Override
    public void getershoufangdetailSuccess(ErShouFangdetailModel listResp) {
        // A response without data leaves every view as laid out and only hides the progress.
        if (listResp.getData()!=null){
            mDataBean= listResp.getData();
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // The address joins dizhi and address with a hyphen, and the price is followed by its
            // unit; area and floor get fixed suffixes.
            mTvAdress.setText(StringUtil.checkStringBlank(mDataBean.getDizhi())+"-"+ StringUtil.checkStringBlank(mDataBean.getAddress()));
            mTvPrice.setText(StringUtil.checkStringBlank(mDataBean.getPrice())+ StringUtil.checkStringBlank(mDataBean.getDanwei()));
            mTvMianji.setText(StringUtil.checkStringBlank(mDataBean.getMianji())+"㎡");
            mTvLouceng.setText(StringUtil.checkStringBlank(mDataBean.getLouceng())+"层");
            mTvHuxing.setText(StringUtil.checkStringBlank(mDataBean.getHuxing()));
            mTvChaoxiang.setText(StringUtil.checkStringBlank(mDataBean.getChaoxiang()));
            mTvZhuangxiu.setText(StringUtil.checkStringBlank(mDataBean.getZhuangxiu()));
            // The year field is formatted by StringUtil.times with the pattern yyyy, then given a
            // fixed suffix.
            mTvNiandai.setText(StringUtil.times(mDataBean.getNiandai(),"yyyy")+"年");
            mTvFangwuLeixing.setText(StringUtil.checkStringBlank(mDataBean.getFangwuleixing()));

            // With no video, the video radio button is hidden and the image one is checked.
            // Checking it also fires onCheckedChanged with the image id, which sets the same
            // visibilities as this branch.
            if (StringUtil.isBlank(mDataBean.getVideo_url())){
                mRbVideoDetailFwFbHfw.setVisibility(View.GONE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setChecked(true);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
                mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
                mBanner.setVisibility(View.VISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
            }else {
                // With a video, both buttons show, and the cover with its play icon fills the
                // media area. The banner and counter are made INVISIBLE, which keeps their space
                // for a later switch to images.
                mRbVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setVisibility(View.VISIBLE);
                mRbImgDetailFwFbHfw.setChecked(false);
                mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.INVISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
            }
            // The cover image is loaded in both modes, so switching to video later needs no new
            // load.
            GlideUtils.loadImageViewHfw(getTargetActivity(), StringUtil.checkStringBlank(mDataBean.getCoverimg()), mIvVideoDetailFwFbHfw);
            if (!StringUtil.isBlank(listResp.getData().getImg_url())){
                // The string is split on commas into a fixed-size list; "a.jpg,b.jpg" gives two
                // entries, and the counter starts at 1/2.
                listImg= Arrays.asList(listResp.getData().getImg_url().split("\\,"));
                initBanner();
                mTvImgNumDetailFwFbHfw.setText("1/"+listImg.size());
            }
            mTvContentDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getDetail()));
        }
        hideProgress();
    }
    @Override
    public void jsy_delcontentmsgSuccess(BaseBean baseReq) {
        // Result code 11, set before closing, tells ErShouFangActivity to remove the row it
        // opened.
        setResult(11);
        hideProgress();
        closeActivity();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The video choice hides the banner with INVISIBLE, keeping its space, while the image
        // choice removes the video views with GONE.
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
    public void SelShareClick(String feedback_id) {
        fuwuDetailShareDialog.dismiss();
        // Only "wx_share" and "del_share" act. Any other id just dismisses the dialog. The share
        // card, whose thumbnail is a bitmap snapshot of mClShare, is built only for a share once
        // mDataBean is set; delete works before that.
        if (feedback_id.equals("wx_share") && mDataBean != null) {
            // The web link and the setPath query both end with the same content id, so both point
            // to this listing.
            UMMin umMin = new UMMin("https://www.share-site.example/page/#/"+StringUtil.checkStringBlank(mDataBean.getContent_id()));
            umMin.setTitle(StringUtil.checkStringBlank(mDataBean.getTitle()));
            umMin.setThumb(new UMImage(getTargetActivity(), Utils.compressImage(Utils.createViewBitmap(mClShare))));
            umMin.setDescription("想看更多本地信息，请下载示例网APP");
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            umMin.setPath("pages/detail/oldhousedetail?id="+StringUtil.checkStringBlank(mDataBean.getContent_id()));
            // The outcome of the share is reported through umShareListener as a toast.
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(umMin)
                    .setCallback(umShareListener).share();
        } else if (feedback_id.equals("del_share")) {
            // setContent runs after show(), so the prompt and button label are set each time the
            // dialog opens.
            if (zhuxiaoDialog != null) {
                if (!zhuxiaoDialog.isShowing()) {
                    zhuxiaoDialog.show();
                    zhuxiaoDialog.setContent("确定删除吗？","确定");
                }
            }
        }
    }

    @Override
    public void onSure() {
        // Online, the delete request carries content_id, organ_id and cate_id, and its success
        // arrives in jsy_delcontentmsgSuccess.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else {
            presenter.jsy_delcontentmsg(StringUtil.checkStringBlank(content_id),organ_id,cate_id);
        }
    }
    /**
     * Initialised with the activity, so it exists before any share starts. onStart does nothing;
     * each of the other three callbacks shows a toast.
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
            showToast("失败" );
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("取消了");
        }
    };

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy(), so neither stays attached to the
        // window of a finished activity.
        if (fuwuDetailShareDialog != null) {
            fuwuDetailShareDialog.dismiss();
        }
        if (zhuxiaoDialog!=null){
            zhuxiaoDialog.dismiss();
        }
        super.onDestroy();
    }
}
