/*
 * Lets the user type a text and pick up to four images, then returns both to the calling activity.
 * Picked images are kept in localMediaList and shown in a four-column grid by BzGridImageAdapter,
 * whose add callback opens the picker and whose delete callback removes an entry. The confirm
 * button finishes only when the text is non-blank and at least one image is chosen. It then
 * returns result code 3 with the text under "tiaoshi" and the image list under "url".
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BzGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TiaoShiActivity extends BaseTitleActivity implements View.OnClickListener {

    private EditText mEdContext;
    private RecyclerView mRvUrl;
    private TextView mTvSure;

    /**
     * 展示图片的adapter
     */
    private BzGridImageAdapter mAdapter;
    /**
     * 填充适配器中选择的图片
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * 所选图片最大数量
     */
    private final int maxSelectNum = 4;

    @Override
    public void initView() {
        mEdContext = (EditText) this.findViewById(R.id.ed_context);
        mRvUrl = (RecyclerView) this.findViewById(R.id.rv_url);
        mTvSure = (TextView) this.findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(this);

        setTitle("调试");
        setLeft();
        //展示图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        // Four columns, the same as maxSelectNum, with 10dp spacing converted to pixels for the
        // screen density.
        mRvUrl.setLayoutManager(manager);
        mRvUrl.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 10), false));

        //添加照片
        mAdapter = new BzGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new BzGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int deletePosition) {
                // Ignores -1 and positions past the end of the list. After a removal,
                // notifyItemRangeChanged rebinds the items that shifted down so their positions
                // stay correct.
                if (deletePosition != -1) {
                    if (localMediaList.size() > deletePosition) {
                        localMediaList.remove(deletePosition);
                        mAdapter.notifyItemRemoved(deletePosition);
                        mAdapter.notifyItemRangeChanged(deletePosition, localMediaList.size());
                    }
                }
            }
        });

        mRvUrl.setAdapter(mAdapter);
        // The adapter gets the same limit of four that the picker uses.
        mAdapter.setSelectMax(maxSelectNum);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_tiaoshi;
    }

    private BzGridImageAdapter.onAddPicClickListener onAddPicClickListener = new BzGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //选择照片
            selectPictures();
        }
    };

    /**
     * 将选择的照片放入集合
     */
    private void selectPictures() {
        // Hands the adapter's current items to the picker as the starting selection, limited to
        // maxSelectNum. On a result, the returned list replaces localMediaList and is set on the
        // adapter, while cancel leaves the selection as it was.
        Utils.scdjxcandxj(this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                localMediaList = result;
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The text is checked before the images, so with both missing only "请输入内容" is shown.
        switch (v.getId()) {
            case R.id.tv_sure:
                if (Utils.isFastClick()) {
                    if (StringUtil.isBlank(mEdContext.getText().toString())) {
                        showToast("请输入内容");
                    } else {
                        if (localMediaList.size() > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("tiaoshi", mEdContext.getText().toString());
                            // The list is cast to Serializable to travel as an intent extra, and
                            // the caller must check for result code 3 to read it.
                            intent.putExtra("url", (Serializable) localMediaList);
                            setResult(3, intent);
                            finish();
                        } else {
                            showToast("请选择图片");
                        }
                    }
                }
                break;
        }
    }
}
