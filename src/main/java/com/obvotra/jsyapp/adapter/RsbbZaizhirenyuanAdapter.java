/*
 * Fills a RecyclerView list of people, each row showing a name and a department plus two tappable
 * text views. Each of those two views calls onDetailClick on the OnItemListener given to the
 * constructor, with its own id and type tag. mData is replaced by newsItems and extended by
 * addItems, each followed by notifyDataSetChanged. The view holder looks up the four text views
 * once, and onBindViewHolder sets text and the two listeners on each bind.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.RsbbZaiZhiListModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RsbbZaizhirenyuanAdapter extends RecyclerView.Adapter<RsbbZaizhirenyuanAdapter.RsbbZaizhirenyuanViewHolder> {

    private static final String TAG = "XztjzzryAdapter";
    private Viewable viewable;
    private List<RsbbZaiZhiListModel.DataDTO> mData = new ArrayList<>();


    public RsbbZaizhirenyuanAdapter(Viewable viewable, OnItemListener mOnItemListener) {
        this.viewable = viewable;
        this.mOnItemListener = mOnItemListener;
    }

    @NonNull
    @Override
    public RsbbZaizhirenyuanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RsbbZaizhirenyuanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zzry_rsbb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RsbbZaizhirenyuanViewHolder holder, int position) {
        final RsbbZaiZhiListModel.DataDTO mode = mData.get(position);
        holder.mTvUname.setText(StringUtil.checkStringBlank(mode.getUsername()));
        holder.mTvBumen.setText(StringUtil.checkStringBlank(mode.getDep_name()));
        // Only these two views get listeners; the row itself has none, so taps elsewhere on it do
        // nothing. The tag "grda" comes with getUser_id, and below "ht" comes with
        // getUser_hetong_id; the tag is the only thing telling the shared onDetailClick call which
        // view was tapped.
        holder.mTvGrda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemListener.onDetailClick(mode.getUser_id(),"grda");
            }
        });
        holder.mTvHt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This id can differ from the one sent by the other view, so a listener must read
                // type before deciding what the id refers to.
                mOnItemListener.onDetailClick(mode.getUser_hetong_id(),"ht");
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces every row; a null list throws NullPointerException after the old rows are cleared.
     */
    public void newsItems(List<RsbbZaiZhiListModel.DataDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without a duplicate check, so rows already present can appear twice.
     */
    public void addItems(List<RsbbZaiZhiListModel.DataDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class RsbbZaizhirenyuanViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvUname;
        private TextView mTvBumen;
        private TextView mTvGrda,mTvHt;
        RsbbZaizhirenyuanViewHolder(View itemView) {
            super(itemView);
            mTvUname = (TextView) itemView.findViewById(R.id.tv_uname);
            mTvBumen = (TextView) itemView.findViewById(R.id.tv_bumen);
            mTvGrda = (TextView) itemView.findViewById(R.id.tv_grda);
            mTvHt = (TextView) itemView.findViewById(R.id.tv_ht);
        }


    }

    private OnItemListener mOnItemListener;
    public interface OnItemListener {
        /**
         * id is a user id when type is "grda" and a getUser_hetong_id value when type is "ht".
         */
        void onDetailClick(String id, String type);
    }
}
