/*
 * Lists clock-in progress entries from DakaModel as rows of item_clock_progress, one row per entry
 * held in mData. Rows are inflated with the activity from the Viewable rather than with the
 * parent's context. Each row's submit image forwards taps to OnItemSubmitListener. The callback
 * carries no row or entry, so the submit image of every row triggers the same action.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.DakaModel;

import java.util.ArrayList;
import java.util.List;

public class DakajinduAdapter extends RecyclerView.Adapter<DakajinduAdapter.ViewHolder> {

    /**
     * Grows only through addItems. The row count equals its size.
     */
    private List<DakaModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemSubmitListener mOnItemSubmitListener;

    public DakajinduAdapter(Viewable viewable, OnItemSubmitListener mOnItemSubmitListener) {
        this.viewable = viewable;
        this.mOnItemSubmitListener = mOnItemSubmitListener;
    }

    /**
     * Appends the entries after any already held and redraws every row, so repeated calls add to
     * the list rather than replace it.
     */
    public void addItems(List<DakaModel.DataBean> list, String setTime, String endTime) {
        mData.addAll(list

        );
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets RecyclerView attach the row itself, while
        // the parent still supplies the layout parameters.
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity()).inflate(R.layout.item_clock_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is set on every bind because a recycled holder would otherwise keep the one
        // from its previous row.
        holder.mClockSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemSubmitListener.onItemSubmitClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps references to the row's views, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIv;
        private TextView mClockWorkTime;
        private TextView mClockStatue;
        private View mView2;
        private View mView1;
        private ImageView mClockSubmit;
        private TextView mClockSubmitTxt;
        private TextClock mClockSubmitTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv = (ImageView) itemView.findViewById(R.id.iv);
            mClockWorkTime = (TextView) itemView.findViewById(R.id.clock_work_time);
            mClockStatue = (TextView) itemView.findViewById(R.id.clock_statue);
            mView2 = itemView.findViewById(R.id.view2);
            mView1 = itemView.findViewById(R.id.view1);
            mClockSubmit = (ImageView) itemView.findViewById(R.id.clock_submit);
            mClockSubmitTxt = (TextView) itemView.findViewById(R.id.clock_submit_txt);
            mClockSubmitTime = (TextClock) itemView.findViewById(R.id.clock_submit_time);

        }
    }

    /**
     * Called with no arguments whenever the submit image of any row is tapped.
     */
    public interface OnItemSubmitListener {
        void onItemSubmitClick();
    }
}
