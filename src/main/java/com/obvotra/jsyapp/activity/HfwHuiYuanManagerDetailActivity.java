/*
 * Shows one member's avatar, nickname, mobile number and cards, plus the recharge options, for the
 * ids passed in by startInstance. initData asks the presenter once for the recharge types, and
 * onResume asks for the member detail each time the screen returns to the foreground, so the card
 * list is reloaded after coming back from another screen. The types callback drops type "3" and
 * builds the choice dialog that the recharge button shows; the detail callback fills the header
 * and card list and keeps the detail data for card clicks. The recharge dialog does not close on
 * the back key.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.HfwHuiYuanManagerDetailAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailBean;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerDetailMingXiTypeBean;
import com.obvotra.jsyapp.bean.HfwHuiyuankaTypeBean;
import com.obvotra.jsyapp.contract.HfwHuiYuanManagerDetailContract;
import com.obvotra.jsyapp.dialog.AlertChooseRvDialog;
import com.obvotra.jsyapp.presenter.HfwHuiYuanManagerDetailPresenter;
import com.obvotra.jsyapp.utils.GlideUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HfwHuiYuanManagerDetailActivity extends BaseTitleActivity<HfwHuiYuanManagerDetailContract.HfwHuiYuanManagerDetailPresenter>  implements HfwHuiYuanManagerDetailContract.HfwHuiYuanManagerDetailView<HfwHuiYuanManagerDetailContract.HfwHuiYuanManagerDetailPresenter>, DialogInterface.OnKeyListener {


    private ImageView ivHeadHyManagerDetail;
    private TextView t1;
    private TextView tvTitleHyManagerDetail;
    private TextView tvTelHyManagerDetail;
    private RecyclerView rvHyManagerDetail;
    private RelativeLayout rlQueShengYe;
    private TextView tvZanwu;
    private ImageView imgZanwu;
    private TextView tvCzSubmit;
    private ConstraintLayout clMingxiClick;
    /**
     * Intent extra keys written by startInstance and read back in initData; both sides use these
     * same fields.
     */
    private static String HUIYUAN_ID = "HUIYUAN_ID";
    private static String USER_ID = "user_id";
    /**
     * Created only in the recharge-types callback, so it stays null until that response arrives
     * with data.
     */
    private AlertChooseRvDialog mDialog;
    //参数
    private String mHuiYuanIds = "";
    private String mUserId = "";
    /**
     * Used only for the recharge-types request.
     */
    private String mOrganId = "";
    HfwHuiYuanManagerDetailAdapter mAdapter;
    List<HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO> dataBeans = new ArrayList<>();
    List<HfwHuiyuankaTypeBean> czTypes = new ArrayList<>();
    /**
     * Last detail payload; passed whole to the consumption screen when a card is clicked.
     */
    HfwHuiYuanManagerDetailBean.DataDTO dataDTO;


    @Override
    public int setContentView() {
        return R.layout.activity_detail_hy_manager;
    }

    @Override
    public void initView() {

        ivHeadHyManagerDetail = (ImageView) findViewById(R.id.iv_head_hy_manager_detail);
        t1 = (TextView) findViewById(R.id.t1);
        tvTitleHyManagerDetail = (TextView) findViewById(R.id.tv_title_hy_manager_detail);
        tvTelHyManagerDetail = (TextView) findViewById(R.id.tv_tel_hy_manager_detail);
        rvHyManagerDetail = (RecyclerView) findViewById(R.id.rv_hy_manager_detail);
        rlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
        tvZanwu = findViewById(R.id.tv_zanwu);
        imgZanwu = findViewById(R.id.img_zanwu);
        tvCzSubmit = findViewById(R.id.tv_cz_submit);
        clMingxiClick = findViewById(R.id.cl_mingxi_click);
        presenter = new HfwHuiYuanManagerDetailPresenter(this);
    }

    @Override
    public void initData() {
        mOrganId = SharePreferencesUtil.getString(getTargetActivity(), "organ_id");
        mHuiYuanIds = StringUtil.checkStringBlank(getIntent().getStringExtra(HUIYUAN_ID));
        mUserId = StringUtil.checkStringBlank(getIntent().getStringExtra(USER_ID));
        setLeft();
        setTitle("会员管理");
        // Requested once per creation, unlike the detail, which onResume reloads.
        presenter.hfwgethuiyuanmanagerdetailmingxitype(mOrganId,mUserId);
        initAdapter();

        tvCzSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // czTypes stays empty until the types callback delivers data, and that same
                // callback builds mDialog, so this check keeps show() from being reached before
                // the dialog exists.
                if (czTypes.size() == 0) {
                    showToast("暂无充值项");
                    return;
                } else {
                    mDialog.show();
                }
            }
        });


        clMingxiClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first card's type and id are passed on, however many cards the member
                // has.
                if (dataBeans.size() == 0) {
                    showToast("暂无明细");
                    return;
                } else {
                    HfwHuiYuanManagerDetailMingXiActivity.startInstance(getTargetActivity(),mUserId,dataBeans.get(0).getType(),dataBeans.get(0).getHuiyuan_id());
                }
            }
        });

    }

    /**
     * Stores both ids as extras under the keys above; initData reads them back through
     * StringUtil.checkStringBlank.
     */
    public static void startInstance(Activity activity, String huiyuanid,String user_id){
        Intent intent = new Intent(activity, HfwHuiYuanManagerDetailActivity.class);
        intent.putExtra(HUIYUAN_ID,huiyuanid);
        intent.putExtra(USER_ID,user_id);
        activity.startActivity(intent);
    }

    private void getData() {
        presenter.hfwgethuiyuanmanagerdetail(mUserId,mHuiYuanIds);

    }

    private void dialog(){
        // Built over czTypes as it stands after filtering; choosing an entry opens the recharge
        // screen for that entry's huiyuanka_id and this user, then closes the dialog.
        mDialog = new AlertChooseRvDialog(getTargetActivity(), "选择充值类型", R.style.dialog,czTypes,new AlertChooseRvDialog.OnChooseListener() {
            @Override
            public void onChooseClick(HfwHuiyuankaTypeBean bean) {
                HuiYuanKaChongZhiActivity.setActivity(getTargetActivity(),StringUtil.checkStringBlank(bean.getHuiyuanka_id()),mUserId);
                mDialog.dismiss();
            }
        });
        // Routes key presses to onKey below, which keeps the back key from closing the dialog.
        mDialog.setOnKeyListener(this);
    }

    private void initAdapter() {
        rvHyManagerDetail.setLayoutManager(new LinearLayoutManager(getTargetActivity()));
        mAdapter = new HfwHuiYuanManagerDetailAdapter(this,new HfwHuiYuanManagerDetailAdapter.OnItemListener() {
            @Override
            public void onDetailClick(int position, HfwHuiYuanManagerDetailBean.DataDTO.KalistDTO bean) {

                // dataDTO is already set whenever a card is shown, because the adapter is filled
                // only after it is assigned.
                HfwHuiYuanManagerXfActivity.startInstance(getTargetActivity(),dataDTO,mUserId,bean);
            }
        });
        rvHyManagerDetail.setAdapter(mAdapter);

    }

    @Override
    public void hfwgethuiyuanmanagerdetailSuccess(HfwHuiYuanManagerDetailBean bean) {
        if (bean.getData() != null) {
              dataDTO = bean.getData();
            dataBeans = dataDTO.getKalist();
            // Avatar values containing "http" are used as given; any other value is appended to a
            // fixed image host prefix, and the loader gets a default avatar resource.
            String imgUrl = StringUtil.checkStringBlank(dataDTO.getAvatar()).contains("http") ? StringUtil.checkStringBlank(dataDTO.getAvatar()) :  "http://img.example/" + StringUtil.checkStringBlank(dataDTO.getAvatar());
            GlideUtils.loadImageViewToxiang(getTargetActivity(),imgUrl,R.mipmap.ic_moren_touxiang,ivHeadHyManagerDetail);
            tvTitleHyManagerDetail.setText(StringUtil.checkStringBlank(dataDTO.getNick_name()));
            tvTelHyManagerDetail.setText(StringUtil.checkStringBlank(dataDTO.getMobile()));
            // With cards the adapter list is replaced and the placeholder hidden; with none only
            // the placeholder is shown.
            if (dataBeans.size() > 0) {
                mAdapter.newsItems(dataBeans);
                rlQueShengYe.setVisibility(View.GONE);
            }else {
                rlQueShengYe.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hfwgethuiyuanmanagerdetailmingxitypeSuccess(HfwHuiYuanManagerDetailMingXiTypeBean bean) {
        if (bean.getData() != null) {
                czTypes = bean.getData();
            // type "3" cannot be recharged from here
            for (int i = czTypes.size() - 1; i >= 0; i--) {
                if ("3".equals(czTypes.get(i).getType())) {
                    czTypes.remove(i);
                }
            }
            // The dialog is built even if filtering leaves the list empty; the recharge button
            // then still only shows its toast.
            dialog();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads profile and cards on every resume, including the first start.
        getData();
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes both the down and up events of the back key, so back does not
        // dismiss the dialog; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
