/*
 * Declares a presenter with six requests, each taking companyId, userId and id as strings in that
 * order, and a view with just two callbacks.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.YwbbRwdDetailBean;

public interface RwRwdDetailContract {
    interface RwSjRwdDetailPresenter extends BasePresenter{
        void getLiXiangDetail(String companyId,String userId,String id);
        void shejirenwuApproval(String companyId,String userId,String id);
        void yanfarenwuApproval(String companyId,String userId,String id);
        void dobosschecksub(String companyId,String userId,String id);
        void checksubshangxian(String companyId,String userId,String id);
        void lixiangbumenleadercheck(String companyId,String userId,String id);
    }

    interface RwSjRwdDetailView<E extends BasePresenter> extends BaseView<E> {
        void getLiXiangDetailSuccess(YwbbRwdDetailBean model);
        /**
         * This BaseBean callback is the only one besides the detail callback, so the five requests
         * other than getLiXiangDetail have no callback of their own.
         */
        void ApprovalSuccess(BaseBean baseBean);

    }
}
