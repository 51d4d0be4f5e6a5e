/*
 * Lists the enterprises the user belongs to, each with a rounded logo, a name and an edition
 * label. A row tap reports the position and the enterprise's organ id to the listener. newsItems
 * replaces the whole list and redraws it.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

//解散企业列表
public class JieSanQiYeAdapter extends RecyclerView.Adapter<JieSanQiYeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Created empty in the constructor and only refilled by newsItems, so getItemCount is 0 until
     * the first call.
     */
    List<MyQiYeBean.DataDTO.ListDTO> mData;
    /**
     * Called directly on every row tap, so it must be non-null.
     */
    public OnDelClickListener onDelClickListener;

    public JieSanQiYeAdapter(Context mContext, OnDelClickListener onDelClickListener) {
        this.mContext = mContext;
        mData = new ArrayList<>();
        this.onDelClickListener = onDelClickListener;
    }

    @Override
    public JieSanQiYeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        JieSanQiYeAdapter.ViewHolder vh = new JieSanQiYeAdapter.ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.jiesan_qiye_item, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(JieSanQiYeAdapter.ViewHolder holder, final int position) {
        final MyQiYeBean.DataDTO.ListDTO model = mData.get(position);
        String imgurl = StringUtil.checkStringBlank(model.getOrgan_logo());
        // relative logo paths are resolved against the image host
        if (!imgurl.contains("http")) {
            imgurl = "https://img.cdn-host.example/" + imgurl;
        }
        // Loads the resolved URL into the logo view, passing 5 as the corner value.
        GlideUtils.loadImageViewYuanJiao(mContext, imgurl, 5, holder.mIvLogoQiye);
        holder.mTvNameQiye.setText(StringUtil.checkStringBlank(model.getOrgan_name()));
        // Biaozhun_type "1" shows 普通版 (ordinary edition). Any other value, blank included, shows
        // 标准版 (standard edition).
        String quanxianname = "标准版";
        if (StringUtil.checkStringBlank(model.getBiaozhun_type()).equals("1")) {
            quanxianname = "普通版";
        }
        holder.mTvTypeQiye.setText(quanxianname);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the organ id as a string, not the model, so the listener gets only the id
                // and the position.
                onDelClickListener.onDelClick(position, StringUtil.checkStringBlank(model.getOrgan_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void newsItems(List<MyQiYeBean.DataDTO.ListDTO> listDTOList) {
        mData.clear();
        // Copies the given elements into the adapter's list. A null argument fails in addAll.
        mData.addAll(listDTOList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvLogoQiye;
        private TextView mTvNameQiye, mTvTypeQiye, mTvJiesanClick;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvLogoQiye = (ImageView) itemView.findViewById(R.id.iv_logo_qiye);
            mTvJiesanClick = (TextView) itemView.findViewById(R.id.tv_jiesan_click);
            mTvNameQiye = (TextView) itemView.findViewById(R.id.tv_name_qiye);
            mTvTypeQiye = (TextView) itemView.findViewById(R.id.tv_type_qiye);
        }
    }

    public interface OnDelClickListener {
        /**
         * The second argument carries the organ id passed from the row tap.
         */
        void onDelClick(int position, String mode);
    }
}
