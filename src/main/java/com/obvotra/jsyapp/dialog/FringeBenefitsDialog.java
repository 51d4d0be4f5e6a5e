package com.obvotra.jsyapp.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.FringeBenefitsGridAdapter;
import com.obvotra.jsyapp.bean.HFWRecruitBeforActionModel;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.List;

/**
 * A bottom sheet that shows TagsBean items in a three-column grid. Submit hands the adapter's
 * whole item list to the OnChooseClickListener, and the close icon clears every is_select flag
 * before dismissing. The adapter is created inside initView, which the constructor calls, so
 * setData can be used any time after construction. Submit does not dismiss the sheet.
 */
public class FringeBenefitsDialog extends BottomSheetDialog {
    private Context mContext;
    private ImageView mIvClose;
    private RecyclerView mRvGrid;
    private TextView mTvSubmit;
    private OnChooseClickListener onChooseClickListener;
    private FringeBenefitsGridAdapter mAdapter;
    private String sel_name = "";
    private String sel_id = "";

    public FringeBenefitsDialog(Context context, OnChooseClickListener onChooseClickListener) {
        super(context);
        this.mContext = context;
        this.onChooseClickListener = onChooseClickListener;
        initView();
    }

    public void setData(List<HFWRecruitBeforActionModel.DataBean.TagsBean> tagsBeanList) {
        // Replaces the grid's items with the given tags. Their is_select flags are what the grid
        // and Submit work with.
        mAdapter.newsItems(tagsBeanList);
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_fringe_benefits, null);
        setContentView(contentView);
        mIvClose = findViewById(R.id.iv_close);
        mRvGrid = findViewById(R.id.rv_grid);
        mTvSubmit = findViewById(R.id.tv_submit);
        // Makes the Material bottom-sheet container transparent so that the inflated layout
        // supplies the visible background.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);



        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // Resets each selected flag on the adapter's items before closing, so closing
                    // throws away the choices made since opening rather than keeping them.
                    for (HFWRecruitBeforActionModel.DataBean.TagsBean tagsBean : mAdapter.getData()) {
                        if(tagsBean.isIs_select()){
                            tagsBean.setIs_select(false);
                        }
                    }

                    dismiss();
                }

            }
        });

        // The click listeners above read mAdapter only when clicked, so creating the adapter after
        // attaching them is fine.
        mAdapter = new FringeBenefitsGridAdapter(mContext);
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    // Passes the full item list, not only the chosen ones, so the listener must
                    // check is_select to find the picked tags.
                    onChooseClickListener.onChooseClick(mContext, mAdapter.getData());
                }

            }
        });

        mRvGrid.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The span count 3 matches the GridLayoutManager. The 8 dp gap is converted to pixels with
        // DensityUtil.dip2px before it is given to the decoration.
        mRvGrid.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 8), false));
        mRvGrid.setAdapter(mAdapter);
    }


    public interface OnChooseClickListener {
        void onChooseClick(Context context, List<HFWRecruitBeforActionModel.DataBean.TagsBean> selList);
    }
}
