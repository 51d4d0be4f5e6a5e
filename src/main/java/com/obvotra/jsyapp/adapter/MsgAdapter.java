/*
 * Shows message rows in a RecyclerView: each row gets the message content, the sender's username
 * and a creation time formatted with the pattern "yyyy-MM-dd HH:mm", and a tap on a row is passed
 * to the listener with the row's position and item. The adapter keeps its own list, which
 * newsItems replaces, addItems appends to and remove shrinks by index, each followed by a full
 * refresh.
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
import com.obvotra.jsyapp.bean.MsgModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgAdapterViewHolder> {
    private Viewable viewable;
    private MsgAdapter.OnItemReadListener onItemReadClick;
    /**
     * Created once and never reassigned; callers' lists are copied into it rather than kept.
     */
    private List<MsgModel.DataBean> mData = new ArrayList<>();

    public MsgAdapter(Viewable viewable, MsgAdapter.OnItemReadListener onItemReadClick) {
        this.viewable = viewable;
        this.onItemReadClick = onItemReadClick;
    }

    @NonNull
    @Override
    public MsgAdapter.MsgAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_msg_list, parent, false);
        // Passing true makes the holder look up its TextViews; with false they would stay null and
        // binding would fail.
        return new MsgAdapter.MsgAdapterViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgAdapter.MsgAdapterViewHolder holder, int position) {
        MsgModel.DataBean dataBean = mData.get(position);
        // Concatenating with an empty string turns whatever getContent returns into a String
        // before it is checked.
        holder.tvSendMsgContent.setText(StringUtil.checkStringBlank("" + dataBean.getContent()));
        holder.tvSendName.setText(dataBean.getUsername());
        holder.tvSendTime.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd HH:mm"));
        // The position is captured at bind time, so it is only current until the list next changes
        // and the rows are rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemReadClick.onItemReadClick(position, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * An index outside 0 to size minus 1 throws IndexOutOfBoundsException; the full refresh
     * rebinds every row so captured positions stay current.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, not a copy, so edits made through it show only after a
     * later refresh.
     */
    public List<MsgModel.DataBean> getData() {
        return mData == null ? new ArrayList<MsgModel.DataBean>() : mData;
    }

    /**
     * The parameter shadows the field, so this.mData is the adapter's list; a null argument makes
     * addAll throw.
     */
    public void newsItems(List<MsgModel.DataBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void addItems(List<MsgModel.DataBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    class MsgAdapterViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSendMsgContent;
        private TextView tvSendName;
        private TextView tvSendTime;
        private TextView tvSendMsgRead;

        MsgAdapterViewHolder(@NonNull View itemView, boolean isTv) {
            super(itemView);
            if (isTv) {
                tvSendMsgContent = itemView.findViewById(R.id.tv_send_msg_content);
                tvSendName = itemView.findViewById(R.id.tv_send_name);
                tvSendTime = itemView.findViewById(R.id.tv_send_time);
                tvSendMsgRead = itemView.findViewById(R.id.tv_send_msg_read);
            }
        }
    }

    public interface OnItemReadListener {
        /**
         * 点击事件
         *
         * @param position 位置
         * @param data     item
         */
        void onItemReadClick(int position, MsgModel.DataBean data);
    }
}
