/*
 * Bottom sheet that lists entries in a RecyclerView. Tapping an entry in the adapter records its
 * name and device id in two fields. The sure button passes the last recorded pair to the listener
 * given at construction and leaves the sheet open. The close button dismisses the sheet without
 * calling the listener.
 */
package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.FoodsCateDialogAdapter;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.utils.Utils;

import java.util.List;

public class FoodsCateDialog extends BottomSheetDialog {
    private Context mContext;
    /**
     * Both fields start as empty strings, so pressing sure before any entry is tapped reports ""
     * and "".
     */
    private String xhName = "";
    private String device_id = "";

    public FoodsCateDialog(Context context, OnChooseClickListener onChooseClickListener) {
        super(context);
        mContext = context;
        this.onChooseClickListener = onChooseClickListener;
        initView();
    }

    private FoodsCateDialogAdapter foodsCateAdapter;
    private RecyclerView mRvList;
    private OnChooseClickListener onChooseClickListener;
    private TextView mTvClose, mTvSure;

    /**
     * Hands the list and id to the adapter's newsItems. The adapter is built in initView from the
     * constructor, so this can be called right after construction.
     */
    public void setmData(List<FoodsCateModel.DataBean> mData, String id) {
        foodsCateAdapter.newsItems(mData, id);
    }


    private void initView() {
        setContentView(LayoutInflater
                .from(mContext)
                .inflate(R.layout.dialog_xinghao, null));
        mTvClose = findViewById(R.id.tv_close);
        mTvSure = findViewById(R.id.tv_sure);
        mRvList = findViewById(R.id.rv_list);
        // Makes the material sheet container transparent so the inflated layout's own background
        // is what shows.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    dismiss();

                }
            }
        });

        // Each item tap overwrites the stored pair, so only the latest tap reaches the listener.
        foodsCateAdapter = new FoodsCateDialogAdapter(mContext, new FoodsCateDialogAdapter.OnItemListener() {
            @Override
            public void onItemClick(String xhName, String device_id) {
                FoodsCateDialog.this.xhName = xhName;
                FoodsCateDialog.this.device_id = device_id;
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    onChooseClickListener.onChooseClick(xhName, device_id);

                }
            }
        });


        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(foodsCateAdapter);
    }

    public interface OnChooseClickListener {
        void onChooseClick(String xhName, String device_id);
    }

}
