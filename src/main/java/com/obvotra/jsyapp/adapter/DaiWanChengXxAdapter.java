/*
 * Lists repair records as RecyclerView rows with content, school, time, an optional rejection
 * reason and three buttons. onBindViewHolder maps each record's status and device_id to an
 * action-button label and a type tag: "FANGAN", "PINGZHENG" or "WU". The action and info buttons
 * both report to OnItemListener. The info button also starts a detail screen from the host
 * activity with request code 666, passing the record's fields as string extras. The progress
 * button opens BaoXiuLiuChengXxActivity with only baoxiu_id. The host refreshes the list through
 * newsItems, addItems, addItem, remove or clear.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.activity.BaoXiuLiuChengXxActivity;
import com.obvotra.jsyapp.activity.BaoXiuXinXiBuChongXxActivity;
import com.obvotra.jsyapp.activity.DaiWanChengInfoXxActivity;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.BaoXiuJiLuModel;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带完成
 **/
public class DaiWanChengXxAdapter extends RecyclerView.Adapter<DaiWanChengXxAdapter.ViewHolder> {

    private List<BaoXiuJiLuModel.DataBean> mData = new ArrayList<>();
    private Viewable viewable;
    private OnItemListener onItemListener;

    /**
     * Appends one record and refreshes every row; a null record is accepted here and skipped later
     * during binding.
     */
    public void addItem(BaoXiuJiLuModel.DataBean dataBean) {
        mData.add(dataBean);
        notifyDataSetChanged();
    }

    /**
     * A negative index is ignored; too large an index still throws from List.remove.
     */
    public void remove(int i) {
        if (i < 0)
            return;
        mData.remove(i);
        notifyDataSetChanged();
    }

    public List<BaoXiuJiLuModel.DataBean> getData() {
        return mData;
    }

    public void newsItems(List<BaoXiuJiLuModel.DataBean> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void addItems(List<BaoXiuJiLuModel.DataBean> mData) {
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public DaiWanChengXxAdapter(Viewable viewable, OnItemListener onItemListener) {
        this.viewable = viewable;
        this.onItemListener = onItemListener;

    }

    /**
     * name carries the action button's current label ("填写方案" or "上传凭证") from that button, and an
     * empty string from the info button. The numeric fields arrive as strings built by
     * concatenation.
     */
    public interface OnItemListener {
        void onItemClick(int position, int baoxiu_id, String ji_id, String name, String zaibao, String deviceNumber);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvData, mTvSchool, mTvContext, mTvJujue, mTvJindu, mTvInfo, mTvFangan;
        private View mV1, mV2;
        private LinearLayout mLlJujue;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvData = itemView.findViewById(R.id.tv_data);
            mTvSchool = itemView.findViewById(R.id.tv_school);
            mTvContext = itemView.findViewById(R.id.tv_context);
            mTvJujue = itemView.findViewById(R.id.tv_jujue);
            mTvJindu = itemView.findViewById(R.id.tv_jindu);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mTvFangan = itemView.findViewById(R.id.tv_fangan);
            mV1 = itemView.findViewById(R.id.v_1);
            mV2 = itemView.findViewById(R.id.v_2);
            mLlJujue = itemView.findViewById(R.id.ll_jujue);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewable.getTargetActivity())
                .inflate(R.layout.item_daiwancheng, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // A null entry returns before any text is set or any listener is wired.
        if (mData.get(position) == null) return;

        holder.mTvContext.setText(StringUtil.checkStringBlank
                (mData.get(position).getContent()));
        holder.mTvSchool.setText("报修学校:" + StringUtil.checkStringBlank
                (mData.get(position).getSchool()));
        holder.mTvData.setText(StringUtil.getIntegerTime(mData.get(position).getCreate_time(), "yyyy-MM-dd HH:mm"));
        // This is the type tag sent to the detail screen. It stays "WU" unless status 2 or 4
        // changes it.
        String ty = "WU";
        // Example: status 2 with device_id 0 hides the action button yet still tags "FANGAN".
        // Status 4 shows "上传凭证" and tags "PINGZHENG". Status 5 hides the button and keeps "WU".
        switch (mData.get(position).getStatus()) {
            case 2: {
                // In status 2 only a non-zero device_id shows the plan button.
                if (mData.get(position).getDevice_id() == 0) {
                    holder.mTvFangan.setVisibility(View.GONE);
                } else {
                    holder.mTvFangan.setVisibility(View.VISIBLE);
                    holder.mTvFangan.setText("填写方案");
                }
                ty = "FANGAN";
            }
            break;
            case 3:
            case 5:
            case 6:
            case 7: {
                holder.mTvFangan.setVisibility(View.GONE);
            }
            break;
            case 4: {
                holder.mTvFangan.setVisibility(View.VISIBLE);
                holder.mTvFangan.setText("上传凭证");
                ty = "PINGZHENG";
            }
            break;
            // Status 1 and unlisted values hide the button.
            case 1:
            default:
                holder.mTvFangan.setVisibility(View.GONE);
                break;
        }
        // An isjujue of 0 hides the rejection row and its divider; any other value shows both
        // along with jujue_reason.
        if (mData.get(position).getIsjujue() == 0) {
            holder.mLlJujue.setVisibility(View.GONE);
            holder.mV1.setVisibility(View.GONE);
        } else {
            holder.mLlJujue.setVisibility(View.VISIBLE);
            holder.mV1.setVisibility(View.VISIBLE);
            holder.mTvJujue.setText(mData.get(position).getJujue_reason());
        }
        // The label read at click time tells the listener which of the two actions was tapped.
        holder.mTvFangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemListener.onItemClick(position,
                        mData.get(position).getBaoxiu_id(), mData.get(position).getDevice_id()+"",
                        holder.mTvFangan.getText().toString(), mData.get(position).getZaibao()+"",
                        mData.get(position).getDevice_number()+"");
            }
        });
        // ty is reassigned inside the switch, so this effectively final copy is what the anonymous
        // listener can capture.
        final String finalType = ty;
        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, with an empty name, and then this method starts the
                // detail screen itself.
                onItemListener.onItemClick(position,
                        mData.get(position).getBaoxiu_id(), mData.get(position).getDevice_id()+"",
                        "", mData.get(position).getZaibao()+"",
                        mData.get(position).getDevice_number()+"");
                Intent intent = new Intent();
                intent.putExtra("baoxiu_id", mData.get(position).getBaoxiu_id() + "");
                intent.putExtra("zaibao", mData.get(position).getZaibao() + "");
                intent.putExtra("device_id", mData.get(position).getDevice_id() + "");
                // status becomes a string through concatenation before the blank check.
                intent.putExtra("status", StringUtil.checkStringBlank(mData.get(position).getStatus() + ""));
                intent.putExtra("device_number", mData.get(position).getDevice_number() + "");
                intent.putExtra("type", finalType);
                // A device_id of 0 routes to BaoXiuXinXiBuChongXxActivity and any other id to
                // DaiWanChengInfoXxActivity. Both start from the host activity with request code
                // 666, so its onActivityResult sees the outcome.
                if (mData.get(position).getDevice_id() == 0) {
                    intent.setClass(viewable.getTargetActivity(), BaoXiuXinXiBuChongXxActivity.class);
                } else {
                    intent.setClass(viewable.getTargetActivity(), DaiWanChengInfoXxActivity.class);
                }
                viewable.getTargetActivity().startActivityForResult(intent, 666);
            }
        });
        holder.mTvJindu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only baoxiu_id is passed, and the screen is started without waiting for a
                // result.
                Intent intent = new Intent();
                intent.putExtra("baoxiu_id", mData.get(position).getBaoxiu_id() + "");
                intent.setClass(viewable.getTargetActivity(), BaoXiuLiuChengXxActivity.class);
                viewable.getTargetActivity().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
