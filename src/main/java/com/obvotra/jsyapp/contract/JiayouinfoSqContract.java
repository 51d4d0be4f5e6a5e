/*
 * Declares a single request, dooiloverup with its OilUpdBody, and the matching view callback, a
 * pair JiayouinfoContract and JiayousqContract also declare.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.OilUpdBody;

public interface JiayouinfoSqContract {

    interface JiayouinfoSqView<E extends BasePresenter> extends BaseView<E> {
        void dooiloverupSuccess(BaseBean baseBean);
    }
    interface JiayouinfoSqPresenter extends BasePresenter {
        void dooiloverup(OilUpdBody oilUpdBody);
    }
}
