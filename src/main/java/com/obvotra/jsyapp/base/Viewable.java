/*
 * Operations a presenter can ask of its screen: show or hide loading, reach the Activity, navigate
 * by class, close, show toasts, attach an empty view to a list and force a re-login. BaseActivity
 * and BaseFragment implement them through BaseView.
 */
package com.obvotra.jsyapp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface Viewable{

    void showProgress();

    void hideProgress();

    Activity getTargetActivity();

    /**
     * Both implementations accept a null data bundle for this overload and then start the target
     * without extras.
     */
    void startActivity(Class<?> clazz, Bundle data);

    void startActivity(Class<?> clazz);

    void startActivityForResult(Class<?> clazz, int requestCode);

    void startActivityForResult(Class<?> clazz, Bundle data, int requestCode);

    void closeActivity();

    void showToast(String info);

    /**
     * The first argument is named resId here and code in the implementations, neither of which
     * shows it.
     */
    void showToast(int resId, String info);
    void setEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView, View.OnClickListener onClickListener);

    void singleLogin();
}
