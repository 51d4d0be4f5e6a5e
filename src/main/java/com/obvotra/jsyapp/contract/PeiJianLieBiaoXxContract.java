/*
 * Declares the same two requests and single PartListModel callback as PeiJianLieBiaoContract, with
 * identical parameter lists, under separately named presenter and view interfaces.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.PartListModel;

public interface PeiJianLieBiaoXxContract {
    interface PeiJianLieBiaoXxPresenter extends BasePresenter {
        void postGetPartList(String shopId,String userId );
        void postSearchPart(String partCode, String shopId, String userId );
    }
    interface PeiJianLieBiaoXxView<E extends BasePresenter> extends BaseView<E> {
        void GetPartListSuccess(PartListModel bean );
    }


}
