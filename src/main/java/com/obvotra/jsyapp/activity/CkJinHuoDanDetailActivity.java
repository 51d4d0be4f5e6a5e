/*
 * Shows one purchase order (titled 进货单) as a scrollable table with a fixed serial-number column
 * and a header row. initView binds the views and creates the presenter. initData then reads the
 * "ID" extra, builds the header labels and column widths, creates the panel adapter and asks the
 * presenter for the order detail. When the presenter calls newxtjcgetjinhuodetailSuccess, the
 * total is shown and each line item becomes one table row. The adapter is attached to the layout
 * only at that point, and only when there is at least one item.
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
import com.obvotra.jsyapp.bean.CkJinHuoDanDetailBean;
import com.obvotra.jsyapp.contract.CkJinHuoDanDetailContract;
import com.obvotra.jsyapp.presenter.CkJinHuoDanDetailPresenter;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import sysu.zyb.panellistlibrary.AbstractPanelListAdapter;
import sysu.zyb.panellistlibrary.PanelListLayout;

public class CkJinHuoDanDetailActivity extends BaseTitleActivity<CkJinHuoDanDetailContract.CkJinHuoDanDetailPresenter> implements CkJinHuoDanDetailContract.CkJinHuoDanDetailView<CkJinHuoDanDetailContract.CkJinHuoDanDetailPresenter> {

    private PanelListLayout mPlRoot;
    private AbstractPanelListAdapter mAdapter;
    /**
     * One inner list per line item, with cells in the same order as the headers in mRowList.
     */
    private List<List<String>> mContentList = new ArrayList<>();
    /**
     * Widths by column position, index-matched with mRowList; both hold four entries and must be
     * changed together.
     */
    private List<Integer> mItemWidthList = new ArrayList<>();
    private List<String> mRowList = new ArrayList<>();
    /**
     * Serial labels, one per line item, parallel to mContentList.
     */
    private List<String> mColumnList = new ArrayList<>();
    private TextView mTvJhhj;
    private String mRelationId = "";
    private ListView mLvContent;


    /**
     * Passes the order id under the "ID" key that initData reads back, using request code 1.
     */
    public static void startInstance(Activity activity, String relationId) {
        Intent intent = new Intent(activity, CkJinHuoDanDetailActivity.class);
        intent.putExtra("ID", relationId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initView() {
        mTvJhhj = (TextView) findViewById(R.id.tv_jhhj);
        mPlRoot = (PanelListLayout) findViewById(R.id.pl_root);
        mLvContent = (ListView) findViewById(R.id.lv_content);
        mLvContent.setChoiceMode(ListView.CHOICE_MODE_NONE);
        presenter = new CkJinHuoDanDetailPresenter(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_detail_jinhuodan_ck;
    }

    @Override
    public void initData() {
        mRelationId = StringUtil.checkStringBlank(getIntent().getStringExtra("ID"));
        title();
        // Headers and widths are filled here, before the request, so they are ready when the
        // success callback hands them to the adapter.
        initRowDataList();
        initItemWidthList();
        initAdapter();
        // presenter is assigned in initView, so initView must have run before this call.
        presenter.newxtjcgetjinhuodetail(mRelationId);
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
        // Four headers: product name, quantity, unit price, supplier; each row built in the
        // success callback has four cells in this same order.
        mRowList.add("商品名称");
        mRowList.add("数量");
        mRowList.add("单价");
        mRowList.add("供货单位");
    }

    private void initItemWidthList() {
        // Widths for name, quantity, unit price and supplier, in that order: 160, 53, 70, 70.
        mItemWidthList.add(160);
        mItemWidthList.add(53);
        mItemWidthList.add(70);
        mItemWidthList.add(70);
    }

    private void title() {
        setLeft();
        setTitle("进货单");
    }

    @Override
    public void newxtjcgetjinhuodetailSuccess(CkJinHuoDanDetailBean bean) {
        // With no data, nothing on the screen changes and the table never receives an adapter.
        if (bean.getData() != null) {
            CkJinHuoDanDetailBean.DataDTO dataDTO = bean.getData();
            mTvJhhj.setText("进货合计：" + StringUtil.getBigDecimal(dataDTO.getPrice_total()) + "元");
            // With an empty item list the total is still shown, but the table is not attached.
            if (dataDTO.getRuku_info().size() > 0) {
                for (int i = 0; i < dataDTO.getRuku_info().size(); i++) {
                    // Zero-pads the 1-based label: i=0 gives "01", i=8 gives "09", i=9 gives "10",
                    // so labels stay two digits up to 99 items.
                    if (i < 9) {
                        mColumnList.add("0" + (i + 1));
                    } else {
                        mColumnList.add((i + 1) + "");
                    }
                    CkJinHuoDanDetailBean.DataDTO.RukuInfoDTO rukuInfoDTO = dataDTO.getRuku_info().get(i);
                    List<String> strings = new ArrayList<>();
                    strings.add(StringUtil.checkStringBlank(rukuInfoDTO.getGoods_name()));
                    strings.add(StringUtil.checkStringBlank(rukuInfoDTO.getRuku_shuliang()));
                    // The price goes through getBigDecimal and is concatenated with "" to turn it
                    // into a String cell.
                    strings.add("" + StringUtil.getBigDecimal(rukuInfoDTO.getDanjia()));
                    strings.add(StringUtil.checkStringBlank(rukuInfoDTO.getGonghuo_danweiname()));
                    mContentList.add(strings);
                }
                // The initial position is capped at 10: 25 items pass 10, 4 items pass 4.
                if (dataDTO.getRuku_info().size() > 10) {
                    mAdapter.setInitPosition(10);
                } else {
                    mAdapter.setInitPosition(dataDTO.getRuku_info().size());
                }
                // Every setting is applied to the adapter before setAdapter below hands it to the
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
     * Swipe refresh is disabled above; if a refresh still fires, this only stops the spinner and
     * reloads nothing.
     */
    public class CustomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            mAdapter.getSwipeRefreshLayout().setRefreshing(false);
        }

    }

}
