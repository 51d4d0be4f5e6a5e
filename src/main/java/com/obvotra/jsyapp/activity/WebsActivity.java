/*
 * Loads the URL from the "url" intent extra into a WebView with JavaScript and DOM storage
 * enabled, and keeps the title bar in step with the page title. The back key steps through the
 * WebView's history before leaving the screen. Page script can close the screen through goBack,
 * exposed under the name jzyjzdWebView.
 */
package com.obvotra.jsyapp.activity;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;

public class WebsActivity extends BaseTitleActivity {

    @BindView(R.id.web_view)
    WebView webView;
    private String mUrl = "";

    @Override
    public void initView() {
        setLeft();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing extra leaves mUrl null.
            mUrl = getIntent().getStringExtra("url");
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, http content inside an https page is blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(mUrl);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title comes from the current history item rather than from the title
                // argument.
                getWebTitle();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returns true without opening a chooser or using filePathCallback.
                return true;
            }
        });
        // The activity itself is the bridge object; page script can call only its
        // @JavascriptInterface methods, here goBack.
        webView.addJavascriptInterface(getTargetActivity(), "jzyjzdWebView");
    }

    private void getWebTitle() {
        if (webView != null) {
            WebHistoryItem webHistoryItem = webView.copyBackForwardList().getCurrentItem();
            if (webHistoryItem != null) {
                Log.e("getWebTitle: ", webHistoryItem.getTitle());
                setTitle(webHistoryItem.getTitle());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While history exists, back steps to the previous page; only on the first page does the
        // activity handle the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            onWebViewGoBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void onWebViewGoBack() {
        webView.goBack();
        getWebTitle();
    }

    @JavascriptInterface
    public void goBack() {
        closeActivity();
    }


    @Override
    public int setContentView() {
        return R.layout.activty_webs;
    }
}
