/*
 * Displays one list item passed in the intent as a Serializable: its title, its mark text and a
 * 3-column grid of its images. The comma-separated image string is split into PhotolookModel
 * entries, each carrying the item's title, text and creation time. Tapping a grid image opens the
 * photo viewer at that position. initData runs getIntents first, because getData dereferences the
 * bean it reads.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgZhibuAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.PhotolookModel;
import com.obvotra.jsyapp.bean.ZbfcModel;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.obvotra.jsyapp.view.photoview.DjPhotoLook;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZhibufengcaiinfoActivity extends BaseTitleZhdjActivity {

    private TextView mTvTitleFcInfo;
    private TextView mTvContentFcInfo;
    private RecyclerView mRvImg;
    /**
     * Intent extra key for the serialized item, written by startInstance and read by getIntents.
     */
    private static String ZBFC_MODEL = "zbfc_model";
    private ZbfcModel.DataBean.ListBean mListBean;
    private List<PhotolookModel> imgList;
    private GridImgZhibuAdapter mGridImgAdapter;

    public static Intent startInstance(Context context,
                                       ZbfcModel.DataBean.ListBean listBean) {
        Intent intent = new Intent(context, ZhibufengcaiinfoActivity.class);
        intent.putExtra(ZBFC_MODEL, listBean);
        return intent;
    }

    @Override
    public int setContentView() {
        return R.layout.activity_zhibufengcaiinfo;
    }

    @Override
    public void initView() {
        mTvTitleFcInfo = findViewById(R.id.tv_title_fc_info);
        mTvContentFcInfo = findViewById(R.id.tv_content_fc_info);
        mRvImg = findViewById(R.id.rv_img);
    }

    @Override
    public void initData() {
        // The order matters: mListBean has to be read before getData uses it.
        getIntents();
        title();
        getData();
    }

    private void getData() {
        String title = StringUtil.checkStringBlank(mListBean.getTitle());
        String content = StringUtil.checkStringBlank(mListBean.getMark());
        mTvTitleFcInfo.setText(title);
        mTvContentFcInfo.setText(content);
        imgList = new ArrayList<>();
        // The regex "\\," matches a plain comma, so "a.jpg,b.jpg" gives two entries. An empty
        // string still gives one entry with an empty URL.
        List<String> imgs = Arrays.asList(mListBean.getImgs().split("\\,"));
        for (int i = 0; i < imgs.size(); i++) {
            // Every image carries the same title, text and creation time, which the viewer
            // receives together with the URL.
            imgList.add(new PhotolookModel(imgs.get(i), title, content, mListBean.getCreate_time()));
        }
        iniRecyclerView(imgList);
    }

    private void iniRecyclerView(final List<PhotolookModel> imgList) {

        // Sets a three-column vertical grid with 10 dp spacing set by the decoration.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        mRvImg.setLayoutManager(manager);
        mRvImg.addItemDecoration(new GridSpacingItemDecoration(3,
                DensityUtil.dip2px(this, 10), false));
        mGridImgAdapter = new GridImgZhibuAdapter(MyApplication.getContext());
        mGridImgAdapter.newItems(imgList);
        mRvImg.setAdapter(mGridImgAdapter);

        mGridImgAdapter.setOnItemClickListener(new GridImgZhibuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<PhotolookModel> photolookModels) {
                // The viewer receives the tapped position and the list that the adapter passes
                // back.
                startActivity(DjPhotoLook.newInstance(getTargetActivity(), position, photolookModels, true));
            }
        });
    }


    private void getIntents() {
        if (getIntent() != null) {
            mListBean = (ZbfcModel.DataBean.ListBean) getIntent().getSerializableExtra(ZBFC_MODEL);
        }
    }

    private void title() {
        setLeft();
        setTitle("详情");
    }
}
