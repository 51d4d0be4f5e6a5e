/*
 * Declares an edit request carrying a JiabansqBody, the same body type JiabanContract uses for
 * submission, and the view callback receiving a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiabansqBody;

public interface JiabanupdContract {

    interface JiabanupdView<E extends BasePresenter> extends BaseView<E> {
        void editjiabanSuccess(BaseBean baseBean);
    }
    interface JiabanupdPresenter extends BasePresenter {
        void editjiaban(JiabansqBody jiabansqBody);
    }
}
