/*
 * Binds views from an inflated layout to GZTFragment fields. The constructor looks up each view by
 * id, casts it and assigns it to the target. It routes clicks on the title and scan views to
 * target.onClick through debouncing listeners. unbind nulls those fields and removes the two
 * listeners, and may be called only once.
 */
package com.obvotra.jsyapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotra.jsyapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GZTFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private GZTFragment target;

  /**
   * Kept so unbind can remove the click listener later.
   */
  private View tvTitleView;

  private View saomaView;

  public GZTFragment_ViewBinding(final GZTFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvTitleView = view;
    // ButterKnife's debouncing listener drops a further click that comes too soon after one
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoma, "field 'mSaoma' and method 'onClick'");
    target.mSaoma = Utils.castView(view, R.id.saoma, "field 'mSaoma'", ImageView.class);
    saomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds and casts in one step, failing if the view is absent or of another type.
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mMarqueeView'", TextView.class);
    target.mRvPersonal = Utils.findRequiredViewAsType(source, R.id.rv_personal, "field 'mRvPersonal'", RecyclerView.class);
    target.mLlPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'mLlPersonal'", LinearLayout.class);
    target.mRvFenlei = Utils.findRequiredViewAsType(source, R.id.rv_fenlei, "field 'mRvFenlei'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GZTFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mSaoma = null;
    target.mLlTitle = null;
    target.mBanner = null;
    target.mRlBanner = null;
    target.mMarqueeView = null;
    target.mRvPersonal = null;
    target.mLlPersonal = null;
    target.mRvFenlei = null;
    target.mRefreshLayout = null;

    // Clearing the listeners drops the anonymous listeners that still hold the target fragment.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    saomaView.setOnClickListener(null);
    saomaView = null;
  }
}
