/*
 * List, delete, add and update requests. The list callback takes YongchetypeModel, which
 * YongcheContract also uses, and the other three callbacks each take a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YongchetypeModel;

public interface YcmanagerContract {
    interface  YcmanagerView<E extends BasePresenter> extends BaseView<E> {
        void PostgetAllCarSuccess(YongchetypeModel types);
        void PostdeleteCarSuccess(BaseBean data);
        void PostaddCarSuccess(BaseBean data);
        void PostupdateCarSuccess(BaseBean data);
    }
    interface YcmanagerPresenter extends BasePresenter{
      void PostgetAllCar(String schoolCode);
      void PostdeleteCar(String id);
      void PostaddCar(String carStatus, String carId);
      /**
       * Every argument is a String, so callers pass ids, codes and status values as text.
       */
      void PostupdateCar(String schoolCode, String recordCode);

    }
}
