/*
 * Shows XzbzzhModel entries by zhangben name in a bottom sheet and passes the index of the tapped
 * row to an OnClickSeltypeTextView listener. It reuses the dialog_bz_type and item_bz_type
 * layouts. The constructor inflates them, wires the cancel button and attaches an inner adapter
 * over the given list. Row taps leave the sheet open, so the listener decides whether to dismiss;
 * cancel closes it.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.XzbzzhModel;
import com.obvotra.jsyapp.utils.Utils;

import java.util.List;

public class BaozhangzhDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvCancel;
    private List<XzbzzhModel.DataBean> mBaozhangzhModelList;
    private OnClickSeltypeTextView mOnClickSeltypeTextView;
    RecyclerView rvTypebz;

    public BaozhangzhDialog(Context context, List<XzbzzhModel.DataBean> baozhangzhModelList) {
        super(context);
        mBaozhangzhModelList = baozhangzhModelList;
        mContext = context;
        // The list must be non-null before this runs, because the adapter created inside reads its
        // size.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bz_type, null);
        setContentView(view);
        // Clears the Material sheet container's background so that only dialog_bz_type's own
        // drawing shows.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        rvTypebz = (RecyclerView) findViewById(R.id.rv_bz_type);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        initRecycleView();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvTypebz.setLayoutManager(linearLayoutManager);
        BztypeDialogAdapter bztypeDialogAdapter = new BztypeDialogAdapter();
        rvTypebz.setAdapter(bztypeDialogAdapter);
    }

    @Override
    public void onClick(View v) {
        // Utils.isFastClick() gates the cancel tap; when it returns false, nothing happens.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    BaozhangzhDialog.this.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    private class BztypeDialogAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the same row layout as the type dialog, with attachToRoot false so that
            // RecyclerView adds the row.
            View bztypeItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bz_type, parent, false);
            return new BztypeDialogItemHolder(bztypeItem);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BztypeDialogItemHolder bztypeDialogItemHolder = (BztypeDialogItemHolder) holder;
            // The row shows getZhangben_name rather than a type name, although the holder field
            // keeps the shared naming.
            bztypeDialogItemHolder.tvBzYypeName.setText(mBaozhangzhModelList.get(position).getZhangben_name());
            // Set again on each bind, so a recycled holder reports its current position.
            bztypeDialogItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        // The listener receives the index into the constructor's list, such as 0
                        // for the first row; it must be set before any row is tapped.
                        mOnClickSeltypeTextView.SeltypeViewClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the size of the list passed in; an empty list gives no rows.
            return mBaozhangzhModelList.size();
        }

        class BztypeDialogItemHolder extends RecyclerView.ViewHolder {
            private TextView tvBzYypeName;

            public BztypeDialogItemHolder(@NonNull View itemView) {
                super(itemView);
                tvBzYypeName = itemView.findViewById(R.id.tv_bz_type_name);
            }
        }
    }

    public interface OnClickSeltypeTextView {
        /**
         * The int is a row index, not an account id.
         */
        void SeltypeViewClick(int id);
    }

    public void setOnClickSeltypeTextView(OnClickSeltypeTextView onClickSeltypeTextView) {
        mOnClickSeltypeTextView = onClickSeltypeTextView;
    }
}
