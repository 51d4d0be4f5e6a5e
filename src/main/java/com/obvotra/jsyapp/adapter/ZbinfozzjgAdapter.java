/*
 * Shows organisation roles in a RecyclerView, one row per role with its name and the members who
 * hold it. Each bind pads a two- or three-character role name with spaces from string resources so
 * names line up. It then joins the role's usernames into one line. Rows come from a single list:
 * newsItems replaces it, addItems appends to it and remove drops one entry, and each of these
 * rebinds every row.
 */
package com.obvotra.jsyapp.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.ZhibuxxModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ZbinfozzjgAdapter extends RecyclerView.Adapter<ZbinfozzjgAdapter.ZbinfozzjgAdapterViewHolder> {


    /**
     * Supplies the activity whose resources hold the two padding strings read on every bind.
     */
    private Viewable viewable;


    /**
     * Backing list for every row; it is created here and never reassigned, only cleared, appended
     * to or shrunk.
     */
    private List<ZhibuxxModel.DataBean.ZzjgBean> mData = new ArrayList<>();

    public ZbinfozzjgAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    class ZbinfozzjgAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView mT1;
        private TextView mZbCy;

        /**
         * Every call in this adapter passes true, so both TextViews are always looked up.
         */
        ZbinfozzjgAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                mT1 = (TextView) view.findViewById(R.id.t1);
                mZbCy = (TextView) view.findViewById(R.id.zb_cy);
            }

        }
    }

    @Override
    public ZbinfozzjgAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ZbinfozzjgAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_zzjg_zbinfo, viewGroup, false), true);
    }

    @Override
    public void onBindViewHolder(ZbinfozzjgAdapterViewHolder viewHolder, final int position) {
        ZhibuxxModel.DataBean.ZzjgBean bean=mData.get(position);
        // Logs, at error level, the length of the name as StringUtil.checkStringBlank returns it.
        Log.e("onBindViewHolder: ",StringUtil.checkStringBlank(bean.getIdentify_name()).length()+"");
        String key=StringUtil.checkStringBlank(bean.getIdentify_name());
        StringBuilder stringBuilder=new StringBuilder(key);
        // The resources are read again on each bind, so the padding always follows the current
        // locale's strings.
        String s2Key=viewable.getTargetActivity().getResources().getString(R.string.str2_insert_kongge);
        String s3Key=viewable.getTargetActivity().getResources().getString(R.string.str3_insert_kongge);
        int length = key.length();
        String resultK;
        // Pad two- and three-character names with spaces so they line up
        if(length==2){
            // A two-character name such as "AB" becomes "A" + s2Key + "B".
            stringBuilder.insert(1,s2Key);
            resultK=stringBuilder.toString();
        }else if(length==3){
            // Inserting at index 2 before index 1 keeps both offsets valid: "ABC" becomes "AB" +
            // s3Key + "C" and then "A" + s3Key + "B" + s3Key + "C". Inserting at 1 first would
            // shift the second gap one place too far.
            stringBuilder.insert(2,s3Key);
            stringBuilder.insert(1,s3Key);
            resultK=stringBuilder.toString();
        }else{
            // Names of any other length, including empty ones, are shown without padding.
            resultK=key;
        }
        viewHolder.mT1.setText(StringUtil.checkStringBlank(resultK));
        String mU="";
        // Member names are joined with "、" and have no leading separator, so A, B, C gives
        // "A、B、C". With a null or empty list, mZbCy is cleared, so a recycled row shows no
        // members of the role it showed before.
        if(!(mData.get(position).getUserlist()==null || mData.get(position).getUserlist().size()<=0)){
            for (ZhibuxxModel.DataBean.ZzjgBean.UserlistBean bean1:bean.getUserlist()) {
                if(StringUtil.isBlank(mU)){
                    mU=StringUtil.checkStringBlank(bean1.getUsername());
                }else{
                    mU=mU+"、"+StringUtil.checkStringBlank(bean1.getUsername());
                }
            }
        }
        viewHolder.mZbCy.setText(mU);

    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Rebinds every row with notifyDataSetChanged, not just the rows after the removed position.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own list, not a copy, so a caller that changes it must also notify the
     * adapter.
     */
    public List<ZhibuxxModel.DataBean.ZzjgBean> getData() {
        return mData == null ? new ArrayList<>() : mData;
    }

    /**
     * Replaces the rows with the contents of list. addItems below keeps the existing rows and
     * appends to them.
     */
    public void newsItems(List<ZhibuxxModel.DataBean.ZzjgBean> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<ZhibuxxModel.DataBean.ZzjgBean> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
