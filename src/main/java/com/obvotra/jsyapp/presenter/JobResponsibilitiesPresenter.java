/*
 * Fetches one ZlkGangWeiZhiZeModel by gangweiid through MainService and passes it to the view when
 * it is non-null. A failed request runs the listener's base error handling and then hides
 * progress. A null success result leaves the view without any callback.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.ZlkGangWeiZhiZeModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.JobResponsibilitiesContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class JobResponsibilitiesPresenter implements JobResponsibilitiesContract.JobResponsibilitiesPresenter {

    private JobResponsibilitiesContract.JobResponsibilitiesView mView;
    private MainService mainService;

    public JobResponsibilitiesPresenter(JobResponsibilitiesContract.JobResponsibilitiesView view) {
        mView = view;
        mainService = new MainService(mView);
    }

    @Override
    public void start() {

    }


    @Override
    public void getZlkGangwei(String gangweiid) {
        // gangweiid is forwarded unchanged, so an empty or null id is not rejected here and
        // reaches the service as given.
        mainService.getZlkGangwei(gangweiid, new ComResultListener<ZlkGangWeiZhiZeModel>(mView) {
            @Override
            public void success(ZlkGangWeiZhiZeModel zlkGangWeiZhiZeModel) {
                if (zlkGangWeiZhiZeModel != null) {
                    mView.getZlkGangweiSuccess(zlkGangWeiZhiZeModel);

                }
            }

            @Override
            public void error(int status, String msg) {
                // super.error shows the toast before progress is hidden.
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }
}
