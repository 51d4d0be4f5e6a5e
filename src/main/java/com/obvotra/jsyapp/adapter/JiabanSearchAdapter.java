/*
 * Lists people for selection, each row with an avatar or a two-character name badge, a name, and a
 * checkbox that mirrors the item's is_check flag. A row tap only reports its position to the
 * OnItemSelListener given in the constructor; the adapter does not change selection itself, so the
 * caller must call setCheck with that position to flip the flag and redraw. getData exposes the
 * live list, so the caller can read which items are checked.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.JiabanSearchModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class JiabanSearchAdapter extends RecyclerView.Adapter<JiabanSearchAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Created once in the constructor; setData refills it in place rather than replacing it, so a
     * list obtained from getData stays current.
     */
    private List<JiabanSearchModel.DataDTO> mData;
    private OnItemSelListener mOnItemSelClick;

    public JiabanSearchAdapter(Context mContext, OnItemSelListener mOnItemSelListener) {
        this.mContext = mContext;
        this.mOnItemSelClick = mOnItemSelListener;
        this.mData = new ArrayList<>();
    }

    /**
     * Copies the given items into the owned list, so later changes to the caller's list do not
     * show here; the argument must not be null, since addAll would throw.
     */
    public void setData(List<JiabanSearchModel.DataDTO> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }
    public void setCheck(int position) {
        // Toggles the flag, so a checked item becomes unchecked and the reverse; position must be
        // within the size of getData.
        if (this.mData.get(position).isIs_check())
        {
            this.mData.get(position).setIs_check(false);
        }else {
            this.mData.get(position).setIs_check(true);
        }

        notifyDataSetChanged();
    }

    public List<JiabanSearchModel.DataDTO> getData() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_jiaban_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        JiabanSearchModel.DataDTO mode = mData.get(position);
        String touxiang = "";
        // With an avatar URL the name badge is hidden; without one an empty string goes to the
        // image loader and the badge carries the name instead.
        if (!StringUtil.isBlank(mode.getTouxiang())) {
            holder.tvNameHeadChildJiaban.setVisibility(View.GONE);
            touxiang = mode.getTouxiang();
        } else {
            holder.tvNameHeadChildJiaban.setVisibility(View.VISIBLE);
            // Only the last two characters of the name are shown. For example, a four-character
            // name shows its final two. A null username gives an empty badge.
            String name = StringUtil.checkStringBlank(mode.getUsername());
            if (name.length() > 2) {
                holder.tvNameHeadChildJiaban.setText(name.substring(name.length() - 2));
            } else {
                holder.tvNameHeadChildJiaban.setText(name);
            }
        }

        GlideUtils.loadImageView(mContext, touxiang, R.drawable.bg_3296fa_r5, holder.rivHeadChildJiaban);

        holder.tvNameSearchJiaban.setText(StringUtil.checkStringBlank(mode.getUsername()));

        // The checked state is set on every bind, in both directions, because holders are recycled
        // and would otherwise keep an earlier row's tick.
        if (mode.isIs_check()) {
            holder.cbSearchJiaban.setChecked(true);
        } else {
            holder.cbSearchJiaban.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemSelClick.onItemSelClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox cbSearchJiaban;
        private TextView tvNameSearchJiaban;
        private RoundCornerImageView rivHeadChildJiaban;
        private TextView tvNameHeadChildJiaban;
        private View v;
        private RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            cbSearchJiaban = (CheckBox) itemView.findViewById(R.id.cb_search_jiaban);
            rl = itemView.findViewById(R.id.rl);
            rivHeadChildJiaban = (RoundCornerImageView) itemView.findViewById(R.id.riv_head_child_jiaban);
            tvNameHeadChildJiaban = (TextView) itemView.findViewById(R.id.tv_name_head_child_jiaban);
            tvNameSearchJiaban = (TextView) itemView.findViewById(R.id.tv_name_search_jiaban);
            v = itemView.findViewById(R.id.v);
        }
    }

    /**
     * Callback for row taps; receives the adapter index of the tapped row.
     */
    public interface OnItemSelListener {
        void onItemSelClick(int position);
    }
}
