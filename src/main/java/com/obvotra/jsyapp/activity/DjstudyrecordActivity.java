/*
 * Shows the user's paged study record list together with planned and completed hours, using the
 * same refresh, load-more and empty-state flow as the course list screen but with no filter.
 * getStudyData sends only userId, organId and page to the presenter. getuserstudyrecordSuccess
 * replaces or appends adapter items depending on the page field and fills the two hour labels from
 * the same response. The title comes from the part name of the bean in the launching Intent. A row
 * of type "1" is opened for result, so its finish state can be updated in onActivityResult.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.ZhdjkcAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.StudyrecordModel;
import com.obvotra.jsyapp.bean.WisdompartybuildingModel;
import com.obvotra.jsyapp.bean.XgkcModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.StudyrecoredjContract;
import com.obvotra.jsyapp.presenter.StudyrecoredjPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习记录
 */
public class DjstudyrecordActivity extends BaseTitleZhdjActivity<StudyrecoredjContract.StudyrecoredjPresenter>
        implements StudyrecoredjContract.StudyrecoredjView<StudyrecoredjContract.StudyrecoredjPresenter>{
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRvList;
    private View mVTop;
    private RelativeLayout mRlQueShengYe;
    private TextView mTJhStudy,mTvJhStudy,mTvWcStudy;
    /**
     * Extra key for the bean passed by startInstance; it is the same string as in
     * DjkcallkcActivity, but each activity reads only its own Intent.
     */
    public static final String ZHKC_KC = "zhihuikecheng_kecheng";
    private WisdompartybuildingModel.DataBean.GerenBean mKechengBean;
    private String title = "", userId = "", organId = "", classifyId = "", type = "3";
    private int page = 1;
    /**
     * Position of the row last opened for result, read by onActivityResult.
     */
    private int po = 0;
    public static String study_statue = "";
    List<XgkcModel> mDataBeans = new ArrayList<>();
    private ZhdjkcAdapter mZhdjkcAdapter;
    /**
     * Builds the launch Intent; getData reads the bean back with getSerializableExtra, and without
     * it the title stays empty.
     */
    public static Intent startInstance(Context context, WisdompartybuildingModel.DataBean.GerenBean gerenBean) {
        Intent intent = new Intent(context, DjstudyrecordActivity.class);
        intent.putExtra(ZHKC_KC , gerenBean);
        return intent;
    }

    @Override
    public void initView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
        mVTop = findViewById(R.id.v_top);
        mTJhStudy = (TextView)findViewById(R.id.t_jh_study);
        mTvJhStudy = (TextView)findViewById(R.id.tv_jh_study);
        mTvWcStudy = (TextView)findViewById(R.id.tv_wc_study);
    }

    @Override
    public void initData() {
        // getData fills title before title() uses it, and it issues the first request.
        getData();
        title();
        adapter();
    }

    private void title(){
        setLeft();
        setTitle(title);
        setHidTopV(true);
    }

    /**
     * Loads the ids saved through SharePreferencesUtil and the Intent bean, then creates the
     * presenter before the first request; with no network only a toast is shown.
     */
    private void getData() {
        userId = SharePreferencesUtil.getString(this, "user_id");
        organId = SharePreferencesUtil.getString(this, "organ_id");
        if(getIntent()!=null) {
            mKechengBean = (WisdompartybuildingModel.DataBean.GerenBean) getIntent().getSerializableExtra(ZHKC_KC);
            if(mKechengBean!=null){
                title = StringUtil.checkStringBlank(mKechengBean.getPart_name());
            }
        }
        presenter = new StudyrecoredjPresenter(this);
        noDataRefresh();
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            getStudyData(page);
        }
        refresh();
    }

    private void refresh() {
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms before reloading page 1; the header is closed right after the
                // request is issued, whether or not one was sent.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        }else{
                            page=1;
                            getStudyData(page);
                        }
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                        }else{
                            // page advances before the request and is stepped back in
                            // getuserstudyrecordSuccess if the returned page is empty.
                            page++;
                            getStudyData(page);
                        }
                        mRefreshLayout.finishLoadMore();
                    }
                }, 500);
            }
        });
    }

    private void noDataRefresh() {
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry on the empty-state view runs only when Utils.isFastClick() returns
                // true.
                if(Utils.isFastClick()){
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    }else{
                        page=1;
                        getStudyData(page);
                    }
                }
            }
        });
    }

    /**
     * Sends the page number as a string; unlike the course list, no classify id or type is
     * included.
     */
    private void getStudyData(int page) {
        //获取用户学习记录
        presenter.getuserstudyrecord(userId,organId,page+"");
    }

    private void adapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        // Passes true as the last adapter argument, where the course list passes false.
        mZhdjkcAdapter = new ZhdjkcAdapter(DjstudyrecordActivity.this, new ZhdjkcAdapter.OnItemListener() {
            @Override
            public void onDetailClick(final int position, XgkcModel mKcModel) {
                String isType = StringUtil.checkStringBlank(mKcModel.getType());
                // Items of type "2" open with startActivity, so returning from them never reaches
                // onActivityResult and their row is not updated.
                po = position;
                if (isType.equals("1")) {
                    startActivityForResult(ZhdjinfospActivity.startInstance(getTargetActivity(), mKcModel.getCourse_id()),NewConstans.ZHKC_STUDY_REQUEST);
                }else if(isType.equals("2")){
                    startActivity(ZhdjinfoswzActivity.startInstance(getTargetActivity(), mKcModel.getCourse_id()));
                }
            }
        },true);
        mRvList.setAdapter(mZhdjkcAdapter);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_dj_study_record;
    }

    @Override
    public void getuserstudyrecordSuccess(StudyrecordModel studyrecordModel) {
        // When data is present, the hour labels are updated even if the list is null; a null data
        // object only hides the progress indicator.
        if (studyrecordModel.getData() != null) {
            if(studyrecordModel.getData().getList()!=null){
                mDataBeans = studyrecordModel.getData().getList();
                // Page 1 replaces the adapter items and sets no-more-data from the size: 10 or
                // more allows loading more, fewer ends it, and zero shows the empty-state view.
                if (page == 1) {
                    mZhdjkcAdapter.newsItems(mDataBeans);
                    mRefreshLayout.finishRefresh();
                    if (mDataBeans.size() == 0) { //没有数据时
                        mRlQueShengYe.setVisibility(View.VISIBLE);
                        mRefreshLayout.resetNoMoreData();
                    }else{
                        mRlQueShengYe.setVisibility(View.GONE);
                        if(mDataBeans.size()>=10){
                            mRefreshLayout.setNoMoreData(false);
                        } else {
                            mRefreshLayout.setNoMoreData(true);
                        }
                    }
                } else {
                    if(studyrecordModel.getData().getList().size()>0){
                        mZhdjkcAdapter.addItems(mDataBeans);
                        mRefreshLayout.finishLoadMore();
                        if(mDataBeans.size()<10){
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else{
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                        // An empty later page undoes the page++ from onLoadMore, so the same page
                        // is requested again next time.
                        page--;
                    }
                }
            }
            // Both hour values arrive as strings and are divided by 10 for display, e.g. "15"
            // becomes 1.5 and the label reads "1.5学时"; a blank value shows "0.0学时".
            String planhour = StringUtil.isBlank(studyrecordModel.getData().getPlanhour())?"0.0"+"学时":Float.parseFloat(studyrecordModel.getData().getPlanhour())/10+"学时";
            String wancheng = !StringUtil.isBlank(studyrecordModel.getData().getStudy_hour())?Float.parseFloat(studyrecordModel.getData().getStudy_hour())/10+"学时":"0.0"+"学时";
            mTvJhStudy.setText(planhour);
            mTvWcStudy.setText(wancheng);
        }
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode ==NewConstans.ZHKC_STUDY_REQUEST){
            // Only ZHKC_STUDY_RESULT is handled: the isWancheng extra maps "1" to "1", "0" to "2"
            // and any other value, including a missing extra, to "0", which is applied to the row
            // at po.
            if(resultCode == NewConstans.ZHKC_STUDY_RESULT){
                if(data!=null){
                    String is_finish = data.getStringExtra("isWancheng");
                    boolean vResult = "1".equals(is_finish);
                    String wancheng ="";
                    if(vResult){
                        wancheng = "1";
                    }else{
                        if ("0".equals(is_finish)) {
                            wancheng = "2";
                        } else {
                            wancheng = "0";
                        }
                    }
                    mZhdjkcAdapter.change(po,wancheng);
                }
            }
        }
    }
}
