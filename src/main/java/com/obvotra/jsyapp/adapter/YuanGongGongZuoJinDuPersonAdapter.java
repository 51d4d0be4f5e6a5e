/*
 * Shows one person's work items, each as a row with a status badge, an item number, product and
 * module names, and a time line. The status does not come from each item but from the mType code
 * given to the constructor, so one adapter instance renders every row as "0", "1" or "2" alike.
 * That code picks the badge icon, background, label and time wording. Tapping a row hands its item
 * to the OnItemInfoListener. newsItems replaces the list, addItems extends it and remove shortens
 * it, and each ends in a full refresh.
 */
package com.obvotra.jsyapp.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.YuanGongGongZuoJinDuPersonBean;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class YuanGongGongZuoJinDuPersonAdapter extends RecyclerView.Adapter<YuanGongGongZuoJinDuPersonAdapter.YuanGongGongZuoJinDuPersonAdapterViewHolder>{
    private static final String TAG = "YuanGongGongZuoJinDuPersonAdapter";
    /**
     * Owned by the adapter and created non-null. newsItems and addItems copy elements into it
     * rather than keeping the caller's list.
     */
    private List<YuanGongGongZuoJinDuPersonBean.DataDTO.ListDTO> mData=new ArrayList<>();
    private Viewable viewable;
    /**
     * Must be non-null, since onBindViewHolder calls mType.equals on it for every row.
     */
    private String mType;

    public YuanGongGongZuoJinDuPersonAdapter(Viewable viewable,OnItemInfoListener onItemInfoClick,String mType ){
        this.viewable = viewable;

        this.mType = mType;
        this.onItemInfoClick = onItemInfoClick;
    }

    private OnItemInfoListener onItemInfoClick;
    public interface OnItemInfoListener{
        public void onItemInfoClick(YuanGongGongZuoJinDuPersonBean.DataDTO.ListDTO dto);
    }
    @Override
    public YuanGongGongZuoJinDuPersonAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_yggzjd,parent,false);
        return new YuanGongGongZuoJinDuPersonAdapterViewHolder(view, true);


    }

    @Override
    public void onBindViewHolder(YuanGongGongZuoJinDuPersonAdapterViewHolder holder, int position) {
        YuanGongGongZuoJinDuPersonBean.DataDTO.ListDTO dataBean = mData.get(position);
        // These defaults match the "0" status. For a code other than "0", "1" or "2", the label
        // stays empty and mGztime is not written, so it keeps whatever text the recycled holder
        // last had.
        String statue = "";
        int drawable = R.mipmap.ic_weikaishi;
        int bg = R.drawable.bg_ebebeb_r12;
        if (mType.equals("0")){
            statue = "未开始";
            // For example, a daytime of "5" gives 完成时间：5天.
            holder.mGztime.setText("完成时间：" + StringUtil.checkStringBlank(dataBean.getDaytime()) + "天");
        }else if (mType.equals("1")){
            drawable = R.mipmap.ic_jnxingzhong;
            bg = R.drawable.bg_33ef9c00_r12;
            statue = "进行中";
            holder.mGztime.setText("预估完成：" + StringUtil.getIntegerTime(dataBean.getEnd_time(), "yyyy-MM-dd"));
        }else if (mType.equals("2")){
            drawable = R.mipmap.ic_yiwancheng_2;
            bg = R.drawable.bg_d6eafe_r12;
            statue = "已完成";
            holder.mGztime.setText("工作时间：" + StringUtil.getIntegerTime(dataBean.getStart_time(), "yyyy-MM-dd") +"至"+
                    StringUtil.getIntegerTime(dataBean.getOver_time(), "yyyy-MM-dd"));
        }
        // Both drawables are resolved through the Activity from viewable, and the icon is placed
        // to the left of the status text at its intrinsic size.
        Drawable drawable1 = ContextCompat.getDrawable(viewable.getTargetActivity(), drawable);
        holder.mTvStatueYfxmjd.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);
        holder.mTvStatueYfxmjd.setText(statue);
        holder.mTvStatueYfxmjd.setBackground(ContextCompat.getDrawable(viewable.getTargetActivity(),bg));
        holder.mTvBianhaoYfxmjd.setText("编号：" + StringUtil.checkStringBlank(dataBean.getSub_ordernum()));
        holder.mTvCpmcYfxmjd.setText("产品名称：" + StringUtil.checkStringBlank(dataBean.getChanpin_name2()));
        holder.mTvMkmcYfxmjd.setText("模块名称：" + StringUtil.checkStringBlank(dataBean.getChanpin_name()));
        // The listener captures the bound item and is replaced on each bind. onItemInfoClick is
        // called without a null check, so a listener must be supplied.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemInfoClick.onItemInfoClick(dataBean);
            }
        });
    }
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
    /**
     * An index outside the list makes ArrayList.remove throw IndexOutOfBoundsException. The whole
     * list is redrawn rather than a single row being removed.
     */
    public void remove(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }
    public void newsItems(List<YuanGongGongZuoJinDuPersonBean.DataDTO.ListDTO> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }
    public void addItems(List<YuanGongGongZuoJinDuPersonBean.DataDTO.ListDTO> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    class YuanGongGongZuoJinDuPersonAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvStatueYfxmjd;
        private TextView mTvBianhaoYfxmjd;
        private TextView mTvCpmcYfxmjd;
        private TextView mTvMkmcYfxmjd;
        private View mV;
        private TextView mGztime;

        YuanGongGongZuoJinDuPersonAdapterViewHolder(View view, boolean initSource) {
            super(view);
            if (initSource) {
                mTvStatueYfxmjd = (TextView) view.findViewById(R.id.tv_statue_yfxmjd);
        mTvBianhaoYfxmjd = (TextView) view.findViewById(R.id.tv_bianhao_yfxmjd);
        mTvCpmcYfxmjd = (TextView) view.findViewById(R.id.tv_cpmc_yfxmjd);
        mTvMkmcYfxmjd = (TextView) view.findViewById(R.id.tv_mkmc_yfxmjd);
        mV = view.findViewById(R.id.v);
        mGztime = (TextView) view.findViewById(R.id.gztime);
            }
    }
    }
}
