/*
 * Displays member cards, each with an organization logo, a background chosen by code, a title and
 * a label chosen by card type. Taps are reported to OnItemClickListener with the card's id. Rows
 * are replaced with newDatas or appended with addData, and getData returns the live backing list.
 * The beans hold only codes and paths, which onBindViewHolder turns into image addresses, drawable
 * resources and labels.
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
import com.obvotra.jsyapp.bean.HfwHuiYuanKaZhiKaListBean;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiYuanKaZhiKaListAdapter extends RecyclerView.Adapter<HfwHuiYuanKaZhiKaListAdapter.RViewHolder> {
    private Context mContext;
    private List<HfwHuiYuanKaZhiKaListBean.DataDTO.ListDTO> mData;
    /**
     * Public, so other code can swap the listener after construction. It is read when a tap
     * happens, not when the row binds.
     */
    public OnItemClickListener mOnItemClickListener;

    public HfwHuiYuanKaZhiKaListAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
        this.mData = new ArrayList<>();
    }

    /**
     * Replaces every card, whereas addData appends to the current ones. Both end in a full
     * refresh.
     */
    public void newDatas(List<HfwHuiYuanKaZhiKaListBean.DataDTO.ListDTO> list) {
        mData.clear();
        addData(list);
    }

    public void addData(List<HfwHuiYuanKaZhiKaListBean.DataDTO.ListDTO> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public  List<HfwHuiYuanKaZhiKaListBean.DataDTO.ListDTO> getData(){
        return mData;
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kaquan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RViewHolder holder, int position) {
        HfwHuiYuanKaZhiKaListBean.DataDTO.ListDTO mode = mData.get(position);

        String logoServerId = StringUtil.checkStringBlank(mode.getOrgan_logo());
        String logoUrl ;
        // A logo value containing "http" is used as a full address. Anything else is treated as a
        // path and put after a fixed image host, so "a/b.png" becomes that host followed by
        // "a/b.png".
        if (logoServerId.contains("http")) {
            logoUrl = StringUtil.checkStringBlank(mode.getOrgan_logo());
        }else{
            logoUrl = "http://img.cdn.example/" + StringUtil.checkStringBlank(mode.getOrgan_logo());
        }
        GlideUtils.loadImageViewToxiang(mContext, logoUrl, R.mipmap.ic_moren_touxiang, holder.mIvHeadKqb);

        String bgString = mode.getBeijingimg_id();
        int bgRes = 0;
        // Switching on a String throws NullPointerException when the String is null, so the
        // background code must be present. Codes "1" to "4" pick four card backgrounds. Any other
        // code, such as "5", falls back to the same image as "1".
        switch (bgString){
            case "1":
                bgRes = R.mipmap.ic_huiyuanka_ceng_bg;
                break;
            case "2":
                bgRes = R.mipmap.ic_huiyuanka_lan_bg;
                break;
            case "3":
                bgRes = R.mipmap.ic_huiyuanka_hei_bg;
                break;
            case "4":
                bgRes = R.mipmap.ic_huiyuanka_zi_bg;
                break;
            default:
                bgRes = R.mipmap.ic_huiyuanka_ceng_bg;
                break;
        }
        holder.mIvBgKqb.setBackgroundResource(bgRes);

        holder.mTvNameKqb.setText(StringUtil.checkStringBlank(mode.getTitle()));
        String typeString = mode.getType();
        String priceString = "";
        // The same null rule applies as for the background switch. Types "2", "3" and "4" each get
        // their own label. Any other type, for example "1", shows the type "2" label.
        switch (typeString) {
            case "2":
                priceString = "储值卡";
                break;
            case "3":
                priceString = "积分卡";
                break;
            case "4":
                priceString = "计次卡";
                break;
            default:
                priceString = "储值卡";
                break;
        }
        holder.mTvPriceKqb.setText(priceString);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the card id reaches the listener; the position and the bean stay inside the
                // adapter.
                mOnItemClickListener.onClickListener(StringUtil.checkStringBlank(mode.getHuiyuanka_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class RViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvBgKqb;

        private ImageView mIvHeadKqb;

        private TextView mTvNameKqb;

        private TextView mTvPriceKqb;

        public RViewHolder(View itemView) {
            super(itemView);
            mIvBgKqb = (ImageView) itemView.findViewById(R.id.iv_bg_kqb);
            mIvHeadKqb = (ImageView) itemView.findViewById(R.id.iv_head_kqb);
            mTvNameKqb = (TextView) itemView.findViewById(R.id.tv_name_kqb);
            mTvPriceKqb = (TextView) itemView.findViewById(R.id.tv_price_kqb);
        }
    }

    public interface OnItemClickListener {
        public void onClickListener(String id);
    }
}
