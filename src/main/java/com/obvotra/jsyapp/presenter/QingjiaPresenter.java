/*
 * Handles leave for one view: submitting a new leave note, reading the leave count, and changing
 * an existing note, each through MainService with its own listener. New notes and changes both
 * report success through PostNoteForLeaveSuccess with a BaseBean, so the view cannot tell them
 * apart by callback. Every error runs the base listener first and then hides progress; the submit
 * path also writes the message to the log. Null success models are ignored.
 */
package com.obvotra.jsyapp.presenter;

import android.util.Log;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.QingjiacountModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.QingjiaContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class QingjiaPresenter implements QingjiaContract.QingjiaPresenter {

    private QingjiaContract.QingjiaView mView;
    private MainService mainService;

    public QingjiaPresenter(QingjiaContract.QingjiaView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void PostNoteForLeave(String token, String startTime, String endTime, String leaveBalanceType, String reasonCategoryCode, String remark, String isUseCount) {
        // All seven string arguments go to the service in the order received; isUseCount is passed
        // as a string, not a boolean.
        mainService.PostNoteForLeave(token, startTime, endTime, leaveBalanceType, reasonCategoryCode, remark, isUseCount, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.PostNoteForLeaveSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                // Logged after the base handling, at error level under a fixed tag, so the message
                // also appears in logcat.
                Log.e("******", "error: " + errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostQjCount(String token) {
        mainService.PostQjCount(token, new ComResultListener<QingjiacountModel>(mView) {
            @Override
            public void success(QingjiacountModel shouyeModel) {
                if (shouyeModel != null) {
                    // The count result goes to PostPostQjCountSuccess, whose name differs from
                    // this method's.
                    mView.PostPostQjCountSuccess(shouyeModel);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostLeaveModification(String token, String jYNote, String startTime, String endTime, String leaveBalanceType, String reasonCategoryCode, String remark) {
        // jYNote sits second, before the time range, and unlike the submit call there is no
        // isUseCount argument.
        mainService.PostLeaveModification(token, jYNote, startTime, endTime, leaveBalanceType, reasonCategoryCode, remark, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean baseBean) {
                if (baseBean != null) {
                    mView.PostNoteForLeaveSuccess(baseBean);
                }
            }

            @Override
            public void error(int code, String errorMsg) {
                // Base handling and its toast first, then hide progress.
                super.error(code, errorMsg);
                mView.hideProgress();
            }
        });
    }

}
