/*
 * Screen for reporting a bug: the user picks a product, types a description and attaches up to six
 * images, then submits. On submit it checks the inputs and the network, asks the presenter for an
 * upload token, uploads the images one at a time to Qiniu storage, and then sends the joined
 * storage keys, the product id and the description through presenter.addBug. The counters num and
 * qiniubiaoshi and the string img_url carry the upload's progress across the chained callbacks.
 * They are reset on failure, and also after success through clearEdit, so the next submit starts
 * again from the first image.
 */
package com.obvotra.jsyapp.activity;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImageScAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BugChanPinNameBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.BugSbContract;
import com.obvotra.jsyapp.dialog.ChoosePaiSheDialog;
import com.obvotra.jsyapp.presenter.BugSbPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class BugSbActivity extends BaseTitleActivity<BugSbContract.BugSbPresenter> implements BugSbContract.BugSbView<BugSbContract.BugSbPresenter>, ChoosePaiSheDialog.OnChooseSureListener {
    private static final String TAG = "BugSbActivity";
    /**
     * Filled by getTokenSuccess just before QiNiu runs; each upload in a submit uses it.
     */
    private String token = "";

    private NestedScrollView ns;
    private TextView tvSqDate, tvSqRenyuan, tvChanpinName, t1;
    private EditText etWentiMiaosu;
    private RecyclerView rvFujian;

    private ChoosePaiSheDialog choosePaiSheDialog;//添加图片
    private GridImageScAdapter mAdapter;

    private String android_id = "";
    private String img_url = "";
    private UploadManager uploadManager;
    /**
     * The product list from the last fetch, in the order shown in the picker, so a picker index is
     * also an index into this list.
     */
    List<BugChanPinNameBean.DataDTO> mChanPinNames = new ArrayList<>();
    private String mChanPinId ;
    private OptionsPickerView mOptionsPickerView;

    /**
     * The current attachment selection; each picker result replaces it, and QiNiu uploads it in
     * index order.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Index of the next image to upload in localMediaList.
     */
    private int num = 0;
    /**
     * Added to the end of each upload key and incremented per upload, so images uploaded within
     * the same second still get different keys.
     */
    private int qiniubiaoshi = 0;

    private int maxSelectNum = 6;// 图片最大选择数量
    private GridImageScAdapter.onAddPicClickListener onAddPicClickListener = new GridImageScAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the source-choice dialog only if it is not already on screen, hiding the
            // keyboard first so the dialog is not covered.
            if (choosePaiSheDialog != null && !choosePaiSheDialog.isShowing()) {
                KeyboardUtils.hideSoftInput(getTargetActivity());
                choosePaiSheDialog.show();
            }
        }
    };

    //获取文件名
    private String getPohotFileName() {
        // The pattern joins date and time with no separator, and its resolution is one second;
        // uniqueness within a submit relies on the counter that QiNiu appends.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd" + "HH:mm:ss");
        return android_id + dateFormat.format(date);
    }

    @Override
    public void initView() {
        ns = findViewById(R.id.ns);
        tvSqDate = findViewById(R.id.tv_sq_date);
        tvSqRenyuan = findViewById(R.id.tv_sq_renyuan);
        tvChanpinName = findViewById(R.id.tv_chanpin_name);
        etWentiMiaosu = findViewById(R.id.et_wenti_miaosu);
        t1 = findViewById(R.id.t1);
        rvFujian = findViewById(R.id.rv_fujian);

        presenter = new BugSbPresenter(this);
        // The device's ANDROID_ID prefixes every upload key.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        title();
        choosePaiSheDialog = new ChoosePaiSheDialog(this);
        choosePaiSheDialog.setOnChooseSureListener(this);

    }

    private void title() {
        setLeft();
        setTitle("Bug上报");
        setRightText("记录", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BugSbRecordActivity.class);
            }
        });
    }


    @Override
    public void initData() {
        initFuJian();
        // Today's date, shown as year-month-day using the device's default locale.
        tvSqDate.setText(TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        tvSqRenyuan.setText(SharePreferencesUtil.getString(getTargetActivity(), "user_name"));

    }

    private void initFuJian() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvFujian.setLayoutManager(manager);
       //  设置RecyclerView Item间距
         int spacingInPixels = DensityUtil.dip2px(this, 5);
         rvFujian.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));
        mAdapter = new GridImageScAdapter(BugSbActivity.this, onAddPicClickListener, new GridImageScAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Ignores positions that are -1 or past the end of the list; otherwise it removes
                // the item and has the adapter re-bind the rows that shift up.
                if (position != -1 && localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                }
            }
        });
        mAdapter.setSelectMax(maxSelectNum);
        rvFujian.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                // Opens a preview of the tapped image, starting at the tapped position within the
                // current selection.
                Utils.ckPicture(this, position, selectList);
            }
        });

    }

    /**
     * Checks run in order, product, then description, then attachments, and the first one that
     * fails shows its own toast. Only when all pass and the network is up does the chain start:
     * getToken, then getTokenSuccess, then QiNiu, then addBug.
     */
    public void SubmitClick(View view) {

        if (StringUtil.isBlank(mChanPinId)) {
            showToast("请选择产品");
        } else if (StringUtil.isBlank(etWentiMiaosu.getText().toString())) {
            showToast("请输入问题描述");
        } else if (localMediaList.size() == 0) {
            showToast("请上传附件内容");
        } else {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
                return;
            }
            showProgress();
            presenter.getToken();
            
        }

    }

    /**
     * 选择产品模块
     *
     * @param view
     */
    public void selChanpinNameClick(View view) {
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
            return;
        }
        // Fetches the products for the organ_id held in preferences; the picker opens in
        // getChanPinNameSuccess.
        presenter.getChanPinName(SharePreferencesUtil.getString(this, "organ_id"));

    }

    /**
     * 获取产品
     *
     * @param bean
     */
    @Override
    public void getChanPinNameSuccess(BugChanPinNameBean bean) {
        mChanPinNames = bean.getData();
        List<String> names = new ArrayList<>();
        for (BugChanPinNameBean.DataDTO dataDTO : mChanPinNames) {
            names.add(dataDTO.getChanpin_name());
        }
        showSelChanPin(names);

    }

    /**
     * 获取token
     *
     * @param bean
     */
    @Override
    public void getTokenSuccess(TokenModel bean) {
        token = bean.getData();
        QiNiu();
    }

    /**
     * Opens the record list, then resets the form and the upload state; the progress indicator
     * stays up from SubmitClick until this point.
     */
    @Override
    public void addBugSuccess(BaseBean bean) {
        startActivity(BugSbRecordActivity.class);
        clearEdit();
        hideProgress();

    }

    /**
     * 上报成功后清空数据
     */
    public void clearEdit() {
        // The product id is cleared only when a product name is shown, which is when the picker
        // has set one.
        if (!TextUtils.isEmpty(tvChanpinName.getText().toString().trim())) {
            tvChanpinName.setText("");
            mChanPinId = "";
        }
        if (!TextUtils.isEmpty(etWentiMiaosu.getText().toString().trim())) {
            etWentiMiaosu.setText("");
        }
        if (localMediaList.size() != 0) {
            localMediaList.clear();
            mAdapter.clear();
        }
        // Resetting these is what lets the next submit start its uploads at index 0 with an empty
        // key list.
        num = 0;
        qiniubiaoshi = 0;
        img_url = "";
    }

    private void showSelChanPin(List<String> option1) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // Guards against an index outside the product list kept from the last fetch.
                if (options1 < 0 || options1 >= mChanPinNames.size()) return;
                Log.e("onOptionsSelect: ", ""+mChanPinNames.get(options1).getChanpin_id());
                tvChanpinName.setText(StringUtil.checkStringBlank(mChanPinNames.get(options1).getChanpin_name()));
                // The id is turned into a string by concatenation, so a numeric id such as 12
                // becomes "12".
                mChanPinId  = StringUtil.checkStringBlank(""+mChanPinNames.get(options1).getChanpin_id());

            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        mOptionsPickerView.setPicker(option1);
        KeyboardUtils.hideSoftInput(getTargetActivity());
        mOptionsPickerView.show();
    }

    @Override
    public void onChooseSure(String type) {
        // Type "0" runs scdjxj and "1" runs scdjxc; any other value does nothing and leaves the
        // dialog open.
        switch (type) {
            case "0":
                scdjxj();
                choosePaiSheDialog.dismiss();
                break;
            case "1":
                scdjxc();
                choosePaiSheDialog.dismiss();
                break;
        }

    }

    /**
     * 获取项目图片
     */
    private void scdjxj() {
        // Passes the adapter's current data as the existing selection and 6 as the limit; the
        // result replaces localMediaList as a whole.
        Utils.scdjxj(this, 6, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                localMediaList = result;
                mAdapter.setDataList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    /**
     * 选择相册
     */
    private void scdjxc() {
        Utils.scdjxcandxj(this, 6, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                localMediaList = result;
                mAdapter.setDataList(localMediaList);
                mAdapter.notifyDataSetChanged();


            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector Cancel");
            }
        });


    }

    private void QiNiu() {
        // Rebuilt on every call, so each image in a submit gets a fresh UploadManager.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)    //启用分片上传阀值
                .connectTimeout(10)           //链接超时
                .useHttps(true)                //是否使用https上传域名
                .responseTimeout(60)          //服务器响应超时
                .build();
        uploadManager = new UploadManager(config);
        // Incremented before building the key. For example, three images in one submit get the
        // suffixes 1, 2 and 3.
        qiniubiaoshi++;
        Log.e(TAG, "QiNiu: "+localMediaList.get(0).getCompressPath() );
        // Uploads only the image at index num; the next image is started from this callback, so
        // the uploads run strictly one after another.
        uploadManager.put(localMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");
                    try {
                        // Keys are joined with ";". For example, keys a, b and c give "a;b;c". If
                        // reading the key throws, that key is left out but the chain still moves
                        // on.
                        if (StringUtil.isBlank(img_url)) {
                            img_url = res.getString("key");
                        } else {
                            img_url += ";" + res.getString("key");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    num++;
                    // Calls QiNiu again for the next index until every image is done; only after
                    // the last one is the bug report sent.
                    if (num < localMediaList.size()) {
                        QiNiu();
                    } else {
                        // If the network dropped during the uploads, the report is not sent and
                        // the list restarts from index 0 on the next submit; qiniubiaoshi is not
                        // reset here.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            hideProgress();
                            num = 0;
                            img_url = "";
                            return;
                        }
                        Log.e(TAG, "complete: "+img_url);
                        presenter.addBug(StringUtil.getUserId(),img_url,mChanPinId,etWentiMiaosu.getText().toString());

                    }

                } else {
                    // Any failed upload stops the chain, and the next submit starts over with the
                    // first image and an empty key list.
                    hideProgress();
                    showToast("图片上传失败，请重试");
                    Log.e("qiniu", "Upload Fail");
                    num = 0;
                    img_url = "";
                }
                Log.e("debug_qiniu:key:", key + ",\r\n" +
                        " info:" + info + ",\r\n" +
                        " res:" + res);
            }
        }, null);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_sb_bug;
    }

}
