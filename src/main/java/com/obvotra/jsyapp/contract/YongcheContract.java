/*
 * A list request answered with YongchetypeModel, the same type as in YcmanagerContract, and an
 * apply request taking four strings, including start and end times, answered with a BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YongchetypeModel;

public interface YongcheContract {
    interface  YongcheView<E extends BasePresenter> extends BaseView<E> {
        void PostgetAllCarSuccess(YongchetypeModel types);
        void PostaddCarApplySuccess(BaseBean data);
    }
    interface YongchePresenter extends BasePresenter{
      void PostgetAllCar(String schoolCode);
      void PostaddCarApply(String ss, String satartTime, String endTIme, String good);
    }
}
