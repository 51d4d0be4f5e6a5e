/*
 * Bottom-sheet list of models. The adapter reports each tapped item's name and device id, and the
 * dialog keeps only the latest pair. The sure button passes that pair to the OnChooseClickListener
 * given at construction. Close dismisses the dialog; sure leaves it open.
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
import com.obvotra.jsyapp.adapter.XingHaoDialogAdapter;
import com.obvotra.jsyapp.bean.SerialListModel;
import com.obvotra.jsyapp.utils.Utils;

import java.util.List;

public class XIngHaoDialog extends BottomSheetDialog{
    private TextView mTvClose;
    private TextView mTvSure;
    private RecyclerView mRvList;
    private Context mContext;
    private XingHaoDialogAdapter xingHaoDialogAdapter;
    /**
     * Last picked model name and device id; both stay empty until an item is tapped, and sure
     * sends them as they are.
     */
    private String xhName = "";
    private String device_id = "";

    private OnChooseClickListener onChooseClickListener;
    public XIngHaoDialog(Context context,OnChooseClickListener onChooseClickListener) {
        super(context);
        this.mContext = context;
        this.onChooseClickListener = onChooseClickListener;
        initView();
    }

    /**
     * Forwards the list and the name to the adapter's newsItems; the adapter is built in initView,
     * so this can be called any time after construction.
     */
    public void setmData(List<SerialListModel.DataBean> mData,String XhName){
        xingHaoDialogAdapter.newsItems(mData,XhName);
    }
    private void initView() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_xinghao, null));
        mTvClose = (TextView) findViewById(R.id.tv_close);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        // Clears the bottom-sheet container background so that the layout's own background shows.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        xingHaoDialogAdapter = new XingHaoDialogAdapter(mContext, new XingHaoDialogAdapter.OnItemListener() {
            @Override
            public void onItemClick(String xhName, String device_id) {
                XIngHaoDialog.this.xhName = xhName;
                XIngHaoDialog.this.device_id = device_id;
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()){
                    // Sends the current selection even if no item was ever picked, in which case
                    // both strings are empty.
                    onChooseClickListener.onChooseClick(xhName,device_id);
                }
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(xingHaoDialogAdapter);

    }
    public interface OnChooseClickListener{
        void onChooseClick(String xhName, String device_id);
    }
}
