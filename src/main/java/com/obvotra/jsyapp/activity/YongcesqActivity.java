/*
 * Form for submitting a vehicle-use request. Tapping the car row fetches the car list through the
 * presenter (PostgetAllCar with the organ_id). PostgetAllCarSuccess then opens a single-column
 * picker, and the chosen option sets both the shown car name and carId. Submit checks that the
 * car, place and reason are filled in, then sends carId, the stored user_id, the place and the
 * reason through PostaddCarApply. On success the fields are cleared and the record screen is
 * opened. The time shown is formatted from the current clock and is not among the submitted
 * values.
 */
package com.obvotra.jsyapp.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YongchetypeModel;
import com.obvotra.jsyapp.contract.YongcheContract;
import com.obvotra.jsyapp.presenter.YongchePresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 用车申请
 */
public class YongcesqActivity extends BaseTitleActivity<YongcheContract.YongchePresenter> implements YongcheContract.YongcheView<YongcheContract.YongchePresenter>, View.OnClickListener {
    /**
     * Request code used both by the title's record button and after a successful submit.
     */
    private static final int REQUEST_TO_RECORD = 102;
    private RelativeLayout mRlYongcheTime;
    private TextView mTvYongcheTime;
    private RelativeLayout mRlSelChe;
    private TextView mTvChe;
    private EditText mEtYongcheArea;
    private EditText mEtYongcheReason;
    private Button mBtnYongcheSubmit;
    /**
     * Cars from the latest fetch. A picker index i refers to element i of this list.
     */
    List<YongchetypeModel.DataBean> ycTypeModels = new ArrayList<>();
    OptionsPickerView mOptionsPickerView;
    /**
     * userId is read in initData. carId stays null until a picker option is chosen.
     */
    private String userId,carId;
    @Override
    public void initView() {
        mRlYongcheTime = (RelativeLayout) findViewById(R.id.rl_yongche_time);
        mTvYongcheTime = (TextView) findViewById(R.id.tv_yongche_time);
        mRlSelChe = (RelativeLayout) findViewById(R.id.rl_sel_che);
        mTvChe = (TextView) findViewById(R.id.tv_che);
        mEtYongcheArea = (EditText) findViewById(R.id.et_yongche_area);
        mEtYongcheReason = (EditText) findViewById(R.id.et_yongche_reason);
        mBtnYongcheSubmit = (Button) findViewById(R.id.btn_yongche_submit);
        initListener();
    }

    private void initListener() {
        mBtnYongcheSubmit.setOnClickListener(this);
        mRlSelChe.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setLeft();
        setTitle("用车申请");
        setRightText("记录", "#333333", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    startActivityForResult(YongcherecordActivity.class, REQUEST_TO_RECORD);
                }
            }
        });
        userId= SharePreferencesUtil.getString(this,"user_id");
        presenter=new YongchePresenter(this);
        // Fills the time field with the current moment, formatted as yyyy-MM-dd HH:mm in the
        // default locale.
        mTvYongcheTime.setText(TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both the submit button and the car row are ignored when Utils.isFastClick returns false.
        if (Utils.isFastClick()) {
            mTvYongcheTime.getText().toString();
            String posString=mTvChe.getText().toString();
            String ResonString=mEtYongcheArea.getText().toString();
            String dezginString=mEtYongcheReason.getText().toString();
            if (viewId==R.id.btn_yongche_submit){
                // Checks run in the order car, place, reason, and only the first blank one shows
                // its message. The car check reads the shown name, which the picker sets together
                // with carId.
                if (StringUtil.isBlank(posString)){
                    showToast("请选择车辆");
                }else if (StringUtil.isBlank(ResonString)){
                    showToast("请输入地点");
                }else if (StringUtil.isBlank(dezginString)){
                    showToast("请输入事由");
                }else {
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    }else {
                        showProgress();
                        presenter.PostaddCarApply(carId,userId,ResonString,dezginString);
                    }

                }
            }
            // Fetching the cars does not open the picker here; PostgetAllCarSuccess opens it when
            // the reply arrives.
            if (viewId==R.id.rl_sel_che){
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                }else {
                    showProgress();
                    presenter.PostgetAllCar(SharePreferencesUtil.getString(this,"organ_id"));
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any progress indicator still showing, for example when coming back from the record
        // screen opened after a submit.
        hideProgress();
    }
    /**
     * Only fields that are not blank after trimming are reset to empty.
     */
    private void clearEdit(){
        if (!TextUtils.isEmpty(mTvChe.getText().toString().trim())){
            mTvChe.setText("");
        }
        if (!TextUtils.isEmpty(mEtYongcheArea.getText().toString().trim())){
            mEtYongcheArea.setText("");
        }
        if (!TextUtils.isEmpty(mEtYongcheReason.getText().toString().trim())){
            mEtYongcheReason.setText("");
        }
    }
    @Override
    public void PostaddCarApplySuccess(BaseBean baseBean) {
        clearEdit();
        startActivityForResult(YongcherecordActivity.class, REQUEST_TO_RECORD);
        hideProgress();
    }


    @Override
    public void PostgetAllCarSuccess(YongchetypeModel typeModel) {
        // The names are collected in list order, so the picker's option indices line up with
        // ycTypeModels.
        ycTypeModels=typeModel.getData();
        List<String> options1Items = new ArrayList<>();
        for (YongchetypeModel.DataBean typeModel1 : ycTypeModels) {
            options1Items.add(typeModel1.getCar_name());
        }
        showSelCar(options1Items);
        hideProgress();
    }
    private void showSelCar(List<String> options1Items) {
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Indices outside the fetched list are ignored, which leaves the previous car
                // selection in place.
                if (options1 < 0 || options1 >= ycTypeModels.size()) {
                    return;
                }
                Log.e("onOptionsSelect: ", ycTypeModels.get(options1).getCar_id() + "");
                mTvChe.setText(StringUtil.checkStringBlank(ycTypeModels.get(options1).getCar_name()));
                // The car id is turned into text through string concatenation before the blank
                // check.
                carId=StringUtil.checkStringBlank(ycTypeModels.get(options1).getCar_id() + "");
            }
        }).setSelectOptions(0).setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        mOptionsPickerView.setPicker(options1Items);
        mOptionsPickerView.show();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_yongcesq;
    }
}
