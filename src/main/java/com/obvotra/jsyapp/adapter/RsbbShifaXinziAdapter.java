/*
 * Fills a RecyclerView list of people, each row showing an avatar or a two-character name badge,
 * the name, the department and a net pay amount. A tapped row reports its getUser_id value to the
 * OnItemInfoListener given to the constructor. Rows live in mData, which newsItems replaces and
 * addItems extends, each followed by notifyDataSetChanged. The Viewable passed in supplies the
 * activity that GlideUtils needs to load avatars during onBindViewHolder.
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
import com.obvotra.jsyapp.bean.RsbbYuanGongXinZiModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class RsbbShifaXinziAdapter extends RecyclerView.Adapter<RsbbShifaXinziAdapter.RsbbShifaXinziViewHolder> {

    private static final String TAG = "RsbbShifaXinziAdapter";
    private Viewable viewable;
    private List<RsbbYuanGongXinZiModel.DataDTO> mData = new ArrayList<>();


    public RsbbShifaXinziAdapter(Viewable viewable, OnItemInfoListener onItemInfoClick) {
        this.viewable = viewable;
        this.onItemInfoClick = onItemInfoClick;
    }

    @NonNull
    @Override
    public RsbbShifaXinziViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RsbbShifaXinziViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sfxz_rsbb, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RsbbShifaXinziViewHolder holder, int position) {
        final RsbbYuanGongXinZiModel.DataDTO mode = mData.get(position);
        // username.length() is called on this result below, so checkStringBlank must return a
        // non-null string here.
        String username = StringUtil.checkStringBlank(mode.getUsername());
        String touxiang ="";
        // Rows without an avatar show the text badge instead. For a username "abcd" the badge is
        // the substring from length-2 to length, "cd"; names of two characters or fewer are shown
        // whole, an empty one included.
        if(StringUtil.isBlank(mode.getTouxiang())){
            holder.mTvHeadNameSfxzRsbb.setVisibility(View.VISIBLE);
            if (username.length()>2){
                holder.mTvHeadNameSfxzRsbb.setText(username.substring(username.length()-2,username.length()));
            }else{
                holder.mTvHeadNameSfxzRsbb.setText(username);
            }
        }else{
            // Hiding the badge is needed because holders are recycled: a row that last showed a
            // badge would otherwise keep showing it over the avatar.
            holder.mTvHeadNameSfxzRsbb.setVisibility(View.GONE);
            touxiang = mode.getTouxiang();
        }
        // Runs on every bind, with touxiang left empty when there is no avatar, so a recycled
        // image view always gets this row's request instead of keeping the previous row's image.
        GlideUtils.loadImageView(viewable.getTargetActivity(),touxiang,R.drawable.bg_3296fa_r5, holder.mIvHeadSfxzRsbb);
        holder.mTvNameSfxzRsbb.setText(username);
        holder.mTvBumenSfxzRsbb.setText(StringUtil.checkStringBlank(mode.getDep_name()));
        // The amount comes from StringUtil.getBigDecimal applied to the blank-checked shifa value
        // and "100", then is wrapped with the label in front and the 元 unit after it.
        holder.mTvSfgzSfxzRsbb.setText("实发工资："+StringUtil.getBigDecimal(StringUtil.checkStringBlank(mode.getShifa()),"100")+"元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the person's getUser_id, not the list position, so the listener needs no
                // access to mData.
                onItemInfoClick.onItemInfoClick(mode.getUser_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Clears first, so the list then holds exactly the given rows; a null list throws in addAll
     * after the old rows are gone.
     */
    public void newsItems(List<RsbbYuanGongXinZiModel.DataDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps earlier rows and appends the new ones after them, with no duplicate check.
     */
    public void addItems(List<RsbbYuanGongXinZiModel.DataDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class RsbbShifaXinziViewHolder extends RecyclerView.ViewHolder {
        private RoundCornerImageView mIvHeadSfxzRsbb;
        private TextView mTvNameSfxzRsbb;
        private TextView mTvBumenSfxzRsbb;
        private TextView mTvSfgzSfxzRsbb,mTvHeadNameSfxzRsbb;
        /**
         * The badge view mTvHeadNameSfxzRsbb and the image view are both looked up here;
         * onBindViewHolder decides per row which of the two is visible.
         */
        RsbbShifaXinziViewHolder(View itemView) {
            super(itemView);
            mIvHeadSfxzRsbb = (RoundCornerImageView) itemView.findViewById(R.id.iv_head_sfxz_rsbb);
            mTvNameSfxzRsbb = (TextView) itemView.findViewById(R.id.tv_name_sfxz_rsbb);
            mTvBumenSfxzRsbb = (TextView) itemView.findViewById(R.id.tv_bumen_sfxz_rsbb);
            mTvSfgzSfxzRsbb = (TextView) itemView.findViewById(R.id.tv_sfgz_sfxz_rsbb);
            mTvHeadNameSfxzRsbb = (TextView) itemView.findViewById(R.id.tv_head_name_sfxz_rsbb);
        }
    }


    private OnItemInfoListener onItemInfoClick;

    public interface OnItemInfoListener {
        void onItemInfoClick(String id);
    }
}
