/*
 * Shows one new-house listing, fetched by the content_id passed in the starting Intent. The screen
 * has a switch between a video cover and an image banner, a two-column grid of floor-plan images,
 * and a title-bar menu for sharing or deleting. initView builds the views, the share dialog and
 * the grid adapter; initData creates the presenter, requests the detail and sets up the title bar.
 * getxinfangdetailSuccess stores the result in mDataBean, which the video and share code read
 * afterwards. Deleting runs from the menu through a confirmation dialog to
 * presenter.jsy_delcontentmsg, and its success callback returns result 11 to the caller and closes
 * the screen.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BannerImgStrAdapter;
import com.obvotra.jsyapp.adapter.HuXingAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.XinFangDetailModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.XinFangFangDeatilContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.XinFangFangDeatilPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;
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

/*
 *新房详情
 * */
public class XinFangFangDeatilActivity extends BaseTitleActivity<XinFangFangDeatilContract.XinFangFangDeatilPresenter> implements XinFangFangDeatilContract.XinFangFangDeatilView<XinFangFangDeatilContract.XinFangFangDeatilPresenter>,FuwuDetailShareDialog.OnClickSelShare, RadioGroup.OnCheckedChangeListener, ZhuxiaoDialog.OnSureListener {
    private TextView mTvTitleDetailFwFbHfw;
    private TextView mTvPrice;
    private TextView mTvKaipan;
    private TextView mTvJianmian;
    private TextView mTvLvhua;
    private TextView mTvWuyefei;
    private TextView mTvLoupanAdress;
    private TextView mTvShoulouAdress;
    private Banner mBanner;
    private TextView mTvImgNumDetailFwFbHfw;
    private ImageView mIvVideoPlayDetailFwFbHfw;
    private RadioGroup mRgDetailFwFbHfw;
    private RadioButton mRbVideoDetailFwFbHfw;
    private RadioButton mRbImgDetailFwFbHfw;
    FuwuDetailShareDialog fuwuDetailShareDialog;
    private ZhuxiaoDialog zhuxiaoDialog;
    private LinearLayout mLlShare;
    private RecyclerView mRcHuxing;
    private HuXingAdapter mHuXingAdapter;
    private ImageView mIvVideoDetailFwFbHfw;

    /**
     * Stays null until the detail request succeeds. startVideoClick and the share branch read it.
     */
    XinFangDetailModel.DataBean mDataBean;
    /**
     * Image URLs for the banner, filled by splitting the comma-separated img_url field of the
     * detail.
     */
    private List<String> listImg = new ArrayList<>();
    private String content_id="";
    private String organ_id="";
    /**
     * Fixed category value sent with the delete request, alongside content_id and organ_id.
     */
    private String cate_id = "9";

    @Override
    public void initView() {
        mLlShare = findViewById(R.id.ll_share);
        mTvTitleDetailFwFbHfw = findViewById(R.id.tv_title_detail_fw_fb_hfw);
        mTvPrice = findViewById(R.id.tv_price);
        mTvKaipan = findViewById(R.id.tv_kaipan);
        mTvJianmian = findViewById(R.id.tv_jianmian);
        mTvLvhua = findViewById(R.id.tv_lvhua);
        mTvWuyefei = findViewById(R.id.tv_wuyefei);
        mTvLoupanAdress = findViewById(R.id.tv_loupan_adress);
        mTvShoulouAdress = findViewById(R.id.tv_shoulou_adress);
        mBanner = findViewById(R.id.banner);
        mTvImgNumDetailFwFbHfw = findViewById(R.id.tv_img_num_detail_fw_fb_hfw);
        mIvVideoDetailFwFbHfw = findViewById(R.id.iv_video_detail_fw_fb_hfw);
        mIvVideoPlayDetailFwFbHfw = findViewById(R.id.iv_video_play_detail_fw_fb_hfw);
        mRgDetailFwFbHfw = findViewById(R.id.rg_detail_fw_fb_hfw);
        mRbVideoDetailFwFbHfw = findViewById(R.id.rb_video_detail_fw_fb_hfw);
        mRbImgDetailFwFbHfw = findViewById(R.id.rb_img_detail_fw_fb_hfw);
        mRcHuxing = findViewById(R.id.rc_huxing);

        // Changes to the video/image toggle are handled by onCheckedChanged below.
        mRgDetailFwFbHfw.setOnCheckedChangeListener(this);

        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);

        // Tapping a floor-plan image opens a picture viewer at that position, over the adapter's
        // media list.
        mHuXingAdapter = new HuXingAdapter(this, new HuXingAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, List<LocalMedia> selectList) {
               Utils.ckPicture(XinFangFangDeatilActivity.this,position,selectList);
            }
        });
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        mRcHuxing.setLayoutManager(manager);// 每行显示2张图片
        // Two columns with 10 dp spacing, matching the span count of the layout manager above.
        mRcHuxing.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(this, 10f), false));
        mRcHuxing.setAdapter(mHuXingAdapter);
    }

    @Override
    public void initData() {
        presenter = new XinFangFangDeatilPresenter(this);
        // Requires the starting Intent to carry extras with "content_id"; the list screen puts it
        // there.
        content_id = getIntent().getExtras().getString("content_id");
        organ_id = SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        // Requests the detail before the title bar is set up; the response arrives later in
        // getxinfangdetailSuccess.
        getData();
        title();
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
    }

    private void initBanner() {
        // Runs on each successful detail load that has images. The banner shows listImg, does not
        // loop on its own, and ties itself to this activity's lifecycle.
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImgStrAdapter(listImg))//添加适配器
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The viewer gets a new ArrayList copy of the URLs and starts at the
                        // tapped position.
                        startActivity(FwPhotoLook.startPhotoLook(getTargetActivity(), position, new ArrayList<>(listImg)));
                    }

                }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is updated while scrolling and shows position + 1 over the total.
                // For the second of three images it reads "2/3".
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
        // The right-hand icon opens the share/delete dialog and skips showing it when it is
        // already visible.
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
     * 开启视频播放
     */
    public void startVideoClick(View v) {
        // Builds the play URL by putting the fixed media host in front of video_url, and derives
        // the thumbnail from the same URL. It relies on mDataBean having been set by
        // getxinfangdetailSuccess.
        TikTokActivity.startActivty(getTargetActivity(), "http://img.media-host.example/" + StringUtil.checkStringBlank(mDataBean.getVideo_url()), StringUtil.getVideoImg("http://img.media-host.example/" + mDataBean.getVideo_url()));
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Without a connection a toast is shown and no progress indicator is started, so there is
        // nothing to hide.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        showProgress();
        presenter.getxinfangdetail(StringUtil.checkStringBlank(content_id));
    }

    @Override
    public void getxinfangdetailSuccess(XinFangDetailModel bean) {
        // A response with null data only hides the progress indicator and leaves the screen
        // unfilled.
        if (bean.getData() != null) {
            mDataBean = bean.getData();
            mTvTitleDetailFwFbHfw.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // The money, area and fee fields are joined with fixed units. For example,
            // jianmian_start 80 and jianmian_end 120 show "80-120㎡".
            mTvKaipan.setText(StringUtil.times(mDataBean.getKaipan_time(),"yyyy-MM-dd"));
            mTvPrice.setText(StringUtil.checkStringBlank(mDataBean.getPrice())+StringUtil.checkStringBlank(mDataBean.getDanwei()));
            mTvLvhua.setText(StringUtil.checkStringBlank(mDataBean.getLvhualv())+"%");
            mTvJianmian.setText(StringUtil.checkStringBlank(mDataBean.getJianmian_start())+"-"+StringUtil.checkStringBlank(mDataBean.getJianmian_end())+"㎡");
            mTvLoupanAdress.setText(StringUtil.checkStringBlank(mDataBean.getDizhi())+"-"+StringUtil.checkStringBlank(mDataBean.getLoupanaddress()));
            mTvShoulouAdress.setText(StringUtil.checkStringBlank(mDataBean.getAddress()));
            mTvWuyefei.setText(StringUtil.checkStringBlank(mDataBean.getWuyefei())+"元/平米/月");
            // Without a video, only the image tab is offered and it is pre-checked, so the banner
            // shows. With a video, the video cover shows first and the banner is made INVISIBLE,
            // keeping its space. These are the same states onCheckedChanged applies when the user
            // switches tabs.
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
                mRbImgDetailFwFbHfw.setChecked(false);
                mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
                mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
                mBanner.setVisibility(View.INVISIBLE);
                mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
            }

            // The cover image is loaded even while hidden, so it is ready when the user switches
            // to the video tab.
            GlideUtils.loadImageViewHfw(getTargetActivity(), StringUtil.checkStringBlank(mDataBean.getCoverimg()), mIvVideoDetailFwFbHfw);

            if (!StringUtil.isBlank(bean.getData().getImg_url())) {
                // Splits on commas, so "a.jpg,b.jpg,c.jpg" gives three banner images and the
                // counter starts at "1/3". Arrays.asList returns a fixed-size list, which the
                // banner only reads.
                listImg = Arrays.asList(bean.getData().getImg_url().split("\\,"));
                initBanner();
                mTvImgNumDetailFwFbHfw.setText("1/"+listImg.size());
            }

            // The floor-plan grid gets the huxing list from the same response.
            mHuXingAdapter.newModel(bean.getData().getHuxing());

        }

        hideProgress();
    }

    @Override
    public void jsy_delcontentmsgSuccess(BaseBean bean) {
        // Result 11 makes the list screen remove the row it opened, without reloading.
        setResult(11);
        hideProgress();
        closeActivity();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_xinfang_detail;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The video tab shows the cover and play button and hides the banner and counter. The
        // image tab does the reverse, setting the video views to GONE and the banner to VISIBLE.
        if (id == R.id.rb_video_detail_fw_fb_hfw) {
            mIvVideoDetailFwFbHfw.setVisibility(View.VISIBLE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.INVISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.INVISIBLE);
        } else if (id == R.id.rb_img_detail_fw_fb_hfw) {
            mIvVideoDetailFwFbHfw.setVisibility(View.GONE);
            mIvVideoPlayDetailFwFbHfw.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            mTvImgNumDetailFwFbHfw.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reports the outcome of a share with a short toast; the start event is ignored.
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
    public void SelShareClick(String mShrareFlag) {
        // The dialog is closed first, whatever the flag is.
        fuwuDetailShareDialog.dismiss();
        // Only "wx_share" and "del_share" are acted on; any other flag does nothing more. The
        // share message reads mDataBean, so it is only built for a share once the detail has
        // loaded; delete works before that.
        if (mShrareFlag.equals("wx_share") && mDataBean != null) {
            // 兼容低版本的网页链接
            UMMin umMin = new UMMin("https://www.share-site.example/m/#/" + StringUtil.checkStringBlank( mDataBean.getContent_id()));
            // 小程序消息title
            umMin.setTitle(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // 小程序消息封面图片
            umMin.setThumb(new UMImage(getTargetActivity(), Utils.compressImage(Utils.createViewBitmap(mLlShare))));
            // 小程序消息描述
            umMin.setDescription("想看更多本地信息，请下载示例网APP");
            // 小程序原始id,在微信平台查询
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            // 小程序页面路径
            umMin.setPath("pages/detail/newhousedetail?id="+ StringUtil.checkStringBlank( mDataBean.getContent_id()));
            // Sends the mini-program card built above to the WEIXIN platform, and results go to
            // umShareListener.
            new ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(umMin)
                    .setCallback(umShareListener)
                    .share();
        } else if (mShrareFlag.equals("del_share")) {
            // The confirmation is shown only when it is not already on screen; the delete itself
            // runs from onSure.
            if (zhuxiaoDialog != null) {
                if (!zhuxiaoDialog.isShowing()) {
                    zhuxiaoDialog.show();
                    zhuxiaoDialog.setContent("确定删除吗？", "确定");
                }
            }
        }
    }

    @Override
    public void onSure() {
        // Confirming the delete checks connectivity first, and with no network only a toast is
        // shown. Success is reported to jsy_delcontentmsgSuccess.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        presenter.jsy_delcontentmsg(StringUtil.checkStringBlank(content_id), organ_id, cate_id);
    }


    @Override
    protected void onDestroy() {

        // Both dialogs are dismissed before the activity is torn down, so no dialog window
        // outlives it.
        if (fuwuDetailShareDialog != null) {
            fuwuDetailShareDialog.dismiss();
        }

        if (zhuxiaoDialog != null) {
            zhuxiaoDialog.dismiss();
        }
        super.onDestroy();
    }



}
