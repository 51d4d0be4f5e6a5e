/*
 * Shows a course detail page whose body is an X5 WebView and whose lower half is a two-tab pager.
 * The course id from the intent and the stored user id go to the presenter. The detail callback
 * then loads the course's H5 URL and builds the tabs. The first time page progress reaches 100, a
 * status other than "1" starts a countdown of the course length. When the countdown ends, the time
 * is reported back, and a successful report makes the title-bar back button return a result code.
 * Injected JavaScript routes image taps through the "imagelistener" bridge to a photo viewer, and
 * `ChromeClient` handles full-screen custom views.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiaoxiFragmentPagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PhotolookModel;
import com.obvotra.jsyapp.bean.ZhkcinfoModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.ZhdjinfoContract;
import com.obvotra.jsyapp.fragment.KcinfoFragment;
import com.obvotra.jsyapp.fragment.XiangguankcFragment;
import com.obvotra.jsyapp.presenter.ZhdjinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.CountDown;
import com.obvotra.jsyapp.view.photoview.DjPhotoLook;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZhdjinfoswzActivity extends BaseTitleZhdjActivity<ZhdjinfoContract.ZhdjinfoPresenter> implements ZhdjinfoContract.ZhdjinfoView<ZhdjinfoContract.ZhdjinfoPresenter> {

    /**
     * Intent extra key written by startInstance and read back in getData.
     */
    public static final String ZHKC_COURSE_ID = "course_id";
    private WebView mWvWz;

    private TabLayout mTabZhkcInfo;
    private ViewPager mVpContent;

    private XiaoxiFragmentPagerAdapter mAdapter;
    ZhkcinfoModel.DataBean mDataBean;
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    private String mCourseId = "";
    private String mUserId = "";
    /**
     * Status copied from the detail response; only the value "1" stops the study countdown from
     * starting.
     */
    private String mStatued = "0";
    private String url = "";
    private String studyTime = "";
    private RelativeLayout mRlStudyTime;
    private RelativeLayout mRlPartents;
    private CountDown mStudyTimer;
    /**
     * Set only by a successful study-time report; back() reads it to decide whether to set a
     * result.
     */
    private boolean mIsStudy = false;
    /**
     * Keeps the countdown to a single start, since onProgressChanged can reach 100 again on every
     * page loaded in this WebView.
     */
    private boolean canStart = true;
    /**
     * Runs the delayed JavaScript injection; onDestroy clears its pending callbacks.
     */
    private final Handler mHandler = new Handler();

    /**
     * Only builds the Intent; the caller has to start it.
     */
    public static Intent startInstance(Context context, String course_id) {
        Intent intent = new Intent(context, ZhdjinfoswzActivity.class);
        intent.putExtra(ZHKC_COURSE_ID, course_id);
        return intent;
    }

    @Override
    public void initView() {
        mWvWz = findViewById(R.id.wv_wz);
        mTabZhkcInfo = findViewById(R.id.tab_zhkc_info);
        mVpContent = findViewById(R.id.vp_content);
        mRlStudyTime = findViewById(R.id.rl_study_time);
        mStudyTimer = findViewById(R.id.study_timer);
        mRlPartents = findViewById(R.id.rl_partents);
    }


    @Override
    public void initData() {
        // The presenter must exist before getData, because getData calls it.
        presenter = new ZhdjinfoPresenter(this);
        title();
        getData();
    }

    private void title() {
        setTitle("详情");
        setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * Called from the title bar's left button; the result code is set only after a study-time
     * report has succeeded.
     */
    private void back() {
        if (mIsStudy) {
            setResult(NewConstans.ZHKC_STUDY_WZ_RESULT);
        }
        closeActivity();
    }

    /**
     * The course id can be null if the extra is missing. Without a network, only a toast is shown,
     * so no progress indicator appears and no request is sent.
     */
    private void getData() {
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra(ZHKC_COURSE_ID);
            mUserId = SharePreferencesUtil.getString(this, "user_id");
        }
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getAppCourseDetail(mCourseId, mUserId);
        }
    }

    /**
     * Appends to titles and fragments rather than replacing them, and dereferences mDataBean, so
     * it must run only after a non-null detail has been stored.
     */
    private void tab() {
        titles.add("课程介绍");
        titles.add("相关课程");
        mTabZhkcInfo.addTab(mTabZhkcInfo.newTab().setText(titles.get(0)));// 添加tab选项
        mTabZhkcInfo.addTab(mTabZhkcInfo.newTab().setText(titles.get(1)));// 添加tab选项
        fragments.add(KcinfoFragment.newInstance(mDataBean.getDescirbe()));
        fragments.add(XiangguankcFragment.newInstance(mDataBean.getCourse_id(), mDataBean.getClassify_id()));
        mAdapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mVpContent.setAdapter(mAdapter);
        mTabZhkcInfo.setupWithViewPager(mVpContent);
    }

    @Override
    public void getupdateStudyTimeSuccess(BaseBean baseBean) {
        showToast(baseBean.getMsg());
        mIsStudy = true;
    }

    @Override
    public void getupdateStudyTimeError() {
        finish();
    }

    @Override
    public void getAppCourseDetailSuccess(ZhkcinfoModel zhkcinfoModel) {
        if (zhkcinfoModel.getData() != null) {
            mDataBean = zhkcinfoModel.getData();
            // studyTime is later passed to Long.parseLong in startTime, so a non-blank length must
            // be a plain integer string or the timer start throws.
            studyTime = StringUtil.checkStringBlank(mDataBean.getLength());
            mStatued = StringUtil.checkStringBlank(mDataBean.getStatus());
            url = StringUtil.checkStringBlank(mDataBean.getCourseh5());
        }
        hideProgress();
        // 初始化webview设置
        webView();
        if (mDataBean != null) {
            tab();
        }
    }

    /**
     * Configures the WebView, attaches the clients and the JavaScript bridge, then loads url. A
     * blank url is passed through checkStringBlank.
     */
    private void webView() {
        StringUtil.webTeSet(mWvWz);
        mWvWz.setWebChromeClient(new ChromeClient());
        mWvWz.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mWvWz != null) {
                    mWvWz.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError
                    (WebView
                             webView, SslErrorHandler
                             sslErrorHandler, SslError
                             sslError) {
                // The load is cancelled on any SSL error, so a page with a certificate problem
                // does not display.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Above API 23, the page-finished event also hides progress and injects the image
                // handler. On other versions, only the progress-100 path in ChromeClient injects
                // it.
                if (Build.VERSION.SDK_INT > 23) {
                    hideProgress();
                    addImageClickListener(webView);//待网页加载完全后设置图片点击的监听方法
                }
                // Network image loading is switched on each time a page finishes.
                mWvWz.getSettings().setBlockNetworkImage(false);
            }
        });
        // The name "imagelistener" must match window.imagelistener in the injected script, or
        // image taps call nothing.
        mWvWz.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        mWvWz.loadUrl(StringUtil.checkStringBlank(url));
    }

    /**
     * Shows the timer bar and counts down from the course length. Note that the report sends
     * mDataBean.getLength() as given, not the checked studyTime.
     */
    private void startTime() {
        if (StringUtil.isBlank(studyTime)) {
            return;
        }
        mRlStudyTime.setVisibility(View.VISIBLE);
        mStudyTimer.initTime(Long.parseLong(studyTime));
        mStudyTimer.reStart();
        mStudyTimer.setOnTimeCompleteListener(new CountDown.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                mRlStudyTime.setVisibility(View.GONE);
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    presenter
                            .getupdateStudyTime
                                    (mUserId
                                            , mCourseId
                                            , mDataBean.getLength());
                }
            }
        });
    }


    // 正文html的图片无法直接响应点击事件，需要注入js函数监听
    private void addImageClickListener(final WebView webView) {

        // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        mHandler.postDelayed(new Runnable() {
            // Runs 500 ms after posting. The script first gathers every img src into an array, so
            // each tap passes both the tapped src and the full list. Injecting twice is harmless,
            // because assigning onclick replaces the earlier handler rather than adding a second
            // one.
            public void run() {
                webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\");  var array=new Array();  for(var j=0;j<objs.length;j++){ array[j]=objs[j].src; }  for(var i=0;i<objs.length;i++)  {  objs[i].onclick=function()    {      window.imagelistener.openImage(this.src,array);    }  }})()");
            }
        }, 500);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed along with the activity.
        mWvWz.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWvWz.onResume();
    }


    @Override
    public void onBackPressed() {
        // Back steps through the WebView's own history before leaving the page.
        if (mWvWz.canGoBack()) {
            mWvWz.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Pending injections are removed first, so the delayed loadUrl cannot reach a destroyed
        // WebView. Loading is then stopped and the WebView torn down before super.onDestroy.
        mHandler.removeCallbacksAndMessages(null);
        mWvWz.stopLoading();
        mWvWz.getSettings().setJavaScriptEnabled(false);
        mWvWz.clearHistory();
        mWvWz.removeAllViews();
        mWvWz.destroy();
        super.onDestroy();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zhdjwzinfo;
    }


    /**
     * Reacts to load progress and swaps full-screen custom views in and out of mRlPartents.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // At 100, the image handler is injected again, and the countdown starts at most once,
            // gated by mStatued and canStart.
            if (i == 100) {
                addImageClickListener(webView);
                if (!mStatued.equals("1")
                        && canStart) {
                    startTime();
                    canStart = false;
                }
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // 如果一个视图已经存在，那么立刻终止
            super.onShowCustomView(view, callback);
            // Only one custom view is shown at a time; a second request is told to hide straight
            // away.
            if (mCustomView != null) {
                callback.onCustomViewHidden();

                return;
            }
            this.mCustomView = view;
            mRlPartents.addView(this.mCustomView);
            mRlPartents.setBackgroundResource(android.R.color.black);
            this.mCustomViewCallback = callback;
            isShowTitle(false);
            // The orientation toggles: landscape becomes portrait, and any other requested value
            // becomes landscape.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                getTargetActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getTargetActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible even when no custom view is showing.
            mWvWz.setVisibility(View.VISIBLE);
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mRlPartents.removeView(mCustomView);
            // The callback is told the view is hidden before the field is cleared and the title
            // restored.
            mCustomViewCallback.onCustomViewHidden();

            mCustomView = null;
            isShowTitle(true);
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                getTargetActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getTargetActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            super.onHideCustomView();
        }
    }

    /**
     * Rebuilt on every openImage call from the list that the script passes in.
     */
    private List<PhotolookModel> wvImgList;

    /**
     * Exposed to page JavaScript under the name "imagelistener".
     */
    public class MJavascriptInterface {
        private Context mContext;
        private static final String TAG = "MJavascriptInterface";

        public MJavascriptInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        //点击的图片url及其列表url
        public void openImage(String img, String[] urllist) {
            List<String> imgs = Arrays.asList(urllist);
            // Falls back to the first image when the tapped src is not in the list. For example,
            // list [a, b, c] with img b gives 1, and img d gives 0.
            int index = imgs.indexOf(img) < 0 ? 0 : imgs.indexOf(img);
            wvImgList = new ArrayList<>();
            for (String str : imgs) {
                // Each entry has empty title and text and the course creation time, so mDataBean
                // must already be set.
                wvImgList.add(new PhotolookModel(str, "", "", mDataBean.getCreate_time()));
            }
            startActivity(DjPhotoLook.newInstance(getTargetActivity(), index, wvImgList, false));
        }
    }

}
