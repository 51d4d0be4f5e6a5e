/*
 * Pairs getuserdangan, which takes a token and an id as Strings, with the view callback
 * getuserdanganSuccess, which carries a RuzhiDanganModel; the caller passes the token in
 * explicitly because the contract holds none.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.RuzhiDanganModel;

public interface CkPersonalFileContract {
    interface CkPersonalFilePresenter extends BasePresenter{
        void getuserdangan( String token,String id);
    }

    interface CkPersonalFileView<E extends BasePresenter> extends BaseView<E> {
        void getuserdanganSuccess(RuzhiDanganModel model);

    }
}
