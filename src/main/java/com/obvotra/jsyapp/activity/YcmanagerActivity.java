/*
 * Shows the organization's cars in a swipe-menu list and lets the user add, rename or delete a car
 * name through two dialogs. initData reads the organ id from shared preferences, builds the title
 * bar, dialogs, adapter and listeners, then asks the presenter for all cars, and results come back
 * through the Post…Success methods. A swipe reveals edit and delete buttons, and the tapped row
 * index and car id are kept in poUpd and curCarId so that the later success callback knows which
 * row to change. Adding reloads the whole list, while delete and rename patch both the adapter and
 * ycTypeModels at the stored index.
 */
package com.obvotra.jsyapp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.adapter.YcmanagerAdapter;
import com.obvotra.jsyapp.base.BaseTitleActivity;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YongchetypeModel;
import com.obvotra.jsyapp.contract.YcmanagerContract;
import com.obvotra.jsyapp.dialog.TwoButtonDialog;
import com.obvotra.jsyapp.dialog.UpdEdtDialog;
import com.obvotra.jsyapp.presenter.YcmanagerPresenter;
import com.obvotra.jsyapp.utils.NetUtils;
import com.obvotra.jsyapp.utils.SharePreferencesUtil;
import com.obvotra.jsyapp.utils.StringUtil;
import com.obvotra.jsyapp.utils.Utils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理，进行车名的维护
 */

public class YcmanagerActivity extends BaseTitleActivity<YcmanagerContract.YcmanagerPresenter> implements YcmanagerContract.YcmanagerView<YcmanagerContract.YcmanagerPresenter> , TwoButtonDialog.OnSureListener ,UpdEdtDialog.OnUpdSureListener{

    /**
     * Empty-state layout: shown when the server returns no cars or the last row is deleted, and
     * tapped to retry the load.
     */
    private RelativeLayout mRlQueShengYe;

    private SwipeRecyclerView mRvList;
    private YcmanagerAdapter mYcmanagerAdapter;
    /**
     * Read from shared preferences in initData and sent with both the list request and the add
     * request.
     */
    private String organId ="";
    private TwoButtonDialog twoButtonDialog;
    private UpdEdtDialog mUpdEdtDialog;
    // 新增车名 以及修改车名的数据保存 车辆id
    private  String newCarName ="";
    private String curCarId ="";
    /**
     * Read again only when the delete or rename answer arrives, so it must still point at the row
     * that was tapped when the request was sent.
     */
    private int poUpd = 0;      // 根据当前点击的item位置，当选择操作时方便增删改

    /**
     * Builds an explicit intent with no extras; this screen needs nothing from the caller.
     */
    public static Intent startIntent(Context context) {
        return new Intent(context, YcmanagerActivity.class);
    }

    @Override
    public int setContentView() {
        return R.layout.rv_yc_manager;
    }

    @Override
    public void initView() {
        mRvList = findViewById(R.id.rv_list);
        mRlQueShengYe = findViewById(R.id.rl_que_sheng_ye);
    }

    @Override
    public void initData() {
        organId = SharePreferencesUtil.getString(this,"organ_id");
        title();
        // The dialogs must exist before setListener, which registers this activity on both of
        // them; in the other order that call would hit null fields.
        btnDialog();
        setAdapter();
        setListener();
        // Created before getData because getData calls the presenter directly, while the click
        // handlers reach it only later.
        presenter =new YcmanagerPresenter(this);
        // When offline, only a toast appears, and the user can retry through the empty-state
        // layout's click handler.
        if (!NetUtils.isConnected(getTargetActivity())) {
            showToast("网络链接失败，请检查网络!");
        } else {
            getData();
        }
    }

    private void addHeadView() {
        View view = getLayoutInflater().inflate(R.layout.item_yc_manage_head, null);
        mRvList.addHeaderView(view);
    }

    private void setListener(){
        // 缺省页
        mRlQueShengYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    if(!NetUtils.isConnected(getTargetActivity())){
                        showToast("网络链接失败，请检查网络!");
                    }else{
                        // The empty view is hidden before reloading, and PostgetAllCarSuccess
                        // shows it again if the list is still empty.
                        mRlQueShengYe.setVisibility(View.GONE);
                        showProgress();
                        getData();
                    }

                }
            }
        });
        twoButtonDialog.setOnSureListener(this);
        mUpdEdtDialog.setOnUpdSureListener(this);

    }

    private void getData(){
        // The answer arrives in PostgetAllCarSuccess, which fills the adapter and hides the
        // progress indicator.
        presenter.PostgetAllCar(organId);
    }

    private void btnDialog() {
        twoButtonDialog = new TwoButtonDialog(getTargetActivity());
        mUpdEdtDialog = new UpdEdtDialog(getTargetActivity());
    }

    //菜单创建器，在Item要创建菜单的时候回调。
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                                 int position) {
            // Every row gets the same two right-side items in this order, so menu index 0 is edit
            // and index 1 is delete in mItemMenuClickListener.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
            //右侧添加一个菜单
            rightMenu.addMenuItem(new SwipeMenuItem(mContext)
                    .setBackgroundColor(getResources().getColor(R.color.cl_3296fa)) // 设置背景
                    .setText("编辑")
                    .setTextColor(getResources().getColor(R.color.white)).setTextSize(15)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

            //右侧添加一个删除功能
            rightMenu.addMenuItem(new SwipeMenuItem(mContext)
                    .setBackgroundColor(getResources().getColor(R.color.cl_e84d42))
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white)).setTextSize(15)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };
    /**
     * 菜单项点击监听。
     */
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed first so the row slides back before a dialog covers it.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int position = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // The stored index is used both for the adapter and for ycTypeModels, so the two must
            // keep the same order.
            poUpd =adapterPosition;
            curCarId =ycTypeModels.get(adapterPosition).getCar_id();
            // 编辑 删除车名
            if (position == 0) {
                // Menu index 0 is the first item added by mSwipeMenuCreator (编辑), and every other
                // index falls to the delete branch.
                if (mUpdEdtDialog != null && !mUpdEdtDialog.isShowing()) {
                    // Not cancelable, so the back key or a touch outside cannot close the dialog;
                    // only its own buttons can.
                    mUpdEdtDialog.setCancelable(false);
                    mUpdEdtDialog.show();
                    String content ="编辑车辆信息";
                    // The "upd" tag comes back as the type in onUpdSure and selects updItem, and
                    // the current name is prefilled for editing.
                    mUpdEdtDialog.setContent(content,ycTypeModels.get(adapterPosition).getCar_name(), "请输入车牌号",  "确定","upd");

                }
            } else {
                if (twoButtonDialog != null && !twoButtonDialog.isShowing()) {
                    twoButtonDialog.setCancelable(false);
                    twoButtonDialog.show();
                    // The prompt names the car at the tapped row, and confirming calls onSure,
                    // which deletes curCarId.
                    String content ="确认删除"+ycTypeModels.get(adapterPosition).getCar_name()+"吗？";
                    twoButtonDialog.setContent(content, "确定");
                }
            }
        }
    };

    private void setAdapter(){
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // 创建菜单：
        mRvList.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        mRvList.setOnItemMenuClickListener(mItemMenuClickListener);
        // Inflated with the list as parent but not attached, so the header gets RecyclerView
        // layout params.
        View view = getLayoutInflater().inflate(R.layout.item_yc_manage_head, mRvList, false);
        mRvList.addHeaderView(view);

        mYcmanagerAdapter = new YcmanagerAdapter(this);
        mRvList.setAdapter(mYcmanagerAdapter);
    }

    private void title(){
        setLeft();
        setTitle("车辆管理");
        setRight(true, false, "添加", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUpdEdtDialog != null && !mUpdEdtDialog.isShowing()) {
                    mUpdEdtDialog.setCancelable(false);
                    mUpdEdtDialog.show();
                    String content ="添加车辆信息";
                    // The "add" tag makes onUpdSure call addItem, and the field starts empty.
                    mUpdEdtDialog.setContent(content,"", "请输入车牌号",  "确定","add");

                }
            }
        });
    }

    @Override
    public void onSure() {
        // The dialog is dismissed whether or not the request was sent.
        removeItem();
        twoButtonDialog.dismiss();
    }

    private  void removeItem(){
        if(!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            // Deletes the car chosen by the last menu tap, and PostdeleteCarSuccess removes the
            // row at poUpd.
            presenter.PostdeleteCar(curCarId);
        }

    }

    @Override
    public void onUpdSure(String editText,String type) {
        newCarName = editText;
        // Blank input only shows a toast. A type other than "add" or "upd" sends nothing, and the
        // dialog is closed in every case.
        if (StringUtil.isBlank(editText)) {
            showToast("请输入车牌号");
        } else {
            if("add".equals(type)){
                addItem();
            }else if("upd".equals(type)){
                updItem();
            }
        }
        mUpdEdtDialog.dismiss();
    }


// 添加车名
    private  void  addItem(){
        if(!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            // Its success reloads the list instead of inserting a row, so the new car's id comes
            // from the server.
            presenter.PostaddCar(organId,newCarName);
        }

    }

//    修改车名
    private  void  updItem(){
        if(!NetUtils.isConnected(getTargetActivity())){
            showToast("网络链接失败，请检查网络!");
        }else{
            showProgress();
            presenter.PostupdateCar(curCarId,newCarName);
        }
    }

    //   车辆列表数据获取
    List<YongchetypeModel.DataBean> ycTypeModels = new ArrayList<>();
    @Override
    public void PostgetAllCarSuccess(YongchetypeModel banners) {
        // The field now refers to the server's list; when data is null, neither the adapter nor
        // the empty view changes, but the progress indicator is still hidden.
        ycTypeModels = banners.getData();
        if (ycTypeModels !=null ) {
            if (ycTypeModels.size() > 0) {
                mYcmanagerAdapter.newsItems(ycTypeModels);
                mRlQueShengYe.setVisibility(View.GONE);
            } else {
                mRlQueShengYe.setVisibility(View.VISIBLE);
            }
        }
        hideProgress();
    }

    @Override
    public void PostaddCarSuccess(BaseBean banners) {
        // Reloads everything, and the progress indicator shown in addItem is hidden when
        // PostgetAllCarSuccess runs.
        getData();
    }

    @Override
    public void PostdeleteCarSuccess(BaseBean banners) {
        // The same index is removed from the adapter and from the local list so later taps stay
        // aligned; deleting index 1 of 3 leaves 2 rows, and the old index 2 becomes 1.
        mYcmanagerAdapter.remove(poUpd);
        ycTypeModels.remove(poUpd);
        if (mYcmanagerAdapter.getItemCount() == 0) {
            mRlQueShengYe.setVisibility(View.VISIBLE);
        }
        hideProgress();
    }

    @Override
    public void PostupdateCarSuccess(BaseBean banners) {
        // Adapter and local list both take the new name, so a later edit prefills the updated
        // text.
        mYcmanagerAdapter.upd(poUpd,newCarName);
        ycTypeModels.get(poUpd).setCar_name(newCarName);
        hideProgress();
    }
}
