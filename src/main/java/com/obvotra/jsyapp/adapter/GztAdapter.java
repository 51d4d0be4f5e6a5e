/*
 * Shows a two-level grid of entries. Each UserRoleDTO becomes a category row with an icon and a
 * name, and each row holds a nested RecyclerView with five columns. That inner grid lists the
 * category's children through a GztPermissionAdapter created at bind time. A child tap goes from
 * the inner adapter's listener up to the OnPermissionClickListener given to this constructor.
 * newData replaces every category and redraws the list.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.GZTModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class GztAdapter extends RecyclerView.Adapter<GztAdapter.VIewHolder> {

    private Context mContext;
    /**
     * Created empty in the constructor and refilled by copy in newData, so it is not null when
     * getItemCount reads it.
     */
    List<GZTModel.DataDTO.UserRoleDTO> mData;

    private OnPermissionClickListener onPermissionListener;

    public GztAdapter(Context context, OnPermissionClickListener onpermissionlistener) {
        mContext = context;
        this.onPermissionListener = onpermissionlistener;

        mData = new ArrayList<>();
    }

    public void newData(List<GZTModel.DataDTO.UserRoleDTO> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public VIewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VIewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gzt_fenlei, parent, false));
    }

    @Override
    public void onBindViewHolder(VIewHolder holder, int position) {
        GZTModel.DataDTO.UserRoleDTO mUserRoleDTO = mData.get(position);
        String img = StringUtil.checkStringBlank(mUserRoleDTO.getIcon());
        // An icon string that contains "http" anywhere is used as it is, and any other string gets
        // the host base prepended. For example, "icon/a.png" becomes the base followed by
        // "icon/a.png".
        if (!img.contains("http")){
            img = "https://img.photohost.example/"+img;
        }
        GlideUtils.loadImageView(mContext, img, R.mipmap.ic_personal_gzt, holder.mIvFenleiIcon);
        holder.mTvFenleiName.setText(StringUtil.checkStringBlank(mUserRoleDTO.getFenlei_name()));

        // A new inner adapter is made on every bind, so a recycled row never keeps the previous
        // category's children. Its listener passes the tapped child, unchanged, to the outer
        // listener.
        mAdapter = new GztPermissionAdapter(mContext, new GztPermissionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GZTModel.DataDTO.UserRoleDTO.ChildrenDTO data) {
                onPermissionListener.onItemClick(data);
            }
        });
        holder.mRvPermission.setAdapter(mAdapter);
        // A category with no children hides its whole row. The else branch is needed because a
        // recycled row hidden for an empty category must be shown again when it is reused for a
        // category with children. getChildren must not be null.
        if (mUserRoleDTO.getChildren().size() > 0) {
            holder.itemView.setVisibility(View.VISIBLE);
            mAdapter.newData(mUserRoleDTO.getChildren());
        }else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds just the inner adapter from the most recent bind, because each onBindViewHolder
     * overwrites it. It therefore refers to whichever row was bound last.
     */
    private GztPermissionAdapter mAdapter;

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class VIewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvFenleiIcon;
        private TextView mTvFenleiName;
        private View mV;
        private RecyclerView mRvPermission;

        public VIewHolder(View itemView) {
            super(itemView);
            mIvFenleiIcon = (ImageView) itemView.findViewById(R.id.iv_fenlei_icon);
            mTvFenleiName = (TextView) itemView.findViewById(R.id.tv_fenlei_name);
            mV = itemView.findViewById(R.id.v);
            mRvPermission = (RecyclerView) itemView.findViewById(R.id.rv_permission);
            // The five-column grid is attached once per holder when it is created. Bind then swaps
            // only the adapter.
            mRvPermission.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 5));
        }
    }

    public interface OnPermissionClickListener {
        void onItemClick(GZTModel.DataDTO.UserRoleDTO.ChildrenDTO data);
    }
}
