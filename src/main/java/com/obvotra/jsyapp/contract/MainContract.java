/*
 * Pairs a presenter of three requests with a view of three Success callbacks, which receive a
 * BaseBean, a TongzhiweiduModel and a BanBenModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BanBenModel;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;

public interface MainContract {
    interface MainPresenter extends BasePresenter {
        /**添加用户离线推送
         * 参数：
         G.TOKEN  推送token
         G.UTYPE  用户类型
         G.USERID  用户ID
         **/
        void PostAddTuisongtoken(String pusToken, String utype, String userId);

//获取未读消息的接口
        void GetAllUnreadCounts(String userId);
//获取新版本
        void getEdition(String customer);


    }
    interface MainView<E extends BasePresenter> extends BaseView<E> {
        void PostAddTuisongtokenSuccess(BaseBean bean);
        void GetAllUnreadCountsSuccess(TongzhiweiduModel bean);

        void getEditionSuccess(BanBenModel bean);




    }


}
