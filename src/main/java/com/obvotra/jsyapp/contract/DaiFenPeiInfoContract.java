/*
 * Pairs PostBaoxiuDetails(id) with BaoxiuDetailsSuccess, which carries a BaoXiuInfoModel;
 * DaiFenPeiInfoXxContract declares the same two methods under separate interface types.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;

public interface DaiFenPeiInfoContract {
    interface DaiFenPeiInfoPresenter extends BasePresenter{
        void PostBaoxiuDetails(String id);
    }

    interface DaiFenPeiInfoView<E extends BasePresenter> extends BaseView<E> {
        void BaoxiuDetailsSuccess(BaoXiuInfoModel model);
    }

}
