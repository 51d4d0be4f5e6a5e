/*
 * Declares a presenter whose single request takes a whole PostShiMingRenZhangModel rather than
 * separate strings, and a view whose only callback receives a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.PostShiMingRenZhangModel;

public interface ShiMingRenZhengContract {
    interface ShiMingRenZhengPresenter extends BasePresenter {
        void shimingrenzheng(PostShiMingRenZhangModel postShiMingRenZhangModel);
    }

    interface ShiMingRenZhengView<E extends BasePresenter> extends BaseView<E> {

        void ShiMingRenZhengSuccess(BaseBean baseBean);

    }
}
