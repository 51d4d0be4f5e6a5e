/*
 * Collects a title, one recorded video and one chosen goods item, then submits them with the user,
 * area and organ ids through the presenter's hfwyxcontentgoodsmsg call. The video and goods
 * choices arrive through onActivityResult and are stored in mp4Url and goods_id, which fabuClick
 * checks before submitting. Tapping the video area either asks for camera, audio and storage
 * permissions and opens the recorder, or plays the video already chosen. On success it shows the
 * server message, sets result 1 and closes, and the list screen then reloads for its request code.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.contract.YouXuanfabuContract;
import com.obvotra.jsyapp.presenter.YouXuanfabuPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.TikTokActivity;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class YouXuanfabuActivity extends BaseTitleActivity<YouXuanfabuContract.YouXuanfabuPresenter> implements YouXuanfabuContract.YouXuanfabuView<YouXuanfabuContract.YouXuanfabuPresenter>, View.OnClickListener {
    private EditText tvTitleFwFbHfw;
    private ImageView ivVideoFwFbHfw;
    private String area_id = "";
    private String mUserId = "";
    private String mOrganId = "";
    /**
     * Video path returned by the recorder screen, always used behind a fixed host prefix. Blank
     * means no video yet, which switches getVideoClick between recording and playback.
     */
    private String mp4Url = "";
    private String title = "";
    private String mp4Old = "";
    private TextView tvFabuFuwu;
    private ImageView ivDel;
    private ImageView ivVideoPlay;
    private RelativeLayout rlChooseGood;
    /**
     * Set only from the goods list result; while it is blank, submission is blocked.
     */
    private String goods_id ="";
    private String goods_name = "";
    private TextView tvGood;

    @Override
    public void initView() {
        tvTitleFwFbHfw = findViewById(R.id.tv_title_fw_fb_hfw);
        ivVideoFwFbHfw = findViewById(R.id.iv_video_fw_fb_hfw);
        ivDel = findViewById(R.id.iv_del);
        ivVideoPlay = findViewById(R.id.iv_video_play);
        rlChooseGood = findViewById(R.id.rl_choose_good);
        tvGood = findViewById(R.id.tv_good);
        tvFabuFuwu = findViewById(R.id.tv_fabu_fuwu);

        ivVideoFwFbHfw.setOnClickListener(this);
        tvFabuFuwu.setOnClickListener(this);
        rlChooseGood.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The presenter and the ids from preferences are ready before any click can reach
        // fabuClick.
        presenter = new YouXuanfabuPresenter(this);
        mUserId = StringUtil.getUserId();
        area_id = SharePreferencesUtil.getString(getTargetActivity(),"area_id");
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(),"organ_id");
        setLeft();
        setTitle("发布优选");
        showV10(true);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_fabu_youxuan;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_video_fw_fb_hfw://视频
                getVideoClick();
                break;
            case R.id.tv_fabu_fuwu:
                fabuClick();
                break;
            case R.id.rl_choose_good:
                Bundle bundle = new Bundle();
                bundle.putString("type","youxuan");
                // Opens the goods list with type youxuan under request code 26; the pick comes
                // back in onActivityResult.
                startActivityForResult(GoodslistActivity.class, bundle ,26);
                break;

        }
    }

    public void fabuClick() {
        if (!Utils.isFastClick())
            return;
        // The checks run in the order title, video, goods, and only the first missing item is
        // reported. The progress dialog is shown only once all three are present, and the success
        // callback hides it.
        title = tvTitleFwFbHfw.getText().toString().trim();
        if (StringUtil.isBlank(title)) {
            showToast("请输入标题");
        } else if (StringUtil.isBlank(mp4Url)){
            showToast("请上传视频");
        }else if (StringUtil.isBlank(goods_id)){
            showToast("请选择商品");
        } else {
            showProgress();
            presenter.hfwyxcontentgoodsmsg(mUserId,title,mp4Url,area_id,mOrganId, goods_id);
        }
    }

    /**
     * Clears the chosen video and restores the placeholder, so the next tap on the video area goes
     * back to the permission and recording path.
     */
    public void delCkick(View v) {
        ivVideoFwFbHfw.setImageResource(R.mipmap.ic_video_fw_hfw);
        ivDel.setVisibility(View.GONE);
        ivVideoPlay.setVisibility(View.GONE);
        mp4Url = "";
        mp4Old = "";
    }

    public void getVideoClick() {
        if (!Utils.isFastClick())
            return;
        if (StringUtil.isBlank(mp4Url)) {
            // All four permissions must be granted before the recorder opens; a partial grant does
            // nothing.
            PermissionX.init(this).permissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO
                    , android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                            // The rationale dialog is shown only before the first system prompt.
                            // Permissions that are denied for good go to the settings dialog
                            // instead.
                            if (beforeRequest) {
                                scope.showRequestReasonDialog(deniedList, "允许访问才能发布视频", "我已明白");
                            }

                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList, "允许访问才能发布视频", "去设置", "取消");
                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted) {
                                HfwVideoRecordActivity.startActivity(getTargetActivity());
                            }
                        }
                    });
        } else {
            TikTokActivity.startActivty(getTargetActivity(),"http://img.video-cdn.example/" + mp4Url, StringUtil.getVideoImg("http://img.video-cdn.example/" + mp4Url));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as after pressing back, leaves all state unchanged. Each branch
        // needs both its request code and its result code to match.
        if (data != null){
            if (requestCode == 6 && resultCode == 9) {
                // The recorder's result carries the path under the key mp4. The cover loads from
                // the same prefixed URL, and the delete and play icons appear.
                mp4Url = data.getStringExtra("mp4");
                ivVideoPlay.setVisibility(View.VISIBLE);
                GlideUtils.loadImageViewHfw(getTargetActivity(),StringUtil.getVideoImg("http://img.video-cdn.example/" + mp4Url), ivVideoFwFbHfw);
                ivDel.setVisibility(View.VISIBLE);
            }
            if (requestCode == 26 && resultCode == 26) {
                goods_id = data.getStringExtra("goods_id");
                goods_name = data.getStringExtra("goods_name");
                tvGood.setText(goods_name);
            }
        }

    }

    @Override
    public void hfwyxcontentgoodsmsgSuccess(BaseBean body) {
        showToast(body.getMsg());
        // Result code 1 goes back to the caller before the screen closes.
        setResult(1);
        hideProgress();
        closeActivity();
    }
}
