/*
 * Pairs a list request keyed by signUser and a submission carrying a JiabansqBody with view
 * callbacks for the SqrJiabanListModel list and the BaseBean result.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiabansqBody;
import com.obvotra.jsyapp.bean.SqrJiabanListModel;

public interface JiabanContract {

    interface JiabanView<E extends BasePresenter> extends BaseView<E> {
        void postSqrListJiabanSuccess(SqrJiabanListModel jiabanListModel);
        void JiabanSuccess(BaseBean baseBean);
    }
    interface JiabanPresenter extends BasePresenter {
        void postSqrListJiaban(String signUser);
        /**
         * Sends the whole request as one body object rather than separate strings.
         */
        void userdojiaban(JiabansqBody jiabansqBody);
    }
}
