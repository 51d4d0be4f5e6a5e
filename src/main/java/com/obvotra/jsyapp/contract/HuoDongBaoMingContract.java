/*
 * Pairs a view with a presenter whose fabu_gethuodongbaoming request takes a single String gid;
 * the view's callback receives a HuoDongBaoMingModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HuoDongBaoMingModel;

public interface HuoDongBaoMingContract {
    interface HuoDongBaoMingView<E extends BasePresenter> extends BaseView<E> {
        void fabu_gethuodongbaomingSuccess(HuoDongBaoMingModel baseBean);
    }

    interface HuoDongBaoMingPresenter extends BasePresenter {
        void fabu_gethuodongbaoming(String gid);
    }
}
