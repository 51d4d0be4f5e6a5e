/*
 * Sets up the app process. A static block registers vector-drawable support and the defaults every
 * SmartRefreshLayout starts with. onCreate prepares the shared app context, toast placement, Umeng
 * logging and push pre-initialisation. The heavier work in init starts the X5 web core and push,
 * and onCreate runs it only when the stored privacy consent is present. init is public and static,
 * so it can also run later from elsewhere. init and its helpers reach the context through
 * AppUtils, so AppUtils.init must have run first, as onCreate does in its first step.
 */
package com.obvotra.jsyapp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDelegate;

import com.obvotra.jsyapp.push.PushHelper;
import com.obvotra.jsyapp.utils.AppUtils;
import com.obvotra.jsyapp.utils.CoustomToastUtils;
import com.obvotra.jsyapp.utils.DynamicTimeFormat;
import com.obvotra.jsyapp.utils.MyPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Application
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

    static {
        //支持矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // This runs for every SmartRefreshLayout, so these settings become the defaults that each
        // pull-to-refresh list starts with.
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
                    layout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
                    layout.setEnableOverScrollDrag(false);//禁止越界拖动
                    layout.setEnableOverScrollBounce(true);//开启越界回弹功能
                    layout.setEnableLoadMoreWhenContentNotFull(true);
                    layout.setEnableScrollContentWhenRefreshed(true);//刷新完成时滚动内容
                    layout.setPrimaryColorsId(R.color.cl_F5F5F5, R.color.cl_666666);//全局设置主题颜色
                    layout.getLayout().setTag("close egg");//防彩蛋
                });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The pattern is handed to DynamicTimeFormat, which fills the %s to produce the
            // header's last-update text.
            return new ClassicsHeader(context).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        });
        //设置 Footer 为经典样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first, because getContext and init read the context from AppUtils.
        AppUtils.init(getApplicationContext());
        //设置 Toast显示位置
        CoustomToastUtils.setGravity(Gravity.CENTER, 0, 0);
        //日志测试，发布时或是最后测试完成，改为false
        UMConfigure.setLogEnabled(true);
        //预初始化组件，提高初始化速度
        PushHelper.preInit(this);
        //同意隐私政策后才初始化
        MyPreferences instance = MyPreferences.getInstance(this);
        // Without stored consent, X5 and push stay uninitialised in this call.
        if (instance.hasAgreePrivacyAgreement()) {
            init();
        }
    }


    public static void init() {
        Log.e(TAG, "init: ****");
        //初始化x5浏览器
        initX5();
        //初始化友盟
        UMConfigures();
        //主进程中另起线程初始化推送
        if (UMUtils.isMainProgress(AppUtils.getAppContext())) {
            // In the main process, push starts on a new thread so onCreate is not held up by it;
            // UMConfigures covers the other processes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(AppUtils.getAppContext());
                }
            }).start();
        }
    }

    /**
     * 友盟初始化
     */
    private static void UMConfigures() {
        // In the main process init() starts push on its own thread; in any other process it runs
        // synchronously on the calling thread.
        if (!UMUtils.isMainProgress(getContext())) {
            PushHelper.init(getContext());
        }
    }

    /**
     * 初始化x5浏览器
     */
    private static void initX5() {
        // These settings are handed to QbSdk before the initX5Environment call below.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // Progress and completion of the core download and install are only logged, under the X5
        // tag.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.d("X5", "    内核下载完成");
            }

            @Override
            public void onInstallFinish(int i) {
                Log.d("X5", "    内核安装完成");
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d("X5", "   内核下载进度:" + i);
            }
        });

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("X5", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //非wifi环境下不下载内核
        QbSdk.setDownloadWithoutWifi(false);
        // This is called last so that the settings, listener and Wi-Fi rule set above are in place
        // when the X5 environment starts; cb receives the result.
        QbSdk.initX5Environment(getContext(), cb);
    }

    /**
     * 自己封装的Application 工具类
     *
     * @return 应用的Context
     */
    public static Context getContext() {
        // Returns the context that onCreate stores through AppUtils.init.
        return AppUtils.getAppContext();
    }

    private static boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getContext().getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


}
