/*
 * Bottom sheet that lists map entries built on a Viewable's target activity, with outside touches
 * disabled. Tapping an item reports its type string with code 1 and leaves the sheet open. The
 * close button dismisses the sheet and reports "" with code 0, so the listener can tell the two
 * cases apart by the int.
 */
package com.obvotra.jsyapp.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.LanYaDialogAdapter;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.utils.Utils;

import java.util.List;
import java.util.Map;

public class LanYaDialog extends BottomSheetDialog {
    /**
     * The inflater, adapter and layout manager are all built from viewable.getTargetActivity(),
     * the same context the sheet itself is created with.
     */
    private Viewable viewable;

    public LanYaDialog(Viewable viewable, OnChooseClickListener onChooseClickListener) {
        super(viewable.getTargetActivity());
        this.viewable = viewable;
        this.onChooseClickListener = onChooseClickListener;
        initView();
    }

    private LanYaDialogAdapter lanYaDialogAdapter;
    private RecyclerView mRvList;
    private OnChooseClickListener onChooseClickListener;
    private TextView mTvClose;

    /**
     * Passes the list straight to the adapter's newsItems; the adapter exists from the constructor
     * onward.
     */
    public void setmData(List<Map<String, String>> mData) {
        lanYaDialogAdapter.newsItems(mData);
    }


    private void initView() {
        setContentView(LayoutInflater
                .from(viewable.getTargetActivity())
                .inflate(R.layout.dialog_lanya, null));
        mTvClose = findViewById(R.id.tv_close);
        mRvList = findViewById(R.id.rv_list);
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // Without outside-touch cancel, the sheet's exits are the close button or code that
        // dismisses it.
        setCanceledOnTouchOutside(false);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {

                    dismiss();
                    onChooseClickListener.onChooseClick("", 0);
                }
            }
        });
        lanYaDialogAdapter = new LanYaDialogAdapter(viewable.getTargetActivity(), new LanYaDialogAdapter.OnItemListener() {
            @Override
            public void onItemClick(String type) {
                onChooseClickListener.onChooseClick(type, 1);
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(viewable.getTargetActivity()));
        mRvList.setAdapter(lanYaDialogAdapter);
    }

    public interface OnChooseClickListener {
        void onChooseClick(String type, int item);
    }

}
