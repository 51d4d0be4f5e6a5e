/*
 * Collects one picture, a text built from three picker columns and a value typed into mEdMianji,
 * then returns them to the calling screen. initData creates the presenter, opens the image
 * selector right away and asks for the option lists, which secondHouseDataSuccess stores. The
 * picker opens only once all three lists have arrived. Its choice is kept both as text and as
 * three indexes, so the next opening starts on the same options. The confirm button checks
 * picture, picker text and typed value in that order. When all three are present, it puts them in
 * the result Intent with result code Constants.HU_XING_XIN_XI and finishes.
 */
package com.obvotra.jsyapp.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.SecondHouseDataModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.HuXingXinXiContract;
import com.obvotra.jsyapp.presenter.HuXingXinXiPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HuXingXinXiActivity extends BaseTitleActivity<HuXingXinXiContract.HuXingXinXiPresenter> implements HuXingXinXiContract.HuXingXinXiView<HuXingXinXiContract.HuXingXinXiPresenter>, View.OnClickListener {
    private ImageView mIvImg;
    private ImageView iv_del;
    private RelativeLayout mRlHuxing;
    private TextView tv_huxing;
    private EditText mEdMianji;
    private TextView tv_sure;
    /**
     * huxing_msg is filled by the picker, while mianji and huxing_img are filled only on confirm;
     * an empty huxing_msg means nothing has been picked yet.
     */
    private String huxing_msg = "";
    private String mianji = "";
    private String huxing_img = "";

    private OptionsPickerView mOptionsPickerView;
    /**
     * Picker columns that stay empty until secondHouseDataSuccess replaces them; while any of them
     * is empty, a tap on mRlHuxing does nothing.
     */
    private List<String> huxingModel_1 = new ArrayList<>();
    private List<String> huxingModel_2 = new ArrayList<>();
    private List<String> huxingModel_3 = new ArrayList<>();

    /**
     * Index of the last picked option in each column, used to preselect the picker; all three are
     * 0 before the first pick.
     */
    private int huxing_1 = 0;
    private int huxing_2 = 0;
    private int huxing_3 = 0;


    /**
     * The selector callback replaces this list as a whole and the delete button clears it; only
     * its first item is displayed and returned.
     */
    List<LocalMedia> localMediaList = new ArrayList<>(); //选择的图片


    @Override
    public void initView() {
        mIvImg = (ImageView) findViewById(R.id.iv_img);
        iv_del = (ImageView) findViewById(R.id.iv_del);
        mRlHuxing = (RelativeLayout) findViewById(R.id.rl_huxing);
        tv_huxing = (TextView) findViewById(R.id.tv_huxing);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        mEdMianji = (EditText) findViewById(R.id.ed_mianji);

        mRlHuxing.setOnClickListener(this);
        mIvImg.setOnClickListener(this);
        iv_del.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public int setContentView() {
        return R.layout.activity_fabu_xinfang_huxing;
    }

    @Override
    public void initData() {
        presenter = new HuXingXinXiPresenter(this);
        setLeft();
        setTitle("户型信息");
        showV10(true);


        // The selector opens as soon as the screen starts, before the option lists are requested.
        selImg();
        presenter.secondHouseData();//二手房房屋信息


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Emptying the list makes a later tap on the image open the selector again and
                // makes confirm refuse. The placeholder is applied both directly and through
                // Glide.
                localMediaList.clear();
                mIvImg.setImageResource(R.mipmap.ic_addimg_fw_hfw);
                GlideUtils.loadImageView(getTargetActivity(),R.mipmap.ic_addimg_fw_hfw,mIvImg);
                iv_del.setVisibility(View.GONE);
                break;
            case R.id.iv_img:
                // With a picture selected, the tap opens the full-size view of item 0 instead of
                // the selector.
                if (localMediaList.size() > 0) {
                    Utils.ckPicture(this, 0, localMediaList); //查看大图
                } else {
                    selImg();
                }
                break;
            // Does nothing until secondHouseDataSuccess has filled all three columns, so an early
            // tap opens no picker.
            case R.id.rl_huxing:
                /*户型*/
                if (huxingModel_1.isEmpty() || huxingModel_2.isEmpty() || huxingModel_3.isEmpty()) {
                    break;
                }
                showThreeChoose(huxingModel_1, huxingModel_2, huxingModel_3);
                break;
            case R.id.tv_sure:
                // The typed value is read only at confirm time; edits made after confirming are
                // not sent.
                mianji = mEdMianji.getText().toString().trim();

                // The checks run in the order picture, picker text, typed value. The first that
                // fails shows its toast and returns, leaving the screen open.
                if (localMediaList.size() == 0) {
                    showToast("请上传图片");
                    return;
                }

                if (StringUtil.isBlank(huxing_msg)) {
                    showToast("请选择户型");
                    return;
                }

                if (StringUtil.isBlank(mianji)) {
                    showToast("请输入面积");
                    return;
                }
                // Only the first picture's compressed path goes out as huxing_img, while
                // huxing_model carries the whole list; the cast requires the runtime list object
                // to be Serializable.
                huxing_img = localMediaList.get(0).getCompressPath();
                Intent intent = new Intent();
                intent.putExtra("mianji", mianji);
                intent.putExtra("huxing_msg", huxing_msg);
                intent.putExtra("huxing_img", huxing_img);
                intent.putExtra("huxing_model", (Serializable) localMediaList);

                setResult(Constants.HU_XING_XIN_XI, intent);
                finish();


                break;
        }
    }

    @Override
    public void secondHouseDataSuccess(SecondHouseDataModel model) {
        // The first three entries of getHuxing() become the three columns, so the response must
        // hold at least three entries.
        huxingModel_1 = model.getData().getHuxing().get(0);
        huxingModel_2 = model.getData().getHuxing().get(1);
        huxingModel_3 = model.getData().getHuxing().get(2);

    }


    private void showThreeChoose(List<String> typeNames_1, List<String> typeNames_2, List<String> typeNames_3) {
        mOptionsPickerView = new OptionsPickerBuilder(HuXingXinXiActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int o, int t, int th, View v) {
                // For example, picking indexes 1, 0 and 2 joins typeNames_1[1], typeNames_2[0] and
                // typeNames_3[2] with no separator into huxing_msg.
                huxing_msg = typeNames_1.get(o) + typeNames_2.get(t) + typeNames_3.get(th);
                tv_huxing.setText(huxing_msg);

                huxing_1 = o;
                huxing_2 = t;
                huxing_3 = th;

            }
        })
                .setSelectOptions(huxing_1, huxing_2, huxing_3)
                .setOutSideCancelable(false)
                .setCancelColor(getResources().getColor(R.color.cl_666666))
                .setSubmitColor(getResources().getColor(R.color.cl_3296fa))
                .build();
        // The three columns are set independently, so any option in one column can pair with any
        // option in the others.
        mOptionsPickerView.setNPicker(typeNames_1, typeNames_2, typeNames_3);
        // Hides the soft keyboard left open from mEdMianji before the picker appears.
        KeyboardUtils.hideSoftInput(getTargetActivity());
        mOptionsPickerView.show();
    }

    private void selImg() {
        Utils.scdjxcandxj(this, 1, localMediaList, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // The returned list replaces the old one rather than being merged. An empty result
                // resets the image and hides the delete button.
                localMediaList = result;
                if (localMediaList.size() > 0) {
                    iv_del.setVisibility(View.VISIBLE);
                    GlideUtils.loadImageView(getTargetActivity(), localMediaList.get(0).getCompressPath(), mIvImg);
                } else {
                    iv_del.setVisibility(View.GONE);
                    mIvImg.setImageResource(R.mipmap.ic_addimg_fw_hfw);
                }
            }

            @Override
            public void onCancel() {
                Log.e("onCancel: ", "PictureSelector Cancel");
            }
        });
    }


}
