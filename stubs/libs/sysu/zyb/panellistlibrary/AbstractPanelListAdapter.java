// Stand-in for panellistlibrary (sysu.zyb.panellistlibrary.AbstractPanelListAdapter): lays out a
// table in the PanelListLayout: the title in the corner, the row header (column names) along the
// top, the column header (one label per row) down the left, and the content rows (from
// getContentAdapter(), or else from the content data list) in the given ListView. The whole table
// scrolls sideways; it sits in a SwipeRefreshLayout.
package sysu.zyb.panellistlibrary;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPanelListAdapter {
    private static final int DEFAULT_WIDTH_DP = 80;
    private static final int COLUMN_HEADER_WIDTH_DP = 50;

    private final Context context;
    private final PanelListLayout panelList;
    private final ListView contentList;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private String title = "";
    private int titleHeight = 40;
    private int itemHeight = 40;
    private List<String> rowDataList = new ArrayList<>();
    private List<String> columnDataList = new ArrayList<>();
    private List<List<String>> contentDataList = new ArrayList<>();
    private List<Integer> itemWidthList = new ArrayList<>();

    public AbstractPanelListAdapter(Context context, PanelListLayout panelList, ListView contentList) {
        this.context = context;
        this.panelList = panelList;
        this.contentList = contentList;
        swipeRefreshLayout = new SwipeRefreshLayout(context);
    }

    /** The content rows' adapter; null: rows built from the content data list. */
    protected abstract BaseAdapter getContentAdapter();

    /** How many rows are shown at first: the list shows them all. */
    public void setInitPosition(int initPosition) {
    }

    public void setSwipeRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /** The row header: one name per content column. */
    public void setRowDataList(List<String> rowDataList) {
        this.rowDataList = rowDataList;
    }

    /** The column header: one label per content row. */
    public void setColumnDataList(List<String> columnDataList) {
        this.columnDataList = columnDataList;
    }

    public void setContentDataList(List<List<String>> contentDataList) {
        this.contentDataList = contentDataList;
    }

    /** Width of each content column, in dp. */
    public void setItemWidthList(List<Integer> itemWidthList) {
        this.itemWidthList = itemWidthList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Height of the title and the row header, in dp. */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    /** Height of each content row, in dp. */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    void layOut() {
        int columns = Math.max(rowDataList.size(), itemWidthList.size());
        int width = dp(COLUMN_HEADER_WIDTH_DP);
        for (int i = 0; i < columns; i++) {
            width += dp(columnWidth(i));
        }
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        List<String> header = new ArrayList<>();
        header.add(title);
        header.addAll(rowDataList);
        table.addView(row(header, titleHeight));
        if (contentList.getParent() != null) {
            ((ViewGroup) contentList.getParent()).removeView(contentList);
        }
        table.addView(contentList, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseAdapter adapter = getContentAdapter();
        contentList.setAdapter(adapter != null ? adapter : new RowAdapter());
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (swipeRefreshLayout.getParent() == null) {
            panelList.addView(swipeRefreshLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        swipeRefreshLayout.removeAllViews();
        swipeRefreshLayout.addView(scroll);
    }

    private int columnWidth(int column) {
        if (column < itemWidthList.size()) {
            return itemWidthList.get(column);
        }
        return itemWidthList.isEmpty() ? DEFAULT_WIDTH_DP : itemWidthList.get(itemWidthList.size() - 1);
    }

    /** A row: the first cell in the column-header width, then one cell per column. */
    private LinearLayout row(List<String> cells, int heightDp) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = new TextView(context);
            cell.setText(cells.get(i));
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            cell.setSingleLine(true);
            row.addView(cell, new LinearLayout.LayoutParams(dp(i == 0 ? COLUMN_HEADER_WIDTH_DP : columnWidth(i - 1)), dp(heightDp)));
        }
        return row;
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Content rows from the content data list, each led by its column-header label. */
    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contentDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return contentDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            List<String> cells = new ArrayList<>();
            cells.add(position < columnDataList.size() ? columnDataList.get(position) : "");
            cells.addAll(contentDataList.get(position));
            return row(cells, itemHeight);
        }
    }
}
