/*
 * Shows one fuel-expense record passed in the intent: date, start and destination, kilometres,
 * amount, reason, a grid of receipt images, and a status stamp with matching controls. Only status
 * "0" reveals the modify and revoke actions. Modify hands the record to JiayousqActivity, and
 * revoke sends an OilUpdBody with status "6" through the presenter. Both paths end by returning
 * the record under SP_UPD_BEAN with result code 2: revoke from dooiloverupSuccess, and modify by
 * forwarding JiayousqActivity's result in onActivityResult. Every field is read through getInfo,
 * which fetches the bean from the intent on each call.
 */
package com.obvotra.jsyapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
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
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiayoujiluBean;
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.contract.JiayouinfoSqContract;
import com.obvotra.jsyapp.presenter.JiayouinfoSqPresenter;
import com.obvotra.jsyapp.utils.GlideEngine;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.view.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JiayouInfoActivity
        extends BaseTitleActivity<JiayouinfoSqContract.JiayouinfoSqPresenter>
        implements JiayouinfoSqContract.JiayouinfoSqView<JiayouinfoSqContract.JiayouinfoSqPresenter> {

  /**
   * Intent key for the record. startIntent writes the same literal, so both must change together.
   */
  public static final String JIA_YOU_BEAN = "jiayou_jilu_info";
  /**
   * Result extra key used both by the revoke result and by the forwarded modify result.
   */
  public static String SP_UPD_BEAN = "SP_UPD_BEAN";
  private static final String TAG = "JiayouInfoActivity";
  private RelativeLayout mRlJiayouTime;
  private TextView mTvJiayouTime;
  private RelativeLayout mRlJiayouCfArea;
  private TextView mTCf;
  private TextView mTvJiayouCfArea;
  private RelativeLayout mRlJiayouMdArea;
  private TextView mTMd;
  private TextView mTvJiayouMdArea;
  private RelativeLayout mRlJiayouKmNum;
  private TextView mTKm;
  private TextView mTvJiayouKmNum;
  private RelativeLayout mRlJiayouMoney;
  private TextView mTxtM;
  private TextView mTvJiayouMoney;
  private LinearLayout mLlJiayouReason;
  private TextView mTvJiayouReason;
  private LinearLayout mLlJiayouPz;
  private RecyclerView mRcImg;
  private GridImgAdapter mGridImgAdapter;
  private LinearLayout mLlJujueReason;
  private TextView mTvJujueReason;
  private ImageView mImgJiayouStatue;
  private TextView mTvRefuse;
  private View mVRefuse;
  private TextView mTvAgree;
  private View mVAgree;
  private LinearLayout mLlSpMethod;
  private TextView mTvModify;
  private View mVModify;
  private TextView mTvRevoke;

  // 修改加油费申请对象
  private OilUpdBody oilUpdBody = null;

  /**
   * Opened for a result with request code 1; the caller receives result code 2 from either a
   * revoke or a forwarded edit.
   */
  public static void startIntent(Activity activity, JiayoujiluBean.DataBean dataBean){
    Intent intent = new Intent(activity, JiayouInfoActivity.class);
    intent.putExtra("jiayou_jilu_info", dataBean);
    activity.startActivityForResult(intent, 1);
  }


  @Override
  public int setContentView() {
    return R.layout.activity_jiayou_info;
  }

  @Override
  public void initView() {
    mRlJiayouTime = findViewById(R.id.rl_jiayou_time);
    mTvJiayouTime = findViewById(R.id.tv_jiayou_time);
    mRlJiayouCfArea = findViewById(R.id.rl_jiayou_cf_area);
    mTCf = findViewById(R.id.t_cf);
    mTvJiayouCfArea = findViewById(R.id.tv_jiayou_cf_area);
    mRlJiayouMdArea = findViewById(R.id.rl_jiayou_md_area);
    mTMd = findViewById(R.id.t_md);
    mTvJiayouMdArea = findViewById(R.id.tv_jiayou_md_area);
    mRlJiayouKmNum = findViewById(R.id.rl_jiayou_km_num);
    mTKm = findViewById(R.id.t_km);
    mTvJiayouKmNum = findViewById(R.id.tv_jiayou_km_num);
    mRlJiayouMoney = findViewById(R.id.rl_jiayou_money);
    mTxtM = findViewById(R.id.txt_m);
    mTvJiayouMoney = findViewById(R.id.tv_jiayou_money);
    mLlJiayouReason = findViewById(R.id.ll_jiayou_reason);
    mTvJiayouReason = findViewById(R.id.tv_jiayou_reason);
    mLlJiayouPz = findViewById(R.id.ll_jiayou_pz);
    mRcImg = findViewById(R.id.rc_img);
    mLlJujueReason = findViewById(R.id.ll_jujue_reason);
    mTvJujueReason = findViewById(R.id.tv_jujue_reason);
    mImgJiayouStatue = findViewById(R.id.img_jiayou_statue);
    mTvRefuse = findViewById(R.id.tv_refuse);
    mVRefuse = findViewById(R.id.v_refuse);
    mTvAgree = findViewById(R.id.tv_agree);
    mVAgree = findViewById(R.id.v_agree);
    mTvModify = findViewById(R.id.tv_modify);
    mVModify = findViewById(R.id.v_modify);
    mTvRevoke = findViewById(R.id.tv_revoke);
    mLlSpMethod = findViewById(R.id.ll_sp_method);

    presenter = new JiayouinfoSqPresenter(this);
  }

  @Override
  public void initData() {
    title();

    // The bean is re-read by every getInfo call below, and those calls run even when this check
    // fails, so the screen requires the extra to be present.
    if (getIntent().getSerializableExtra(JIA_YOU_BEAN) != null) {
      getInfo();
    }

    // Only the date part of the creation time is shown.
    mTvJiayouTime.setText(StringUtil.getIntegerTime(getInfo().getCreate_time(), "yyyy-MM-dd"));
    mTvJiayouCfArea.setText(StringUtil.checkStringBlank(getInfo().getChufa()));
    mTvJiayouMdArea.setText(StringUtil.checkStringBlank(getInfo().getDestination()));
    mTvJiayouKmNum.setText(StringUtil.checkStringBlank(getInfo().getKm()));
    mTvJiayouMoney.setText(StringUtil.checkStringBlank(getInfo().getPrice()));
    mTvJiayouReason.setText(StringUtil.checkStringBlank(getInfo().getReason()));

    String imgs = getInfo().getImgs();
    // Image paths are comma separated, so "a.jpg,b.jpg" yields two grid cells. An empty string
    // still yields one empty entry, because String.split returns the whole input when no separator
    // is found.
    String[] split = imgs.split("\\,");
    ArrayList<String> mListImg = new ArrayList<>();
    List<String> e = Arrays.asList(split);
    for (int i = 0; i < e.size(); i++) {
      mListImg.add(e.get(i));
    }
    iniRecyclerView(mListImg);

    // Fallback icon for a status that no branch matches; such a status also leaves the stamp's
    // visibility and the action row as the layout defines them.
    int drawableResource = R.mipmap.ic_gzsp_tongyi;

    // Statuses "1"/"3" and "2"/"4" set the stamp and refusal reason but do not touch the action
    // row. "0" is the only status that makes the modify and revoke controls visible.
    String spStatus = StringUtil.checkStringBlank(getInfo().getStatus());
    // 根据状态来判断是否显示字样
    if ("1".equals(spStatus) || "3".equals(spStatus)) { // 审批拒绝
      mImgJiayouStatue.setVisibility(View.VISIBLE);
      drawableResource = R.mipmap.ic_jysp_jujue;
      mLlJujueReason.setVisibility(View.VISIBLE);

      mTvJujueReason.setText(StringUtil.checkStringBlank(getInfo().getRefuse_reason()));
    } else if ("2".equals(spStatus) || "4".equals(spStatus)) { // 审批同意
      mImgJiayouStatue.setVisibility(View.VISIBLE);
      drawableResource = R.mipmap.ic_jysp_tongyi;
      mLlJujueReason.setVisibility(View.GONE);
    }else if ("0".equals(spStatus)) { // 新申请,可以修改和取消
      // A new request shows no stamp, so the icon set at the end has no visible effect here.
      mImgJiayouStatue.setVisibility(View.GONE);
      mLlJujueReason.setVisibility(View.GONE);
      mLlSpMethod.setVisibility(View.VISIBLE);
      mTvModify.setVisibility(View.VISIBLE);
      mVModify.setVisibility(View.VISIBLE);
      mTvRevoke.setVisibility(View.VISIBLE);
    }else if ("6".equals(spStatus)) { // 已撤销
      mImgJiayouStatue.setVisibility(View.VISIBLE);
      drawableResource = R.mipmap.ic_jysp_cexiao;
      mLlJujueReason.setVisibility(View.GONE);
      mLlSpMethod.setVisibility(View.GONE);
      mTvModify.setVisibility(View.GONE);
      mVModify.setVisibility(View.GONE);
      mTvRevoke.setVisibility(View.GONE);
    }else if ("5".equals(spStatus)) { // 已加油
      mImgJiayouStatue.setVisibility(View.VISIBLE);
      drawableResource = R.mipmap.ic_jysp_yijiayou;
      mLlJujueReason.setVisibility(View.GONE);
      mLlSpMethod.setVisibility(View.GONE);
      mTvModify.setVisibility(View.GONE);
      mVModify.setVisibility(View.GONE);
      mTvRevoke.setVisibility(View.GONE);
    }

    // Applied after the branches, so each branch only has to choose the resource.
    mImgJiayouStatue.setImageResource(drawableResource);
  }

  /**
   * 修改
   */
  public void spModifyClick(View view) {
    // The edited record comes back through onActivityResult, which acts only on request code 1
    // with result code 2.
    JiayousqActivity.starts(getTargetActivity(), "修改", getInfo());
  }

  /**
   * 撤销
   */
  public void spRevokeClick(View view) {
    // Revoke sends only the record id and status "6", the value the display branches treat as
    // revoked.
    oilUpdBody = new OilUpdBody();
    oilUpdBody.setOil_id(StringUtil.checkStringBlank(getInfo().getOil_id()));
    oilUpdBody.setStatus("6");
    updBody(oilUpdBody);
  }

  /**
   * 上传修改
   */
  private void updBody(OilUpdBody body){
    // When offline, a toast is shown and nothing is sent. Otherwise the progress opened here is
    // closed in dooiloverupSuccess.
    if (!NetUtils.iConnected(getTargetActivity())) {
      showToast("网络链接失败，请检查网络!");
    } else {
      showProgress();
      presenter.dooiloverup(body);
    }
  }

  private void title() {
    setLeft();
    setTitle("详情");
  }

  /**
   * Lays the images out five per row with 10dp spacing converted to pixels and no outer edge
   * spacing.
   */
  private void iniRecyclerView(ArrayList<String> mList) {
    FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL,
            false);
    mRcImg.setLayoutManager(manager);
    int spanCount = 5;
    int spacing = ScreenUtils.dip2px(this, 10);
    boolean includeEdge = false;
    mRcImg.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

    mGridImgAdapter = new GridImgAdapter(MyApplication.getContext());
    mGridImgAdapter.newItems(mList);
    mRcImg.setAdapter(mGridImgAdapter);

    mGridImgAdapter.setOnItemClickListener(new GridImgAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, List<LocalMedia> picList) {
        Log.e("onItemClick: ", picList.get(0).getCompressPath());
        Log.e("onItemClick: ", "" + picList.size());
        // Opens a full-screen preview through PictureSelector, starting at the tapped position in
        // the list the adapter supplies and loading images with Glide.
        PictureSelector.create(JiayouInfoActivity.this)
                .themeStyle(R.style.picture_default_style)//选择器样式
                .isNotPreviewDownload(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, picList);
      }
    });
  }

  /**
   * Returns the record from the intent on every call rather than keeping it in a field.
   */
  private JiayoujiluBean.DataBean getInfo() {
    return (JiayoujiluBean.DataBean)getIntent().getSerializableExtra(JIA_YOU_BEAN);
  }

  @Override
  public void dooiloverupSuccess(BaseBean baseBean) {
    // The record is marked "6" before it is returned, so the caller receiving it under SP_UPD_BEAN
    // gets the revoked status.
    getInfo().setStatus("6");
    Intent intent = new Intent();
    intent.putExtra(SP_UPD_BEAN, getInfo());
    setResult(2, intent);
    hideProgress();
    closeActivity();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result without data is ignored, and this screen stays open.
    if (data == null) {
      return;
    }
    // A successful edit is not shown here. The updated bean from JiayousqActivity.OIL_BEAN goes
    // straight to this screen's caller under SP_UPD_BEAN with the same result code 2, and this
    // screen closes.
    if (requestCode == 1 && resultCode == 2) {
      // 修改成功，获得返回值
      JiayoujiluBean.DataBean oilbean = (JiayoujiluBean.DataBean)data.
              getSerializableExtra(JiayousqActivity.OIL_BEAN);
      Intent intent = new Intent();
      intent.putExtra(SP_UPD_BEAN, oilbean);
      setResult(2, intent);
      closeActivity();
    }
  }
}
