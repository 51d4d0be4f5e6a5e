/*
 * Shows one fuel record read-only: initData asks the presenter for the record's detail, and
 * new_getoildetailSuccess fills the text fields, a picture grid and a status stamp from the
 * returned data. The presenter that initData uses is created in initView, so initView has to run
 * first. The approve/reject bar is hidden on this page. goUpdClick hands the loaded record to
 * JiayousqActivity for editing. When a result code 2 comes back for request 1, onActivityResult
 * passes that code on to its own caller and closes the page.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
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
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.contract.JiayouInfoNewContract;
import com.obvotra.jsyapp.presenter.JiayouInfoNewPresenter;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JiayouInfoNewActivity extends BaseTitleActivity<JiayouInfoNewContract.JiayouInfoNewPresenter> implements JiayouInfoNewContract.JiayouInfoNewView<JiayouInfoNewContract.JiayouInfoNewPresenter> {


    private static final String TAG = "JiayouInfoActivity";
    private OilUpdBody oilUpdBody = null;
    public static String SP_UPD_BEAN = "SP_UPD_BEAN";
    /**
     * Intent extra key: startIntent writes the record id under it and initData reads it back.
     */
    public static final  String JIA_YOU_ID = "JIA_YOU_ID";
    private String mJiayouId = "";
    private RelativeLayout rlJiayouRen;
    private TextView tvJiayouRen;
    private RelativeLayout rlJiayouTime;
    private TextView tvJiayouTime;
    private RelativeLayout rlJiayouCfArea;
    private TextView tCf;
    private TextView tvJiayouCfArea;
    private RelativeLayout rlJiayouMdArea;
    private TextView tMd;
    private TextView tvJiayouMdArea;
    private RelativeLayout rlJiayouKmNum;
    private TextView tKm;
    private TextView tvJiayouKmNum;
    private RelativeLayout rlJiayouMoney;
    private TextView txtM;
    private TextView tvJiayouMoney;
    private LinearLayout llJiayouReason;
    private TextView tvJiayouReason;
    private LinearLayout llJiayouPz;
    private RecyclerView rcImg;
    private LinearLayout llJujueReason;
    private TextView tvJujueReason;
    private ImageView imgJiayouStatue;
    private LinearLayout llJyspCz;
    private LinearLayout llJujue;
    private View v1;
    private LinearLayout llTongyi;
    private TextView tvAgree;
    private GridImgAdapter mGridImgAdapter;
    /**
     * Holds the last loaded record. It stays null until new_getoildetailSuccess runs, and
     * goUpdClick passes it on as it is.
     */
    JiayoudetailModel.DataBean dataBean=null;
    /**
     * Starts the page with request code 1, so the calling activity can match the result code 2
     * that this page sets in onActivityResult.
     */
    public static void startIntent(Activity cuIntent,String jyId){
        Intent intent=new Intent(cuIntent,JiayouInfoNewActivity.class);
        intent.putExtra(JIA_YOU_ID,jyId);
        cuIntent.startActivityForResult(intent,1);
    }
    @Override
    public void initView() {
        rlJiayouRen = (RelativeLayout) findViewById(R.id.rl_jiayou_ren);
        tvJiayouRen = (TextView) findViewById(R.id.tv_jiayou_ren);
        rlJiayouTime = (RelativeLayout) findViewById(R.id.rl_jiayou_time);
        tvJiayouTime = (TextView) findViewById(R.id.tv_jiayou_time);
        rlJiayouCfArea = (RelativeLayout) findViewById(R.id.rl_jiayou_cf_area);
        tCf = (TextView) findViewById(R.id.t_cf);
        tvJiayouCfArea = (TextView) findViewById(R.id.tv_jiayou_cf_area);
        rlJiayouMdArea = (RelativeLayout) findViewById(R.id.rl_jiayou_md_area);
        tMd = (TextView) findViewById(R.id.t_md);
        tvJiayouMdArea = (TextView) findViewById(R.id.tv_jiayou_md_area);
        rlJiayouKmNum = (RelativeLayout) findViewById(R.id.rl_jiayou_km_num);
        tKm = (TextView) findViewById(R.id.t_km);
        tvJiayouKmNum = (TextView) findViewById(R.id.tv_jiayou_km_num);
        rlJiayouMoney = (RelativeLayout) findViewById(R.id.rl_jiayou_money);
        txtM = (TextView) findViewById(R.id.txt_m);
        tvJiayouMoney = (TextView) findViewById(R.id.tv_jiayou_money);
        llJiayouReason = (LinearLayout) findViewById(R.id.ll_jiayou_reason);
        tvJiayouReason = (TextView) findViewById(R.id.tv_jiayou_reason);
        llJiayouPz = (LinearLayout) findViewById(R.id.ll_jiayou_pz);
        rcImg = (RecyclerView) findViewById(R.id.rc_img);
        llJujueReason = (LinearLayout) findViewById(R.id.ll_jujue_reason);
        tvJujueReason = (TextView) findViewById(R.id.tv_jujue_reason);
        imgJiayouStatue = (ImageView) findViewById(R.id.img_jiayou_statue);
        llJyspCz = (LinearLayout) findViewById(R.id.ll_jysp_cz);
        llJujue = (LinearLayout) findViewById(R.id.ll_jujue);
        v1 = findViewById(R.id.v1);
        llTongyi = (LinearLayout) findViewById(R.id.ll_tongyi);
        tvAgree = (TextView) findViewById(R.id.tv_agree);

        // The layout also carries the approve/reject bar used by the task view. It is hidden here,
        // so this page can only display a record.
        llJyspCz.setVisibility(View.GONE);
        // initData calls new_getoildetail on this presenter, so it must exist before initData
        // runs.
        presenter=new JiayouInfoNewPresenter(this);
    }

    @Override
    public void initData() {
        title();
        // A missing or blank id is replaced by "0", so the request always carries an id. For
        // example, startIntent(a, "") makes the page request record "0".
        mJiayouId=StringUtil.isBlank(getIntent().getStringExtra(JIA_YOU_ID))?"0":getIntent().getStringExtra(JIA_YOU_ID);
        presenter.new_getoildetail(mJiayouId);
    }

    private void title() {
        setLeft();
        setTitle("详情");
    }
    @Override
    public int setContentView() {
        return R.layout.activity_jiayou_info_rw;
    }
    /**
     * Builds a five-column grid with 10dp spacing between cells. Tapping a cell opens the picture
     * viewer at that position, with the adapter's media list.
     */
    private void iniRecyclerView(final ArrayList<String> strArray){
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        rcImg.setLayoutManager(manager);
        rcImg.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtil.dip2px(this, 10), false));
        mGridImgAdapter = new GridImgAdapter(MyApplication.getContext());

        mGridImgAdapter.newItems(strArray);

        rcImg.setAdapter(mGridImgAdapter);
        mGridImgAdapter.setOnItemClickListener(new GridImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, List<LocalMedia> list) {
                Utils.ckPicture(JiayouInfoNewActivity.this,position,list);
            }
        });
    }
    @Override
    protected void onActivityResult( int requestCode, int resultCode,Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 for request 1 is set again on this page, so the activity that opened it also
        // receives 2, and then this page closes.
        if (requestCode == 1&&resultCode == 2) {
            setResult(2);
            closeActivity();
        }
    }

    @Override
    public void new_getoildetailSuccess(JiayoudetailModel model) {
        dataBean=model.getData();
        // create_time is shown as a yyyy-MM-dd date.
        tvJiayouTime.setText(StringUtil.getIntegerTime(dataBean.getCreate_time(),"yyyy-MM-dd"));
        tvJiayouCfArea.setText(StringUtil.checkStringBlank(dataBean.getChufa()));
        tvJiayouMdArea.setText(StringUtil.checkStringBlank(dataBean.getDestination()));
        tvJiayouKmNum.setText(StringUtil.checkStringBlank(dataBean.getKm()));
        tvJiayouMoney.setText(StringUtil.checkStringBlank(dataBean.getPrice()));
        tvJiayouReason.setText(StringUtil.checkStringBlank(dataBean.getReason()));

        // The image field is split on commas, so "a.jpg,b.jpg" gives two cells. An empty string
        // still gives one empty entry, because String.split returns the original string when no
        // comma is found.
        String[] strs=dataBean.getImgs().split("\\,");
        ArrayList<String> strings=new ArrayList<>();
        // Arrays.asList returns a List backed by the array, not an ArrayList. The elements are
        // therefore copied into the ArrayList that iniRecyclerView takes.
        List<String> stringList=  Arrays.asList(strs);
        for(int i=0;i<stringList.size();i++){
            strings.add(stringList.get(i));
        }
        iniRecyclerView(strings);
        String str=StringUtil.checkStringBlank(dataBean.getStatus());
        // This is the default stamp. It is used only when the status matches none of the branches
        // below, and in that case visibility is left as the layout set it.
        int sourceId=R.mipmap.ic_gzsp_tongyi;
        // Status codes as marked: "1" or "3" is refused and also shows the refusal reason, "2" is
        // approved, "0" or "4" is pending and hides the stamp, "6" is withdrawn and "5" is
        // fuelled.
        if("1".equals(str)||"3".equals(str)){//拒绝
            imgJiayouStatue.setVisibility(View.VISIBLE);
            sourceId=R.mipmap.ic_jysp_jujue;
            llJujueReason.setVisibility(View.VISIBLE);
            tvJujueReason.setText(StringUtil.checkStringBlank(dataBean.getRefuse_reason()));
        }else if("2".equals(str)){//同意
            imgJiayouStatue.setVisibility(View.VISIBLE);
            sourceId=R.mipmap.ic_jysp_tongyi;
            llJujueReason.setVisibility(View.GONE);
        }else if("0".equals(str)||"4".equals(str)){//待办 已读未审批
            imgJiayouStatue.setVisibility(View.GONE);
            llJujueReason.setVisibility(View.GONE);
        }else if("6".equals(str)){//撤销流程
            imgJiayouStatue.setVisibility(View.VISIBLE);
            sourceId=R.mipmap.ic_jysp_cexiao;
            llJujueReason.setVisibility(View.GONE);
        }else if("5".equals(str)){//已加油
            imgJiayouStatue.setVisibility(View.VISIBLE);
            sourceId=R.mipmap.ic_jysp_yijiayou;
            llJujueReason.setVisibility(View.GONE);
        }
        // Runs on every path. For "0" and "4" the image still receives the default stamp even
        // though it is hidden.
        imgJiayouStatue.setImageResource(sourceId);
    }
    /**
     * Passes the edit label and the current record, which may still be null, to the edit screen.
     */
    public void goUpdClick(View view) {
        JiayousqActivity.starts(getTargetActivity(),"修改",dataBean);
    }

}
