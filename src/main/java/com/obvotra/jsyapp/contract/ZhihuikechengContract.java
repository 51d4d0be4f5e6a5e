/*
 * Pairs the presenter request getStudyList, which takes a user id, a token, a page and two more
 * strings, key and kecheng, with the view callback that receives the resulting ZhihuikechengModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZhihuikechengModel;

public interface ZhihuikechengContract {
    interface ZhihuikechengView<E extends BasePresenter> extends BaseView<E> {

        void getStudyListSuccess(ZhihuikechengModel baseBean);
    }

    interface ZhihuikechengPresenter extends BasePresenter {

        void getStudyList(String userId, String token,String page,String key,String kecheng);

    }
}
