/*
 * Pairs a view with a presenter whose fabu_getPeiXunbaoming request takes a String gid plus int
 * pot and num; the view's callback receives a PeiXunBaoMingModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.PeiXunBaoMingModel;

public interface PeiXunBaoMingContract {
    interface PeiXunBaoMingView<E extends BasePresenter> extends BaseView<E> {
        void fabu_getPeiXunbaomingSuccess(PeiXunBaoMingModel baseBean);
    }

    interface PeiXunBaoMingPresenter extends BasePresenter {
        void fabu_getPeiXunbaoming(String gid,int pot,int num);
    }
}
