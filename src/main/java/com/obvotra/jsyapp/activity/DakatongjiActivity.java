/*
 * Shows one person's monthly attendance statistics: a header with that person's name and avatar, a
 * year-month picker, four summary counts and four expandable detail lists. initData reads the user
 * and organ ids from SharePreferencesUtil, builds the picker and fills the header. It then creates
 * the presenter and asks it for the counts of the current month. The presenter answers through the
 * Post...Success callbacks. The fields currentDate, the four cached row lists and the four expand
 * flags are shared by the click handler, the picker callback and those callbacks. Picking a new
 * month clears every list and requests the counts again.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.DakatongjiinfoAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.DakaModel;
import com.obvotra.jsyapp.bean.Dakatongji;
import com.obvotra.jsyapp.bean.DakatongjiinfoModel;
import com.obvotra.jsyapp.contract.DakatongjiContract;
import com.obvotra.jsyapp.presenter.DakatongjiPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.TimeUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RecycleViewDivider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the contract's view, so DakatongjiPresenter calls back into this class with
 * Postget_countSuccess and the four list callbacks; it also handles its own clicks.
 */
public class DakatongjiActivity
        extends BaseTitleActivity<DakatongjiContract.DakatongjiPresenter>
        implements View.OnClickListener
        , DakatongjiContract.DakatongjiView<DakatongjiContract.DakatongjiPresenter> {


    /**
     * Intent extra key shared by startTongji and getUserbean; the value is read back with
     * getSerializableExtra, so it has to be stored as a Serializable.
     */
    public static final String USER_INFO_DAKA = "user_info_daka";

    private static final String TAG = "DakatongjiActivity";

    /**
     * Only builds the Intent; the caller still has to start it. Without the extra, getUserbean
     * leaves the header as the layout defines it.
     */
    public static Intent startTongji(Context context, DakaModel.DataBean.UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, DakatongjiActivity.class);
        intent.putExtra(USER_INFO_DAKA, userInfoBean);
        return intent;
    }

    /**
     * Both stay empty until initData reads them from preferences; every presenter request sends
     * them along with the month.
     */
    private String userId = "";
    private String organId = "";
    TimePickerView pvTime;
    /**
     * Selected month as "yyyy-MM" text; each request turns it into a value through
     * StringUtil.getStringToDates and String.valueOf.
     */
    private String currentDate = "";
    private RelativeLayout mRlHeadDaka;
    private ImageView mCirHead;
    private TextView mTvHeadName;
    private TextView mTvNiNameDaka;
    private TextView mTvTimeDaka;
    private View mV2;
    private View mV3;
    private View mV4;
    private TextView mTvChuqintianshu;
    private RecyclerView mRvChuqintianshu;
    private TextView mTvXiuxitianshu;
    private RecyclerView mRvXiuxitianshu;
    private TextView mTvChidao;
    private RecyclerView mRvChidao;
    private TextView mTvQueka;
    private RecyclerView mRvQueka;
    private ImageView mIv1;
    private ImageView mIv5;
    private ImageView mIv6;
    private ImageView mIv7;
    private ImageView mIv8;
    private ImageView mIv9;
    private RelativeLayout mRlChuqin;
    private RelativeLayout mRlXiuxi;
    private RelativeLayout mRlChidao;
    private RelativeLayout mRlQueka;
    /**
     * True while the matching RecyclerView is visible; onClick reads these to decide between
     * collapsing, reshowing and fetching, and resh sets them back to false.
     */
    private boolean isExpandChuqin = false;
    private boolean isExpandXiuxi = false;
    private boolean isExpandChidao = false;
    private boolean isExpandZaotui = false;
    private boolean isExpandQueka = false;
    /**
     * Rows last received for each list; a non-empty list lets onClick reshow the rows without a
     * new request. The success callbacks replace these references with the server data.
     */
    private List<DakatongjiinfoModel.DataBean> chuqinBeans = new ArrayList<>();
    private List<DakatongjiinfoModel.DataBean> xiuxiBeans = new ArrayList<>();
    private List<DakatongjiinfoModel.DataBean> chidaoBeans = new ArrayList<>();
    private List<DakatongjiinfoModel.DataBean> quekaBeans = new ArrayList<>();
    LinearLayoutManager chuqinLayoutManager;
    private DakatongjiinfoAdapter dktjchuqinAdapter;
    LinearLayoutManager chidaoLayoutManager;
    private DakatongjiinfoAdapter dktjchidaoAdapter;
    LinearLayoutManager quekaLayoutManager;
    private DakatongjiinfoAdapter dktjquekaAdapter;
    /**
     * Holds the last counts payload; stays null until the first Postget_countSuccess.
     */
    Dakatongji.DataBean daKatjBean = null;

    @Override
    public void initView() {
        mRlHeadDaka = (RelativeLayout) findViewById(R.id.rlHeadDaka);
        mCirHead = (ImageView) findViewById(R.id.cir_head);
        mTvHeadName = (TextView) findViewById(R.id.tv_head_name);
        mTvNiNameDaka = (TextView) findViewById(R.id.tvNiNameDaka);
        mTvTimeDaka = (TextView) findViewById(R.id.tvTimeDaka);
        mV2 = findViewById(R.id.v2);
        mV3 = findViewById(R.id.v3);
        mV4 = findViewById(R.id.v4);
        mTvChuqintianshu = (TextView) findViewById(R.id.tv_chuqintianshu);
        mRvChuqintianshu = (RecyclerView) findViewById(R.id.rv_chuqintianshu);
        mTvXiuxitianshu = (TextView) findViewById(R.id.tv_xiuxitianshu);
        mRvXiuxitianshu = (RecyclerView) findViewById(R.id.rv_xiuxitianshu);
        mTvChidao = (TextView) findViewById(R.id.tv_chidao);
        mRvChidao = (RecyclerView) findViewById(R.id.rv_chidao);
        mTvQueka = (TextView) findViewById(R.id.tv_queka);
        mRvQueka = (RecyclerView) findViewById(R.id.rv_queka);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mRlChuqin = (RelativeLayout) findViewById(R.id.rlChuqin);
        mRlXiuxi = (RelativeLayout) findViewById(R.id.rlXiuxi);
        mRlChidao = (RelativeLayout) findViewById(R.id.rlChidao);
        mRlQueka = (RelativeLayout) findViewById(R.id.rlQueka);

        // The month label and iv1 both open the picker, and each of the four rows toggles its own
        // list.
        mTvTimeDaka.setOnClickListener(this);
        mIv1.setOnClickListener(this);
        mRlChuqin.setOnClickListener(this);
        mRlXiuxi.setOnClickListener(this);
        mRlChidao.setOnClickListener(this);
        mRlQueka.setOnClickListener(this);
        setTitle("统计");
        setLeft();
    }

    @Override
    public void initData() {

        // Order matters: the ids must be set before requests, initDatePickYM sets currentDate, and
        // the presenter must exist before getDatatongji calls it.
        userId = SharePreferencesUtil.getString(this, "user_id");
        organId = SharePreferencesUtil.getString(this, "organ_id");
        initDatePickYM();
        getUserbean();
        presenter = new DakatongjiPresenter(this);
        getDatatongji();
        /**
         * 出勤数据
         */
        chuqinData();
        /**
         * 迟到数据
         */
        chidaoData();
        /**
         * 缺卡数据
         */
        quekaData();
    }

    /**
     * Sets up the list once with a 1dp divider and an empty adapter of type "queka"; rows arrive
     * later through newsItems in PostQkxllistSuccess. The chuqin and chidao lists below follow the
     * same pattern, while the xiuxi list is set up in its success callback.
     */
    private void quekaData() {
        quekaLayoutManager = new LinearLayoutManager(getTargetActivity());
        mRvQueka.setLayoutManager(quekaLayoutManager);

        mRvQueka.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,  Utils.dip2px(getTargetActivity(),1), getResources().getColor(R.color.cl_F5F5F5)));

        dktjquekaAdapter = new DakatongjiinfoAdapter("queka");
        mRvQueka.setAdapter(dktjquekaAdapter);
    }

    private void chuqinData() {
        chuqinLayoutManager = new LinearLayoutManager(getTargetActivity());
        mRvChuqintianshu.setLayoutManager(chuqinLayoutManager);

        mRvChuqintianshu.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,  Utils.dip2px(getTargetActivity(),1), getResources().getColor(R.color.cl_F5F5F5)));

        dktjchuqinAdapter = new DakatongjiinfoAdapter("chuqin");
        mRvChuqintianshu.setAdapter(dktjchuqinAdapter);
    }

    private void chidaoData() {
        chidaoLayoutManager = new LinearLayoutManager(getTargetActivity());
        mRvChidao.setLayoutManager(chidaoLayoutManager);

        mRvChidao.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,  Utils.dip2px(getTargetActivity(),1), getResources().getColor(R.color.cl_F5F5F5)));

        dktjchidaoAdapter = new DakatongjiinfoAdapter("chidao");
        mRvChidao.setAdapter(dktjchidaoAdapter);
    }

    /**
     * 显示头部个人信息
     */
    private void getUserbean() {

        // Without the extra the whole header block is skipped.
        if (getIntent().getSerializableExtra(USER_INFO_DAKA) != null) {
            DakaModel.DataBean.UserInfoBean userInfoBean = (DakaModel.DataBean.UserInfoBean) getIntent().getSerializableExtra(USER_INFO_DAKA);

            // The header bubble shows the last two characters of the name, and Math.max keeps the
            // start at zero for short names: "ABCDE" has length 5, so substring(3) gives "DE",
            // while "A" gives substring(0), which is "A".
            if (!StringUtil.isBlank(userInfoBean.getUsername()))
                mTvHeadName.setText(userInfoBean.getUsername().substring(Math.max(0, userInfoBean.getUsername().length()-2)));
            mTvNiNameDaka.setText(StringUtil.checkStringBlank(userInfoBean.getUsername()));
            String isUser = "";
            // With an avatar the text bubble is hidden and its value is passed to Glide; otherwise
            // an empty string goes in, the R.drawable.yuan_60 resource is passed too, and the
            // bubble stays visible.
            if (!StringUtil.isBlank(userInfoBean.getTouxiang())) {
                mTvHeadName.setVisibility(View.GONE);
                isUser = StringUtil.checkStringBlank(userInfoBean.getTouxiang());
            }else{
                mTvHeadName.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadImageViewToxiang(getTargetActivity(), isUser, R.drawable.yuan_60, mCirHead);
        }
    }

    private void initDatePickYM() {

        // Current month in the default locale becomes the first value of currentDate and of the
        // label.
        String dateNow = TimeUtils.milliseconds2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        currentDate = dateNow;
        mTvTimeDaka.setText(dateNow);

        /**
         * 默认选中日期
         */
        Calendar startDate = Calendar.getInstance();
        /**
         * 可选范围的起点
         */
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month; this is the fixed earliest
        // month the picker allows.
        endDate.set(2019, 0, 1);
        /**
         * 可选范围的终点：当前月
         */
        Calendar selectedDate = Calendar.getInstance();
        // Takes the year from the text before the dash and the month from index 5, minus one for
        // Calendar: a month part of "07" gives 7 - 1 = 6, Calendar's index for July. Index 5
        // assumes a four-digit year.
        selectedDate.set(Integer.parseInt(dateNow.substring(0, dateNow.indexOf("-"))),
                Integer.parseInt(dateNow.substring(5, dateNow.length())) - 1,
                1);

        // On confirm the new month is stored and shown, then resh drops the cached rows before the
        // counts are requested, so rows from the old month can't be reshown.
        pvTime = new TimePickerBuilder(DakatongjiActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                currentDate = TimeUtils.dateToString(date, "yyyy-MM");
                mTvTimeDaka.setText(currentDate);
                resh();
                getDatatongji();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setDate(startDate)
                .setRangDate(endDate, selectedDate)
                .isCenterLabel(true)
                .build();
    }

    /**
     * Collapses and empties all four lists so the next tap on a row fetches that month's rows. The
     * count texts are left alone until Postget_countSuccess overwrites them.
     */
    private void resh() {
        isExpandChuqin = false;
        mRvChuqintianshu.setVisibility(View.GONE);
        chuqinBeans.clear();
        isExpandXiuxi = false;
        mRvXiuxitianshu.setVisibility(View.GONE);
        xiuxiBeans.clear();
        isExpandChidao = false;
        mRvChidao.setVisibility(View.GONE);
        chidaoBeans.clear();
        isExpandQueka = false;
        mRvQueka.setVisibility(View.GONE);
        quekaBeans.clear();
    }

    private void getDatatongji() {
        // Offline, only a toast is shown and the counts keep their previous values.
        if (!NetUtils.iConnected(this)) {
            showToast("网络链接失败，请检查网络!");
        } else {
            presenter.Postget_count(userId, organId, String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM")));
        }
    }


    @Override
    public void Postget_countSuccess(Dakatongji dakatongji) {
        // A null data object leaves all four texts unchanged. Count1 and Count4 get a day suffix,
        // while Count2 and Count3 get a times suffix.
        daKatjBean = dakatongji.getData();
        if (daKatjBean != null) {
            mTvChuqintianshu.setText(StringUtil.checkStringBlank(daKatjBean.getCount1()) + "天");
            mTvXiuxitianshu.setText(StringUtil.checkStringBlank(daKatjBean.getCount4()) + "天");
            mTvChidao.setText(StringUtil.checkStringBlank(daKatjBean.getCount2()) + "次");
            mTvQueka.setText(StringUtil.checkStringBlank(daKatjBean.getCount3()) + "次");
        }
    }

    @Override
    public void PostCdxllistSuccess(DakatongjiinfoModel dakatongjiinfoModel) {
        // Only a non-empty result is shown and marked expanded; an empty one leaves the list
        // collapsed, so the next tap requests again. hideProgress runs either way, closing the
        // showProgress from onClick.
        chidaoBeans = dakatongjiinfoModel.getData();
        if (chidaoBeans.size() > 0) {
            dktjchidaoAdapter.newsItems(chidaoBeans);
            mRvChidao.setVisibility(View.VISIBLE);
            isExpandChidao=true;
        }
        hideProgress();
    }

    @Override
    public void PostCqxllistSuccess(DakatongjiinfoModel dakatongjiinfoModel) {
        // Same handling as the chidao callback, applied to the chuqin list and its adapter.
        chuqinBeans = dakatongjiinfoModel.getData();
        if (chuqinBeans.size() > 0) {
            dktjchuqinAdapter.newsItems(chuqinBeans);
            mRvChuqintianshu.setVisibility(View.VISIBLE);
            isExpandChuqin = true;
        }
        hideProgress();
    }

    @Override
    public void PostQkxllistSuccess(DakatongjiinfoModel dakatongjiinfoModel) {
        // Same handling again, for the queka list and its adapter.
        quekaBeans = dakatongjiinfoModel.getData();
        if (quekaBeans.size() > 0) {
            dktjquekaAdapter.newsItems(quekaBeans);
            mRvQueka.setVisibility(View.VISIBLE);
            isExpandQueka = true;
        }
        hideProgress();
    }

    @Override
    public void PostXxxllistSuccess(DakatongjiinfoModel dakatongjiinfoModel) {
        xiuxiBeans = dakatongjiinfoModel.getData();
        if (xiuxiBeans.size() > 0) {
            // The xiuxi list has no adapter from initData; each non-empty result creates a new
            // "queka" type adapter and layout manager here, with no divider.
            DakatongjiinfoAdapter xiuxiAdapter = new DakatongjiinfoAdapter("queka");
            mRvXiuxitianshu.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
            mRvXiuxitianshu.setAdapter(xiuxiAdapter);
            xiuxiAdapter.newsItems(xiuxiBeans);
            mRvXiuxitianshu.setVisibility(View.VISIBLE);
            isExpandXiuxi = true;
        }
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_dakatongji;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The picker is reset to the current month every time it opens, not to the month chosen
        // last.
        if (id == R.id.tvTimeDaka || id == R.id.iv1) {
            Calendar selectedDate = Calendar.getInstance();
            pvTime.setDate(selectedDate);
            pvTime.show();
        }
        // All four row blocks follow the same three cases. When expanded, the list is hidden and
        // its rows are kept. When collapsed with cached rows, the list is shown without a request.
        // When collapsed and empty, a request is sent and the success callback expands the list.
        if (id == R.id.rlChuqin) {
            if (!isExpandChuqin) {
                if (chuqinBeans.size()>0){
                    mRvChuqintianshu.setVisibility(View.VISIBLE);
                    isExpandChuqin =true;
                }else {
                    if (!NetUtils.iConnected(this)) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.PostCqxllist(userId, organId, String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM")));
                    }
                }

            } else {
                mRvChuqintianshu.setVisibility(View.GONE);
                isExpandChuqin = false;
            }
        }
        if (id == R.id.rlXiuxi) {
            if (!isExpandXiuxi) {
                if (xiuxiBeans.size()>0){
                    mRvXiuxitianshu.setVisibility(View.VISIBLE);
                    isExpandXiuxi =true;
                }else {
                    // Offline, only the toast appears and the flag stays false, so a later tap
                    // tries again.
                    if (!NetUtils.iConnected(this)) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.PostXxxllist(userId, organId, String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM")));
                    }
                }

            } else {
                mRvXiuxitianshu.setVisibility(View.GONE);
                isExpandXiuxi = false;
            }
        }
        if (id == R.id.rlChidao) {
            if (!isExpandChidao) {
                if (chidaoBeans.size()>0){
                    mRvChidao.setVisibility(View.VISIBLE);
                    isExpandChidao =true;
                }else {
                    if (!NetUtils.iConnected(this)) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.PostCdxllist(userId, organId, String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM")));
                    }
                }

            } else {
                mRvChidao.setVisibility(View.GONE);
                isExpandChidao = false;
            }
        }
        // The queka row follows the same toggle and fetch rules, using PostQkxllist for the
        // request.
        if (id == R.id.rlQueka) {
            if (!isExpandQueka) {
                if (quekaBeans.size()>0){
                    mRvQueka.setVisibility(View.VISIBLE);
                    isExpandQueka =true;
                }else {
                    if (!NetUtils.iConnected(this)) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        presenter.PostQkxllist(userId, organId, String.valueOf(StringUtil.getStringToDates(currentDate, "yyyy-MM")));
                    }
                }

            } else {
                mRvQueka.setVisibility(View.GONE);
                isExpandQueka = false;
            }

        }
    }

}
