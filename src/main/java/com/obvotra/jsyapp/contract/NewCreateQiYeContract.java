/*
 * Pairs a presenter of two requests with a view of two callbacks. Unlike most contracts here,
 * appaddQiye takes a single AddOrganBody object instead of separate Strings.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.AddOrganBody;
import com.obvotra.jsyapp.bean.AreaBean;
import com.obvotra.jsyapp.bean.BaseBean;

public interface NewCreateQiYeContract {
    interface NewCreateQiYePresenter extends BasePresenter {
        //添加企业
        void appaddQiye(AddOrganBody addOrganBody);
        //获取地区
        void getArealist();





    }
    interface NewCreateQiYeView<E extends BasePresenter> extends BaseView<E> {
        void appaddQiyeSuccess(BaseBean bean);
        void getArealistSuccess(AreaBean bean);




    }


}
