/*
 * Runs a real-name verification screen. Tapping the card image requests camera and storage
 * permissions through PermissionX, and the HMS card-capture plugin then reads the front of an ID
 * card into idCallback. A complete read stores name, sex, ID number, nation and birthday in
 * fields, shows them and reveals llInfo. The confirm button copies these fields, plus user_cenid
 * and mobile from initData, into postShiMingRenZhangModel and sends the model through the
 * presenter. When the presenter reports success, ShiMingRenZhengSuccess saves values to
 * preferences, posts an EventBus event and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostShiMingRenZhangModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.ShiMingRenZhengContract;
import com.obvotra.jsyapp.presenter.ShiMingRenZhengPresenter;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShiMingRenZhengActivity extends BaseTitleActivity<ShiMingRenZhengContract.ShiMingRenZhengPresenter> implements ShiMingRenZhengContract.ShiMingRenZhengView<ShiMingRenZhengContract.ShiMingRenZhengPresenter> {

    @BindView(R.id.iv_shenfenzheng)
    ImageView ivShenfenzheng;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_zjh)
    TextView tvZjh;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * These values are what onClick sends. They start empty and are filled only by a complete
     * capture (xingming, sex, id_card, minzu, shengri) or by initData (user_cenid, mobile), so a
     * confirm before any capture sends the empty defaults.
     */
    private String xingming = "",sex="",id_card="",shengri="",user_cenid="",mobile="",minzu="";
    private PostShiMingRenZhangModel postShiMingRenZhangModel = new PostShiMingRenZhangModel();

    @Override
    public void initView() {
        setLeft();
        setTitle("实名认证");
        // The result panel stays hidden until idCallback.onSuccess receives all five card fields.
        llInfo.setVisibility(View.GONE);
        // The presenter must exist before the confirm path calls presenter.shimingrenzheng.
        presenter = new ShiMingRenZhengPresenter(this);
    }

    /**
     * 拍摄身份证
     */
    private void startCaptureActivity(MLCnIcrCapture.CallBack callback) {
        // Create configurations using the CnIcrCaptureConfig factory class.
        // 使用CnIcrCaptureConfig工厂类创建配置。
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory()
                .setFront(true) // Identify the photographed side of an identification card. 识别身份证的拍摄面
                .create();
        // Use CnIcrCaptureConfig to create an MLCnIcrCapture instance.
        // 使用CnIcrCaptureConfig创建MLCnIcrCapture实例。
        MLCnIcrCapture cnIcrCapture = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config);
        // Start the card detect process.
        // 开始身份证检测流程。
        cnIcrCapture.capture(callback, this);
    }

    @Override
    public void initData() {
        user_cenid = StringUtil.getUserCenId();

        // mobile is read from the mobile preference once here and sent unchanged with every
        // confirm.
        mobile = StringUtil.checkStringBlank(SharePreferencesUtil.getString(getTargetActivity(),"mobile"));
    }


    @OnClick({R.id.iv_shenfenzheng, R.id.rl_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shenfenzheng:
                //拍摄身份证
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                            @Override
                            public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequst) {
                                // Only the call made before the system prompt shows the reason
                                // dialog; after a denial no reason dialog is shown here.
                                if (beforeRequst) {
                                    scope.showRequestReasonDialog(deniedList, "相机与文件权限使用说明:用于拍照、录制视频、扫一扫、保存图片等场景", "我已明白");
                                }
                            }
                        })
                        .onForwardToSettings(new ForwardToSettingsCallback() {
                            @Override
                            public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                                // Reached for permissions the user has denied permanently; the
                                // dialog offers to open the app settings page.
                                scope.showForwardToSettingsDialog(deniedList, "相机与文件权限使用说明:用于拍照、录制视频、扫一扫、保存图片等场景,您需要去应用程序设置当中手动开启权限", "去设置", "取消");
                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                // Capture starts only when every requested permission is granted;
                                // a partial grant leaves the screen unchanged and shows no
                                // message.
                                if (allGranted) {
                                    startCaptureActivity(idCallback);
                                }
                            }
                        });
                break;
            case R.id.rl_sure:
                postShiMingRenZhangModel.setId_card(id_card);
                postShiMingRenZhangModel.setMobile(mobile);
                // Exactly 男 maps to 1; anything else maps to 2, including the empty default before
                // a capture.
                if (sex.equals("男")){
                    postShiMingRenZhangModel.setSex("1");
                }else {
                    postShiMingRenZhangModel.setSex("2");
                }
                postShiMingRenZhangModel.setMinzu(minzu);
                postShiMingRenZhangModel.setShengri(shengri);
                postShiMingRenZhangModel.setXingming(xingming);
                postShiMingRenZhangModel.setUser_cenid(user_cenid);

                // The single model instance is reused, and each confirm overwrites every field
                // before sending; success comes back through ShiMingRenZhengSuccess.
                presenter.shimingrenzheng(postShiMingRenZhangModel);

                break;

        }
    }


    /**
     * Receives the capture outcome; onCanceled and onDenied do nothing, so a cancelled capture
     * keeps whatever was shown before.
     */
    private MLCnIcrCapture.CallBack idCallback = new MLCnIcrCapture.CallBack() {
        @Override
        public void onCanceled() {
        }

        @Override
        public void onSuccess(MLCnIcrCaptureResult idCardInfo) {
            //获取身份证照片

            Log.e("*******", "ID card capture succeeded");
            // All five of nation, name, sex, idNum and birthday must be non-blank. If any is
            // missing, the panel is hidden but the fields keep their earlier values, so an earlier
            // complete read would still be submitted.
            if (StringUtil.isBlank(idCardInfo.nation) || StringUtil.isBlank(idCardInfo.name) || StringUtil.isBlank(idCardInfo.sex) || StringUtil.isBlank(idCardInfo.idNum) || StringUtil.isBlank(idCardInfo.birthday)) {
                llInfo.setVisibility(View.GONE);
                showToast("未识别成功，请重新上传");
            } else {
                llInfo.setVisibility(View.VISIBLE);
                xingming = StringUtil.checkStringBlank(idCardInfo.name);
                sex = StringUtil.checkStringBlank(idCardInfo.sex);
                id_card = StringUtil.checkStringBlank(idCardInfo.idNum);
                minzu = StringUtil.checkStringBlank(idCardInfo.nation);
                // The birthday is passed to StringUtil.getTime with the pattern yyyyMMdd, and the
                // returned value is what gets sent as shengri.
                shengri = StringUtil.getTime(StringUtil.checkStringBlank(idCardInfo.birthday),"yyyyMMdd");

                tvName.setText(xingming);
                tvSex.setText(sex);
                tvZjh.setText(id_card);
            }
            // The captured image is shown on both branches, even when recognition was incomplete.
            ivShenfenzheng.setImageBitmap(idCardInfo.cardBitmap);
        }

        @Override
        public void onDenied() {
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap) {
            // retCode and the bitmap are ignored; the user only sees the retry toast.
            showToast("未识别成功，请重新上传");
        }
    };

    @Override
    public void ShiMingRenZhengSuccess(BaseBean baseBean) {
        SharePreferencesUtil.putString(getTargetActivity(),"is_wanshan ","1");
        SharePreferencesUtil.putString(getTargetActivity(),"user_name",xingming);

        // Subscribers to EventBus receive NewConstans.EVENTBUS_ORGAN as the signal that
        // verification succeeded.
        EventBus.getDefault().post(NewConstans.EVENTBUS_ORGAN);
        showToast(baseBean.getMsg());
        finish();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_shiming_renzheng;
    }
}
