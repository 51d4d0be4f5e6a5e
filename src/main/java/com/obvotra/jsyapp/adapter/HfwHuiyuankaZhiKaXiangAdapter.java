/*
 * Shows an editable list of card price rows whose layout and behaviour are picked from each
 * model's type string, "2", "3" or "4". Binding fills the price fields from the model and attaches
 * a TextWatcher to a field only while it has focus, so only user typing is written back into
 * mData, at the row the holder shows at that moment. The cz price is bound for every row type and
 * the s price only for types "2" and "4". addItem appends rows, isPost checks that the required
 * prices are filled in, and getData exposes the live list. The mType field is written by
 * getItemViewType and read by isPost, so isPost judges all rows by whichever type was computed
 * last.
 */
package com.obvotra.jsyapp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.HfwHuiyuankaZhiKaXiangModel;
import com.obvotra.jsyapp.utils.AmountUtil;
import com.obvotra.jsyapp.utils.EditTextUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Tools;
import com.obvotra.jsyapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiyuankaZhiKaXiangAdapter extends RecyclerView.Adapter<HfwHuiyuankaZhiKaXiangAdapter.HfwHuiyuankaZhiKaXiangAdapterViewHolder> {

    /**
     * View-type codes that getItemViewType returns for the model type strings "2", "3" and "4".
     */
    private static final int CZ_TYPE = 0x02;
    private static final int JF_TYPE = 0x03;
    private static final int JC_TYPE = 0x04;

    private List<HfwHuiyuankaZhiKaXiangModel> mData = new ArrayList<>();

    private Viewable viewable;

    /**
     * Holds the view type computed most recently. For a type string other than "2", "3" or "4" the
     * switch leaves it unchanged, so that row gets the previous row's view type, or 0 if none was
     * computed yet.
     */
    private int mType = 0;

    public HfwHuiyuankaZhiKaXiangAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    @Override
    public int getItemViewType(int position) {

        switch (mData.get(position).getType()) {
            case "2":
                mType = CZ_TYPE;
                break;
            case "3":
                mType = JF_TYPE;
                break;
            case "4":
                mType = JC_TYPE;
                break;
        }
        return mType;
    }

    @NonNull
    @Override
    public HfwHuiyuankaZhiKaXiangAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        // Only JF rows use item_jfx_huiyuanka. CZ, JC and any other code, including 0, share
        // item_czx_huiyuanka.
        switch (viewType) {
            case CZ_TYPE:
                layout = R.layout.item_czx_huiyuanka;
                break;
            case JF_TYPE:
                layout = R.layout.item_jfx_huiyuanka;
                break;
            case JC_TYPE:
                layout = R.layout.item_czx_huiyuanka;
                break;
            default:
                layout = R.layout.item_czx_huiyuanka;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new HfwHuiyuankaZhiKaXiangAdapterViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HfwHuiyuankaZhiKaXiangAdapterViewHolder holder, int position) {
        // The type is recomputed here rather than taken from the holder, and this call also
        // updates mType.
        int type = getItemViewType(position);
        HfwHuiyuankaZhiKaXiangModel model = mData.get(position);

        // A recycled holder can still carry watchers from the row it showed before. Removing them
        // before setText stops the bind-time text from being written into the model through an old
        // watcher.
        if (holder.czWatcher != null) {
            holder.etCzPrice.removeTextChangedListener(holder.czWatcher);
            holder.czWatcher = null;
        }
        if (holder.sWatcher != null) {
            holder.etSPrice.removeTextChangedListener(holder.sWatcher);
            holder.sWatcher = null;
        }
        // The stored cz price is shown after changeF2Y, and afterTextChanged stores it back
        // through changeY2F, so the model keeps the unconverted form. checkStringBlank guards
        // against a null price.
        holder.etCzPrice.setText(AmountUtil.changeF2Y(viewable.getTargetActivity(), StringUtil.checkStringBlank(model.getCz_price())));
        holder.etCzPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Attaching the watcher on focus rather than during bind means the setText above
                // never reaches the model. Only edits made while the field is focused do.
                if (hasFocus) {
                    // A watcher is attached when the field gains focus and removed when it loses
                    // focus. It writes to the row the holder currently shows.
                    if (holder.czWatcher != null) {
                        holder.etCzPrice.removeTextChangedListener(holder.czWatcher);
                    }
                    holder.czWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            //小数位数
                            EditTextUtil.keepTwoDecimals(holder.etCzPrice, 9);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // getAdapterPosition gives the row the holder shows now, not the
                            // position captured at bind, so edits still reach the right model
                            // after addItem shifts rows. During a layout pass it returns
                            // NO_POSITION and the edit is not stored.
                            int pos = holder.getAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                mData.get(pos).setCz_price(AmountUtil.changeY2F(s.toString()));
                            }
                        }
                    };
                    holder.etCzPrice.addTextChangedListener(holder.czWatcher);
                } else {
                    if (holder.czWatcher != null) {
                        holder.etCzPrice.removeTextChangedListener(holder.czWatcher);
                        holder.czWatcher = null;
                    }
                }
            }
        });
        // CZ rows show mTvs and display the s price through the same changeF2Y and changeY2F round
        // trip as the cz price.
        if (type == CZ_TYPE) {
            holder.mTvs.setVisibility(View.VISIBLE);
            //售价
            holder.etSPrice.setText(AmountUtil.changeF2Y(viewable.getTargetActivity(), StringUtil.checkStringBlank(model.getS_price())));
            holder.etSPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.sWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                //小数位数
                                EditTextUtil.keepTwoDecimals(holder.etSPrice, 9);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                int pos = holder.getAdapterPosition();
                                if (pos != RecyclerView.NO_POSITION) {
                                    mData.get(pos).setS_price(AmountUtil.changeY2F(s.toString()));
                                }
                            }
                        };
                        holder.etSPrice.addTextChangedListener(holder.sWatcher);
                    } else {
                        holder.etSPrice.removeTextChangedListener(holder.sWatcher);
                        holder.sWatcher = null;
                    }
                }
            });
        } else if (type == JC_TYPE) {
            // JC rows hide mTvs and keep the s price as plain text, with no conversion on display
            // or on save. JF rows get no s-price binding at all.
            holder.mTvs.setVisibility(View.GONE);
            //售价
            holder.etSPrice.setText(StringUtil.checkStringBlank(model.getS_price()));
            holder.etSPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.sWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                //小数位数
                                EditTextUtil.keepTwoDecimals(holder.etSPrice, 9);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                int pos = holder.getAdapterPosition();
                                if (pos != RecyclerView.NO_POSITION) {
                                    mData.get(pos).setS_price(s.toString());
                                }
                            }
                        };
                        holder.etSPrice.addTextChangedListener(holder.sWatcher);
                    } else {
                        holder.etSPrice.removeTextChangedListener(holder.sWatcher);
                        holder.sWatcher = null;
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, although mData is never set to null in the shown code.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Inserts at the last index. For example, with two rows already present the new item goes to
     * index 2, and only that row is animated in.
     */
    public void addItem(HfwHuiyuankaZhiKaXiangModel huiyuankaModel) {
        mData.add(huiyuankaModel);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Keeps the two price fields together with the watcher currently attached to each, so bind and
     * the focus listeners can detach it later.
     */
    class HfwHuiyuankaZhiKaXiangAdapterViewHolder extends RecyclerView.ViewHolder {

        private ClearEditText etCzPrice;
        private TextWatcher czWatcher;
        private TextWatcher sWatcher;
        private ClearEditText etSPrice;
        private TextView tvDanwei;
        private TextView mTvs;

        public HfwHuiyuankaZhiKaXiangAdapterViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            init(itemView, viewType);
        }

        private void init(View itemView, int viewType) {
            etCzPrice = itemView.findViewById(R.id.et_cz_price);
            etSPrice = itemView.findViewById(R.id.et_s_price);
            tvDanwei = itemView.findViewById(R.id.tv_danwei);
            mTvs = (TextView) itemView.findViewById(R.id.tvs);

            // Gives each price field a third of the screen width less 30, then 40 less. For
            // example, a width of 1080 gives (1080 - 30) / 3 = 350 and then 310, which
            // LayoutParams uses as pixels.
            int with = (Tools.getScreenWidth(MyApplication.getContext()) - 30) / 3;
            with -= 40;
            // LinearLayout.LayoutParams is used, so the field's parent in both layouts must be a
            // LinearLayout.
            etCzPrice.setLayoutParams(new LinearLayout.LayoutParams(with, ViewGroup.LayoutParams.WRAP_CONTENT));

            // JF rows keep the unit text and s-price size from their layout. Only CZ and JC rows
            // have their unit label and s-price width set here.
            switch (viewType) {
                case CZ_TYPE:
                    tvDanwei.setText("元");
                    etSPrice.setLayoutParams(new LinearLayout.LayoutParams(with, ViewGroup.LayoutParams.WRAP_CONTENT));
                    break;
                case JC_TYPE:
                    etSPrice.setLayoutParams(new LinearLayout.LayoutParams(with, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tvDanwei.setText("次");
                    break;
            }
        }
    }

    /**
     * Returns false at the first row missing a required price: both prices for CZ and JC, only the
     * cz price for JF. The rule comes from mType rather than each row's type. An empty list, or
     * mType still 0, matches no rule and gives true.
     */
    public boolean isPost() {
        for (HfwHuiyuankaZhiKaXiangModel model : mData) {
            switch (mType) {
                case CZ_TYPE:
                case JC_TYPE:
                    if (StringUtil.isBlank(model.getCz_price()) || StringUtil.isBlank(model.getS_price())) {
                        return false;
                    }
                    break;
                case JF_TYPE:
                    if (StringUtil.isBlank(model.getCz_price()))
                        return false;
                    break;
            }
        }
        return true;
    }

    /**
     * Returns the live list itself, so changes the caller makes alter the adapter's rows without
     * any notify call.
     */
    public List<HfwHuiyuankaZhiKaXiangModel> getData() {
        return mData;
    }
}
