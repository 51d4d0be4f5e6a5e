/*
 * Lets the user enter a description and pick up to three images, then hands both back to the
 * calling screen instead of uploading them. The grid adapter, the picker callbacks and the delete
 * callback all work on localMediaList. onClick checks that list and packs it into the result
 * bundle under "localMediaList", with the trimmed text under "content". ChoosePaiSheDialog reports
 * a choice through onChooseSure, which sends it to one of the two picker calls.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.WxrwtsGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.dialog.ChoosePaiSheDialog;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回码为3，表示添加成功
 */
public class WxrwtsActivity extends BaseTitleActivity
        implements View.OnClickListener, ChoosePaiSheDialog.OnChooseSureListener {

    private static final String TAG = "WxrwtsActivity";

    private EditText mEtContent;
    private ImageView mIv1;
    private TextView mT1;
    private RecyclerView mRvTsImg;
    private TextView mTvSure;
    private WxrwtsGridImageAdapter mWxrwtsGridImageAdapter;
    /**
     * Limit passed to the adapter through setSelectMax; the picker calls pass their own literal 3.
     */
    private int maxSelectNum = 3;

    private ChoosePaiSheDialog choosePaiSheDialog;

    /**
     * Carries no extras, so the screen always starts empty and reports back only through
     * setResult.
     */
    public static Intent newIntents(Context context) {
        Intent intent = new Intent(context, WxrwtsActivity.class);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_ts_wxrw;
    }

    @Override
    public void initView() {
        mEtContent = (EditText) findViewById(R.id.et_content);
        mIv1 = (ImageView) findViewById(R.id.iv1);
        mT1 = (TextView) findViewById(R.id.t1);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mRvTsImg = (RecyclerView) findViewById(R.id.rv_ts_img);

        // Built once and reused, with this activity receiving its choice through onChooseSure.
        choosePaiSheDialog = new ChoosePaiSheDialog(this);
        choosePaiSheDialog.setOnChooseSureListener(this);

        mTvSure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitles();
        setImage();
    }

    private void setTitles() {
        setLeft();
        setTitle("调试");
    }

    private void setImage() {
        // Four-column grid with 5 dp spacing converted to pixels.
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRvTsImg.setLayoutManager(manager);
        mRvTsImg.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 5), false));
        mWxrwtsGridImageAdapter = new WxrwtsGridImageAdapter(this, onAddPicClickListener, new WxrwtsGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int pos) {
                // Skips -1 and out-of-range positions, so a stale delete tap does nothing.
                if (pos != -1 && localMediaList.size() > pos) {
                    localMediaList.remove(pos);
                    mWxrwtsGridImageAdapter.notifyItemRemoved(pos);
                    // Rebinds the items after pos so their positions move down by one.
                    mWxrwtsGridImageAdapter.notifyItemRangeChanged(pos, localMediaList.size());
                }
            }
        });
        mWxrwtsGridImageAdapter.setSelectMax(maxSelectNum);
        mRvTsImg.setAdapter(mWxrwtsGridImageAdapter);
        // Opens a preview of the whole selection at the tapped position, and only when the
        // selection is not empty.
        mWxrwtsGridImageAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> selectList = mWxrwtsGridImageAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                Utils.ckPicture(this,position, selectList);
            }
        });
    }

    //点击添加图片跳转
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Tapping the add cell goes straight to selectPictures, without the dialog.
     */
    private WxrwtsGridImageAdapter.onAddPicClickListener onAddPicClickListener = new WxrwtsGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selectPictures();
        }
    };

    private void selectPictures() {
        // Passes the current adapter data as the existing selection; the result replaces
        // localMediaList as a whole.
        Utils.scdjxj(this, 3, mWxrwtsGridImageAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                localMediaList = selectList;
                mWxrwtsGridImageAdapter.setList(localMediaList);
                mWxrwtsGridImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    private void selectPicturesFromCameraOrAlbum() {
        // Same handling as selectPictures, but the picker is launched through Utils.scdjxcandxj.
        Utils.scdjxcandxj(this, 3, mWxrwtsGridImageAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> selectList) {
                localMediaList = selectList;
                mWxrwtsGridImageAdapter.setList(localMediaList);
                mWxrwtsGridImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "PictureSelector Cancel");
            }
        });
    }

    @Override
    public void onChooseSure(String content) {
        // "0" opens selectPictures and "1" opens selectPicturesFromCameraOrAlbum, and each then
        // dismisses the dialog; any other value leaves the dialog open.
        switch (content) {
            case "0":
                selectPictures();
                choosePaiSheDialog.dismiss();
                break;
            case "1":
                selectPicturesFromCameraOrAlbum();
                choosePaiSheDialog.dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Validation and the result run only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    // Checked on the trimmed text, so whitespace-only input is treated as
                    // empty.
                    if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                        showToast("请输入内容");
                    }else if (localMediaList.size() == 0) {
                        showToast("请添加图片");
                    } else {
                        // The caller reads the images and the text back from this bundle under the
                        // same two keys.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // putParcelableArrayList takes an ArrayList, hence the cast; the list is
                        // whatever the last picker result or the initial ArrayList left in
                        // localMediaList.
                        bundle.putParcelableArrayList("localMediaList", (ArrayList<? extends Parcelable>) localMediaList);
                        bundle.putString("content", mEtContent.getText().toString().trim());
                        intent.putExtras(bundle);
                        // Result code 3 is set together with the bundle before the screen closes.
                        setResult(3, intent);
                        closeActivity();
                    }
                }
                break;
        }
    }
}
