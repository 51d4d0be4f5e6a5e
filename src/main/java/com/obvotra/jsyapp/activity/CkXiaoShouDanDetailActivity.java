/*
 * Shows one sales order (titled 销售单) as a table with a fixed serial-number column and three
 * content columns. It reuses the purchase-order layout, including tv_jhhj for the total. initView
 * binds the views and creates the presenter. initData reads the "ID" extra, builds headers and
 * widths, creates the panel adapter and requests the detail. newxtjcgetchuhuodetailSuccess turns
 * each chuku_info item into a row and attaches the adapter only when at least one item exists.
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
import com.obvotra.jsyapp.bean.CkXiaoShouDanDetailBean;
import com.obvotra.jsyapp.contract.CkXiaoShouDanDetailContract;
import com.obvotra.jsyapp.presenter.CkXiaoShouDanDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import sysu.zyb.panellistlibrary.AbstractPanelListAdapter;
import sysu.zyb.panellistlibrary.PanelListLayout;

public class CkXiaoShouDanDetailActivity extends BaseTitleActivity<CkXiaoShouDanDetailContract.CkXiaoShouDanDetailPresenter> implements CkXiaoShouDanDetailContract.CkXiaoShouDanDetailView<CkXiaoShouDanDetailContract.CkXiaoShouDanDetailPresenter> {

    private PanelListLayout mPlRoot;
    private AbstractPanelListAdapter mAdapter;
    /**
     * One inner list per item, with cells in the same order as mRowList.
     */
    private List<List<String>> mContentList = new ArrayList<>();
    /**
     * Index-matched with mRowList; both hold three entries.
     */
    private List<Integer> mItemWidthList = new ArrayList<>();
    private List<String> mRowList = new ArrayList<>();
    /**
     * Serial labels, one per item, parallel to mContentList.
     */
    private List<String> mColumnList = new ArrayList<>();
    private TextView mTvJhhj;
    private String mRelationId = "";
    private ListView mLvContent;

    /**
     * Passes the order id under "ID" with request code 1; initData reads it back.
     */
    public static void startInstance(Activity activity, String relationId) {
        Intent intent = new Intent(activity, CkXiaoShouDanDetailActivity.class);
        intent.putExtra("ID", relationId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView() {
        mTvJhhj = (TextView) findViewById(R.id.tv_jhhj);
        mPlRoot = (PanelListLayout) findViewById(R.id.pl_root);
        mLvContent = (ListView) findViewById(R.id.lv_content);
        mLvContent.setChoiceMode(ListView.CHOICE_MODE_NONE);
        presenter = new CkXiaoShouDanDetailPresenter(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_detail_jinhuodan_ck;
    }

    @Override
    public void initData() {
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        title();
        initRowDataList();
        initItemWidthList();
        initAdapter();
        // presenter is assigned in initView, so initView must have run before this call.
        presenter.newxtjcgetchuhuodetail(mRelationId);
    }

    private void initAdapter() {
        mAdapter = new AbstractPanelListAdapter(this, mPlRoot, mLvContent) {
            @Override
            protected BaseAdapter getContentAdapter() {
                return null;
            }
        };
    }

    private void initRowDataList() {
        // Three headers: product name, quantity, unit price; each row built in the callback has
        // these three cells in this order.
        mRowList.add("商品名称");
        mRowList.add("数量");
        mRowList.add("单价");
    }

    private void initItemWidthList() {
        // Column widths by position: 160, 68, 70.
        mItemWidthList.add(160);
        mItemWidthList.add(68);
        mItemWidthList.add(70);
    }

    private void title() {
        setLeft();
        setTitle("销售单");
    }

    @Override
    public void newxtjcgetchuhuodetailSuccess(CkXiaoShouDanDetailBean bean) {
        // With no data, nothing changes and the table never receives an adapter.
        if (bean.getData() != null) {
            CkXiaoShouDanDetailBean.DataDTO dataDTO = bean.getData();
            mTvJhhj.setText("销售合计：" + StringUtil.getBigDecimal(dataDTO.getPrice_total()) + "元");
            // With an empty item list the total is shown, but the table is not attached.
            if (dataDTO.getChuku_info().size() > 0) {
                for (int i = 0; i < dataDTO.getChuku_info().size(); i++) {
                    // Zero-pads the 1-based label: i=0 gives "01", i=8 gives "09", i=9 gives "10".
                    if (i < 9) {
                        mColumnList.add("0" + (i + 1));
                    } else {
                        mColumnList.add((i + 1) + "");
                    }
                    CkXiaoShouDanDetailBean.DataDTO.ChukuInfoDTO rukuInfoDTO = dataDTO.getChuku_info().get(i);
                    List<String> strings = new ArrayList<>();
                    strings.add(StringUtil.checkStringBlank(rukuInfoDTO.getGoods_name()));
                    strings.add(StringUtil.checkStringBlank(rukuInfoDTO.getChuku_shuliang()));
                    // The price goes through getBigDecimal and is concatenated with "" to make a
                    // String cell.
                    strings.add("" + StringUtil.getBigDecimal(rukuInfoDTO.getDanjia()));
                    mContentList.add(strings);
                }
                // The initial position is capped at 10: 15 items pass 10, 6 items pass 6.
                if (dataDTO.getChuku_info().size() > 10) {
                    mAdapter.setInitPosition(10);
                } else {
                    mAdapter.setInitPosition(dataDTO.getChuku_info().size());
                }
                // All settings are applied before setAdapter below attaches the adapter to the
                // layout.
                mAdapter.setSwipeRefreshEnabled(false);
                mAdapter.setRowDataList(mRowList);
                mAdapter.setColumnDataList(mColumnList);
                mAdapter.setTitle("序号");
                mAdapter.setTitleHeight(45);
                mAdapter.setOnRefreshListener(new CustomRefreshListener());
                mAdapter.setContentDataList(mContentList);
                mAdapter.setItemWidthList(mItemWidthList);
                mAdapter.setItemHeight(45);
                mPlRoot.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Swipe refresh is disabled above; a refresh that still fires only stops the spinner and
     * reloads nothing.
     */
    public class CustomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            mAdapter.getSwipeRefreshLayout().setRefreshing(false);
        }

    }
}
