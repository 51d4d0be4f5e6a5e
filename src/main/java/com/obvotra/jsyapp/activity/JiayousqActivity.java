/*
 * Lets a user fill in and submit a fuel request: start point, destination, kilometres, reason and
 * proof images. The request is either new or an edit of a record passed in through the launching
 * intent. On start it fetches a per-kilometre price ratio and keeps the price field equal to
 * kilometres times that ratio. Submitting validates the form and asks the presenter for an upload
 * token. It then uploads each picked local image to Qiniu one after another, joining the returned
 * keys into a comma-separated string, while remote images reuse their stored keys. The presenter's
 * success callbacks then clear the form or close the screen.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BzGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BaseBean2;
import com.obvotra.jsyapp.bean.JiayoudetailModel;
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.contract.JiayousqContract;
import com.obvotra.jsyapp.presenter.JiayousqPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.config.PictureMimeType;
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
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the contract's view; presenter callbacks such as getTokenSuccess and the two
 * submit-success methods drive each step after a user action, and fields like num, img_url, token
 * and upMediaList carry state between those steps.
 */
public class JiayousqActivity extends BaseTitleActivity<JiayousqContract.JiayousqPresenter> implements JiayousqContract.JiayousqView<JiayousqContract.JiayousqPresenter>, View.OnClickListener {
    /**
     * Intent extra key for the record to edit; written by starts and read back in initData.
     */
    public static String OIL_BEAN = "OIL_BEAN";
    private static final String TAG = "JiayousqActivity";
    /**
     * Intent extra key for the mode title; only the value "修改" switches submission to edit mode.
     */
    public static String TITLE = "TITLE";
    private TextView mTvJiayouTime;
    private EditText mEtJiayouCfArea;
    private EditText mEtJiayouMdArea;
    private EditText mEtJiayouKmNum;
    private TextView mTvJiayouMoney;
    private EditText mEtJiayouReason;
    private RecyclerView mRcImg;
    private TextView mTvJiayouSubmit;
    private TextView mTMBz;

    /**
     * Opens the form for a result with request code 1. A null oilBean gives a blank form dated
     * today, while a non-null one prefills every field and image from the record.
     */
    public static void starts(Activity activity, String title, JiayoudetailModel.DataBean oilBean) {
        Intent intent = new Intent(activity, JiayousqActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(OIL_BEAN, oilBean);
        activity.startActivityForResult(intent, 1);

    }

    @Override
    public int setContentView() {
        return R.layout.activity_jiayousq;
    }

    /**
     * Compared against "修改" in title() and after uploads to choose between the create and update
     * calls.
     */
    private String mTitle = "";

    private BzGridImageAdapter mAdapter;
    /**
     * One cap shared by the image grid adapter and the picker, so neither allows more than six
     * images.
     */
    private int maxSelectNum = 6;

    private UploadManager uploadManager;//七牛
    /**
     * Filled by getTokenSuccess before any upload starts and passed to every put call of the
     * current submit.
     */
    private String token = "";
    /**
     * Device identifier used as the first part of every uploaded image key.
     */
    private String android_id = "";
    /**
     * The record being edited; besides prefilling, its id and creation time are copied into the
     * update body.
     */
    private JiayoudetailModel.DataBean oilBean = null;
    private String GzType;

    /**
     * Price per kilometre from the server; it stays 0 until newoil_getpricebiliSuccess parses it.
     */
    private float moneyBiLi = 0;

    @Override
    public void initView() {
        mTvJiayouTime = (TextView) findViewById(R.id.tv_jiayou_time);
        mEtJiayouCfArea = (EditText) findViewById(R.id.et_jiayou_cf_area);
        mEtJiayouMdArea = (EditText) findViewById(R.id.et_jiayou_md_area);
        mEtJiayouReason = (EditText) findViewById(R.id.et_jiayou_reason);
        mEtJiayouKmNum = (EditText) findViewById(R.id.et_jiayou_km_num);
        mTvJiayouMoney = (TextView) findViewById(R.id.tv_jiayou_money);
        mRcImg = (RecyclerView) findViewById(R.id.rc_img);
        mTvJiayouSubmit = (TextView) findViewById(R.id.tv_jiayou_submit);
        mTMBz = findViewById(R.id.t_m_bz);
        initListener();
    }

    private void initListener() {
        mTvJiayouSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra(TITLE);
            oilBean = (JiayoudetailModel.DataBean) getIntent().getSerializableExtra(OIL_BEAN);
        }
        title();
        presenter = new JiayousqPresenter(this);
        userId = StringUtil.getUserId();
        organid = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        presenter.newoil_getpricebili(organid);
        moneyChange();
        revPingzheng();
        setUpdData();
    }

    /**
     * In edit mode each stored key from the comma-separated imgs is given the image host prefix
     * and used as both path and compress path. The images then show as remote URLs, and
     * getTokenSuccess later recognises them by "https" and does not upload them again. For
     * example, "k1,k2" becomes two grid entries.
     */
    private void setUpdData() {
        if (oilBean != null) {
            mTvJiayouTime.setText(StringUtil.getIntegerTime(oilBean.getCreate_time(), "yyyy-MM-dd"));
            mEtJiayouCfArea.setText(StringUtil.checkStringBlank(oilBean.getChufa()));
            mEtJiayouMdArea.setText(StringUtil.checkStringBlank(oilBean.getDestination()));
            mEtJiayouKmNum.setText(StringUtil.checkStringBlank(oilBean.getKm()));
            mTvJiayouMoney.setText(StringUtil.checkStringBlank(oilBean.getPrice()));
            mEtJiayouReason.setText(StringUtil.checkStringBlank(oilBean.getReason()));
            List<String> urls = Arrays.asList(oilBean.getImgs().split("\\,"));
            for (String url : urls) {
                LocalMedia localMedia = new LocalMedia();
                String urla = "https://img.oilapp.example/" + url;
                localMedia.setPath(StringUtil.checkStringBlank(urla));
                localMedia.setCompressPath(StringUtil.checkStringBlank(urla));
                localMediaList.add(localMedia);
            }
            mAdapter.setList(localMediaList);
            mAdapter.notifyDataSetChanged();
        } else {
            // A new request shows today's date, formatted with the device locale.
            mTvJiayouTime.setText(TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        }
    }

    //根据路程算出总价
    private void moneyChange() {
        mEtJiayouKmNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The price is only recomputed while the kilometre field has focus. Programmatic
                // setText calls from setUpdData or clearEdit therefore leave the price as it is,
                // which keeps an edited record's stored price.
                if (mEtJiayouKmNum.hasFocus()) {
                    if (!StringUtil.isBlank(mEtJiayouKmNum.getText().toString().trim())) {
                        int gongli = Integer.parseInt(mEtJiayouKmNum.getText().toString().trim());
                        // moneyBiLi stays 0 until the ratio request returns, so kilometres typed
                        // before then show a price of 0 until newoil_getpricebiliSuccess
                        // recomputes it with the ratio (for an edited record only while this
                        // field still has focus).
                        String money = String.valueOf(gongli * moneyBiLi);
                        // For example, with a ratio of 0.8 and "125" typed, gongli * moneyBiLi is
                        // 100.0, which getYuanTo2 then formats for display.
                        mTvJiayouMoney.setText("" + StringUtil.getYuanTo2(money));
                    } else {
                        // An emptied kilometre field resets the price to "0" instead of leaving
                        // the old total.
                        mTvJiayouMoney.setText("0");
                    }
                }
            }
        });
    }

    /**
     * Builds the base of an upload key from the device id and a timestamp precise to the second.
     * The counter that QiNiu appends keeps two images uploaded in the same second from getting the
     * same key.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + format.format(date);
    }

    /**
     * Sets up a five-column image grid with 10dp spacing. Its adapter gets the add callback, which
     * opens the picker, and a delete callback that edits localMediaList.
     */
    private void revPingzheng() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRcImg.setLayoutManager(manager);
        mRcImg.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dip2px(this, 10), false));
        mAdapter = new BzGridImageAdapter(this, onAddPicClickListener, new BzGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // Ignores -1 and positions past the end of the list. Removal is followed by a
                // range change so that later items rebind with their shifted positions.
                if (position != -1) {
                    if (localMediaList.size() > position) {
                        localMediaList.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                    }
                }
            }
        });
        mAdapter.setSelectMax(maxSelectNum);
        mRcImg.setAdapter(mAdapter);
        // Tapping an image opens a preview of the adapter's current list, starting at the tapped
        // position.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                PictureMimeType.getMimeType(media.getMimeType());
                Utils.ckPicture(this, position, selectList);
            }
        });
    }

    /**
     * Holds every image on the form, both freshly picked local files and remote ones from an
     * edited record. Submitting requires it to be non-empty.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();

    private BzGridImageAdapter.onAddPicClickListener onAddPicClickListener = new BzGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            scdjxc();
        }
    };

    /**
     * The picker starts from the adapter's current data, and its result replaces localMediaList
     * outright rather than being appended.
     */
    private void scdjxc() {
        Utils.scdjxcandxj(this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                localMediaList = result;
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    /**
     * The "记录" button to the record list is added only when not editing. isFastClick debounces
     * repeated taps.
     */
    private void title() {
        setLeft();
        setTitle("加油申请");
        if (!mTitle.equals("修改")) {
            setRight(true, false, "记录", 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        startActivity(JiayousqjiluNewActivity.class);
                    }
                }
            });
        }
    }

    private String chufaArea = "";
    private String mudiArea = "";
    private String reason = "";
    private String gongliNum = "";
    private String money = "";
    private String userId = "";
    private String organid = "";
    /**
     * Index of the next entry of upMediaList to upload; reset to 0 on each submit.
     */
    private int num = 0;
    /**
     * Upload counter appended to each key; it keeps growing for the life of the activity and is
     * never reset.
     */
    private int qiniubiaoshi = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click that isFastClick rejects is dropped entirely.
        if (!Utils.isFastClick()) {
            return;
        }
        if (id == R.id.tv_jiayou_submit) {
            // Resetting num and img_url discards keys left over from an earlier attempt whose
            // upload chain failed partway.
            num = 0;
            img_url = "";
            chufaArea = mEtJiayouCfArea.getText().toString().trim();
            mudiArea = mEtJiayouMdArea.getText().toString().trim();
            reason = mEtJiayouReason.getText().toString().trim();
            gongliNum = mEtJiayouKmNum.getText().toString().trim();
            money = mTvJiayouMoney.getText().toString().trim();
            // Checks run in order and only the first missing item is reported. The computed price
            // is not checked.
            if (TextUtils.isEmpty(chufaArea)) {
                showToast("请输入出发地点");
            } else if (TextUtils.isEmpty(mudiArea)) {
                showToast("请输入目的地");
            } else if (TextUtils.isEmpty(gongliNum)) {
                showToast("请输入公里数");
            } else if (TextUtils.isEmpty(reason)) {
                showToast("请输入事由");
            } else if (localMediaList.size() == 0) {
                showToast("请上传凭证");
            } else {
                //联网请求申请加油接口
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    // The progress indicator stays up until a success callback or one of the
                    // failure branches hides it.
                    showProgress();
                    presenter.getToken();
                }
            }
        }
    }

    // Uploads the image at index num, then continues with the next one until all are uploaded
    private void QiNiu() {
        Configuration config = new Configuration.Builder()
                //分片上传时，每片的大小
                .chunkSize(512 * 1024)
                //启用分片上传阀值
                .putThreshhold(1024 * 1024)
                //连接超时
                .connectTimeout(10)
                //是否使用https上传域名
                .useHttps(true)
                //响应超时
                .responseTimeout(60)
                .build();
        uploadManager = new UploadManager(config);
        // The counter is bumped before each put, so every key in the chain gets a different
        // suffix.
        qiniubiaoshi = qiniubiaoshi + 1;
        Log.e(TAG, "QiNiu: " + upMediaList.size());
        // The file is read from the compress path. The key is android_id, then the
        // second-precision timestamp, then the counter.
        uploadManager.put(upMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                // Each successful upload appends its returned key. A JSONException
                                // skips that key, but the chain still continues.
                                if (StringUtil.isBlank(img_url)) {
                                    img_url = res.getString("key");
                                } else {
                                    img_url = img_url + "," + res.getString("key");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // num was already advanced by the line after put, so it points at the
                            // next image here. For example, with 3 images, completions see num 1
                            // and 2 and upload again, and the third sees 3 and submits the form.
                            if (num < upMediaList.size()) {
                                QiNiu();
                            } else {
                                Log.e(TAG, "complete: " + img_url);
                                // Form values are re-read here, after all uploads have finished,
                                // rather than taken from the fields onClick saved.
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    hideProgress();
                                    showToast("网络链接失败，请检查网络!");
                                } else {
                                    String cfdt = mEtJiayouCfArea.getText().toString().trim();
                                    String mdd = mEtJiayouMdArea.getText().toString().trim();
                                    String kmNum = mEtJiayouKmNum.getText().toString().trim();
                                    String price = mTvJiayouMoney.getText().toString().trim();
                                    String reason = mEtJiayouReason.getText().toString().trim();
                                    //先判断是否是修改的加油申请
                                    if (mTitle.equals("修改")) {
                                        // In edit mode the newly uploaded keys come first and the
                                        // record's existing keys follow. For example, uploaded
                                        // "n1" plus existing "o1,o2" gives "n1,o1,o2".
                                        if (netMediaListhead.size() > 0) {
                                            for (LocalMedia media : netMediaListhead) {
                                                if (StringUtil.isBlank(img_url)) {
                                                    img_url = media.getCompressPath();
                                                } else {
                                                    img_url = img_url + "," + media.getCompressPath();
                                                }
                                            }
                                        } else {
                                            img_url = img_url;
                                        }
                                        // The update body sets status "0" and keeps the record's
                                        // own oil_id and create_time. The new text fields and
                                        // image keys are also mirrored into oilBean.
                                        OilUpdBody oilUpdBody = new OilUpdBody();
                                        oilUpdBody.setOil_id(StringUtil.checkStringBlank(oilBean.getOil_id()));
                                        oilUpdBody.setStatus("0");
                                        oilUpdBody.setCreate_time(String.valueOf(oilBean.getCreate_time()));
                                        oilUpdBody.setChufa(cfdt);
                                        oilUpdBody.setDestination(mdd);
                                        oilUpdBody.setKm(kmNum);
                                        oilUpdBody.setPrice(price);
                                        oilUpdBody.setReason(reason);
                                        oilUpdBody.setImgs(img_url);
                                        oilBean.setChufa(cfdt);
                                        oilBean.setDestination(mdd);
                                        oilBean.setReason(reason);
                                        oilBean.setImgs(img_url);
                                        Log.e(TAG, "getTokenSuccess1: " + oilUpdBody.toString());
                                        presenter.dooiloverup(oilUpdBody);
                                    } else {
                                        presenter.PostoilApply(userId, cfdt, mdd, kmNum, reason, img_url);
                                    }
                                }
                            }
                        } else {
                            // A failed upload ends the chain, so later images are not sent. The
                            // next submit starts again from index 0.
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            Log.e("qiniu", "Upload Fail");
                        }
                        Log.e("debug_qiniu:key:", key + ",\r\n info:" + info + ",\r\n res:" + res);
                    }
                }, null);
        // Runs right after put queues the upload, so the completion handler sees the advanced
        // index.
        num = num + 1;
    }

    /**
     * Comma-joined image keys for the submit in progress.
     */
    private String img_url;
    /**
     * The form's remote images, with the host prefix stripped to the bare key; rebuilt on every
     * getTokenSuccess.
     */
    List<LocalMedia> netMediaListhead;
    /**
     * Local images still to upload, indexed by num.
     */
    List<LocalMedia> upMediaList = new ArrayList<>();

    /**
     * Empties the form after a successful new request. The price is cleared together with the
     * kilometres, and images are removed from both the list and the adapter.
     */
    public void clearEdit() {
        if (!TextUtils.isEmpty(mEtJiayouCfArea.getText().toString().trim())) {
            mEtJiayouCfArea.setText("");
        }
        if (!TextUtils.isEmpty(mEtJiayouMdArea.getText().toString().trim())) {
            mEtJiayouMdArea.setText("");
        }
        if (!TextUtils.isEmpty(mEtJiayouKmNum.getText().toString().trim())) {
            mEtJiayouKmNum.setText("");
            mTvJiayouMoney.setText("");
        }
        if (!TextUtils.isEmpty(mEtJiayouReason.getText().toString().trim())) {
            mEtJiayouReason.setText("");
        }
        if (localMediaList.size() != 0) {
            localMediaList.clear();
            mAdapter.clear();
        }
    }


    @Override
    public void getTokenSuccess(TokenModel body) {
        token = body.getData();
        netMediaListhead = new ArrayList<>();
        for (LocalMedia media : localMediaList) {
            if (StringUtil.isBlank(media.getCompressPath())) {
                if (media.getPath().contains("https")) {
                    //判断循环中的图片是否为Https网络地址
                    media.setCompressPath(media.getPath());
                    netMediaListhead.add(new LocalMedia(media.getPath().replace("https://img.oilapp.example/", ""), media.getCompressPath().replace("https://img.oilapp.example/", "")));
                }
            } else {
                if (media.getPath().contains("https")) {
                    //判断循环中的图片是否为Https网络地址
                    netMediaListhead.add(new LocalMedia(media.getCompressPath().replace("https://img.oilapp.example/", ""), media.getCompressPath().replace("https://img.oilapp.example/", "")));
                }
            }
        }
        // Filters a copy, so removing remote entries does not change the list behind the grid.
        upMediaList = new ArrayList<>(localMediaList);
        Iterator<LocalMedia> it = upMediaList.iterator();
        while (it.hasNext()) {
            LocalMedia x = it.next();
            if (x.getCompressPath().contains("https")) {
                it.remove();
            }
        }
        // If at least one local image remains it goes through the upload chain. Otherwise only
        // already-stored keys exist.
        if (upMediaList.size() > 0) {
            //走七牛
            QiNiu();
        } else {
            //直接传接口
            String imgss = "";
            // With nothing to upload, imgs is just the existing keys joined by commas, in list
            // order.
            if (netMediaListhead.size() > 0) {
                for (LocalMedia media : netMediaListhead) {
                    if (StringUtil.isBlank(imgss)) {
                        imgss = media.getCompressPath();
                    } else {
                        imgss = imgss + "," + media.getCompressPath();
                    }
                }
            }
            if (!NetUtils.isConnected(getTargetActivity())) {
                hideProgress();
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                // This branch always sends the update call, built from oilBean's id and creation
                // time plus the current field values.
                OilUpdBody oilUpdBody = new OilUpdBody();
                oilUpdBody.setOil_id(StringUtil.checkStringBlank(oilBean.getOil_id()));
                oilUpdBody.setStatus("0");
                oilUpdBody.setCreate_time(String.valueOf(oilBean.getCreate_time()));
                oilUpdBody.setChufa(mEtJiayouCfArea.getText().toString().trim());
                oilUpdBody.setDestination(mEtJiayouMdArea.getText().toString().trim());
                oilUpdBody.setKm(mEtJiayouKmNum.getText().toString().trim());
                oilUpdBody.setPrice(mTvJiayouMoney.getText().toString().trim());
                oilUpdBody.setReason(mEtJiayouReason.getText().toString().trim());
                oilUpdBody.setImgs(imgss);
                oilBean.setChufa(mEtJiayouCfArea.getText().toString().trim());
                oilBean.setDestination(mEtJiayouMdArea.getText().toString().trim());
                oilBean.setReason(mEtJiayouReason.getText().toString().trim());
                oilBean.setImgs(imgss);
                Log.e(TAG, "getTokenSuccess2: " + oilUpdBody.toString());
                presenter.dooiloverup(oilUpdBody);
            }
        }
    }

    @Override
    public void PostoilApplySuccess(BaseBean bean) {
        showToast(bean.getMsg());
        startActivity(JiayousqjiluNewActivity.class);
        clearEdit();
        hideProgress();
    }

    @Override
    public void dooiloverupSuccess(BaseBean bean) {
        showToast(bean.getMsg());
        hideProgress();
        setResult(2);
        closeActivity();
    }

    @Override
    public void newoil_getpricebiliSuccess(BaseBean2 body) {
        moneyBiLi = Float.parseFloat(body.getData());
        mTMBz.setText("（1公里=" + moneyBiLi + "元）");
        String km = mEtJiayouKmNum.getText().toString().trim();
        if ((oilBean == null || mEtJiayouKmNum.hasFocus()) && !StringUtil.isBlank(km)) {
            mTvJiayouMoney.setText("" + StringUtil.getYuanTo2(String.valueOf(Integer.parseInt(km) * moneyBiLi)));
        }
    }

}
