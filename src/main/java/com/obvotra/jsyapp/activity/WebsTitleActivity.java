/*
 * Hosts a WebView from the smtt SDK that loads the URL passed in the launching intent and copies
 * the current page title into the activity title. File inputs on the page are handed to
 * `Utils.scdjxcandxj`, and the chosen `LocalMedia` path is passed back to the page. The request
 * callback, kept in one of two fields, and `localMediaList` hold the state between the chooser
 * request and the listener's answer. The back key steps through web history before leaving. Page
 * script can close the screen through the object registered as "jsyWebView".
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseActivity;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class WebsTitleActivity extends BaseActivity {

    private WebView wv;
    /**
     * Starts as an empty string and is replaced by the intent extra. With no intent, `loadUrl`
     * receives "".
     */
    private String mUrl="";
    /**
     * Passed to the selector on each request. It is replaced by the result list and emptied after
     * every delivery or cancel.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Pending callback for the single-Uri `openFileChooser` path. It is nulled once answered, so a
     * late result or cancel is ignored.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Pending callback for the `Uri[]` path of `onShowFileChooser`. It follows the same
     * answer-once-then-null rule as `mValueCallback`.
     */
    private ValueCallback<Uri[]> mValueCallbacks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webs;
    }




    /**
     * The extra key "ys_yh_url" must match the key read back in `initData`.
     */
    public static Intent startIntent(Context context, String url) {
        Intent intent = new Intent(context, WebsTitleActivity.class);
        intent.putExtra("ys_yh_url", url);
        return intent;
    }

    @Override
    public void initView() {
        wv = findViewById(R.id.wv);
    }

    @Override
    public void initData() {

        if (getIntent() != null) {
            mUrl =  getIntent().getStringExtra("ys_yh_url");
        }

        Tools.webSet(wv);
        wv.loadUrl(mUrl);
        wv.setWebViewClient(new WebViewClient());
        // `onReceivedTitle` triggers `getWebTitle`. Both chooser hooks route to the selector.
        // Returning true from `onShowFileChooser` means this class takes over the request and must
        // answer `filePathCallback`.
        wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                getWebTitle();
            }
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                choosePictures(filePathCallback);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
                choosePicture(uploadMsgs);
            }
        });
        // Registers the activity itself, so page script sees `goBack()` under the name
        // "jsyWebView".
        wv.addJavascriptInterface(getTargetActivity(), "jsyWebView");
    }

    /**
     * Stores the callback before opening the selector so the listener can answer it. A result
     * answers with a one-element array holding the first item's path. An empty result sends
     * nothing but still clears the field. A cancel answers null, which ends the pending request.
     */
    private void choosePictures(final ValueCallback<Uri[]> filePathCallback) {
        mValueCallbacks = filePathCallback;
        Utils.scdjxcandxj(this, 1, localMediaList, true, new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(List<LocalMedia> result) {
                if (mValueCallbacks == null)
                    return;

                localMediaList = result;
                if (localMediaList.size() > 0) {
                    // Only the first selected item is used. For example, a result of three items
                    // yields an array of length 1.
                    Uri[] value = new Uri[]{Uri.parse(localMediaList.get(0).getPath())};
                    mValueCallbacks.onReceiveValue(value);
                }
                mValueCallbacks = null;
                localMediaList.clear();
            }

            @Override
            public void onCancel() {
                Log.i("**", "PictureSelector Cancel");
                if (mValueCallbacks != null) {
                    mValueCallbacks.onReceiveValue(null);
                    mValueCallbacks = null;
                    localMediaList.clear();
                }
            }
        });
    }


    /**
     * Single-Uri counterpart of `choosePictures`. It answers with one parsed `Uri`, or null on
     * cancel, then forgets the callback and empties the list.
     */
    private void choosePicture(final ValueCallback<Uri> uploadMsg) {
        mValueCallback = uploadMsg;
        Utils.scdjxcandxj(this, 1, localMediaList, true, new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(List<LocalMedia> result) {
                if (mValueCallback == null)
                    return;

                localMediaList = result;
                if (localMediaList.size() > 0) {
                    Uri value = Uri.parse(localMediaList.get(0).getPath());
                    mValueCallback.onReceiveValue(value);
                }
                mValueCallback = null;
                localMediaList.clear();
            }

            @Override
            public void onCancel() {
                Log.i("**", "PictureSelector Cancel");
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(null);
                    mValueCallback = null;
                    localMediaList.clear();
                }
            }
        });
    }

    /**
     * Reads the title from the current back/forward history item rather than from the string
     * passed to `onReceivedTitle`. It does nothing when there is no current item.
     */
    private void getWebTitle() {
        WebHistoryItem webHistoryItem = wv.copyBackForwardList().getCurrentItem();
        if (webHistoryItem != null) {
            Log.e("getWebTitle: ", webHistoryItem.getTitle());
            setTitle(webHistoryItem.getTitle());
        }
    }


    /**
     * With history, the back key moves the page back and returns false. Without history, it falls
     * through to the default handling, which leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            onWebViewGoBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The title is re-read right after `goBack` so the bar follows the page the user returns to.
     */
    private void onWebViewGoBack() {
        wv.goBack();
        getWebTitle();
    }

    /**
     * Invoked from page script through the "jsyWebView" interface, and closes the activity.
     */
    @JavascriptInterface
    public void goBack() {
        closeActivity();
    }
}
