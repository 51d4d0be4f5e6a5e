/*
 * Lists audio files, with the marked entry drawn in a different text colour. Marking is tracked by
 * each AudioFile's select flag and by lastPo, the index last marked. The constructor keeps the
 * caller's list object and sets lastPo to the first file already flagged. A row click changes
 * nothing itself: it hands lastPo, the row position and the file to the listener. It is
 * changeIsSelect that moves or flips the flag and redraws every row.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.AudioFile;
import com.obvotra.jsyapp.utils.Utils;

import java.util.ArrayList;

public class SelMusicDialogAdapter extends RecyclerView.Adapter<SelMusicDialogAdapter.ViewHolder> {
    private ArrayList<AudioFile> mAudioFiles = new ArrayList<>();
    private Context mContext;
    /**
     * -1 means no row has been marked yet.
     */
    private int lastPo = -1;
    private OnItemSelClickListener mListener;

    public SelMusicDialogAdapter(ArrayList<AudioFile> musicFiles, Context context, OnItemSelClickListener listener) {
        mContext = context;
        this.mAudioFiles = musicFiles;
        this.mListener = listener;
        for (int i = 0; i < mAudioFiles.size(); i++) {
            if (mAudioFiles.get(i).isSelect()) {
                lastPo = i;
                break;
            }
        }
    }

    public ArrayList<AudioFile> getMusicData() {
        return mAudioFiles;
    }

    /**
     * Picking a new row clears the old one and marks the new one, e.g. lastPo 2 and position 5
     * leave only row 5 marked and lastPo at 5. Picking the same row again flips its flag, so
     * nothing may be marked while lastPo still points there.
     */
    public void changeIsSelect(int position) {
        if (lastPo != position) {
            if (lastPo != -1) {
                mAudioFiles.get(lastPo).setSelect(false);
                mAudioFiles.get(position).setSelect(true);
            } else {
                mAudioFiles.get(position).setSelect(true);
            }

            lastPo = position;
        } else {
            if (mAudioFiles.get(position).isSelect()) {
                mAudioFiles.get(position).setSelect(false);
            } else {
                mAudioFiles.get(position).setSelect(true);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AudioFile bean = mAudioFiles.get(position);
        holder.tvNameMusic.setText(bean.getTitle());
        holder.tvTimeMusic.setText(Utils.changDuration(bean.getDuration()));

        // Both texts take one colour from the select flag, set again on every bind because rows
        // are recycled.
        int color;
        if (bean.isSelect()) {
            color = mContext.getResources().getColor(R.color.cl_e6393a);
        } else {
            color = mContext.getResources().getColor(R.color.cl_FFFFFF);
        }

        holder.tvNameMusic.setTextColor(color);
        holder.tvTimeMusic.setTextColor(color);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View view) {
                 // lastPo is read when the click happens, so it includes changeIsSelect calls made
                 // after binding; position is the value captured at bind time.
                 mListener.mItemClick(lastPo, position, bean);
            }
         });
    }

    @Override
    public int getItemCount() {
        return mAudioFiles == null ? 0 : mAudioFiles.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tvNameMusic;
        private AppCompatTextView tvTimeMusic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNameMusic = itemView.findViewById(R.id.tv_name_music);
            tvTimeMusic = itemView.findViewById(R.id.tv_time_music);
        }
    }

    public interface OnItemSelClickListener {
        /**
         * 子项被点击事件
         *
         * @param lastPosition 上次选中的位置
         * @param position     子项位置
         * @param audioFile    子项数据
         */
        void mItemClick(int lastPosition, int position, AudioFile audioFile);
    }
}
