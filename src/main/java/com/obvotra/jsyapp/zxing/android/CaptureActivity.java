package com.obvotra.jsyapp.zxing.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dc.zxinglibrary.bean.ZxingConfig;
import com.obvotra.jsyapp.bean.EventCaptureBean;
import com.obvotra.jsyapp.bean.EventbxgbtigBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's scanner screen. Each code read is posted on EventBus as an EventCaptureBean and also
 * set as the "codedContent" result. Started for a result, it closes with it; started plainly (the
 * repair task's device lookup), it stays open until the caller, having found the device, closes it
 * through instance. A failed lookup (EventbxgbtigBean) is shown here and scanning goes on.
 */
public class CaptureActivity extends com.dc.zxinglibrary.android.CaptureActivity {

    /** The scanner on screen, so a caller can close it. */
    public static CaptureActivity instance;

    public static Intent newIntents(Context context, ZxingConfig config) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("zxingConfig", config);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onScanned(String text) {
        setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        EventCaptureBean bean = new EventCaptureBean();
        bean.setContent(text);
        EventBus.getDefault().post(bean);
        if (getCallingActivity() != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLookupFailed(EventbxgbtigBean event) {
        Toast.makeText(this, event.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
