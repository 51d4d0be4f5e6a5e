/*
 * Publishes an experience note made of text and up to six pictures. The pictures are chosen
 * through a camera/album dialog and are held in localMediaList. On confirm, the input is validated
 * and the presenter is asked for an upload token. getTokenSuccess then starts QiNiu, which uploads
 * one image at a time, with each completion callback starting the next upload. After the last
 * image, the comma-joined image URLs are sent with presenter.addXdth. The counters num and
 * qiniubiaoshi and the strings img_url and token are shared across these callbacks, and
 * addXdthSuccess sets result code 2 and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.DjGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.XindetihuiscContract;
import com.obvotra.jsyapp.dialog.ChoosePaiSheDialog;
import com.obvotra.jsyapp.presenter.XindetihuiscPresenter;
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
 * 心得体会发布
 */
public class XindetihuiscActivity extends BaseTitleZhdjActivity<XindetihuiscContract.XindetihuiscPresenter> implements XindetihuiscContract.XindetihuiscView<XindetihuiscContract.XindetihuiscPresenter>, ChoosePaiSheDialog.OnChooseSureListener {

    private static final String TAG = "XindetihuiscActivity";
    private RecyclerView mRcImgXdSc;
    private DjGridImageAdapter mAdapter;
    /**
     * Passed to the adapter as its selection limit; both picker calls pass 6 directly.
     */
    private int maxSelectNum = 6;
    private ChoosePaiSheDialog choosePaiSheDialog;
    /**
     * Filled by getTokenSuccess and passed with every image upload.
     */
    private String token = "";//七牛上传token
    /**
     * Device ANDROID_ID, used as the prefix of every uploaded object key.
     */
    private String android_id = "";
    private String contentXd = "";//心得内容
    private String imgXd = "";//心得图片
    private String bzXd = "";//预留字段（不填）
    private EditText mEtContentXdSc;
    private String userId = "";

    /**
     * Current selection. Each picker result replaces it, a delete shrinks it, and QiNiu reads it
     * by index num.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();

    public static Intent startInstance(Context context) {
        Intent intent = new Intent(context, XindetihuiscActivity.class);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_xindetihuisc;
    }

    //照片名字
    private String getPohotFileName() {
        // The name is the device id plus a timestamp to the second, with no separator between date
        // and hour. QiNiu appends qiniubiaoshi, so two uploads in the same second get different
        // keys, for example the formatted time followed by "3".
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-ddHH:mm:ss");
        return android_id + dateFormat.format(date);
    }

    @Override
    public void initView() {
        mEtContentXdSc = findViewById(R.id.et_content_xd_sc);//内容
        mRcImgXdSc = findViewById(R.id.rc_img_xd_sc);//图片
        //拍摄
        choosePaiSheDialog = new ChoosePaiSheDialog(this);
        // The activity itself receives the dialog's choice in onChooseSure.
        choosePaiSheDialog.setOnChooseSureListener(this);
    }

    @Override
    public void initData() {
        presenter = new XindetihuiscPresenter(this);
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        userId = StringUtil.getUserId();
        setTitles();
        setImage();
    }

    private void setTitles() {
        setLeft();
        setTitle("发布");
        setRight("确定", new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(getTargetActivity());//隐藏键盘
                // Resetting num and img_url on each press makes a retry start again from the first
                // image with an empty URL list.
                num = 0;
                img_url = "";
                contentXd = mEtContentXdSc.getText().toString().trim();
                // The text is trimmed, so input made only of spaces counts as empty. The checks
                // run in order: text, then images, then network.
                if (TextUtils.isEmpty(contentXd)) {
                    showToast("内容不能为空");
                } else {
                    if (localMediaList.size() == 0) {
                        showToast("请上传图片");
                    } else {
                        if (!NetUtils.isConnected(getTargetActivity())) {//无网络
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            // The chain runs getToken, then getTokenSuccess, then QiNiu() once per
                            // image, then addXdth. The progress indicator stays up until an upload
                            // fails, the network is lost before publishing, or the activity closes.
                            showProgress();
                            //调接口请求，回调中掉七牛
                            presenter.getToken();
                        }
                    }


                }
            }
        });
    }

    private void setImage() {
        // Four-column grid with 5 dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRcImgXdSc.setLayoutManager(manager);
        mRcImgXdSc.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 5), false));
        mAdapter = new DjGridImageAdapter(this, onAddPicClickListener, new DjGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {//删除
                // Ignores -1 and out-of-range positions. The range notify rebinds the rows after
                // the removed one so their positions stay current.
                if (position != -1 && localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                }
            }
        });
        mAdapter.setSelectMax(maxSelectNum);//总数
        mRcImgXdSc.setAdapter(mAdapter);
        //点击
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> images = mAdapter.getData();
            if (images.size() > 0) {
                LocalMedia media = images.get(position);
                Utils.ckPicture(this, position, images);
            }
        });
    }

    //添加图片代理
    private DjGridImageAdapter.onAddPicClickListener onAddPicClickListener = new DjGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //拍摄弹出框
            if (choosePaiSheDialog != null && !choosePaiSheDialog.isShowing()) {
                choosePaiSheDialog.show();
            }
        }
    };

    /*
     * @Description: 相机
     */
    private void scdjxj() {//相机
        // Hands the adapter's current images to the picker as the existing selection. The returned
        // list replaces localMediaList as a whole.
        Utils.scdjxj(this, 6, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                // 结果回调
                localMediaList = selectList;
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // 取消
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    /*
     * @Description: 相册
     */
    private void scdjxc() {//相册
        Utils.scdjxcandxj(this, 6, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                // 结果回调
                localMediaList = selectList;
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // 取消
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    @Override
    public void onChooseSure(String num) {
        // "0" opens the camera and "1" opens the album. Any other value is ignored and leaves the
        // dialog open.
        switch (num) {
            case "0"://选择相机
                scdjxj();
                choosePaiSheDialog.dismiss();
                break;
            case "1"://选择相册
                scdjxc();
                choosePaiSheDialog.dismiss();
                break;
        }
    }

    private UploadManager uploadManager;


    /**
     * 初始化七牛并上传当前图片，全部上传后调接口发布
     */
    private void QiNiu() {
        // Files above 1 MB are uploaded in 512 KB chunks, so a 3 MB image goes up in 6 chunks.
        // Connect timeout is 10 s and response timeout is 60 s, over HTTPS.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)    // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时（秒）
                .build();
        uploadManager = new UploadManager(config);
        // Increases by one for each upload and is never reset, so keys keep growing across
        // repeated presses.
        qiniubiaoshi++;
        Log.e(TAG, "QiNiu: " + localMediaList.get(0).getCompressPath());

        // Uploads the compressed file of image num, under a key built from getPohotFileName plus
        // the counter.
        uploadManager.put(localMediaList.get(num).getCompressPath(),
                getPohotFileName() + qiniubiaoshi,
                token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {//上传成功
                            Log.e("qiniu", "Upload Success");

                            try {
                                // The first URL is stored alone and later ones are joined with
                                // commas, giving "url0,url1" for two images.
                                if (StringUtil.isBlank(img_url)) {
                                    img_url = "https://img.cdn.example/" + res.getString("key");
                                } else {
                                    img_url += "," + "https://img.cdn.example/" + res.getString("key");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // num was already advanced when the upload started. With 2 images, the
                            // first callback sees 1 < 2 and uploads index 1; the second sees 2 < 2
                            // as false and publishes.
                            if (num < localMediaList.size()) {
                                QiNiu();
                            } else {
                                // The network is checked again before publishing. If it is
                                // offline, the uploads stay done but nothing is published and the
                                // spinner is hidden.
                                if (!NetUtils.isConnected(getTargetActivity())) {//无网络
                                    hideProgress();
                                    showToast("网络链接失败，请检查网络!");
                                } else {
                                    Log.e(TAG, "complete.img_url: " + img_url);
                                    presenter.addXdth(userId, img_url, contentXd, bzXd);
                                }
                            }
                        } else {
                            // A failed image stops the chain. The next confirm press restarts from
                            // the first image under new keys.
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            Log.e("qiniu", "Upload Fail");
                        }
                        Log.e("debug_qiniu:key:", key + ",\r\n info:" + info + ",\r\n res:" + res);
                    }
                }, null);
        // Runs right after put returns, before the completion callback, so inside the callback num
        // already points at the next image.
        num++;
    }

    /**
     * Starts as null and is set to "" on each confirm press; StringUtil.isBlank treats both as
     * empty.
     */
    private String img_url;//返回的图片拼接好的字符串
    private int num = 0;//图片张数，用于计算传到了第几张

    /*
     * @Description: 请求成功返回的七牛的token令牌
     */
    @Override
    public void getTokenSuccess(TokenModel tokenModel) {
        // Stores the token before the first upload, because every QiNiu call reads it.
        this.token = tokenModel.getData();
        //掉七牛
        QiNiu();
    }

    private int qiniubiaoshi = 0;//给发布的图片后面加一个标识

    /*
     * @Description: 发布成功
     */
    @Override
    public void addXdthSuccess(BaseBean baseBean) {
        showToast(baseBean.getMsg());
        //返回发布成功标识
        setResult(2);
        closeActivity();
    }
}
