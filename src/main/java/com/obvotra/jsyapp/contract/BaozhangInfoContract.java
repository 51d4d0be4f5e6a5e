/*
 * Declares a view/presenter pair with two detail requests by id. BZDetail is answered by
 * BaozhangInfoSuccess, and PostXtjcbaoZhangDetail by PostXtjcbaoZhangDetailSuccess. Both return a
 * BzInfoModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BzInfoModel;

public interface BaozhangInfoContract {

    interface BaozhangInfoView<E extends BasePresenter> extends BaseView<E>{
        void BaozhangInfoSuccess(BzInfoModel result);

        void PostXtjcbaoZhangDetailSuccess(BzInfoModel result);
    }

    interface BaozhanginfoPresenter extends BasePresenter{
        void BZDetail(String id);

        void PostXtjcbaoZhangDetail(String id);
    }
}
