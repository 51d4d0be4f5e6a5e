/*
 * Holds an editable list of parts. Each row shows its 1-based index, a name, a price, and an old
 * and a new part code, and typed edits are written back into the Parts objects in mData. nameList
 * runs parallel to mData: addItem takes an explicit name, while the bulk loaders pad it with empty
 * strings. Each edit field's TextWatcher is attached only while that field has focus, and it
 * checks hasFocus again before writing, so the setText calls made during binding do not overwrite
 * the model. After a price edit parses, OonEdChangeListener is called, and getZongjia then
 * recomputes the sum from every part's price.
 */
package com.obvotra.jsyapp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.bean.Parts;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件
 */
public class FixPeiJianAdapter extends RecyclerView.Adapter<FixPeiJianAdapter.ViewHolder> {

    private Context context;
    private List<Parts> mData = new ArrayList<>();
    /**
     * Parallel to mData by index. Parts loaded through newsItems or addItems get an empty name, and
     * onBindViewHolder reads it at the row's position.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * getZongjia rebuilds this from zero on every call, so the field only holds the last result.
     */
    private double zongjia = 0;
    private OonEdChangeListener oonEdChangeListener;

    public FixPeiJianAdapter(Context context, OonEdChangeListener onEditClickListener) {
        this.context = context;
        this.oonEdChangeListener = onEditClickListener;
    }

    /**
     * The name is stored at the same index as the part, so onBindViewHolder can read it with the
     * row position.
     */
    public void addItem(Parts data, String name) {
        mData.add(data);
        nameList.add(name);
        notifyDataSetChanged();
    }

    public void remove(int position) {

        // An out-of-range position throws here before nameList is touched. The check below only
        // guards the nameList removal.
        mData.remove(position);
        // keep the names aligned with the parts
        if (position >= 0 && position < nameList.size()) {
            nameList.remove(position);
        }
        notifyDataSetChanged();
    }

    /**
     * Both lists are cleared before addItems, so their indices restart together at 0.
     */
    public void newsItems(List<Parts> data) {
        mData.clear();
        nameList.clear();
        addItems(data);
    }

    public void addItems(List<Parts> data) {
        mData.addAll(data);
        // Adds one empty name per added part, which keeps the two lists the same length. For
        // example, 2 named parts followed by addItems of 3 parts gives 5 names, and the last 3 are
        // "".
        for (int i = 0; i < data.size(); i++) {
            nameList.add("");
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        nameList.clear();
        notifyDataSetChanged();
    }

    public List<Parts> getPeiJianData() {

        return mData;
    }

    /**
     * Returns true when the list is empty or when any part has a blank old or new code as judged
     * by StringUtil.isBlank. It returns false only when every part has both codes. For example, a
     * single part with old code "A1" and new code "" gives true.
     */
    public boolean isDataNull() {
        if (mData.size() > 0) {
            for (Parts model : mData) {
                if (StringUtil.isBlank(model.getOldpart_code())) {
                    return true;
                } else if (StringUtil.isBlank(model.getPart_code())) {
                    return true;
                }
            }
            return false;
        } else {

            return true;
        }

    }

    /**
     * Checks only for emptiness and ignores the codes, unlike isDataNull.
     */
    public boolean isDatanull() {

        if (mData.size() > 0) {

            return false;
        }
        return true;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wx_peijian, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry returns before any setText, so the row keeps whatever its views showed from
        // a previous bind.
        if (mData.get(position) == null) {
            return;
        }

        holder.mTvPostion.setText("" + (position + 1));
        holder.mTvName.setText(nameList.get(position));
        // Concatenation with "" turns the price and codes into text. A null code is shown as
        // "null".
        holder.mEdMoney.setText(mData.get(position).getPart_price() + "");
        holder.mEdBiaohaoOld.setText(mData.get(position).getOldpart_code() + "");
        holder.mEdBiaohaoNew.setText(mData.get(position).getPart_code() + "");

        // Writes into the part at the position captured when this row was bound.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The hasFocus check means only user edits in the focused field reach the model,
                // not text set by code.
                if (holder.mEdBiaohaoOld.hasFocus()) {

                    mData.get(position).setOldpart_code(s.toString());
                }

            }
        };

        // The watcher lives only while the field is focused, so the setText calls above run
        // without it unless that field already has focus.
        holder.mEdBiaohaoOld.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    holder.mEdBiaohaoOld.addTextChangedListener(watcher);
                } else {
                    holder.mEdBiaohaoOld.removeTextChangedListener(watcher);

                }
            }
        });

        final TextWatcher watcher_new = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (holder.mEdBiaohaoNew.hasFocus()) {

                    mData.get(position).setPart_code(s.toString());
                }

            }
        };

        holder.mEdBiaohaoNew.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    holder.mEdBiaohaoNew.addTextChangedListener(watcher_new);
                } else {
                    holder.mEdBiaohaoNew.removeTextChangedListener(watcher_new);

                }
            }
        });

        final TextWatcher watcher_money = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is skipped. Partial input such as "." or "-" is ignored until it parses.
                if (holder.mEdMoney.hasFocus() && s.length() > 0) {

                    try {
                        // Input such as "12.5" stores 12.5 and then fires the callback. Input such
                        // as "." throws, returns, and fires no callback.
                        mData.get(position).setPart_price(Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Passes the row position, which is widened to the double parameter.
                    oonEdChangeListener.onEdChange(position);
                }
            }
        };

        holder.mEdMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    holder.mEdMoney.addTextChangedListener(watcher_money);
                } else {
                    holder.mEdMoney.removeTextChangedListener(watcher_money);

                }
            }
        });


    }

    /**
     * Sums every part's price and returns 0 for an empty list. For example, prices 10 and 2.5 give
     * 12.5.
     */
    public double getZongjia() {
        zongjia = 0.0;
        if (mData.size() > 0) {
            for (Parts model : mData) {
                zongjia += model.getPart_price();
            }
            return zongjia;
        } else {

            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private EditText mEdBiaohaoNew;
        private EditText mEdBiaohaoOld;
        private TextView mTvPostion;
        private TextView mTvName;
        private EditText mEdMoney;
        private View mVLin;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvPostion = itemView.findViewById(R.id.tv_postion);
            mTvName = itemView.findViewById(R.id.tv_name);
            mVLin = itemView.findViewById(R.id.v_lin);
            mEdBiaohaoNew = itemView.findViewById(R.id.ed_biaohao_new);
            mEdBiaohaoOld = itemView.findViewById(R.id.ed_biaohao_old);
            mEdMoney = itemView.findViewById(R.id.ed_money);
        }
    }

    /**
     * Implementers are called after a price field's text parses and has been stored.
     */
    public interface OonEdChangeListener {

        void onEdChange(double zongjia);
    }
}
