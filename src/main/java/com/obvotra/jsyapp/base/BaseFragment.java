/*
 * Fragment counterpart of BaseActivity, implementing the same view contract for a presenter of
 * type T. onCreateView inflates getLayoutId() once and caches it in rootView, unless
 * isFragmentPager asks for a fresh inflate each time. Each inflate runs ButterKnife binding,
 * initView(), initData() and then baseTitleView(). The loading dialog lives in the child fragment
 * manager and is hidden on pause, stop and destroy, and navigation uses the host activity as the
 * Intent context.
 */
package com.obvotra.jsyapp.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.obvotra.jsyapp.R;
import com.obvotra.jsyapp.dialog.IOSLoadingDialog;
import com.obvotra.jsyapp.utils.ActivityCollector;
import com.obvotra.jsyapp.utils.ToastUtils;

/**
 * Fragment基类
 */
public abstract class BaseFragment<T> extends Fragment implements BaseView<T> {
    protected View rootView;
    /**
     * When true, every onCreateView inflates and initializes anew; when false, the first view is
     * reused by later calls.
     */
    protected boolean isFragmentPager = false;
    public T prsenter;
    protected Context mContext;
    private static final String TAG = "BaseFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (isFragmentPager) {
            //加载
            init(inflater,container);
        } else {

            if (rootView == null) {
                //加载
                init(inflater,container);
            }
            // A cached view can still be attached to the container it joined before. Android
            // allows one parent per view, so it is detached first, or adding it again would throw.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }


    protected void baseTitleView() {
    }

    private void init(LayoutInflater inflater,ViewGroup container) {
        initRootView(inflater,container);
    }

    private void initRootView(LayoutInflater inflater,ViewGroup container) {
        rootView = inflater.inflate(getLayoutId(),container,false);
        // Taken from the host activity at inflate time, so mContext stays null until the first
        // onCreateView.
        mContext = getActivity();
        ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        // Unlike BaseActivity, baseTitleView() runs here after initView() and initData().
        baseTitleView();
    }

    protected void setStatusbar() {
        StatusBarUtil.setColorNoTranslucent(getTargetActivity(), Color.WHITE);
        StatusBarUtil.setLightMode(getTargetActivity(), true);
    }


    @Override
    public void setPresenter(T presenter) {
        this.prsenter = presenter;
    }

    @Override
    public void showProgress() {
        if (iosLoadingDialog == null) {
            iosLoadingDialog = new IOSLoadingDialog();
            // Shown through the child fragment manager, so the dialog belongs to this fragment
            // rather than to the host activity.
            iosLoadingDialog.showAllowingStateLoss(getChildFragmentManager(), "1");
        }
    }


    @Override
    public void hideProgress() {
        if (iosLoadingDialog != null) {
            iosLoadingDialog.dismissAllowingStateLoss();
            iosLoadingDialog = null;
        }
    }

    IOSLoadingDialog iosLoadingDialog = null;


    @Override
    public void onPause() {
        super.onPause();
        // Hiding on pause, stop and destroy keeps a loading dialog from outliving the fragment's
        // visible phase. Once the reference is null, the later calls do nothing.
        hideProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideProgress();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    @Override
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (null != bundle)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }

    @Override
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Activity getTargetActivity() {
        return getActivity();
    }

    @Override
    public void showToast(String msg) {
        // Nothing is shown while the fragment has no host activity. Any exception from the direct
        // call is answered by posting the same toast to the main looper.
        if (getActivity() != null) {
            try {
                ToastUtils.showCenter(mContext, msg);
            } catch (Exception e) {
                // 非主线程时交给主线程显示
                new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showCenter(mContext, msg));
            }
        }
    }


    @Override
    public void showToast(int code, String msg) {
        // code is not shown; only msg reaches the toast.
        ToastUtils.showCenter(mContext, msg);
    }

    @Override
    public void closeActivity() {

    }

    protected void cleanUserData(Context context) {
        ToastUtils.showCenter(context, "请重新登录");
    }

    @Override
    public void setEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView, View.OnClickListener onClickListener) {
        View view = getLayoutInflater().inflate(R.layout.no_net_zanwei, recyclerView, false);
        view.setOnClickListener(onClickListener);
        adapter.setEmptyView(view);
    }

    @Override
    public void singleLogin() {
        // Unlike BaseActivity, no login screen is started here: cleanUserData() runs, then
        // ActivityCollector.finishAll().
        cleanUserData(mContext);
        ActivityCollector.finishAll();
    }



    public abstract int getLayoutId();


    public abstract void initView(View view);


    public abstract void initData();


}
