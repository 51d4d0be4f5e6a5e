/*
 * Screen where the merchant agrees to an after-sales request and attaches proof images. Images are
 * picked into localMediaList through the grid adapter and can be removed from it. On submit, the
 * presenter fetches an upload token, then QiNiuImg uploads the images one at a time, each success
 * starting the next. The returned keys are gathered into the comma-separated pingzheng. After the
 * last upload, the request id, status "1" and those keys are sent, and success returns result 24
 * to the caller and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.NewGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.JuJueShouHouContract;
import com.obvotra.jsyapp.presenter.JuJueShouHouPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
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
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同意售后申请
 */
public class TongYiShouHouActivity extends BaseTitleActivity<JuJueShouHouContract.JuJueShouHouPresenter> implements JuJueShouHouContract.JuJueShouHouView<JuJueShouHouContract.JuJueShouHouPresenter>, View.OnClickListener {


    private TextView tvTijiao;
    private RecyclerView mRvImg;
    private String tuihuo_id = "";
    /**
     * Fixed at "1" on this screen and passed as the status argument of hfwogdoshouhoudan.
     */
    private String status = "1";// 0=待处理，1=同意申请，2=拒绝申请
    /**
     * Comma-joined upload keys, built up in QiNiuImg and cleared on each submit.
     */
    private String pingzheng = "";
    private String mToken = "";


    private NewGridImageAdapter mAdapter;
    /**
     * Passed both to the picker and to the adapter, so at most 9 images can be selected.
     */
    private int maxSelectNum = 9;
    /**
     * Index into localMediaList of the next image to upload; it also counts the images done so
     * far.
     */
    private int num = 0;//计数
    /**
     * Increases on every upload attempt and is never reset, so each upload key gets a different
     * numeric suffix.
     */
    private int qiniubiaoshi = 0;

    /**
     * The images to upload; picking replaces the whole list, and deleting removes single entries.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();


    private NewGridImageAdapter.onAddPicClickListener onAddPicClickListener = new NewGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The adapter's current data is passed in as the existing selection, and the picker's
            // result replaces localMediaList as a whole.
            Utils.scdjxcandxj(TongYiShouHouActivity.this, maxSelectNum,
                    mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            localMediaList = result;
                            mAdapter.setList(localMediaList);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {
                            Log.e("onCancel: ", "PictureSelector Cancel");
                        }
                    });
        }
    };

    @Override
    public void initData() {
        presenter = new JuJueShouHouPresenter(this);
        // Reads the id from the extras bundle under "tuihuo_id", the same key ShouHouInfoActivity
        // puts there.
        tuihuo_id = getIntent().getExtras().getString("tuihuo_id");
        setLeft();
        setTitle("同意");
        showV10(true);
    }

    @Override
    public void initView() {
        tvTijiao = findViewById(R.id.tv_tijiao);
        mRvImg = findViewById(R.id.rv_img);
        tvTijiao.setOnClickListener(this);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRvImg.setLayoutManager(manager);
        // Adds 10dp spacing between the three columns, converted to pixels for this screen.
        mRvImg.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(this,
                10), false));
        mAdapter = new NewGridImageAdapter(MyApplication.getContext(),
                onAddPicClickListener,
                new NewGridImageAdapter.onDelPicClickListener() {
                    @Override
                    public void onDelPicClick(int position) {
                        // Ignores -1 and any index past the end, so a late or stale delete tap
                        // does not go out of bounds.
                        if (position != -1 && localMediaList.size() > position) {
                            localMediaList.remove(position);
                            mAdapter.notifyItemRemoved(position);
                            Log.e("getUpdInfo del: ", localMediaList.toString());
                            //刪除圖片后当前这个位置后面的所有ViewHolder的下标都会发生改变
                            mAdapter.notifyItemRangeChanged(position,
                                    localMediaList.size());
                        }
                    }
                }, R.mipmap.ic_addimg_fw_hfw);
        mAdapter.setSelectMax(maxSelectNum);
        mRvImg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            // Only opens a preview when at least one image is selected.
            if (selectList.size() > 0) {
                Utils.ckPicture(TongYiShouHouActivity.this, position, selectList);
            }
        });
    }

    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        // Seconds precision only. A random UUID keeps names of other devices apart, and the
        // qiniubiaoshi suffix added in QiNiuImg those of this screen.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        // Result is the formatted time, an underscore and a random UUID; QiNiuImg then adds the
        // counter to the end.
        return format.format(date) + "_" + UUID.randomUUID().toString();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_tongyi;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_tijiao) {
            // At least one proof image is required before anything is sent.
            if (localMediaList.size() == 0) {
                showToast("请上传凭证");
            } else {
                // Restarting at index 0 and clearing the keys means a retry re-uploads every
                // image, rather than appending to keys left from a failed run.
                num = 0;
                //重新提交时清空上次已上传的凭证
                pingzheng = "";
                showProgress();
                // The token arrives in huaifuwanggetTokenSuccess, which starts the upload chain.
                presenter.huaifuwanggetToken();
            }
        }
    }

    @Override
    public void huaifuwanggetTokenSuccess(TokenModel tokenModel) {
        // The same token is reused for every upload in this run.
        mToken = tokenModel.getData();
        QiNiuImg();
    }


    private void QiNiuImg() {
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi++;
        // Uploads the compressed file of image num under a new key; the callback either starts the
        // next upload or, after the last one, submits the form.
        uploadManager.put(localMediaList.get(num).getCompressPath(),
                getPohotFileName() + qiniubiaoshi, mToken, new
                        UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    Log.e("qiniu", "Upload Success");
                                    try {
                                        // Keys are joined in upload order; for example, three
                                        // uploads give "k1", then "k1,k2", then "k1,k2,k3".
                                        if (StringUtil.isBlank(pingzheng)) {
                                            pingzheng = response.getString("key");
                                        } else {
                                            pingzheng = pingzheng + "," + response.getString("key");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Advances even when reading the key failed, so the chain
                                    // still moves on to the next image.
                                    num++;
                                    Log.e("onResult1: ",
                                            "" + num);
                                    // With 3 images, num becomes 1 and then 2, starting further
                                    // uploads, and on reaching 3 the form is submitted.
                                    if (num < localMediaList.size()) {
                                        QiNiuImg();
                                    } else {
                                        // Checked again before the final request, because uploads
                                        // can take a long time; when offline, the collected keys
                                        // are kept but nothing is sent.
                                        if (!NetUtils.isConnected(getTargetActivity())) {
                                            showToast("网络链接失败，请检查网络!");
                                            hideProgress();
                                        } else {
                                            // The last argument is an empty string.
                                            presenter.hfwogdoshouhoudan(tuihuo_id, status,
                                                    pingzheng, "");
                                        }
                                    }
                                } else {
                                    // Any failed upload stops the chain, and later images are not
                                    // tried.
                                    hideProgress();
                                    showToast("图片上传失败，请重试");
                                    // Resets the index, though the next submit resets it and
                                    // pingzheng again before retrying.
                                    num = 0;
                                }
                            }
                        }, null);
    }

    @Override
    public void hfwogdoshouhoudanSuccess(BaseBean baseBean) {
        // Shows the message returned by the server.
        showToast(baseBean.getMsg());
        // Result 24 is what ShouHouInfoActivity waits for before closing itself as well.
        setResult(24);
        hideProgress();
        closeActivity();
    }
}
