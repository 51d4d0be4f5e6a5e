/*
 * Pairs a view with a presenter offering three requests: hfwyxgetPinpai takes user_id,
 * hfwyxsetPinpai takes user_id, brandName, chineseName and logo_uid, and hfwyxdelpinpai takes
 * user_id and tid. The view's three callbacks receive one PinpailistModel and two BaseBeans.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PinpailistModel;

public interface PinpailistContract {
    interface PinpailistView<E extends BasePresenter> extends BaseView<E> {
        void hfwyxdelpinpaiSuccess(BaseBean model);
        void hfwyxgetPinpaiSuccess(PinpailistModel model);
        void hfwyxsetCateSuccess(BaseBean model);
    }

    interface PinpailistPresenter extends BasePresenter {
        void hfwyxgetPinpai(String user_id);
        void hfwyxsetPinpai(String user_id,String brandName,String chineseName,String logo_uid);
        void hfwyxdelpinpai(String user_id,String tid);
    }
}
