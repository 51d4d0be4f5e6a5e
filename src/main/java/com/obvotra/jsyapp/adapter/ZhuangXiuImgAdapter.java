/*
 * Edits a list of effect-picture entries: each row has a text field for the entry's description
 * and a nested three-column grid of up to nine chosen images. The grid uses
 * ZhuangXiuImgJianJuAdapter on the entry's own image list, so picking and deleting images changes
 * the model directly and then redraws the outer list. Text goes back into the model through one
 * shared TextWatcher, which is attached only to the field that has focus and writes to the entry
 * at selectedPosition. isPost reports whether every entry has both images and text, and getmData
 * and getData both return the live list.
 */
package com.obvotra.jsyapp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.bean.ZhuangXiuXIaoGuoModel;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class ZhuangXiuImgAdapter extends RecyclerView.Adapter<ZhuangXiuImgAdapter.ZhuangXiuImgAdapterViewHolder> {

    /**
     * The live model list; getmData and getData return this same object, so callers see and can
     * change the adapter's data.
     */
    private List<ZhuangXiuXIaoGuoModel> mData = new ArrayList<>();
    private Viewable viewable;
    /**
     * Overwritten on every bind, so it holds only the most recently bound nested adapter.
     */
    private ZhuangXiuImgJianJuAdapter mAdapter;
    /**
     * Index of the row whose text field last gained focus; the shared textWatcher writes to this
     * row.
     */
    private int selectedPosition = 0;

    public ZhuangXiuImgAdapter(Viewable viewable) {
        this.viewable = viewable;
    }

    public List<ZhuangXiuXIaoGuoModel> getmData() {
        return mData;
    }

    @Override
    @NonNull
    public ZhuangXiuImgAdapterViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new ZhuangXiuImgAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuangxiu_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ZhuangXiuImgAdapterViewHolder holder, final int position) {
        ZhuangXiuXIaoGuoModel mode = mData.get(position);
        holder.ed_weizhi.setText(StringUtil.checkStringBlank(mode.getHuxing_msg()));
        // Each bind creates a new three-column grid manager and a new nested adapter for the row.
        holder.mRvImg.setLayoutManager(new GridLayoutManager(viewable.getTargetActivity(), 3));
        mAdapter = new ZhuangXiuImgJianJuAdapter(MyApplication.getContext(), new ZhuangXiuImgJianJuAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                selImg(position);
            }
        }, new ZhuangXiuImgJianJuAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position2) {
                // A delete is ignored for -1 or for an index outside the entry's image list;
                // otherwise the image is removed from the model and the outer refresh rebuilds the
                // nested grid.
                if (position2 != -1) {
                    if (mData.get(position).getLocalMediaList().size() > position2) {
                        mData.get(position).getLocalMediaList().remove(position2);
                        notifyDataSetChanged();
                    }
                }
            }
        }, R.mipmap.ic_addimg_fw_hfw);
        // Nine matches the limit passed to the picker in selImg, so the add cell disappears once
        // nine images are chosen.
        mAdapter.setSelectMax(9);
        holder.mRvImg.setAdapter(mAdapter);
        // The nested adapter keeps this same list object, so it shows and reports positions in the
        // model's own image list.
        mAdapter.setList(mData.get(position).getLocalMediaList());
        holder.ed_weizhi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectedPosition = position; // 记录焦点位置
                    // Attaching the watcher only while focused keeps setText during binding of
                    // unfocused rows from writing into the model.
                    holder.ed_weizhi.addTextChangedListener(textWatcher);
                } else {
                    holder.ed_weizhi.removeTextChangedListener(textWatcher);
                }
            }
        });
    }

    //TextWatcher
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Saves the edited text into the entry recorded when the field gained focus, not into
            // the holder's current row.
            mData.get(selectedPosition).setHuxing_msg(StringUtil.checkStringBlank(s.toString()));
        }
    };

    //多图选择
    private void selImg(int position) {
        // Opens the picker with a limit of nine and the entry's current image list; on a result
        // the list is replaced by the returned one and all rows are redrawn.
        Utils.scdjxcandxj(viewable.getTargetActivity(), 9, mData.get(position).getLocalMediaList(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                mData.get(position).setLocalMediaList(result);

                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // A cancelled pick leaves the entry unchanged.
                Log.e("onCancel: ", "PictureSelector Cancel");
            }
        });
    }


    /**
     * Returns false if any entry has no images or blank text, and true for an empty list. Example:
     * two entries, one with three images and text and one with no images, gives false.
     */
    public boolean isPost() {
        boolean AA = true;
        for (ZhuangXiuXIaoGuoModel mode : mData) {
            if (mode.getLocalMediaList().size() == 0 || StringUtil.isBlank(mode.getHuxing_msg())) {
                AA = false;
            }
        }

        Log.e("ispost", AA + "");

        return AA;
    }


    /**
     * Deletes one entry and redraws every row, which also rebinds the captured positions in the
     * listeners.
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
     * Clears the list and copies the given items in, keeping the same list object that getmData
     * returns.
     */
    public void newsItems(List<ZhuangXiuXIaoGuoModel> shopInvoiceItemModels) {
        mData.clear();
        mData.addAll(shopInvoiceItemModels);
        notifyDataSetChanged();
    }

    public void addItems(List<ZhuangXiuXIaoGuoModel> shopInvoiceItemModels) {
        mData.addAll(shopInvoiceItemModels);
        notifyDataSetChanged();
    }

    /**
     * Appends one entry and redraws the whole list.
     */
    public void addItem(ZhuangXiuXIaoGuoModel m) {
        mData.add(m);
        notifyDataSetChanged();
    }

    public List<ZhuangXiuXIaoGuoModel> getData() {
        return mData;
    }


    class ZhuangXiuImgAdapterViewHolder extends RecyclerView.ViewHolder {
        private EditText ed_weizhi;
        private RecyclerView mRvImg;

        ZhuangXiuImgAdapterViewHolder(View view) {
            super(view);
            ed_weizhi = view.findViewById(R.id.ed_weizhi);
            mRvImg = view.findViewById(R.id.rv_img);

        }
    }


}
