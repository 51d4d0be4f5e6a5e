/*
 * Shows the messages the current user has sent. The caller loads a first page with newsItems and
 * appends later pages with addItems. Each row takes its content and time from its DataBean. The
 * sender name comes from shared preferences on every bind, so every row shows the same stored user
 * name. Tapping a row passes that message's id to OnItemReadListener.
 */
package com.obvotra.jsyapp.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.SendMsgListModel;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :发送消息列表RecyclerAdapter
 */
public class SendMsgListAdapter extends RecyclerView.Adapter<SendMsgListAdapter.SendMsgAdapterViewHolder> {

    private List<SendMsgListModel.DataBean> mData = new ArrayList<>();

    /**
     * Supplies the activity used as the context for reading the stored user name.
     */
    private Viewable viewable;

    private SendMsgListAdapter.OnItemReadListener onItemReadClick;

    public SendMsgListAdapter(Viewable viewable, SendMsgListAdapter.OnItemReadListener click) {
        this.viewable = viewable;
        this.onItemReadClick = click;
    }

    @NonNull
    @Override
    public SendMsgAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_msg_list, parent, false);
        return new SendMsgAdapterViewHolder(view, true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SendMsgAdapterViewHolder holder, int position) {
        SendMsgListModel.DataBean dataBean = mData.get(position);

        // Concatenating "" turns a null content into the text "null" before the blank check runs.
        holder.tvSendMsgContent.setText(StringUtil.checkStringBlank(dataBean.getContent() + ""));
        holder.tvSendName.setText(SharePreferencesUtil.getString(viewable.getTargetActivity(), "user_name"));
        holder.tvSendTime.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(), "yyyy-MM-dd HH:mm"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemReadClick.onItemReadClick(dataBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Redraws the whole list instead of notifying one removal, so no removal animation plays.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void newsItems(List<SendMsgListModel.DataBean> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends after existing rows without checking ids, so loading the same page twice shows its
     * messages twice.
     */
    public void addItems(List<SendMsgListModel.DataBean> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    class SendMsgAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSendMsgRead;  // 已读人数
        private TextView tvSendMsgContent;  // 消息内容
        private TextView tvSendName;  // 发消息的人
        private TextView tvSendTime;


        /**
         * Views are looked up only when isRead is true; onCreateViewHolder always passes true, so
         * every holder has them.
         */
        SendMsgAdapterViewHolder(View view, boolean isRead) {
            super(view);
            if (isRead) {
                tvSendMsgContent = view.findViewById(R.id.tv_send_msg_content);
                tvSendName = view.findViewById(R.id.tv_send_name);
                tvSendTime = view.findViewById(R.id.tv_send_time);
                tvSendMsgRead = view.findViewById(R.id.tv_send_msg_read);
            }
        }

    }

    public interface OnItemReadListener {
        /**
         * 消息点击事件
         *
         * @param id 消息id
         */
        void onItemReadClick(String id);


    }

}
