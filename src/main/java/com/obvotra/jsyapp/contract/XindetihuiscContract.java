/*
 * Pairs a view and a presenter for adding a record and fetching a token. The presenter sends four
 * text values, or nothing for the token, and the view receives a BaseBean or a TokenModel. Nothing
 * here links the two sides.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;

public interface XindetihuiscContract {
    /**
     * E is bounded only by BasePresenter, so an implementing view can bind a presenter from any
     * contract, not just XindetihuiscPresenter.
     */
    interface  XindetihuiscView<E extends BasePresenter> extends BaseView<E> {
        //增加心得提回数量: 新增一条心得提回记录数据
        void addXdthSuccess(BaseBean data);
        void getTokenSuccess(TokenModel model);
    }
    interface XindetihuiscPresenter extends BasePresenter{
        //增加心得提回数量 : 新增一条心得提回记录数据
        void addXdth(String jyzId, String recordDate, String content,String fileField);
        void getToken();
    }
}
