/*
 * Screen for creating a new goods record or editing an existing one, chosen by the goods_id intent
 * extra: a blank id means add, otherwise the record is fetched through the presenter and copied
 * into the form. The activity is the view side of AddShopContract; it calls presenter methods and
 * receives their results in addOrEditGoodsSuccess, foodsDetailSuccess, FoodsCateSuccess and
 * getTokenSuccess. A request object, postAddShop, and its nested dataBean are shared state that
 * the category dialog, the date picker and the detail load all write into before submit. On submit
 * the form is validated; an unchanged image is saved directly, while a newly picked local image
 * first needs an upload token and a Qiniu upload, and only then is the save sent.
 */
package com.obvotra.jsyapp.activity;

import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.BzGridImageAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.FoodsCateModel;
import com.obvotra.jsyapp.bean.FoodsDetailModel;
import com.obvotra.jsyapp.bean.PostAddShop;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.common.Constants;
import com.obvotra.jsyapp.contract.AddShopContract;
import com.obvotra.jsyapp.dialog.FoodsCateDialog;
import com.obvotra.jsyapp.presenter.AddShopPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.ClearEditText;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself so the category row, the date row and the submit button
 * share one onClick handler.
 */
public class AddShopActivity extends BaseTitleActivity<AddShopContract.AddShopPresenter> implements AddShopContract.AddShopView<AddShopContract.AddShopPresenter>, View.OnClickListener {

    private View mVLb;
    private ClearEditText mEtName;
    private RelativeLayout mRlType;
    private TextView mTvLxTitle;
    private ImageView mIvNext;
    private TextView mTvLx;
    private ClearEditText mEtJiageYushe;
    private ClearEditText mEtDanwei;
    private TextView mTv1;
    private RecyclerView mRvImg;
    private RelativeLayout mRlDataShengchan;
    private TextView mTvDataShengchanTitle;
    private TextView mTvDataShengchan;
    private ClearEditText mEtBaozhiqi;
    private ClearEditText mEtChandi;
    private ClearEditText mEtZhizaoShang;
    private EditText mEtXiangqing;
    private TextView mTvSubmit;
    private TimePickerView dateTimePick;
    /**
     * Id of the record being edited, read from the intent extras and copied into postAddShop;
     * blank keeps the screen in add mode.
     */
    private String goods_id = "";
    /**
     * Upload token delivered by getTokenSuccess and used by the next Qiniu put.
     */
    private String token = "";
    /**
     * Device ANDROID_ID, read in initView and used as the prefix of every uploaded object key.
     */
    private String android_id = "";
    private BzGridImageAdapter mAdapter;

    /**
     * Builds the upload key as android_id followed by the local time in yyyy-MM-ddHH:mm:ss, with
     * no separator between day and hour; keys therefore differ only to the second per device, so
     * two uploads in the same second get the same key.
     */
    private String getPohotFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        return android_id + dateFormat.format(date);
    }

    @Override
    public int setContentView() {
        // Pans the window instead of resizing it when the keyboard opens; the returned id is the
        // layout this screen uses.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_add_shop;
    }

    @Override
    public void initView() {
        mVLb = findViewById(R.id.v_lb);
        mEtName = (ClearEditText) findViewById(R.id.et_name);
        mRlType = (RelativeLayout) findViewById(R.id.rl_type);
        mTvLxTitle = (TextView) findViewById(R.id.tv_lx_title);
        mIvNext = (ImageView) findViewById(R.id.iv_next);
        mTvLx = (TextView) findViewById(R.id.tv_lx);
        mEtJiageYushe = (ClearEditText) findViewById(R.id.et_jiage_yushe);
        mEtDanwei = (ClearEditText) findViewById(R.id.et_danwei);
        mTv1 = (TextView) findViewById(R.id.tv1);
        mRvImg = (RecyclerView) findViewById(R.id.rv_img);
        mRlDataShengchan = (RelativeLayout) findViewById(R.id.rl_data_shengchan);
        mTvDataShengchanTitle = (TextView) findViewById(R.id.tv_data_shengchan_title);
        mTvDataShengchan = (TextView) findViewById(R.id.tv_data_shengchan);
        mEtBaozhiqi = (ClearEditText) findViewById(R.id.et_baozhiqi);
        mEtChandi = (ClearEditText) findViewById(R.id.et_chandi);
        mEtZhizaoShang = (ClearEditText) findViewById(R.id.et_zhizao_shang);
        mEtXiangqing = (EditText) findViewById(R.id.et_xiangqing);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        initListenerd();
        // The presenter gets this activity as its view; every presenter call in the class depends
        // on this assignment.
        presenter = new AddShopPresenter(AddShopActivity.this);
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        setLeft();
        setTitle("添加商品");

        // Five-column grid with 10dp gaps converted to pixels; since maxSelectNum is 1, the grid
        // holds at most one picked image.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRvImg.setLayoutManager(manager);
        mRvImg.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dip2px(this, 10.0F), false));
        mAdapter = new BzGridImageAdapter(MyApplication.getContext(), onAddPicClickListener, new BzGridImageAdapter.onDelPicClickListener() {
            @Override
            public void onDelPicClick(int position) {
                // A position of -1 has no item and is ignored; the size check also skips positions
                // past the end of the list.
                if (position == -1) {
                    return;
                }
                if (localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // Rebinds the items from the removed position onward so their indices stay
                    // correct. Clearing goods_img makes submit demand a new image, because only
                    // one is allowed.
                    mAdapter.notifyItemRangeChanged(position, localMediaList.size());
                    goods_img = "";
                }
            }
        });
        mAdapter.setSelectMax(maxSelectNum);
        mRvImg.setAdapter(mAdapter);

        // Tapping a thumbnail opens the preview at that index, but only when the adapter has data.
        mAdapter.setOnItemClickListener((position, v) -> {
            List<LocalMedia> medias = mAdapter.getData();
            if (medias.size() > 0) {
                Utils.ckPicture(AddShopActivity.this, position, medias);
            }
        });
        // A choice writes the category id into postAddShop, which submit checks, and shows the
        // first callback value as the category text.
        foodsCateDialog = new FoodsCateDialog(getTargetActivity(), new FoodsCateDialog.OnChooseClickListener() {
            @Override
            public void onChooseClick(String id, String cate_id) {
                postAddShop.setFoods_cate_id(cate_id);
                mTvLx.setText(id);
                foodsCateDialog.dismiss();
            }
        });
        // Created here, so initView must run before initData and before any callback that writes
        // into these objects.
        postAddShop = new PostAddShop();
        dataBean = new PostAddShop.DataBean();
    }

    /**
     * One image at most: the picker and the adapter are both capped by this value, and the rest of
     * the class reads only the first picked item.
     */
    private int maxSelectNum = 1;

    @Override
    public void initData() {
        // getExtras() must be non-null, so the launching intent has to carry a bundle.
        goods_id = getIntent().getExtras().getString("goods_id");
        company_id = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        postAddShop.setCompany_id(company_id);
        postAddShop.setGoods_id(goods_id);
        if (!StringUtil.isBlank(goods_id)) {
            setTitle("编辑商品");
            if (!NetUtils.isConnected(getTargetActivity())) {
                showToast("网络链接失败，请检查网络!");
            } else {
                // Progress stays up until foodsDetailSuccess hides it.
                showProgress();
                presenter.foodsDetail(goods_id);
            }
        }
    }

    /**
     * Images backing the grid, filled by the detail load and replaced as a whole by picker
     * results.
     */
    List<LocalMedia> localMediaList = new ArrayList<>();
    private BzGridImageAdapter.onAddPicClickListener onAddPicClickListener = new BzGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            openPictureSelector();
        }
    };

    private void openPictureSelector() {
        // Passes the adapter's current data as the preselected items, capped at maxSelectNum.
        Utils.scdjxcandxj(AddShopActivity.this, maxSelectNum, mAdapter.getData(), true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                localMediaList = result;
                // goods_img takes the compressed path of the first result; this local path differs
                // from the stored image value, so submit will upload it.
                goods_img = localMediaList.get(0).getCompressPath();
                mAdapter.setList(localMediaList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Snapshot of the form taken at submit and read later by the upload callback, so the save uses
     * what was on screen when submit was pressed.
     */
    private String goods_name = "";
    private String price = "";
    private String unit = "";
    private String goods_img = "";
    private String production_date = "";
    private String shelf_life = "";
    private String goods_origin = "";
    private String manufacturer = "";
    private String goods_details = "";
    private String company_id = "";

    /**
     * Save succeeded: hands Constants.SHOP_ADD back to the caller as the result code and closes
     * the screen.
     */
    @Override
    public void addOrEditGoodsSuccess() {
        setResult(Constants.SHOP_ADD);
        finish();
    }

    /**
     * Request passed to addOrEditGoods. Company and goods ids are set in initData and the category
     * id by the dialog or the detail load; dataBean is attached with setData right before each
     * save.
     */
    private PostAddShop postAddShop;
    private PostAddShop.DataBean dataBean;

    @Override
    public void foodsDetailSuccess(FoodsDetailModel foodsDetailModel) {
        // Each server value passes through StringUtil.checkStringBlank before it reaches dataBean
        // or a view.
        dataBean.setGoods_name(StringUtil.checkStringBlank(foodsDetailModel.getData().getGoods_name()));
        mTvLx.setText(StringUtil.checkStringBlank(foodsDetailModel.getData().getCate_name()));
        dataBean.setPrice(StringUtil.checkStringBlank(foodsDetailModel.getData().getPrice()));
        dataBean.setUnit(StringUtil.checkStringBlank(foodsDetailModel.getData().getUnit()));
        dataBean.setProduction_date(StringUtil.checkStringBlank(foodsDetailModel.getData().getProduction_date()));
        dataBean.setShelf_life(StringUtil.checkStringBlank(foodsDetailModel.getData().getShelf_life()));
        dataBean.setGoods_origin(StringUtil.checkStringBlank(foodsDetailModel.getData().getGoods_origin()));
        dataBean.setManufacturer(StringUtil.checkStringBlank(foodsDetailModel.getData().getManufacturer()));
        dataBean.setGoods_details(StringUtil.checkStringBlank(foodsDetailModel.getData().getGoods_details()));
        // Setting the category id here lets submit pass its category check without reopening the
        // dialog.
        postAddShop.setFoods_cate_id(StringUtil.checkStringBlank(foodsDetailModel.getData().getFoods_cate_id()));
        // goods_img and dataBean's image get the same stored value; submit compares the two and,
        // if the user kept this image, saves without uploading.
        goods_img = StringUtil.checkStringBlank(foodsDetailModel.getData().getGoods_img());
        dataBean.setGoods_img(goods_img);
        if (!StringUtil.isBlank(goods_img)){
            // The stored image is wrapped as a LocalMedia only so the grid can show it.
            LocalMedia localMedia = new LocalMedia(goods_img,goods_img);
            localMediaList.add(localMedia);
            if (localMediaList.size() > 0){
                mAdapter.setList(localMediaList);
            }
        }
        mEtName.setText(dataBean.getGoods_name());
        mEtJiageYushe.setText(dataBean.getPrice());
        mEtDanwei.setText(dataBean.getUnit());
        // production_date holds epoch seconds as text; timesYMD turns it into the displayed date.
        mTvDataShengchan.setText(StringUtil.timesYMD(dataBean.getProduction_date()));
        mEtBaozhiqi.setText(dataBean.getShelf_life());
        mEtChandi.setText(dataBean.getGoods_origin());
        mEtZhizaoShang.setText(dataBean.getManufacturer());
        mEtXiangqing.setText(dataBean.getGoods_details());
        // Ends the progress shown in initData.
        hideProgress();
    }

    private FoodsCateDialog foodsCateDialog;

    @Override
    public void FoodsCateSuccess(FoodsCateModel foodsCateModel) {
        // The dialog is shown only when categories came back, and it receives the list together
        // with the category text already on screen.
        if (foodsCateModel.getData().size() > 0) {
            if (foodsCateDialog != null) {
                if (!foodsCateDialog.isShowing()) {
                    foodsCateDialog.show();
                }
            }
            foodsCateDialog.setmData(foodsCateModel.getData(), mTvLx.getText().toString().trim());
        } else {
            showToast("该设备没有录入相应型号");
        }
        // Progress from the category click is hidden on both branches.
        hideProgress();
    }

    /**
     * Last picked production date as epoch-seconds text.
     */
    private String data = "";

    private void initDatePicker() {

        Calendar currentDate = Calendar.getInstance();
        Calendar firstDate = Calendar.getInstance();
        // The selectable range runs from the same day two years back up to today, and the picker
        // opens on today; only the year, month and day columns are shown.
        firstDate.set(currentDate.get(Calendar.YEAR) - 2, currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        Calendar lastDate = Calendar.getInstance();
        lastDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        dateTimePick = new TimePickerBuilder(AddShopActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Milliseconds are divided by 1000 and turned into text, e.g. 123456789 ms gives
                // "123456"; the value goes onto dataBean, where submit reads production_date.
                data = date.getTime() / 1000 + "";
                dataBean.setProduction_date(data);
                mTvDataShengchan.setText(StringUtil.timesYMD(data));
            }
        }).setDate(currentDate).setRangDate(firstDate, lastDate).setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the chosen date before the picker
                        // closes; both buttons act only when Utils.isFastClick() returns true.
                        if (Utils.isFastClick()) {
                            dateTimePick.returnData();
                            dateTimePick.dismiss();
                        }
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastClick()) {
                            dateTimePick.dismiss();
                        }
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false).build();
        dateTimePick.show();
    }

    @Override
    public void getTokenSuccess(TokenModel tokenModel) {

        // The token arrives after submit asked for it, and the upload starts at once.
        token = tokenModel.getData();
        QiNiu();

    }

    /**
     * Uploads the local file at goods_img under the key from getPohotFileName() with the fetched
     * token; no upload options are passed.
     */
    private void QiNiu() {

        //创建上传对象
        UploadManager uploadManager = new UploadManager();
        //调用put方法上传
        uploadManager.put(goods_img, getPohotFileName(), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success");
                    try {
                        // The saved image value is the fixed host prefix plus the key returned in
                        // the response; the submit snapshot then fills the other fields.
                        dataBean.setGoods_img("https://img.shop-images.example/" + res.getString("key"));
                        dataBean.setGoods_name(goods_name);
                        dataBean.setPrice(price);
                        dataBean.setUnit(unit);
                        dataBean.setProduction_date(production_date);
                        dataBean.setShelf_life(shelf_life);
                        dataBean.setGoods_origin(goods_origin);
                        dataBean.setManufacturer(manufacturer);
                        dataBean.setGoods_details(goods_details);
                        postAddShop.setData(dataBean);
                        new Gson();
                        // Connectivity is checked again because time has passed since submit; on
                        // failure progress is hidden here, on success it stays up while the save
                        // runs.
                        if (!NetUtils.isConnected(getTargetActivity())) {
                            showToast("网络链接失败，请检查网络!");
                            hideProgress();
                        } else {
                            presenter.addOrEditGoods(postAddShop);
                        }
                    } catch (JSONException e) {
                        // A response without a key lands here; the stack trace is printed and no
                        // save is sent.
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload hides the progress indicator here. On success, the save
                    // request takes over.
                    showToast("上传失败");
                    hideProgress();
                }
            }
        }, null);
    }

    private void initListenerd() {

        // All three rows are handled by onClick below.
        mRlType.setOnClickListener(this);
        mRlDataShengchan.setOnClickListener(this);
        mTvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is gated by Utils.isFastClick(); the handler acts only when it returns true.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_type:
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        // Progress stays up until FoodsCateSuccess hides it.
                        showProgress();
                        presenter.getFoodsCate(company_id);
                    }
                    break;
                case R.id.rl_data_shengchan:
                    initDatePicker();
                    break;
                case R.id.tv_submit:
                    // Fields are read and trimmed first, then checked in the order name, category,
                    // price, unit, origin, manufacturer, details, image; only the first failing
                    // check shows a toast. Production date and shelf life are not checked.
                    goods_name = mEtName.getText().toString().trim();
                    price = mEtJiageYushe.getText().toString().trim();
                    unit = mEtDanwei.getText().toString().trim();
                    // The production date comes from dataBean, set by the date picker or the
                    // detail load, not from the text view.
                    production_date = dataBean.getProduction_date();
                    shelf_life = mEtBaozhiqi.getText().toString().trim();
                    goods_origin = mEtChandi.getText().toString().trim();
                    manufacturer = mEtZhizaoShang.getText().toString().trim();
                    goods_details = mEtXiangqing.getText().toString().trim();
                    if (StringUtil.isBlank(goods_name)) {
                        showToast("请输入商品名称");
                        return;
                    }
                    if (StringUtil.isBlank(postAddShop.getFoods_cate_id())) {
                        showToast("请选择商品分类");
                        return;
                    }
                    if (StringUtil.isBlank(price)) {
                        showToast("请输入商品价格");
                        return;
                    }
                    if (StringUtil.isBlank(unit)) {
                        showToast("请输入商品单位");
                        return;
                    }
                    if (StringUtil.isBlank(goods_origin)) {
                        showToast("请输入商品产地");
                        return;
                    }
                    if (StringUtil.isBlank(manufacturer)) {
                        showToast("请输入商品制造商");
                        return;
                    }
                    if (StringUtil.isBlank(goods_details)) {
                        showToast("请输入商品详情");
                        return;
                    }
                    if (StringUtil.isBlank(goods_img)) {
                        showToast("请添加商品图片");
                        return;
                    }
                    if (!NetUtils.isConnected(getTargetActivity())) {
                        showToast("网络链接失败，请检查网络!");
                    } else {
                        showProgress();
                        // True when goods_img still holds the image value that foodsDetailSuccess
                        // also put on dataBean: the record is then saved at once and the request
                        // logged as JSON. Any other image, such as a local path from the picker,
                        // goes through getToken, getTokenSuccess and the Qiniu upload before the
                        // save.
                        if (goods_img.equals(dataBean.getGoods_img())) {
                            dataBean.setGoods_name(goods_name);
                            dataBean.setPrice(price);
                            dataBean.setUnit(unit);
                            dataBean.setProduction_date(production_date);
                            dataBean.setShelf_life(shelf_life);
                            dataBean.setGoods_origin(goods_origin);
                            dataBean.setManufacturer(manufacturer);
                            dataBean.setGoods_details(goods_details);
                            postAddShop.setData(dataBean);
                            Gson gson = new Gson();
                            String jsonData = gson.toJson(postAddShop);
                            Log.e("data", jsonData);
                            presenter.addOrEditGoods(postAddShop);
                        } else {
                            presenter.getToken();
                        }
                    }
                    break;
            }
        }

    }
}
