/*
 * Shows one contact's details, passed in as a serializable "info" extra, and lets the user replace
 * that contact's avatar. Tapping the avatar row opens a one-item picker. Its result triggers a
 * token request to the presenter, then an upload of the compressed image, then a presenter call
 * that saves the resulting URL. When the save succeeds, the new image is displayed and returned to
 * the caller. The selection list, the token and the uploaded path are held in fields so that each
 * asynchronous callback can read what the previous step stored.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.TxlInfoModel;
import com.obvotra.jsyapp.contract.MyInfoContract;
import com.obvotra.jsyapp.presenter.MyInfoPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RoundCornerImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoActivity extends BaseTitleActivity<MyInfoContract.MyInfoPresenter> implements MyInfoContract.MyInfoView<MyInfoContract.MyInfoPresenter>, View.OnClickListener {
    private static final String TAG = "MyInfoActivity";
    TxlInfoModel.DataDTO dataBean;
    private RoundCornerImageView cirTxlInfo;
    private TextView tvNameTxlTxName;
    private TextView tvNameTxlName;
    private TextView tvIdTxlName;
    private TextView tvIdTxl;
    private TextView tvSexTxl;
    private TextView tvTelTxl;
    private TextView tvTxlInfoName;
    private String mSex;
    private RelativeLayout rlCiv;
    private String token = "";
    private String android_id = "";
    List<LocalMedia> localMediaList = new ArrayList<>();
    private String path = null;

    /**
     * Builds the upload key from the device ANDROID_ID followed by the time to the second,
     * formatted with no separator between the day and the hour. Two uploads from one device within
     * the same second therefore get the same key.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + dateFormat.format(date);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_txl_info;
    }

    @Override
    public void initView() {
        cirTxlInfo = (RoundCornerImageView) findViewById(R.id.cir_txl_info);
        tvNameTxlTxName = (TextView) findViewById(R.id.tv_name_txl_tx_name);
        tvNameTxlName = (TextView) findViewById(R.id.tv_name_txl_name);
        tvIdTxl = (TextView) findViewById(R.id.tv_id_txl);
        tvSexTxl = (TextView) findViewById(R.id.tv_sex_txl);
        tvTelTxl = (TextView) findViewById(R.id.tv_tel_txl);
        tvTxlInfoName = (TextView) findViewById(R.id.tv_txl_info_name);
        rlCiv = (RelativeLayout) findViewById(R.id.rl_civ);
        tvIdTxlName = (TextView) findViewById(R.id.tv_id_txl_name);
    }

    @Override
    public void initData() {
        // Must be read before any upload, because every key built by getPohotFileName starts with
        // it.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Created here, before the click listener below can call into it.
        presenter = new MyInfoPresenter(this);
        setViewHit();
        setLeft();
        Bundle bullde = getIntent().getExtras();
        if (bullde.getSerializable("info") != null) {
            dataBean = (TxlInfoModel.DataDTO) bullde.getSerializable("info");
            String name = "";
            // When the real name is blank, the mobile number becomes the display name; the same
            // value feeds the initials fallback further down.
            if (StringUtil.isBlank(dataBean.getXingming())) {
                name = StringUtil.checkStringBlank(dataBean.getMobile());
            } else {
                name = dataBean.getXingming();
            }
            tvNameTxlName.setText(name);
            tvNameTxlTxName.setText(StringUtil.isBlank(dataBean.getXingming()) ? "未实名" : dataBean.getXingming());
            tvIdTxlName.setText(StringUtil.checkStringBlank(dataBean.getUuid()));
            tvIdTxl.setText(StringUtil.isBlank(dataBean.getId_card()) ? "未实名" : dataBean.getId_card());
            // Code "1" and code "2" map to fixed labels, and any other non-blank code is shown as
            // is. A blank code leaves mSex unassigned, so the field shows whatever mSex already
            // held.
            String sex = StringUtil.checkStringBlank(dataBean.getSex());
            if (!StringUtil.isBlank(dataBean.getSex())) {
                if (sex.equals("1")) {
                    mSex = "男";
                } else if (sex.equals("2")) {
                    mSex = "女";
                } else {
                    mSex = sex;
                }
            }
            tvSexTxl.setText(mSex);
            tvTelTxl.setText(StringUtil.checkStringBlank(dataBean.getMobile()));
            String head = "";
            if (!StringUtil.isBlank(dataBean.getHead_img())) {
                tvTxlInfoName.setVisibility(View.GONE);
                head = dataBean.getHead_img();
            } else {
                tvTxlInfoName.setVisibility(View.VISIBLE);
                // Without an avatar, show the last two characters of the name instead
                if (name.length() > 2) {
                    tvTxlInfoName.setText(name.substring(name.length() - 2));
                } else {
                    tvTxlInfoName.setText(name);
                }
            }
            // Runs in both branches, so the image view always receives the placeholder drawable as
            // a fallback.
            GlideUtils.loadImageView(getTargetActivity(), head, R.drawable.bg_3296fa_r5, cirTxlInfo);
        }
        // Registered even when no "info" extra was found, so the avatar can still be changed.
        rlCiv.setOnClickListener(this);
    }

    /**
     * The extra key "info" must match the key that initData reads back with getSerializable.
     */
    public static void start(Context context, TxlInfoModel.DataDTO info) {
        Intent starter = new Intent(context, MyInfoActivity.class);
        starter.putExtra("info", info);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        // Taps for which Utils.isFastClick returns false are dropped, which keeps repeated taps
        // from opening several pickers.
        if (!Utils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.rl_civ) {
            scdjxc();
        }
    }

    @Override
    public void getTokenSuccess(TokenModel data) {
        // Stored in the field before QiNiu runs, because QiNiu reads the token from the field
        // rather than from a parameter.
        token = data.getData();
        QiNiu();
    }

    @Override
    public void updateImgSuccess(BaseBean data) {
        // The initials label is hidden now that an image exists. The caller gets the local
        // compressed path under "head", not the remote URL.
        tvTxlInfoName.setVisibility(View.GONE);
        GlideUtils.loadImageView(getTargetActivity(), path, R.drawable.bg_3296fa_r5, cirTxlInfo);
        Intent intent = new Intent();
        intent.putExtra("head", path);
        setResult(RESULT_OK, intent);
        hideProgress();
    }

    private void QiNiu() {
        // Only the first selection is used; the picker in scdjxc is limited to one item. The path
        // is kept in a field so that updateImgSuccess can display the same local file.
        path = localMediaList.get(0).getCompressPath();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, getPohotFileName(), token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success, the "key" field of the response is appended to the fixed
                        // base URL and saved for the user id from StringUtil.getUserCenId().
                        // Connectivity is checked again because time has passed since the picker
                        // closed.
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    showToast("网络链接失败，请检查网络!");
                                } else {
                                    showProgress();
                                    presenter.postupdateImg(StringUtil.getUserCenId(), "https://img.cdn.example/" + res.getString("key"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On failure, a toast is shown and any progress indicator is cleared.
                            showToast("上传失败");
                            hideProgress();
                        }
                    }
                }, null);
    }

    private void scdjxc() {
        // Allows one item and passes the current list, so the previous choice is offered again.
        Utils.scdjxcandxj(this, 1, localMediaList, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Replaced before the token request so that QiNiu, which runs after the token
                // arrives, reads the new first item.
                localMediaList = result;
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    presenter.getToken();
                }
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }
}
