/*
 * Pairs two presenter requests with a view that declares only one callback, GetPartListSuccess,
 * taking a PartListModel. postSearchPart puts partCode ahead of the shopId and userId pair the
 * other request takes.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.PartListModel;

public interface PeiJianLieBiaoContract {
    interface PeiJianLieBiaoPresenter extends BasePresenter {
        void postGetPartList(String shopId,String userId );
        void postSearchPart(String partCode, String shopId, String userId );
    }
    interface PeiJianLieBiaoView<E extends BasePresenter> extends BaseView<E> {
        void GetPartListSuccess(PartListModel bean );
    }


}
