/*
 * Lists people with a user name, a department name, and a date taken from ruzhi_date and formatted
 * as yyyy-MM-dd. newsItems replaces the rows and addItems appends to them; both redraw the whole
 * list. Rows have no click handling.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.RsbbDzzListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RsbbDaiZhuanZhengAdapter extends RecyclerView.Adapter<RsbbDaiZhuanZhengAdapter.RsbbDaiZhuanZhengViewHolder> {

    private Viewable viewable;
    private static final String TAG="RsbbDaiZhuanZhengAdapter";
    private List<RsbbDzzListModel.DataDTO> mData = new ArrayList<>();

    public RsbbDaiZhuanZhengAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public RsbbDaiZhuanZhengViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dzz_rsbb, parent, false);
        return new RsbbDaiZhuanZhengViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RsbbDaiZhuanZhengViewHolder holder, int position) {
        RsbbDzzListModel.DataDTO dataDTO = mData.get(position);
        holder.mTvUname.setText(StringUtil.checkStringBlank(dataDTO.getUsername()));

        holder.mTvBumen.setText(StringUtil.checkStringBlank(dataDTO.getDep_name()));

        // ruzhi_date goes through checkStringBlank first, and numberDateFormat then produces the
        // yyyy-MM-dd text.
        holder.mTvRzrq.setText(StringUtil.numberDateFormat(StringUtil.checkStringBlank(dataDTO.getRuzhi_date()),"yyyy-MM-dd"));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class RsbbDaiZhuanZhengViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvUname;
        private TextView mTvBumen;
        private TextView mTvRzrq;

        RsbbDaiZhuanZhengViewHolder(View itemView) {
            super(itemView);
            mTvUname = (TextView) itemView.findViewById(R.id.tv_uname);
            mTvBumen = (TextView) itemView.findViewById(R.id.tv_bumen);
            mTvRzrq = (TextView) itemView.findViewById(R.id.tv_rzrq);

        }

    }

    /**
     * Replaces every row with the given list, which must not be null because addAll throws on
     * null.
     */
    public void newsItems(List<RsbbDzzListModel.DataDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, as for a further page, and redraws the whole list.
     */
    public void addItems(List<RsbbDzzListModel.DataDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }
}
