/*
 * Collects a repair delivery report: a fault description, up to four fault photos, and parts,
 * service items and debug notes returned from picker screens, with running subtotals and a grand
 * total. On submit, tijiao validates the form and fills model_info, then asks the presenter for an
 * upload token. getTokenSuccess starts QiNiuGz, which uploads fault photos one at a time through
 * the Qiniu UploadManager. It then hands off to QiNiu for debug photos, if there are any, and
 * finally posts the model through the presenter. The two upload chains share token, model_info and
 * the index counters, so each one must finish before the next step begins.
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
import com.obvotra.jsyapp.contract.FixTiJiaoXxContract;
import com.obvotra.jsyapp.dialog.ChooseXiangmuDialog;
import com.obvotra.jsyapp.presenter.FixTiJiaoXxPresenter;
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
 * Acts as the presenter's view, receives the chooser dialog's selection and handles clicks on the
 * add row.
 */
public class FixTiJiaoXxActivity extends BaseTitleActivity<FixTiJiaoXxContract.FixTiJiaoXxPresenter> implements FixTiJiaoXxContract.FixTiJiaoXxView<FixTiJiaoXxContract.FixTiJiaoXxPresenter>, ChooseXiangmuDialog.OnChooseSureListener, View.OnClickListener {
    private RecyclerView mRvPeijian;

    private ChooseXiangmuDialog chooseXiangmuDialog;
    private FixPeiJianAdapter fixPeiJianAdapter;
    private FixXiangMuAdapter fixXiangMuAdapter;
    private RecyclerView mRvXiangmu;
    private LinearLayout mRlAdd;
    /**
     * Both ids come from the launching bundle in initData; device_id is forwarded to the part and
     * service pickers, and baoxiu_id goes into model_info on submit.
     */
    private String device_id = "";
    private String baoxiu_id = "";
    /**
     * Read once in initView and used as the prefix of every uploaded file key.
     */
    private String android_id;
    private RecyclerView mRvUrl;
    private RelativeLayout mRlHejiPeijian;
    private TextView mTvHejiPeijian;
    private TextView mTvAdd;
    private LinearLayout mLlPeijian;
    private LinearLayout mLlXiamgmu;
    private RelativeLayout mRlHejiXiangmu;
    private TextView mTvHejiXiangmu;

    @Override
    public int setContentView() {
        return R.layout.activity_fix_tijiao;
    }

    @Override
    public void initView() {
        mRlAdd = findViewById(R.id.rl_add);
        mTvAdd = findViewById(R.id.tv_add);
        mEdGzInfo = findViewById(R.id.ed_gz_info);
        mRcUrlGuzhang = findViewById(R.id.rc_url_guzhang);
        mIv1 = findViewById(R.id.iv_1);
        mLlPeijian = findViewById(R.id.ll_peijian);
        mRvPeijian = findViewById(R.id.rv_peijian);
        mRlHejiPeijian = findViewById(R.id.rl_heji_peijian);
        mTvHejiPeijian = findViewById(R.id.tv_heji_peijian);
        mLlXiamgmu = findViewById(R.id.ll_xiamgmu);
        mRvXiangmu = findViewById(R.id.rv_xiangmu);
        mRlHejiXiangmu = findViewById(R.id.rl_heji_xiangmu);
        mTvHejiXiangmu = findViewById(R.id.tv_heji_xiangmu);
        mRlTiaoshi = findViewById(R.id.rl_tiaoshi);
        mTvTiaoshi = findViewById(R.id.tv_tiaoshi);
        mRvUrl = findViewById(R.id.rv_url);
        mRlZongjia = findViewById(R.id.rl_zongjia);
        mIv2 = findViewById(R.id.iv_2);
        mTvZongjia = findViewById(R.id.tv_zongjia);
        mRlAdd.setOnClickListener(this);
        // Must be set before any upload, since getPohotFileName concatenates it into the key.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        setTitle("维修交付信息");
        setLeft();
        // The submit action runs tijiao only when Utils.isFastClick() returns true.
        setRightText("提交", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    tijiao();
                }
            }
        });
        presenter = new FixTiJiaoXxPresenter(this);

        chooseXiangmuDialog = new ChooseXiangmuDialog(this);
        chooseXiangmuDialog.setOnChooseSureListener(this);
        mRvPeijian.setLayoutManager(new LinearLayoutManager(this));
        mRvXiangmu.setLayoutManager(new LinearLayoutManager(this));
        // The price argument is not used; both totals are recomputed from the adapters. For
        // example, a parts total of 30 and a services total of 20 show "30.0" and "50.0", because
        // a double is concatenated onto an empty string.
        fixPeiJianAdapter = new FixPeiJianAdapter(this, new FixPeiJianAdapter.OonEdChangeListener() {
            @Override
            public void onEdChange(double price) {
                mTvHejiPeijian.setText("" + fixPeiJianAdapter.getZongjia());
                mTvZongjia.setText("" + (fixPeiJianAdapter.getZongjia() + fixXiangMuAdapter.getZongjia()));

            }
        });

        fixXiangMuAdapter = new FixXiangMuAdapter(this);
        mRvPeijian.setAdapter(fixPeiJianAdapter);
        mRvXiangmu.setAdapter(fixXiangMuAdapter);
        //九宫格图片选择
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRcUrlGuzhang.setLayoutManager(manager);
        mRcUrlGuzhang.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 10), false));
        // The delete callback ignores -1 and out-of-range positions. After removing the item it
        // notifies a range change, so later cells rebind with their new positions.
        mAdapter = new BzGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new BzGridImageAdapter.onDelPicClickListener() {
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
        mRcUrlGuzhang.setAdapter(mAdapter);
        // The picker and the grid share maxSelectNum, so both are capped at four photos.
        mAdapter.setSelectMax(maxSelectNum);
        // A tap previews from the adapter's own data and only when at least one photo is present.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList1 = mAdapter.getData();
            if (selectList1.size() > 0) {
                Utils.ckPicture(FixTiJiaoXxActivity.this, position, selectList1);
            }
        });
        // These sections stay hidden until onActivityResult receives an item of the matching kind.
        mLlPeijian.setVisibility(View.GONE);
        mLlXiamgmu.setVisibility(View.GONE);
        mRlTiaoshi.setVisibility(View.GONE);
        mRlZongjia.setVisibility(View.GONE);
        // Thumbnails of debug photos from the debug screen appear in their own 4-column grid and
        // can be previewed by tapping.
        baoXiuInfoImgAdapter = new BaoXiuInfoImgAdapter(this);
        baoXiuInfoImgAdapter.setOnItemClickListener(new BaoXiuInfoImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> data) {
                Utils.ckPicture(FixTiJiaoXxActivity.this,position,data);
            }
        });
        mRvUrl.setLayoutManager(new GridLayoutManager(this, 4));
        mRvUrl.setAdapter(baoXiuInfoImgAdapter);
    }

    @Override
    public void initData() {
        // The extras are not null-checked, so the launcher must supply a bundle. A missing key
        // yields null from Bundle.getString, and that null is passed through to the pickers or the
        // model.
        Bundle bundleExtra = getIntent().getExtras();
        device_id = bundleExtra.getString("device_id");
        baoxiu_id = bundleExtra.getString("baoxiu_id");
        zaibao = bundleExtra.getString("zaibao");
    }

    private BzGridImageAdapter mAdapter;
    private final int maxSelectNum = 4;
    /**
     * Holds the chosen fault photos. Submitting requires at least one, and QiNiuGz uploads them in
     * this order.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    private BzGridImageAdapter.onAddPicClickListener onAddPicClickListener = new BzGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selectPictures();
        }

    };

    private void selectPictures() {
        // The current selection is passed in so earlier picks stay selected. A result replaces the
        // whole list, while cancelling keeps the previous selection.
        Utils.scdjxcandxj(FixTiJiaoXxActivity.this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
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
    public void onChooseSure(String choice) {
        // All three choices use request code 66; the screens tell their results apart by result
        // code. An unmatched choice does nothing and leaves the dialog open.
        switch (choice) {
            case "0":
                //配件
                Intent intent = new Intent();
                intent.putExtra("device_id", device_id);
                intent.setClass(FixTiJiaoXxActivity.this, PeiJianLieBiaoXxActivity.class);
                startActivityForResult(intent, 66);
                chooseXiangmuDialog.dismiss();
                break;
            case "1":
                //项目
                Intent xiangMuIntent = new Intent();
                xiangMuIntent.putExtra("device_id", device_id);
                xiangMuIntent.setClass(FixTiJiaoXxActivity.this, XiangMuLieBiaoXxActivity.class);
                startActivityForResult(xiangMuIntent, 66);
                chooseXiangmuDialog.dismiss();
                break;
            case "2":
                //调试
                startActivityForResult(TiaoShiActivity.class, 66);
                chooseXiangmuDialog.dismiss();
                break;
        }
    }

    private String part_id;
    private double part_price;
    private String part_name;
    private String services_id;
    private double services_price;
    private String services_name;
    private TextView mTvTiaoshi;
    private LinearLayout mRlTiaoshi;
    private TextView mTvZongjia;
    private RelativeLayout mRlZongjia;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is a part. It is added with quantity "1", an actual price equal to the
        // list price and empty codes, so a price of 12.5 gives part_actualprice "12.5". The data
        // intent is not null-checked.
        if (requestCode == 66 && resultCode == 1) {
            //配件完善信息
            part_id = data.getStringExtra("part_id");
            part_name = data.getStringExtra("part_name");
            part_price = data.getDoubleExtra("part_price", 0.0);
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
            mTvHejiPeijian.setText("" + fixPeiJianAdapter.getZongjia());
            mTvZongjia.setText("" + (fixXiangMuAdapter.getZongjia() + fixPeiJianAdapter.getZongjia()));
        }
        // Result code 2 is a service item, added with its actual price equal to its list price;
        // both subtotals and the grand total are then refreshed.
        if (requestCode == 66 && resultCode == 2) {
            //项目完善信息
            services_id = data.getStringExtra("services_id");
            services_name = data.getStringExtra("services_name");
            services_price = data.getDoubleExtra("services_price", 0.0);
            Services services = new Services();
            services.setServices_id(services_id);
            services.setServices_price(services_price);
            services.setServices_name(services_name);
            services.setServices_actualprice(String.valueOf(services_price));
            mLlXiamgmu.setVisibility(View.VISIBLE);
            mRlHejiXiangmu.setVisibility(View.VISIBLE);
            fixXiangMuAdapter.addItem(services);
            mTvHejiXiangmu.setText("" + fixXiangMuAdapter.getZongjia());
            mRlZongjia.setVisibility(View.VISIBLE);
            mTvZongjia.setText("" + (fixXiangMuAdapter.getZongjia() + fixPeiJianAdapter.getZongjia()));
        }
        // Result code 3 carries the debug text and photo list. tiaoshi_img is cleared here so
        // QiNiu builds it again from the new photos.
        if (requestCode == 66 && resultCode == 3) {
            //调试完善信息
            tiaoshi = data.getStringExtra("tiaoshi");
            url = (List<LocalMedia>) data.getSerializableExtra("url");
            mRlTiaoshi.setVisibility(View.VISIBLE);
            mTvTiaoshi.setText(tiaoshi);
            tiaoshi_img = "";
            if (url.size() > 0) {
                baoXiuInfoImgAdapter.clear();
                for (LocalMedia localMedia : url) {
                    baoXiuInfoImgAdapter.addItem(localMedia.getPath());
                }
            }
        }
    }

    private BaoXiuInfoImgAdapter baoXiuInfoImgAdapter;
    private RecyclerView mRcUrlGuzhang;
    private EditText mEdGzInfo;
    private ImageView mIv1;
    private ImageView mIv2;
    private String tiaoshi = "";
    /**
     * Debug photos returned from the debug screen; when the list is non-empty, QiNiu uploads them
     * after the fault photos.
     */
    List<LocalMedia> url = new ArrayList<>();
    private String guzhang_content = "";
    /**
     * Built by QiNiuGz as comma-joined addresses of the uploaded fault photos; tiaoshi_img below
     * is built the same way by QiNiu.
     */
    private String guzhang_img = "";
    private String tiaoshi_img = "";
    private String zaibao = "";
    /**
     * Filled by getTokenSuccess and reused for every upload in both chains.
     */
    private String token = "";
    /**
     * Sent by presenter.postFixPayInfo once model_info has been attached to it.
     */
    private PostJiaoFuModel model = new PostJiaoFuModel();
    private PostJiaoFuModel.Info model_info = new PostJiaoFuModel.Info();

    /**
     * 获取android_id和时间
     */
    private String getPohotFileName() {
        // The format has no separator between the date and the hour and only resolves to seconds.
        // Callers therefore append qiniubiaoshi, so two uploads in the same second still get
        // distinct keys.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        String filename = android_id + dateFormat.format(date);
        return filename;
    }

    private void tijiao() {
        // Parts, services and debug text are written into model_info before validation. A rejected
        // submit may leave them set, and the next attempt overwrites them.
        guzhang_content = mEdGzInfo.getText().toString().trim();
        Gson gson = new Gson();
        if(!fixPeiJianAdapter.isDataNull()){
            model_info.setParts(gson.toJson(fixPeiJianAdapter.getPeiJianData()));
        }
        if(!fixXiangMuAdapter.isDataNull()){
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
        // At least one of parts, services or debug text is required.
        if(fixPeiJianAdapter.isDataNull()&&fixXiangMuAdapter.isDataNull()&&StringUtil.isBlank(tiaoshi)){
            showToast("请添加项目~");
        } else if (fixPeiJianAdapter.isDataNull() && !fixPeiJianAdapter.isDatanull()) {
            showToast("数据填写不完整");
        } else {
            model_info.setBaoxiu_id(baoxiu_id);
            // The total is taken from the displayed text, for example "50.0", and not recomputed.
            model_info.setPaymoney(mTvZongjia.getText().toString());
            model_info.setZaibao(zaibao);

            //上传故障图片 进行七牛云认证并上传
            num_gz = 0;
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                // The chain continues asynchronously in getTokenSuccess; the progress indicator
                // stays up until a failure or the end of the chain.
                presenter.getToken();
            }
        }
        Log.e("+++++++++++", gson.toJson(model) + "----------------");
    }

    @Override
    public void postFixPayInfoSuccess(BaseBean result) {
        // A successful post returns result code 666 with an empty intent to the caller.
        setResult(666,new Intent());
        closeActivity();
    }

    @Override
    public void getTokenSuccess(TokenModelQy result) {
        // Starts the fault-photo chain; the debug chain reuses the same token later.
        token = result.getData().getToken();
        QiNiuGz();
    }

    /**
     * num indexes url and num_gz indexes localMediaList. qiniubiaoshi grows with every upload and
     * is never reset, which keeps keys unique across retries.
     */
    private int num = 0;
    private int num_gz = 0;
    private int qiniubiaoshi = 0;

    /**
     * Uploads the compressed file at index num_gz, then either recurses for the next index or
     * moves to the next stage. For three photos with keys k1, k2 and k3, guzhang_img ends as
     * base+k1, then ",base+k2", then ",base+k3" appended.
     */
    private void QiNiuGz() {
        UploadManager manager = new UploadManager();
        qiniubiaoshi++;
        manager.put(localMediaList.get(num_gz).getCompressPath(), getPohotFileName() + qiniubiaoshi, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // If reading the key throws, the index still advances, so that photo is left out
                // of the joined string while the chain continues.
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        //链接拼在一起
                        if (num_gz == 0) {
                            guzhang_img = "https://assets.repair-upload.example/" + res.getString("key");
                        } else {
                            guzhang_img += (",https://assets.repair-upload.example/" + res.getString("key"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    num_gz++;
                } else {
                    Log.i("qiniu", "Upload Fail");
                    hideProgress();
                    Log.i("qiniu1", info.toString());
                    showToast("上传");
                    num_gz = 0;
                    return;
                }
                // Recursion ends once the index reaches the list size; debug photos are uploaded
                // next if present, otherwise the model is posted.
                if (num_gz < localMediaList.size()) {
                    QiNiuGz();
                } else {
                    model_info.setGuzhang_img(guzhang_img);
                    if (url.size() > 0) {
                        //有调试照片上传调试照片
                        num = 0;
                        QiNiu();
                    } else {
                        //无调试照片直接提交信息
                        model.setInfo(model_info);
                        // Connectivity is rechecked because the uploads may take a while; without
                        // a connection the progress indicator is hidden and nothing is posted.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            hideProgress();
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            presenter.postFixPayInfo(model);
                        }
                        Gson gson = new Gson();
                        Log.e("+++++++++++", gson.toJson(model) + "----------------");
                    }

                }
            }
        }, null);
    }


    /**
     * Mirrors QiNiuGz for the debug photos in url, building tiaoshi_img. The final step attaches
     * model_info to the model and posts it.
     */
    private void QiNiu() {
        UploadManager manager = new UploadManager();
        qiniubiaoshi++;
        manager.put(url.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        //链接拼在一起
                        if (num == 0) {
                            tiaoshi_img = "https://assets.repair-upload.example/" + res.getString("key");
                        } else {
                            tiaoshi_img += (",https://assets.repair-upload.example/" + res.getString("key"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    num++;
                } else {
                    Log.i("qiniu", "Upload Fail");
                    Log.i("qiniu1", info.toString());
                    hideProgress();
                    showToast("上传");
                    num = 0;
                    return;
                }
                // After the last debug photo, tiaoshi_img is stored and the post runs only if the
                // network is still connected.
                if (num < url.size()) {
                    QiNiu();
                } else {
                    model_info.setTiaoshi_img(tiaoshi_img);
                    model.setInfo(model_info);
                    Gson gson = new Gson();
                    Log.e("+++++++++++", gson.toJson(model) + "----------------");
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        hideProgress();
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        presenter.postFixPayInfo(model);
                    }
                }
            }
        }, null);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless Utils.isFastClick() returns true. Only the add row is handled,
        // and it opens the chooser dialog if it is not already showing.
        if (!Utils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.rl_add) {
            if (chooseXiangmuDialog != null) {
                if (!chooseXiangmuDialog.isShowing()) {
                    chooseXiangmuDialog.show();
                }
            }
        }
    }
}
