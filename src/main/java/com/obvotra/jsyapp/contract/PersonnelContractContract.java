/*
 * Pairs a presenter with one request taking a user id and a view whose one callback receives a
 * ZlkHeTongListModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZlkHeTongListModel;

public interface PersonnelContractContract {
interface PersonnelContractPresenter extends BasePresenter {
    void getZlkHeTongList(String  userId);
}
    interface PersonnelContractView<E extends BasePresenter> extends BaseView<E> {
        void getZlkHeTongListSuccess(ZlkHeTongListModel bean );
    }


}
