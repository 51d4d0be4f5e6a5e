/*
 * Pairs a view with a presenter whose hfwyxgetGoodspingjia request takes a String user_id plus int
 * pot and snum; the view's callback receives a PingJialistModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.PingJialistModel;

public interface PingJialistContract {
     interface PingJialistView<E extends BasePresenter> extends BaseView<E> {
          void hfwyxgetGoodspingjiaSuccess(PingJialistModel baseBean);
     }

     interface PingJialistPresenter extends BasePresenter {
          void hfwyxgetGoodspingjia(String user_id, int pot, int snum);
     }
}
