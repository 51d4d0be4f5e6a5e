/*
 * Shows a web page whose address comes from the "content_url" intent extra and opens a picture
 * viewer when an image on that page is tapped. Network images are blocked while the page loads.
 * When loading ends they are unblocked, and half a second later a script is injected that collects
 * every img src and routes each image's click to the "imagelistener" bridge. The bridge turns the
 * collected addresses into media entries and passes them, with the tapped index, to the viewer. A
 * chrome client moves full-screen video into the frame layout, and lifecycle callbacks pause,
 * resume and destroy the web view and clear any pending handler work.
 */
package com.obvotra.jsyapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZhaobiaojianxuninfoActivity extends BaseTitleActivity implements View.OnClickListener, View.OnLayoutChangeListener {

    private FrameLayout mFrameLayout;
    /**
     * The single web view: every load, history step and script injection goes through it.
     */
    private WebView mWvWenzang;
    /**
     * Created with the activity, so it posts to the thread that built it; only the delayed script
     * injection is queued on it, and onDestroy empties it.
     */
    private final Handler mHandler = new Handler();

    /**
     * The URL is stored under "content_url", the same key webView() reads back.
     */
    public static Intent newInstance(Context context,
                                     String contentUrl) {
        Intent intent = new Intent(context, ZhaobiaojianxuninfoActivity.class);
        intent.putExtra("content_url", contentUrl);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zbjxinfo;
    }

    @Override
    public void initView() {
        mFrameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        mWvWenzang = (WebView) findViewById(R.id.wv_wenzang);

    }

    @Override
    public void initData() {
        setLeft();
        setTitle("招标简讯");
        webView();

    }
    /**
     * Order matters here: settings and the bridge are in place before the first load, so the page
     * runs with JavaScript on and window.imagelistener already defined.
     */
    private void webView() {
        webSet(mWvWenzang);
        // The name "imagelistener" must match window.imagelistener in the injected script, or
        // clicks on images reach nothing.
        mWvWenzang.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
        mWvWenzang.setWebChromeClient(new ChromeClient());
        mWvWenzang.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded into this same view and true is returned, so navigation
                // stays inside the activity and the back key can walk the history.
                if(mWvWenzang != null) {
                    mWvWenzang.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so such a page is not shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                super.onPageStarted(view, url, icon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On SDK levels above 23 the image hook is also attached here, as well as at
                // progress 100 in ChromeClient, so the script can run twice; each run reassigns
                // onclick, so an image still ends up with one handler.
                if(Build.VERSION.SDK_INT > 23){
                    hideProgress();
                    addImageClickListener(view);
                }
                // 页面加载完成后再加载网络图片
                mWvWenzang.getSettings().setBlockNetworkImage(false);
            }
        });
        String url = StringUtil.checkStringBlank(getIntent().getStringExtra("content_url"));

        mWvWenzang.loadUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //监听横竖屏切换，切换时给对应的Activity设置全屏和取消全屏的flag，充分利用屏幕空间。
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    /**
     * 为WEBVIEW中的图片添加点击响应事件
     */
    private void addImageClickListener(final WebView webView) {
        // The 500 ms delay lets the page's img elements exist before the script walks them; the
        // Runnable holds the WebView it was given.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first loop snapshots all src values in page order, so each click sends the
                // whole list, not just the tapped image.
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\");  " +
                        "var array=new Array();  " +
                        "for(var j=0;j<objs.length;j++){ " +
                        "array[j]=objs[j].src; " +
                        "}  " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{  " +
                        "objs[i].onclick=function()    " +
                        "{      " +
                        "window.imagelistener.openImage(this.src,array);    " +
                        "}  " +
                        "}" +
                        "})()");
            }
        },500);


    }

    /**
     * Called from page JavaScript through the bridge, not from Java code.
     */
    public class MJavascriptInterface {
        private static final String TAG = "MJavascriptInterface";
        private Context mContext;
        private String[] imageUrls;

        public MJavascriptInterface(Context context) {
            this.mContext = context;
        }

        // 点击图片直接放大查看
        @JavascriptInterface
        public void openImage( String img, String[] imageUrls) {
            this.imageUrls = imageUrls;
            Log.e(TAG, "openImage: 点击了" + imageUrls.length);
            // Each URL becomes a LocalMedia entry with the same value as both path and compressed
            // path, in the order the script collected them.
            List<String> allImgs = Arrays.asList(imageUrls);
            List<LocalMedia> selectList = new ArrayList<>();
            for (String allImg : allImgs) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(allImg);
                localMedia.setPath(allImg);
                selectList.add(localMedia);// 添加到图片集合中
            }
            // indexOf gives the first match, so for [a, b, a] a tap on the third image yields 0;
            // it gives -1 when the tapped src is not in the list.
            int index = allImgs.indexOf(img);
            Utils.ckPicture(ZhaobiaojianxuninfoActivity.this, index, selectList);

        }
    }

    /**
     * Applies every setting for the given view. Network images are blocked until onPageFinished
     * clears the block.
     */
    @SuppressLint("JavascriptInterface")
    public void webSet(WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        //打开js支持
        webSetting.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page media start without a tap on API 17 and above.
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSetting.setBuiltInZoomControls(true);
            webSetting.setDisplayZoomControls(false);
        }
        //自适应屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBlockNetworkImage(true); // 先不加载网络图片，页面加载完成后再放开
        // 设置支持手势变换大小。
        webSetting.setSupportZoom(true);
        // Zoom controls are set again here for every API level, so pinch zoom stays on with the
        // on-screen buttons hidden.
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        // 设置编码格式，不设置中文乱码
        webSetting.setDefaultTextEncodingName("UTF-8");
        //支持LocalStorage
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mWvWenzang.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWvWenzang.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through web history and only leaves the activity when there is none.
        if (mWvWenzang.canGoBack()) {
            mWvWenzang.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Pending injections are dropped before the view is destroyed, so no script is queued
        // against a dead view.
        mHandler.removeCallbacksAndMessages(null);
        mWvWenzang.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

    }

    /**
     * Handles page progress and full-screen video. mCustomView holds the view currently shown, or
     * null when none is.
     */
    private class ChromeClient extends WebChromeClient {
        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress 100 counts as loaded. It hides the spinner and injects the image hook on
            // every SDK level.
            if (newProgress == 100) {
                hideProgress();
                addImageClickListener(view);
            }
        }

        // 全屏播放配置
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Only one custom view may show at a time; a second request is dismissed at once
            // through its own callback.
            if (this.mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            this.mCustomView = view;
            mFrameLayout.addView(this.mCustomView);
            // The video is added to mFrameLayout on a black background, with the title bar hidden.
            mFrameLayout.setBackgroundResource(android.R.color.black);
            this.mCustomViewCallback = callback;
            setTitleVOrG(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        @Override
        public void onHideCustomView() {
            // The web view is made visible even if no custom view was showing.
            mWvWenzang.setVisibility(View.VISIBLE);
            if (this.mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mFrameLayout.removeView(this.mCustomView);
            // The stored callback is told the view is gone before the reference is cleared, so the
            // next show request is accepted.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomView = null;
            setTitleVOrG(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            super.onHideCustomView();
        }
    }
}
