/*
 * Shows QiyebiBillModel.DataBean records as bill rows. Each row has a description, a formatted
 * time and a signed amount whose sign and color depend on the record type. Rows are replaced with
 * newData or appended with addData, and each call redraws the whole list.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.QiyebiBillModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class QiyebiBillAdapter extends RecyclerView.Adapter<QiyebiBillAdapter.QiyebiBillViewHodler>{


    /**
     * Used both to inflate rows and to look up the amount colors.
     */
    private Context mContext;
    private List<QiyebiBillModel.DataBean> mDatas = null;



    public QiyebiBillAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
    }


    @NonNull
    @Override
    public QiyebiBillAdapter.QiyebiBillViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        return new QiyebiBillViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_qiyebi_bill, parent, false));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull QiyebiBillAdapter.QiyebiBillViewHodler holder, int position) {
        QiyebiBillModel.DataBean model = mDatas.get(position);
        holder.mTvNameBill.setText(StringUtil.checkStringBlank(model.getXiaofei_info()));
        // getIntegerTime formats create_time with the pattern yyyy-MM-dd HH:mm.
        holder.mTvTimeBill.setText(StringUtil.getIntegerTime(model.getCreate_time(),"yyyy-MM-dd HH:mm"));
        String type = StringUtil.checkStringBlank(model.getType());
        String money = "";
        // Type "1" gives a minus sign in cl_333333 and type "2" a plus sign in cl_3296fa, so type
        // "2" with a count of "50" shows "+50". Any other type shows empty text and keeps the
        // color from the holder's previous bind.
        if (type.equals("1")){
            money = "-" +StringUtil.checkStringBlank(model.getXiaofei_count());
            holder.mTvMoneyBill.setTextColor(ContextCompat.getColor(mContext,R.color.cl_333333));
        } else if (type.equals("2")){
            money = "+" +StringUtil.checkStringBlank(model.getXiaofei_count());
            holder.mTvMoneyBill.setTextColor(ContextCompat.getColor(mContext,R.color.cl_3296fa));
        }

        holder.mTvMoneyBill.setText(money);


    }

    public void newData(List<QiyebiBillModel.DataBean> datas){
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    public void addData(List<QiyebiBillModel.DataBean> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; edits made through it need a notify call before they
     * appear.
     */
    public List<QiyebiBillModel.DataBean> getData(){
        return mDatas;
    }


    /**
     * Static, so holders keep no reference to the adapter and only cache the three text views.
     */
    static class QiyebiBillViewHodler extends RecyclerView.ViewHolder{

        private TextView mTvNameBill;
        private TextView mTvTimeBill;
        private TextView mTvMoneyBill;

        public QiyebiBillViewHodler(@NonNull View itemView) {
            super(itemView);
            mTvNameBill = itemView.findViewById(R.id.tv_name_bill);
            mTvTimeBill = itemView.findViewById(R.id.tv_time_bill);
            mTvMoneyBill = itemView.findViewById(R.id.tv_money_bill);
        }
    }


}
