/*
 * Runs a seal request form that collects a title, pictures, seal types, file and stamp counts and
 * an approver, then either files a new application or updates an existing one. The title extra
 * picks the mode: "修改" means edit, where the form is prefilled from the passed bean and the caller
 * gets result code 2 with GZ_UPD_BEAN. On send, onClick validates the fields and asks the
 * presenter for an upload token. getTokenSuccess then splits the pictures into keys already on the
 * image host and local files. QiNiu uploads the local files one at a time, joining their keys into
 * img_url, and then calls postgzApply or dogaizhangoverup. The picker screens report back through
 * onActivityResult on request code 1.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BzGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.base.GaizangUpdBody;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.GaizhangtypeModel;
import com.obvotra.jsyapp.bean.GongZhangShenPiRenModel;
import com.obvotra.jsyapp.bean.GzsqinfoModel;
import com.obvotra.jsyapp.bean.GzsqjlModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.GzsqContract;
import com.obvotra.jsyapp.presenter.GzsqPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.obvotra.jsyapp.view.InputFilterMinMax;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盖章申请
 */

public class GzsqActivity extends BaseTitleActivity<GzsqContract.GzsqPresenter> implements GzsqContract.GzsqView<GzsqContract.GzsqPresenter>, View.OnClickListener {

    /**
     * View references bound once in initView; mTvGz is the empty placeholder for seal types and
     * mTvGzs holds the comma-joined chosen names, and the two swap visibility.
     */
    private EditText mEdZhuti;
    private RecyclerView mRcImg;
    private RelativeLayout mRlGzlx;
    private ImageView mIv1;
    private TextView mTvGz;
    private TextView mTvGzs;
    private TextView mMptv1;
    private TextView mTvShenqingRenName;
    private TextView mMptv2;
    /**
     * Limited to 0..100 by the InputFilterMinMax set in initView, like mEdAllNumber.
     */
    private ClearEditText mEdWenjianNumber;
    private TextView mMptv3;
    private ClearEditText mEdAllNumber;
    private RelativeLayout mRlSpr;
    private ImageView mIv2;
    private TextView mTvSpr;
    /**
     * Add-approver icon shown until an approver is chosen; it swaps visibility with mTvSpr, and
     * clearEdit swaps them back.
     */
    private ImageView mIvAddspr;
    /**
     * Read-only approver name, shown only in edit mode, where mRlSpr is disabled.
     */
    private TextView mTvSprUpd;
    private TextView mTvGzSend;
    /**
     * Approver picker row, shown only when not in edit mode.
     */
    private RelativeLayout mRlSprSb;
    private BzGridImageAdapter mAdapter;

    /**
     * Rebuilt with the same chunked config on every QiNiu call.
     */
    private UploadManager uploadManager;
    /**
     * Picture cap, passed both to the adapter and to the picture picker.
     */
    private int maxSelectNum = 6;
    /**
     * Set in getTokenSuccess and reused for every file of one submission.
     */
    private String token = "";     //七牛token
    /**
     * Device ANDROID_ID read in initView, used as the prefix of upload key names.
     */
    private String android_id = "";
    /**
     * Form values copied from the views in onClick; the upload callbacks read these copies, so
     * text changed while uploading is not sent.
     */
    private String gaizhangTitle = "";
    /**
     * Only checked for emptiness; the seal type ids actually sent come from the ids field.
     */
    private String GzType;
    private String gaizhangFileCount = "";
    /**
     * 盖章总数
     */
    private String gaizhangCount = "";
    /**
     * 审批人
     */
    private String shenpiren = "";
    /**
     * Organisation id from shared preferences key "organ_id", sent only with a new application.
     */
    private String myOrganid = "";
    /**
     * Intent extra keys: GZ_BEAN carries the record to edit, GZ_UPD_BEAN the returned update,
     * TITLE the mode.
     */
    public static String GZ_BEAN = "GZ_BEAN";
    public static String GZ_UPD_BEAN = "GZ_UPD_BEAN";
    public static String TITLE = "TITLE";
    /**
     * 传入的title
     */
    private String mTitle = "";
    /**
     * 上传后的图片key，逗号分隔
     */
    private String img_url;

    /**
     * Last approver returned by the approver picker.
     */
    private GongZhangShenPiRenModel.DataBean shenPirenModel;
    /**
     * Record passed in through GZ_BEAN; when non-null it prefills the form, and its id and status
     * go into the update request.
     */
    private GzsqinfoModel.DataBean gzBean = null;
    /**
     * Built just before an update request and handed back to the caller in
     * dogaizhangoverupSuccess.
     */
    private GzsqjlModel.DataBean gzJlBean = null;
    private GaizangUpdBody gaizangUpdBody = null;
    /**
     * Pictures the adapter shows, local picks and remote URLs mixed; the picker result replaces it
     * wholesale.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Keys of pictures already on the image host, host prefix removed; built in getTokenSuccess
     * and null until the first token arrives.
     */
    List<LocalMedia> netMediaListhead;
    /**
     * Local files still to upload, in order; QiNiu reads them by index num.
     */
    List<LocalMedia> uploadMediaList = new ArrayList<>();

    /**
     * Opens this screen with request code 1; the title decides the mode, and after an update the
     * caller receives result code 2 with GZ_UPD_BEAN.
     */
    public static void starts(Activity context, String title, GzsqinfoModel.DataBean bean) {
        Intent intent = new Intent(context, GzsqActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(GZ_BEAN, bean);
        context.startActivityForResult(intent, 1);
    }


    /**
     * Builds an upload key from the device id and the current time to the second, with day and
     * hour glued together with no separator; QiNiu appends qiniubiaoshi so two files in the same
     * second get different keys.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + dateFormat.format(date);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_gzsq;
    }

    @Override
    public void initView() {
        // Binds every view and registers this activity as click handler for the seal type row, the
        // approver row and the send button.
        mEdZhuti = findViewById(R.id.ed_zhuti);
        mRcImg = findViewById(R.id.rc_img);
        mRlGzlx = findViewById(R.id.rl_gzlx);
        mIv1 = findViewById(R.id.iv1);
        mTvGz = findViewById(R.id.tv_gz);
        mTvGzs = findViewById(R.id.tv_gzs);
        mMptv1 = findViewById(R.id.mptv1);
        mTvShenqingRenName = findViewById(R.id.tv_shenqing_ren_name);
        mMptv2 = findViewById(R.id.mptv2);
        mEdWenjianNumber = findViewById(R.id.ed_wenjian_number);
        mMptv3 = findViewById(R.id.mptv3);
        mEdAllNumber = findViewById(R.id.ed_all_number);
        mRlSpr = findViewById(R.id.rl_spr);
        mIv2 = findViewById(R.id.iv2);
        mTvSpr = findViewById(R.id.tv_spr);
        mIvAddspr = findViewById(R.id.iv_addspr);
        mTvSprUpd = findViewById(R.id.tv_spr_upd);
        mTvGzSend = findViewById(R.id.tv_gz_send);
        mRlSprSb = findViewById(R.id.rl_spr_sb);
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Moves the cursor to the end of any preset text in both count fields.
        mEdWenjianNumber.setSelection(mEdWenjianNumber.getText().length());
        mEdAllNumber.setSelection(mEdAllNumber.getText().length());
        mRlGzlx.setOnClickListener(this);
        mRlSpr.setOnClickListener(this);
        mTvGzSend.setOnClickListener(this);
        //0~100之间
        mEdWenjianNumber.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
        mEdAllNumber.setFilters(new InputFilter[]{new InputFilterMinMax("0", "100")});
    }

    @Override
    public void initData() {
        // Reads the mode title and the optional record to edit; mTitle is used below with no null
        // check.
        if (getIntent() != null) {
            mTitle = getIntent().getStringExtra(TITLE);
            gzBean = (GzsqinfoModel.DataBean) getIntent().getSerializableExtra(GZ_BEAN);
        }
        setLeft();
        setTitle("盖章申请");
        // Any title other than "修改" is new-application mode: approver picker shown and a "申请记录"
        // action opens the history list with "gzsq"="sq".
        if (!mTitle.equals("修改")) {
            mTvSprUpd.setVisibility(View.GONE);
            mRlSprSb.setVisibility(View.VISIBLE);
            setRight(true, false, "申请记录", 0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("gzsq", "sq");
                        startActivity(GzsqjiluActivity.class, bundle);
                    }
                }
            });
        } else {
            // Edit mode: the approver can't be changed, so the row is disabled and the name is
            // shown as plain text.
            mRlSpr.setEnabled(false);
            mTvSprUpd.setVisibility(View.VISIBLE);
            mRlSprSb.setVisibility(View.GONE);
        }
        // The presenter is created here; its network replies come back through getTokenSuccess,
        // postgzApplySuccess and dogaizhangoverupSuccess.
        presenter = new GzsqPresenter(this);
        myOrganid = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mTvShenqingRenName.setText(SharePreferencesUtil.getString(getTargetActivity(), "user_name"));
        // Five-column picture grid with 10dp spacing.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRcImg.setLayoutManager(manager);
        mRcImg.addItemDecoration(new GridSpacingItemDecoration(5
                , DensityUtil.dip2px(this, 10), false));
        // Delete callback: -1 and out-of-range positions are ignored; notifyItemRangeChanged
        // refreshes the positions of the items after the removed one.
        mAdapter = new BzGridImageAdapter(this, onAddPicClickListener, new BzGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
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
        // Tapping a picture opens a preview of the whole adapter list at that position.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> list = mAdapter.getData();
            if (list.size() > 0) {
                LocalMedia media = list.get(position);
                String pictureType = media.getMimeType();
                Utils.ckPicture(GzsqActivity.this, position, list);

            }
        });
        // Runs after the adapter exists, because prefilling pushes pictures into it.
        setGzUpdData();
    }


    /**
     * 填充修改的盖章数据
     */
    private void setGzUpdData() {
        // gzBean is null in plain new-application use, so nothing is prefilled.
        if (gzBean != null) {
            mEdZhuti.setText(StringUtil.checkStringBlank(gzBean.getGaizhang_title()));
            idsName = StringUtil.checkStringBlank(gzBean.getGz_names());
            ids = StringUtil.checkStringBlank(gzBean.getGz_ids());
            // Ids and names are split on commas and paired by index, each pair becoming a chosen
            // bean in selGz so the type picker opens with them ticked; e.g. "3,5" with "A,B" gives
            // beans (3,A) and (5,B).
            List<String> strings = Arrays.asList(gzBean.getGz_ids().split("\\,"));
            List<String> namesA = Arrays.asList(gzBean.getGz_names().split("\\,"));
            for (int s = 0; s < strings.size(); s++) {
                GaizhangtypeModel.DataBean dataBean = new GaizhangtypeModel.DataBean();
                dataBean.setGz_id(strings.get(s));
                dataBean.setGz_name(namesA.get(s));
                dataBean.setChoose(true);
                selGz.add(dataBean);
            }
            mTvGz.setVisibility(View.GONE);
            mTvGzs.setVisibility(View.VISIBLE);
            mTvGzs.setText(idsName);
            mTvShenqingRenName.setText(StringUtil.checkStringBlank(gzBean.getUsername()));
            mEdWenjianNumber.setText(StringUtil.checkStringBlank(gzBean.getGaizhang_file_count()));
            mEdAllNumber.setText(StringUtil.checkStringBlank(gzBean.getGaizhang_count()));
            mTvSprUpd.setText(StringUtil.checkStringBlank(gzBean.getShenpi_name()));
            mTvSpr.setText(StringUtil.checkStringBlank(gzBean.getShenpi_name()));
            mIvAddspr.setVisibility(View.GONE);
            mTvSpr.setVisibility(View.VISIBLE);
            // Stored image keys are comma-separated; each gets the host prefix unless it already
            // contains "http", and is set as both path and compress path so getTokenSuccess treats
            // it as remote; e.g. "k1,k2" gives two items.
            String[] imgs = gzBean.getGaizhang_img().split("\\,");
            List<String> imgList = new ArrayList<>();
            List<String> imgNames = Arrays.asList(imgs);
            for (int i = 0; i < imgNames.size(); i++) {
                imgList.add(imgNames.get(i));
            }
            for (String url : imgNames) {
                LocalMedia media = new LocalMedia();
                Log.e(TAG, "setUpdData: " + "https://img.example/" + url);
                if (!url.contains("http")) {
                    url = "https://img.example/" + url;
                }
                media.setPath(url);
                media.setCompressPath(url);
                localMediaList.add(media);
            }
            mAdapter.setList(localMediaList);
            mAdapter.notifyDataSetChanged();
        }
    }
    private void scdjxc() {
        // Opens the picker with the current adapter data as the starting selection; the returned
        // list replaces localMediaList and the adapter contents.
        Utils.scdjxcandxj(this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(final List<LocalMedia> result) {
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
     * 七牛
     */
    private void QiNiu() {
        // Each QiNiu call uploads one file: uploadMediaList[num], with num bumped right after the
        // put is queued.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10) // 链接超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时（秒）
                .build();
        uploadManager = new UploadManager(config);
        // Per-upload counter appended to the key; it is not reset between sends, so keys of later
        // sends differ too.
        qiniubiaoshi = qiniubiaoshi + 1;
        Log.e(TAG, "QiNiu: " + localMediaList.get(0).getCompressPath());
        // The put is asynchronous, so the ++num below runs before complete; with two files, index
        // 0 is sent and num becomes 1, complete sees 1<2 and sends index 1, num becomes 2, and
        // complete then sees 2<2 false and submits.
        uploadManager.put(uploadMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success");
                            try {
                                // Each returned key is comma-joined onto img_url, which onClick
                                // resets to "" per send; a JSONException is only printed, that key
                                // is dropped and the chain goes on.
                                if (StringUtil.isBlank(img_url)) {
                                    img_url = res.getString("key");
                                } else {
                                    img_url = img_url + "," + res.getString("key");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (num < uploadMediaList.size()) {
                                QiNiu();
                            } else {//上完七牛
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    showToast("网络链接失败，请检查网络!");
                                    hideProgress();
                                } else {
                                    if (mTitle.equals("修改")) {
                                        // In edit mode the kept remote keys go after the new ones;
                                        // new "n1" with kept "k1,k2" gives "n1,k1,k2".
                                        if (netMediaListhead.size() > 0) {
                                            for (LocalMedia localMedia : netMediaListhead) {
                                                if (StringUtil.isBlank(img_url)) {
                                                    img_url = localMedia.getCompressPath();
                                                } else {
                                                    img_url = img_url + "," + localMedia.getCompressPath();
                                                }
                                            }
                                        } else {
                                            img_url = img_url;
                                        }
                                        // Mirror of the edited title, status and update time,
                                        // handed back to the caller after the update succeeds.
                                        gzJlBean = new GzsqjlModel.DataBean();
                                        gzJlBean.setGaizhang_id(StringUtil.checkStringBlank(gzBean.getGaizhang_id()));
                                        gzJlBean.setGaizhang_title(StringUtil.checkStringBlank(gaizhangTitle));
                                        gzJlBean.setGaizhang_status(StringUtil.checkStringBlank(gzBean.getGaizhang_status()));
                                        // The timestamp string from StringUtil is parsed into an
                                        // int for update_time.
                                        gzJlBean.setUpdate_time(Integer.parseInt(StringUtil.gettimestamp()));
                                        gzJlBean.setGaizhang_status(StringUtil.checkStringBlank(gzBean.getGaizhang_status()));
                                        gaizangUpdBody = new GaizangUpdBody();
                                        gaizangUpdBody.setGaizhang_id(StringUtil.checkStringBlank(gzBean.getGaizhang_id()));
                                        gaizangUpdBody.setStatus(StringUtil.checkStringBlank(gzBean.getGaizhang_status()));
                                        gaizangUpdBody.setGaizhang_title(gaizhangTitle);
                                        gaizangUpdBody.setGaizhang_img(img_url);
                                        gaizangUpdBody.setGaizhang_file_count(gaizhangFileCount);
                                        gaizangUpdBody.setGz_ids(ids);
                                        gaizangUpdBody.setGaizhang_count(gaizhangCount);
                                        presenter.dogaizhangoverup(gaizangUpdBody);
                                    } else {
                                        // New application: current user id, title, image keys,
                                        // counts, organisation id, chosen approver user_id and
                                        // seal type ids.
                                        presenter.postgzApply(StringUtil.getUserId(), gaizhangTitle, img_url, gaizhangFileCount, gaizhangCount, myOrganid, user_id, ids);
                                    }
                                    Log.e(TAG, "complete.img_url: " + img_url);
                                }
                            }
                        } else {
                            // Any failed file ends the chain and hides the progress; the next send
                            // resets num and img_url.
                            hideProgress();
                            showToast("图片上传失败，请重试");
                            Log.e("qiniu", "Upload Fail");
                        }
                        Log.e("debug_qiniu:key:", key + ",\r\n info:" + info + ",\r\n res:" + res);
                    }
                }, null);
        ++num;

    }

    @Override
    public void getTokenSuccess(TokenModel data) {
        // Both lists are rebuilt on every token, so nothing from an earlier send carries over.
        token = data.getData();
        netMediaListhead = new ArrayList<>();
        uploadMediaList = new ArrayList<>();
        // Any picture whose path or compress path contains "http" is already stored remotely. Its
        // prefix is stripped so only the stored key is sent back, carried in netMediaListhead.
        // Only local files go to uploadMediaList, in order, so QiNiu() uploads just those.
        for (LocalMedia localMedia : localMediaList) {
            if (StringUtil.isBlank(localMedia.getCompressPath())) {
                if (localMedia.getPath().contains("http")) {
                    // A remote item with a blank compress path gets its path copied in, so the
                    // check below keeps it out of the uploads.
                    localMedia.setCompressPath(localMedia.getPath());
                    LocalMedia localMedia1 = new LocalMedia(localMedia.getPath().replace("https://img.example/", ""),
                            localMedia.getCompressPath().replace("https://img.example/", ""));
                    netMediaListhead.add(localMedia1);
                }
            } else {
                if (localMedia.getCompressPath().contains("http")) {
                    LocalMedia localMedia1 = new LocalMedia(localMedia.getCompressPath().replace("https://img.example/", ""),
                            localMedia.getCompressPath().replace("https://img.example/", ""));
                    netMediaListhead.add(localMedia1);
                }
            }
            if (!localMedia.getCompressPath().contains("http")) {
                uploadMediaList.add(localMedia);
            }
        }
        // Local files present: upload them first and submit from the last completion; otherwise
        // submit now with only the kept keys.
        if (uploadMediaList.size() > 0) {
            QiNiu();
        } else {
            // Joins the kept remote keys with commas; e.g. keys k1 and k2 give "k1,k2".
            String headurl = "";
            if (netMediaListhead.size() > 0) {
                for (LocalMedia localMedia : netMediaListhead) {
                    if (StringUtil.isBlank(headurl)) {
                        headurl = localMedia.getCompressPath();
                    } else {
                        headurl = headurl + "," + localMedia.getCompressPath();
                    }
                }
            }
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                // This branch sends an update using gzBean's id and status, with headurl as the
                // image list.
                gzJlBean = new GzsqjlModel.DataBean();
                gzJlBean.setGaizhang_id(StringUtil.checkStringBlank(gzBean.getGaizhang_id()));
                gzJlBean.setGaizhang_title(StringUtil.checkStringBlank(gaizhangTitle));
                gzJlBean.setGaizhang_status(StringUtil.checkStringBlank(gzBean.getGaizhang_status()));
                gzJlBean.setUpdate_time(Integer.parseInt(StringUtil.gettimestamp()));
                gaizangUpdBody = new GaizangUpdBody();
                gaizangUpdBody.setGaizhang_id(StringUtil.checkStringBlank(gzBean.getGaizhang_id()));
                gaizangUpdBody.setGaizhang_title(gaizhangTitle);
                gaizangUpdBody.setGaizhang_img(headurl);
                gaizangUpdBody.setGaizhang_file_count(gaizhangFileCount);
                gaizangUpdBody.setGz_ids(ids);
                gaizangUpdBody.setGaizhang_count(gaizhangCount);
                presenter.dogaizhangoverup(gaizangUpdBody);
            }
        }
    }

    @Override
    public void postgzApplySuccess(BaseBean data) {
        // After a new application: shows the server message, opens the history list with
        // "sporsq"="sq" and clears the form for the next request.
        showToast(data.getMsg());
        Bundle bundle = new Bundle();
        bundle.putString("sporsq", "sq");
        startActivity(GzsqjiluActivity.class, bundle);
        clearEdit();
        hideProgress();
    }

    @Override
    public void dogaizhangoverupSuccess(BaseBean data) {
        // Returns gzJlBean with result code 2 to the screen that opened this one through starts,
        // then closes.
        showToast(data.getMsg());
        hideProgress();
        Intent intent = new Intent();
        if (gzJlBean != null) {
            intent.putExtra(GZ_UPD_BEAN, gzJlBean);
            setResult(2, intent);
        }
        closeActivity();
    }

    private static final String TAG = "GzsqActivity";

    @Override
    protected void onResume() {
        // Dismisses any leftover progress whenever the screen comes back to the front, e.g. after
        // a picker returns.
        super.onResume();
        hideProgress();
    }

    /**
     * The grid's add slot opens the picture picker.
     */
    private BzGridImageAdapter.onAddPicClickListener onAddPicClickListener = new BzGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            scdjxc();
        }
    };

    /**
     * Index of the next file in uploadMediaList; reset to 0 on each send.
     */
    private int num = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Utils.isFastClick throttles repeated taps on all three buttons.
        if (Utils.isFastClick()) {
            if (id == R.id.rl_gzlx) {
                // Seal type picker, opened with the current selection; it answers on request code
                // 1 with GZ_SEL_RESULT.
                startActivityForResult(GztypelistActivity.startIntent(GzsqActivity.this, selGz), 1);
            } else if (id == R.id.rl_spr) {
                startActivityForResult(ShenPiRenActivity.startIntent(GzsqActivity.this, "gz"), 1);
            } else if (id == R.id.tv_gz_send) {
                // Resets per-send upload state before a new round.
                num = 0;
                img_url = "";
                gaizhangTitle = mEdZhuti.getText().toString().trim();
                GzType = mTvGzs.getText().toString().trim();
                gaizhangFileCount = mEdWenjianNumber.getText().toString().trim();
                gaizhangCount = mEdAllNumber.getText().toString().trim();
                shenpiren = mTvSpr.getText().toString().trim();
                // Checks run in form order and only the first failure is shown; only when all pass
                // and the network is up is a token requested, which leads into getTokenSuccess.
                if (TextUtils.isEmpty(gaizhangTitle)) {
                    showToast("请输入盖章主题");
                } else if (localMediaList.size() == 0) {
                    showToast("请上传盖章内容");
                } else if (TextUtils.isEmpty(GzType)) {
                    showToast("请选择盖章类型");
                } else if (TextUtils.isEmpty(gaizhangFileCount)) {
                    showToast("请输入文件份数");
                } else if (TextUtils.isEmpty(gaizhangCount)) {
                    showToast("请输入盖章总数");
                } else if (TextUtils.isEmpty(shenpiren)) {
                    showToast("请选择审批人");
                } else {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.getToken();
                    }
                }
            }
        }
    }

    /**
     * 审批人user_id
     */
    private String user_id = "";

    /**
     * Counter that keeps upload keys unique within one second.
     */
    private int qiniubiaoshi = 0;
    /**
     * Seal types last returned by the picker, or prefilled from gzBean; passed back into the
     * picker.
     */
    List<GaizhangtypeModel.DataBean> selGz = new ArrayList<>();
    /**
     * Chosen seal type names and ids, comma-joined in the same order.
     */
    String idsName = "";
    String ids = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both pickers use request code 1 and are told apart by result code; data is read without
        // a null check when a code matches.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == NewConstans.SPR_RESULT) {
                shenPirenModel = (GongZhangShenPiRenModel.DataBean) data.getSerializableExtra("sqr_bean");
                String shenpirenName = StringUtil.checkStringBlank(shenPirenModel.getUsername());
                String pickedId = shenPirenModel.getUser_id() + "";
                // Ids are compared as strings; picking oneself shows a toast and keeps the
                // previous approver.
                if (!pickedId.equals(StringUtil.getUserId())) {
                    user_id = pickedId;
                    mIvAddspr.setVisibility(View.GONE);
                    mTvSpr.setVisibility(View.VISIBLE);
                    mTvSpr.setText(shenpirenName);
                } else {
                    showToast("不可选择本人");
                }
            }
            if (resultCode == NewConstans.GZ_SEL_RESULT) {
                // Only beans with isChoose true are joined; e.g. chosen (3,A) and (5,B) give ids
                // "3,5" and names "A,B".
                selGz = (List<GaizhangtypeModel.DataBean>) data.getSerializableExtra("sel_gz_types");
                idsName = "";
                ids = "";
                // An empty list brings back the placeholder; a non-empty list with nothing chosen
                // shows empty names, which onClick rejects as no seal type.
                if (selGz.size() > 0) {
                    for (GaizhangtypeModel.DataBean dataBean : selGz) {
                        if (dataBean.isChoose()) {
                            if (StringUtil.isBlank(ids)) {
                                idsName = dataBean.getGz_name();
                                ids = dataBean.getGz_id();
                            } else {
                                idsName = idsName + "," + dataBean.getGz_name();
                                ids = ids + "," + dataBean.getGz_id();
                            }
                        }
                    }
                    mTvGz.setVisibility(View.GONE);
                    mTvGzs.setVisibility(View.VISIBLE);
                    mTvGzs.setText(idsName);
                } else {
                    mTvGz.setText("");
                    mTvGz.setVisibility(View.VISIBLE);
                    mTvGzs.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 清除数据
     */
    public void clearEdit() {
        // Resets the form after a new application; each part is cleared only when it holds
        // something.
        if (!TextUtils.isEmpty(mEdZhuti.getText().toString().trim())) {
            mEdZhuti.setText("");
        }
        // The list and the adapter are cleared together so the grid matches localMediaList.
        if (localMediaList.size() != 0) {
            localMediaList.clear();
            mAdapter.clear();
        }
        // Seal types reset includes selGz, so the picker next opens with nothing ticked.
        if (!TextUtils.isEmpty(mTvGzs.getText().toString().trim())) {
            mTvGz.setText("");
            mTvGz.setVisibility(View.VISIBLE);
            mTvGzs.setVisibility(View.GONE);
            idsName = "";
            ids = "";
            selGz.clear();
        }
        if (!TextUtils.isEmpty(mEdWenjianNumber.getText().toString().trim())) {
            mEdWenjianNumber.setText("");
        }
        if (!TextUtils.isEmpty(mEdAllNumber.getText().toString().trim())) {
            mEdAllNumber.setText("");
        }
        if (!TextUtils.isEmpty(mTvSpr.getText().toString().trim())) {
            mTvSpr.setText("");
            mIvAddspr.setVisibility(View.VISIBLE);
            mTvSpr.setVisibility(View.GONE);
        }
    }
}
