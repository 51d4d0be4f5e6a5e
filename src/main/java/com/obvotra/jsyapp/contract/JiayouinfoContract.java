/*
 * Gathers four presenter requests, three keyed by a baseIds string and one carrying an OilUpdBody,
 * each paired by name with a success callback on the view.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiayoudetailModel;
import com.obvotra.jsyapp.bean.OilUpdBody;
import com.obvotra.jsyapp.bean.TongzhintoyModel;

public interface JiayouinfoContract {

    interface JiayouinfoView<E extends BasePresenter> extends BaseView<E> {
        void PostInfoReadSuccess(TongzhintoyModel tongzhintoyModel);
        void PostoilAgreeSuccess(BaseBean baseBean);
        void PostoilDetailSuccess(JiayoudetailModel baseBean);
        void dooiloverupSuccess(BaseBean baseBean);
    }
    interface JiayouinfoPresenter extends BasePresenter {
        void PostInfoRead(String baseIds);
        /**
         * Besides baseIds, type and status are passed as free strings, so this interface does not
         * limit their accepted values.
         */
        void PostoilAgree(String baseIds,String type, String status);
        void PostoilDetail(String baseIds);
        void dooiloverup(OilUpdBody oilUpdBody);
    }
}
