package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YingYongGridAdapter;
import com.obvotra.jsyapp.bean.YingYongModel;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet that shows YingYongModel entries in a five-column grid and reports the tapped
 * entry's app_alias to an OnClickSelShare listener. tv_cancel dismisses the sheet. The list is
 * loaded in the constructor, while the listener is set later with setOnClickSelShare and must be
 * in place before any entry is tapped. Item taps are not passed through Utils.isFastClick(), but
 * the cancel button is.
 */
public class FuwuDetailShareDialog extends BottomSheetDialog implements View.OnClickListener {
    private RecyclerView mRvList;
    List<YingYongModel> mShareList = new ArrayList<>();
    private YingYongGridAdapter mShareAdapter = null;
    private TextView mTvCancel;
    private Context mContext;
    private OnClickSelShare mOnClickSelShare;

    public FuwuDetailShareDialog(Context context, List<YingYongModel> shareList) {
        super(context);
        // Replaces the empty default list with the caller's list, which initRecycleView hands to
        // the adapter.
        this.mShareList = shareList;
        this.mContext = context;
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_share_fw, null));
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        mRvList = findViewById(R.id.rv_list);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        initRecycleView();
    }

    private void initRecycleView() {
        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mShareAdapter = new YingYongGridAdapter(getContext());
        mShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the entry from the adapter's data at the tapped position, so it matches
                // what setNewData loaded.
                YingYongModel selIem = mShareAdapter.getData().get(position);
                // The alias is passed through StringUtil.checkStringBlank before it reaches the
                // listener, and the sheet stays open.
                mOnClickSelShare.SelShareClick(StringUtil.checkStringBlank(selIem.getApp_alias()));
            }
        });
        mRvList.setAdapter(mShareAdapter);
        // Data is set after the adapter is attached, so the grid fills as soon as the sheet is
        // shown.
        mShareAdapter.setNewData(mShareList);
    }

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
            }
        }
    }

    public void setOnClickSelShare(OnClickSelShare onClickSelShare) {
        this.mOnClickSelShare = onClickSelShare;
    }

    public interface OnClickSelShare {
        void SelShareClick(String selAlias);
    }
}
