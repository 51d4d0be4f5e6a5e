/*
 * Declares a view/presenter pair with eight requests, each answered by its own view callback.
 * getToken supplies the token that several calls take as their first argument. Two type lookups
 * both return a BaozhangtypeModel. The account lookup returns an XzbzzhModel. The add, apply and
 * update calls return a plain BaseBean.
 */
package com.obvotra.jsyapp.contract;

import com.obvotra.jsyapp.base.BasePresenter;
import com.obvotra.jsyapp.base.BaseView;
import com.obvotra.jsyapp.bean.BaozhangtypeModel;
import com.obvotra.jsyapp.bean.BaseBean;
import com.obvotra.jsyapp.bean.TokenModel;
import com.obvotra.jsyapp.bean.XzbzzhModel;

public interface BaozhangContract {

    interface BaozhangView<E extends BasePresenter> extends BaseView<E>{
        void getTokenSuccess(TokenModel result);
        void PostXtjcbaoZhangAddSuccess(BaseBean result);
        void postXtjcbaoZhangTypeSelectSuccess(BaozhangtypeModel result);
        void getBZTypeSuccess(BaozhangtypeModel result);
        void postBZApplySuccess(BaseBean result);
        void postXtjcbaoZhangZhSelectSuccess(XzbzzhModel result);
        void PostXtjcbaoZhangUpdateSuccess(BaseBean result);
        void updateBZSuccess(BaseBean result);
    }

    interface BaozhangPresenter extends BasePresenter{
        void getToken();
        /**
         * Takes twelve strings in a fixed positional order that a caller must match exactly,
         * ending with bid and fileId.
         */
        void PostXtjcbaoZhangAdd(String token,String user_id,String name,String workFlow,String proAccount, String obj,String subAccount, String dutyDate, String salary, String remark ,String bid,String fileId);
        void postXtjcbaoZhangTypeSelect(String staffId,String branchId);
        void getBZType(String token,String user_id);
        void postBZApply(String token,String user_id,String staff_id,String organ_name,String office_name,String branch_id,String user_name);
        void postXtjcbaoZhangZhSelect(String branch_id);
        /**
         * Needs the record id as its last argument, after status and remark.
         */
        void PostXtjcbaoZhangUpdate(String token,String user_id,String staff_id,String branch_id,String user_name,String sub_account,String deadline ,String status,String remark,String id);
        /**
         * Sends a status and an operate note for a business id and an apply id. The result arrives
         * in updateBZSuccess.
         */
        void updateBZ(String token,String user_id,String businessId,String status,String operate_note,String applyId);
    }
}
