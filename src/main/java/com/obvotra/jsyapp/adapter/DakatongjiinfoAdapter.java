/*
 * Shows attendance statistics as one line of text per day, with the wording chosen by the type
 * string given to the constructor. Each record's creation time is formatted as a year-month-day
 * date and paired with its weekday from StringUtil. For the late type, the line also carries the
 * combined morning and afternoon late values. newsItems replaces the whole list and redraws it.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.DakatongjiinfoModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DakatongjiinfoAdapter extends RecyclerView.Adapter<DakatongjiinfoAdapter.DakatongjiinfoAdapterViewHolder> {

    private static final String TAG = "DakatongjiinfoAdapter";
    private List<DakatongjiinfoModel.DataBean> mData = new ArrayList<>();
    /**
     * Set once at construction and must not be null, because binding calls equals on it. A value
     * that matches none of the three cases leaves every row's text empty.
     */
    private String mToType = "";

    public DakatongjiinfoAdapter(String toType) {
        mToType = toType;
    }

    @Override
    public DakatongjiinfoAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daka_tongji, parent, false);
        return new DakatongjiinfoAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DakatongjiinfoAdapterViewHolder holder, int position) {
        final DakatongjiinfoModel.DataBean model = mData.get(position);
        // The weekday lookup reads this same formatted string, so the date and the weekday shown
        // on a row describe the same day.
        String data = StringUtil.getIntegerTime(model.getCreate_time(), "yyyy-MM-dd");
        String week = StringUtil.getWeek(data);
        String txtFinal = "";
        // These are separate if statements, but one type string can equal at most one of the three
        // values, so txtFinal is set once or not at all.
        if (mToType.equals("chuqin")) {
            //出勤
            txtFinal = data + "  （" + week + "）";

        }
        if (mToType.equals("chidao")) {
            //迟到
            txtFinal = data + "  （" + week + "）上班迟到" + (model.getCd_am() + model.getCd_pm()) + "分钟";

        }
        if (mToType.equals("queka")) {
            //缺卡
            txtFinal = data + "  （" + week + "）";

        }
        holder.mTvDakaTongjiInfo.setText(txtFinal);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * 加载数据
     *
     * @param data
     */
    public void newsItems(List<DakatongjiinfoModel.DataBean> data) {
        // Full replacement, so rows from an earlier load never mix with the new ones.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    static class DakatongjiinfoAdapterViewHolder extends RecyclerView.ViewHolder {


        private TextView mTvDakaTongjiInfo;


        DakatongjiinfoAdapterViewHolder(View view) {
            super(view);

            this.mTvDakaTongjiInfo = view.findViewById(R.id.tvDakaTongjiInfo);
        }
    }


}
