/*
 * Shows a list of leave-type names and sends the tapped name to the OnItemSelListener. The adapter
 * keeps the list given to its constructor rather than a copy, so clear() also empties the caller's
 * list.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;

import java.util.ArrayList;
import java.util.List;

public class QingjiatypeAdapter extends RecyclerView.Adapter<QingjiatypeAdapter.QingjiatypeAdapterViewHolder> {

    private Viewable viewable;
    private List<String> mData = new ArrayList<>();

    private OnItemSelListener onItemSelClick;

    public QingjiatypeAdapter(Viewable viewable, List<String> mData, OnItemSelListener onItemSelClick) {
        this.viewable = viewable;
        this.onItemSelClick = onItemSelClick;
        // With a null list the adapter reports 0 items, but clear() would throw
        // NullPointerException.
        this.mData = mData;
    }

    @Override
    public QingjiatypeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_class, parent, false);
        // Passing true makes the holder look up its views; without it they stay null and binding
        // would throw.
        return new QingjiatypeAdapterViewHolder(inflate, true);
    }

    @Override
    public void onBindViewHolder(QingjiatypeAdapterViewHolder holder, int position) {
        String typename = mData.get(position);
        holder.mLeaveTitle.setText(typename);

        // The listener is on the leave_click container rather than on itemView, so only taps that
        // reach that layout are reported.
        holder.mLeaveClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelClick.onItemSelClick(typename);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class QingjiatypeAdapterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLeaveClick;
        private TextView mLeaveTitle;

        QingjiatypeAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                mLeaveClick = itemView.findViewById(R.id.leave_click);
                mLeaveTitle = itemView.findViewById(R.id.leave_title);
            }
        }
    }

    /**
     * Empties the shared list and redraws, leaving zero rows.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }


    public interface OnItemSelListener {
        void onItemSelClick(String typename);
    }
}
