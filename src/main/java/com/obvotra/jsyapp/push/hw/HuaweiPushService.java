/*
 * Receives Huawei Push Kit callbacks and relays each one inside the app as a broadcast with action
 * CODELABS_ACTION, limited to this package, carrying a "method" name and a "msg" text. onNewToken
 * also stores the token under "hw_token". onMessageReceived parses the data payload into
 * HuaweipushModel. If msgtype is "103", it switches the stored user and organisation and posts
 * "push_lizhi" on EventBus; otherwise a badge object adds its add_num to the stored unread total,
 * refreshes the launcher badge and posts "push_new". The broadcast follows that handling and is
 * sent even when the parse yields null or no android object.
 */
package com.obvotra.jsyapp.push.hw;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.huawei.hms.push.SendException;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.io.StringReader;

import org.greenrobot.eventbus.EventBus;

/**
 *  Codelabs华为推送服务类
 */
public class HuaweiPushService extends HmsMessageService {
    private static final String TAG = "HuaweiPushService";

    /*** 接收透传消息的广播*/
    private static final String CODELABS_ACTION = "com.obvotra.jsyapp.action";
    /**
     * 推送累计的未读数量，将其显示到桌面角标里面
     */
    private static int pustNumAll;
    /**
     * token 更新时回调
     * @param token
     */
    @Override
    public void onNewToken(String token) {
        Log.i(TAG, "received refresh token");
        // 判断 token 是否为空
        if (!TextUtils.isEmpty(token)) {
            Log.e(TAG, "onNewToken");
        }
        // 构建一个Intent
        Intent intent = new Intent();
        // 设置Intent的动作为广播
        intent.setAction(CODELABS_ACTION);
        // 设置消息内容
        intent.putExtra("method", "onNewToken");
        intent.putExtra("msg", token);
        // Stored and broadcast even when empty, since the check above only affects logging.
        SharePreferencesUtil.putString(this,"hw_token",token);
        Log.e(TAG, "hw_token1 saved");
        // setPackage limits delivery to receivers in this app; every callback here sends its
        // broadcast the same way.
        intent.setPackage(getPackageName());
        // 发送Intent广播
        sendBroadcast(intent);
    }
    /**
     * 接收透传消息时回调
     * @param message
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        // 判断消息是否为空
        if (message == null) {
            // A null message ends processing with no broadcast.
            return;
        }
        // 获取消息内容
        Log.e("HW——touchuan", "getCollapseKey: " + message.getCollapseKey()
                + "\n getData: " + message.getData()
                + "\n getFrom: " + message.getFrom()
                + "\n getTo: " + message.getTo()
                + "\n getMessageId: " + message.getMessageId()
                + "\n getOriginalUrgency: " + message.getOriginalUrgency()
                + "\n getUrgency: " + message.getUrgency()
                + "\n getSendTime: " + message.getSentTime()
                + "\n getMessageType: " + message.getMessageType()
                + "\n getTtl: " + message.getTtl());
        Gson gson=new Gson();
        if (message.getData()!=null){
            // Lenient mode lets Gson accept payloads that are not strict JSON, such as unquoted
            // names or single-quoted strings.
            JsonReader reader = new JsonReader(new StringReader(message.getData()));
            // 设置此 JsonReader 是否宽松。如果接受非法JSON格式设置为true,默认是false
            reader.setLenient(true);
            HuaweipushModel data = gson.fromJson(reader, HuaweipushModel.class);
            Log.e(TAG, "onMessageReceived: "+data );

            // A payload without an android object is logged and skipped here, but still broadcast
            // below.
            if (data == null || data.getAndroid() == null) {
                Log.e(TAG, "onMessageReceived: no android data");
            }
            else if (StringUtil.checkStringBlank(data.getAndroid().getMsgtype()).equals("103")){
                // 离职消息：切换为新的用户并重置机构信息
                String userid=StringUtil.checkStringBlank(data.getAndroid().getNewuser_id());
                // msgtype "103" is checked before the badge, so such a message never changes the
                // unread total even if it carries a badge.
                SharePreferencesUtil.putString(getApplicationContext(),"user_id",userid);
                SharePreferencesUtil.putString(getApplicationContext(),"organ_id","0");//organ_id暂设为0
                SharePreferencesUtil.putString(getApplicationContext(),"organ_name","示例机构");
                // Read back only to log the stored value.
                String organ_id=SharePreferencesUtil.getString(getApplicationContext(),"organ_id");
                Log.e(TAG, "HW——touchuan1: "+organ_id );
                EventBus.getDefault().post("push_lizhi");
            }
            else if (data.getAndroid().getBadge() != null) {
                // 消息总角标数量 = 当前 消息总角标数量 + 此消息 增加数量
                SharePreferencesUtil.putInt(this,"push_total_no_reading",pustNumAll=SharePreferencesUtil.getInt(this,"push_total_no_reading")+
                        data.getAndroid().getBadge().getAdd_num());
                // The new total has already been written to preferences and to pustNumAll, e.g. a
                // stored 5 plus add_num 3 gives 8, before the launcher badge is refreshed.
                Utils.setBadgeNum(this);
                EventBus.getDefault().post("push_new");
            }


        }

        // 构建一个Intent
        Intent intent = new Intent();
        // 设置Intent的动作为广播
        intent.setAction(CODELABS_ACTION);
        // 设置消息内容
        intent.putExtra("method", "onMessageReceived");
        // The raw payload string is broadcast, not the parsed model.
        intent.putExtra("msg", message.getData());
        intent.setPackage(getPackageName());
        // 发送Intent广播
        sendBroadcast(intent);

        // 固定为 false，始终直接处理
        boolean judgeWhetherWithin10s = false;
        if (judgeWhetherWithin10s) {
            startWorkManagerJob(message);
        } else {
            processWithin10s(message);
        }
    }
    /**
     * Both this helper and processWithin10s only write a debug log.
     */
    private void startWorkManagerJob(RemoteMessage message) {
        Log.d(TAG, "Start new Job processing.");
    }

    private void processWithin10s(RemoteMessage message) {
        Log.d(TAG, "Processing now.");
    }


    /**
     * 消息发送成功的回调
     * @param msgId
     */
    @Override
    public void onMessageSent(String msgId) {
        Log.i(TAG, "onMessageSent called, Message id:" + msgId);
        // 构建一个Intent
        Intent intent = new Intent();
        // 设置Intent的动作为广播
        intent.setAction(CODELABS_ACTION);
        // 设置消息内容
        intent.putExtra("method", "onMessageSent");
        // The broadcast repeats the logged text as msg.
        intent.putExtra("msg", "onMessageSent called, Message id:" + msgId);
        intent.setPackage(getPackageName());
        // 发送Intent广播
        sendBroadcast(intent);
    }

    /**
     * 消息发送异常的回调
     * @param msgId 消息的ID
     * @param exception 发送错误异常
     */
    @Override
    public void onSendError(String msgId, Exception exception) {
        // Both the log and the broadcast cast the exception to SendException to read its error
        // code, so they require that type.
        Log.i(TAG, "onSendError called, message id:" + msgId + ", ErrCode:"
                + ((SendException) exception).getErrorCode() + ", description:" + exception.getMessage());
        // 构建一个Intent
        Intent intent = new Intent();
        // 设置Intent的动作为广播
        intent.setAction(CODELABS_ACTION);
        // 设置消息内容
        intent.putExtra("method", "onSendError");
        intent.putExtra("msg", "onSendError called, message id:" + msgId + ", ErrCode:"
                + ((SendException) exception).getErrorCode() + ", description:" + exception.getMessage());
        intent.setPackage(getPackageName());
        // 发送Intent广播
        sendBroadcast(intent);
    }
    @Override
    public void onTokenError(Exception e) {
        // Token errors only go to the superclass; no broadcast is sent.
        super.onTokenError(e);
    }

}
