/*
 * Contract for a paged list: jsy_zhuangxiulist takes page and limit as strings and hands the
 * resulting ZhuangXiuModel to jsy_zhuangxiulistSuccess.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.ZhuangXiuModel;

public interface ZhuangXiuContract {

    interface ZhuangXiuView<E extends BasePresenter> extends BaseView<E> {
        void jsy_zhuangxiulistSuccess(ZhuangXiuModel zhuangXiuModel);
    }

    interface ZhuangXiuPresenter extends BasePresenter {
        void jsy_zhuangxiulist(String page,String limit);
    }
}
