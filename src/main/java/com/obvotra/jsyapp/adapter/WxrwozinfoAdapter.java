/*
 * Adapter for completion records: each row shows the done content, a reject reason only when one
 * exists, and a nested three-column image grid built from the comma-separated img_url. Each bind
 * that has images creates a fresh GridImgwxxxAdapter and layout manager for the row's inner
 * RecyclerView. A tap on an image is forwarded to OnItemImgListener with the image index and the
 * list the grid adapter supplies.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.WxrwpingzhengBean;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Describe: 服务端完成信息列表适配器
 */
public class WxrwozinfoAdapter extends RecyclerView.Adapter<WxrwozinfoAdapter.BzRecordAdapterViewHolder> {
    private List<WxrwpingzhengBean.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    /**
     * Overwritten on every bind that has images, so it refers only to the grid adapter of the row
     * bound most recently.
     */
    private GridImgwxxxAdapter mGridImgwxxxAdapter;
    private static final String TAG = "BzRecordAdapter";
    private OnItemImgListener mOnItemImgListener;


    public WxrwozinfoAdapter(Viewable viewable, OnItemImgListener mOnItemImgListener) {
        this.viewable = viewable;
        this.mOnItemImgListener=mOnItemImgListener;
    }

    @NonNull
    @Override
    public BzRecordAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pz_info_wxrw, parent, false);
        // isFirst is always true here, so every child view is looked up.
        return new BzRecordAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull final BzRecordAdapterViewHolder helper, int position) {
        // Unlike the sibling adapters there is no null guard here, so every entry must be
        // non-null.
        final WxrwpingzhengBean.DataBean bean = mData.get(position);
        helper.mTvContent.setText(StringUtil.checkStringBlank(bean.getDone_content()));

        String jujueReson=StringUtil.checkStringBlank(bean.getPass_reject_reason());
        // A blank reason hides both the reason text and the v2 divider. A reason "x" is shown as
        // "拒绝理由：x".
        if (StringUtil.isBlank(jujueReson)){
            helper.mV2.setVisibility(View.GONE);
            helper.mTvJujueReason.setVisibility(View.GONE);
        }else {
            helper.mV2.setVisibility(View.VISIBLE);
            helper.mTvJujueReason.setVisibility(View.VISIBLE);
            helper.mTvJujueReason.setText("拒绝理由："+jujueReson);

        }


        if (!StringUtil.isBlank(bean.getImg_url())) {
            // Splits on commas: "a.jpg,b.jpg" gives two images. Java's split drops trailing empty
            // pieces, so "a.jpg," gives one, but a leading comma yields an empty first entry.
            List<String> tyList = Arrays.asList(bean.getImg_url().split("\\,"));
            // Copies into an ArrayList, because the list from Arrays.asList has a fixed size.
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < tyList.size(); i++) {
                imgList.add(tyList.get(i));
            }
            // 复用的条目可能已被隐藏
            helper.mRvPz.setVisibility(View.VISIBLE);
            // A new three-column vertical manager is created on every bind, replacing whatever the
            // reused inner list had before.
            FullyGridLayoutManager manager1 = new FullyGridLayoutManager(viewable.getTargetActivity(), 3, GridLayoutManager.VERTICAL, false);
            helper.mRvPz.setLayoutManager(manager1);
            // The spacing decoration is added only once per inner RecyclerView. Without this
            // check, every rebind of a reused holder would stack more spacing.
            if(helper.mRvPz.getItemDecorationCount()==0){
                helper.mRvPz.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(viewable.getTargetActivity(),4), false));
            }
            // Built with the application context from MyApplication, not the activity.
            mGridImgwxxxAdapter = new GridImgwxxxAdapter(MyApplication.getContext());
            mGridImgwxxxAdapter.newItems(imgList);
            helper.mRvPz.setAdapter(mGridImgwxxxAdapter);
            mGridImgwxxxAdapter.setOnItemClickListener(new GridImgwxxxAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, List<LocalMedia> list) {
                    mOnItemImgListener.onItemImgClick(position, list);
                }
            });
        } else {
            // Hides the grid when there are no image URLs, so a reused row does not show a
            // previous record's images.
            helper.mRvPz.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class BzRecordAdapterViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIv1;
        private TextView mT1;
        private View mV1;
        private TextView mTvContent;
        private RecyclerView mRvPz;
        private View mV2;
        private TextView mTvJujueReason;

        /**
         * The lookups run only when isFirst is true. Otherwise every view field stays null.
         */
        BzRecordAdapterViewHolder(View view, boolean isFirst) {
            super(view);
            if (isFirst) {
                mIv1 = view.findViewById(R.id.iv1);
                mT1 = view.findViewById(R.id.t1);
                mV1 = view.findViewById(R.id.v1);
                mTvContent = view.findViewById(R.id.tv_content);
                mRvPz = view.findViewById(R.id.rv_pz);
                mV2 = view.findViewById(R.id.v2);
                mTvJujueReason = view.findViewById(R.id.tv_jujue_reason);
            }

        }
    }

    /**
     * 删除指定数据
     */
    public void remove(int position) {
        // No bounds guard; an out-of-range position throws IndexOutOfBoundsException.
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 添加新数据
     */
    public void newsItems(List<WxrwpingzhengBean.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 添加老数据
     */
    public void addItems(List<WxrwpingzhengBean.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemImgListener {
        void onItemImgClick(int position, List<LocalMedia> list);
    }

    public interface OnItemInfoListener {
        void onItemInfoClick(WxrwpingzhengBean.DataBean mDataBean);
    }
}
