/*
 * Backs a view with two MainService calls: recruitlist with userid, page and keyword, and
 * recruitdel with houseid and del. Non-null results go to the matching success method on the view.
 * On error both calls run the base handling and then hide progress. The list call also logs the
 * error code.
 */
package com.obvotra.jsyapp.presenter;

import android.util.Log;

import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.RecruitListModel;
import com.obvotra.jsyapp.common.MainService;
import com.obvotra.jsyapp.contract.HfwrecruitlistContract;
import com.obvotra.jsyapp.netService.ComResultListener;

public class HfwrecruitlistPresenter implements HfwrecruitlistContract.HfwrecruitlistPresenter {
    private HfwrecruitlistContract.HfwrecruitlistView mView;
    private MainService mainService;

    public HfwrecruitlistPresenter(HfwrecruitlistContract.HfwrecruitlistView view) {
        this.mView = view;
        this.mainService = new MainService(view);
    }

    @Override
    public void recruitlist(String userid, String page, String keyword) {
        // page is a string and is passed unchanged, so any paging arithmetic stays with the
        // caller.
        mainService.recruitlist(userid, page, keyword, new ComResultListener<RecruitListModel>(mView) {
            @Override
            public void success(RecruitListModel bean) {
                if (bean != null) {
                    mView.recruitlistSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                super.error(errCode, errMsg);
                // Only the numeric code is logged, at error level under the tag "error: ". errMsg
                // is not written to the log here.
                Log.e("error: ", "" + errCode);
                mView.hideProgress();
            }
        });
    }

    @Override
    public void recruitdel(String houseid, String del) {
        mainService.recruitdel(houseid, del, new ComResultListener<BaseBean>(mView) {
            @Override
            public void success(BaseBean bean) {
                if (bean != null) {
                    mView.recruitdelSuccess(bean);
                }

            }

            @Override
            public void error(int errCode, String errMsg) {
                super.error(errCode, errMsg);
                mView.hideProgress();
            }
        });
    }



    @Override
    public void start() {

    }
}
