/*
 * Renders a list of cards (KalistDTO), each row showing a logo, a title, a value line chosen by
 * card type and a background chosen by style id, and reports taps through OnItemListener. Data
 * enters through newsItems, which replaces the list, or addItems, which appends to it; both
 * refresh every row. The Viewable provides the activity used when loading the logo image.
 */
package com.obvotra.jsyapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailBean;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiYuanManagerDetailAdapter extends RecyclerView.Adapter<HfwHuiYuanManagerDetailAdapter.HfwHuiYuanManagerDetailViewHolder> {

    /**
     * Never reassigned; filled and emptied only through newsItems, addItems and remove.
     */
    private List<HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO> mData = new ArrayList<>();
    private OnItemListener mOnItemListener;
    private Viewable viewable;

    public HfwHuiYuanManagerDetailAdapter(Viewable viewable,OnItemListener onItemListener) {
        this.viewable = viewable;
        mOnItemListener = onItemListener;
    }

    @NonNull
    @Override
    public HfwHuiYuanManagerDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_kaquan_item, viewGroup, false);
        return new HfwHuiYuanManagerDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HfwHuiYuanManagerDetailViewHolder viewHolder, int position) {
        final HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO mode = mData.get(position);

        //相对路径时补全图片域名
        String logoImgPath = StringUtil.checkStringBlank(mode.getOrgan_logo()).contains("http") ?
                StringUtil.checkStringBlank(mode.getOrgan_logo()) : "http://img.imagehost.example/" + StringUtil.checkStringBlank(mode.getOrgan_logo());
        // Same rule as the member list: a logo containing "http" is kept, and any other value is
        // prefixed with the image host.
        GlideUtils.loadImageViewToxiang(viewable.getTargetActivity(), logoImgPath, R.mipmap.ic_moren_touxiang,viewHolder.ivHeadKqb);

        viewHolder.tvNameKqb.setText(StringUtil.checkStringBlank(mode.getTitle()));

        String type = StringUtil.checkStringBlank(mode.getType());
        // Stays empty for any type other than "2", "3" or "4", so such cards show a blank value
        // line; setting it on every bind also clears text left by a recycled row.
        String kaCont = "";
        switch (type){
            case "2":
                // Type "2" passes the raw kaint string through AmountUtil.changeF2Y before adding
                // the prefix, while types "3" and "4" append kaint unchanged.
                kaCont = "储值" +
                        AmountUtil.changeF2Y(StringUtil.checkStringBlank(mode.getKaint()));
                break;
            case "3":
                kaCont = "积分" +
                        StringUtil.checkStringBlank(mode.getKaint());
                break;
            case "4":
                kaCont = "剩余次数" +
                        StringUtil.checkStringBlank(mode.getKaint());
                break;
        }

        viewHolder.tvPriceKqb.setText(kaCont);
        //卡片背景样式
        String beijingimg_id = StringUtil.checkStringBlank(mode.getBeijingimg_id());
        // Defaults to ic_huiyuanka_ceng_bg, the same drawable as id "1", so an unknown or blank
        // beijingimg_id still gets a background; for example "7" draws the same as "1".
        int bgId = R.mipmap.ic_huiyuanka_ceng_bg;
        switch (beijingimg_id){
            case "1":
                bgId = R.mipmap.ic_huiyuanka_ceng_bg;
                break;
            case "2":
                bgId = R.mipmap.ic_huiyuanka_lan_bg;
                break;
            case "3":
                bgId = R.mipmap.ic_huiyuanka_hei_bg;
                break;
            case "4":
                bgId = R.mipmap.ic_huiyuanka_zi_bg;
                break;
        }
        // Set on every bind so a recycled row never keeps the previous card's background.
        viewHolder.ivBgKqb.setBackgroundResource(bgId);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the bind-time position together with the card's DTO.
                mOnItemListener.onDetailClick(position, mode);
            }
        });
    }

    /**
     * Drops the entry at that index and redraws all rows.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Clears then refills, so the list holds exactly the given entries afterward.
     */
    public void newsItems(List<HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries without touching them.
     */
    public void addItems(List<HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    class HfwHuiYuanManagerDetailViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivBgKqb;
        private ImageView ivHeadKqb;
        private TextView tvNameKqb;
        private TextView tvPriceKqb;

        HfwHuiYuanManagerDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            ivBgKqb = itemView.findViewById(R.id.iv_bg_kqb);
            ivHeadKqb = itemView.findViewById(R.id.iv_head_kqb);
            tvNameKqb = itemView.findViewById(R.id.tv_name_kqb);
            tvPriceKqb = itemView.findViewById(R.id.tv_price_kqb);
        }
    }

    public interface OnItemListener {
        void onDetailClick(int position, HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO item);
    }
}
