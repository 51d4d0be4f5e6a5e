/*
 * Lets the user deduct points from a member card and returns the whole-number amount to the
 * caller. startInstance passes the card bean. initData copies its card, member and type fields
 * into a single request body and shows the card's points total. The submit listener set in
 * initView adds only the entered amount and the remark before calling the presenter, and
 * jf_huiyuankaxfSuccess reads the amount back from the input and finishes with result code 2.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanKaDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerXfBody;
import com.obvotra.jsyapp.contract.HfwHuiYuanManagerXfContract;
import com.obvotra.jsyapp.presenter.HfwHuiYuanManagerXfPresenter;
import com.obvotra.jsyapp.utils.EditTextUtil;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.ClearEditText;

public class HuiYuanKaJiFenDiKouActivity extends BaseTitleActivity<HfwHuiYuanManagerXfContract.HfwHuiYuanManagerXfPresenter> implements HfwHuiYuanManagerXfContract.HfwHuiYuanManagerXfView<HfwHuiYuanManagerXfContract.HfwHuiYuanManagerXfPresenter> {
    private TextView mT1;
    private TextView mTvJifenZong;
    private View mV1;
    private TextView mT2;
    private ClearEditText mEtDikou;
    private View mV2;
    private TextView mT3;
    private EditText mEtBz;
    private TextView mTvSubmit;
    /**
     * Created in initData, but the submit listener set in initView writes into it, so a click must
     * come after initData has run.
     */
    HfwHuiYuanManagerXfBody body;
    private String mUserId = "";
    private String mHuiYuanKaId = "";
    private String mHuiYuanId = "";
    private String mOrganId = "";
    private String mType = "";
    /**
     * The caller must supply this card, because initData reads the card id, type, member id and
     * points total straight from it.
     */
    private HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO mDataKa;

    private static String KA_BEAN = "KA_BEAN";
    private static String USER_ID = "USER_ID";
    private static String HUIYUANKA_ID = "HUIYUANKA_ID";

    /**
     * Opens the screen with request code 1; kalistDTO travels as a Serializable extra.
     */
    public static void startInstance(Activity activity, String userId, String huiyuankaId, HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO kalistDTO) {
        Intent intent = new Intent(activity, HuiYuanKaJiFenDiKouActivity.class);
        intent.putExtra(KA_BEAN, kalistDTO);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(HUIYUANKA_ID, huiyuankaId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView() {
        mT1 = (TextView) findViewById(R.id.t1);
        mTvJifenZong = (TextView) findViewById(R.id.tv_jifen_zong);
        mV1 = findViewById(R.id.v1);
        mT2 = (TextView) findViewById(R.id.t2);

        mEtDikou = (ClearEditText) findViewById(R.id.et_dikou);
        mV2 = findViewById(R.id.v2);
        mT3 = (TextView) findViewById(R.id.t3);
        mEtBz = (EditText) findViewById(R.id.et_bz);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);

        presenter = new HfwHuiYuanManagerXfPresenter(this);
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mEtDikou.getText().toString();
                // Blank input only shows a prompt; the remark is optional and is sent as its
                // blank-checked text.
                if (StringUtil.isBlank(s)) {
                    showToast("请输入抵扣积分");
                } else {
                    // The amount is sent as the raw text; every other body field was fixed in
                    // initData.
                    body.setDikoucount(s);
                    body.setBeizhu(StringUtil.checkStringBlank(mEtBz.getText().toString()));
                    showProgress();
                    Log.e("onClick: ", body.toString());
                    presenter.jf_huiyuankaxf(body);
                }
            }
        });
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("积分抵扣");
        body = new HfwHuiYuanManagerXfBody();
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        body.setOrgan_id(mOrganId);
        mUserId = StringUtil.checkStringBlank(getIntent().getStringExtra(USER_ID));
        mDataKa = (HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO) getIntent().getSerializableExtra(KA_BEAN);
        body.setUser_id(mUserId);
        mHuiYuanKaId = StringUtil.checkStringBlank(mDataKa.getHuiyuanka_id());
        mType = StringUtil.checkStringBlank(mDataKa.getType());
        body.setType(mType);
        body.setHuiyuanka_id(mHuiYuanKaId);
        body.setHuiyuan_id(StringUtil.checkStringBlank(mDataKa.getHuiyuan_id()));
        // Consumption count is always "0" here; only dikoucount and the remark vary per submit.
        body.setXiaofeicount("0");
        mTvJifenZong.setText(StringUtil.checkStringBlank(mDataKa.getKaint()));

        mEtDikou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reapplied on every text change, so pasted text passes through the same limit as
                // typed text.
                EditTextUtil.keepTwoDecimals(mEtDikou, 9);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public int setContentView() {
        return R.layout.activity_dikou_jifen_huiyuanka;
    }


    /**
     * Required by the view interface; this screen never requests card detail, so the body is
     * empty.
     */
    @Override
    public void jf_gethuiyuankadetailSuccess(HfwHuiYuanKaDetailBean bean) {

    }

    @Override
    public void jf_huiyuankaxfSuccess(BaseBean bean) {
        hideProgress();
        Intent intent = new Intent();
        // The cast truncates toward zero, e.g. "12.75" returns 12; the amount is read again from
        // the input rather than from the body.
        intent.putExtra("num", (int) Double.parseDouble(mEtDikou.getText().toString()));
        setResult(2, intent);
        closeActivity();

    }

}
