/*
 * Pairs a delete and a lookup keyed by the same single id String: delGongZuoJingLi is answered by
 * DelGongZuoJingLiSuccess with a BaseBean, and findGongZuoJingLi by GongZuoJingLiSuccess with a
 * GongZuoJingLiModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.GongZuoJingLiModel;

public interface GongZuoJingLiContract {
    interface GongZuoJingLiPresenter extends BasePresenter{
        void delGongZuoJingLi(String id);
        void findGongZuoJingLi(String id);
    }

    interface GongZuoJingLiView<E extends BasePresenter> extends BaseView<E> {
        void DelGongZuoJingLiSuccess(BaseBean model);
        void GongZuoJingLiSuccess(GongZuoJingLiModel model);
    }
}
