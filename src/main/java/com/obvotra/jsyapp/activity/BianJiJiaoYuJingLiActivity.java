/*
 * Edits one education-history record passed in through the launching intent and returns the edited
 * record to the caller. initData copies the record into local strings and the form. The degree
 * picker, the month picker and the image picker update xueli, start_time/end_time and biyezheng,
 * while the text fields are read only on confirm. On confirm, a certificate image that is a newly
 * picked local file is uploaded first: the presenter fetches a token, getTokenSuccess stores it
 * and calls QiNiu, and the upload callback replaces biyezheng with the CDN URL before asking the
 * presenter to update. updateJiaoyujingliSuccess writes the values back onto the same DataDTO and
 * finishes with it as the result.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiaoYuJingLiModel;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.AddJiaoYuJingLiContract;
import com.obvotra.jsyapp.presenter.AddJiaoYuJingLiPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BianJiJiaoYuJingLiActivity extends BaseTitleActivity<AddJiaoYuJingLiContract.AddJiaoYuJingLiPresenter> implements AddJiaoYuJingLiContract.AddJiaoYuJingLiView<AddJiaoYuJingLiContract.AddJiaoYuJingLiPresenter> {

    @BindView(R.id.ed_school)
    ClearEditText ed_school;
    @BindView(R.id.ed_zhuanye)
    ClearEditText ed_zhuanye;
    @BindView(R.id.ed_jingli)
    ClearEditText ed_jingli;
    @BindView(R.id.tv_time_star)
    TextView tv_time_star;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_jingli_num)
    TextView tv_jingli_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Holds the record from the intent. Confirm compares biyezheng against it to tell an unchanged
     * image from a new one, and it is the object returned on success.
     */
    private JiaoYuJingLiModel.DataDTO dataDTO = new JiaoYuJingLiModel.DataDTO();
    private String user_cenid = "";
    private String xuexiao_name = "";
    private String xueli = "";
    /**
     * The times hold the string form of what StringUtil.getStringToDates returns for the picked
     * month, except that "0" in end_time stands for 至今 (ongoing).
     */
    private String start_time = "";
    private String end_time = "";
    private String zhuanye = "";
    private String zaixiaojingli = "";
    /**
     * biyezheng is one of four things: empty, the stored URL, a compressed local path from the
     * image picker, or the CDN URL built after upload. Confirm decides whether to upload by which
     * of these it is.
     */
    private String biyezheng = "";
    /**
     * Device id, used only as the prefix of the upload key.
     */
    private String android_id = "";
    /**
     * Upload token delivered by getTokenSuccess; QiNiu reads it, so it must be set before QiNiu
     * runs.
     */
    private String token = "";

    private OptionsPickerView mOptionsPickerView;
    private List<String> xueliList = new ArrayList<>();
    /**
     * Chooses which time the shared month picker writes: true for start, false for end. It also
     * decides whether the 至今 row is offered.
     */
    private boolean timeStar = true;
    /**
     * Year labels and their month lists, rebuilt each time the month picker opens; index i of nian
     * pairs with index i of yue.
     */
    private List<String> nian = new ArrayList<>();
    private ArrayList<ArrayList<String>> yue = new ArrayList<>();

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        tv_title.setText("编辑教育经历");
        presenter = new AddJiaoYuJingLiPresenter(this);
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ed_jingli.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length out of 300, so typing 12 characters shows
                // "12/300".
                if (s.length() > 0) {
                    tv_jingli_num.setText(s.length() + "/300");
                } else {
                    tv_jingli_num.setText("0/300");
                }
            }
        });
    }

    @Override
    public void initData() {
        xueliList.add("初中");
        xueliList.add("高中");
        xueliList.add("大学");
        dataDTO = (JiaoYuJingLiModel.DataDTO) getIntent().getExtras().getSerializable("data");
        xuexiao_name = StringUtil.checkStringBlank(dataDTO.getXuexiao_name());
        xueli = StringUtil.checkStringBlank(dataDTO.getXueli());
        start_time = StringUtil.checkStringBlank(dataDTO.getStart_time());
        end_time = StringUtil.checkStringBlank(dataDTO.getEnd_time());
        zhuanye = StringUtil.checkStringBlank(dataDTO.getZhuanye());
        zaixiaojingli = StringUtil.checkStringBlank(dataDTO.getZaixiaojingli());
        biyezheng = StringUtil.checkStringBlank(dataDTO.getBiyezheng());
        ed_school.setText(xuexiao_name);
        tv_xueli.setText(xueli);
        ed_zhuanye.setText(zhuanye);
        ed_jingli.setText(zaixiaojingli);
        // end_time "0" is the stored marker for an ongoing period and is shown as 至今 instead of
        // being formatted.
        tv_time_star.setText(StringUtil.times(start_time, "yyyy-MM"));
        tv_time_end.setText(end_time.equals("0") ? "至今" : StringUtil.times(end_time, "yyyy-MM"));
        // The delete icon is visible exactly when a certificate image is set.
        if (StringUtil.isBlank(biyezheng)) {
            iv_del.setVisibility(View.GONE);
        } else {
            iv_del.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageView(getTargetActivity(), biyezheng, R.mipmap.ic_addimg_sc, iv_image);
        // The record id is kept apart as user_cenid and sent as the first update argument.
        user_cenid = StringUtil.checkStringBlank(dataDTO.getId());
    }

    @OnClick({R.id.iv_image, R.id.iv_del, R.id.rl_xueli, R.id.tv_time_star, R.id.tv_time_end,
            R.id.rl_sure})
    public void onClick(View view) {
        hintKeyBoard();
        switch (view.getId()) {
            case R.id.iv_image:
                // Tapping the image opens the picker only while no image is set; to replace an
                // image the user first taps the delete icon.
                if (StringUtil.isBlank(biyezheng)) {
                    //没有照片时选择图片
                    scdjxcandxj();
                }
                break;
            case R.id.iv_del:
                // With biyezheng cleared, a later confirm saves the record with an empty image and
                // skips the upload.
                iv_image.setImageResource(R.mipmap.ic_addimg_sc);
                biyezheng = "";
                iv_del.setVisibility(View.GONE);
                break;
            case R.id.rl_xueli:
                showSel();
                break;
            case R.id.tv_time_star:
                timeStar = true;
                showSelEndTime();
                break;
            case R.id.tv_time_end:
                timeStar = false;
                showSelEndTime();
                break;
            case R.id.rl_sure:
                // The text fields are read only here; xueli and the two times already hold values
                // from initData or the pickers.
                zhuanye = ed_zhuanye.getText().toString();
                zaixiaojingli = ed_jingli.getText().toString();
                xuexiao_name = ed_school.getText().toString();
                // The checks stop at the first blank value, in the order school, degree, start,
                // end. Major and the experience text are optional.
                if (StringUtil.isBlank(xuexiao_name)) {
                    showToast("请输入学校");
                } else if (StringUtil.isBlank(xueli)) {
                    showToast("请选择学历");
                } else if (StringUtil.isBlank(start_time)) {
                    showToast("请选择开始时间");
                } else if (StringUtil.isBlank(end_time)) {
                    showToast("请选择结束时间");
                } else {
                    // The upload runs only when biyezheng is a newly picked local path. An empty
                    // value, one equal to the stored URL, or one already uploaded is saved directly.
                    if (StringUtil.isBlank(biyezheng) || biyezheng.equals(dataDTO.getBiyezheng())
                            || biyezheng.startsWith("https://img.cdn.example/")) {
                        presenter.updateJiaoyujingli(user_cenid, xuexiao_name, xueli, start_time, end_time, zhuanye, zaixiaojingli, biyezheng);
                    } else {
                        // Progress stays visible across the token request and the upload; the
                        // upload callback hides it only on failure.
                        showProgress();
                        presenter.getToken();
                    }
                }
                break;
        }
    }

    private void scdjxcandxj() {
        Utils.scdjxcandxj(this, 1, null, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first selected item is used. Its compressed local path becomes
                // biyezheng, which marks the image for upload on confirm.
                biyezheng = result.get(0).getCompressPath();
                GlideUtils.loadImageView(getTargetActivity(), biyezheng, iv_image);
                iv_del.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showSel() {
        // A fresh picker is built each time, and options1 indexes xueliList, so choosing the
        // second row sets xueli to 高中.
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                xueli = xueliList.get(options1);
                tv_xueli.setText(xueli);
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(true)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        mOptionsPickerView.setPicker(xueliList);
        mOptionsPickerView.show();
    }

    private void showSelEndTime() {
        Calendar cal = Calendar.getInstance();
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The 至今 row has an empty month list, so it is checked first and sets end_time to
                // "0" without reading a month.
                if (nian.get(options1).equals("至今")) {
                    end_time = "0";
                    tv_time_end.setText("至今");
                } else {
                    if (timeStar) {
                        // The year and month labels are joined before parsing, so the first row
                        // with the first month gives "2000年1月", parsed with the pattern
                        // "yyyy年MM月".
                        start_time = StringUtil.getStringToDates(nian.get(options1) + yue.get(options1).get(options2), "yyyy年MM月") + "";
                        tv_time_star.setText(StringUtil.times(start_time, "yyyy-MM"));
                    } else {
                        end_time = StringUtil.getStringToDates(nian.get(options1) + yue.get(options1).get(options2), "yyyy年MM月") + "";
                        tv_time_end.setText(end_time.equals("0") ? "至今" : StringUtil.times(end_time, "yyyy-MM"));
                    }
                }
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(true)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        // The lists are refilled after the listener is created. The listener reads them only when
        // a choice is made, and by then they hold this call's rows.
        nian.clear();
        yue.clear();
        // Years run from 2000 through the current year Y inclusive, giving Y−1999 rows of twelve
        // months each.
        for (int i = 2000; i < (cal.get(Calendar.YEAR) + 1); i++) {
            ArrayList<String> temp = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                temp.add((j + 1) + "月");
            }
            yue.add(temp);
            nian.add(i + "年");
            // Only when an end time is being picked is a 至今 row appended after the current year.
            // It is paired with an empty month list so that yue stays aligned with nian.
            if (i == cal.get(Calendar.YEAR) && !timeStar) {
                ArrayList<String> y = new ArrayList<>();
                yue.add(y);
                nian.add("至今");
            }
        }
        mOptionsPickerView.setPicker(nian, yue);
        mOptionsPickerView.show();
    }

    @Override
    public void getTokenSuccess(TokenModel model) {
        // The token is stored before QiNiu runs because the upload reads it from this field.
        token = model.getData();
        QiNiu();
    }

    @Override
    public void updateJiaoyujingliSuccess() {
        // Writes the confirmed values onto the intent's DataDTO. If an upload took place,
        // biyezheng is the CDN URL at this point.
        dataDTO.setId(user_cenid);
        dataDTO.setXuexiao_name(xuexiao_name);
        dataDTO.setXueli(xueli);
        dataDTO.setStart_time(start_time);
        dataDTO.setEnd_time(end_time);
        dataDTO.setZhuanye(zhuanye);
        dataDTO.setZaixiaojingli(zaixiaojingli);
        dataDTO.setBiyezheng(biyezheng);
        Intent intent = new Intent();
        intent.putExtra("data", dataDTO);
        setResult(Constants.ADD_JIAOYU_JINGLI, intent);
        finish();
    }


    /**
     * The key is the device id followed by the current time in "yyyy-MM-ddHH:mm:ss", with no
     * separator between the date and the hour.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        String str = dateFormat.format(date);
        String picName = android_id + str;
        return picName;
    }

    private void QiNiu() {
        // Uploads the local file at biyezheng under the generated key with the stored token,
        // creating a new UploadManager for each upload.
        String key = getPohotFileName();
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(biyezheng, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the URL is built from the key returned in the response, using the
                // same prefix the confirm check recognises, so a retried confirm will not upload
                // again. The update request follows immediately.
                if (info.isOK()) {
                    try {
                        biyezheng = "https://img.cdn.example/" + response.getString("key");
                        presenter.updateJiaoyujingli(user_cenid, xuexiao_name, xueli, start_time, end_time, zhuanye, zaixiaojingli, biyezheng);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload shows a toast and hides the progress without calling the
                    // presenter. biyezheng stays the local path, so confirming again retries the
                    // upload.
                    showToast("上传失败");
                    hideProgress();
                }
            }
        }, null);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_jiaoyu_jingli;
    }
}
