/*
 * Uses the API object from BuilderNetServiceQY.getInstnce() and checks connectivity with the
 * NetUtils from the bhmlibrary package. When offline, it only ends any refresh and disposes; it
 * shows no toast and does not hide progress. Code 100120 gets no callback. onStart and onComplete
 * call isLoading() but drop its result, so progress is never shown or hidden there. onError is the
 * one place that hides progress, and it also logs a line.
 */
package com.obvotra.jsyapp.netService;

import android.util.Log;

import com.bhm.sdk.bhmlibrary.utils.NetUtils;
import com.google.gson.Gson;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.common.BaseApiQY;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same flow as BaseService but against the QY API. There is no progress flag, and the error toast
 * is left to the listener.
 */
public class BaseServiceQy {
    private static final String CODE = "code";
    private static final String MSG = "msg";
    public BaseApiQY baseApiQY;
    public Viewable viewable;


    /**
     * This is the only constructor, and it takes no progress option.
     */
    public BaseServiceQy(Viewable viewable) {
        this.viewable = viewable;
        baseApiQY = BuilderNetServiceQY.getInstnce().baseApiQY;
    }


    /**
     * Refresh handling goes through the outer service's viewable, not the one passed to this
     * constructor.
     */
    public class DefultDisposableObserver<T> extends DisposableObserver<T> {
        private ResultListener<T> resultLisener;
        private Viewable viewable;


        public DefultDisposableObserver(Viewable viewable, ResultListener<T> resultLisener) {
            this.viewable = viewable;
            this.resultLisener = resultLisener;
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Without a connection, any pull refresh is ended as failed before the observer
            // disposes itself and cancels the upstream request.
            if (!NetUtils.isConnected(viewable.getTargetActivity())) {//没有网络
                if (isPullRefresh()) {
                    refreshHandle(true, false);
                }
                dispose();
            } else {//有网
                // The result of isLoading() is discarded, so nothing is shown on start.
                if (resultLisener instanceof ShowToastLoadingRes) {
                    ((ShowToastLoadingRes) resultLisener).isLoading();
                }
            }
        }

        @Override
        public void onNext(T o) {
            // A raw Response is consumed and passed to success here, and skips the JSON check
            // below.
            if (o instanceof Response) {
                try {
                    ((Response) o).body().string();
                    resultLisener.success(o);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Gson re-serializes the reply so "code" and "msg" can be read generically. A reply
            // with no "code" field reaches no callback.
            String json = new Gson().toJson(o);//网络信息解析
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(json);
                if (jsonObj.has(CODE)) {
                    int code = jsonObj.getInt(CODE);
                    String msg = null;
                    // Code 1 when getTargetActivity() returns null is reported as error(1, msg),
                    // because it falls through both earlier branches.
                    if (code == 1 && viewable.getTargetActivity() != null) {
                        if (isPullRefresh()) {
                            refreshHandle(true, true);
                        }
                        resultLisener.success(o);
                    } else if (code == 100120) {
                        // this code is ignored here

                    } else {
                        if (jsonObj.has(MSG)) {
                            msg = jsonObj.getString(MSG);
                        }
                        resultLisener.error(code, msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            try {
                // After errorHandle runs, progress is hidden and the log line written only if
                // isLoading() is true. A throw from errorHandle skips both steps and the refresh
                // end.
                resultLisener.errorHandle(e);
                if (resultLisener instanceof ShowToastLoadingRes) {
                    if (((ShowToastLoadingRes) resultLisener).isLoading()) {
                        viewable.hideProgress();
                        Log.e("onError: ", "*****!**\u7f51\u7edc\u5f02\u5e38*********");
                    }
                }
                if (isPullRefresh()) {
                    refreshHandle(true, false);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            // The result is discarded, so completion never hides progress.
            if (resultLisener instanceof ShowToastLoadingRes) {
                ((ShowToastLoadingRes) resultLisener).isLoading();
            }
        }
    }


    /**
     * Checks the outer viewable, which refreshHandle then casts without a check.
     */
    private boolean isPullRefresh() {
        if (viewable instanceof IPullRefreshable) {
            return true;
        }
        return false;
    }

    private void refreshHandle(boolean complete, boolean success) {
        ((IPullRefreshable) viewable).refreshEnd(complete, success);
    }
}
