/*
 * Collects the delivery details for a repair record and submits them. The details are a fault
 * description, up to four fault photos, parts, service items and debug notes with photos, each
 * picked in a child activity launched from a chooser dialog. The parts and service totals are
 * recomputed whenever either list changes. On submit the form is validated and an upload token is
 * requested through the presenter. Fault photos are then uploaded one at a time, followed by any
 * debug photos, each upload starting from the previous callback. The assembled model is posted
 * last, and the result is returned to the caller.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BaoXiuInfoImgAdapter;
import com.obvotra.jsyapp.adapter.BzGridImageAdapter;
import com.obvotra.jsyapp.adapter.FixPeiJianAdapter;
import com.obvotra.jsyapp.adapter.FixXiangMuAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.Parts;
import com.obvotra.jsyapp.bean.PostJiaoFuModel;
import com.obvotra.jsyapp.bean.Services;
import com.obvotra.jsyapp.bean.TokenModelQy;
import com.obvotra.jsyapp.contract.FixTiJiaoContract;
import com.obvotra.jsyapp.dialog.ChooseXiangmuDialog;
import com.obvotra.jsyapp.presenter.FixTiJiaoPresenter;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修交付
 */
public class FixTiJiaoActivity extends BaseTitleActivity<FixTiJiaoContract.FixTiJiaoPresenter> implements FixTiJiaoContract.FixTiJiaoView<FixTiJiaoContract.FixTiJiaoPresenter>, ChooseXiangmuDialog.OnChooseSureListener, View.OnClickListener {

    /**
     * Device ANDROID_ID, read in initView and used as the prefix of every uploaded photo key.
     */
    private String android_id;
    private LinearLayout mRlAdd;
    private TextView mTvAdd;
    private EditText mEdGzInfo;
    private RecyclerView mRcUrlGuzhang;
    private ImageView mIv1;
    private LinearLayout mLlPeijian;
    private RecyclerView mRvPeijian;
    private RelativeLayout mRlHejiPeijian;
    private TextView mTvHejiPeijian;
    private LinearLayout mLlXiamgmu;
    private RecyclerView mRvXiangmu;
    private RelativeLayout mRlHejiXiangmu;
    private TextView mTvHejiXiangmu;
    private LinearLayout mRlTiaoshi;
    private TextView mTvTiaoshi;
    private RecyclerView mRvUrl;
    private RelativeLayout mRlZongjia;
    private ImageView mIv2;
    private TextView mTvZongjia;
    private BzGridImageAdapter mAdapter;
    private FixPeiJianAdapter fixPeiJianAdapter;
    private FixXiangMuAdapter fixXiangMuAdapter;
    private String part_id;
    private String part_name;
    private double part_price;
    private String services_id;
    private String services_name;
    private double services_price;
    private ChooseXiangmuDialog chooseXiangmuDialog;
    private String device_id = "";
    private String baoxiu_id = "";
    private String zaibao = "";
    /**
     * Cap on fault photos, applied both to the grid adapter and to the picker call in
     * selectPictures.
     */
    private final int maxSelectNum = 4;
    /**
     * Fault photos currently chosen; tijiao requires at least one and QiNiuGz uploads them in
     * order.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Debug photos returned by TiaoShiActivity; if non-empty, QiNiu uploads them after the fault
     * photos.
     */
    List<LocalMedia> url = new ArrayList<>();
    /**
     * Tapping the grid's add tile opens the picker with the current selection pre-filled.
     */
    private BzGridImageAdapter.onAddPicClickListener onAddPicClickListener = new BzGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selectPictures();
        }
    };
    /**
     * Debug text from TiaoShiActivity; when blank, debug does not count as an added item in
     * tijiao.
     */
    private String tiaoshi = "";
    private BaoXiuInfoImgAdapter baoXiuInfoImgAdapter;
    private String guzhang_content = "";
    private String guzhang_img = "";
    private String tiaoshi_img = "";
    /**
     * Upload token from getTokenSuccess, shared by every upload of one submission.
     */
    private String token = "";
    /**
     * Both objects live as long as the activity, so a value set during an earlier failed submit
     * stays on them for the next attempt.
     */
    private PostJiaoFuModel model = new PostJiaoFuModel();
    private PostJiaoFuModel.Info model_info = new PostJiaoFuModel.Info();
    /**
     * num and num_gz index the photo being uploaded in url and localMediaList; each is reset to 0
     * before its chain starts.
     */
    private int num = 0;
    private int num_gz = 0;
    /**
     * Only ever incremented and appended to each key, so two uploads within the same second still
     * get distinct keys.
     */
    private int qiniubiaoshi = 0;

    /**
     * Builds the key base as ANDROID_ID plus a timestamp with no separator between day and hour,
     * e.g. id + "2024-01-0509:30:15"; callers then append qiniubiaoshi.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + dateFormat.format(date);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_fix_tijiao;
    }

    @Override
    public void initView() {
        mRlAdd = (LinearLayout) findViewById(R.id.rl_add);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
        mEdGzInfo = (EditText) findViewById(R.id.ed_gz_info);
        mRcUrlGuzhang = (RecyclerView) findViewById(R.id.rc_url_guzhang);
        mIv1 = (ImageView) findViewById(R.id.iv_1);
        mLlPeijian = (LinearLayout) findViewById(R.id.ll_peijian);
        mRvPeijian = (RecyclerView) findViewById(R.id.rv_peijian);
        mRlHejiPeijian = (RelativeLayout) findViewById(R.id.rl_heji_peijian);
        mTvHejiPeijian = (TextView) findViewById(R.id.tv_heji_peijian);
        mLlXiamgmu = (LinearLayout) findViewById(R.id.ll_xiamgmu);
        mRvXiangmu = (RecyclerView) findViewById(R.id.rv_xiangmu);
        mRlHejiXiangmu = (RelativeLayout) findViewById(R.id.rl_heji_xiangmu);
        mTvHejiXiangmu = (TextView) findViewById(R.id.tv_heji_xiangmu);
        mRlTiaoshi = (LinearLayout) findViewById(R.id.rl_tiaoshi);
        mTvTiaoshi = (TextView) findViewById(R.id.tv_tiaoshi);
        mRvUrl = findViewById(R.id.rv_url);
        mRlZongjia = (RelativeLayout) findViewById(R.id.rl_zongjia);
        mIv2 = (ImageView) findViewById(R.id.iv_2);
        mTvZongjia = (TextView) findViewById(R.id.tv_zongjia);
        mRlAdd.setOnClickListener(this);
        // Read before any upload can start, because getPohotFileName depends on it.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        setTitle("维修交付信息");
        setLeft();
        // The submit action is throttled by Utils.isFastClick, so a quick double tap cannot start
        // two upload chains.
        setRightText("提交", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    tijiao();
                }
            }
        });
        // The presenter answers getToken through getTokenSuccess and postFixPayInfo through
        // postFixPayInfoSuccess.
        this.presenter = new FixTiJiaoPresenter(this);
        chooseXiangmuDialog = new ChooseXiangmuDialog(this);
        chooseXiangmuDialog.setOnChooseSureListener(this);

        mRvPeijian.setLayoutManager(new LinearLayoutManager(this));
        mRvXiangmu.setLayoutManager(new LinearLayoutManager(this));
        // Editing a part's fields refreshes the parts subtotal and the grand total; e.g. parts
        // 120.0 plus services 30.0 shows "150.0" from double concatenation.
        fixPeiJianAdapter = new FixPeiJianAdapter(this, new FixPeiJianAdapter.OonEdChangeListener() {
            @Override
            public void onEdChange(double value) {
                mTvHejiPeijian.setText(fixPeiJianAdapter.getZongjia() + "");
                mTvZongjia.setText((fixPeiJianAdapter.getZongjia() + fixXiangMuAdapter.getZongjia()) + "");

            }
        });
        fixXiangMuAdapter = new FixXiangMuAdapter(this);
        mRvPeijian.setAdapter(fixPeiJianAdapter);
        mRvXiangmu.setAdapter(fixXiangMuAdapter);
        //故障图片列表
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRcUrlGuzhang.setLayoutManager(manager);
        mRcUrlGuzhang.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dip2px(this, 10), false));
        // Delete ignores position -1 and out-of-range indexes; the range notify rebinds the
        // remaining tiles so their delete buttons report updated positions.
        mAdapter = new BzGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new BzGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                if (position != -1 && localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                }
            }
        });
        mRcUrlGuzhang.setAdapter(mAdapter);
        mAdapter.setSelectMax(maxSelectNum);
        // Tapping a photo previews the adapter's list starting at that position; it does nothing
        // when the list is empty.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> list = mAdapter.getData();
            if (list.size() > 0) {
                Utils.ckPicture(FixTiJiaoActivity.this, position, list);
            }
        });

        // Every result section stays hidden until the first item of its kind comes back in
        // onActivityResult.
        mLlPeijian.setVisibility(View.GONE);
        mLlXiamgmu.setVisibility(View.GONE);
        mRlTiaoshi.setVisibility(View.GONE);
        mRlZongjia.setVisibility(View.GONE);

        //调试图片列表
        baoXiuInfoImgAdapter = new BaoXiuInfoImgAdapter(FixTiJiaoActivity.this);
        // The debug photo grid is display-only: onActivityResult fills it and taps only open a
        // preview.
        mRvUrl.setLayoutManager(new GridLayoutManager(this, 4));
        mRvUrl.setAdapter(baoXiuInfoImgAdapter);
        baoXiuInfoImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> urlList) {
                Utils.ckPicture(FixTiJiaoActivity.this, position, urlList);
            }
        });


    }

    @Override
    public void initData() {
        // The caller must pass extras; device_id goes to the part and service pickers, while
        // baoxiu_id and zaibao go into the submitted model.
        Bundle extras = getIntent().getExtras();
        device_id = extras.getString("device_id");
        baoxiu_id = extras.getString("baoxiu_id");
        zaibao = extras.getString("zaibao");
    }

    private void selectPictures() {
        // The picker result replaces the whole selection rather than adding to it, and then the
        // grid is fully refreshed.
        Utils.scdjxcandxj(FixTiJiaoActivity.this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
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
    public void onChooseSure(String position) {
        // "0" opens the part list, "1" the service list and "2" debug entry; all three use request
        // code 66 and are told apart later by result code.
        switch (position) {
            case "0":
                Intent peiJianIntent = new Intent();
                peiJianIntent.putExtra("device_id", device_id);
                peiJianIntent.setClass(FixTiJiaoActivity.this, PeiJianLieBiaoActivity.class);
                startActivityForResult(peiJianIntent, 66);
                chooseXiangmuDialog.dismiss();

                break;
            case "1":
                Intent xiangMuIntent = new Intent();
                xiangMuIntent.putExtra("device_id", device_id);
                xiangMuIntent.setClass(FixTiJiaoActivity.this, XiangMuLieBiaoActivity.class);
                startActivityForResult(xiangMuIntent, 66);
                chooseXiangmuDialog.dismiss();
                break;
            case "2":
                //调试照片
                startActivityForResult(TiaoShiActivity.class, 66);
                chooseXiangmuDialog.dismiss();
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is a part: it is added with count "1" and actual price equal to list
        // price, e.g. 35.5 becomes "35.5".
        if (requestCode == 66 && resultCode == 1) {
            part_id = data.getStringExtra("part_id");
            part_name = data.getStringExtra("part_name");
            part_price = data.getDoubleExtra("part_price", 0);

            Parts parts = new Parts();
            parts.setPart_id(part_id);
            parts.setPart_price(part_price);
            parts.setName(part_name);
            parts.setPart_actualprice(String.valueOf(part_price));
            parts.setPart_count("1");
            parts.setPart_code("");
            parts.setOldpart_code("");
            mLlPeijian.setVisibility(View.VISIBLE);
            mRlZongjia.setVisibility(View.VISIBLE);
            fixPeiJianAdapter.addItem(parts, part_name);
            mTvHejiPeijian.setText(fixPeiJianAdapter.getZongjia() + "");
            mTvZongjia.setText((fixPeiJianAdapter.getZongjia() + fixXiangMuAdapter.getZongjia()) + "");

        }
        // Result code 2 is a service item; its actual price is likewise the list price as a
        // string.
        if (requestCode == 66 && resultCode == 2) {
            services_id = data.getStringExtra("services_id");
            services_name = data.getStringExtra("services_name");
            services_price = data.getDoubleExtra("services_price", 0);

            Services services = new Services();
            services.setServices_id(services_id);
            services.setServices_price(services_price);
            services.setServices_name(services_name);
            services.setServices_actualprice(String.valueOf(services_price));
            mLlXiamgmu.setVisibility(View.VISIBLE);
            mRlHejiXiangmu.setVisibility(View.VISIBLE);
            fixXiangMuAdapter.addItem(services);
            mTvHejiXiangmu.setText(fixXiangMuAdapter.getZongjia() + "");

            mRlZongjia.setVisibility(View.VISIBLE);
            mTvZongjia.setText((fixXiangMuAdapter.getZongjia() + fixPeiJianAdapter.getZongjia()) + "");
        }


        // Result code 3 is debug data, which replaces the debug text and photo list.
        if (requestCode == 66 && resultCode == 3) {
            tiaoshi = data.getStringExtra("tiaoshi");
            url = (List) data.getSerializableExtra("url");
            mRlTiaoshi.setVisibility(View.VISIBLE);
            mTvTiaoshi.setText(tiaoshi);

            // Cleared here so that the next QiNiu chain rebuilds the debug URL list from scratch.
            tiaoshi_img = "";
            //调试照片
            if (url.size() > 0) {
                // The grid is rebuilt only when photos came back, so an empty list keeps the
                // thumbnails already shown.
                baoXiuInfoImgAdapter.clear();
                for (LocalMedia model : url) {
                    baoXiuInfoImgAdapter.addItem(model.getPath());
                }
            }
        }
    }

    /**
     * Parts, services and debug text are copied into model_info before the checks. Then a fault
     * description, at least one fault photo and at least one part, service or debug entry are
     * required in that order. Only then are the token fetch and uploads started.
     */
    private void tijiao() {
        guzhang_content = mEdGzInfo.getText().toString().trim();
        Gson gson = new Gson();

        if (!fixPeiJianAdapter.isDataNull()) {
            model_info.setParts(gson.toJson(fixPeiJianAdapter.getPeiJianData()));
        }
        if (!fixXiangMuAdapter.isDataNull()) {
            model_info.setServices(gson.toJson(fixXiangMuAdapter.getXiangMuData()));
        }
        if (!StringUtil.isBlank(tiaoshi)) {
            model_info.setTiaoshi(tiaoshi);
        }
        if (StringUtil.isBlank(guzhang_content)) {
            showToast("请填写故障描述~");
            return;
        } else {
            model_info.setGuzhang_content(guzhang_content);
        }
        if (localMediaList.size() < 1) {
            showToast("请选择故障图片~");
            return;
        }
        if (fixPeiJianAdapter.isDataNull() && fixXiangMuAdapter.isDataNull() && StringUtil.isBlank(tiaoshi)) {
            showToast("请添加项目~");
        } else {
            if (fixPeiJianAdapter.isDataNull() && !(fixPeiJianAdapter.isDatanull())) {
                showToast("数据填写不完整");
            } else {
                model_info.setBaoxiu_id(baoxiu_id);
                // The pay amount is read from the grand-total label, so it matches the last
                // recomputation shown on screen.
                model_info.setPaymoney(mTvZongjia.getText().toString());
                model_info.setZaibao(zaibao);
                //图片上传 》 提交

                num_gz = 0;
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    showProgress();
                    // Progress stays visible across the token request, every upload and the final
                    // post; failure paths in the upload callbacks hide it.
                    presenter.getToken();
                }

            }
        }
        Log.e("+++++++++++", gson.toJson(model) + "----------------");
    }

    @Override
    public void postFixPayInfoSuccess(BaseBean bean) {
        // Result code 666 tells the launching screen that the delivery was posted.
        setResult(666, new Intent());
        closeActivity();
    }

    @Override
    public void getTokenSuccess(TokenModelQy data) {
        // The token is stored first because QiNiuGz and QiNiu both read the field.
        token = data.getData().getToken();
        QiNiuGz();
    }

    /**
     * Each call uploads localMediaList[num_gz] by its compressed path, and the success callback
     * calls again for the next index. Three photos give "prefix/k1,prefix/k2,prefix/k3".
     */
    private void QiNiuGz() {
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi++;
        uploadManager.put(localMediaList.get(num_gz).getCompressPath(), getPohotFileName() + qiniubiaoshi, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        // The first key starts the list and later keys are appended after a comma;
                        // a JSONException skips that key but the chain still advances.
                        if (num_gz == 0) {
                            guzhang_img = "https://assets.example/" + res.getString("key");
                        } else {
                            guzhang_img = guzhang_img + ",https://assets.example/" + res.getString("key");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    num_gz++;
                    // After the last fault photo, the debug photos are uploaded if there are any;
                    // otherwise the model is posted right away.
                    if (num_gz < localMediaList.size()) {
                        QiNiuGz();
                    } else {
                        model_info.setGuzhang_img(guzhang_img);
                        if (url.size() > 0) {
                            num = 0;
                            QiNiu();
                        } else {
                            model.setInfo(model_info);
                            if (!NetUtils.isConnected(getTargetActivity())) {
                                showToast("网络链接失败，请检查网络!");
                                hideProgress();
                            } else {
                                presenter.postFixPayInfo(model);
                            }
                            Log.e("+++++++++++", new Gson().toJson(model) + "----------------");
                        }
                    }
                } else {
                    Log.i("qiniu", "Upload Fail");
                    Log.i("qiniu1", info.toString());
                    showToast("上传");
                    // Resetting the index makes the next submit upload again from the first fault
                    // photo.
                    num_gz = 0;
                    hideProgress();
                }
            }

        }, null);

    }

    /**
     * Runs only after every fault photo has been uploaded; it walks url with num and builds
     * tiaoshi_img the same comma-separated way.
     */
    private void QiNiu() {
        UploadManager uploadManager = new UploadManager();
        qiniubiaoshi++;
        uploadManager.put(url.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        if (num == 0) {
                            tiaoshi_img = "https://assets.example/" + res.getString("key");
                        } else {
                            tiaoshi_img = tiaoshi_img + ",https://assets.example/" + res.getString("key");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    num++;
                    if (num < url.size()) {
                        QiNiu();
                    } else {
                        // The model is complete only here, with both image lists set, so the post
                        // is done from this callback.
                        model_info.setTiaoshi_img(tiaoshi_img);
                        model.setInfo(model_info);
                        Log.e("+++++++++++", new Gson().toJson(model) + "----------------");
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            hideProgress();
                        } else {
                            presenter.postFixPayInfo(model);
                        }
                    }
                } else {
                    hideProgress();
                    Log.i("qiniu", "Upload Fail");
                    Log.i("qiniu1", info.toString());
                    showToast("上传");
                    // A failed debug upload resets only num, so a retry through tijiao uploads the
                    // fault photos again as well.
                    num = 0;
                }
            }
        }, null);
    }

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_add:
                    // Shows the item chooser only when it is not already visible, so repeated taps
                    // do not stack it.
                    if (chooseXiangmuDialog != null && !chooseXiangmuDialog.isShowing()) {
                        chooseXiangmuDialog.show();
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
