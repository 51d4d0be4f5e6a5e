/*
 * Shows a bottom sheet listing the people already chosen for overtime, with a count header, a
 * scrolling list and a confirm button. The caller's list is kept by reference, and the inner
 * adapter binds rows from it and removes entries from it, so deleting in the sheet changes that
 * same list. Construction inflates the layout, finds the views and sets up the adapter, then posts
 * a pass that sizes the list from its first row. Confirm hands the possibly shortened list to the
 * listener given through setOnClickSure.
 */
package com.obvotra.jsyapp.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.RoundCornerImageView;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.List;

/**
 * 已选申请加班人底部筛选
 */
public class SelSqrJiaBanRenBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener {

    private ConstraintLayout clDialog;
    private TextView tvSelNumYiSelJbr;
    private TextView tvSureYiSelJbr;
    private View v1;


    private RecyclerView rvSureYiSelJbr;


    /**
     * The caller's list of selected users, shared without copying. Rows are bound from it by index
     * and the row delete button removes from it, so its size is at once the row count, the header
     * number and what confirm returns.
     */
    private List<SqrJiabanListModel.DataDTO.UserListDTO> mSqrJiabanListModel ;
    private Context mContext;//上下文环境

    public SelSqrJiaBanRenBottomSheetDialog(Context context, List<SqrJiabanListModel.DataDTO.UserListDTO> sqrJiabanListModel) {
        super(context);
        this.mSqrJiabanListModel = sqrJiabanListModel;
        this.mContext = context;
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_jiaban_yi_sel, null));

        //将dialog的背景设为类似透明的
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        clDialog = findViewById(R.id.cl_dialog);
        tvSelNumYiSelJbr = findViewById(R.id.tv_sel_num_yi_sel_jbr);
        tvSureYiSelJbr= findViewById(R.id.tv_sure_yi_sel_jbr);
        v1= findViewById(R.id.v1);

        rvSureYiSelJbr= findViewById(R.id.rv_sure_yi_sel_jbr);


        int i = DensityUtil.getScreenHeight(mContext);//手机屏幕高
        int sheight = DensityUtil.getStatusBarHeight(mContext);//状态栏高

        // Integer division runs before the multiply, so the remainder of height / 3 is dropped.
        // For example, a screen of 2341 px with a 90 px status bar gives 2341 / 3 = 780, then 780
        // * 2 = 1560, then 1560 - 90 = 1470.
        int dialogHeight = i / 3 * 2 - sheight;//屏幕高的2/3减去状态栏高

        // A minimum height keeps the sheet tall even with few or no rows. editRvHeight later
        // replaces the layout params, but this minimum still applies.
        rvSureYiSelJbr.setMinimumHeight(dialogHeight);

        tvSureYiSelJbr.setOnClickListener(this);


        initRecycleView();


        // The count is written once here from the starting size, and each row delete writes it
        // again.
        tvSelNumYiSelJbr.setText("已选择"+mSqrJiabanListModel.size()+"人");

        // Runs once the list has been laid out, so its width is known when the first row is measured.
        rvSureYiSelJbr.post(this::editRvHeight);
        


    }

    /**
     * 思路：获取第一个item的高度，测量一下，设置6个的高度，即可实现有6个item高固定，超过6个， 上下拉动
     */
    void editRvHeight(){
        // Builds a throwaway holder for position 0, binds it and measures it. It then sets the
        // list height to six rows, so up to six rows show and any more scroll. For example, a 150
        // px row gives 900 px. With no rows nothing changes and only the minimum height applies.
        RecyclerView.Adapter adapter = rvSureYiSelJbr.getAdapter();
            if (adapter.getItemCount() > 0)
            {
                //获得第一个item的类型
                int viewType = adapter.getItemViewType(0);
                //获得viewHolder
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(rvSureYiSelJbr, viewType);
                //绑定第一个item的数据
                adapter.onBindViewHolder(viewHolder, 0);
                //测量获得控件宽高
                viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rvSureYiSelJbr.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.UNSPECIFIED));
                //给控件大小布局处理
                viewHolder.itemView.layout(1, 1, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                //开启控件绘图缓存
                viewHolder.itemView.setDrawingCacheEnabled(true);
                viewHolder.itemView.buildDrawingCache();
                //得到控件高度
                int measuredHeight = viewHolder.itemView.getMeasuredHeight();

                // These LinearLayout params replace whatever params the list had, keeping full
                // width and fixing the height to six rows.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight * 6);

                rvSureYiSelJbr.setLayoutParams(layoutParams);


        }
    }
    /**
     * rv
     */
    private void initRecycleView() {

        // 初始化 LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());


        // 设置 RecyclerView 布局
        rvSureYiSelJbr.setLayoutManager(linearLayoutManager);
        // The adapter is an inner class, so it reads and changes mSqrJiabanListModel and the
        // header view of this dialog directly.
        SelSqrJiaBanRenBottomSheetDialogAdapter mDeptAdapter = new SelSqrJiaBanRenBottomSheetDialogAdapter();
        rvSureYiSelJbr.setAdapter(mDeptAdapter);
    }

    @Override
    public void onClick(View view) {

        // The tap is acted on only when Utils.isFastClick() returns true.
        if (Utils.isFastClick()){

            switch (view.getId()) {
                case R.id.tv_sure_yi_sel_jbr://确认
                    // Passes the same list instance, including any rows deleted in the sheet. The
                    // dialog does not dismiss itself here.
                    mOnClickSure.SureClick(mSqrJiabanListModel);
                    break;

            }
        }


    }

    public interface OnClickSure {
        void SureClick(List<SqrJiabanListModel.DataDTO.UserListDTO> mDeptClickList);


    }

    private SelSqrJiaBanRenBottomSheetDialog.OnClickSure mOnClickSure;

    public void setOnClickSure(SelSqrJiaBanRenBottomSheetDialog.OnClickSure onClickSure) {
        this.mOnClickSure = onClickSure;
    }



    /**
     * 定义 适配器
     */
    private class SelSqrJiaBanRenBottomSheetDialogAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with false gives the row the parent's layout params without attaching
            // it, since RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sel_sqr_jbr_bottom_sheet_dialog, parent, false);
            return new SelSqrJiaBanRenBottomSheetDialogAdapter.BztypeDialogItemHolder(view);
        }

        // 赋值画面
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            SelSqrJiaBanRenBottomSheetDialogAdapter.BztypeDialogItemHolder bztypeDialogItemHolder = (SelSqrJiaBanRenBottomSheetDialogAdapter.BztypeDialogItemHolder) holder;
            //申请人
            SqrJiabanListModel.DataDTO.UserListDTO  assignmentDTO = mSqrJiabanListModel.get(position);



            String UserName = StringUtil.checkStringBlank(assignmentDTO.getUsername());
          
            String headphoto;
            // With no avatar, a text badge shows the last two characters of the name. For example,
            // a name of four characters shows its last two, and a name of two characters or fewer
            // shows whole.
            if (StringUtil.isBlank(assignmentDTO.getTouxiang())) {//无头像 显示名子后2位
                bztypeDialogItemHolder.tvNameHeadSelJbrBsd.setVisibility(View.VISIBLE);

                String UserNamee = "";
                if (UserName.length() > 2) {//申请人 名字长度超过2位  取后二位
                    UserNamee = UserName.substring(UserName.length() - 2, UserName.length());
                } else {//申请人 名字长度未超过2位  直接显示

                    UserNamee = UserName;
                }

                bztypeDialogItemHolder.tvNameHeadSelJbrBsd.setText(UserNamee);
                headphoto = "";
            } else {//显示头像
                // Rows are recycled, so the badge must be hidden again here. Otherwise a badge set
                // visible for one user would stay over another user's photo.
                bztypeDialogItemHolder.tvNameHeadSelJbrBsd.setVisibility(View.GONE);
                headphoto = assignmentDTO.getTouxiang();

            }


            //设置头像
            GlideUtils.loadImageView(mContext, headphoto, R.drawable.bg_3296fa_r5, bztypeDialogItemHolder.cirSelJbrBsd);

            //设置申请人名字
            bztypeDialogItemHolder.tvNameSelJbrBsd.setText(UserName);




            //点击删除
            bztypeDialogItemHolder.ivDelSelJbrBsd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isFastClick()) {



                        // Removes the entry at the position this row was bound with.
                        // notifyDataSetChanged then rebinds every row, so each delete listener
                        // takes the row's new position.
                        mSqrJiabanListModel.remove(position);

                        tvSelNumYiSelJbr.setText("已选择"+mSqrJiabanListModel.size()+"人");

                        notifyDataSetChanged();



                    }
                }
            });


        }

        // 数据的长度
        @Override
        public int getItemCount() {
            // The count comes from the shared list, so the rows, the header and the confirm result
            // all track the same size.
            return mSqrJiabanListModel.size();
        }


        // 定义 viewholder 所有的 id
        class BztypeDialogItemHolder extends RecyclerView.ViewHolder {

            private RelativeLayout rl;
            private RoundCornerImageView cirSelJbrBsd;
            private TextView tvNameHeadSelJbrBsd;

            private TextView tvNameSelJbrBsd;
            private ImageView ivDelSelJbrBsd;

            public BztypeDialogItemHolder(View view) {
                super(view);

                rl = view.findViewById(R.id.rl);

                cirSelJbrBsd = view.findViewById(R.id.cir_sel_jbr_bsd);
                tvNameHeadSelJbrBsd = view.findViewById(R.id.tv_name_head_sel_jbr_bsd);
                tvNameSelJbrBsd = view.findViewById(R.id.tv_name_sel_jbr_bsd);
                ivDelSelJbrBsd = view.findViewById(R.id.iv_del_sel_jbr_bsd);

            }
        }
    }
}
