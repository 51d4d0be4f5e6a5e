/*
 * Declares a lookup keyed by a job string and the view callback receiving a ZlkGangWeiZhiZeModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZlkGangWeiZhiZeModel;

public interface JobResponsibilitiesContract {

    interface JobResponsibilitiesView<E extends BasePresenter> extends BaseView<E> {
        void getZlkGangweiSuccess(ZlkGangWeiZhiZeModel zlkGangWeiZhiZeModel);
    }
    interface JobResponsibilitiesPresenter extends BasePresenter {
        void getZlkGangwei(String job);
    }
}
