/*
 * Fills the view fields of an AddGoodsActivity from a view tree and routes clicks on nine of those
 * views to the activity's single onClick(View) method. The constructor runs once: each field gets
 * its view by id, and each clickable view is also stored in a private field here. unbind clears
 * every field on the activity, then detaches the nine listeners, so it must be called at most once
 * per binding. The view fields are package-visible members of the activity, which this class
 * writes directly.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.suke.widget.SwitchButton;

/**
 * Holds the only references needed to undo the binding. These are the target plus the clickable
 * views whose listeners must be detached later.
 */
public class AddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null on the first unbind. Being null is what marks this
   * binding as already cleared.
   */
  private AddGoodsActivity target;

  /**
   * Each view* field keeps a clickable view apart from the activity's own field. That way unbind
   * can still reach it to remove the listener after the activity fields have been nulled.
   */
  private View viewTvFabu;

  private View viewRlChooseDanwei;

  private View viewRlChooseFenlei;

  private View viewRlChoosePinpai;

  private View viewLlZiti;

  private View viewLlPeisong;

  private View viewIvVideo;

  private View viewIvDel;

  private View viewIvVideoPlay;

  /**
   * Binds against the window's decor view, which is the whole activity tree. It only succeeds once
   * the activity's content has been set, because every lookup below is required.
   */
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has a different class. The
   * quoted description string names the field in that error.
   */
  public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are done as two steps here, unlike the plain fields. The untyped view is
    // needed again to keep it in viewTvFabu and to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'mTvFabu' and method 'onClick'");
    target.mTvFabu = Utils.castView(view, R.id.tv_fabu, "field 'mTvFabu'", TextView.class);
    viewTvFabu = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the reset posted
    // by the previous accepted click has run. This guards against double taps on the publish
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine click handlers call the same target.onClick(v). The activity must tell the
        // buttons apart by v's id.
        target.onClick(v);
      }
    });
    // Views that only need a field use the combined find-and-cast call. No listener or separate
    // reference is kept for them.
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTvNameTitle'", TextView.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mTvDanweiTitle = Utils.findRequiredViewAsType(source, R.id.tv_danwei_title, "field 'mTvDanweiTitle'", TextView.class);
    target.mTvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mTvDanwei'", TextView.class);
    // The unit row (rl_choose_danwei) is bound to a field and is also clickable. It follows the
    // same three steps as the publish button: cast, keep, attach listener.
    view = Utils.findRequiredView(source, R.id.rl_choose_danwei, "field 'mRlChooseDanwei' and method 'onClick'");
    target.mRlChooseDanwei = Utils.castView(view, R.id.rl_choose_danwei, "field 'mRlChooseDanwei'", RelativeLayout.class);
    viewRlChooseDanwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFenleiTitle = Utils.findRequiredViewAsType(source, R.id.tv_fenlei_title, "field 'mTvFenleiTitle'", TextView.class);
    target.mTvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'mTvFenlei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_fenlei, "field 'mRlChooseFenlei' and method 'onClick'");
    target.mRlChooseFenlei = Utils.castView(view, R.id.rl_choose_fenlei, "field 'mRlChooseFenlei'", RelativeLayout.class);
    viewRlChooseFenlei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPinpaiTitle = Utils.findRequiredViewAsType(source, R.id.tv_pinpai_title, "field 'mTvPinpaiTitle'", TextView.class);
    target.mTvPinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'mTvPinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_pinpai, "field 'mRlChoosePinpai' and method 'onClick'");
    target.mRlChoosePinpai = Utils.castView(view, R.id.rl_choose_pinpai, "field 'mRlChoosePinpai'", RelativeLayout.class);
    viewRlChoosePinpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to the third-party SwitchButton class. If the layout declares a different widget type
    // at sb_zhuangtai, binding fails here.
    target.mSbZhuangtai = Utils.findRequiredViewAsType(source, R.id.sb_zhuangtai, "field 'mSbZhuangtai'", SwitchButton.class);
    target.mTvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'mTvZhuangtai'", TextView.class);
    target.mTvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'mTvNumTitle'", TextView.class);
    target.mEdNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'mEdNum'", EditText.class);
    target.mTvPeisongTitle = Utils.findRequiredViewAsType(source, R.id.tv_peisong_title, "field 'mTvPeisongTitle'", TextView.class);
    target.mIvZiti = Utils.findRequiredViewAsType(source, R.id.iv_ziti, "field 'mIvZiti'", ImageView.class);
    target.mTvZiti = Utils.findRequiredViewAsType(source, R.id.tv_ziti, "field 'mTvZiti'", TextView.class);
    // Both ll_ziti and ll_peisong are clickable, and their icon and text children are bound
    // separately. Taps on the row go to onClick, while the activity can still update each icon and
    // label on its own.
    view = Utils.findRequiredView(source, R.id.ll_ziti, "field 'mLlZiti' and method 'onClick'");
    target.mLlZiti = Utils.castView(view, R.id.ll_ziti, "field 'mLlZiti'", LinearLayout.class);
    viewLlZiti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPeisong = Utils.findRequiredViewAsType(source, R.id.iv_peisong, "field 'mIvPeisong'", ImageView.class);
    target.mTvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'mTvPeisong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_peisong, "field 'mLlPeisong' and method 'onClick'");
    target.mLlPeisong = Utils.castView(view, R.id.ll_peisong, "field 'mLlPeisong'", LinearLayout.class);
    viewLlPeisong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPingtaijiaTitle = Utils.findRequiredViewAsType(source, R.id.tv_pingtaijia_title, "field 'mTvPingtaijiaTitle'", TextView.class);
    target.mEdPingtaijia = Utils.findRequiredViewAsType(source, R.id.ed_pingtaijia, "field 'mEdPingtaijia'", EditText.class);
    target.mTvPingtaijiaDanwei = Utils.findRequiredViewAsType(source, R.id.tv_pingtaijia_danwei, "field 'mTvPingtaijiaDanwei'", TextView.class);
    target.mTvPlusPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_plus_price_title, "field 'mTvPlusPriceTitle'", TextView.class);
    target.mTvPlusPriceTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_plus_price_title2, "field 'mTvPlusPriceTitle2'", TextView.class);
    target.mEdPlusPrice = Utils.findRequiredViewAsType(source, R.id.ed_plus_price, "field 'mEdPlusPrice'", EditText.class);
    target.mTvPlusDanwei = Utils.findRequiredViewAsType(source, R.id.tv_plus_danwei, "field 'mTvPlusDanwei'", TextView.class);
    // The two RecyclerViews, rv_img and rv_img_info, are only looked up here. No adapter or layout
    // manager is set on them by this binding.
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    // The video area has three separate click targets: iv_video, iv_del and iv_video_play. Each is
    // wired the same way and all reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'mIvVideo' and method 'onClick'");
    target.mIvVideo = Utils.castView(view, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    viewIvVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'mIvVideoPlay' and method 'onClick'");
    target.mIvVideoPlay = Utils.castView(view, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
    viewIvVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The video container itself is bound without a listener. Only its child images react to
    // clicks.
    target.mClVideo = Utils.findRequiredViewAsType(source, R.id.cl_video, "field 'mClVideo'", ConstraintLayout.class);
    target.mTvGouwuTitle = Utils.findRequiredViewAsType(source, R.id.tv_gouwu_title, "field 'mTvGouwuTitle'", TextView.class);
    target.mEdGouwuXuzhi = Utils.findRequiredViewAsType(source, R.id.ed_gouwu_xuzhi, "field 'mEdGouwuXuzhi'", EditText.class);
    target.mRvImgInfo = Utils.findRequiredViewAsType(source, R.id.rv_img_info, "field 'mRvImgInfo'", RecyclerView.class);
  }

  /**
   * The order matters. The guard comes first, then the target reference is dropped, then the
   * activity fields are nulled, and last the listeners are detached.
   */
  @Override
  public void unbind() {
    AddGoodsActivity target = this.target;
    // A second call finds target already null and fails at once, without touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop. If anything below throws, a retry still reports the binding
    // as cleared.
    this.target = null;

    // Nulling the fields drops the activity's references to views of its old layout. Any later use
    // of them in the activity will throw NullPointerException.
    target.mTvFabu = null;
    target.mRlBottom = null;
    target.mTvNameTitle = null;
    target.mEdName = null;
    target.mTvDanweiTitle = null;
    target.mTvDanwei = null;
    target.mRlChooseDanwei = null;
    target.mTvFenleiTitle = null;
    target.mTvFenlei = null;
    target.mRlChooseFenlei = null;
    target.mTvPinpaiTitle = null;
    target.mTvPinpai = null;
    target.mRlChoosePinpai = null;
    target.mSbZhuangtai = null;
    target.mTvZhuangtai = null;
    target.mTvNumTitle = null;
    target.mEdNum = null;
    target.mTvPeisongTitle = null;
    target.mIvZiti = null;
    target.mTvZiti = null;
    target.mLlZiti = null;
    target.mIvPeisong = null;
    target.mTvPeisong = null;
    target.mLlPeisong = null;
    target.mTvPingtaijiaTitle = null;
    target.mEdPingtaijia = null;
    target.mTvPingtaijiaDanwei = null;
    target.mTvPlusPriceTitle = null;
    target.mTvPlusPriceTitle2 = null;
    target.mEdPlusPrice = null;
    target.mTvPlusDanwei = null;
    target.mRvImg = null;
    target.mIvVideo = null;
    target.mIvDel = null;
    target.mIvVideoPlay = null;
    target.mClVideo = null;
    target.mTvGouwuTitle = null;
    target.mEdGouwuXuzhi = null;
    target.mRvImgInfo = null;

    // The anonymous listeners capture the activity as target. Removing them stops the views from
    // keeping the activity reachable after unbinding.
    viewTvFabu.setOnClickListener(null);
    viewTvFabu = null;
    viewRlChooseDanwei.setOnClickListener(null);
    viewRlChooseDanwei = null;
    viewRlChooseFenlei.setOnClickListener(null);
    viewRlChooseFenlei = null;
    viewRlChoosePinpai.setOnClickListener(null);
    viewRlChoosePinpai = null;
    viewLlZiti.setOnClickListener(null);
    viewLlZiti = null;
    viewLlPeisong.setOnClickListener(null);
    viewLlPeisong = null;
    viewIvVideo.setOnClickListener(null);
    viewIvVideo = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewIvVideoPlay.setOnClickListener(null);
    viewIvVideoPlay = null;
  }
}
