/*
 * Shows one recruitment posting and lets its owner share it to a WeChat mini program or delete it.
 * initView reads the launch extras and creates the presenter, then initData asks the presenter for
 * the detail by content id. recruitDetailSuccess fills the visible views and, through
 * setShareContent, a second set of views that is drawn into a bitmap to serve as the share
 * thumbnail. The title-bar button opens a share dialog whose choice arrives in SelShareClick.
 * Delete goes through a confirm dialog and onSure to the presenter, and on success the result code
 * 201 is returned to the launching list.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RecruitDetailModel;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.contract.HfwRecruitDetailContract;
import com.obvotra.jsyapp.dialog.FuwuDetailShareDialog;
import com.obvotra.jsyapp.dialog.ZhuxiaoDialog;
import com.obvotra.jsyapp.presenter.HfwRecruitDetailPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.link.foldtextviewlibrary.FoldTextView;
import com.luck.picture.lib.utils.DensityUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * 实用逻辑梳理：
 * 关闭状态，不可分享，
 */

public class HfwRecruitDetailActivity extends BaseTitleActivity<HfwRecruitDetailContract.HfwRecruitDetailPresenter> implements HfwRecruitDetailContract.HfwRecruitDetailView<HfwRecruitDetailContract.HfwRecruitDetailPresenter>, FuwuDetailShareDialog.OnClickSelShare, ZhuxiaoDialog.OnSureListener {
    private ConstraintLayout cl;
    private ConstraintLayout clShareCapture;
    private TextView mTvTitleRd;
    private TextView mTvYueXin;
    private TextView mTvZhiWei;
    private TextView mTvContent;
    private FoldTextView mFtvFuliRd;
    private TextView mTvZhiweiMiaosu;
    private ImageView mIvCover;
    private ImageView mIv2;
    private TextView mTvAddress;
    private View mV2;
    /**
     * Built in initView with the fixed option list; its choice comes back through SelShareClick.
     */
    FuwuDetailShareDialog fuwuDetailShareDialog;
    private LinearLayout clShareCapture1;
    private TextView tvTitleRd1;
    private TextView tvYueXin1;
    private TextView tvZhiWei1;
    private TextView tvContent1;
    private TextView ftvFuliRd1;
    private TextView tvZhiweiMiaosu1;
    private View v11;
    private ImageView iv11;
    private TextView tv11;
    AlertDialog mPermissionDialog;

    /**
     * mContentId is used to load the detail and mRecruitId to delete; both stay empty strings when
     * the launching intent lacks the extra.
     */
    private String mContentId = "";
    private String mRecruitId = "";
    /**
     * Extra keys shared by startInstance, which writes them, and initView, which reads them.
     */
    private static String RECRUIT_CONTENT_ID = "recruit_content_id";
    private static String RECRUIT_ID = "recruit_id";
    /**
     * Null until recruitDetailSuccess receives data; ivPlayClick and the share branch check it
     * before use.
     */
    RecruitDetailModel.DataBean mDataBean;
    private static String RECRUIT_IS_SHARE = "recruit_is_share";
    /**
     * Holds the list item's status, where "0" marks a closed posting; it stays null if the intent
     * carries no such extra.
     */
    private String mRecruitIsShare;
    private ZhuxiaoDialog zhuxiaoDialog;


    @Override
    public int setContentView() {
        return R.layout.activity_recruit_detail;
    }

    @Override
    public void initView() {
        cl = (ConstraintLayout) findViewById(R.id.cl);
        clShareCapture = (ConstraintLayout) findViewById(R.id.cl_share_capture);
        mTvTitleRd = (TextView) findViewById(R.id.tv_title_rd);
        mTvYueXin = (TextView) findViewById(R.id.tv_yue_xin);
        mTvZhiWei = (TextView) findViewById(R.id.tv_zhi_wei);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mFtvFuliRd = (FoldTextView) findViewById(R.id.ftv_fuli_rd);
        mTvZhiweiMiaosu = (TextView) findViewById(R.id.tv_zhiwei_miaosu);
        mIvCover = (ImageView) findViewById(R.id.iv_cover);
        mIv2 = (ImageView) findViewById(R.id.iv2);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mV2 = findViewById(R.id.v2);
        clShareCapture1 = (LinearLayout) findViewById(R.id.cl_share_capture1);
        tvTitleRd1 = (TextView) findViewById(R.id.tv_title_rd1);
        tvYueXin1 = (TextView) findViewById(R.id.tv_yue_xin1);
        tvZhiWei1 = (TextView) findViewById(R.id.tv_zhi_wei1);
        tvContent1 = (TextView) findViewById(R.id.tv_content1);
        ftvFuliRd1 = (TextView) findViewById(R.id.ftv_fuli_rd1);
        v11 = findViewById(R.id.v11);
        iv11 = (ImageView) findViewById(R.id.iv11);
        tv11 = (TextView) findViewById(R.id.tv11);
        tvZhiweiMiaosu1 = (TextView) findViewById(R.id.tv_zhiwei_miaosu1);
        fuwuDetailShareDialog = new FuwuDetailShareDialog(getTargetActivity(), YingYongModel.getFuwuDetailShareData());
        fuwuDetailShareDialog.setOnClickSelShare(this);
        // Created here because initData, which runs after initView, calls the presenter at once.
        presenter = new HfwRecruitDetailPresenter(this);

        // Each extra replaces the default only when present, so a missing extra never overwrites a
        // field with null.
        if (getIntent().getStringExtra(RECRUIT_CONTENT_ID) != null) {
            mContentId = getIntent().getStringExtra(RECRUIT_CONTENT_ID);
        }
        if (getIntent().getStringExtra(RECRUIT_ID) != null) {
            mRecruitId = getIntent().getStringExtra(RECRUIT_ID);
        }
        if (getIntent().getStringExtra(RECRUIT_IS_SHARE) != null) {
            mRecruitIsShare = getIntent().getStringExtra(RECRUIT_IS_SHARE);
        }

    }

    @Override
    public void initData() {
        title();
        mFtvFuliRd.setText("");
        zhuxiaoDialog = new ZhuxiaoDialog(getTargetActivity());
        zhuxiaoDialog.setOnSureListener(this);
        // When offline, only a toast is shown and no request is made, so the views keep their
        // layout defaults and mDataBean stays null.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.recruitDetail(mContentId);
        }
    }

    private void title() {
        setLeft();
        setTitle("详情");
        setRightImg(R.mipmap.ic_fw_detail_title_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The isShowing check stops a second tap from showing the dialog again while it is
                // open.
                if (fuwuDetailShareDialog != null && !fuwuDetailShareDialog.isShowing()) {
                    fuwuDetailShareDialog.show();
                }
            }
        });
    }


    @Override
    public void recruitDetailSuccess(RecruitDetailModel mRecruitDetailModel) {
        // A response without data changes nothing: mDataBean keeps its old value and no views are
        // filled.
        if (mRecruitDetailModel.getData() != null) {
            mDataBean = mRecruitDetailModel.getData();
            mTvTitleRd.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // The salary "面议" is shown as it is; any other value gets "/月" appended, so "5000"
            // becomes "5000/月".
            if ("面议".equals(StringUtil.checkStringBlank(mDataBean.getSalary()))) {
                mTvYueXin.setText(StringUtil.checkStringBlank(mDataBean.getSalary()));
            } else {
                mTvYueXin.setText((StringUtil.checkStringBlank(mDataBean.getSalary()) + "/月"));
            }
            mTvZhiWei.setText(StringUtil.checkStringBlank(mDataBean.getPosition()));
            // A count such as "3" becomes "3人", but the value "若干人" is kept as it is so it does
            // not end in a doubled "人".
            String num = StringUtil.checkStringBlank(mDataBean.getPeople_num()) + "人";
            String rc;
            if ("若干人".equals(StringUtil.checkStringBlank(mDataBean.getPeople_num()))) {
                rc = StringUtil.checkStringBlank(mDataBean.getPeople_num());
            } else {
                rc = num;
            }
            String gzjy = StringUtil.checkStringBlank(mDataBean.getWork_year());
            String xl = StringUtil.checkStringBlank(mDataBean.getEducation());
            // Joins count, experience and education with "、", for example "招3人、3年、本科".
            mTvContent.setText("招" + rc + "、" + gzjy + "、" + xl);
            mFtvFuliRd.setText("福利待遇：" + StringUtil.checkStringBlank(mDataBean.getWelfare()));
            mTvZhiweiMiaosu.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));

            // With no cover image, the cover, the iv2 image and the v2 view are all hidden;
            // otherwise a path without "http" anywhere in it gets the fixed image host prefixed
            // before Glide loads it.
            if (StringUtil.isBlank(mDataBean.getCoverimg())) {
                mIvCover.setVisibility(View.GONE);
                mIv2.setVisibility(View.GONE);
                mV2.setVisibility(View.GONE);
            } else {
                String coverimg = StringUtil.checkStringBlank(mDataBean.getCoverimg());
                String loadImg;
                if (coverimg.contains("http")) {
                    loadImg = coverimg;
                } else {
                    loadImg = "http://img.localnews.example/" + coverimg;
                }
                GlideUtils.loadImageView(getTargetActivity(), loadImg, mIvCover);
            }
            mTvAddress.setText("工作地址：" + StringUtil.checkStringBlank(mDataBean.getWork_address()));
            // Called last, after mDataBean is set, because setShareContent reads it directly.
            setShareContent();
        }
    }

    /**
     * Repeats the salary, head-count and content rules of recruitDetailSuccess for the share copy,
     * so both places must change together; this copy shows no cover image.
     */
    private void setShareContent() {
        tvTitleRd1.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
        if ("面议".equals(StringUtil.checkStringBlank(mDataBean.getSalary()))) {
            tvYueXin1.setText(StringUtil.checkStringBlank(mDataBean.getSalary()));
        } else {
            tvYueXin1.setText((StringUtil.checkStringBlank(mDataBean.getSalary()) + "/月"));
        }
        tvZhiWei1.setText(StringUtil.checkStringBlank(mDataBean.getPosition()));
        String num = StringUtil.checkStringBlank(mDataBean.getPeople_num()) + "人";
        String rc;
        if ("若干人".equals(StringUtil.checkStringBlank(mDataBean.getPeople_num()))) {
            rc = StringUtil.checkStringBlank(mDataBean.getPeople_num());
        } else {
            rc = num;
        }
        String gzjy = StringUtil.checkStringBlank(mDataBean.getWork_year());
        String xl = StringUtil.checkStringBlank(mDataBean.getEducation());
        tvContent1.setText("招" + rc + "、" + gzjy + "、" + xl);
        ftvFuliRd1.setText("福利待遇：" + StringUtil.checkStringBlank(mDataBean.getWelfare()));
        tvZhiweiMiaosu1.setText(StringUtil.checkStringBlank(mDataBean.getDescribe()));
    }

    @Override
    public void recruitdelSuccess(BaseBean mBaseBean) {
        // Result 201 tells the list activity to remove the row it stored in curPostion.
        setResult(201);

        if (zhuxiaoDialog != null) {
            zhuxiaoDialog.dismiss();
        }
        closeActivity();
    }

    /**
     * Builds the video address the same way as the cover (the host is prefixed unless "http"
     * appears) and passes that one string as both arguments to TikTokActivity.
     */
    public void ivPlayClick(View view) {
        if (mDataBean == null) {
            return;
        }
        String video;
        if (StringUtil.checkStringBlank(mDataBean.getVideo()).contains("http")) {
            video = StringUtil.checkStringBlank(mDataBean.getVideo());
        } else {
            video = "http://img.localnews.example/" + StringUtil.checkStringBlank(mDataBean.getVideo());
        }
        TikTokActivity.startActivty(getTargetActivity(), video, video);
    }

    @Override
    public void SelShareClick(String type) {
        // 微信分享
        // Sharing needs the loaded detail. Delete needs just mRecruitId, so it works before that.
        if (type.equals("wx_share") && mDataBean != null) {
            // The mini-program page path carries the content id; setPath below repeats the same
            // path.
            UMMin umMin = new UMMin("pages/index/detail?id=" + StringUtil.checkStringBlank(mDataBean.getContent_id()));
            umMin.setTitle(StringUtil.checkStringBlank(mDataBean.getTitle()));
            // Draws the share copy of the views at screen width and height, then compresses the
            // bitmap to bytes for the thumbnail.
            Bitmap bitmap = Utils.createViewBitmap(clShareCapture1,
                    DensityUtil.getScreenWidth(getTargetActivity()), DensityUtil.getScreenHeight(getTargetActivity()));
            byte[] bytes = Utils.compressImageBytes(bitmap);

            UMImage img = new UMImage(getTargetActivity(), bytes);
            umMin.setThumb(img);
            umMin.setDescription("想看更多本地信息，请下载乡邻网APP");
            umMin.setUserName("YOUR_MINI_PROGRAM_ID");
            umMin.setPath("pages/index/detail?id=" + StringUtil.checkStringBlank(mDataBean.getContent_id()));

           // A posting whose status is "0" is not shared: the dialog is dismissed, a toast
           // explains the posting is closed, and the method returns before ShareAction.
           if(mRecruitIsShare.equals("0")){
               fuwuDetailShareDialog.dismiss();
               showToast("该职位已关闭");
               return;
           }
            // The outcome is reported to umShareListener.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin)
                    .setCallback(umShareListener).share();
        } else if (type.equals("del_share")) {
            // 删除
            if(zhuxiaoDialog!=null&&!zhuxiaoDialog.isShowing()){
                zhuxiaoDialog.show();
                zhuxiaoDialog.setContent("确定删除此招聘吗？","确定");
            }
        }
        // Runs for every choice that does not return early, including an unknown type and a share
        // tap made while mDataBean is still null.
        fuwuDetailShareDialog.dismiss();

    }

    /**
     * Only error and cancel are shown to the user; success is just logged and onStart does
     * nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("onResult: ", "成功了");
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
        // Confirm callback of the delete dialog; the status "-1" is the delete code, while the
        // list activity sends "0" and "1" to close and open, and the answer arrives in
        // recruitdelSuccess.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.recruitdel(mRecruitId, "-1");
        }
    }


    /**
     * Launches with request code 1, the code the list's onActivityResult checks before reading
     * results 200 and 201.
     */
    public static void startInstance(Activity context, String recruitContentId, String recruitId, String isShare) {
        Intent intent = new Intent(context, HfwRecruitDetailActivity.class);
        intent.putExtra(RECRUIT_CONTENT_ID, recruitContentId);
        intent.putExtra(RECRUIT_ID, recruitId);
        intent.putExtra(RECRUIT_IS_SHARE, isShare);
        context.startActivityForResult(intent, 1);

    }
}
