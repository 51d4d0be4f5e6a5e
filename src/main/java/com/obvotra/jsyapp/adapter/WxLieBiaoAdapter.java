/*
 * Shows a checkable list of users as RecyclerView rows and collects the ones that are ticked. The
 * adapter keeps its own list, and addItem, addItems, newsItems, remove and clear each change it
 * and then rebind every row. Tapping a row flips the isChoose flag on that row's bean, so the
 * checked state lives in the beans. getChoose and getChooseModel read that state back by scanning
 * the whole list in order.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.WxLieBiaoModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WxLieBiaoAdapter extends RecyclerView.Adapter<WxLieBiaoAdapter.ViewHolder> {
    private Context context;
    /**
     * The adapter's own list. newsItems and addItems copy the given elements into it, so later
     * changes to the caller's list are not seen here.
     */
    private List<WxLieBiaoModel.DataBean> mData = new ArrayList<>();

    public WxLieBiaoAdapter(Context mContext){
        this.context = mContext;
    }

    public void addItem(WxLieBiaoModel.DataBean model){
        mData.add(model);
        notifyDataSetChanged();
    }

    public void remove(int position){
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<WxLieBiaoModel.DataBean> models){
        mData.clear();
        mData.addAll(models);
        notifyDataSetChanged();
    }

    public void addItems(List<WxLieBiaoModel.DataBean> models){
        mData.addAll(models);
        notifyDataSetChanged();
    }

    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Joins the user ids of the chosen beans with commas in list order. For example, chosen ids 12
     * and 34 give "12,34", and with nothing chosen the result stays empty.
     */
    public String getChoose(){
        String uids = "";
        for (WxLieBiaoModel.DataBean model : mData) {
            if(model.isChoose()){
                // The first id is written without a leading comma, and each later id is appended
                // after one.
                if(StringUtil.isBlank(uids)){
                    uids = ""+model.getUser_id();
                }else {
                    uids = uids+","+model.getUser_id();
                }
            }
        }
        return uids;
    }

    /**
     * Collects the chosen bean objects themselves in list order, so changes made to them show in
     * this adapter too.
     */
    public List<WxLieBiaoModel.DataBean> getChooseModel(){
        List<WxLieBiaoModel.DataBean> models = new ArrayList<>();
        for (WxLieBiaoModel.DataBean model : mData) {
            if(model.isChoose()){
                models.add(model);
            }
        }
        return models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_wx_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null entry returns before any view is set, so its holder keeps whatever it showed for
        // the last row bound to it.
        if(mData.get(position)==null){
            return;
        }
        holder.mTvName.setText(StringUtil.checkStringBlank(mData.get(position).getUser_name()));
        // Both branches set the icon because holders are recycled and would otherwise keep another
        // row's state.
        if(mData.get(position).isChoose()){
            holder.mIvChoose.setImageResource(R.mipmap.ic_choose_on);
        }else {
            holder.mIvChoose.setImageResource(R.mipmap.ic_choose_off);
        }

        holder.mRlChooseUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is written into the bean, then every row is rebound so the icon
                // matches the new flag.
                mData.get(position).setChoose(!mData.get(position).isChoose());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlChooseUser;
        private ImageView mIvChoose;
        private ImageView mIvTouxiang;
        private TextView mTvName;
        private View mVLin;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlChooseUser = (RelativeLayout) itemView.findViewById(R.id.rl_choose_user);
            mIvChoose = (ImageView) itemView.findViewById(R.id.iv_choose);
            mIvTouxiang = (ImageView) itemView.findViewById(R.id.iv_touxiang);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mVLin = itemView.findViewById(R.id.v_lin);
        }
    }
}
