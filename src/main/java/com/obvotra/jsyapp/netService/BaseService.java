/*
 * Builds on the API object from BuilderNetService.getInstnce() and supplies an RxJava observer
 * that turns each reply into ResultListener calls. On start, the observer checks connectivity. It
 * serializes each reply to JSON to read a numeric "code", then routes the reply to success,
 * single-login handling or error. Progress is shown and hidden only when the listener is a
 * ShowToastLoadingRes whose isLoading() is true and the service was built with showPr. When the
 * outer view implements IPullRefreshable, pull-to-refresh is ended.
 */
package com.obvotra.jsyapp.netService;

import com.google.gson.Gson;
import com.obvotra.jsyapp.base.Viewable;
import com.obvotra.jsyapp.common.BaseApi;
import com.obvotra.jsyapp.utils.NetUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseService {
    private static final String CODE = "code";
    private static final String MSG = "msg";
    public BaseApi baseApi;
    public Viewable viewable;
    /**
     * Gates showing progress in onStart and hiding it in onComplete. onError hides progress
     * whenever the listener asks for loading, whatever this flag is.
     */
    private boolean showPr = false;


    /**
     * With this constructor, progress stays off.
     */
    public BaseService(Viewable viewable) {
        this.viewable = viewable;
        showPr = false;
        baseApi = BuilderNetService.getInstnce().baseApi;
    }

    public BaseService(Viewable viewable, boolean showPr) {
        this.viewable = viewable;
        this.showPr = showPr;
        baseApi = BuilderNetService.getInstnce().baseApi;
    }

    /**
     * Non-static so it can read showPr and use isPullRefresh and refreshHandle. Those two check
     * the outer service's viewable, while toasts and progress go to the viewable passed here.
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
            // With no connection, the observer shows a fixed toast, hides progress and ends any
            // pull refresh as failed. It then disposes itself, which cancels the upstream request.
            if (!NetUtils.isConnected(viewable.getTargetActivity())) {//没有网络
                viewable.showToast("\u7f51\u7edc\u94fe\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc!");
                viewable.hideProgress();
                if (isPullRefresh()) {
                    refreshHandle(true, false);
                }
                dispose();
            } else {//有网
                if (resultLisener instanceof ShowToastLoadingRes) {
                    if (((ShowToastLoadingRes) resultLisener).isLoading()) {
                        if (showPr) {
                            viewable.showProgress();
                        }
                    }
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
            // Gson turns the reply back into JSON so its "code" and "msg" fields can be read
            // without knowing its type. A reply with no "code" field triggers no listener callback
            // at all.
            String json = new Gson().toJson(o);//网络信息解析
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(json);
                if (jsonObj.has(CODE)) {
                    int code = jsonObj.getInt(CODE);
                    String msg = null;
                    // Code 1 with an attached activity is a success. Code 1 when
                    // getTargetActivity() returns null falls through to the last branch and
                    // reports error(1, msg).
                    if (code == 1 && viewable.getTargetActivity() != null) {
                        if (isPullRefresh()) {
                            refreshHandle(true, true);
                        }
                        resultLisener.success(o);
                    } else if (code == 100120) {
                        viewable.singleLogin();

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
            // errorHandle is declared to throw, and this catch keeps its failure from escaping. If
            // it throws, the progress hide and refresh end below are skipped.
            try {
                resultLisener.errorHandle(e);
                if (resultLisener instanceof ShowToastLoadingRes) {
                    if (((ShowToastLoadingRes) resultLisener).isLoading()) {
                        viewable.hideProgress();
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
            // Mirrors onStart: progress is hidden only when showPr is set and the listener reports
            // isLoading(). Refresh is not touched here, because a code-1 reply already ended it in
            // onNext.
            if (resultLisener instanceof ShowToastLoadingRes) {
                if (((ShowToastLoadingRes) resultLisener).isLoading()) {
                    if (showPr) {
                        viewable.hideProgress();
                    }
                }
            }
        }
    }


    /**
     * refreshHandle casts without a check, so call it only after this returns true.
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
