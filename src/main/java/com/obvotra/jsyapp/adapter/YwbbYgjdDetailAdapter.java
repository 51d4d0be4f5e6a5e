/*
 * Holds a list of BugSbRecordBean.DataDTO.ListDTO items and inflates one item_ygjd_detail_ywbb row
 * for each, whose holder caches five TextViews found by id. newsItems replaces the list and
 * addItems extends it. Both of these, and change, end in a full notifyDataSetChanged refresh.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.BugSbRecordBean;

import java.util.ArrayList;
import java.util.List;

public class YwbbYgjdDetailAdapter extends RecyclerView.Adapter<YwbbYgjdDetailAdapter.YwbbYgjdDetailViewHolder> {
    private static final String TAG = "LiZhiRecordAdapter";
    /**
     * Created non-null and filled only by copying, so an empty list gives zero rows.
     */
    private List<BugSbRecordBean.DataDTO.ListDTO> mData = new ArrayList<>();
    private Context context ;

    /**
     * Declares a callback that receives an item together with its row position.
     */
    public interface OnItemInfoListener{
        public void onItemInfoClick(BugSbRecordBean.DataDTO.ListDTO dto,int position);
    }
    public YwbbYgjdDetailAdapter(Context context) {
        this.context = context;

    }

    @Override
    public YwbbYgjdDetailAdapter.YwbbYgjdDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ygjd_detail_ywbb, parent, false);
        return new YwbbYgjdDetailAdapter.YwbbYgjdDetailViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(YwbbYgjdDetailAdapter.YwbbYgjdDetailViewHolder holder, int position) {
        BugSbRecordBean.DataDTO.ListDTO dto = mData.get(position);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void change(int position) {

        notifyDataSetChanged();
    }
    /**
     * Because the list is cleared before addAll, a null argument leaves it already empty when
     * addAll throws NullPointerException.
     */
    public void newsItems(List<BugSbRecordBean.DataDTO.ListDTO> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }
    public void addItems(List<BugSbRecordBean.DataDTO.ListDTO> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    class YwbbYgjdDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvStatue;
        private TextView mTvBianhao;
        private TextView mTvCpmc;
        private TextView mTvMkmc;
        private TextView mTvWorkTime;
        /**
         * Looks up each view once when the row is created, so later binds reuse the references.
         * onCreateViewHolder always passes true for initSource.
         */
        YwbbYgjdDetailViewHolder(View view, boolean initSource) {
            super(view);

            mTvStatue = (TextView) view.findViewById(R.id.tv_statue);
            mTvBianhao = (TextView) view.findViewById(R.id.tv_bianhao);
            mTvCpmc = (TextView) view.findViewById(R.id.tv_cpmc);
            mTvMkmc = (TextView) view.findViewById(R.id.tv_mkmc);
            mTvWorkTime = (TextView) view.findViewById(R.id.tv_work_time);

        }
    }
}
