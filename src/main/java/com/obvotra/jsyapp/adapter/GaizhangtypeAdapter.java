/*
 * Shows a selectable list of items by gz_name, each with an on/off check icon, and keeps a
 * select-all control in step. The choose flag lives on each DataBean, so selection survives
 * rebinding and is read back by getSelNumber and getXuanZhong. Tapping a row flips its flag,
 * rescans the whole list and tells the AllChoose listener whether every row is now chosen.
 * changeAllChooseItem works the other way and sets all flags at once. setAllChoose must be called
 * before rows can be tapped.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.GaizhangtypeModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GaizhangtypeAdapter  extends RecyclerView.Adapter<GaizhangtypeAdapter.GaizhangtypeAdapterViewHolder> {

    private List<GaizhangtypeModel.DataBean> mData = new ArrayList<>();
    /**
     * Result buffer that getXuanZhong reuses on every call.
     */
    private List<GaizhangtypeModel.DataBean> xzList = new ArrayList<>();
    private Viewable viewable;
    /**
     * Receives the all-chosen state after each row tap; it is set through setAllChoose.
     */
    private AllChoose allChoose;

    public GaizhangtypeAdapter(Viewable viewable){
        this.viewable = viewable;
    }
    @NonNull
    @Override
    public GaizhangtypeAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                             int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongzhang, parent,false);
        GaizhangtypeAdapterViewHolder gaizhangtypeAdapterViewHolder = new GaizhangtypeAdapterViewHolder(view,true);
        return gaizhangtypeAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GaizhangtypeAdapterViewHolder holder, int position) {
        GaizhangtypeModel.DataBean dataBean=mData.get(position);

        holder.mTvGzName.setText(StringUtil.checkStringBlank(dataBean.getGz_name()));
        //判断当前Item选中与否
        if(dataBean.isChoose()){
            //已选中的图标
            holder.mIvIsselect.setImageResource(R.mipmap.ic_sel_on);
        }else{
            //未选中的图标
            holder.mIvIsselect.setImageResource(R.mipmap.ic_sel_off);
        }
        // The tap is handled by the row container, not by the icon alone.
        holder.mGzClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取反
                dataBean.setChoose(!dataBean.isChoose());
                // The scan checks every row. With 3 rows of which 2 are chosen, tapping the third
                // makes isAll true, and tapping any chosen row makes it false.
                boolean isAll=true;
                for (GaizhangtypeModel.DataBean bean:mData) {
                    if(!bean.isChoose()){
                        isAll=false;
                    }
                }
                allChoose.onAllChooseClick(isAll);
                // Rebinding all rows redraws the tapped icon from its flipped flag.
                notifyDataSetChanged();
            }
        });
    }
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Counts the chosen rows and returns the count as text: 2 chosen out of 5 gives "2", and an
     * empty list gives "0".
     */
    public String getSelNumber(){
        int i=0;
        for (GaizhangtypeModel.DataBean bean:mData) {
            if(bean.isChoose()){
                i++;
            }
        }
        return String.valueOf(i);
    }
    class GaizhangtypeAdapterViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mGzClick;
        private ImageView mIvIsselect;
        private TextView mTvGzName;
        GaizhangtypeAdapterViewHolder(View itemView,  boolean mBind) {
            super(itemView);
            if (mBind) {
                mGzClick =itemView.findViewById(R.id.gz_click);
                mIvIsselect = itemView.findViewById(R.id.iv_isselect);
                mTvGzName = itemView.findViewById(R.id.tv_gz_name);
            }
        }

    }

    public void setAllChoose(AllChoose allChoose) {
        this.allChoose = allChoose;
    }

    public interface AllChoose{
        void onAllChooseClick(boolean isAllChoose);
    }

    //获取所有选中的
    public List<GaizhangtypeModel.DataBean> getXuanZhong(){
        // The same list object is refilled and returned on each call, so a list kept from an
        // earlier call changes on the next one.
        xzList.clear();
        for (GaizhangtypeModel.DataBean bean:mData ) {
            if(bean.isChoose()){
                xzList.add(bean);
            }
        }
        return xzList;
    }
    //将所有item的选中状态设为isAllChoose
    public void changeAllChooseItem(boolean isAllChoose) {
        // Used by the select-all control; it does not call AllChoose, so setting all flags does
        // not report back.
        for (GaizhangtypeModel.DataBean bean:mData) {
            bean.setChoose(isAllChoose);
        }
        notifyDataSetChanged();
    }


    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        mData.remove(pos);
        notifyDataSetChanged();
    }

    public void newsItems(List<GaizhangtypeModel.DataBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void addItems(List<GaizhangtypeModel.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }
}
