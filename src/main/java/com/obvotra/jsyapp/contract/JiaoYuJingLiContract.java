/*
 * Mirrors the find-and-delete shape of JiaRenContract: the presenter finds entries by user id and
 * deletes one by id, and the view has a callback for each result.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.JiaoYuJingLiModel;

public interface JiaoYuJingLiContract {

    interface JiaoYuJingLiView<E extends BasePresenter> extends BaseView<E> {
        void JiaoYuJingLiSuccess(JiaoYuJingLiModel jiaRenModel);
        void DelJiaoyujingliSuccess(BaseBean baseBean);
    }
    interface JiaoYuJingLiPresenter extends BasePresenter {
        void findJiaoyujingli(String userId);
        void delJiaoyujingli(String id);
    }
}
