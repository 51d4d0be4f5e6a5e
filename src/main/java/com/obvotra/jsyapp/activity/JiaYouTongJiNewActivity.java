/*
 * Shows a paged list of per-user rows and a balance for the organisation id stored in shared
 * preferences under organ_id, fetched through newoil_getallusermsg. The page field holds the
 * current page: initData, a tap on the empty state and pull-to-refresh reset it to 1, and
 * load-more increments it. newoil_getallusermsgSuccess reads page to decide whether to replace or
 * append adapter rows, uses a page length of 10 to set the no-more-data state, and rolls page back
 * when a later page is empty. Each request is preceded by a connectivity check, which shows a
 * toast instead of calling the presenter when offline.
 */
package com.obvotra.jsyapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.JiayouTongjiNewAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.XztjJiaoYouModel;
import com.obvotra.jsyapp.contract.JiaYouTongJiNewContract;
import com.obvotra.jsyapp.presenter.JiaYouTongJiNewPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JiaYouTongJiNewActivity extends BaseTitleActivity<JiaYouTongJiNewContract.JiaYouTongJiNewPresenter> implements JiaYouTongJiNewContract.JiaYouTongJiNewView<JiaYouTongJiNewContract.JiaYouTongJiNewPresenter> {
   /**
    * Page sent with each request, starting at 1; the success callback also reads it to tell a
    * first-page reload from a load-more.
    */
   private int page = 1;
   /**
    * Holds only the rows of the latest response; the adapter holds the accumulated list.
    */
   private List<XztjJiaoYouModel.DataDTO.ListDTO> dataBeans = new ArrayList<>();
   private JiayouTongjiNewAdapter mJiayouTongjiNewAdapter;
   private SmartRefreshLayout mRefreshLayout;
   private ConstraintLayout mCl1;
   private TextView mTxtMoneyYue;
   private TextView mTvMoneyYue;
   private TextView mT1;
   private TextView mT2;
   private TextView mT3;
   private TextView mT4;
   private View mV1;
   private RecyclerView mRvJiaoyouJilu;
   private RelativeLayout mRlQueShengYe;
   private TextView mTvZanwu;
   private ImageView mImgZanwu;
   private ClassicsFooter mFoot;
   @Override
   public void initView() {
      // Views are looked up by hand here, not through field binding; initData relies on
      // mRvJiaoyouJilu, mRlQueShengYe and mRefreshLayout already being set.
      mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
      mCl1 = (ConstraintLayout) findViewById(R.id.cl1);
      mTxtMoneyYue = (TextView) findViewById(R.id.txt_money_yue);
      mTvMoneyYue = (TextView) findViewById(R.id.tv_money_yue);
      mT1 = (TextView) findViewById(R.id.t1);
      mT2 = (TextView) findViewById(R.id.t2);
      mT3 = (TextView) findViewById(R.id.t3);
      mT4 = (TextView) findViewById(R.id.t4);
      mV1 = findViewById(R.id.v1);
      mRvJiaoyouJilu = (RecyclerView) findViewById(R.id.rv_jiaoyou_jilu);
      mRlQueShengYe = (RelativeLayout) findViewById(R.id.rl_que_sheng_ye);
      mTvZanwu = (TextView) findViewById(R.id.tv_zanwu);
      mImgZanwu = (ImageView) findViewById(R.id.img_zanwu);
      mFoot = (ClassicsFooter) findViewById(R.id.foot);
      presenter = new JiaYouTongJiNewPresenter(this);
      setLeft();
      setTitle("加油统计");


   }

   @Override
   public void initData() {
      // The adapter is installed before any request, so the success callback always has an adapter
      // to fill.
      initAdapter();
      if (!NetUtils.isConnected(getTargetActivity())) {
         showToast("网络链接失败，请检查网络!");
      } else {
         showProgress();
         page = 1;
         getData();
      }

      // The empty-state layout also acts as a retry button that reloads page 1.
      mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (Utils.isFastClick()) {
               if (!NetUtils.isConnected(getTargetActivity())) {
                  showToast("网络链接失败，请检查网络!");
               } else {
                  showProgress();
                  page = 1;
                  getData();
               }
            }

         }
      });

      refresh();
   }

   private void getData() {
      // organ_id is read from shared preferences on each call, and the page number is sent as a
      // string.
      presenter.newoil_getallusermsg(SharePreferencesUtil.getString(getTargetActivity(),"organ_id"),page+"");
   }

   private void initAdapter() {
      mRvJiaoyouJilu.setLayoutManager(new LinearLayoutManager(getTargetActivity()));;
      mJiayouTongjiNewAdapter = new JiayouTongjiNewAdapter(this, new JiayouTongjiNewAdapter.OnItemListener() {
         @Override
         public void onDetailClick(int position, XztjJiaoYouModel.DataDTO.ListDTO htlist) {
            // Opens the detail screen with the tapped row's user id and user name.
            JiayouTongjiMingxiNewActivity.startActivity(getTargetActivity(),htlist.getUser_id(),htlist.getUsername());

         }
      });
      mRvJiaoyouJilu.setAdapter(mJiayouTongjiNewAdapter);
   }

   private void refresh() {
      mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
      mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

         //重新请求第一页数据
         @Override
         public void onRefresh(RefreshLayout refreshLayout) {
            // The request is posted to run 500 ms later; finishRefresh then closes the header
            // whether or not a request was sent.
            refreshLayout.getLayout().postDelayed(new Runnable() {
               @Override
               public void run() {
                  if (!NetUtils.isConnected(getTargetActivity())) {
                     showToast("网络链接失败，请检查网络!");
                  } else {
                     page = 1;
                     getData();

                  }
                  mRefreshLayout.finishRefresh();

               }
            }, 500);
         }

         //请求下一页数据
         @Override
         public void onLoadMore(RefreshLayout refreshLayout) {
            refreshLayout.getLayout().postDelayed(new Runnable() {
               @Override
               public void run() {
                  if (!NetUtils.isConnected(getTargetActivity())) {
                     showToast("网络链接失败，请检查网络!");
                  } else {
                     // The page advances only when a request is actually sent; offline, page stays
                     // the same and the footer just closes.
                     page++;
                     getData();
                  }
                  mRefreshLayout.finishLoadMore();
               }
            }, 500);
         }

      });
   }
   @Override
   public void newoil_getallusermsgSuccess(XztjJiaoYouModel addModel) {
      dataBeans = addModel.getData().getList();
      // The balance text is updated from every response, whether it is a first page or a later
      // one.
      mTvMoneyYue.setText(""+StringUtil.checkStringBlank(addModel.getData().getPriceyue()));
      if (dataBeans != null) {
         if (page == 1) {
            mJiayouTongjiNewAdapter.newsItems(dataBeans);
            mRefreshLayout.finishRefresh();
            if (dataBeans.size() == 0) {
               mRlQueShengYe.setVisibility(View.VISIBLE);
               // An empty first page clears any earlier no-more-data flag, so load-more is enabled
               // again.
               mRefreshLayout.resetNoMoreData();
            } else {
               mRlQueShengYe.setVisibility(View.GONE);
               // Page size is taken as 10. A full first page re-enables load-more, while a shorter
               // one marks that no more data exists.
               if (dataBeans.size() >= 10) {
                  mRefreshLayout.setNoMoreData(false);
               } else {
                  mRefreshLayout.setNoMoreData(true);
               }
            }
         } else {
            // For a later page such as page 3: 10 rows are appended and load-more stays open; 4
            // rows are appended and load-more ends; 0 rows end load-more and set page back to 2,
            // so the next pull-up asks for page 3 again.
            if (dataBeans.size() > 0) {
               mJiayouTongjiNewAdapter.addItems(dataBeans);
               mRefreshLayout.finishLoadMore();
               if (dataBeans.size() < 10) {
                  mRefreshLayout.finishLoadMoreWithNoMoreData();
               }
            } else {
               mRefreshLayout.finishLoadMoreWithNoMoreData();
               page--;
            }
         }
      }
      // Progress is hidden even when the list is null, in which case the adapter and footer keep
      // their previous state.
      hideProgress();
   }

   @Override
   public int setContentView() {
      return R.layout.activity_jiayou_tongji_new;
   }
}
