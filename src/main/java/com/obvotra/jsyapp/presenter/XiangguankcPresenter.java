/*
 * Runs the getRelateCourse query with a type, course id, search text and uuid through MainService,
 * and hands a non-null ZhkcxgkcModel to the view. On failure the base listener's error handling
 * runs first, then hideProgress.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZhkcxgkcModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.common.MainServiceQy;
import com.obvotra.jsyapp.contract.XiangguankcContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class XiangguankcPresenter implements XiangguankcContract.XiangguankcPresenter {
    private XiangguankcContract.XiangguankcView mView;
    private MainService mainService;
    private MainServiceQy mainServiceQy;

    public XiangguankcPresenter(XiangguankcContract.XiangguankcView zhkcxgkcView) {
        mView = zhkcxgkcView;
        mainServiceQy = new MainServiceQy(zhkcxgkcView);
        mainService = new MainService(zhkcxgkcView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getRelateCourse(String type, String courseId, String searchText, String uuid) {
        // The four strings pass through in order with no filtering, so an empty searchText is sent
        // as is.
        mainService.getRelateCourse(type, courseId, searchText, uuid,new ComResultListener<ZhkcxgkcModel>(mView) {
            @Override
            public void success(ZhkcxgkcModel xindetihuiscPersonModel) {
                // When the reply is null, no view callback fires and progress is left as the
                // request found it.
                if(xindetihuiscPersonModel != null){
                    mView.getRelateCourseSuccess(xindetihuiscPersonModel);
                }
            }

            @Override
            public void error(int code, String message) {
                // The base listener handles the error and toasts the message before progress is
                // hidden.
                super.error(code, message);
                mView.hideProgress();
            }
        });
    }
}
