/*
 * Shows a check-in web page and passes it the BSSID of the connected Wi-Fi network. initView
 * builds the start URL by appending the Gson JSON of the stored organ and user fields to URI.
 * initData then loads that URL, installs the web clients and registers a network receiver. The
 * BSSID is kept in WIFI_MAC_REQUEST: the receiver fills it after a Wi-Fi connect once fine
 * location is granted through tryGetWifiMac, and clears it on a Wi-Fi disconnect. getWifi pushes
 * the current value into the page's getWifi script after each finished page and each successful
 * lookup. File chooser requests from the page are answered with the path of the first picked
 * LocalMedia through the stored ValueCallback fields.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.DakaInfoBody;
import com.obvotra.jsyapp.bean.DakaWifiBody;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class DakaWebActivity extends BaseTitleActivity {
    private static final String TAG = "DakaWebActivity";
    private WebView mWebViewDaka;
    /**
     * Shared by both chooser methods: it is passed to Utils.scdjxj and cleared after every result
     * or cancel, so each pick starts empty.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Pending single-Uri chooser answer. It is non-null only between choosePicture and its result
     * or cancel; nulling it makes any later result for the same request return early.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Pending multi-Uri chooser answer, with the same lifecycle as mValueCallback but used by
     * onShowFileChooser.
     */
    private ValueCallback<Uri[]> mValueCallbacks;
    /**
     * Base of the start URL, also used by isCheckinPage for its host and scheme. The body JSON is
     * appended after "info=" exactly as Gson writes it.
     */
    private String URI = "https://checkin.example/#/?info=";
    private String organ_name = "";
    private String organ_id = "";
    private String user_name = "";
    private String URL = "";
    Gson gson;
    /**
     * Value sent to the page. It is "" until a Wi-Fi connect plus a granted lookup, then the BSSID
     * or the failure text set by onGetMacSucceeded, and "" again after a Wi-Fi disconnect.
     */
    private String WIFI_MAC_REQUEST="";
    /**
     * Last raw getWifiMac result, which may be null.
     */
    String bssid;
    @Override
    public int setContentView() {
        return R.layout.activity_web_daka;
    }

    @Override
    public void initView() {
        mWebViewDaka = (WebView) findViewById(R.id.web_view_Daka);
        organ_name = StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(), "organ_name"));
        organ_id = StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(), "organ_id"));
        user_name = StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(), "user_name"));
        gson = new Gson();
        DakaInfoBody body = new DakaInfoBody();
        body.setOrgan_name(organ_name);
        body.setUser_id(StringUtil.getUserId());
        body.setUser_name(user_name);
        body.setOrgan_id(organ_id);
        // URL is only built here, so initView has to run before initData loads it.
        URL = URI + gson.toJson(body);
        Log.e(TAG, "initView: " + URL);
    }

    @Override
    public void initData() {
        // The title-bar back button walks the web history first; with no history it clears the
        // WebView cache and closes the activity.
        setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: " + mWebViewDaka.canGoBack());
                if (mWebViewDaka.canGoBack()) {
                    onWebViewGoBack();
                } else {
                    //清除缓存
                    QbSdk.clearAllWebViewCache(getTargetActivity(), true);
                    closeActivity();
                }
            }
        });
        // The receiver is registered on the application context, which is why onDestroy
        // unregisters it from that same context.
        wifiManager();
        WebSettings webSetting = mWebViewDaka.getSettings();
        webSetting.setJavaScriptEnabled(true);        //是否挂钩危险的文件访问：即系统文件
        webSetting.setAllowFileAccess(false);
        webSetting.setSupportZoom(true);  //支持缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(0);//允许https页面加载http资源
        }
        // Remote debugging is turned on only when the app is built with the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);//远程debug调试
        mWebViewDaka.loadUrl(URL);

        //覆盖webview页面跳转代码
        mWebViewDaka.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Every navigation is loaded into this same WebView; returning true stops the
                // WebView from handling the URL on its own.
                if (mWebViewDaka != null) {
                    mWebViewDaka.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                sslErrorHandler.cancel();
            }

            /**
             * 页面开始加载
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 页面加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished:获取wifI ");
                // Pushing on every finished page gives a freshly loaded page the current value,
                // even if the receiver fired before the page's script existed.
                getWifi();

            }


        });
        mWebViewDaka.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // The title is taken from the current history item rather than from the s
                // argument.
                getWebTitle();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true means this activity now owns valueCallback and must answer it,
                // which choosePictures does on both result and cancel.
                choosePictures(valueCallback);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                choosePicture(valueCallback);
            }
        });
    }

    /**
     * 打卡页面选择上传图片
     */
    private void choosePictures(ValueCallback<Uri[]> mValueCallbacks) {
        // Replaces any earlier pending callback with the new request's one.
        this.mValueCallbacks = mValueCallbacks;
        Utils.scdjxj(this, 1, localMediaList, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Null means the request was already answered, so a later result is dropped.
                if (DakaWebActivity.this.mValueCallbacks == null) {//可能为空，防止两张图空指针报错
                    return;
                }
                localMediaList = result;
                if (localMediaList.size() > 0) {
                    // Only the first picked item is used; its path string is parsed into a Uri.
                    Uri[] uris = new Uri[]{Uri.parse(localMediaList.get(0).getPath())};
                    DakaWebActivity.this.mValueCallbacks.onReceiveValue(uris);
                }
                // Clearing the callback lets the page open a new chooser. clear() also empties
                // result, since localMediaList now refers to that list.
                DakaWebActivity.this.mValueCallbacks = null;
                localMediaList.clear();
            }

            @Override
            public void onCancel() {
                Log.i("**", "PictureSelector Cancel");
                if (DakaWebActivity.this.mValueCallbacks != null) {
                    // Answering null reports a cancel, so the WebView ends this chooser request
                    // and the page can ask again.
                    DakaWebActivity.this.mValueCallbacks.onReceiveValue(null);
                    DakaWebActivity.this.mValueCallbacks = null;
                    localMediaList.clear();
                }
            }
        });
    }

    /**
     * Single-Uri form of choosePictures for the openFileChooser entry, with the same store,
     * answer, null and clear steps.
     */
    private void choosePicture(ValueCallback<Uri> mValueCallback) {
        this.mValueCallback = mValueCallback;
        Utils.scdjxj(this, 1, localMediaList, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (DakaWebActivity.this.mValueCallback == null) {//可能为空，防止两张图空指针报错
                    return;
                }
                localMediaList = result;
                if (localMediaList.size() > 0) {
                    Uri uri = Uri.parse(localMediaList.get(0).getPath());
                    DakaWebActivity.this.mValueCallback.onReceiveValue(uri);
                }
                DakaWebActivity.this.mValueCallback = null;
                localMediaList.clear();
            }

            @Override
            public void onCancel() {
                Log.i("**", "PictureSelector Cancel");
                if (DakaWebActivity.this.mValueCallback != null) {
                    DakaWebActivity.this.mValueCallback.onReceiveValue(null);
                    DakaWebActivity.this.mValueCallback = null;
                    localMediaList.clear();
                }
            }
        });
    }

    /**
     * 获取wifi
     */
    private void getWifi() {
        DakaWifiBody body = new DakaWifiBody();
        body.setWifi(WIFI_MAC_REQUEST);
        // The body JSON is wrapped in single quotes as the argument of the page's getWifi
        // function; with an empty value the page still receives a JSON object whose wifi field is
        // empty.
        final String mGetWifi = "javascript:getWifi('" + gson.toJson(body) + "')";
        Log.e(TAG, "getWifi: " + mGetWifi);
        // Posting defers the work to the WebView's thread, and the URL check runs at that moment,
        // against the page then shown.
        mWebViewDaka.post(new Runnable() {
            @Override
            public void run() {
                // Only pages on URI's host and scheme receive the value; a call made while another
                // site is shown is dropped.
                if (!isCheckinPage(mWebViewDaka.getUrl())) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //此方法在 Android 4.4 或更高版本中可用
                    mWebViewDaka.evaluateJavascript(mGetWifi, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Log.e(TAG, "onReceiveValue: JS回掉" + s);
                        }
                    });
                } else {
                    // On older APIs the javascript: URL is loaded instead, and no result comes
                    // back.
                    mWebViewDaka.loadUrl(mGetWifi);
                }
            }
        });
    }

    private boolean isCheckinPage(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(URI);
        Uri current = Uri.parse(url);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(current.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(current.getScheme());
    }

    private void wifiManager() {
        // Reuses an existing receiver instance instead of creating a second one.
        if (mReceive == null) {
            mReceive = new WifiStateBroadcastReceive();
        }
        IntentFilter intentFilter = new IntentFilter();
        //网络状态的监听
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //网络连接状态的监听
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        //网络的断开连接的监听
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getApplicationContext().registerReceiver(mReceive, intentFilter);
    }

    //    以当前历史项的标题作为页面标题
    private void getWebTitle() {
        // copyBackForwardList gives a snapshot, so the item read here is the one current at this
        // call.
        WebHistoryItem currentItem = mWebViewDaka.copyBackForwardList().getCurrentItem();
        if (currentItem != null) {
            setTitle(currentItem.getTitle());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e(TAG, "onKeyDown: " + mWebViewDaka.canGoBack());
        // The back key walks the web history first. Other keys, and back with no page to go back
        // to, are handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebViewDaka.canGoBack()) {
            onWebViewGoBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 处理回退
     */
    private void onWebViewGoBack() {
        mWebViewDaka.goBack();
        getWebTitle();
    }

    private WifiStateBroadcastReceive mReceive;

    @Override
    protected void onDestroy() {
        // Nulling after unregistering means a repeat call does not unregister the receiver twice.
        if (mReceive != null) {
            getApplicationContext().unregisterReceiver(mReceive);
            mReceive = null;
        }
        super.onDestroy();
    }

    /**
     * 监听网络变化
     */
    class WifiStateBroadcastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                //监听wifi开关状态
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e(TAG, "wifiState:" + wifiState);
                // Both states are only logged; the Wi-Fi switch state does not change
                // WIFI_MAC_REQUEST.
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        Log.e(TAG, "onReceive: WIFI_STATE_DISABLED");
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        Log.e(TAG, "onReceive: WIFI_STATE_DISABLING");
                        break;
                }
            }
            // WIFI开启后，监听网络连接状态
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null) {
                    NetworkInfo.State state = networkInfo.getState();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;
                    // On a connected Wi-Fi network, getWifi right away sends the value as it
                    // stands, before the permission result. tryGetWifiMac sends again once the
                    // grant arrives.
                    if (isConnected && networkInfo.isAvailable()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            Log.e(TAG, getConnectionType(networkInfo.getType()) + "连上");
                            tryGetWifiMac();
                            Log.e(TAG, "onReceive.Mac.ENABLED: "+WIFI_MAC_REQUEST);
                            getWifi();
                        }
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        Log.e(TAG, getConnectionType(networkInfo.getType()) + "断开");
                        // Only a Wi-Fi disconnect clears the value. The page only sees "" on its
                        // next getWifi call.
                        WIFI_MAC_REQUEST = "";
                        Log.e(TAG, "onReceive.Mac.DISABLING: "+WIFI_MAC_REQUEST);
                    }
                }
            }
        }

        /**
         * 网络类型,目前只有二种网络 type=0是移动网络，type=1是WIFI
         */
        private String getConnectionType(int type) {
            // Types other than mobile and Wi-Fi give "".
            String connType = "";
            if (type == ConnectivityManager.TYPE_MOBILE) {
                connType = "3G网络数据";
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                connType = "WIFI网络";
            }
            return connType;
        }
    }

    /**
     * Asks for fine location. Before the first request a reason dialog is shown; after a permanent
     * denial a dialog offers the settings page. Only a full grant reads the BSSID, stores it and
     * pushes it; a denial leaves WIFI_MAC_REQUEST unchanged.
     */
    public void tryGetWifiMac() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {

                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        if (beforeRequest) {
                            scope.showRequestReasonDialog(deniedList, "允许访问才能打卡", "我已明白");
                        }
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "允许访问才能打卡", "去设置", "取消");
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    bssid = getWifiMac();
                    onGetMacSucceeded(bssid);
                    getWifi();
                }
            }
        });
    }

    /**
     * 当获取到 BSSID 时
     *
     * @param macAddress 获取的 BSSID 字符串
     */
    public void onGetMacSucceeded(String macAddress) {
        // A null or empty BSSID becomes the failure text, so after any granted lookup the page
        // receives a non-empty value.
        WIFI_MAC_REQUEST = TextUtils.isEmpty(macAddress) ? "获取失败" : macAddress;
    }


    /**
     * 弹出提示信息
     */
    private void showLocationAlertDialog() {
        // The positive button opens the location source settings with request code 1; the negative
        // button only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(DakaWebActivity.this);
        builder.setTitle("提示");
        builder.setMessage("APP需要您手动开启定位权限，是否继续？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 转到手机设置界面，用户设置GPS
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 1); // 设置完成后返回到原来的界面
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1, a grant of the first permission retries tryGetWifiMac; any other
        // result shows a toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tryGetWifiMac();
            } else {
                Toast.makeText(DakaWebActivity.this, "您拒绝了APP启用定位服务", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public boolean isLocationServiceEnable() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either the GPS or the network provider is enabled.
        return gps || network;
    }

    /**
     * 从 Wifi 信息中获取 BSSID
     *
     * @return 返回 BSSID，若获取失败则返回 null
     */
    public String getWifiMac() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();

        String macAddress = info.getBSSID();
        Log.e(TAG, "getWifiMac: " + macAddress);
        Log.e(TAG, "getWifiMac1: " + info.getMacAddress());
        Log.e(TAG, "getWifiMac2: " + info.getIpAddress());

        // 检测 Wi-Fi 是否连接上，若没有连接上，getBSSID() 方法会返回 02:00:00:00:00:00
        if ("02:00:00:00:00:00".equals(macAddress)) {
            return null;
        }
        return macAddress;
    }
}
