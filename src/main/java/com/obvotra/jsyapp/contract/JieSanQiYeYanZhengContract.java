/*
 * Declares a message request keyed by userId and a request taking mobile, authCode and email, with
 * success callbacks for both and an error callback for the second.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;

public interface JieSanQiYeYanZhengContract {

    interface JieSanQiYeYanZhengView<E extends BasePresenter> extends BaseView<E> {
        void jsygiveogovermsgSuccess(BaseBean baseBean);
        void jsydojsyogoverSuccess(BaseBean baseBean);
        /**
         * Receives a message string when jsydojsyogover fails, mirroring jsycheckoglizhiError in
         * JieSanQiYeContract.
         */
        void jsydojsyogoverError(String error);
    }
    interface JieSanQiYeYanZhengPresenter extends BasePresenter {
        void jsygiveogovermsg(String userId);
        void jsydojsyogover( String mobile,String  authCode,String  email);
    }
}
