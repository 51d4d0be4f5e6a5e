/*
 * One request taking two strings and a view callback receiving a ZhaobiaojianxunModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZhaobiaojianxunModel;

public interface ZhaobiaojianxunContract {
    interface ZhaobiaojianxunView<E extends BasePresenter> extends BaseView<E> {
      void PostgetarticlelistSuccess(ZhaobiaojianxunModel zhaobiaojianxunModel);
    }
    interface ZhaobiaojianxunPresenter extends BasePresenter{
      void Postgetarticlelist(String ss, String ss1);
    }
}
