/*
 * Four parallel search requests, each with an identical five-string signature, and four view
 * callbacks, one each for XztjjysqModel, XztjqjsqModel, XztjwcsqModel and XztjycsqModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.XztjjysqModel;
import com.obvotra.jsyapp.bean.XztjqjsqModel;
import com.obvotra.jsyapp.bean.XztjwcsqModel;
import com.obvotra.jsyapp.bean.XztjycsqModel;

public interface XztjContract {
    interface  XztjView<E extends BasePresenter> extends BaseView<E> {
        void PostjySearchSuccess(XztjjysqModel xztjjysqModel);
        void PostqjSearchSuccess(XztjqjsqModel xztjqjsqModel);
        void PostwcSearchSuccess(XztjwcsqModel xztjwcsqModel);
        void PostycSearchSuccess(XztjycsqModel xztjycsqModel);
    }
    interface XztjPresenter extends BasePresenter{
      /**
       * All four requests share one parameter order: a first value, a start, an end, then two more
       * strings. Callers can therefore route every search through the same argument list.
       */
      void PostjySearch(String userId, String sssStart, String sssEnd, String ps, String pas);
      void PostqjSearch(String ss, String sssStart, String sssEnd, String ps, String pas);
      void PostwcSearch(String ss, String sssStart, String sssEnd, String ps, String pas);
      void PostycSearch(String ss, String sssStart, String sssEnd, String ps, String pas);
    }
}
