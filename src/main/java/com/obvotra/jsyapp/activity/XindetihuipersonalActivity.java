/*
 * Shows a paged list of a user's experience posts, with pull-to-refresh, load-more and an
 * empty-state page that can be tapped to reload. initData creates the presenter, reads the user id
 * from the launch Intent, sets up the adapter and sends the first request. Every request goes
 * through getDyData with the shared page counter and a page size of 10. The presenter answers
 * through getXdthPersonListSuccess, which replaces or appends rows depending on that page counter.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.XindetihuiAdapter;
import com.obvotra.jsyapp.base.BaseTitleZhdjActivity;
import com.obvotra.jsyapp.bean.ZbdyModel;
import com.obvotra.jsyapp.contract.XindetihuiPersonContract;
import com.obvotra.jsyapp.presenter.XindetihuiPersonPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.Utils;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 心得体会个人
 */
public class XindetihuipersonalActivity extends BaseTitleZhdjActivity<XindetihuiPersonContract.XindetihuiPersonPresenter> implements XindetihuiPersonContract.XindetihuiPersonView<XindetihuiPersonContract.XindetihuiPersonPresenter>{

   /**
    * Extra keys shared by startInstance, which writes them, and title(), which reads them back.
    */
   private static String XD_NAME = "XD_NAME";
   private static String XD_NAME_ID ="XD_NAME_ID";

   private SmartRefreshLayout mRefreshLayout;

   private RecyclerView mRvList;
   private RelativeLayout mRlQueShengYe;
   private TextView mTvZanwu;
   private ImageView mImgZanwu;

   private XindetihuiAdapter mXindetihuigridAdapter;

   private String mUserName="";
   private String mUserId="";
   /**
    * The page counter is 1-based. Refresh and the empty-page tap reset it to 1, load-more
    * increments it, and the success callback steps it back when a later page comes back empty.
    */
   private int page = 1;
   List<ZbdyModel.DataBean.ListBean> mDataBeans = new ArrayList<ZbdyModel.DataBean.ListBean>();

   /**
    * Builds the launch Intent only; the caller starts it. The id extra becomes mUserId, which is
    * sent with every list request.
    */
   public static Intent startInstance(Context context, String xdName,String xdNameId){
      Intent intent = new Intent(context, XindetihuipersonalActivity.class);
      intent.putExtra(XD_NAME,xdName);
      intent.putExtra(XD_NAME_ID,xdNameId);
      return intent;
   }

   @Override
   public int setContentView() {
      return R.layout.rx_list_zhkc;
   }


   @Override
   public void initView() {
      mRefreshLayout = findViewById(R.id.refreshLayout);
      mRvList = findViewById(R.id.rv_list);
      mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);//缺省页
      mTvZanwu = findViewById(R.id.tv_zanwu);//暂无内容
      mImgZanwu = findViewById(R.id.img_zanwu);//图片
   }

   @Override
   public void initData() {
      presenter = new XindetihuiPersonPresenter(this);
      /*'需要展示title' */
      title();
      //设置adapter
      adapter();
      //刷新框架
      getData();
   }

   /*
    * @Description: 刷新框架
    */
   private void getData() {
      // Registers the empty-page tap handler before the first request. The refresh listeners are
      // installed even when offline, so a later pull can still load the list.
      noDataRefresh();
      if (!NetUtils.isConnected(getTargetActivity())) {//无网络
         showToast("网络链接失败，请检查网络!");
      } else {
         showProgress();
         getDyData(page);
      }
      refresh();
   }

   /*
    * @Description: 刷新
   */
   private void refresh() {
      // Lets the footer keep following the content once no more data is flagged.
      mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
      mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            /*'下拉刷新'*/
           @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            // Waits 500 ms before requesting. The header is closed once the request has been
            // issued; rows arrive later through getXdthPersonListSuccess.
            refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
               if(!NetUtils.isConnected(getTargetActivity())) {//无网络
                  showToast("网络链接失败，请检查网络!");
               }else{
                  page=1;
                  getDyData(page);
               }
               mRefreshLayout.finishRefresh();
            }
         }, 500);
         }

            /*'上拉加载'*/
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               refreshLayout.getLayout().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     if(!NetUtils.isConnected(getTargetActivity())) {//无网络
                        showToast("网络链接失败，请检查网络!");
                     }else {
                        // The page advances before the response arrives. For example, if page 3
                        // returns 0 rows, the callback moves page back to 2, so the next pull asks
                        // for page 3 again.
                        page++;
                        getDyData(page);
                     }
                     mRefreshLayout.finishLoadMore();
                  }
               }, 500);
            }
         });
   }

   /*
    * @Description: 缺省页刷新点击事件
    */
   private void noDataRefresh() {
      mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The reload only happens when Utils.isFastClick() returns true.
            if(Utils.isFastClick()){//多次点击
               if(!NetUtils.isConnected(getTargetActivity())) {//无网络
                  showToast("网络链接失败，请检查网络!");
               }else {
                  page=1;
                  getDyData(page);
               }
            }
         }
      });
   }
   //请求网络
   private void getDyData(int mPage) {
      // The page number is sent as a string. The fixed size "10" matches the 10-row threshold used
      // in the success callback.
      presenter.getXdthPersonList(mUserId,mPage+ "","10");
   }
   //设置adapter
   private void adapter(){

      mRvList.setLayoutManager(new LinearLayoutManager(this));

      // Item taps do nothing. Image taps open the picture viewer at the tapped position, with that
      // item's media list.
      mXindetihuigridAdapter = new XindetihuiAdapter(this, new XindetihuiAdapter.OnItemListener() {
         //item点击事件
         @Override
         public void onItemClick(ZbdyModel.DataBean.ListBean skDataBean) {
         }
      }, new XindetihuiAdapter.OnItemImgListener() {
         @Override
         public void onItemImgClick(int position, List<LocalMedia> localMedia) {
            //图片查看
             Utils.ckPicture(XindetihuipersonalActivity.this,position,localMedia);
         }
      });
      mRvList.setAdapter(mXindetihuigridAdapter);
   }
   //设置标题
   private void title(){
      if(getIntent()!=null){
         mUserName=getIntent().getStringExtra(XD_NAME);
         mUserId=getIntent().getStringExtra(XD_NAME_ID);
      }
      setLeft();
      setTitle("心得体会");
   }

   /*
    * @Description: 心得体会列表成功回调
    */
   @Override
   public void getXdthPersonListSuccess(ZbdyModel skModel) {
      // If data or its list is null, rows and paging state stay unchanged; only the progress
      // indicator is hidden.
      if(skModel.getData()!=null){
         if(skModel.getData().getList()!=null){
            mDataBeans = skModel.getData().getList();
            // Page 1 replaces the adapter contents; later pages append to them.
            if (page == 1) {//第一次请求
               mXindetihuigridAdapter.newsItems(mDataBeans);
               mRefreshLayout.finishRefresh();
               // An empty first page shows the empty-state layout and clears the no-more-data
               // flag, so load-more works again after a later refresh.
               if (mDataBeans.size() == 0) {
                  mRlQueShengYe.setVisibility(View.VISIBLE);
                  mRefreshLayout.resetNoMoreData();
               } else {
                  mRlQueShengYe.setVisibility(View.GONE);
                  // A full page of 10 or more re-enables load-more. A shorter first page marks
                  // that no more data exists.
                  if(mDataBeans.size()>=10){
                     mRefreshLayout.setNoMoreData(false);
                  } else {
                     mRefreshLayout.setNoMoreData(true);
                  }
               }
            } else {//更新的请求
               // With 10 rows the rows are appended and load-more stays enabled. With 4 rows they
               // are appended and no more data is flagged. With 0 rows no more data is flagged and
               // the page is rolled back.
               if(mDataBeans.size()>0){
                  mXindetihuigridAdapter.addItems(mDataBeans);
                  mRefreshLayout.finishLoadMore();
                  if(mDataBeans.size()<10){
                     mRefreshLayout.finishLoadMoreWithNoMoreData();
                  }
               }else {// 当再次进入的请求大于所有数据的长度时
                  mRefreshLayout.finishLoadMoreWithNoMoreData();
                  page--;
               }
            }
         }
      }
      hideProgress();
   }
}
