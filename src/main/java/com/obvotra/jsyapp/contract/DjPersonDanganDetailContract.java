/*
 * Pairs getpersonmsg(id) with getpersonmsgSuccess, which carries a DjPersonDanganDetailModel;
 * DjPersonDanganupdContract sends that model's nested DataBean back for updating.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.DjPersonDanganDetailModel;

public interface DjPersonDanganDetailContract {
    interface DjPersonDanganDetailPresenter extends BasePresenter{
        void getpersonmsg(String id);
    }

    interface DjPersonDanganDetailView<E extends BasePresenter> extends BaseView<E> {
        void getpersonmsgSuccess(DjPersonDanganDetailModel model);
    }
}
