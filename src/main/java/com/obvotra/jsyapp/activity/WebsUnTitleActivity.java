/*
 * Loads the URL from the intent in a WebView bound by ButterKnife and shows the title extra in the
 * base title bar. Pages whose certificate fails validation are not loaded. Every link navigation
 * is kept inside the same view. The left title button, and the back key when history exists, both
 * clear the WebView cache and close the screen. Page script can close it through "jsyWebView",
 * which first sets result code 99.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebsUnTitleActivity extends BaseTitleActivity {

    private String mTitle= "";
    private String mUrl= "";

    /**
     * Filled by `WebsUnTitleActivity_ViewBinding` when `ButterKnife.bind` runs in `onCreate`.
     */
    @BindView(R.id.wv)
    WebView wv;

    @Override
    public int setContentView() {
        return R.layout.activity_webs;
    }


    /**
     * Writes the two extras that `initData` reads back under the same keys.
     */
    public static Intent startIntent(Context context, String title,String url) {
        Intent intent = new Intent(context, WebsUnTitleActivity.class);
        intent.putExtra("ys_th_title", title);
        intent.putExtra("ys_yh_url", url);
        return intent;
    }

    @Override
    public void initData() {
            // A blank or missing extra becomes "", so `mTitle.equals` and `loadUrl` never receive
            // null.
            mTitle =StringUtil.isBlank(getIntent().getStringExtra("ys_th_title"))?"": getIntent().getStringExtra("ys_th_title");
            mUrl =!StringUtil.isBlank(getIntent().getStringExtra("ys_yh_url"))? getIntent().getStringExtra("ys_yh_url"):"";
            showV10(true);
            setLeft(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onWebViewGoBack();
                }
            });
            // The title "规章制度" is shown as "详情" instead.
            if(mTitle.equals("规章制度")){
                mTitle="详情";
                showV10(true);
            }

        setTitle(mTitle);

        Tools.webSet(wv);
        wv.loadUrl(mUrl);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Do not load pages whose certificate fails validation
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wv.addJavascriptInterface(getTargetActivity(), "jsyWebView");
    }



    /**
     * Although it calls `goBack`, the method also clears the cache and closes the activity. The
     * left button and the back key therefore end the screen rather than staying on an earlier
     * page.
     */
    private void onWebViewGoBack() {
        wv.goBack();
        QbSdk.clearAllWebViewCache(getTargetActivity(),true);
        closeActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            onWebViewGoBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
    }

    /**
     * Result code 99 tells a caller that started this screen for a result that page script closed
     * it.
     */
    @JavascriptInterface
    public void goBack() {
        setResult(99);
        closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
