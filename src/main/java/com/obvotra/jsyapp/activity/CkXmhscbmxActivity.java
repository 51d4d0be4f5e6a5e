/*
 * Shows a cost-detail table for one record whose id the caller passes in, loading the data through
 * a presenter. startInstance puts the id in the "ID" extra. initView creates the presenter, and
 * initData builds the headers, widths and adapter and then asks the presenter for the detail of
 * that id. The presenter answers through newxtjcgcbgetgcbsubdetailSuccess, which turns each cost
 * entry into a numbered row and attaches the adapter to the PanelListLayout. The ordering matters:
 * the presenter must exist before initData calls it, and the adapter must exist before the
 * callback configures it.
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
import com.obvotra.jsyapp.bean.CkXiangmuHeSuanMingXiSpDetailBean;
import com.obvotra.jsyapp.contract.CkXmhscbmxContract;
import com.obvotra.jsyapp.presenter.CkXmhscbmxPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import sysu.zyb.panellistlibrary.AbstractPanelListAdapter;
import sysu.zyb.panellistlibrary.PanelListLayout;

public class CkXmhscbmxActivity extends BaseTitleActivity<CkXmhscbmxContract.CkXmhscbmxPresenter>
        implements CkXmhscbmxContract.CkXmhscbmxView<CkXmhscbmxContract.CkXmhscbmxPresenter> {
    private TextView mTvJhhj;

    private List<List<String>> mContentList = new ArrayList<>();
    private List<Integer> mItemWidthList = new ArrayList<>();
    private List<String> mRowList = new ArrayList<>();
    private List<String> mColumnList = new ArrayList<>();
    private PanelListLayout mPlRoot;
    private ListView mLvContent;
    private AbstractPanelListAdapter mAdapter;
    private String mRelationId = "";

    public static void startInstance(Activity activity, String id) {
        Intent intent = new Intent(activity, CkXmhscbmxActivity.class);
        intent.putExtra("ID", id);
        // The request code 1 lets the calling activity tell this screen's result apart in its
        // onActivityResult.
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
        // The presenter is created here and not in initData, because initData already uses it for
        // the request.
        presenter = new CkXmhscbmxPresenter(this);
    }

    @Override
    public void initData() {
        // The id read from the extra is passed through StringUtil.checkStringBlank before it is
        // stored, and that stored value is what the request below sends.
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        title();
        initRowDataList();
        initItemWidthList();
        initAdapter();
        // The request is sent last, so the lists and mAdapter are ready by the time the success
        // callback fills them.
        presenter.newxtjcgcbgetgcbsubdetail(mRelationId);
    }

    private void initAdapter() {
        // The adapter wraps the panel layout and list view found in initView, so it can only be
        // built after initView.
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
        // Widths are applied in order to the three cells each row gets in the success callback:
        // name, quantity and unit price.
        mItemWidthList.add(68);
        mItemWidthList.add(82);
    }

    private void title() {
        setLeft();
        setTitle("成本明细");
    }

    @Override
    public void newxtjcgcbgetgcbsubdetailSuccess(CkXiangmuHeSuanMingXiSpDetailBean bean) {
        // When the response carries no data, nothing on screen changes: the total label and the
        // table both keep their layout state.
        if (bean.getData() != null) {
            CkXiangmuHeSuanMingXiSpDetailBean.DataDTO mData = bean.getData();
            // The total is shown whenever data exists, while the table is set up only when there
            // is at least one cost entry.
            mTvJhhj.setText("成本合计：" + StringUtil.getBigDecimal(mData.getChengben_price()) + "元");
            if (mData.getChengben_info().size() > 0) {
                // Rows are appended to field lists that nothing in this class clears, so each
                // success callback adds to the rows that are already there.
                for (int i = 0; i < mData.getChengben_info().size(); i++) {
                    // Row labels get a leading zero only for the first nine entries. For example,
                    // i = 8 gives "09" and i = 9 gives "10".
                    if (i < 9) {
                        mColumnList.add("0" + (i + 1));
                    } else {
                        mColumnList.add("" + (i + 1));
                    }
                    CkXiangmuHeSuanMingXiSpDetailBean.DataDTO.ChengBeanInfo chengBenInfo = mData.getChengben_info().get(i);
                    List<String> strings = new ArrayList<>();
                    strings.add(StringUtil.checkStringBlank(chengBenInfo.getShebei_name()));
                    strings.add(StringUtil.checkStringBlank(chengBenInfo.getStartshuliang()));
                    strings.add("" + StringUtil.getBigDecimal(chengBenInfo.getDanjia()));
                    mContentList.add(strings);
                }
                // Traced: 14 cost entries give an initial position of 10, and 3 entries give 3.
                if (mData.getChengben_info().size() > 10) {
                    //设置初始化显示栏数
                    mAdapter.setInitPosition(10);
                } else {
                    mAdapter.setInitPosition(mData.getChengben_info().size());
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
                // The adapter is attached only after every list and size has been set on it.
                mPlRoot.setAdapter(mAdapter);
            }
        }
    }

    public class CustomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Swipe refresh is disabled above, so this handler only clears the spinner and fetches
            // nothing.
            mAdapter.getSwipeRefreshLayout().setRefreshing(false);
        }
    }
}
