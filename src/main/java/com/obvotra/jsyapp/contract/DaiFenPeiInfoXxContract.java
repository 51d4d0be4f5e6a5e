/*
 * Declares the same method pair as DaiFenPeiInfoContract, PostBaoxiuDetails(id) and
 * BaoxiuDetailsSuccess(BaoXiuInfoModel), but as distinct interfaces, so an implementation of one
 * does not satisfy the other.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaoXiuInfoModel;

public interface DaiFenPeiInfoXxContract {
    interface DaiFenPeiInfoXxPresenter extends BasePresenter{
        void PostBaoxiuDetails(String id);
    }

    interface DaiFenPeiInfoXxView<E extends BasePresenter> extends BaseView<E> {
        void BaoxiuDetailsSuccess(BaoXiuInfoModel model);
    }
}
