/*
 * Connects the check-in statistics screen to MainService. Each presenter method passes its
 * arguments to the service method of the same name, together with a ComResultListener bound to the
 * view. A non-null result goes to the matching view success method, and a null result is dropped
 * with no callback. An error goes through the listener's base handling and then hides the view's
 * progress indicator. The count request and the four list requests share only the view and the
 * service, so they can be issued in any order.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.Dakatongji;
import com.obvotra.jsyapp.bean.DakatongjiinfoModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.DakatongjiContract;
import com.obvotra.jsyapp.netService.ComResultListener;

/**
 * 打卡统计页面的p层
 */
public class DakatongjiPresenter implements DakatongjiContract.DakatongjiPresenter {


    /**
     * View that receives every result callback and the hideProgress calls; assigned only in the
     * constructor.
     */
    private DakatongjiContract.DakatongjiView mView;
    private MainService mainService;

    public DakatongjiPresenter(DakatongjiContract.DakatongjiView dakatongjiView) {
        mView = dakatongjiView;
        // The service is given the same view that each listener is built with, so requests and
        // callbacks address one screen.
        mainService = new MainService(dakatongjiView);
    }

    @Override
    public void start() {

    }

    /**
     * 打卡统计
     *
     * @param token
     * @param staffStationId
     * @param time
     */
    @Override
    public void Postget_count(String token, String staffStationId, String time) {
        // Token, station id and time are passed through unchanged with no checks, so empty or null
        // values reach the service as given.
        mainService.Postget_count(token, staffStationId, time, new ComResultListener<Dakatongji>(mView) {
            @Override
            public void success(Dakatongji dakatongji) {
                // A null body ends here silently: neither the success callback nor hideProgress
                // runs.
                if (dakatongji != null) {
                    mView.Postget_countSuccess(dakatongji);
                }
            }

            @Override
            public void error(int code, String msg) {
                // Base handling runs first and shows the message, then progress is hidden. The
                // same order is repeated in every error handler below.
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostCdxllist(String token, String staffStationId, String time) {
        // Same pattern as the count request but typed to DakatongjiinfoModel; this method and the
        // next three differ only in the service call made and the view callback reached.
        mainService.PostCdxllist(token, staffStationId, time, new ComResultListener<DakatongjiinfoModel>(mView) {
            @Override
            public void success(DakatongjiinfoModel dakatongjiinfoModel) {
                if (dakatongjiinfoModel != null) {
                    mView.PostCdxllistSuccess(dakatongjiinfoModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostCqxllist(String token, String staffStationId, String time) {
        mainService.PostCqxllist(token, staffStationId, time, new ComResultListener<DakatongjiinfoModel>(mView) {
            @Override
            public void success(DakatongjiinfoModel dakatongjiinfoModel) {
                if (dakatongjiinfoModel != null) {
                    mView.PostCqxllistSuccess(dakatongjiinfoModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostQkxllist(String token, String staffStationId, String time) {
        mainService.PostQkxllist(token, staffStationId, time, new ComResultListener<DakatongjiinfoModel>(mView) {
            @Override
            public void success(DakatongjiinfoModel dakatongjiinfoModel) {
                if (dakatongjiinfoModel != null) {
                    mView.PostQkxllistSuccess(dakatongjiinfoModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void PostXxxllist(String token, String staffStationId, String time) {
        mainService.PostXxxllist(token, staffStationId, time, new ComResultListener<DakatongjiinfoModel>(mView) {
            @Override
            public void success(DakatongjiinfoModel dakatongjiinfoModel) {
                if (dakatongjiinfoModel != null) {
                    mView.PostXxxllistSuccess(dakatongjiinfoModel);
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                mView.hideProgress();
            }
        });
    }
}
