/*
 * Keeps parallel lists of filter codes and display names plus the chosen index. Every selection
 * path, whether a tap bound in onBindViewHolder or the next/last calls, goes through select, which
 * stores the index, rebinds all rows so the highlight moves, and reports the code with its name.
 * Names are looked up by position, falling back to the code when the names list is shorter.
 */
package com.obvotra.jsyapp.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The filter strip of the video recorder and editor: one name per built-in filter, the chosen one
 * highlighted. A tap or a swipe (changeToNextFilter / changeToLastFilter, wrapping round) picks a
 * filter and reports its code and display name.
 */
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.FilterHolder> {

    private final Context mContext;
    private final List<String> mFilters;
    private final List<String> mNames;
    /**
     * Index into mFilters of the highlighted filter; starts at the first one.
     */
    private int mSelected = 0;
    private OnFilterSelectListener mListener;

    public FilterItemAdapter(Context context, List<String> filters, List<String> names) {
        mContext = context;
        mFilters = filters;
        mNames = names;
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        mListener = listener;
    }

    public void changeToNextFilter() {
        // Wraps from the last index back to 0, e.g. index 4 of 5 filters goes to 0.
        select((mSelected + 1) % mFilters.size());
    }

    public void changeToLastFilter() {
        // Adding the size before the modulo keeps the result non-negative: from 0 with 5 filters,
        // (0 - 1 + 5) % 5 gives 4.
        select((mSelected - 1 + mFilters.size()) % mFilters.size());
    }

    private void select(int position) {
        mSelected = position;
        // A full rebind is used because both the old and the new row change colour.
        notifyDataSetChanged();
        if (mListener != null) {
            mListener.onFilterSelected(mFilters.get(position), nameAt(position));
        }
    }

    private String nameAt(int position) {
        // Positions past the end of mNames show the filter code itself.
        return position < mNames.size() ? mNames.get(position) : mFilters.get(position);
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        // 10 dp of padding converted to pixels by the screen density.
        int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        holder.name.setText(nameAt(position));
        holder.name.setTextColor(position == mSelected ? Color.parseColor("#3296FA") : Color.WHITE);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read at tap time rather than the position it was bound
                // with, since rows can move; NO_POSITION means the row is being removed, so the
                // tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    select(adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FilterHolder(TextView view) {
            super(view);
            name = view;
        }
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(String filter, String filterName);
    }
}
