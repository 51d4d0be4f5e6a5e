/*
 * Shows one member's card and records a consumption against it. startInstance packs the member,
 * user id and card into the Intent, and initData unpacks them. setData fills the header and adapts
 * the labels, input type and right-hand title action to the card type, then the card template is
 * requested so the points ratio can be read. While the user types, a watcher recomputes the points
 * earned (type 3) or the remaining uses (type 4); submit copies the value into the shared request
 * body and sends it, and the success callback closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerXfBody;
import com.obvotra.jsyapp.contract.HfwHuiYuanManagerXfContract;
import com.obvotra.jsyapp.dialog.AlertChooseRvDialog;
import com.obvotra.jsyapp.presenter.HfwHuiYuanManagerXfPresenter;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.EditTextUtil;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.ClearEditText;

/**
 * 说明：消费
 */
public class HfwHuiYuanManagerXfActivity extends BaseTitleActivity<HfwHuiYuanManagerXfContract.HfwHuiYuanManagerXfPresenter> implements HfwHuiYuanManagerXfContract.HfwHuiYuanManagerXfView<HfwHuiYuanManagerXfContract.HfwHuiYuanManagerXfPresenter> {
    private ConstraintLayout mClMingxiClick;
    private ImageView mIvHeadHyManagerDetail;
    private TextView mTvTitleHyManagerDetail, mTvTelHyManagerDetail, mT1, mTvKaleixing, mTvNumZong, mTvTitle1, mTvTitle2, mTvTitle3, mTvZidongNum, mT2;
    private EditText mEtBeizhu;
    private ClearEditText mEtXfNum;
    private View mV1, mV2, mV3, mV4;
    /**
     * These default to empty strings, so later string calls see "" rather than null; mHuiYuanKaId
     * stays "" when no card extra was passed.
     */
    private String mHuiYuanKaId = "", mUserId = "", mOrganId = "";

    private AlertChooseRvDialog mDialog;
    private HfwHuiYuanManagerDetailBean.DataDTO mData;
    private HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO mDataKa;
    private TextView mTvCzSubmit;
    private static String USER_BEAN = "USER_BEAN", USER_ID = "USER_ID", KA_BEAN = "KA_BEAN";
    /**
     * Compared with equals throughout; with the "" default no type branch matches, so nothing is
     * computed or sent as xiaofeicount.
     */
    private String mType = "";//      储值卡 2 ，积分卡 3 ，计次卡 4
    /**
     * Card total as a string: balance for type 2 (shown through changeF2Y), points for type 3,
     * uses for type 4. It is parsed with Integer.parseInt in the watcher and in onActivityResult.
     */
    private String mNumZong = "";

    /**
     * Stays 0 until jf_gethuiyuankadetailSuccess sets it for a type 3 template; while 0 the
     * watcher shows an empty points value instead of dividing.
     */
    private int mJiFenBiLi;
    /**
     * One request body reused for every submit: organ, user, type and card ids are set once in
     * initData and setData, and each submit overwrites only xiaofeicount and beizhu.
     */
    HfwHuiYuanManagerXfBody body;

    /**
     * The member and card beans go into the Intent as Serializable extras, and initData casts them
     * back by the same keys.
     */
    public static void startInstance(Activity mActivity, HfwHuiYuanManagerDetailBean.DataDTO mUserData, String mUserId, HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO mKaBean) {
        Intent intent = new Intent(mActivity, HfwHuiYuanManagerXfActivity.class);
        intent.putExtra(USER_BEAN, mUserData);
        intent.putExtra(USER_ID, mUserId);
        intent.putExtra(KA_BEAN, mKaBean);
        mActivity.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_info_xf_hyk_manager;
    }

    @Override
    public void initView() {
        mClMingxiClick = findViewById(R.id.cl_mingxi_click);
        mIvHeadHyManagerDetail = findViewById(R.id.iv_head_hy_manager_detail);
        mTvTitleHyManagerDetail = findViewById(R.id.tv_title_hy_manager_detail);
        mTvTelHyManagerDetail = findViewById(R.id.tv_tel_hy_manager_detail);
        mT1 = findViewById(R.id.t1);
        mTvKaleixing = findViewById(R.id.tv_kaleixing);
        mV1 = findViewById(R.id.v1);
        mTvTitle1 = findViewById(R.id.tv_title_1);
        mTvNumZong = findViewById(R.id.tv_num_zong);
        mV2 = findViewById(R.id.v2);
        mTvTitle2 = findViewById(R.id.tv_title_2);
        mEtXfNum = findViewById(R.id.et_xf_num);
        mV3 = findViewById(R.id.v3);
        mTvTitle3 = findViewById(R.id.tv_title_3);
        mTvZidongNum = findViewById(R.id.tv_zidong_num);
        mV4 = findViewById(R.id.v4);
        mT2 = findViewById(R.id.t2);
        mEtBeizhu = findViewById(R.id.et_beizhu);
        mTvCzSubmit = findViewById(R.id.tv_cz_submit);

        // body is created here because initData and setData write into it.
        presenter = new HfwHuiYuanManagerXfPresenter(this);
        body = new HfwHuiYuanManagerXfBody();
    }

    @Override
    public void initData() {
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        body.setOrgan_id(mOrganId);
        mUserId = StringUtil.checkStringBlank(getIntent().getStringExtra(USER_ID));
        mData = (HfwHuiYuanManagerDetailBean.DataDTO) getIntent().getSerializableExtra(USER_BEAN);
        mDataKa = (HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO) getIntent().getSerializableExtra(KA_BEAN);
        body.setUser_id(mUserId);

        setLeft();
        setTitle("会员卡");
        // setData must run before the detail request below, because it is what fills mHuiYuanKaId
        // from the card; otherwise the request would carry "".
        setData();

        Log.e("initData: ", mEtXfNum.getInputType() + "");

        presenter.jf_gethuiyuankadetail(mHuiYuanKaId);


        mTvCzSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field only shows a toast, worded for uses on type 4 and for money on
                // other types; no request is made.
                String mNum = mEtXfNum.getText().toString();
                if (StringUtil.isBlank(mNum)) {
                    if (mType.equals("4")) {
                        showToast("请输入消费次数");
                    } else {
                        showToast("请输入消费金额");
                    }

                } else {
                    Log.e("onClick: ", body.toString());
                    // The value sent depends on the card type: type 2 converts the typed amount
                    // with changeY2F, type 3 sends the computed points, and type 4 sends the typed
                    // count unchanged.
                    if (mType.equals("2")) {
                        body.setXiaofeicount(AmountUtil.changeY2F(mNum));
                    } else if (mType.equals("3")) {
                        // For points cards the typed amount itself is not sent; the points text
                        // from the watcher is sent, which is empty if the ratio never arrived.
                        body.setXiaofeicount(mTvZidongNum.getText().toString());
                    } else if (mType.equals("4")) {
                        body.setXiaofeicount(mNum);
                    }

                    String mBeizhu = StringUtil.checkStringBlank(mEtBeizhu.getText().toString());
                    body.setBeizhu(mBeizhu);

                    // The progress indicator is hidden only in the success callback.
                    showProgress();
                    Log.e("onClick: ", body.toString());
                    presenter.jf_huiyuankaxf(body);
                }
            }
        });

        mEtXfNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Called on every change before the derived values are computed, so they read the
                // field after keepTwoDecimals has handled it.
                EditTextUtil.keepTwoDecimals(mEtXfNum, 9);

                // 积分卡：按消费金额的整数部分计算获得积分
                if (mType.equals("3")) {
                    if (StringUtil.isBlank(mEtXfNum.getText().toString())) {
                        mTvZidongNum.setText("");
                    } else {
                        String mNum = mEtXfNum.getText().toString();
                        String willGetJifen;
                        // Only the integer part counts, e.g. "125.80" becomes "125" before
                        // conversion.
                        if (mNum.contains(".")) {
                            String mNumDo = mNum.substring(0, mNum.indexOf("."));
                            mNum = mNumDo;
                        }
                        int mKaYuE = Integer.parseInt(AmountUtil.changeY2F(mNum));
                        // The converted amount is divided by the ratio with integer division, so
                        // remainders are dropped; e.g. 1000 with a ratio of 300 gives 3.
                        willGetJifen = mJiFenBiLi == 0 ? "" : String.valueOf(mKaYuE / mJiFenBiLi);
                        mTvZidongNum.setText(willGetJifen);
                    }

                } else if (mType.equals("4")) {
                    if (StringUtil.isBlank(mEtXfNum.getText().toString())) {
                        // For uses cards a cleared field shows the full total as the remaining
                        // count.
                        mTvZidongNum.setText(mNumZong);
                    } else {
                        // Remaining uses are total minus input and never shown below zero, e.g.
                        // total 10 and input 3 give 7, input 12 gives 0.
                        int mNum = Integer.parseInt(mEtXfNum.getText().toString());
                        int mNumZongYuEr = Integer.parseInt(mNumZong) - mNum;
                        if (mNumZongYuEr < 0) {
                            mTvZidongNum.setText("0");
                        } else {
                            mTvZidongNum.setText(mNumZongYuEr + "");
                        }
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setData() {

        if (mData != null) {
            String imgUrl = StringUtil.checkStringBlank(mData.getAvatar());
            // Any avatar string containing "http" is used as is; anything else is treated as a
            // path and given the fixed prefix.
            if (imgUrl.contains("http")) {
                imgUrl = StringUtil.checkStringBlank(mData.getAvatar());
            } else {
                imgUrl = "http://img.example/" + StringUtil.checkStringBlank(mData.getAvatar());
            }

            GlideUtils.loadImageViewToxiang(getTargetActivity(), imgUrl, R.mipmap.ic_moren_touxiang, mIvHeadHyManagerDetail);
            mTvTitleHyManagerDetail.setText(StringUtil.checkStringBlank(mData.getNick_name()));
            mTvTelHyManagerDetail.setText(StringUtil.checkStringBlank(mData.getMobile()));
        }
        if (mDataKa != null) {
            mHuiYuanKaId = StringUtil.checkStringBlank(mDataKa.getHuiyuanka_id());
            mType = StringUtil.checkStringBlank(mDataKa.getType());
            body.setType(mType);
            body.setHuiyuanka_id(mHuiYuanKaId);
            body.setHuiyuan_id(StringUtil.checkStringBlank(mDataKa.getHuiyuan_id()));
            mNumZong = StringUtil.checkStringBlank(mDataKa.getKaint());

            // A type other than 2, 3 or 4 leaves the layout's default labels and adds no title
            // action.
            switch (mType) {
                case "2":// 储值卡
                    mTvKaleixing.setText("储值卡");
                    mTvTitle1.setText("余额");
                    mTvNumZong.setText(AmountUtil.changeF2Y(mNumZong));
                    mTvTitle2.setText("消费金额");
                    mEtXfNum.setHint("请输入消费金额");
                    // Balance cards show the total through changeF2Y, while points and uses cards
                    // show the raw number.
                    mEtXfNum.setInputType(8194);
                    setRight(true, false, "充值", 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HuiYuanKaChongZhiActivity.setActivity(getTargetActivity(), mHuiYuanKaId, mUserId);
                        }
                    });
                    break;
                case "3":// 积分卡
                    mTvKaleixing.setText("积分卡");
                    mTvTitle1.setText("总积分");
                    mTvNumZong.setText(mNumZong);
                    mTvTitle2.setText("消费金额");
                    mEtXfNum.setHint("请输入消费金额");
                    mEtXfNum.setInputType(8194);
                    // Only points and uses cards show the third row with the derived value;
                    // balance cards keep it hidden.
                    mTvTitle3.setVisibility(View.VISIBLE);
                    mTvTitle3.setText("获得积分");
                    mTvZidongNum.setVisibility(View.VISIBLE);
                    mV4.setVisibility(View.VISIBLE);
                    // Points cards get a deduction action; the other two types open the top-up
                    // screen instead.
                    setRight(true, false, "抵扣", 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HuiYuanKaJiFenDiKouActivity.startInstance(getTargetActivity(), mUserId, mHuiYuanKaId, mDataKa);
                        }
                    });
                    break;
                case "4":// 计次卡
                    mTvKaleixing.setText("计次卡");
                    mTvTitle1.setText("总次数");
                    mTvNumZong.setText(mNumZong);
                    mTvTitle2.setText("消费次数");
                    mEtXfNum.setHint("请输入消费次数");
                    mEtXfNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mTvTitle3.setVisibility(View.VISIBLE);
                    mTvTitle3.setText("剩余次数");
                    mTvZidongNum.setVisibility(View.VISIBLE);
                    mV4.setVisibility(View.VISIBLE);
                    setRight(true, false, "充值", 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HuiYuanKaChongZhiActivity.setActivity(getTargetActivity(), mHuiYuanKaId, mUserId);
                        }
                    });
                    break;
            }
        }

    }

    @Override
    public void jf_huiyuankaxfSuccess(BaseBean baseBean) {
        hideProgress();
        // A successful consumption simply closes the screen; the caller gets no data back from
        // here.
        closeActivity();
    }

    @Override
    public void jf_gethuiyuankadetailSuccess(HfwHuiYuanKaDetailBean mKaData) {
        if (mKaData.getData()!=null) {
            //卡模版信息
            HfwHuiYuanKaDetailBean.DataDTO data = mKaData.getData();
            // The ratio is read only for a type 3 template, from the first detail message's
            // content1; other card types leave mJiFenBiLi at 0.
            if (data.getType().equals("3")) {
                mJiFenBiLi = Integer.parseInt(mKaData.getData().getKadetailmsg().get(0).getContent1());
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only this request and result code pair is handled; a null Intent returns early before
        // any field is touched.
        if (requestCode == 1 && resultCode == 2) {
            // Clearing the field also fires the watcher, which for type 4 briefly shows the old
            // total; the branch below then overwrites it.
            mEtXfNum.setText("");
            mEtBeizhu.setText("");
            int mNum = data.getIntExtra("num", 0);
            if (mType.equals("2")) {
                // The returned num is added to the total for balance and uses cards but subtracted
                // for points cards, e.g. 500 points with num 200 leave 300.
                mNumZong = String.valueOf(Integer.parseInt(mNumZong) + mNum);
                mTvNumZong.setText(AmountUtil.changeF2Y(getTargetActivity(), mNumZong));
            } else if (mType.equals("3")) {
                mNumZong = String.valueOf(Integer.parseInt(mNumZong) - mNum);
                mTvNumZong.setText(mNumZong);
            } else if (mType.equals("4")) {
                mNumZong = String.valueOf(Integer.parseInt(mNumZong) + mNum);
                mTvNumZong.setText(mNumZong);
                // With the input now empty, the remaining uses equal the new total, so both views
                // show the same value.
                mTvZidongNum.setText(mNumZong);
            }
        }
    }
}
