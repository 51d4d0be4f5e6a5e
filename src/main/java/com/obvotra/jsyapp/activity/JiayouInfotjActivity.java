/*
 * Shows the detail of one record whose id arrives as an Intent extra. startIntent stores the id
 * under "rw_task_id". initView binds the views, and initData reads the id back and, when the
 * network is connected, shows progress and asks the presenter for the detail. The view callback
 * PostoilDetailSuccess fills the text rows, turns the comma-separated image string into a
 * five-column grid and picks the status icon, then hides the progress. onActivityResult hands one
 * specific result code back to this screen's caller and closes the screen.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.MyApplication;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.GridImgAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.JiayoudetailModel;
import com.obvotra.jsyapp.common.NewConstans;
import com.obvotra.jsyapp.contract.JiayouinfotjContract;
import com.obvotra.jsyapp.presenter.JiayouinfotjPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JiayouInfotjActivity extends BaseTitleActivity<JiayouinfotjContract.JiayouinfotjPresenter> implements JiayouinfotjContract.JiayouinfotjView<JiayouinfotjContract.JiayouinfotjPresenter> {
    private TextView mTvJiayouRen;

    private TextView mTvJiayouTime;

    private TextView mTvJiayouCfArea;

    private TextView mTvJiayouMdArea;

    private TextView mTvJiayouKmNum;

    private TextView mTvJiayouMoney;

    private TextView mTvJiayouReason;

    private RecyclerView mRcImg;

    private TextView mTvJujueReason;

    private ImageView mImgJiayouStatue;

    /**
     * Starts as an empty string rather than null, and initData replaces it with the checked extra
     * before any request uses it.
     */
    private String taskId="";

    private RelativeLayout mRlJiayouRen;

    private RelativeLayout mRlJiayouTime;

    private RelativeLayout mRlJiayouCfArea;

    private RelativeLayout mRlJiayouMdArea;

    private RelativeLayout mRlJiayouKmNum;

    private RelativeLayout mRlJiayouMoney;

    private LinearLayout mLlJiayouReason;

    private LinearLayout mLlJiayouPz;

    private LinearLayout mLlJujueReason;

    private LinearLayout mLlJyspCz;

    private LinearLayout mLlJujue;

    private LinearLayout mLlTongyi;

    private GridImgAdapter mGridImgAdapter;

    /**
     * Holds the most recently loaded detail; it is assigned only when the response carries
     * non-null data.
     */
    JiayoudetailModel.DataBean mDataBean;

    private TextView mTCf;

    private TextView mTMd;

    private TextView mTKm;

    private TextView mTxtM;


    /**
     * Builds the Intent but does not start it; the id goes under "rw_task_id", the same key
     * initData reads, so both places must change together.
     */
    public static Intent startIntent(Context context, String id) {
        Intent intent = new Intent(context, JiayouInfotjActivity.class);
        intent.putExtra("rw_task_id", id);
        return intent;
    }


    @Override
    public void initView() {
        mRlJiayouRen =(RelativeLayout) findViewById(R.id.rl_jiayou_ren);
        mTvJiayouRen =(TextView) findViewById(R.id.tv_jiayou_ren);
        mRlJiayouTime =(RelativeLayout) findViewById(R.id.rl_jiayou_time);
        mTvJiayouTime =(TextView) findViewById(R.id.tv_jiayou_time);
        mRlJiayouCfArea =(RelativeLayout) findViewById(R.id.rl_jiayou_cf_area);
        mTCf = findViewById(R.id.t_cf);
        mTvJiayouCfArea =(TextView) findViewById(R.id.tv_jiayou_cf_area);
        mRlJiayouMdArea =(RelativeLayout) findViewById(R.id.rl_jiayou_md_area);
        mTMd = findViewById(R.id.t_md);
        mTvJiayouMdArea =(TextView) findViewById(R.id.tv_jiayou_md_area);
        mRlJiayouKmNum =(RelativeLayout) findViewById(R.id.rl_jiayou_km_num);
        mTKm = findViewById(R.id.t_km);
        mTvJiayouKmNum =(TextView) findViewById(R.id.tv_jiayou_km_num);
        mRlJiayouMoney =(RelativeLayout) findViewById(R.id.rl_jiayou_money);
        mTxtM = findViewById(R.id.txt_m);
        mTvJiayouMoney =(TextView) findViewById(R.id.tv_jiayou_money);
        mLlJiayouReason =(LinearLayout) findViewById(R.id.ll_jiayou_reason);
        mTvJiayouReason =(TextView) findViewById(R.id.tv_jiayou_reason);
        mLlJiayouPz =(LinearLayout) findViewById(R.id.ll_jiayou_pz);
        mRcImg =(RecyclerView) findViewById(R.id.rc_img);
        mLlJujueReason =(LinearLayout) findViewById(R.id.ll_jujue_reason);
        mTvJujueReason =(TextView) findViewById(R.id.tv_jujue_reason);
        mImgJiayouStatue =(ImageView) findViewById(R.id.img_jiayou_statue);
        mLlJyspCz =(LinearLayout) findViewById(R.id.ll_jysp_cz);
        mLlJujue =(LinearLayout) findViewById(R.id.ll_jujue);
        mLlTongyi =(LinearLayout) findViewById(R.id.ll_tongyi);
    }

    @Override
    public void initData() {
        title();
        // The raw extra goes through StringUtil.checkStringBlank before it becomes the request id.
        taskId = StringUtil.checkStringBlank(getIntent().getStringExtra("rw_task_id"));
        // The presenter must exist before the detail request below is sent through it.
        presenter =new JiayouinfotjPresenter(this);
        // When offline, only a toast is shown: no progress, no request, and this method offers no
        // retry, so the rows stay empty.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        }else{
            // Paired with the hideProgress call at the end of PostoilDetailSuccess.
            showProgress();
            presenter.PostoilDetail(taskId);
        }
    }

    private void title(){
        setLeft();
        setTitle("详情");
    }

    /**
     * Lays the images out five per row with 10dp spacing, converted to pixels by
     * DensityUtil.dip2px. A tap passes the cell position and the adapter's LocalMedia list to
     * Utils.ckPicture.
     */
    private void iniRecyclerView(ArrayList<String> list) {
        FullyGridLayoutManager mgn =new FullyGridLayoutManager(JiayouInfotjActivity.this, 5, GridLayoutManager.VERTICAL,false);
        mRcImg.setLayoutManager(mgn);
        mRcImg.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dip2px(this, 10), false));
        // The adapter is given the application context from MyApplication, not this activity.
        mGridImgAdapter =new GridImgAdapter(MyApplication.getContext());
        mGridImgAdapter.newItems(list);
        mRcImg.setAdapter(mGridImgAdapter);
        mGridImgAdapter.setOnItemClickListener(new GridImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> localMedias) {
                Utils.ckPicture(JiayouInfotjActivity.this,position,localMedias);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 returning NewConstans.JY_REFUSE_RESULT has an effect: it sets
        // JY_RESULT for this screen's caller and closes the screen. Any other result is ignored.
        if(requestCode ==3&&resultCode==NewConstans.JY_REFUSE_RESULT){
            setResult(NewConstans.JY_RESULT);
            closeActivity();
        }
    }

    @Override
    public void PostoilDetailSuccess(JiayoudetailModel model) {
        // If the response has no data, no view is touched; only the progress is hidden below.
        if(model.getData()!=null){
            mDataBean = model.getData();
            mTvJiayouRen.setText(StringUtil.checkStringBlank(mDataBean.getUsername()));
            // create_time is formatted by StringUtil.getIntegerTime as a yyyy-MM-dd date.
            mTvJiayouTime.setText(StringUtil.getIntegerTime(mDataBean.getCreate_time(),"yyyy-MM-dd"));
            mTvJiayouCfArea.setText(StringUtil.checkStringBlank(mDataBean.getChufa()));
            mTvJiayouMdArea.setText(StringUtil.checkStringBlank(mDataBean.getDestination()));
            mTvJiayouKmNum.setText(StringUtil.checkStringBlank(mDataBean.getKm()));
            mTvJiayouMoney.setText(StringUtil.checkStringBlank(mDataBean.getPrice()));
            mTvJiayouReason.setText(StringUtil.checkStringBlank(mDataBean.getReason()));
            // The image field is one comma-separated string. For example, "a.jpg,b.jpg" splits
            // into two entries, and each entry becomes one grid cell.
            String[] split = mDataBean.getImgs().split("\\,");
            ArrayList<String> list = new ArrayList<>();
            // Copied into an ArrayList because iniRecyclerView requires an ArrayList, and
            // Arrays.asList returns only a fixed-size list view over the array.
            List<String> imgList = Arrays.asList(split);
            for (int i = 0; i < imgList.size(); i++) {
                list.add(imgList.get(i));
            }
            iniRecyclerView(list);
            String status = StringUtil.checkStringBlank(mDataBean.getStatus());
            // This default icon is used only when status matches none of the branches below, for
            // example "7". Status "0" hides both the icon and the refusal row.
            int resId =R.mipmap.ic_gzsp_tongyi;
            if("0".equals(status)){
                mImgJiayouStatue.setVisibility(View.GONE);
                mLlJujueReason.setVisibility(View.GONE);
            }else{
                mImgJiayouStatue.setVisibility(View.VISIBLE);
                // The status checks are separate ifs, but their values do not overlap, so at most
                // one sets resId. "1" or "3" shows the refusal row filled from getRefuse_reason();
                // "2", "4", "5" and "6" each pick their own icon and hide that row.
                if("1".equals(status)||"3".equals(status)){
                    resId = R.mipmap.ic_jysp_jujue;
                    mLlJujueReason.setVisibility(View.VISIBLE);
                    mTvJujueReason.setText(StringUtil.checkStringBlank(mDataBean.getRefuse_reason()));
                }
                if("2".equals(status)||"4".equals(status)){
                    resId = R.mipmap.ic_jysp_tongyi;
                    mLlJujueReason.setVisibility(View.GONE);
                }
                if("5".equals(status)){
                    resId = R.mipmap.ic_jysp_yijiayou;
                    mLlJujueReason.setVisibility(View.GONE);
                }
                if("6".equals(status)){
                    resId = R.mipmap.ic_jysp_cexiao;
                    mLlJujueReason.setVisibility(View.GONE);
                }
                // Applied only after all the checks, so the icon matches the last branch that set
                // resId.
                mImgJiayouStatue.setImageResource(resId);
            }
        }
        // Runs whether or not data was present, so the indicator from initData is always dismissed
        // once a successful response arrives.
        hideProgress();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_jiayou_info_rw;
    }
}
