/*
 * Shows a titled dialog listing HfwHuiyuankaTypeBean items in a vertical RecyclerView and passes
 * the tapped item to the OnChooseListener given at construction. The constructor only stores the
 * title, list and listener. Views are looked up and filled in onCreate, so the list shown is
 * whatever the caller passed. Tapping an item leaves the dialog open, so closing it is up to the
 * listener.
 */
package com.obvotra.jsyapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.DialogRvChooseAdapter;
import com.obvotra.jsyapp.bean.HfwHuiyuankaTypeBean;

import java.util.ArrayList;
import java.util.List;

public class AlertChooseRvDialog extends Dialog {


    private Context mContext;
    private String mTitle;
    private RecyclerView rv;

    private DialogRvChooseAdapter mAdapter;
    private TextView tvTitleDialog;

    private OnChooseListener mOnChooseListener;
    private List<HfwHuiyuankaTypeBean> list = new ArrayList<>();

    public AlertChooseRvDialog(Context context, String title, int themeResId, List<HfwHuiyuankaTypeBean> data, OnChooseListener onChooseListener) {
        super(context, themeResId);
        mContext = context;
        mTitle = title;
        // Replaces the empty default with the caller's list reference, which initData later hands
        // to the adapter.
        list = data;
        mOnChooseListener = onChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rv_choose);
        // Unlike AlertDialog, a touch outside this dialog cancels it.
        setCanceledOnTouchOutside(true);
        initView();
        // initData must run after initView because it writes into rv and tvTitleDialog, which stay
        // null until initView looks them up.
        initData();

    }

    private void initView() {
        rv = findViewById(R.id.rv);
        tvTitleDialog = findViewById(R.id.tv_title_dialog);
    }

    private void initData() {
        tvTitleDialog.setText(mTitle);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DialogRvChooseAdapter(mContext, new DialogRvChooseAdapter.OnItemListener() {
            @Override
            public void onItemClick(HfwHuiyuankaTypeBean item) {
                // The listener is called with no null check, so the constructor must receive a
                // non-null listener.
                mOnChooseListener.onChooseClick(item);
            }
        });
        rv.setAdapter(mAdapter);
        mAdapter.newsItems(list);
    }


    public interface OnChooseListener {
        void onChooseClick(HfwHuiyuankaTypeBean item);
    }

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after super.show() so that they apply to the window
        // being shown: full screen width, and height wrapping the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
