/*
 * Shows one member's profile. initData takes the page title from a serialized bean in the Intent,
 * creates the presenter and shows the user name stored in shared preferences. If the device is
 * online, it shows a progress indicator and asks the presenter for the profile by user id. The
 * presenter answers through getpersonmsgSuccess, which stores the result in dataBean and fills the
 * views through setModel. onActivityResult can also fill them from a bean returned under "da".
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.DjPersonDanganDetailModel;
import com.obvotra.jsyapp.bean.WisdompartybuildingModel;
import com.obvotra.jsyapp.contract.DjPersonDanganDetailContract;
import com.obvotra.jsyapp.presenter.DjPersonDanganDetailPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

public class DjPersonDanganDetailActivity extends BaseTitleZhdjActivity<DjPersonDanganDetailContract.DjPersonDanganDetailPresenter>
        implements DjPersonDanganDetailContract.DjPersonDanganDetailView<DjPersonDanganDetailContract.DjPersonDanganDetailPresenter> {
    /**
     * Intent extra key under which startInstance stores the bean that getData reads back.
     */
    public static final String ZHKC_KC = "zhihuikecheng_kecheng";
    private static final String TAG = "DjPersonDanganDetailAct";
    private WisdompartybuildingModel.DataBean.GerenBean mKechengBean;
    private String title = "";
    private TextView mTvName;
    private TextView mTvPost;
    private TextView mTvSex;
    private TextView mTvNation;
    private TextView mTvEducation;
    private TextView mTvJoinPartyDate;
    private TextView mTvBecomeDate;
    private TextView mTvPersonalProfile;
    private DjPersonDanganDetailModel.DataBean dataBean;
    private String mUserName = "";
    private String mSex = "";

    /**
     * Only builds the Intent, and the caller is expected to start it.
     */
    public static Intent startInstance(Context context, WisdompartybuildingModel.DataBean.GerenBean kechengBean) {
        Intent intent = new Intent(context, DjPersonDanganDetailActivity.class);
        intent.putExtra(ZHKC_KC, kechengBean);
        return intent;
    }

    @Override
    public void initView() {
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPost = (TextView) findViewById(R.id.tv_post);

        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mTvNation = (TextView) findViewById(R.id.tv_nation);
        mTvEducation = (TextView) findViewById(R.id.tv_education);
        mTvJoinPartyDate = (TextView) findViewById(R.id.tv_join_party_date);
        mTvBecomeDate = (TextView) findViewById(R.id.tv_become_date);
        mTvPersonalProfile = (TextView) findViewById(R.id.tv_personal_profile);
    }

    @Override
    public void initData() {
        // getData has to run first, because it creates the presenter that the request below uses.
        getData();
        title();
        mUserName = SharePreferencesUtil.getString(getTargetActivity(), "user_name");
        mTvName.setText(mUserName);
        if (NetUtils.isConnected(getTargetActivity())) {
            showProgress();
            presenter.getpersonmsg(StringUtil.getUserId());
        } else {
            // Without a network connection, no request is sent and the progress indicator is never
            // shown, so every field except the name keeps its layout text.
            showToast("网络链接失败，请检查网络!");
        }

    }

    /**
     * If the extra is missing, title stays "" and the screen shows an empty title.
     */
    private void getData() {
        if (getIntent() != null) {
            mKechengBean = (WisdompartybuildingModel.DataBean.GerenBean) getIntent().getSerializableExtra(ZHKC_KC);
            if (mKechengBean != null) {
                title = StringUtil.checkStringBlank(mKechengBean.getPart_name());
            }
        }
        presenter = new DjPersonDanganDetailPresenter(this);
    }

    private void title() {
        setLeft();
        setTitle(title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 carries a bean under "da". Other results are
        // ignored.
        if (requestCode == 1 && resultCode == 2) {
            dataBean = (DjPersonDanganDetailModel.DataBean) data.getSerializableExtra("da");
            setModel();
        }
    }

    private void setModel() {
        mTvPost.setText(StringUtil.checkStringBlank(dataBean.getIdentify_name()));
        // Only "1" maps to 男. Any other value, including blank, shows 女.
        if (StringUtil.checkStringBlank(dataBean.getSex()).equals("1")) {
            mSex = "男";
        } else {
            mSex = "女";
        }
        mTvSex.setText(mSex);
        mTvNation.setText(StringUtil.checkStringBlank(dataBean.getNation_name()));
        mTvEducation.setText(StringUtil.checkStringBlank(dataBean.getEducation_name()));
        // Blank or "0" timestamps are skipped and the view keeps its previous text. Other values
        // are formatted with a Chinese year-month-day pattern.
        if (!StringUtil.isBlank(dataBean.getRudang_time())) {
            if (!dataBean.getRudang_time().equals("0")) {
                mTvJoinPartyDate.setText(StringUtil.times(dataBean.getRudang_time(), "yyyy年MM月dd日"));
            }
        }
        if (!StringUtil.isBlank(dataBean.getZhuan_time())) {
            if (!dataBean.getZhuan_time().equals("0")) {
                mTvBecomeDate.setText(StringUtil.times(dataBean.getZhuan_time(), "yyyy年MM月dd日"));
            }
        }
        mTvPersonalProfile.setText(StringUtil.checkStringBlank(dataBean.getGeren_intro()));
    }

    @Override
    public void getpersonmsgSuccess(DjPersonDanganDetailModel model) {
        // When data is null, the views stay unchanged, but the progress indicator is still hidden.
        if (model.getData() != null) {
            dataBean = model.getData();
            setModel();
        }
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_person_dangan_detail;
    }
}
