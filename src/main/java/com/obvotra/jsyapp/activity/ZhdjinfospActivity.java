/*
 * Plays a course video and shows its details and related courses, then reports how far the user
 * watched. getData sends the course and user IDs to the presenter. Its success callback stores the
 * detail bean, fills the title and credit hours, and only then builds the player and the two tabs.
 * Progress is uploaded in two cases: when playback completes, the full length is sent, and when
 * the user leaves, the current position is sent. upResult then sets an "isWancheng" result and
 * finishes only if the upload came from leaving. isBack and isGengxin, shared by these paths,
 * decide whether leaving uploads, closes, or finishes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.google.android.material.tabs.TabLayout;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XiaoxiFragmentPagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.ZhkcinfoModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.ZhdjinfoContract;
import com.obvotra.jsyapp.fragment.KcinfoFragment;
import com.obvotra.jsyapp.fragment.XiangguankcFragment;
import com.obvotra.jsyapp.presenter.ZhdjinfoPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.ProgressManagerImpl;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.video_control.CumControlView;

import java.util.ArrayList;

public class ZhdjinfospActivity extends BaseTitleZhdjActivity<ZhdjinfoContract.ZhdjinfoPresenter> implements ZhdjinfoContract.ZhdjinfoView<ZhdjinfoContract.ZhdjinfoPresenter> {

    /**
     * Intent key for the course ID, read back in getData.
     */
    public static final String ZHKC_COURSE_ID = "course_id";
    private TabLayout mTabZhkcInfo;
    private ViewPager mVpContent;
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();
    private TextView mTvTitleZhkcInfo;
    private TextView mTvTimeZhkcInfo;
    private String mCourseId = "";
    private String mUserId = "";
    private XiaoxiFragmentPagerAdapter mAdapter;
    private VideoView mVideoZhkcInfo;
    ZhkcinfoModel.DataBean mDataBean;
    /**
     * Course status from the detail response; "1" skips the resume offset and every progress
     * upload. It stays "0" until details arrive.
     */
    private String mStatued = "0";
    /**
     * curTime, studyTime and sumTime are all in milliseconds, converted from the response's
     * seconds by multiplying by 1000.
     */
    private int curTime;//视频已看时长
    private int studyTime;
    private int sumTime;
    /**
     * True only when an upload was started by leaving, so upResult knows to finish afterwards.
     */
    private boolean isBack = false;
    /**
     * Cleared once the full length has been uploaded or the status is "1"; back() then closes
     * without another upload.
     */
    private boolean isGengxin = true;

    public static Intent startInstance(Context context, String course_id) {
        Intent intent = new Intent(context, ZhdjinfospActivity.class);
        intent.putExtra(ZHKC_COURSE_ID, course_id);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zhdjspinfo;
    }

    @Override
    public void initView() {
        mVideoZhkcInfo = (VideoView) findViewById(R.id.video_zhkc_info);
        mTvTitleZhkcInfo = (TextView) findViewById(R.id.tv_title_zhkc_info);
        mTvTimeZhkcInfo = (TextView) findViewById(R.id.tv_time_zhkc_info);
        mTabZhkcInfo = (TabLayout) findViewById(R.id.tab_zhkc_info);
        mVpContent = (ViewPager) findViewById(R.id.vp_content);
    }

    @Override
    public void initData() {
        // The presenter must exist before getData, which calls it.
        presenter = new ZhdjinfoPresenter(this);
        title();
        getData();
    }

    private void title() {
        setTitle("详情");
        setHidTopV(true);
        setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    /**
     * With no details loaded it just finishes. Otherwise it works out the watched position and
     * either uploads it, finishes when offline, or closes.
     */
    private void back() {
        isBack = true;
        if (mDataBean == null) {
            finish();
            return;
        }
        // Both values are whole seconds in the response, for example study_time "120" gives 120000
        // ms. A non-numeric string throws here.
        studyTime = Integer.parseInt(mDataBean.getStudy_time()) * 1000;
        sumTime = Integer.parseInt(mDataBean.getLength()) * 1000;
        curTime = (int) mVideoZhkcInfo.getCurrentPosition();
        // A zero position means playback never moved, so the saved progress is kept. For example,
        // with a position of 0 and studyTime 120000 the upload is still "120".
        if (curTime == 0) {
            if(studyTime != 0){
                curTime = studyTime;
            }
        }
        // When isGengxin is true and the status is "1", neither branch runs.
        // getAppCourseDetailSuccess clears isGengxin for that status, though.
        if (isGengxin) {
            if (!mStatued.equals("1")) {
                if (!NetUtils.isConnected(getTargetActivity())) {
                    showToast("网络链接失败，请检查网络!");
                    finish();
                } else {
                    // Sent as whole seconds, so 95500 ms is reported as "95". The activity
                    // finishes in a presenter callback, not here.
                    presenter.getupdateStudyTime(mUserId, mCourseId, curTime / 1000 + "");
                }
            }
        } else {
            closeActivity();
        }
    }

    private void getData() {
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra(ZHKC_COURSE_ID);
            // The user ID comes from shared preferences, not from the intent.
            mUserId = SharePreferencesUtil.getString(this, "user_id");
        }
        // When offline no request is made, mDataBean stays null, and back() then just finishes.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            showProgress();
            presenter.getAppCourseDetail(mCourseId, mUserId);
        }
    }

    /**
     * Needs mDataBean set. The loop relies on titles holding exactly the two entries added just
     * above.
     */
    private void tab() {
        titles.add("课程介绍");
        titles.add("相关课程");
        for (int i = 0; i < 2; i++) {
            mTabZhkcInfo.addTab(mTabZhkcInfo.newTab().setText(titles.get(i)));
        }
        fragments.add(KcinfoFragment.newInstance(mDataBean.getDescirbe()));
        fragments.add(XiangguankcFragment.newInstance(mDataBean.getCourse_id(), mDataBean.getClassify_id()));
        mAdapter = new XiaoxiFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        mVpContent.setAdapter(mAdapter);
        mTabZhkcInfo.setupWithViewPager(mVpContent);
    }

    private void video() {
        //创建Controller对象
        StandardVideoController controller = new StandardVideoController(this);
        //设置切换屏幕
        controller.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        Glide.with(this).load(mDataBean.getCover_url()).into(thumb);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//播放完成界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        TitleView titleView = new TitleView(this);//标题
        controller.addControlComponent(titleView);

        CumControlView cumulativeControlView = new CumControlView(this, new CumControlView.OnSpeedListener() {
            @Override
            public void onSpeedClick(float speed) {
                mVideoZhkcInfo.setSpeed(speed);
            }
        });
        controller.addControlComponent(cumulativeControlView);
        controller.addControlComponent(new GestureView(this));//手势控制
        // Dragging cannot move the playback position, so progress can only grow by watching.
        controller.setCanChangePosition(false);//是否可以滑动调整

        //使用ijkplayer
        mVideoZhkcInfo.setPlayerFactory(IjkPlayerFactory.create());

        titleView.setTitle(mDataBean.getTitle());
        mVideoZhkcInfo.setVideoController(controller);
        mVideoZhkcInfo.setUrl(mDataBean.getVideo_url());
        new ProgressManagerImpl();
        long time = 0L;
        // Playback resumes from saved progress unless the status is "1". For example, study_time
        // "90" starts at 90000 ms, and status "1" starts at 0.
        if (!mStatued.equals("1")) {
            time = Long.parseLong(mDataBean.getStudy_time()) * 1000;
        }
        mVideoZhkcInfo.skipPositionWhenPlay((int) time);
        mVideoZhkcInfo.addOnStateChangeListener(mOnStateChangeListener);
        mVideoZhkcInfo.setSpeed(1.0f);
        mVideoZhkcInfo.start();
    }

    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_IDLE:
                    break;
                case VideoView.STATE_PLAYING:
                    // The size array holds width at index 0 and height at index 1. It is only
                    // logged.
                    int[] size = mVideoZhkcInfo.getVideoSize();
                    L.d("视频宽：" + size[0]);
                    L.d("视频高：" + size[1]);
                    break;
                case VideoView.STATE_PAUSED:
                    break;
                case VideoView.STATE_PREPARED:
                    break;
                case VideoView.STATE_BUFFERING:
                    break;
                case VideoView.STATE_BUFFERED:
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    // The full length is uploaded only when the status is not "1" and the saved
                    // study time string differs from the length string. isBack is cleared so
                    // upResult leaves the activity open after the upload.
                    if (!mStatued.equals("1") && !mDataBean.getStudy_time().equals(mDataBean.getLength())) {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        } else {
                            isBack = false;
                            isGengxin = false;
                            presenter.getupdateStudyTime(mUserId, mCourseId, mDataBean.getLength());
                        }
                    }
                    break;
                case VideoView.STATE_ERROR:
                    break;
            }
        }
    };

    @Override
    public void getupdateStudyTimeSuccess(BaseBean baseBean) {
        upResult();
    }

    /**
     * Sets the caller's result from the millisecond values. Status "1" sets nothing, status "2"
     * reports completion only on an exact match, and other statuses report "1" on a match or "0"
     * when curTime < sumTime. For example, curTime 300000 with length "300" gives "1".
     */
    private void upResult() {
        if (!StringUtil.isBlank(mDataBean.getStatus())) {
            String status = mDataBean.getStatus();
            if ("1".equals(status)) {
            } else if ("2".equals(status)) {
                if (curTime == sumTime) {
                    Intent intent = new Intent();
                    intent.putExtra("isWancheng", "1");
                    setResult(NewConstans.ZHKC_STUDY_RESULT, intent);
                }
            } else {
                if (curTime == sumTime) {
                    Intent intent = new Intent();
                    intent.putExtra("isWancheng", "1");
                    setResult(NewConstans.ZHKC_STUDY_RESULT, intent);
                } else if (curTime < sumTime) {
                    Intent intent = new Intent();
                    intent.putExtra("isWancheng", "0");
                    setResult(NewConstans.ZHKC_STUDY_RESULT, intent);
                }
            }
        }
        // Only an upload started by back() closes the screen. An upload from completed playback
        // leaves it open.
        if (isBack) {
            finish();
        }
    }

    @Override
    public void getupdateStudyTimeError() {
        // A failed upload always leaves the screen.
        finish();
    }

    @Override
    public void getAppCourseDetailSuccess(ZhkcinfoModel zhkcinfoModel) {
        if (zhkcinfoModel.getData() != null) {
            mDataBean = zhkcinfoModel.getData();
            mStatued = StringUtil.checkStringBlank(mDataBean.getStatus());
            mTvTitleZhkcInfo.setText(StringUtil.checkStringBlank(mDataBean.getTitle()));
            if (StringUtil.isBlank(mDataBean.getStudy_hour())) {
                mTvTimeZhkcInfo.setText("0.0 学时 ");
            } else {
                // The stored value is in tenths, so "15" is shown as "1.5 学时".
                float studyHour = Float.parseFloat(mDataBean.getStudy_hour()) / 10;
                mTvTimeZhkcInfo.setText(studyHour + " 学时");
            }
            // A status of "1" disables every later progress upload.
            if (mStatued.equals("1")) {
                isGengxin = false;
            }
        }
        hideProgress();
        // The player and tabs are built only once details exist, since both read mDataBean.
        if (mDataBean != null) {
            video();
            tab();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoZhkcInfo != null) mVideoZhkcInfo.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoZhkcInfo != null) mVideoZhkcInfo.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoZhkcInfo != null) mVideoZhkcInfo.release();
    }

    @Override
    public void onBackPressed() {
        // back() runs only when there is no player or the player does not handle the press itself.
        if (mVideoZhkcInfo == null || !mVideoZhkcInfo.onBackPressed()) {
            back();
        }
    }

}
