/*
 * Shows a read-only table of returned goods from data the caller passes in, with no network
 * request. startInstance puts a serializable DataDTO into the "BEAN" extra, and initData reads it
 * back. initData then fills the header labels and column widths and builds the adapter before
 * setData copies each entry into numbered row labels and three-cell content rows. Those lists are
 * fields shared between these steps. setData configures mAdapter, so initAdapter has to run before
 * it, and the table is attached to the PanelListLayout only at the end.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.XiaoShouTuiHuoSpDetailBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import sysu.zyb.panellistlibrary.AbstractPanelListAdapter;
import sysu.zyb.panellistlibrary.PanelListLayout;

public class CkXiaoShouTuiHuoDanDetailActivity extends BaseTitleActivity {
    private XiaoShouTuiHuoSpDetailBean.DataDTO mData;
    private TextView mTvJhhj;

    private List<List<String>> mContentList = new ArrayList<>();
    private List<Integer> mItemWidthList = new ArrayList<>();
    private List<String> mRowList = new ArrayList<>();
    private List<String> mColumnList = new ArrayList<>();
    private PanelListLayout mPlRoot;
    private ListView mLvContent;
    private AbstractPanelListAdapter mAdapter;
    private String mRelationId = "";

    /**
     * The request code 1 is passed to startActivityForResult, so the calling activity receives a
     * result callback with that code when this screen closes.
     */
    public static void startInstance(Activity activity, XiaoShouTuiHuoSpDetailBean.DataDTO beanData) {
        Intent intent = new Intent(activity, CkXiaoShouTuiHuoDanDetailActivity.class);
        intent.putExtra("BEAN", beanData);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_detail_jinhuodan_ck;
    }

    @Override
    public void initView() {
        mTvJhhj = (TextView) findViewById(R.id.tv_jhhj);
        mPlRoot = (PanelListLayout) findViewById(R.id.pl_root);
        mLvContent = (ListView) findViewById(R.id.lv_content);
        mLvContent.setChoiceMode(ListView.CHOICE_MODE_NONE);
    }

    @Override
    public void initData() {
        // The cast matches the type that startInstance stored. If the extra is missing, mData
        // stays null and setData does nothing, which leaves both the total label and the table
        // unfilled.
        mData = (XiaoShouTuiHuoSpDetailBean.DataDTO) getIntent().getSerializableExtra("BEAN");
        title();
        // These three calls must come before setData, because setData passes these header and
        // width lists to the adapter that initAdapter creates.
        initRowDataList();
        initItemWidthList();
        initAdapter();
        setData();
    }

    private void setData() {
        if (mData != null) {
            // The total is written whenever data exists, even when the entry list is empty. The
            // table itself is set up only when there is at least one entry.
            mTvJhhj.setText("退货合计：" + StringUtil.getBigDecimal(mData.getMlh_money()) + "元");
            if (mData.getTuihuo_info().size() > 0) {
                for (int i = 0; i < mData.getTuihuo_info().size(); i++) {
                    // Row labels are padded to two digits only below index 9. For example, i = 8
                    // gives "09" and i = 9 gives "10".
                    if (i < 9) {
                        mColumnList.add("0" + (i + 1));
                    } else {
                        mColumnList.add("" + (i + 1));
                    }
                    XiaoShouTuiHuoSpDetailBean.DataDTO.TuihuoInfoDTO tuihuoInfo = mData.getTuihuo_info().get(i);
                    List<String> strings = new ArrayList<>();
                    // Each content row holds three cells, in the same order as the width list:
                    // name, quantity and unit price.
                    strings.add(StringUtil.checkStringBlank(tuihuoInfo.getGoods_name()));
                    strings.add(StringUtil.checkStringBlank(tuihuoInfo.getStartshuliang()));
                    strings.add("" + StringUtil.getBigDecimal(tuihuoInfo.getDanjia()));
                    mContentList.add(strings);
                }

                // Traced: 25 entries give an initial position of 10, and 4 entries give 4.
                if (mData.getTuihuo_info().size() > 10) {
                    //设置初始化显示栏数
                    mAdapter.setInitPosition(10);
                } else {
                    mAdapter.setInitPosition(mData.getTuihuo_info().size());
                }
                //设置是否允许下拉刷新
                mAdapter.setSwipeRefreshEnabled(false);
                //设置左右侧标题栏所对应列表，以及他们的标题名
                mAdapter.setRowDataList(mRowList);
                mAdapter.setColumnDataList(mColumnList);
                mAdapter.setTitle("序号");
                //设置左侧标题栏的高度
                mAdapter.setTitleHeight(45);
                //设置刷新事件
                mAdapter.setOnRefreshListener(new CustomRefreshListener());
                //设置显示的内容，以及每列所占宽度
                mAdapter.setContentDataList(mContentList);
                mAdapter.setItemWidthList(mItemWidthList);
                //设置显示栏的高度
                mAdapter.setItemHeight(45);
                // Attaching the adapter is the last step, after every list and size has been set
                // on it.
                mPlRoot.setAdapter(mAdapter);
            }
        }
    }

    private void initAdapter() {
        // The adapter is built around the panel layout and list view looked up in initView, so
        // initView must have run before initData.
        mAdapter = new AbstractPanelListAdapter(this, mPlRoot, mLvContent) {
            @Override
            protected BaseAdapter getContentAdapter() {
                return null;
            }
        };
    }

    private void initRowDataList() {
        mRowList.add("商品名称");
        mRowList.add("数量");
        mRowList.add("单价");
        mRowList.add("供货单位");
    }

    private void initItemWidthList() {
        //设置每一项的宽度
        mItemWidthList.add(177);
        // Widths are applied in order to the cells each row gets in setData.
        mItemWidthList.add(68);
        mItemWidthList.add(82);
    }

    private void title() {
        setLeft();
        setTitle("成本明细");
    }


    public class CustomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Swipe refresh is turned off in setData, so if this listener fires at all, it only
            // stops the spinner and reloads nothing.
            mAdapter.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}
