/*
 * Add contract whose presenter takes one PostXxbxZiChanAddModel and whose view has a single
 * callback.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.PostXxbxZiChanAddModel;

public interface XxbxZiChanAddContract {
    /**
     * The view's only callback takes no argument, so no server data comes back through it, only
     * the fact that the call finished.
     */
    interface  XxbxZiChanAddView<E extends BasePresenter> extends BaseView<E>{
        //新增资产
        void xxbxZiChanAddSuccess();
    }
    interface  XxbxZiChanAddPresenter extends BasePresenter{
        //新增资产
        void xxbxZiChanAdd( PostXxbxZiChanAddModel postXxbxZiChanAddModel);
    }
}
