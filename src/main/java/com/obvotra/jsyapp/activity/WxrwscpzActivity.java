/*
 * Collects a text note and up to three images as proof for the record whose id arrives in the
 * intent extra, uploads the images to Qiniu storage one at a time, then submits the joined keys
 * and the text through the presenter. Submitting runs in a fixed order: onClick validates the
 * input and asks the presenter for an upload token, getTokenSuccess resets the upload state and
 * starts QiNiu, and each successful upload starts the next one until num reaches the list size.
 * After the last upload the proof goes to presenter.addProof, and addProofSuccess ends the screen.
 * localMediaList is shared by the picker callbacks, the delete callback, the submit checks and the
 * upload chain.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WxrwtsGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.WxrwscpzContract;
import com.obvotra.jsyapp.presenter.WxrwscpzPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回码为2时，表示提交成功
 */
public class WxrwscpzActivity extends BaseTitleActivity<WxrwscpzContract.WxrwscpzPresenter>
        implements WxrwscpzContract.WxrwscpzView<WxrwscpzContract.WxrwscpzPresenter>, View.OnClickListener {

    private static final String TAG = "WxrwscpzActivity";

    private EditText mEtContent;
    private ImageView mIv1;
    private TextView mT1;
    private RecyclerView mRvTsImg;
    private TextView mTvSure;
    private WxrwtsGridImageAdapter mWxrwtsGridImageAdapter;
    /**
     * Cap handed to the adapter through setSelectMax; the picker calls pass their own literal 3.
     */
    private int maxSelectNum = 3;
    /**
     * Intent extra key written by newIntents and read by getIntents; the value becomes the first
     * argument of presenter.addProof.
     */
    private static String BAOXIU_ID = "BAOXIU_ID";
    private String mBaoxiuId = "";

    /**
     * Filled by getTokenSuccess and reused for every image of one submission.
     */
    private String token = "";
    /**
     * Read in initView and used by getPohotFileName as the prefix of each uploaded key.
     */
    private String android_id = "";

    /**
     * Each picker result replaces this list, the delete callback shrinks it, submit checks it for
     * emptiness and QiNiu walks it by index.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();

    private UploadManager uploadManager;

    /**
     * The caller passes the id to attach proof to; a saved proof comes back as result code 2.
     */
    public static Intent newIntents(Context context, String id) {
        Intent intent = new Intent(context, WxrwscpzActivity.class);
        intent.putExtra(BAOXIU_ID, id);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_ts_wxrw;
    }

    @Override
    public void initView() {
        // Set before any upload can run, so every generated file name carries it.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        mEtContent = (EditText) findViewById(R.id.et_content);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mT1 = (TextView) findViewById(R.id.t1);
        mRvTsImg = (RecyclerView) findViewById(R.id.rv_ts_img);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(this);
        // presenter is only created here, so getToken and addProof are reachable only after
        // initView.
        presenter = new WxrwscpzPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("上传凭证");
        setLeft();
        getIntents();
        setImage();
    }

    private void getIntents() {
        if (getIntent() != null) {
            // If the extra is absent, getStringExtra returns null and replaces the empty-string
            // default.
            mBaoxiuId = getIntent().getStringExtra(BAOXIU_ID);
        }
    }

    private void setImage() {
        // Four columns, with 5 dp of spacing converted to pixels for the decoration.
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRvTsImg.setLayoutManager(manager);
        mRvTsImg.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 5), false));
        mWxrwtsGridImageAdapter = new WxrwtsGridImageAdapter(this, onAddPicClickListener, new WxrwtsGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int pos) {
                // Ignores -1 and positions past the end of the list, so a stale tap cannot remove
                // the wrong item or throw.
                if (pos != -1 && localMediaList.size() > pos) {
                    localMediaList.remove(pos);
                    mWxrwtsGridImageAdapter.notifyItemRemoved(pos);
                    // Rebinds every item from pos onward so that their positions shift down after
                    // the removal.
                    mWxrwtsGridImageAdapter.notifyItemRangeChanged(pos, localMediaList.size());
                }
            }
        });
        mWxrwtsGridImageAdapter.setSelectMax(maxSelectNum);
        mRvTsImg.setAdapter(mWxrwtsGridImageAdapter);
        // Previews the whole selection starting at the tapped position; nothing happens while the
        // selection is empty.
        mWxrwtsGridImageAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mWxrwtsGridImageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                Utils.ckPicture(this, position, selectList);
            }
        });
    }

    //点击添加图片跳转
    private WxrwtsGridImageAdapter.onAddPicClickListener onAddPicClickListener = new WxrwtsGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selectPictures();
        }
    };

    private void selectPictures() {
        // The adapter's current data goes to the picker as the existing selection, and the result
        // replaces localMediaList instead of being appended to it.
        Utils.scdjxj(this, 3, mWxrwtsGridImageAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                localMediaList = selectList;
                mWxrwtsGridImageAdapter.setList(localMediaList);
                mWxrwtsGridImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    /**
     * Follows the same flow through Utils.scdjxcandxj, and its result is handled exactly as in
     * selectPictures.
     */
    private void selectPicturesFromCameraOrAlbum() {
        Utils.scdjxcandxj(this, 3, mWxrwtsGridImageAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                localMediaList = selectList;
                mWxrwtsGridImageAdapter.setList(localMediaList);
                mWxrwtsGridImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    /**
     * Start of the upload chain, reached after onClick calls presenter.getToken().
     */
    @Override
    public void getTokenSuccess(TokenModel tokenModel) {
        token = tokenModel.getData();
        // Resetting the index and the key string makes a second submit after a failed upload start
        // again at image 0 instead of adding to a partial key list.
        num = 0;
        img_url = null;
        QiNiu();
    }

    /**
     * Index of the next image to upload; QiNiu reads it for the put and then advances it.
     */
    private int num = 0;

    @Override
    public void addProofSuccess(BaseBean baseBean) {
        // Hides the progress indicator that has stayed up since onClick.
        setResult(2);
        hideProgress();
        closeActivity();
    }

    /**
     * Keys joined with commas: three uploads returning keys a, b and c give "a,b,c".
     */
    private String img_url;
    /**
     * Never reset, so each upload in this activity gets a distinct suffix, which separates keys
     * generated within the same second.
     */
    private int qiniuUploadCount = 0;

    private void QiNiu() {
        // Files over 1024*1024 = 1048576 bytes go up in chunks of 512*1024 = 524288 bytes.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)    //启用分片上传阀值
                .connectTimeout(10)           //链接超时
                .useHttps(true)               //是否使用https上传域名
                .responseTimeout(60)          //服务器响应超时
                .build();
        uploadManager = new UploadManager(config);
        qiniuUploadCount++;

        Log.e(TAG, "QiNiu: " + localMediaList.get(0).getCompressPath());
        // Uploads the compressed copy of image num under a key made of android_id, a time stamp
        // and the counter.
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniuUploadCount, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {//判断返回的信息
                    Log.e("qiniu", "Upload Success");
                    try {
                        if (StringUtil.isBlank(img_url)) {
                            img_url = res.getString("key");
                        } else {
                            img_url = img_url + "," + res.getString("key");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // num already points past the finished image. With three images the
                    // completions see 1, 2 and 3, and only the third one moves on to submission.
                    if (num < localMediaList.size()) {
                        QiNiu();
                    } else if (!NetUtils.isConnected(getTargetActivity())) {
                        hideProgress();
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        Log.e(TAG, "complete.img_url: " + img_url);
                        presenter.addProof(mBaoxiuId, img_url, mEtContent.getText().toString().trim());
                    }
                } else {
                    // A failed upload ends the chain and leaves the remaining images unsent;
                    // tapping submit again fetches a new token and restarts from the first image.
                    hideProgress();
                    showToast("图片上传失败，请重试");
                    Log.e("qiniu", "Upload Fail");
                }
                Log.e("debug_qiniu:key:", key + ",\r\n info:" + info + ",\r\n res:" + res);

            }
        }, null);
        // Runs right after put is issued; the completion handler depends on num already pointing
        // at the next image.
        num += 1;
    }

    /**
     * Returns android_id followed by the date and time, with no separator between day and hour and
     * one-second resolution; QiNiu appends the counter.
     */
    private String getPohotFileName() {
        //用于重命名保存文件名
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Hides the keyboard on every tap, even when validation then fails.
                KeyboardUtils.hideSoftInput(mEtContent);
                // Submission goes ahead only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    // Checked on the trimmed text, so whitespace-only input is treated as
                    // empty.
                    if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                        showToast("请输入内容");
                    } else if (localMediaList.size() == 0) {
                        showToast("请添加图片");
                    } else {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            return;
                        }
                        // Stays visible until addProofSuccess, an upload failure or the final
                        // network check hides it.
                        showProgress();
                        presenter.getToken();
                    }
                }
                break;
        }
    }
}
