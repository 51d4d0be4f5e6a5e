/*
 * Backs a recipient picker: a contact list with multi-select, self-selection blocked and a
 * username search. Two lists are kept. mData holds every contact, and mFilterList holds the rows
 * on screen, which positions index into. Both hold the same bean objects, and selection is a flag
 * on each bean, so selecting a filtered row also marks it in mData. Because of that, getSelNumber,
 * getXuanZhong and changeAllChooseItem work on mData regardless of the current search.
 * setAllChoose must be called before any row is tapped.
 */
package com.obvotra.jsyapp.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.TxlModel;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class JiesourenAdapter extends RecyclerView.Adapter<JiesourenAdapter.TxlAdapterViewHolder> implements Filterable {
    private List<TxlModel.DataBean> mData = new ArrayList<>();
    /**
     * Replaced by publishResults on every filter run, so other methods must read it through the
     * field each time.
     */
    private List<TxlModel.DataBean> mFilterList = new ArrayList<>();
    private Viewable viewable;
    /**
     * Called without a null check on every row tap, so it must be set through setAllChoose first.
     */
    private AllChoose allChoose;
    /**
     * One list is reused by getXuanZhong. Callers that keep the result see it cleared and refilled
     * on the next call.
     */
    private List<TxlModel.DataBean> xzList = new ArrayList<>();

    public JiesourenAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread.
        Filter filter = new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<TxlModel.DataBean> resultList;

                if (TextUtils.isEmpty(charString)) {

                    // An empty query shows every entry. mFilterList then receives a copy of
                    // mData, not the same list object.
                    resultList = new ArrayList<>(mData);

                } else {

                    List<TxlModel.DataBean> filteredList = new ArrayList<>();

                    for (TxlModel.DataBean cModel : mData) {

                        // Case-sensitive substring match on username only; the name field is not
                        // searched. For example, query "ab" matches username "xabc".
                        if (cModel.getUsername().contains(charString)) {
                            filteredList.add(cModel);
                        }
                    }

                    resultList = filteredList;

                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // The cast holds because both branches build an ArrayList. Assigning it swaps the
                // list object, so later newsItems and addItems calls fill this new list.
                mFilterList = (ArrayList<TxlModel.DataBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public TxlAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jiesouren, parent, false);
        TxlAdapterViewHolder txlAdapterViewHolder = new TxlAdapterViewHolder(view, true);
        return txlAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(TxlAdapterViewHolder holder, int position) {
        final TxlModel.DataBean dataBean = mFilterList.get(position);
        // With no name the title is the username alone. Otherwise the name is appended in
        // full-width brackets, e.g. username A and name B gives "A（B）".
        if (StringUtil.isBlank(dataBean.getName())) {
            holder.tvTxlName.setText(StringUtil.checkStringBlank(dataBean.getUsername()));
        } else {
            holder.tvTxlName.setText(StringUtil.checkStringBlank(dataBean.getUsername()) + "（" +
                    StringUtil.checkStringBlank(dataBean.getName()) + "）");
        }
        // Without an avatar URL the empty string is passed to Glide with the coloured placeholder,
        // and the initials text is shown over it.
        String url = "";
        if (!StringUtil.isBlank(dataBean.getTouxiang())) {
            holder.tvTxlTxname.setVisibility(View.GONE);
            url = dataBean.getTouxiang();
        } else {
            holder.tvTxlTxname.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageView(holder.itemView.getContext(), url, R.drawable.bg_3296fa_r5, holder.civRTxl);
        if (!StringUtil.isBlank(dataBean.getUsername())) {
            // The initials are the last two characters of the username, e.g. "abcd" gives "cd".
            // Names of two characters or fewer are shown whole, and a blank username shows
            // nothing.
            if (dataBean.getUsername().length() > 2) {
                holder.tvTxlTxname.setText(dataBean.getUsername().substring(dataBean.getUsername().length() - 2));
            } else {
                holder.tvTxlTxname.setText(dataBean.getUsername());
            }
        } else {
            holder.tvTxlTxname.setText("");
        }
        if (dataBean.isChoose()) {
            holder.ivIsselect.setImageResource(R.mipmap.ic_sel_on);//单选框按钮
        } else {
            holder.ivIsselect.setImageResource(R.mipmap.ic_sel_off);//单选框按钮
        }
        holder.txlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A contact whose id matches the stored "user_id" cannot be toggled. Tapping it
                // only shows a toast saying the message receiver can't select themselves.
                if (!SharePreferencesUtil.getString(viewable.getTargetActivity(), "user_id").equals(dataBean.getId())) {
                    dataBean.setChoose(!dataBean.isChoose());
                    // All-selected is true only if every row currently on screen is chosen. Rows
                    // hidden by the search are not checked. The result goes to the AllChoose
                    // callback on every tap.
                    boolean allchoose = true;
                    for (TxlModel.DataBean bean : mFilterList) {
                        if (bean.isChoose() == false) {
                            allchoose = false;
                        }
                    }
                    allChoose.onAllChooseClick(allchoose);
                    for (TxlModel.DataBean b : mData) {
                        for (TxlModel.DataBean ba : mFilterList) {
                            if (ba.isChoose()) {
                                b.isChoose();
                            }
                        }
                    }
                    // Redraws every row so the checkbox images match the toggled flags.
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(viewable.getTargetActivity(), "消息接收者不能选择自己", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilterList == null ? 0 : mFilterList.size();
    }

    class TxlAdapterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout txlClick;
        RoundCornerImageView civRTxl;
        TextView tvTxlName;
        TextView tvTxlTxname;
        ImageView ivIsselect;

        /**
         * Views are looked up only when isIni is true, and onCreateViewHolder always passes true.
         */
        TxlAdapterViewHolder(View itemView, boolean isIni) {
            super(itemView);
            if (isIni) {
                txlClick = (RelativeLayout) itemView.findViewById(R.id.txl_click);
                civRTxl = (RoundCornerImageView) itemView.findViewById(R.id.civ_txl);
                tvTxlName = (TextView) itemView.findViewById(R.id.tv_txl_name);
                tvTxlTxname = (TextView) itemView.findViewById(R.id.tv_txl_txname);
                ivIsselect = (ImageView) itemView.findViewById(R.id.iv_isselect);
            }
        }
    }

    /**
     * Counts over mData, so selected contacts hidden by the search are included. For example,
     * three chosen beans return "3".
     */
    public String getSelNumber() {
        int sum = 0;
        for (TxlModel.DataBean bean : mData) {
            if (bean.isChoose()) {
                sum++;
            }
        }
        return String.valueOf(sum);
    }

    public void setAllChoose(AllChoose allChoose) {
        this.allChoose = allChoose;
    }

    public interface AllChoose {
        void onAllChooseClick(boolean isallChoose);
    }

    //获取选中人员
    public List<TxlModel.DataBean> getXuanZhong() {
        // Rebuilds the shared result from mData in list order, so the result includes selected
        // contacts the search hides.
        xzList.clear();
        for (TxlModel.DataBean bean : mData) {
            if (bean.isChoose()) {
                xzList.add(bean);
            }
        }
        return xzList;
    }

    /**
     * Sets the flag on every contact in mData, shown or hidden. Unlike a row tap, it does not
     * check the stored user id.
     */
    public void changeAllChooseItem(boolean choose) {
        for (TxlModel.DataBean bean : mData) {
            bean.setChoose(choose);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        mFilterList.clear();
        notifyDataSetChanged();
    }

    /**
     * The position refers to mFilterList. The same bean is then removed from mData, so it
     * disappears from both lists.
     */
    public void remove(int posiont) {
        TxlModel.DataBean removed = mFilterList.remove(posiont);
        mData.remove(removed);
        notifyDataSetChanged();
    }

    /**
     * Both lists get the same bean objects but stay separate list objects, so filtering one does
     * not shrink the other.
     */
    public void newsItems(List<TxlModel.DataBean> mdata) {
        mData.clear();
        mFilterList.clear();
        mData.addAll(mdata);
        mFilterList.addAll(mdata);
        notifyDataSetChanged();
    }

    /**
     * New contacts are appended to the visible list even if they don't match the active search,
     * until the filter runs again.
     */
    public void addItems(List<TxlModel.DataBean> mdata) {
        mData.addAll(mdata);
        mFilterList.addAll(mdata);
        notifyDataSetChanged();
    }
}
