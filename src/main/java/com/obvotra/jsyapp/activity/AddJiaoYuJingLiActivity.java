/*
 * Collects one education-history entry and submits it through the presenter. The entry holds a
 * school, degree, start and end month, major, description text and an optional certificate photo.
 * Pickers write the chosen degree and months into string fields, and the text fields are read only
 * when the confirm row is tapped. On confirm, required values are checked and a progress indicator
 * is shown. The entry is then posted at once, or, when a local photo is pending, a token is
 * fetched, the photo is uploaded with the Qiniu UploadManager, and the post is sent from the
 * upload callback.
 */
package com.obvotra.jsyapp.activity;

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
import com.obvotra.jsyapp.bean.TokenModel;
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

public class AddJiaoYuJingLiActivity extends BaseTitleActivity<AddJiaoYuJingLiContract.AddJiaoYuJingLiPresenter>
        implements AddJiaoYuJingLiContract.AddJiaoYuJingLiView<AddJiaoYuJingLiContract.AddJiaoYuJingLiPresenter> {


    @BindView(R.id.ed_school)
    ClearEditText ed_school;
    @BindView(R.id.ed_zhuanye)
    ClearEditText ed_zhuanye;
    @BindView(R.id.ed_jingli)
    ClearEditText ed_jingli;
    @BindView(R.id.tv_xueli)
    TextView tv_xueli;
    @BindView(R.id.tv_time_star)
    TextView tv_time_star;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.tv_jingli_num)
    TextView tv_jingli_num;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_del)
    ImageView iv_del;

    /**
     * Shared by the degree picker and the month picker, and rebuilt each time either opens.
     */
    private OptionsPickerView mOptionsPickerView;

    private String user_cenid = "";
    private String xuexiao_name = "";
    private String xueli = "";
    /**
     * Set only by the month picker's callback. end_time becomes "0" when "至今" (up to now) is
     * chosen.
     */
    private String start_time = "";
    private String end_time = "";
    private String zhuanye = "";
    private String zaixiaojingli = "";
    /**
     * Has one of three states: empty when no certificate is chosen, a local compressed file path
     * after picking, or the hosted URL after a successful upload. onClick reads this state to
     * decide whether an upload is needed.
     */
    private String biyezheng = "";

    private String android_id = "";
    private String token = "";

    private List<String> xueliList = new ArrayList<>();

    /**
     * True while the month picker fills the start time. It also decides whether the "至今" row is
     * offered.
     */
    private boolean timeStar = true;
    /**
     * These are parallel lists for the two-column picker: yue.get(i) holds the months for
     * nian.get(i), so they are cleared and filled together.
     */
    private List<String> nian = new ArrayList<>();
    private ArrayList<ArrayList<String>> yue = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_add_jiaoyu_jingli;
    }

    @Override
    public void initView() {
        setLeft();
        setTitle("我的档案");
        presenter = new AddJiaoYuJingLiPresenter(this);
        // This device id becomes the prefix of uploaded file names.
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
                if (s.length() > 0) {
                    // The counter shows the current length against 300; for example, 12 characters
                    // display "12/300". It only reports the length and limits nothing.
                    tv_jingli_num.setText(s.length() + "/300");
                } else {
                    tv_jingli_num.setText("0/300");
                }
            }
        });
    }

    @Override
    public void initData() {

        // The degree picker maps the selected position straight back into this list, so the order
        // of entries matters.
        xueliList.add("初中");
        xueliList.add("高中");
        xueliList.add("大学");
    }


    @OnClick({R.id.rl_xueli, R.id.tv_time_star, R.id.tv_time_end, R.id.rl_sure, R.id.iv_image, R.id.iv_del})
    public void onClick(View view) {
        hintKeyBoard();
        switch (view.getId()) {
            // Restores the placeholder and clears biyezheng, which lets iv_image open the picker
            // again.
            case R.id.iv_del:
                iv_image.setImageResource(R.mipmap.ic_addimg_sc);
                biyezheng = "";
                iv_del.setVisibility(View.GONE);
                break;
            case R.id.iv_image:
                // A new photo can be picked only while none is set, so replacing one requires
                // tapping iv_del first.
                if (StringUtil.isBlank(biyezheng)) {
                    scdjxcandxj();
                }
                break;
            case R.id.rl_xueli:
                showSel();
                break;
            case R.id.tv_time_star:
                // Must be set before showSelEndTime, which reads timeStar both when building the
                // lists and inside its selection callback.
                timeStar = true;
                showSelEndTime();
                break;
            case R.id.tv_time_end:
                timeStar = false;
                showSelEndTime();
                break;
            case R.id.rl_sure:
                // Captured into fields so that QiNiu's callback, which runs after the token round
                // trip, posts these same values.
                user_cenid = StringUtil.getUserCenId();
                zhuanye = ed_zhuanye.getText().toString();
                zaixiaojingli = ed_jingli.getText().toString();
                xuexiao_name = ed_school.getText().toString();
                // Checks run in this order and stop at the first missing value. Major and
                // description are not required.
                if (StringUtil.isBlank(xuexiao_name)) {
                    showToast("请输入学校");
                    return;
                }

                if (StringUtil.isBlank(xueli)) {
                    showToast("请选择学历");
                    return;
                }
                if (StringUtil.isBlank(start_time)) {
                    showToast("请选择开始时间");
                    return;
                }
                if (StringUtil.isBlank(end_time)) {
                    showToast("请选择结束时间");
                    return;
                }
                showProgress();
                // Upload the certificate image first when one is selected
                if (StringUtil.isBlank(biyezheng) || biyezheng.startsWith("https://img.upload-host.example/")) {
                    // Taken when no photo was chosen, or when biyezheng already holds the hosted
                    // URL from an earlier upload, so a repeated submit does not upload again.
                    presenter.postAddJiaoYuJingLi(user_cenid, xuexiao_name, xueli, start_time, end_time
                            , zhuanye, zaixiaojingli, biyezheng);
                } else {
                    // A local path is pending. The token arrives in getTokenSuccess, which starts
                    // the upload.
                    presenter.getToken();
                }
                break;

        }
    }

    private void scdjxcandxj() {
        Utils.scdjxcandxj(this, 1, null, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first returned item is used, and its compressed path becomes the
                // pending local photo.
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
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row index into xueliList.
                xueli = xueliList.get(options1);
                tv_xueli.setText(xueli);
            }
        }).setSelectOptions(0).setOutSideCancelable(true).setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        mOptionsPickerView.setPicker(xueliList);
        mOptionsPickerView.show();

    }

    private void showSelEndTime() {

        Calendar calendar = Calendar.getInstance();
        mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // "至今" exists only in the end-time lists, so choosing it always sets end_time to
                // "0".
                if (nian.get(options1).equals("至今")) {
                    end_time = "0";
                    tv_time_end.setText("至今");
                } else {
                    if (timeStar) {
                        // The year and month labels are joined, for example "2005年" + "3月" gives
                        // "2005年3月". The result is parsed with the "yyyy年MM月" pattern and then
                        // stored as a string.
                        start_time = StringUtil.getStringToDates(nian.get(options1) + yue.get(options1).get(options2), "yyyy年MM月") + "";
                        tv_time_star.setText(StringUtil.times(start_time, "yyyy-MM"));
                    } else {
                        end_time = StringUtil.getStringToDates(nian.get(options1) + yue.get(options1).get(options2), "yyyy年MM月") + "";
                        tv_time_end.setText(end_time.equals("0") ? "至今" : StringUtil.times(end_time, "yyyy-MM"));
                    }
                }
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(true).setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        // The lists are rebuilt on every open because their content depends on timeStar.
        nian.clear();
        yue.clear();

        // Years from 2000 to the current one, each with 12 months; end time also offers "至今"
        for (int i = 2000; i < calendar.get(Calendar.YEAR) + 1; i++) {
            ArrayList<String> yueList = new ArrayList<>();
            for (int j = 0; j < 12; j++) {
                yueList.add(j + 1 + "月");
            }
            yue.add(yueList);
            nian.add(i + "年");
            // For the end-time picker, a "至今" row with an empty month list follows the current
            // year, so both lists keep the same length. If the current year is 2000+n, the picker
            // shows n+2 rows instead of n+1.
            if (!timeStar && i == calendar.get(Calendar.YEAR)) {
                yue.add(new ArrayList<>());
                nian.add("至今");
            }
        }
        // Passing both lists links the columns: the month column shows yue.get(i) for the selected
        // year row i.
        mOptionsPickerView.setPicker(nian, yue);
        mOptionsPickerView.show();
    }

    @Override
    public void updateJiaoyujingliSuccess() {

    }

    @Override
    public void getTokenSuccess(TokenModel resultModel) {
        // The token returned by the presenter is passed to the upload in QiNiu.
        token = resultModel.getData();
        QiNiu();
    }


    /**
     * 自定义上传图片名字
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern has no separator, so the date runs straight into the time, as in
        // "yyyy-MM-ddHH:mm:ss". The file name is android_id followed by that text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd" + "HH:mm:ss");
        return android_id + dateFormat.format(date);
    }

    private void QiNiu() {
        UploadManager uploadManager = new UploadManager();
        // Uploads the local file under the generated key. The handler receives the key that the
        // upload reports in its JSON response.
        uploadManager.put(biyezheng, getPohotFileName(), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    try {
                        // Prefixing the stored key with the image host turns biyezheng into a URL,
                        // so a later submit skips the upload branch.
                        biyezheng = "https://img.upload-host.example/" + res.getString("key");
                        presenter.postAddJiaoYuJingLi(user_cenid, xuexiao_name, xueli, start_time, end_time
                                , zhuanye, zaixiaojingli, biyezheng);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure, biyezheng keeps the local path, so tapping confirm again repeats
                    // the token request and the upload.
                    showToast("上传失败");
                    hideProgress();
                }
            }
        }, null);
    }
}
