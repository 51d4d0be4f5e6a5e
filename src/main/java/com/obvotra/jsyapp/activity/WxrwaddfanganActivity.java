/*
 * Builds and submits a repair plan for one repair record. The user adds parts, services and a set
 * of images with text, sees the part, service and overall totals, and confirms the submission in a
 * two-button dialog. Every picker screen is started with request code 66 and answers through
 * onActivityResult, where result code 1 means a part, 2 a service and 3 images with text. On
 * submit, tijiao fills the shared model. With images it asks the presenter for an upload token,
 * QiNiu uploads them one at a time, and only then addRepairPlan runs; without images addRepairPlan
 * runs at once.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgwxrwfanganAdapter;
import com.obvotra.jsyapp.adapter.WxrwPeiJianAdapter;
import com.obvotra.jsyapp.adapter.WxrwfwAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.WxrwPartsBean;
import com.obvotra.jsyapp.bean.WxrwServicesBean;
import com.obvotra.jsyapp.bean.WxrwTjfanganBean;
import com.obvotra.jsyapp.bean.WxrwisscfanganBean;
import com.obvotra.jsyapp.contract.WxrwaddfanganContract;
import com.obvotra.jsyapp.dialog.ChooseXmwxrwDialog;
import com.obvotra.jsyapp.dialog.TwoButtonDialog;
import com.obvotra.jsyapp.presenter.WxrwaddfanganPresenter;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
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
 * Acts as the contract's view and as listener for the chooser dialog, the confirm dialog and the
 * three clickable views set up in initView.
 */
public class WxrwaddfanganActivity extends BaseTitleActivity<WxrwaddfanganContract.WxrwaddfanganPresenter> implements WxrwaddfanganContract.WxrwaddfanganView<WxrwaddfanganContract.WxrwaddfanganPresenter>, ChooseXmwxrwDialog.OnChooseSureListener, TwoButtonDialog.OnSureListener, View.OnClickListener {

    private String android_id;
    private ImageView iv1;
    private TextView tv1;
    private View vPeijian;
    private ImageView ivGhpj;
    private RecyclerView rvPeijian;
    private View vhejipj;
    private RelativeLayout rlHjpj;
    private TextView tvHjPj;
    private ImageView ivAddPj;
    private ConstraintLayout clFw;
    private ImageView ivFw;
    private RecyclerView rvFw;
    private View vhejifw;
    private TextView thj1;
    private ConstraintLayout clTs;
    private TextView tts;
    private TextView tvTsContent;
    private RecyclerView rlTs;
    private ImageView iv3;
    private TextView tvSumPrice;
    private TextView tvAddXm;
    private TextView tvTijiao;
    private TextView tvHjFw;
    private ConstraintLayout clZongjia;
    private ChooseXmwxrwDialog mChooseXmwxrwDialog;
    private WxrwPeiJianAdapter mWxrwPeiJianAdapter;
    private GridImgwxrwfanganAdapter mWxrwTsAdapter;
    private WxrwfwAdapter mWxrwfwAdapter;
    private TwoButtonDialog twoButtonDialog;

    /**
     * Extra keys written by newIntents and read back in getIntents; both sides use these fields,
     * so they stay in step.
     */
    private static String BAOXIU_ID = "BAOXIU_ID";
    private static String BEAN = "BEAN";

    /**
     * The bean is read back with getSerializableExtra in getIntents, so it has to travel as a
     * Serializable extra.
     */
    public static Intent newIntents(Context context, String BaoXiuId, WxrwisscfanganBean bean) {
        Intent intent = new Intent(context, WxrwaddfanganActivity.class);
        intent.putExtra(BAOXIU_ID, BaoXiuId);
        intent.putExtra(BEAN, bean);
        return intent;
    }


    @Override
    public void initView() {

        // Used only as the prefix of uploaded image keys in getPohotFileName.
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        iv1 = (ImageView) findViewById(R.id.iv1);
        tv1 = (TextView) findViewById(R.id.tv1);
        vPeijian = findViewById(R.id.v_peijian);
        ivGhpj = (ImageView) findViewById(R.id.iv_ghpj);
        rvPeijian = (RecyclerView) findViewById(R.id.rv_peijian);
        vhejipj = findViewById(R.id.vhejipj);
        rlHjpj = (RelativeLayout) findViewById(R.id.rl_hjpj);
        tvHjPj = (TextView) findViewById(R.id.tv_hj_pj);
        ivAddPj = (ImageView) findViewById(R.id.iv_add_pj);
        clFw = (ConstraintLayout) findViewById(R.id.cl_fw);
        ivFw = (ImageView) findViewById(R.id.iv_fw);
        rvFw = (RecyclerView) findViewById(R.id.rv_fw);
        vhejifw = findViewById(R.id.vhejifw);
        thj1 = (TextView) findViewById(R.id.thj1);
        clTs = (ConstraintLayout) findViewById(R.id.cl_ts);
        tts = (TextView) findViewById(R.id.tts);
        tvTsContent = (TextView) findViewById(R.id.tv_ts_content);
        rlTs = (RecyclerView) findViewById(R.id.rl_ts);
        iv3 = (ImageView) findViewById(R.id.iv3);
        tvSumPrice = (TextView) findViewById(R.id.tv_sum_price);
        tvAddXm = (TextView) findViewById(R.id.tv_add_xm);
        tvTijiao = (TextView) findViewById(R.id.tv_tijiao);
        tvHjFw = (TextView) findViewById(R.id.tv_hj_fw);
        clZongjia = (ConstraintLayout) findViewById(R.id.cl_zongjia);

        // Only these three views get clicks; onClick tells them apart by view id.
        tvAddXm.setOnClickListener(this);
        ivAddPj.setOnClickListener(this);
        tvTijiao.setOnClickListener(this);

        // The dialog's sure button calls onSure, which is the only path into tijiao.
        twoButtonDialog = new TwoButtonDialog(getTargetActivity());
        twoButtonDialog.setOnSureListener(this);

    }

    /**
     * Returns ANDROID_ID followed by the time to the second, with no separator between date and
     * hour; QiNiu appends qiniubiaoshi so two uploads in the same second still get distinct keys.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + dateFormat.format(date);
    }


    Gson gson;

    /**
     * Images returned by the text-and-image screen; replaced as a whole on each result 3, and its
     * size decides whether tijiao uploads first.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    //报修id
    private String mBaoXiuId = "";
    private WxrwisscfanganBean mWxrwisscfanganBean = new WxrwisscfanganBean();
    //配件
    private String mPartId = "";
    private String mPartName = "";
    private String mPartPrice = "";


    //服务
    private String mServiceId = "";
    private String mServiceName = "";
    private String mServicePrice = "";

    private String mTsContent = "";
    private String mTsImg = "";
    private String token = "";
    /**
     * Bumped before every upload attempt and never reset, so it keeps growing across retries and
     * resubmits.
     */
    private int qiniubiaoshi = 0;

    /**
     * Total texts as produced by AmountUtil.changeF2Y; when a conversion throws, the field keeps
     * its previous value and that value is shown again.
     */
    private String mpjZongPrice = "";

    private String mfwZongPrice = "";

    private String mZongPrice = "";

    private String mSchoolId = "";
    //当前图片id
    private int mNumTs = 0;
    /**
     * One instance is reused for every submit, so values set by an earlier attempt stay on it
     * unless overwritten.
     */
    private WxrwTjfanganBean model = new WxrwTjfanganBean();

    @Override
    public void initData() {
        gson = new Gson();
        // The presenter must exist before tijiao calls getToken or addRepairPlan.
        presenter = new WxrwaddfanganPresenter(this);
        setTitle("维修交付信息");
        setLeft();
        mChooseXmwxrwDialog = new ChooseXmwxrwDialog(this);
        mChooseXmwxrwDialog.setOnChooseSureListener(this);
        // initAdapter needs the RecyclerViews found in initView to be set; the adapters must exist
        // before any picker result arrives.
        initAdapter();
        getIntents();
    }


    private void getIntents() {
        if (getIntent() != null) {
            // A missing extra leaves null here, replacing the empty default.
            mBaoXiuId = getIntent().getStringExtra(BAOXIU_ID);
            mWxrwisscfanganBean = (WxrwisscfanganBean) getIntent().getSerializableExtra(BEAN);

        }
    }

    private void initAdapter() {
        //配件
        rvPeijian.setLayoutManager(new LinearLayoutManager(this));
        mWxrwPeiJianAdapter = new WxrwPeiJianAdapter(this);
        rvPeijian.setAdapter(mWxrwPeiJianAdapter);
        //服务
        rvFw.setLayoutManager(new LinearLayoutManager(this));
        mWxrwfwAdapter = new WxrwfwAdapter(this);
        rvFw.setAdapter(mWxrwfwAdapter);
        //图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getTargetActivity(), 4, GridLayoutManager.VERTICAL, false);
        rlTs.setLayoutManager(manager);
        mWxrwTsAdapter = new GridImgwxrwfanganAdapter(MyApplication.getContext());
        rlTs.setAdapter(mWxrwTsAdapter);
        mWxrwTsAdapter.setOnItemClickListener(new GridImgwxrwfanganAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> models) {
                // Opens a preview starting at the tapped image within the whole list.
                Utils.ckPicture(WxrwaddfanganActivity.this, position, models);
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_addfangan_wxrw;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_xm: {
                // Guard keeps the chooser from being shown a second time while open.
                if (mChooseXmwxrwDialog != null && !mChooseXmwxrwDialog.isShowing()) {
                    mChooseXmwxrwDialog.show();

                }
            }
            break;
            case R.id.iv_add_pj: {
                // Same request code and picker as option "0" of the chooser, so the result lands
                // in the resultCode 1 branch.
                startActivityForResult(WxrwpeijianlistActivity.newIntents(getTargetActivity()), 66);
            }
            break;
            case R.id.tv_tijiao: {
                // The confirmation is only shown when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    if (twoButtonDialog != null && !twoButtonDialog.isShowing()) {
                        twoButtonDialog.show();
                        // Text and button label are set after show().
                        twoButtonDialog.setContent("是否提交此维修方案?", "确定");
                    }

                }
            }
            break;
            default:
                break;
        }
    }


    private void tijiao() {
        // Refuses to submit when there are no images, no parts and no services; any one of them is
        // enough.
        if (localMediaList.size() == 0 && mWxrwPeiJianAdapter.getPeiJianData().size() == 0 && mWxrwfwAdapter.getXiangMuData().size() == 0) {
            showToast("请添加项目");
            return;
        }
        model.setBaoxiu_id(mBaoXiuId);
        // The plan's review, status, push user and school ids come from the bean passed in;
        // without data these fields keep whatever the model already held.
        if (mWxrwisscfanganBean.getData() != null) {
            model.setReview_organ_id(StringUtil.checkStringBlank(mWxrwisscfanganBean.getData().getReview_organ_id()));
            model.setStatus(StringUtil.checkStringBlank(mWxrwisscfanganBean.getData().getStatus()));
            model.setPush_user_id(StringUtil.checkStringBlank(mWxrwisscfanganBean.getData().getPush_user_id()));
            model.setSchool_id(StringUtil.checkStringBlank(mWxrwisscfanganBean.getData().getSchool_id()));
        }

        // Rebuilt on each submit from the adapter's current items, carrying only id and price of
        // each part.
        List<WxrwTjfanganBean.PartsListBean> partsListBeanList = new ArrayList<>();
        if (mWxrwPeiJianAdapter.getPeiJianData().size() > 0) {
            for (WxrwPartsBean b : mWxrwPeiJianAdapter.getPeiJianData()) {
                WxrwTjfanganBean.PartsListBean partsListBean = new WxrwTjfanganBean.PartsListBean(b.getParts_id(), b.getParts_price());
                partsListBeanList.add(partsListBean);
            }

        }
        model.setParts_list(partsListBeanList);

        // Same as parts: built fresh, id and price per service, and left empty when the adapter
        // reports no data.
        List<WxrwTjfanganBean.ServicesListBean> servicesListBeans = new ArrayList<>();
        if (!mWxrwfwAdapter.isDataNull()) {
            for (WxrwServicesBean b : mWxrwfwAdapter.getXiangMuData()) {
                WxrwTjfanganBean.ServicesListBean servicesListBean = new WxrwTjfanganBean.ServicesListBean(b.getServices_id(), b.getServices_price());
                servicesListBeans.add(servicesListBean);
            }
        }


        model.setServices_list(servicesListBeans);
        // When getZongjia returns numbers they are added before the empty string turns the sum
        // into text, e.g. 1500 and 300 give "1800".
        model.setPrice(mWxrwPeiJianAdapter.getZongjia() + mWxrwfwAdapter.getZongjia() + "");
        if (localMediaList.size() > 0) {
            // Starts the image chain at index 0 even if an earlier attempt stopped partway.
            mNumTs = 0;
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                // The token arrives in getTokenSuccess, which starts QiNiu; the progress shown
                // here is hidden by the upload failure branch or by addRepairPlanSuccess.
                presenter.getToken();
            }
        } else {
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                showProgress();
                Log.e("tijiao: ", model + "");
                // With no images the debug part is not set here; only the upload path fills it.
                presenter.addRepairPlan(model);
            }
        }


    }

    @Override
    public void onChooseSure(String what) {
        // Codes come from ChooseXmwxrwDialog: "0" parts list, "1" services list, "2"
        // text-and-image screen; all use request 66, told apart later by result code.
        switch (what) {
            case "0": {
                startActivityForResult(WxrwpeijianlistActivity.newIntents(getTargetActivity()), 66);
                mChooseXmwxrwDialog.dismiss();
            }
            break;
            case "1": {
                startActivityForResult(WxrwfuwulistActivity.newIntents(getTargetActivity()), 66);
                mChooseXmwxrwDialog.dismiss();

            }
            break;
            case "2": {
                startActivityForResult(WxrwtsActivity.newIntents(getTargetActivity()), 66);
                mChooseXmwxrwDialog.dismiss();


            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three branches share request 66 and differ only in result code.
        if (requestCode == 66 && resultCode == 1) {
            if (data != null) {
                mPartId = data.getStringExtra("part_id");
                mPartName = data.getStringExtra("part_name");
                mPartPrice = data.getStringExtra("part_price");
                WxrwPartsBean wxrwPartsBean = new WxrwPartsBean();
                wxrwPartsBean.setParts_id(mPartId);
                wxrwPartsBean.setParts_price(mPartPrice);
                wxrwPartsBean.setParts_name(mPartName);

                // Reveals the parts section, which stays hidden until the first part is returned.
                ivGhpj.setVisibility(View.VISIBLE);
                rvPeijian.setVisibility(View.VISIBLE);
                vhejipj.setVisibility(View.VISIBLE);
                rlHjpj.setVisibility(View.VISIBLE);
                ivAddPj.setVisibility(View.VISIBLE);
                mWxrwPeiJianAdapter.addItem(wxrwPartsBean);

                try {
                    // Converts the parts total; e.g. a getZongjia of 1500 becomes "1500", parses
                    // to 1500L and is passed to changeF2Y.
                    mpjZongPrice = AmountUtil.changeF2Y(Long.parseLong(mWxrwPeiJianAdapter.getZongjia() + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvHjPj.setText("¥ " + mpjZongPrice);
                clZongjia.setVisibility(View.VISIBLE);

                try {
                    // The overall total is recomputed from both adapters every time, not added to
                    // the old value.
                    mZongPrice = AmountUtil.changeF2Y(Long.parseLong(mWxrwPeiJianAdapter.getZongjia() + mWxrwfwAdapter.getZongjia() + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvSumPrice.setText("¥ " + mZongPrice);

            }

        }

        // A service result adds one item to the services adapter and refreshes the service and
        // overall totals.
        if (requestCode == 66 && resultCode == 2) {
            if (data != null) {
                mServiceId = data.getStringExtra("services_id");
                mServiceName = data.getStringExtra("services_name");
                mServicePrice = data.getStringExtra("services_price");
                WxrwServicesBean wxrwServicesBean = new WxrwServicesBean();
                wxrwServicesBean.setServices_id(mServiceId);
                wxrwServicesBean.setServices_price(mServicePrice);
                wxrwServicesBean.setServices_name(mServiceName);


                clFw.setVisibility(View.VISIBLE);
                mWxrwfwAdapter.addItem(wxrwServicesBean);

                try {
                    mfwZongPrice = AmountUtil.changeF2Y(Long.parseLong(mWxrwfwAdapter.getZongjia() + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvHjFw.setText("¥ " + mfwZongPrice);
                clZongjia.setVisibility(View.VISIBLE);

                try {
                    mZongPrice = AmountUtil.changeF2Y(Long.parseLong(mWxrwPeiJianAdapter.getZongjia() + mWxrwfwAdapter.getZongjia() + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvSumPrice.setText("¥ " + mZongPrice);

            }

        }

        // An image result replaces the previous images and text rather than adding to them.
        if (requestCode == 66 && resultCode == 3) {
            if (data != null) {

                // Clears the old list before the field is pointed at the list from the result.
                localMediaList.clear();
                localMediaList = data.getParcelableArrayListExtra("localMediaList");
                mTsContent = data.getStringExtra("content");

                mWxrwTsAdapter.newItems(localMediaList);

                clTs.setVisibility(View.VISIBLE);
                tvTsContent.setText(mTsContent);
                clZongjia.setVisibility(View.VISIBLE);

                try {
                    // Images carry no price, but the overall total is refreshed so the summary row
                    // shows right away.
                    mZongPrice = AmountUtil.changeF2Y(Long.parseLong(mWxrwPeiJianAdapter.getZongjia() + mWxrwfwAdapter.getZongjia() + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvSumPrice.setText("¥ " + mZongPrice);


            }

        }
    }

    @Override
    public void addRepairPlanSuccess(BaseBean bean) {

        hideProgress();
        // Tells the caller through result code 2 that the plan was added, then closes.
        setResult(2);
        closeActivity();

    }

    @Override
    public void getTokenSuccess(TokenModel beans) {
        // Kept in a field because each recursive QiNiu call reuses the same token.
        token = beans.getData();
        QiNiu();
    }

    /**
     * Uploads localMediaList[mNumTs], then from the completion handler either calls itself for the
     * next index or, after the last image, sends the plan; so images go up strictly one after
     * another.
     */
    private void QiNiu() {
        //上传工具类
        UploadManager uploadManager = new UploadManager();
        //上传文件
        qiniubiaoshi++;
        // Uploads the compressed file under the key built from getPohotFileName plus the counter;
        // the last null passes no extra upload options.
        uploadManager.put(localMediaList.get(mNumTs).getCompressPath(), getPohotFileName() + qiniubiaoshi, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // Builds a comma-separated key list: three uploads give
                                // "k1,k2,k3", and index 0 overwrites any list left from an earlier
                                // attempt.
                                if (mNumTs == 0) {
                                    mTsImg = res.getString("key");
                                } else {
                                    mTsImg = mTsImg + "," + res.getString("key");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mNumTs++;
                            // Stops when mNumTs reaches the list size, e.g. after the third of
                            // three images.
                            if (mNumTs < localMediaList.size()) {
                                QiNiu();
                            } else {
                                // Joined keys and the text from the text-and-image screen go into
                                // the debug part, only after every image is up.
                                WxrwTjfanganBean.DebugBean debugBean = new WxrwTjfanganBean.DebugBean();
                                debugBean.setImg_url(mTsImg);
                                debugBean.setContent(mTsContent);
                                model.setDebug(debugBean);
                                // Connectivity is checked again here because the uploads may take
                                // a while after the first check in tijiao.
                                if (!NetUtils.isConnected(getTargetActivity())) {
                                    showToast("网络链接失败，请检查网络!");
                                    hideProgress();
                                } else {
                                    Log.e("tijiao: ", "" + String.valueOf(model));
                                    presenter.addRepairPlan(model);
                                }
                            }
                        } else {
                            // Any failed image stops the chain; keys from images already uploaded
                            // stay in mTsImg until the next first success overwrites them.
                            Log.i("qiniu", "Upload Fail");
                            Log.i("qiniu1", info.toString());
                            showToast("上传");
                            hideProgress();
                            mNumTs = 0;
                        }
                    }
                }, null);
    }


    @Override
    public void onSure() {
        // tijiao runs before the dialog closes; on an early return from tijiao the dialog is still
        // dismissed.
        tijiao();
        twoButtonDialog.dismiss();

    }
}
