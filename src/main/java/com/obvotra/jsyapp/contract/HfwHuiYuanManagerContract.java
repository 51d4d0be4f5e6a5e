/*
 * Pairs a presenter that takes an organ id, a user id and a keyWord string with a view whose
 * single callback receives an HfwHuiYuanManagerBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.HfwHuiYuanManagerBean;

public interface HfwHuiYuanManagerContract {
    interface HfwHuiYuanManagerPresenter extends BasePresenter{
        void hfwgethuiyuanmanager( String organId, String userId, String keyWord);
    }

    interface HfwHuiYuanManagerView<E extends BasePresenter> extends BaseView<E> {
        void hfwgethuiyuanmanagerSuccess(HfwHuiYuanManagerBean recruitdelSuccess);

    }
}
