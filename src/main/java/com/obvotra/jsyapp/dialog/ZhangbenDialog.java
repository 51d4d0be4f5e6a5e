/*
 * Bottom-sheet list of account books. Each row shows getZhangben_name of one ZhanghuModel.DataBean
 * from the list passed to the constructor. Tapping a row reports its position to the
 * OnClickSeltypeTextView set through setOnClickSeltypeTextView. Only the cancel button dismisses
 * the dialog, so a row tap leaves it open for the caller to handle.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.ZhanghuModel;
import com.obvotra.jsyapp.utils.Utils;

import java.util.List;

public class ZhangbenDialog extends BottomSheetDialog implements View.OnClickListener {
    RecyclerView rvTypebz;
    private Context mContext;
    private OnClickSeltypeTextView mOnClickSeltypeTextView;
    /**
     * Held by reference rather than copied; getItemCount and onBindViewHolder read it directly, so
     * it must be non-null.
     */
    private List<ZhanghuModel.DataBean> mBaozhangtypeModelList;

    public ZhangbenDialog(Context context,List<ZhanghuModel.DataBean> baozhangtypeModelList) {
        super(context);
        mBaozhangtypeModelList = baozhangtypeModelList;
        this.mContext =  context;
        initView();
    }
    private void initView() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_bz_type, null));
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        rvTypebz = (RecyclerView) findViewById(R.id.rv_bz_type);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        initRecycleView();
    }
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTypebz.setLayoutManager(layoutManager);
        // The adapter is a local variable because it reads the outer list directly, so no data is
        // passed to it.
        ZbtypeDialogAdapter dialogAdapter = new ZbtypeDialogAdapter();
        rvTypebz.setAdapter(dialogAdapter);
    }

    @Override
    public void onClick(View v) {
        //取消
        if (Utils.isFastClick() && v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
    private class ZbtypeDialogAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bz_type, parent, false);
            return new BztypeDialogItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            BztypeDialogItemHolder typeDialogItemHolder = (BztypeDialogItemHolder) holder;
            // Row text is getZhangben_name of the item at this row's position.
            typeDialogItemHolder.tvBzYypeName.setText(mBaozhangtypeModelList.get(position).getZhangben_name());
            typeDialogItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        // Sends the position captured when the row was bound; the listener must be
                        // set before any row is tapped.
                        mOnClickSeltypeTextView.SeltypeViewClick(position);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // Row count follows the list size, so an empty list shows no rows.
            return mBaozhangtypeModelList.size();
        }

        class BztypeDialogItemHolder extends RecyclerView.ViewHolder {
            private TextView tvBzYypeName;

            public BztypeDialogItemHolder(View itemView) {
                super(itemView);
                tvBzYypeName = (TextView) itemView.findViewById(R.id.tv_bz_type_name);
            }
        }

    }
    public void setOnClickSeltypeTextView(OnClickSeltypeTextView onClickSeltypeTextView) {
        mOnClickSeltypeTextView = onClickSeltypeTextView;
    }

    public interface OnClickSeltypeTextView{
        void SeltypeViewClick(int poistion);
    }
}
