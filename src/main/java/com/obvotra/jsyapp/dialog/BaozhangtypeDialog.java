/*
 * Lists BaozhangtypeModel entries by type name in a bottom sheet and reports the tapped row's
 * position to an OnClickSeltypeTextView listener. The constructor inflates the layout, binds the
 * cancel button and attaches an inner adapter that reads the list passed in. That list must be
 * non-null, and the listener must be set before any row is tapped. Selecting a row does not close
 * the sheet; only cancel dismisses it.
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
import com.obvotra.jsyapp.bean.BaozhangtypeModel;
import com.obvotra.jsyapp.utils.Utils;

import java.util.List;

public class BaozhangtypeDialog extends BottomSheetDialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvCancel;
    private ChoosePaiSheDialog choosePaiSheDialog;
    private List<BaozhangtypeModel.DataBean> mBaozhangtypeModelList;
    private OnClickSeltypeTextView mOnClickSeltypeTextView;
    RecyclerView rvTypebz;

    public BaozhangtypeDialog(Context context, List<BaozhangtypeModel.DataBean> baozhangtypeModelList) {
        super(context);
        mBaozhangtypeModelList = baozhangtypeModelList;
        mContext = context;
        // Builds the content during construction, so the sheet is ready to show as soon as it is
        // created.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bz_type, null);
        setContentView(view);
        // design_bottom_sheet is the Material sheet container; clearing its background leaves only
        // the inflated layout's own drawing visible.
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
        // Taps go through only when Utils.isFastClick() returns true; any other tap is dropped.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    BaozhangtypeDialog.this.dismiss();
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
            // Inflating against parent with attachToRoot false keeps the row's layout params and
            // lets RecyclerView attach the row itself.
            View bztypeItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bz_type, parent, false);
            return new BztypeDialogItemHolder(bztypeItem);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BztypeDialogItemHolder bztypeDialogItemHolder = (BztypeDialogItemHolder) holder;
            bztypeDialogItemHolder.tvBzYypeName.setText(mBaozhangtypeModelList.get(position).getType_name());
            // Every bind sets a new listener, replacing the one left from the holder's previous
            // position.
            bztypeDialogItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        // Reports the adapter position, which indexes the list given to the
                        // constructor; tapping the third row, for example, passes 2.
                        mOnClickSeltypeTextView.SeltypeViewClick(position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed in, so an empty list shows no rows.
            return mBaozhangtypeModelList.size();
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
         * Receives the zero-based row position, not an id taken from the model.
         */
        void SeltypeViewClick(int id);
    }

    public void setOnClickSeltypeTextView(OnClickSeltypeTextView onClickSeltypeTextView) {
        mOnClickSeltypeTextView = onClickSeltypeTextView;
    }
}
