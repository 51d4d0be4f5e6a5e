/*
 * Lets the user draw a handwritten signature, upload it as a PNG, and store its URL for the
 * current user, and also opens a view of the signature already stored. Saving captures a
 * transparent bitmap, asks the presenter for a token, uploads the compressed bytes under an
 * ANDROID_ID-plus-timestamp key, then calls setShouqianzi with the resulting URL. QianZiSuccess
 * closes the screen with result code 9. The bitmap, the user id and the device id live in fields
 * because the upload runs in a callback after the token round trip.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QianZiModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.MyQianZiContract;
import com.obvotra.jsyapp.presenter.MyQianZiPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQianziActivity extends BaseTitleActivity<MyQianZiContract.MyQianZiPresenter> implements MyQianZiContract.MyQianZiView<MyQianZiContract.MyQianZiPresenter> {


    private LinearLayout mLlBottom;
    private TextView mTvClear;
    private TextView mTvBaocun;
    private SignaturePad mSignatureQianzi;
    private String android_id = "";
    private String qianzi_img = "";
    private String user_id = "";
    private Bitmap signatureBitmap;

    /**
     * This is the same ANDROID_ID-plus-time key scheme as on the avatar screen; QiNiu appends
     * ".png".
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + dateFormat.format(date);
    }

    /**
     * Started for result with request code 1; after a successful save the caller receives result
     * code 9.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, MyQianziActivity.class);
        context.startActivityForResult(starter, 1);
    }


    @Override
    public int setContentView() {
        return R.layout.qianzi_my;

    }

    @Override
    public void initView() {

        mLlBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mTvClear = (TextView) findViewById(R.id.tv_clear);
        mTvBaocun = (TextView) findViewById(R.id.tv_baocun);
        mSignatureQianzi = (SignaturePad) findViewById(R.id.signature_qianzi);
        // The device id, user id and presenter are set here, before initData wires the title
        // button that uses them.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        user_id = StringUtil.getUserId();
        presenter =new MyQianZiPresenter(this);
    }

    @Override
    public void initData() {
        title();
    }

    private void title() {
        setLeft();
        setTitle("我的手签字");
        // Shows progress before the request; getShouqianziSuccess hides it in both of its
        // outcomes.
        setRightText("查看签字", "#ffffff", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    presenter.getShouqianzi(user_id);
                }
            }
        });
    }

    @Override
    public void getTokenSuccess(TokenModel data) {
        QiNiu(StringUtil.checkStringBlank(data.getData()));
    }

    @Override
    public void QianZiSuccess(BaseBean data) {
        hideProgress();
        // Code 9, not RESULT_OK, is what the launching screen must check for.
        setResult(9);
        closeActivity();
    }

    @Override
    public void getShouqianziSuccess(QianZiModel data) {
        // A blank value means no signature has been saved for this user yet.
        if(StringUtil.isBlank(data.getData())){
            showToast("您还没有设置哦~");
        } else{
            QianZiActivity.start(getTargetActivity(),data.getData());
        }
        hideProgress();
    }

    public void reQzClick(View view) {
        mSignatureQianzi.clear();
    }

    public void saveQzClick(View view) {
        if (mSignatureQianzi.isEmpty()) {
            showToast("您还没有签字哦~");
        } else {
            // Captured before the network check and the token request. The bitmap held in the
            // field is what gets uploaded, even if the pad changes before the token arrives.
            signatureBitmap = mSignatureQianzi.getTransparentSignatureBitmap();
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                presenter.getToken();
            }
        }
    }

    private void QiNiu(String token) {
        UploadManager uploadManager = new UploadManager();
        // The bitmap is compressed straight to bytes and uploaded from memory, so no file is
        // written.
        uploadManager.put(Utils.compressImageBytes(signatureBitmap), getPohotFileName() + ".png", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                // The progress indicator stays visible here; QianZiSuccess hides
                                // it once the URL has been stored.
                                qianzi_img = "https://img.cdn.example/" + res.getString("key");
                                Log.e("sss", "---" + qianzi_img);
                                presenter.setShouqianzi(user_id,qianzi_img);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A failed upload logs the key, the response info and the body, and
                            // then clears the progress indicator.
                            Log.e("debug_qiniu:key:", key + ",\r\n info:" + info + ",\r\n res:" + res);
                            showToast("保存失败");
                            hideProgress();
                        }

                    }
                }, null);
    }
}
