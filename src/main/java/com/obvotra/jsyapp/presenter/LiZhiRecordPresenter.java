/*
 * Fetches a LiZhiRecordModel list for email and hcode and hands a non-null result to
 * getleavejoblistSuccess. A failure runs the listener's base error handling and then hides
 * progress. Nothing is cached between calls.
 */
package com.obvotra.jsyapp.presenter;

import com.obvotra.jsyapp.bean.LiZhiRecordModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.LiZhiRecordContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class LiZhiRecordPresenter implements LiZhiRecordContract.LiZhiRecordPresenter {

    private LiZhiRecordContract.LiZhiRecordView mView;
    private MainService mainService;

    public LiZhiRecordPresenter(LiZhiRecordContract.LiZhiRecordView view) {
        mView=view;
        mainService=new MainService(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void getleavejoblist(String email, String hcode) {
        // Each call builds a fresh listener, so overlapping requests each deliver to the view on
        // their own.
        mainService.getleavejoblist(email, hcode, new ComResultListener<LiZhiRecordModel>(mView) {
            @Override
            public void success(LiZhiRecordModel liZhiRecordModel) {
                if (liZhiRecordModel!=null){
                    mView.getleavejoblistSuccess(liZhiRecordModel);
                }

            }

            @Override
            public void error(int status, String msg) {
                super.error(status, msg);
                mView.hideProgress();
            }
        });
    }
}
