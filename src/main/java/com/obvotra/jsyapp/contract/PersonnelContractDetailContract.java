/*
 * Pairs a presenter of two requests, one by fileId and one by userId, with a view of two callbacks
 * receiving a ZlkHeTongDetailModel and a QianZiModel. getShouqianzi has the same signature as in
 * LizhispDetailContract and MyQianZiContract.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.QianZiModel;
import com.obvotra.jsyapp.bean.ZlkHeTongDetailModel;

public interface PersonnelContractDetailContract {
    interface PersonnelContractDetailPresenter extends BasePresenter {
        void getZlkHeTongDetail(String  fileId);
        void getShouqianzi(String userId);
    }
    interface PersonnelContractDetailView<E extends BasePresenter> extends BaseView<E> {
        void getZlkHeTongDetailSuccess(ZlkHeTongDetailModel bean );
        void getShouqianziSuccess(QianZiModel bean);
    }


}
