/*
 * Declares five requests for one view. postappHomeList, jsygeucoglist and GetAllUnreadCounts take
 * a page number, Postxztj takes a page and pageSize, and hfwcheckhexiaoma takes an id, qrcode and
 * time; four of them have callbacks carrying GZTModel, MyQiYeBean, XztjgztModel and
 * TongzhiweiduModel.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.GZTModel;
import com.obvotra.jsyapp.bean.MyQiYeBean;
import com.obvotra.jsyapp.bean.TongzhiweiduModel;
import com.obvotra.jsyapp.bean.XztjgztModel;

public interface GZTContract {
    interface GZTPresenter extends BasePresenter{
        void postappHomeList(String pageNum);
        void jsygeucoglist(String pageNum);
        void Postxztj(String pageNum,String pageSize);
        void GetAllUnreadCounts(String pageNum);
        /**
         * No callback in GZTView carries the outcome of this request.
         */
        void hfwcheckhexiaoma(String id,String qrcode,String time);
    }

    interface GZTView<E extends BasePresenter> extends BaseView<E> {
        void appHomeListSuccess(GZTModel model);
        void jsygeucoglistSuccess(MyQiYeBean model);
        void PostxztjSuccess(XztjgztModel model);
        void GetAllUnreadCountsSuccess(TongzhiweiduModel model);

    }
}
