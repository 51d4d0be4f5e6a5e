/*
 * Drives a screen for entering a new claim ('报账') or editing an existing one, in a mode taken from
 * the intent's 'type' extra. initView binds the views, shows or hides rows for the mode and wires
 * the click listeners; initData builds the image grid and the presenter, and fills the form from a
 * passed record in edit mode. On submit the form is validated and presenter.getToken is called.
 * getTokenSuccess then splits the images into keys already on the server and local files. QiNiu
 * uploads the local files one by one, using the shared counter num, and then calls the presenter's
 * add or update method; the *Success callbacks close the screen.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BzGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaozhangtypeModel;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.BzInfoModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XiangmuModel;
import com.obvotra.jsyapp.bean.XzbzzhModel;
import com.obvotra.jsyapp.contract.BaozhangContract;
import com.obvotra.jsyapp.dialog.BaozhangtypeDialog;
import com.obvotra.jsyapp.dialog.BaozhangzhDialog;
import com.obvotra.jsyapp.dialog.ChoosePaiSheDialog;
import com.obvotra.jsyapp.presenter.BaozhangPresenter;
import com.obvotra.jsyapp.utils.EditTextUtil;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.ToastUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.obvotra.jsyapp.view.SoftKeyboardStateHelper;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, receiving each network result in a *Success callback, and as the
 * listener for the picture-source choice dialog.
 */
public class BaozhangActivity extends BaseTitleActivity<BaozhangContract.BaozhangPresenter>
        implements  BaozhangContract.BaozhangView<BaozhangContract.BaozhangPresenter>, ChoosePaiSheDialog.OnChooseSureListener{
    private static final String TAG = "BaozhangActivity";

    /**
     * Screen mode, one of 'bz', 'xtjc_app_xzbz', 'xtjc_app_qtsr' or 'xtjc_app_xmbz'; the switches
     * in this class branch on it to pick rows, checks and presenter calls.
     */
    private String type = "";

    /***
     * 总布局***/
    private ImageView mBzSZ;//收入/支出
    private TextView mTvBzTime;//当前时间
    /***
     * 选择类型***/
    private RelativeLayout mRlBzSelType;//选择类型
    private TextView mTvLx;
    private TextView mTvBzLx;//类型
    private RelativeLayout mRlfkzh;//付款账户
    private TextView mTvBzFkzh;
    private View vLb;
    private RelativeLayout mRlLeibie;//类别
    /***
     * 报账部门***/
    private TextView mTvBzBumen;
    /***
     * 报账人***/
    private TextView mTvBzRen;
    /***
     * 金额***/
    private ClearEditText mEtMoney;
    /**
     * On every change EditTextUtil.keepTwoDecimals is applied to the amount field with 9 as its
     * second argument, so the text is reshaped while the user types, not only on submit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            EditTextUtil.keepTwoDecimals(mEtMoney, 9);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /***
     * 事由***/
    private EditText mEtBzShiyou;

    /***
     * 上传单据***/
    private RecyclerView mRvScdj;
    /**
     * Holds both server images (full CDN URLs) and newly picked local files until submit.
     * getTokenSuccess then copies the local files only into uploadMediaList.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Rebuilt in getTokenSuccess with the bare storage keys of images that already live on the
     * server; on update these keys come first in the image string.
     */
    List<LocalMedia> netMediaListhead;//已上传的网络图片
    /**
     * Only the local files that still have to be uploaded, in list order; QiNiu reads it by the
     * index num.
     */
    private List<LocalMedia> uploadMediaList = new ArrayList<>();

    private View mVfj1;
    private View mVfj2;
    private LinearLayout mLfj;
    private EditText mEtBzFjnr;

    private View mVfkzh1;
    private View mVfkzh2;

    BaozhangtypeDialog mBaozhangtypeDialog;//类型dialog
    BaozhangzhDialog mBaozhangzhDialog;//付款账户dialog
    private TextView mTvBzDjzs;
    /***
     * 提交***/
    private TextView mTvSubmit;

    private String userId;//当前用户id
    private String organId;//当前用户机构id
    /**
     * 图片地址
     */
    private String img_url;
    private String bzsy;//事由
    /**
     * Amount in cents, set on submit by rounding the entered value times 100: '12.34' gives
     * 1234.0, so money + "" sends '1234.0'.
     */
    private double money = 0.0;//金额
    private String selTypeId;//类型id
    private String selZhId;//账户id
    private String mXmId;//项目id

    /**
     * Device ANDROID_ID, the prefix of every uploaded file key built by getPohotFileName.
     */
    private String android_id = "";

    private BzGridImageAdapter mAdapter;
    /**
     * Upper limit on images, given to the adapter and to each picker helper.
     */
    private int maxSelectNum = 8;
    private ChoosePaiSheDialog choosePaiSheDialog;

    private BzInfoModel.DataBean updBzRecordMode;//修改的报账记录
    private String leibie = "1";//1收入、2支出
    private UploadManager uploadManager;
    /**
     * Upload token from presenter.getToken; one token serves every file of a single submit.
     */
    private String token = "";
    /**
     * Seconds since the epoch as a zero-padded 10-digit string, sent as the claim time with add
     * and update calls.
     */
    String timestamp;
    String timestampDate;//当前日期
    private String bzId;//传过来的报账记录id
    /**
     * Read from the 'bz_upd' extra; after the last upload it decides whether QiNiu calls an update
     * or an add method.
     */
    private boolean bzUpd = false;//是否是修改
    private XiangmuModel.DataBean mDataBean;//项目数据源

    /**
     * true means income (leibie '1'), false means expense (leibie '2'); the toggle keeps it,
     * leibie and the icon in step.
     */
    private boolean bzZcOrSr = true;

    /**
     * Mode 'bz' opens the picker helper at once; the three other modes first show
     * ChoosePaiSheDialog, whose choice comes back in onChooseSure.
     */
    private BzGridImageAdapter.onAddPicClickListener onAddPicClickListener = new BzGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            Log.e(TAG, "onAddPicClick: ");
            switch (type) {
                case "bz":
                    scdjxcandxj();
                    break;
                case "xtjc_app_xzbz":
                case "xtjc_app_qtsr":
                case "xtjc_app_xmbz":
                    if(choosePaiSheDialog != null){
                        if (!choosePaiSheDialog.isShowing()) {
                            choosePaiSheDialog.show();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 七牛
     */
    private int num = 0;
    /**
     * Grows by one on each upload and is appended to the file name, so two files sent within the
     * same second still get different keys; num is the index of the next file in uploadMediaList.
     */
    private int qiniubiaoshi = 0;

    /**
     * Base key for an uploaded file: the device id followed by the current time formatted as
     * 'yyyy-MM-ddHH:mm:ss'. QiNiu appends qiniubiaoshi to it.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + format.format(date);
    }

    @Override
    public int setContentView() {
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_baozhang;
    }

    @Override
    public void initView() {
        // The choice dialog is built here so the add-picture click only has to show it.
        choosePaiSheDialog = new ChoosePaiSheDialog(this);
        choosePaiSheDialog.setOnChooseSureListener(this);
        /***
         * 总布局***/
        mBzSZ = (ImageView) findViewById(R.id.bz_sr_zc);//收入/支出
        mTvBzTime = (TextView) findViewById(R.id.tv_bz_time);//当前时间
        /***
         * 选择类别***/
        mRlBzSelType = (RelativeLayout) findViewById(R.id.rl_bz_sel_type);//选择类型
        mTvBzLx = (TextView) findViewById(R.id.tv_bz_lx);//类型
        /***
         * 报账部门***/
        mTvBzBumen = (TextView) findViewById(R.id.tv_bz_bumen);
        /***
         * 报账人***/
        mTvBzRen = (TextView) findViewById(R.id.tv_bz_ren);
        /***
         * 金额***/
        mEtMoney = (ClearEditText) findViewById(R.id.et_money);
        /***
         * 事由***/
        mEtBzShiyou = (EditText) findViewById(R.id.et_bz_shiyou);
        /***
         * 上传单据***/
        mRvScdj = (RecyclerView) findViewById(R.id.rv_scdj);
        mTvBzDjzs = (TextView) findViewById(R.id.tv_bz_djzs);
        /***
         * 提交***/
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mRlLeibie = (RelativeLayout) findViewById(R.id.rl_leibie);
        mVfj1 = findViewById(R.id.vfj1);
        mVfj2 = findViewById(R.id.vfj2);
        mLfj = (LinearLayout) findViewById(R.id.lfj);
        mEtBzFjnr = (EditText) findViewById(R.id.et_bz_fjnr);
        /***付款账户***/
        mVfkzh1 = findViewById(R.id.vfkzh1);
        mVfkzh2 = findViewById(R.id.vfkzh2);
        mRlfkzh = (RelativeLayout) findViewById(R.id.rlfkzh);
        mTvBzFkzh = (TextView) findViewById(R.id.tv_bz_fkzh);
        vLb = findViewById(R.id.v_lb);
        mTvLx = (TextView) findViewById(R.id.tv_lx);
        /**
         * 当前时间
         */
        getCurDate();

        setLeft();
        setTitle("报账");

        // The mode must be known before the visibility switch below; initData reads the same extra
        // again.
        type = getIntent().getStringExtra("type");
        userId = SharePreferencesUtil.getString(this, "user_id");
        organId = SharePreferencesUtil.getString(this, "organ_id");
        // Needed before any upload, since every file key starts with it.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // 'bz' shows the income/expense category row and hides the attachment-text and
        // payment-account rows; the other three modes do the reverse, and 'xtjc_app_xmbz' labels
        // the type row as project name.
        switch (type) {
            case "bz":
                vLb.setVisibility(View.VISIBLE);
                mRlLeibie.setVisibility(View.VISIBLE);
                mTvLx.setText("类型");
                mVfj1.setVisibility(View.GONE);
                mVfj2.setVisibility(View.GONE);
                mVfkzh1.setVisibility(View.GONE);
                mVfkzh2.setVisibility(View.GONE);
                mRlfkzh.setVisibility(View.GONE);
                mLfj.setVisibility(View.GONE);
                break;
            case "xtjc_app_xzbz":
                mRlLeibie.setVisibility(View.GONE);
                vLb.setVisibility(View.GONE);
                mVfj1.setVisibility(View.VISIBLE);
                mVfj2.setVisibility(View.VISIBLE);
                mVfkzh1.setVisibility(View.VISIBLE);
                mVfkzh2.setVisibility(View.VISIBLE);
                mRlfkzh.setVisibility(View.VISIBLE);
                mLfj.setVisibility(View.VISIBLE);
                mTvLx.setText("类型");
                setTitle("行政报账");
                break;
            // 'xtjc_app_qtsr' gets the same rows and title as 'xtjc_app_xzbz'.
            case "xtjc_app_qtsr":

                mRlLeibie.setVisibility(View.GONE);
                vLb.setVisibility(View.GONE);
                mVfj1.setVisibility(View.VISIBLE);
                mVfj2.setVisibility(View.VISIBLE);
                mVfkzh1.setVisibility(View.VISIBLE);
                mVfkzh2.setVisibility(View.VISIBLE);
                mRlfkzh.setVisibility(View.VISIBLE);
                mLfj.setVisibility(View.VISIBLE);
                mTvLx.setText("类型");
                setTitle("行政报账");
                break;
            case "xtjc_app_xmbz":
                mRlLeibie.setVisibility(View.GONE);
                vLb.setVisibility(View.GONE);
                mVfj1.setVisibility(View.VISIBLE);
                mVfj2.setVisibility(View.VISIBLE);
                mVfkzh1.setVisibility(View.VISIBLE);
                mVfkzh2.setVisibility(View.VISIBLE);
                mRlfkzh.setVisibility(View.VISIBLE);
                mLfj.setVisibility(View.VISIBLE);
                mTvLx.setText("项目名称");
                setTitle("项目报账");
                break;
        }
        /***
         * 选择类型***/
        mRlBzSelType.setOnClickListener(v -> {
            if (!Utils.isFastClick()) {
                return;
            }
            Intent intent = new Intent();
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                // 'bz' fetches types by the income/expense code and organ id, and 'xtjc_app_xzbz'
                // by organ id; each answer opens a dialog in its *Success callback.
                // 'xtjc_app_xmbz' starts XiangmuActivity under request code 1, and 'xtjc_app_qtsr'
                // does nothing.
                switch (type) {
                    case "bz":
                        showProgress();
                        presenter.getBZType(leibie,SharePreferencesUtil.getString(getTargetActivity(),"organ_id"));
                        break;
                    case "xtjc_app_xzbz":
                        showProgress();
                        presenter.postXtjcbaoZhangTypeSelect(organId,"2");
                        break;
                    case "xtjc_app_xmbz":
                        mRlLeibie.setVisibility(View.GONE);
                        vLb.setVisibility(View.GONE);
                        intent.setClass(getTargetActivity(), XiangmuActivity.class);
                        startActivityForResult(intent,1);
                        break;
                    default:
                        break;
                }
            }
        });
        /**
         * 付款账户
         */
        mRlfkzh.setOnClickListener(v -> {
            if (!Utils.isFastClick()) {
                return;
            }
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                // Only the two modes that show the payment-account row load accounts; the list
                // opens in postXtjcbaoZhangZhSelectSuccess.
                switch (type) {
                    case "xtjc_app_xmbz":
                    case "xtjc_app_xzbz":
                        showProgress();
                        presenter.postXtjcbaoZhangZhSelect(organId);
                        break;
                }
            }
        });
        /**
         * 提交
         */
        mTvSubmit.setOnClickListener(v -> {
            if (!Utils.isFastClick()) {
                return;
            }
            // Reset on each submit: num starts again at the first file and img_url collects new
            // keys from scratch, so a retry after a failed upload sends every local file again.
            num = 0;
            img_url = "";
            bzsy = mEtBzShiyou.getText().toString().trim();
            // Checks run per mode and stop at the first miss: 'bz' needs a type; 'xtjc_app_xzbz'
            // needs a type, attachment text and account; 'xtjc_app_xmbz' needs a project,
            // attachment text and account.
            switch (type) {
                case "bz":
                    if (TextUtils.isEmpty(selTypeId)) {
                        ToastUtils.showCenter(BaozhangActivity.this, "请选择类型");
                        return;
                    }
                    break;
                case "xtjc_app_xzbz":
                    if (TextUtils.isEmpty(selTypeId)) {
                        ToastUtils.showCenter(BaozhangActivity.this, "请选择类型");
                        return;
                    } else if ("".equals(mEtBzFjnr.getText().toString().trim())) {
                        ToastUtils.showCenter(BaozhangActivity.this, "请填写附件内容");
                        return;
                    } else if (TextUtils.isEmpty(selZhId)) {
                        ToastUtils.showCenter(BaozhangActivity.this, "请选择账户");
                        return;
                    }
                    break;
                case "xtjc_app_xmbz":
                    if (TextUtils.isEmpty(mXmId)) {
                        ToastUtils.showCenter(BaozhangActivity.this, "请选择项目");
                        return;
                    } else if ("".equals(mEtBzFjnr.getText().toString().trim())) {
                        ToastUtils.showCenter(BaozhangActivity.this, "请填写附件内容");
                        return;
                    } else if (TextUtils.isEmpty(selZhId)) {
                        ToastUtils.showCenter(BaozhangActivity.this, "请选择账户");
                        return;
                    }
                    break;

            }
            // Then every mode needs an amount, a reason and at least one image, old or new.
            if (TextUtils.isEmpty(mEtMoney.getText().toString().trim())) {
                ToastUtils.showCenter(BaozhangActivity.this, "请输入金额");
                return;
            } else if (TextUtils.isEmpty(bzsy)) {
                ToastUtils.showCenter(BaozhangActivity.this, "请输入事由");
                return;
            } else if (localMediaList.size() == 0) {
                ToastUtils.showCenter(BaozhangActivity.this, "请上传单据");
                return;
            } else {
                // Parsing the amount here relies on the text being a number; the amount field's
                // watcher and keyboard-close padding shape it.
                money = Math.round(Double.parseDouble(mEtMoney.getText().toString().trim()) * 100);
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                } else {
                    //获取token
                    showProgress();
                    // Both new and edited claims go on from here in getTokenSuccess.
                    presenter.getToken();
                }
            }
        });
        mEtMoney.addTextChangedListener(textWatcher);
        // Pads the amount to two decimals when the keyboard closes.
        setListenerFotEditText(findViewById(R.id.activity_main_layout));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the project picker. Result code 1 carries the chosen project under the
        // 'xtjc_app_xmbz' key and sets mXmId and the shown name; result code 2 only logs.
        if (requestCode == 1) {
            if (resultCode==1){
                mDataBean = (XiangmuModel.DataBean) data.getSerializableExtra("xtjc_app_xmbz");
                String subject_name = StringUtil.checkStringBlank(mDataBean.getSubject_name());
                mXmId = mDataBean.getSubject_id();
                mTvBzLx.setText(subject_name);
            }else if (resultCode==2){
                Log.e(TAG, "onActivityResult: ");
            }
        }
    }

    /**
     * 监听软键盘**
     */
    private void setListenerFotEditText(View rootView) {
        // Reformats the amount only when the soft keyboard closes; opening it does nothing.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rootView);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {

            @Override
            public void onSoftKeyboardClosed() {
                // A lone '.' becomes '0.00'.
                if (mEtMoney.getText().toString().trim().equals(".")) {
                    mEtMoney.setText("0.00");
                }
                if (mEtMoney.getText().toString().trim().contains(".")) {
                    // The text from the '.' onward has length 3 when there are two decimals:
                    // '12.34' is kept, '12.' becomes '12.00' and '12.3' becomes '12.30'. Each
                    // setText goes through textWatcher too.
                    if (mEtMoney.getText().toString().trim().substring(mEtMoney.getText().toString().trim().indexOf("."), mEtMoney.getText().toString().trim().length()).length() == 3) {
                        mEtMoney.setText(mEtMoney.getText().toString().trim());
                    } else if (mEtMoney.getText().toString().trim().endsWith(".")) {
                        mEtMoney.setText(mEtMoney.getText().toString().trim() + "00");
                    } else {
                        mEtMoney.setText(mEtMoney.getText().toString().trim() + "0");
                    }
                } else {
                    // Whole numbers get '.00', so '12' becomes '12.00'; an empty field stays empty
                    // so the submit check can still report it.
                    if (!mEtMoney.getText().toString().trim().equals("")) {
                        mEtMoney.setText(mEtMoney.getText().toString().trim() + ".00");
                    }
                }

            }

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }
        });

    }

    /**
     * Sets both the claim timestamp and the shown date from one clock reading. Example: 5000 ms
     * gives timestamp '0000000005'.
     */
    private void getCurDate() {
        long time = System.currentTimeMillis();
        timestamp = String.format("%010d", time / 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = new Date(time);
        String t1 = format.format(d1);
        timestampDate = t1;
    }

    @Override
    public void initData() {
        // Department and reporter name come from saved preferences and can't be edited here; the
        // image count starts at '0'.
        mTvBzTime.setText(timestampDate);
        mTvBzBumen.setText(StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(), "user_depart_name")));
        mTvBzRen.setText(StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(), "user_name")));
        mTvBzDjzs.setText("0");

        // Five columns with 5dp spacing between image cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRvScdj.setLayoutManager(manager);
        mRvScdj.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dip2px(this, 5), false));
        mAdapter = new BzGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new BzGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int pos) {
                // Stale or out-of-range positions are ignored. The image is removed from
                // localMediaList, the list that submit reads, and the rows from pos on and the
                // count label are refreshed.
                if (pos != RecyclerView.NO_POSITION && localMediaList.size() > pos) {
                    localMediaList.remove(pos);
                    mAdapter.notifyItemRemoved(pos);
                    Log.e(TAG, "getUpdInfo del: " + localMediaList.toString());
                    mAdapter.notifyItemRangeChanged(pos, localMediaList.size());
                    mTvBzDjzs.setText("" + localMediaList.size());
                }
            }
        });
        mAdapter.setSelectMax(maxSelectNum);
        mRvScdj.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, v) -> {
            // 预览图片
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                // Previews the tapped image among the adapter's current images.
                Utils.ckPicture(BaozhangActivity.this, position, selectList);
            }
        });
        // Created after initView; the listeners set up there only use presenter when clicked.
        presenter = new BaozhangPresenter(this);
        updBzRecordMode = (BzInfoModel.DataBean) getIntent().getSerializableExtra("bz_info");
        bzId = getIntent().getStringExtra("bz_id");
        type = getIntent().getStringExtra("type");
        bzUpd = getIntent().getBooleanExtra("bz_upd", false);
        // A record passed as 'bz_info' puts the screen into edit mode and fills the form. Without
        // one, the title bar gets a '记录' button that opens the record list for the same mode.
        if (updBzRecordMode != null) {//修改编辑
            getUpdInfo();
        } else {//添加报账
            setRight(true, false, "记录", 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isFastClick()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    startActivity(BaozhangRecordActivity.class, bundle);
                }
            });
        }

        // Runs after getUpdInfo, so the icon and leibie match an edited record's income/expense
        // code.
        if (bzZcOrSr) {
            leibie = "1";
            mBzSZ.setImageResource(R.mipmap.ic_bz_sr);
        } else {
            leibie = "2";
            mBzSZ.setImageResource(R.mipmap.ic_bz_zc);
        }
        /**
         * 选择收入或支出
         */
        mBzSZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                // Flips between income and expense, keeping bzZcOrSr, leibie and the icon in step.
                if (bzZcOrSr) {
                    mBzSZ.setImageResource(R.mipmap.ic_bz_zc);
                    bzZcOrSr = false;
                    leibie = "2";
                    // Switching between income and expense clears the shown type name and the
                    // selected type id, since the type list depends on leibie.
                    mTvBzLx.setText("");
                    selTypeId = "";
                } else {
                    mBzSZ.setImageResource(R.mipmap.ic_bz_sr);
                    bzZcOrSr = true;
                    leibie = "1";
                    mTvBzLx.setText("");
                    selTypeId = "";
                }
            }
        });

    }


    /***
     * 获取修改信息
     */
    private void getUpdInfo() {
        // leibie takes the record's type code. For 'bz' that code also sets bzZcOrSr; codes other
        // than '1' or '2' leave bzZcOrSr unchanged.
        leibie = updBzRecordMode.getType();//1收入、2支出
        switch (type) {
            case "bz":
                // This local hides the field type inside this case; it holds the record's
                // income/expense code, not the screen mode.
                String type = updBzRecordMode.getType();
                if (type.equals("1")) {
                    bzZcOrSr = true;
                    leibie = "1";
                } else if (type.equals("2")) {
                    bzZcOrSr = false;
                    leibie = "2";
                }
                selTypeId = updBzRecordMode.getType_id();
                mTvBzLx.setText(StringUtil.checkStringBlank(updBzRecordMode.getType_name()));
                break;
            case "xtjc_app_xzbz":
                selTypeId = updBzRecordMode.getType_id();
                selZhId = updBzRecordMode.getZb_id();
                mTvBzLx.setText(StringUtil.checkStringBlank(updBzRecordMode.getType_name()));
                mEtBzFjnr.setText(StringUtil.checkStringBlank(updBzRecordMode.getFujianmsg()));
                mTvBzFkzh.setText(StringUtil.checkStringBlank(updBzRecordMode.getZhangben_name()));
                break;
            // This mode loads no mode-specific fields; only the amount, reason and images below
            // are filled.
            case "xtjc_app_qtsr":

                break;
            case "xtjc_app_xmbz":
                mXmId = updBzRecordMode.getSubject_id();
                mTvBzLx.setText(StringUtil.checkStringBlank(updBzRecordMode.getSubject_name()));
                mEtBzFjnr.setText(StringUtil.checkStringBlank(updBzRecordMode.getFujianmsg()));
                selZhId = updBzRecordMode.getZb_id();
                mTvBzFkzh.setText(StringUtil.checkStringBlank(updBzRecordMode.getZhangben_name()));
                break;
        }

        // The stored amount is in cents, so '1234' shows as '12.34'; a null amount shows '0.0'.
        String money = "0.0";
        if (updBzRecordMode.getMoney() != null) {
            money = "" + Double.parseDouble(updBzRecordMode.getMoney()) / 100;
        }
        mEtMoney.setText(money);
        mEtBzShiyou.setText(updBzRecordMode.getReason());
        String url = updBzRecordMode.getImgs();
        // Images are stored as one comma-separated string of keys. Each non-empty key becomes a full
        // CDN URL, used as both path and compress path.
        String[] imgs = url.split("\\,");
        ArrayList<String> list = new ArrayList<>();
        List<String> a1 = Arrays.asList(imgs);
        for (int i = 0; i < a1.size(); i++) {
            list.add(a1.get(i));
        }
        for (String m : list) {
            // Empty pieces, such as from a leading or doubled comma, are skipped; Java's split
            // already drops trailing empty ones.
            if (m.isEmpty()) {
                continue;
            }
            LocalMedia localMedia = new LocalMedia("http://img.cdn.example/" + m, "http://img.cdn.example/" + m);
            localMediaList.add(localMedia);
        }
        Log.e(TAG, "getUpdInfo: " + localMediaList.toString());
        // With no images the adapter and the count label keep their start state.
        if (localMediaList.size() > 0) {
            mAdapter.setList(localMediaList);
            mTvBzDjzs.setText("" + localMediaList.size());
        }
    }

    /**
     * 上传单据-相机相册
     */
    private void scdjxj() {
        // Opens Utils.scdjxj with the grid's current images as the starting selection; the result
        // replaces localMediaList, the adapter list and the count.
        Utils.scdjxj(BaozhangActivity.this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                localMediaList = result;
                mAdapter.setList(localMediaList);
                mTvBzDjzs.setText("" + localMediaList.size());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // 取消
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }



    /**
     * 上传单据-相册
     */
    private void scdjxc() {
        // Like scdjxj, but through Utils.scdjxcandxj with the flag false; onChooseSure runs it for
        // choice '1'.
        Utils.scdjxcandxj(BaozhangActivity.this, maxSelectNum, mAdapter.getData(), false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                localMediaList = result;
                Log.e(TAG, "getUpdInfo:2: " + localMediaList.toString());
                mAdapter.setList(localMediaList);
                mTvBzDjzs.setText("" + localMediaList.size());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // 取消
                Log.i(TAG, "PictureSelector Cancel");
            }
        });

    }

    /**
     * 上传单据-相机相册
     */
    private void scdjxcandxj() {
        // Mode 'bz' runs this one directly from the add-picture click; it uses the same helper
        // with the flag true.
        Utils.scdjxcandxj(BaozhangActivity.this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                localMediaList = result;
                mAdapter.setList(localMediaList);
                mTvBzDjzs.setText("" + localMediaList.size());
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
    public void getTokenSuccess(TokenModel model) {
        // The token is saved for every later put in QiNiu; both lists start empty on each submit.
        token = model.getData();
        netMediaListhead = new ArrayList<>();
        uploadMediaList = new ArrayList<>();
        // Images from an edited record carry the CDN host prefix (see getUpdInfo). Here that
        // prefix is stripped back to the bare storage key, and the key is kept in netMediaListhead
        // so it can be resent with the record. The local files go to uploadMediaList, in order.
        for (LocalMedia media : localMediaList) {
            // A server image loaded by getUpdInfo has a full URL as its path and may have no
            // compress path; filling that in from the path makes the 'http' check below skip it.
            if (StringUtil.isBlank(media.getCompressPath())) {
                if (media.getPath().contains("http")) {
                    media.setCompressPath(media.getPath());
                    netMediaListhead.add(new LocalMedia(media.getPath().replace("http://img.cdn.example/", ""), media.getCompressPath().replace("http://img.cdn.example/", "")));
                }
            } else {
                if (media.getCompressPath().contains("http")) {
                    netMediaListhead.add(new LocalMedia(media.getCompressPath().replace("http://img.cdn.example/", ""), media.getCompressPath().replace("http://img.cdn.example/", "")));
                }
            }
            // Any item whose compress path has no 'http' counts as a local file to upload.
            if (!media.getCompressPath().contains("http")) {
                uploadMediaList.add(media);
            }
        }
        // Example: [CDN URL + 'a.jpg', local '/x.jpg'] gives netMediaListhead key 'a.jpg' and
        // uploads '/x.jpg'. With no local files, the server keys are joined, such as
        // 'a.jpg,b.jpg', and sent at once.
        if (uploadMediaList.size() > 0) {
            QiNiu();
        } else {
            String nwIgs = "";
            if (netMediaListhead.size() > 0) {
                for (LocalMedia mBean : netMediaListhead) {
                    if (StringUtil.isBlank(nwIgs)) {
                        nwIgs = mBean.getCompressPath();
                    } else {
                        nwIgs = nwIgs + "," + mBean.getCompressPath();
                    }
                }
            }
            // With no connection, the spinner shown on submit is hidden and nothing is sent.
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
                hideProgress();
            } else {
                showProgress();
                // This branch calls update methods with bzId from the intent; 'xtjc_app_qtsr'
                // sends nothing.
                switch (type) {
                    case "bz":
                        presenter.updateBZ(bzId, leibie, selTypeId, money + "", bzsy, nwIgs);//更新报账
                        break;
                    case "xtjc_app_xzbz":
                        // Administrative claims pass selTypeId with an empty project id; project
                        // claims, in the next case, pass mXmId with an empty type id.
                        presenter.PostXtjcbaoZhangUpdate("2", "", selTypeId, bzId, money + "", bzsy, nwIgs, timestamp, selZhId, mEtBzFjnr.getText().toString().trim());
                        break;
                    case "xtjc_app_xmbz":
                        presenter.PostXtjcbaoZhangUpdate("2", mXmId, "", bzId, money + "", bzsy, nwIgs, timestamp, selZhId, mEtBzFjnr.getText().toString().trim());
                        break;
                }
            }
        }
    }

    @Override
    public void postBZApplySuccess(BaseBean model) {
        // Add success shows the server message and closes without setting a result code.
        ToastUtils.showCenter(this, model.getMsg());
        closeActivity();
    }

    @Override
    public void updateBZSuccess(BaseBean model) {
        // Edit success sets RESULT_OK for the caller as well as posting the event.
        setResult(RESULT_OK);
        EventBus.getDefault().post("JUMP_UPD_BZ");//刷新记录界面数据
        closeActivity();
    }

    @Override
    public void getBZTypeSuccess(BaozhangtypeModel baozhangtypeModel) {
        // The tapped index selType picks the name and the id from the same list the dialog was
        // built from. An empty list only shows a toast; hideProgress runs in both branches.
        if (baozhangtypeModel.getData().size() > 0) {
            mBaozhangtypeDialog = new BaozhangtypeDialog(this, baozhangtypeModel.getData());
            mBaozhangtypeDialog.show();
            mBaozhangtypeDialog.setOnClickSeltypeTextView(new BaozhangtypeDialog.OnClickSeltypeTextView() {
                @Override
                public void SeltypeViewClick(int selType) {
                    mTvBzLx.setText(baozhangtypeModel.getData().get(selType).getType_name());
                    selTypeId = baozhangtypeModel.getData().get(selType).getType_id();
                    mBaozhangtypeDialog.dismiss();
                }
            });
        } else {
            showToast("暂无类型");
        }
        hideProgress();
    }

    @Override
    public void PostXtjcbaoZhangAddSuccess(BaseBean baseBean) {
        ToastUtils.showCenter(this, baseBean.getMsg());
        closeActivity();
    }

    @Override
    public void PostXtjcbaoZhangUpdateSuccess(BaseBean baseBean) {
        setResult(RESULT_OK);
        EventBus.getDefault().post("JUMP_UPD_BZ");//刷新记录界面数据
        closeActivity();
    }

    @Override
    public void postXtjcbaoZhangTypeSelectSuccess(BaozhangtypeModel baozhangtypeModel) {
        // Same flow as getBZTypeSuccess for the administrative mode; only the empty-list toast
        // differs, being centered.
        if (baozhangtypeModel.getData().size() > 0) {
            mBaozhangtypeDialog = new BaozhangtypeDialog(this, baozhangtypeModel.getData());
            mBaozhangtypeDialog.show();
            mBaozhangtypeDialog.setOnClickSeltypeTextView(new BaozhangtypeDialog.OnClickSeltypeTextView() {
                @Override
                public void SeltypeViewClick(int selType) {
                    mTvBzLx.setText(baozhangtypeModel.getData().get(selType).getType_name());
                    selTypeId = baozhangtypeModel.getData().get(selType).getType_id();
                    mBaozhangtypeDialog.dismiss();
                }
            });
        } else {
            ToastUtils.showCenter(this, "暂无类型");
        }
        hideProgress();
    }

    @Override
    public void postXtjcbaoZhangZhSelectSuccess(XzbzzhModel xzbzzhModel) {
        // The chosen account's name fills the row and its id becomes selZhId, which submit checks.
        if (xzbzzhModel.getData().size() > 0) {
            mBaozhangzhDialog = new BaozhangzhDialog(this, xzbzzhModel.getData());
            mBaozhangzhDialog.show();
            mBaozhangzhDialog.setOnClickSeltypeTextView(new BaozhangzhDialog.OnClickSeltypeTextView() {
                @Override
                public void SeltypeViewClick(int selType) {
                    mTvBzFkzh.setText(xzbzzhModel.getData().get(selType).getZhangben_name());
                    selZhId = xzbzzhModel.getData().get(selType).getId();
                    mBaozhangzhDialog.dismiss();
                }
            });
        } else {
            ToastUtils.showCenter(this, "暂无账户");
        }
        hideProgress();
    }

    /**
     * 七牛
     */
    private void QiNiu() {
        // A new UploadManager is built for each file.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .build();
        uploadManager = new UploadManager(config);
        qiniubiaoshi++;
        Log.e(TAG, "getTokenSuccess5: " + localMediaList.toString());
        // Uploads the file at index num under a new key. num++ below moves the index on before the
        // completion handler's check. With two files: put file 0 and num becomes 1; complete sees
        // 1 < 2 and puts file 1, so num becomes 2; complete sees 2 < 2 as false and submits.
        uploadManager.put(uploadMediaList.get(num).getCompressPath(), getPohotFileName() + qiniubiaoshi, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");
                    try {
                        // Keys join in upload order, first 'k1' and then 'k1,k2'. If a response
                        // has no 'key', the error is printed and that key is left out.
                        if (StringUtil.isBlank(img_url)) {
                            img_url = res.getString("key");//获取图片地址
                        } else {
                            img_url = img_url + "," + res.getString("key");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (num < uploadMediaList.size()) {
                        QiNiu();
                    } else {//发布
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            hideProgress();
                        } else {
                            // Edit mode puts the kept server keys first: 'a.jpg' plus new 'k1,k2'
                            // gives 'a.jpg,k1,k2'. With no server keys, only the new keys are
                            // sent.
                            if (bzUpd) {//修改编辑
                                String nwIgs = "";
                                if (netMediaListhead.size() > 0) {
                                    for (LocalMedia mBean : netMediaListhead) {
                                        if (StringUtil.isBlank(nwIgs)) {
                                            nwIgs = mBean.getCompressPath();
                                        } else {
                                            nwIgs = nwIgs + "," + mBean.getCompressPath();
                                        }
                                    }
                                    nwIgs = nwIgs + "," + img_url;
                                } else {
                                    nwIgs = img_url;
                                }
                                switch (type) {
                                    case "bz":
                                        presenter.updateBZ(bzId, leibie, selTypeId, money + "", bzsy, nwIgs);//更新报账
                                        break;
                                    case "xtjc_app_xzbz":
                                        presenter.PostXtjcbaoZhangUpdate("2", "", selTypeId, bzId, money + "", bzsy, nwIgs, timestamp, selZhId, mEtBzFjnr.getText().toString().trim());
                                        break;
                                    case "xtjc_app_xmbz":
                                        presenter.PostXtjcbaoZhangUpdate("2", mXmId, "", bzId, money + "", bzsy, nwIgs, timestamp, selZhId, mEtBzFjnr.getText().toString().trim());
                                        break;
                                }
                            } else {
                                // A new claim sends only the keys just uploaded; 'xtjc_app_qtsr'
                                // sends nothing.
                                switch (type) {
                                    case "bz":
                                        presenter.postBZApply(leibie, timestamp, selTypeId, money + "", bzsy, img_url, userId);
                                        break;
                                    case "xtjc_app_xzbz":
                                        presenter.PostXtjcbaoZhangAdd("1", "", selTypeId, money + "", userId, "2", bzsy, img_url, timestamp, organId, selZhId, mEtBzFjnr.getText().toString().trim());
                                        break;
                                    case "xtjc_app_qtsr":
                                        break;
                                    case "xtjc_app_xmbz":
                                        presenter.PostXtjcbaoZhangAdd("1", mXmId, "", money + "", userId, "2", bzsy, img_url, timestamp, organId, selZhId, mEtBzFjnr.getText().toString().trim());
                                        break;
                                }
                            }
                        }
                    }
                } else {
                    // A failed file ends the chain; later files are not tried, and the next submit
                    // starts again from the first file.
                    hideProgress();
                    showToast("单据上传失败，请重试");
                    Log.e("qiniu", "Upload Fail");
                }
                Log.e("debug_qiniu:key:", key + ",\r\n info:" + info + ",\r\n res:" + res);
            }
        }, null);
        num++;
    }

    @Override
    public void onChooseSure(String type) {
        // '0' runs scdjxj and '1' runs scdjxc, closing the dialog after either; other codes leave
        // it open.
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
}
