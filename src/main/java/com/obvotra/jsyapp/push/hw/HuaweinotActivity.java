/*
 * Opens as the target of a Huawei push notification and converts the notification's integer extras
 * msgtype and taskid into string extras for SplashActivity. It then starts SplashActivity in a new
 * task and closes itself. Only po and, for some types, gzt_type, taskid and msgtype are passed on.
 * The same routing runs again when an existing instance receives a new intent.
 */
package com.obvotra.jsyapp.push.hw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.SplashActivity;

/**
 * 华为推送
 */
public class HuaweinotActivity extends Activity {
    private static final String TAG = "HuaweinotActivity";
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huaweinot);
        Intent huaweiIntent=getIntent();
        getIntentData(huaweiIntent);
    }
    /**
     * 根据推送的消息类型打开启动页
     * msgType 消息类型
     * taskid 任务id
     */
    private void getIntentData(Intent huaweiIntent) {
        if (huaweiIntent!=null){
            // Missing extras default to -1, which matches no branch, so SplashActivity starts with
            // no routing extras at all.
            int msgType=huaweiIntent.getIntExtra("msgtype",-1);
            int taskid=huaweiIntent.getIntExtra("taskid",-1);
            Log.e(TAG, "getIntentData: "+huaweiIntent.getExtras() );
            Log.e(TAG, "getIntentData1: "+taskid );
            Log.e(TAG, "getIntentData2: "+msgType );
            Intent intent=new Intent();
            intent.setClass(this,SplashActivity.class);
            // 携带任务id和消息类型
            if (msgType==2
                    ||msgType==3
                    ||msgType==8
                    ||msgType==10
                    ||msgType==21
                    ||msgType==302
                    ||msgType==702
                    ||msgType==13
                    ||msgType==300){
                // Only this group carries the task, e.g. msgtype 21 with taskid 57 yields po "2",
                // taskid "57", msgtype "21"; a missing taskid is sent as "-1".
                intent.putExtra("po","2");
                intent.putExtra("taskid",""+taskid);
                intent.putExtra("msgtype",""+msgType);
            }
            else if (msgType==1){
                intent.putExtra("po","1");
            }
            // 到工作台
            else if (msgType==7
                    ||msgType==9
                    ||msgType==102){
                intent.putExtra("po","0");
            }
            else if (msgType==131
                    ||msgType==132){
                intent.putExtra("po","0");
                intent.putExtra("gzt_type","jbsq");
            }
            else if (msgType==20){
                intent.putExtra("po","0");
                intent.putExtra("gzt_type","qjsq");
            }
            else if (msgType==4){
                intent.putExtra("po","0");
                intent.putExtra("gzt_type","gzsq");
            }
            else if (msgType==103){
                intent.putExtra("gzt_type","sure_lizhi");
                intent.putExtra("po","0");
            }
            // NEW_TASK launches the splash screen in its own task, and finish then removes this
            // activity from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();


        }
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // Re-runs the routing with the newly delivered intent; getIntent is not updated here, so
        // only the argument is read.
        getIntentData(intent);
    }
}
