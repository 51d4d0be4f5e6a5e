/*
 * Lets the user attach up to four images and a text voucher to the record given by the intent
 * extra "baoxiu_id", then publish them through UploadVoucherXxPresenter. Validation messages and
 * the upload-failure message use ToastUtils.showCenter, and the offline message uses showToast.
 * After validation the presenter fetches an upload token; getTokenSuccess starts QiNiu, which
 * uploads the images in order, each callback starting the next, and builds a comma-separated URL
 * list. After the last image the presenter posts id, text and URLs, and postUploadVoucherSuccess
 * returns result code 666 and closes. num, token, voucher and voucher_imgurls hold the state
 * shared by these callbacks.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BzGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.TokenModelQy;
import com.obvotra.jsyapp.contract.UploadVoucherXxContract;
import com.obvotra.jsyapp.presenter.UploadVoucherXxPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadVoucherXxActivity extends BaseTitleActivity<UploadVoucherXxContract.UploadVoucherXxPresenter>
        implements UploadVoucherXxContract.UploadVoucherXxView<UploadVoucherXxContract.UploadVoucherXxPresenter> {

    private EditText mEdContext;
    private RecyclerView mRvUrl;
    private BzGridImageAdapter mAdapter;
    /**
     * Limit for the picker and adapter, also used as the column count of the spacing decoration.
     */
    private final int maxSelectNum = 4;
    private String baoxiu_id = "";
    private String voucher = "";
    private String voucher_imgurls = "";
    private String token = "";
    /**
     * Current picked images; each picker result replaces this list, deletes remove from it, and
     * QiNiu uploads its entries by the index num.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();


    @Override
    public int setContentView() {
        return R.layout.activity_upload_voucher;
    }

    @Override
    public void initView() {
        mEdContext = (EditText) findViewById(R.id.ed_context);
        mRvUrl = (RecyclerView) findViewById(R.id.rv_url);
        presenter = new UploadVoucherXxPresenter(this);
        setTitle("上传凭证");
        setLeft();
        setRightText("发布", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // uploadVoucher is called only when Utils.isFastClick() returns true, so rapid
                // repeated taps cannot start a second chain over the same num.
                if (Utils.isFastClick()) {
                    uploadVoucher();
                }
            }
        });
        // Needed by getPohotFileName as the prefix of every upload key, so it is read during
        // setup.
        android_id = Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        mRvUrl.setLayoutManager(manager);
        mRvUrl.addItemDecoration(new GridSpacingItemDecoration(maxSelectNum, DensityUtil.dip2px(this, 10), false));
        mAdapter = new BzGridImageAdapter(MyApplication.getContext(),onAddPicClickListener,onDelPicClickListener);
        mRvUrl.setAdapter(mAdapter);
        mAdapter.setSelectMax(maxSelectNum);
        // A blank id makes uploadVoucher refuse with a centred toast before any other check.
        baoxiu_id = getIntent().getExtras().getString("baoxiu_id");
    }

    /**
     * Checks id, text, image count and network in that order; when all pass it shows progress,
     * resets num to 0 so the chain starts at the first image, and requests a token.
     */
    private void uploadVoucher() {
        voucher = mEdContext.getText().toString();
        if (StringUtil.isBlank(baoxiu_id)) {
            ToastUtils.showCenter(this,"上传异常");
        } else if (StringUtil.isBlank(voucher)) {
            ToastUtils.showCenter(this,"请输入内容");
        } else if (localMediaList.size() == 0) {
            ToastUtils.showCenter(this,"请上传图片");
        } else if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            num = 0;
            presenter.getToken();
        }
    }

    @Override
    public void initData() {
    }

    private BzGridImageAdapter.onAddPicClickListener onAddPicClickListener = new BzGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            scdjxcandxj();
        }
    };

    // 图片删除
    private BzGridImageAdapter.onDelPicClickListener onDelPicClickListener = new BzGridImageAdapter.onDelPicClickListener(){

        @Override
        public void onDelPicClick(int index) {
            // Removes only for an index within the list; -1 and out-of-range values do nothing.
            // Notifying from index to the new size lets the items after the gap re-bind at their
            // new positions.
            if(index != -1 && localMediaList.size() > index){
                localMediaList.remove(index);
                mAdapter.notifyItemRemoved(index);
                mAdapter.notifyItemRangeChanged(index, localMediaList.size());
            }
        }
    };

    private void scdjxcandxj() {
        // Shows the picker limited to 4 items, seeded with the adapter's current data; onResult
        // swaps in the new list and refreshes the grid, onCancel keeps the old one.
        Utils.scdjxcandxj(this, 4, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                localMediaList = result;
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void postUploadVoucherSuccess() {
        // Code 666 with an empty intent signals the caller that posting succeeded.
        setResult(666,new Intent());
        closeActivity();
    }
    /**
     * Position in localMediaList of the image being uploaded; zero also means the next URL starts
     * voucher_imgurls.
     */
    private int num = 0;
    @Override
    public void getTokenSuccess(TokenModelQy token) {
        // Stored so that each recursive QiNiu call in this run uses the same token.
        this.token = token.getData().getToken();
        QiNiu();
    }

    /**
     * Grows with every upload across runs and is appended to the key, keeping keys apart when
     * several uploads share the same second.
     */
    private int qiniubiaoshi = 0;
    private void QiNiu() {
        UploadManager uploadManager = new UploadManager();
        /** 上传路径为  图片地址 */
        qiniubiaoshi ++;
        // Uploads the compressed file at num; the callback below either starts the next one or
        // finishes, keeping uploads sequential.
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            /** 上传成功后获取上传文件的文件名 */
                            try {
                                // The first image's URL overwrites any list from an earlier run;
                                // each later one adds a comma and its URL, e.g. two images give
                                // "url1,url2".
                                if (num == 0){
                                    voucher_imgurls = "https://assets.uploads.example/" + res.getString("key");
                                }else {
                                    voucher_imgurls = voucher_imgurls + ",https://assets.uploads.example/" + res.getString("key");
                                }
                            } catch (JSONException e) {
                                // A response without "key" only loses that URL; num still advances
                                // and the chain goes on.
                                e.printStackTrace();
                            }
                            num = num + 1;
                            if (num < localMediaList.size()) {
                                QiNiu();
                            } else {
                                // Rechecks the network right before the final post, since the
                                // uploads may have taken some time.
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    showToast("网络链接失败，请检查网络!");
                                    hideProgress();
                                } else {
                                    presenter.postUploadVoucher(baoxiu_id, voucher, voucher_imgurls);
                                }
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            Log.i("qiniu1", info.toString());
                            ToastUtils.showCenter(getTargetActivity(),"上传失败");
                            // Resetting num on failure means a retry uploads every image again
                            // from the start.
                            num = 0;
                            hideProgress();
                        }
                    }
                }, null);
    }

    private String android_id;

    /**
     * Key prefix is android_id plus the current time in "yyyy-MM-ddHH:mm:ss", date and hour joined
     * without a space; the counter from QiNiu is added after it.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id+ format.format(date);
    }
}
